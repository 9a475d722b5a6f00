/*
 * Checks ArithmeticExpression both ways. Filled puzzle strings are judged against the target after
 * '='. Generated puzzles hold as many blanks as the operators requested, and their own filled
 * expression is judged correct.
 */
package com.almedex.numeratormain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArithmeticExpressionTest {

	@Test
	public void readsAFilledPuzzleBack() {
		assertTrue(new ArithmeticExpression("((10/5)*3)=6").isCorrect());
		assertFalse(new ArithmeticExpression("((10/5)+3)=6").isCorrect());
		// A negative intermediate value and a negative target are accepted: (3-4)*2 is -2.
		assertTrue(new ArithmeticExpression("((3-4)*2)=-2").isCorrect());
		assertFalse(new ArithmeticExpression("((3-4)*2)=2").isCorrect());
	}

	@Test
	public void aDivisionThatIsNotExactIsWrong() {
		// 7/2 is not whole, so it is judged wrong rather than cut down to 3.
		assertFalse(new ArithmeticExpression("(7/2)=3").isCorrect());
	}

	@Test
	public void aPuzzleWithABlankLeftCannotBeJudged() {
		assertThrows(RuntimeException.class, () -> new ArithmeticExpression("(3__4)=7").isCorrect());
	}

	@Test
	public void aGeneratedPuzzlesOwnOperatorsReachItsTarget() {
		for(int n = 1; n <= 6; n++) {
			for(int i = 0; i < 200; i++) {
				ArithmeticExpression generated = new ArithmeticExpression(n);
				// With limit -1, split keeps trailing empty pieces, so pieces minus one counts
				// each "__", even one at the end.
				assertEquals(n, generated.toPuzzleString().split("__", -1).length - 1);
				String filled = generated.toExpressionString();
				assertTrue(filled, new ArithmeticExpression(filled).isCorrect());
			}
		}
	}
}
