/*
 * Drives the game screen through its buttons. In timed play each answered puzzle is counted and
 * replaced, and the countdown opens the results. In casual play the verdict stays on screen and
 * answers feed the casual statistics. Because the game state is static, startGame resets it before
 * each activity is built, and answer plants a known puzzle and clicks operators into it. The main
 * looper's clock is advanced to run the countdown.
 */
package com.almedex.numeratormain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NumberGameTest {

	/* Starts a game at two operators as the title screen does */
	static ActivityController<NumberGame_Activity> startGame(boolean casual) {
		// The count is set first because resetGame builds the first puzzle from it.
		NumberGame_Activity.setOperatorCount(2);
		NumberGame_Activity.casualMode = casual;
		NumberGame_Activity.resetGame();
		return Robolectric.buildActivity(NumberGame_Activity.class).setup();
	}

	/* Sets a known puzzle and fills its blanks by clicking the operator buttons */
	static void answer(NumberGame_Activity game, String puzzle, int... buttons) {
		// Replacing the static puzzle means the next click fills this string, not the one on
		// screen.
		NumberGame_Activity.setPuzzle(puzzle);
		for(int button : buttons) {
			game.findViewById(button).performClick();
		}
	}

	private static void advanceClock(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void timedPlayCountsAnswersUntilTheClockRunsOut() {
		NumberGame_Activity game = startGame(false).get();
		assertEquals(View.GONE, game.findViewById(R.id.restart).getVisibility());
		// The first tick reads 60 because the remaining milliseconds are rounded up to whole
		// seconds: (60000+999)/1000.
		assertEquals("Seconds left: 60", Screens.text(game, R.id.timer));

		NumberGame_Activity.setPuzzle("((3__4)__2)=14");
		game.findViewById(R.id.plus_btn).performClick();
		// With one of two blanks filled, the puzzle is not judged yet.
		assertEquals("((3+4)__2)=14", Screens.text(game, R.id.puzzle));
		// Filling the last blank judges (3+4)*2=14 as right, and a new puzzle follows.
		game.findViewById(R.id.times_btn).performClick();
		// Other operators that reach the target count too: (2*2)/1
		answer(game, "((2__2)__1)=4", R.id.times_btn, R.id.divide_btn);
		// (3-4)*2 is -2, not 14, so this one counts as wrong.
		answer(game, "((3__4)__2)=14", R.id.minus_btn, R.id.times_btn);
		assertEquals(2, NumberGame_Activity.getNumCorrect());
		assertEquals(1, NumberGame_Activity.getNumIncorrect());
		assertEquals("Correct: 2", Screens.text(game, R.id.correctCount));
		assertEquals("Wrong: 1", Screens.text(game, R.id.incorrectCount));
		// A new puzzle follows each answer
		assertEquals(2, Screens.text(game, R.id.puzzle).split("__", -1).length - 1);

		advanceClock(30);
		assertEquals("Seconds left: 30", Screens.text(game, R.id.timer));
		// Halfway through, the countdown has not started the results yet.
		assertNull(shadowOf(game).getNextStartedActivity());
		advanceClock(30);
		assertEquals(Results_Activity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void leavingTimedPlayCancelsTheCountdown() {
		ActivityController<NumberGame_Activity> controller = startGame(false);
		controller.get().onBackPressed();
		// Destroying the activity cancels the timer in onDestroy, so a full minute later no
		// results screen has started.
		controller.pause().stop().destroy();
		advanceClock(60);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void casualPlayShowsEachVerdictAndKeepsCasualStats() {
		NumberGame_Activity game = startGame(true).get();
		SharedPreferences statFile = game.getSharedPreferences("statFile", Context.MODE_PRIVATE);
		assertEquals(View.VISIBLE, game.findViewById(R.id.restart).getVisibility());

		// The third click comes after the judging has set editable to false, so applyOperator
		// leaves the answered puzzle as it is.
		answer(game, "((3__4)__2)=14", R.id.plus_btn, R.id.times_btn, R.id.minus_btn);
		assertEquals("((3+4)*2)=14", Screens.text(game, R.id.puzzle));
		assertEquals("Right!", Screens.text(game, R.id.verdict));
		// Index 1 holds the casual stats for two operators.
		assertEquals(1, statFile.getInt(Results_Activity.casualNumCorrectKeys[1], 0));
		assertEquals(1, statFile.getInt(Results_Activity.casualTotalAnsweredKeys[1], 0));

		// The test expects New Problem to deal a fresh puzzle with blanks and to clear the
		// verdict.
		game.findViewById(R.id.newProblem).performClick();
		assertTrue(Screens.text(game, R.id.puzzle).contains("__"));
		assertEquals("", Screens.text(game, R.id.verdict));

		// (3-4)-2 is -3, not 14.
		answer(game, "((3__4)__2)=14", R.id.minus_btn, R.id.minus_btn);
		assertEquals("Wrong!", Screens.text(game, R.id.verdict));
		assertEquals(1, statFile.getInt(Results_Activity.casualNumCorrectKeys[1], 0));
		assertEquals(2, statFile.getInt(Results_Activity.casualTotalAnsweredKeys[1], 0));
		// Casual answers write neither the timed totals nor the leaderboard.
		assertFalse(statFile.contains(Results_Activity.numCorrectKeys[1]));
		assertFalse(statFile.contains(Leaderboard_Activity.numCorrectKeys[1][0]));

		// Casual mode creates no timer, so no results screen opens.
		advanceClock(60);	// No countdown in casual mode
		assertNull(shadowOf(game).getNextStartedActivity());

		// Restart zeroes both counts and deals a new puzzle.
		game.findViewById(R.id.restart).performClick();
		assertEquals("Correct: 0", Screens.text(game, R.id.correctCount));
		assertEquals("Wrong: 0", Screens.text(game, R.id.incorrectCount));
		assertTrue(Screens.text(game, R.id.puzzle).contains("__"));
	}
}
