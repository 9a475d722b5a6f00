package com.almedex.numeratormain;

/**
 * Operands are ints. applyToDouble takes a double running value so a division result is not
 * truncated when an answer is checked.
 */
public interface Operator {
	/* Applies this operator in floating point, used for checking the target */
	double applyToDouble(double a, int b);
	/**
	 * Integer arithmetic; for division, Java truncates toward zero.
	 */
	int apply(int a, int b);
	String getSymbol();
	/* 
	 * Tells whether applying this operator to a and b works out to an exact integer result
	 */
	boolean isApplicable(int a, int b);
	
}
