package com.almedex.numeratormain;

/**
 * An operator converter
 */
class SymbolOperatorParser {
	
	/**
	 * The operator object corresponding to the given symbol.
	 */
	private Operator operator;
	
	/**
	 * Constructs an operator parser with the given operator symbol.
	 * 
	 * @param	value	the value of the operator, must be in the set {+, -, *, /}
	 */
	SymbolOperatorParser(String value) {
		operator = new DivideOperator();	// Any other symbol gives division
		// The String switch compares with equals, so a symbol must match exactly. A null value
		// throws NullPointerException.
		switch (value) {
		case "+":
			operator = new AddOperator();
			break;
		case "-":
			operator = new SubtractOperator();
			break;
		case "*":
			operator = new MultiplyOperator();
			break;
		}
	}
	
	/**
	 * @return	the operator object corresponding to this parser
	 */
	Operator getOperator() {
		return operator;
	}
}
