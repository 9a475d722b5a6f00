/*
 * Multiplication operator for puzzles: multiplies a by b in integer and floating-point form and
 * accepts every operand pair.
 */
package com.almedex.numeratormain;

public class MultiplyOperator implements Operator {

	MultiplyOperator() {
		
	}
	@Override
	public double applyToDouble(double a, int b) {
		return a * b;
	}
	@Override
	public int apply(int a, int b) {
		return a * b;
	}

	@Override
	public String getSymbol() {
		return "*";
	}
	@Override
	public boolean isApplicable(int a, int b) {
		return true;
	}

}
