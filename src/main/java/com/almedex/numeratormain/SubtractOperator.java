/*
 * Subtraction operator for puzzles: subtracts b from a in integer and floating-point form and
 * accepts every operand pair.
 */
package com.almedex.numeratormain;

public class SubtractOperator implements Operator {

	SubtractOperator() {
		
	}
	@Override
	public double applyToDouble(double a, int b) {
		return a - b;
	}
	@Override
	public int apply(int a, int b) {
		return a - b;
	}

	@Override
	public String getSymbol() {
		return "-";
	}
	@Override
	public boolean isApplicable(int a, int b) {
		return true;
	}

}
