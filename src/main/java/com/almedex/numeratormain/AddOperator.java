/*
 * Addition operator for puzzles: sums a and b in integer and floating-point form, and accepts
 * every operand pair.
 */
package com.almedex.numeratormain;

public class AddOperator implements Operator {

	AddOperator() {
		
	}
	@Override
	public double applyToDouble(double a, int b) {
		return a + b;
	}
	@Override
	public int apply(int a, int b) {
		return a + b;
	}

	@Override
	public String getSymbol() {
		return "+";
	}
	@Override
	public boolean isApplicable(int a, int b) {
		return true;
	}

}
