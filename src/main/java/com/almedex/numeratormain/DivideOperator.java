/*
 * Division operator for puzzles: integer and floating-point quotients of a by b, allowed only
 * where the integer quotient is exact.
 */
package com.almedex.numeratormain;

public class DivideOperator implements Operator {

	DivideOperator() {
		
	}
	@Override
	public double applyToDouble(double a, int b) {
		return a / b;
	}
	
	@Override
	public int apply(int a, int b) {
		return (a / b);
	}

	@Override
	public String getSymbol() {
		return "/";
	}
	@Override
	public boolean isApplicable(int a, int b) {
		if(b == 0) {
			return false;
		}
		// Only exact quotients qualify: 8 and 2 pass, 7 and 2 fail because 7 % 2 is 1.
		if(a % b != 0) {
			return false;
		}
		return true;
	}

}
