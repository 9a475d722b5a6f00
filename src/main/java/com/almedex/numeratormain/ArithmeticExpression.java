package com.almedex.numeratormain;

import java.util.ArrayList;
import java.util.List;

/* An arithmetic puzzle: operands, operators and the resulting target.
 * Operations occur in linear order.
 */
 class ArithmeticExpression {
	private int[] operands;
	private Operator[] operators;
	private int target, operatorCount;
	private boolean wellFormed = true;	// Specifies whether the operator list and operand
										// list (as given by the constructor) are consistent
	
	/* If n < 1,  defaults to 1 operator */
	 ArithmeticExpression(int n) {
		Operator opBuff;
		
		if(n < 1) { n = 1;}
		operatorCount = n;
		
		// There is always one more operand than operators. Each operand is 1 to 10.
		operands = new int[operatorCount + 1];
		operators = new Operator[operatorCount];
		
		for(int i = 0; i < operands.length; i++) {
			operands[i] = randomOperand();
		}
		
		target = operands[0];
		
		// The re-roll loop always ends because add, subtract and multiply accept any pair. Only
		// divide can be rejected.
		for(int i = 0; i < operators.length; i++) {
			opBuff = randomOperator();
			
			// Re-roll the operator until it can be applied to the running result
			while(!opBuff.isApplicable(target, operands[i + 1])) {
				opBuff = randomOperator();
			}
			// The target is evaluated left to right. For example, 6 / 3 + 4 gives 2, then 6.
			target = opBuff.apply(target, operands[i + 1]);
			operators[i] = opBuff;
		}
	}
	
	 /**
	  * Before "=", digits become operands and + - * / become operators; other characters, such as
	  * parentheses, are ignored. After "=", an operator sign makes the target negative and digits
	  * are multiplied into it.
	  */
	 ArithmeticExpression(String expression) {
		List<Integer> operandList = new ArrayList<Integer>();
		List<Operator> operatorList = new ArrayList<Operator>();
		operatorCount = 0;
		boolean onLHS = true;	// Left hand side, i.e. before the "=" sign
		
		target = 1;
		
		for(int i = 0; i < expression.length(); i++) {
			String current = expression.substring(i, i + 1);
			
			if(onLHS) {	// If we're on the left side
				if(current.equals("=")) {
					onLHS = false;	// We are now on the right side
				} else if(isDigit(current)) {	// If we're on a digit, parse the number
					int number = parseNumber(expression.substring(i));
					operandList.add(number);
					// Subtract 1 because an increment is already occurring
					i += Integer.toString(number).length() - 1;
				} else if(isOperator(current)) {	// If we're on an operator, add it to the list
					operatorList.add(new SymbolOperatorParser(current).getOperator());
					operatorCount++;
				}
			} else {	// If we're on the right side
				if(isOperator(current)) { // An operator here marks a negative target
					target = -1;
				} else if(isDigit(current)) {	// If we're on a digit, parse the number
					target *= parseNumber(expression.substring(i));
					i += Integer.toString(target).length();
				}
			}
		}
		
		// Check for consistency
		if (operandList.size() - 1 != operatorList.size()) {
			// An inconsistent parse is only flagged here. isCorrect throws on it later.
			wellFormed = false;
		}
		
		// Actually load the operands and operators
		operands = new int[operatorCount + 1];
		operators = new Operator[operatorCount];
		
		for (int i = 0; i < operatorCount; i++) {
			operands[i] = operandList.get(i);
			operators[i] = operatorList.get(i);
		}
		operands[operatorCount] = operandList.get(operatorCount);
	}
			 
	 /**
	 * @param	string some number of digits in simple decimal form, to be parsed
	 * @return	the value of the first integer found in the given string with the correct digit count
	 * 
	 * Example: parseNumber("030") returns 30
	 * Example: parseNumber("05") returns 5
	 * Example: parseNumber("a095") returns 0
	 * Example: parseNumber("205") returns 205
	 * Example: parseNumber("5wdsw") returns 5
	 */
	private static int parseNumber(String string) {
		// Builds the value recursively as the first digit times 10^(digits - 1) plus the rest,
		// e.g. "205" gives 2*100 + parseNumber("05") = 200 + 5.
		int digitCount = digitPrefixLength(string);
		String firstDigit = string.substring(0, 1);
		
		if (isDigit(firstDigit)) {
			if (string.length() != 1 && isDigit(string.substring(1, 2))) {
				return (int) Math.pow(10, digitCount - 1) * digitValue(firstDigit)
						+ parseNumber(string.substring(1));
			} else {
				return digitValue(firstDigit);
			}
		} else {
			return 0;
		}
	}
		 
	/**
	 * @param	digit	a digit between 0 and 9 inclusive
	 * @return	the value of the given digit
	 * 
	 * Example: digitValue("5") returns 5
	 */
	private static int digitValue(String digit) {
		// For single-character strings, compareTo returns the character difference, e.g. "7" minus
		// "0" gives 7.
		return digit.compareTo("0");
	}
	
	/**
	 * @param	string
	 * @return	the number of numerical digits at the beginning of the given string
	 * 
	 * Example: digitPrefixLength("1234spf") returns 4
	 */
	private static int digitPrefixLength(String string) {
		int count;
		for (count = 0; count < string.length(); count++) {
			if (!isDigit(string.substring(count, count + 1))) {
				break;
			}
		}
		return count;
	}
	
	/**
	 * @param	string
	 * @return	true if the given single-character string is a digit (0 - 9), false otherwise 
	 */
	private static boolean isDigit(String string) {
		// Meant for single-character strings, which is how every caller passes them.
		return "0".compareTo(string) <= 0 && "9".compareTo(string) >= 0;
	}
	
	private static Operator randomOperator() {
		 // Math.random() is in [0, 1), so num is 0 to 3 with equal chance.
		 int num = (int) (Math.random() * 4);
		 if(num == 0) {
			return new AddOperator();
		 } else if (num == 1) {
			return new SubtractOperator();
		 } else if (num == 2) {
			return new MultiplyOperator();
		 } else {
			return new DivideOperator();
		 }
	 }
	 
	/**
	 * @param	str A string to be tested for being an operator
	 * @return	whether str is a valid operator
	 */
	static boolean isOperator(String str) {
		return str.equals("+") || str.equals("-") || str.equals("*") || str.equals("/");
	}
	 
	private static int randomOperand() {
		 // Gives 1 to 10 inclusive. Zero is never produced, so generated puzzles never divide by
		 // zero.
		 return (int) (Math.random() * 10) + 1;
	 }
		 
	 int getOperatorCount() {
		 return operatorCount;
	 }
	 
	 /**
	  * Evaluates in double, so a chosen division that is not exact yields a fraction and does not
	  * match the target.
	  */
	 boolean isCorrect() {
		 double result;
		 if (!wellFormed) {
			 throw new RuntimeException("badly-constructed Expression");
		 }
		 result = operands[0];
		 for(int i = 0; i < operatorCount; i++) {
			 result = operators[i].applyToDouble(result, operands[i + 1]);
		 }
		 return (result == target);
	 }
	 
	 /*
	  * This is the string with the operators replaced with underbars and
	  * parentheses for each step added.
	  */
	 String toPuzzleString() {
		 // Writes one opening parenthesis per operator, and each step closes one. For example, two
		 // operators give ((3__4)__2)=14.
		 StringBuilder sb = new StringBuilder();
		 for(int i = 0; i < operators.length; i++) {
			 sb.append("(");
		 }
		 sb.append(operands[0]);
		 for(int i = 0; i < operators.length; i++) {
			 sb.append("__");
			 sb.append(operands[i + 1]);
			 sb.append(")");
		 }
		 sb.append("=");
		 sb.append(target);
		 return sb.toString();
	 }
	 
	 /**
	  * Same layout with the real symbols, e.g. ((3+4)*2)=14. The string constructor can read this
	  * form because it skips parentheses.
	  */
	 String toExpressionString() {
		 StringBuilder sb = new StringBuilder();
		 
		 for(int i = 0; i < operators.length; i++) {
			 sb.append("(");
		 }
		 sb.append(operands[0]);
		 for(int i = 0; i < operators.length; i++) {
			 sb.append(operators[i].getSymbol());
			 sb.append(operands[i + 1]);
			 sb.append(")");
		 }
		 sb.append("=");
		 sb.append(target);
		 return sb.toString();
	 }
	 
}
