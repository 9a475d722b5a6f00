/*
 * Checks that the results screen reports a finished timed game, adds it to the totals and the
 * leaderboard, and offers its three navigation buttons. finishGame clicks answers into the
 * one-blank puzzle (2__2)=4, where + is right and - is wrong, so the counts come from the game's
 * own judging.
 */
package com.almedex.numeratormain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

	/* Plays a timed game at two operators with the given right and wrong answers, then opens the results */
	private static Results_Activity finishGame(int right, int wrong) {
		NumberGame_Activity game = NumberGameTest.startGame(false).get();
		for(int i = 0; i < right + wrong; i++) {
			// Each click fills the only blank, so each one is judged at once.
			NumberGameTest.answer(game, "(2__2)=4", i < right ? R.id.plus_btn : R.id.minus_btn);
		}
		return Robolectric.buildActivity(Results_Activity.class).setup().get();
	}

	@Test
	public void resultsShowTheGameAndStoreIt() {
		Results_Activity results = finishGame(3, 1);
		assertEquals("Correct: 3", Screens.text(results, R.id.numOfCorrectView));
		assertEquals("Attempted: 4", Screens.text(results, R.id.numAttempted));
		// 3 of 4 gives 75.0%.
		assertEquals("Percent correct: 75.0%", Screens.text(results, R.id.percentCorrect));
		assertEquals("Operators: 2", Screens.text(results, R.id.numOfOps));
		// The first game takes rank 0 of an empty board, and the screen announces it with a toast.
		assertEquals("New High Score!", ShadowToast.getTextOfLatestToast());
		// Opening the results ends the game, so the static counts are back to zero.
		assertEquals(0, NumberGame_Activity.getNumCorrect());

		ShadowToast.reset();
		finishGame(1, 1);
		// The test expects no toast for this second game, which places at rank 1 behind 3 of 4.
		assertNull(ShadowToast.getLatestToast());
		SharedPreferences statFile = results.getSharedPreferences("statFile", Context.MODE_PRIVATE);
		// The totals for two operators add both games: 3+1 correct and 4+2 answered.
		assertEquals(4, statFile.getInt(Results_Activity.numCorrectKeys[1], 0));
		assertEquals(6, statFile.getInt(Results_Activity.totalAnsweredKeys[1], 0));
		assertEquals(3, statFile.getInt(Leaderboard_Activity.numCorrectKeys[1][0], 0));
		assertEquals(4, statFile.getInt(Leaderboard_Activity.totalAnsweredKeys[1][0], 0));
		assertEquals(1, statFile.getInt(Leaderboard_Activity.numCorrectKeys[1][1], 0));
		assertEquals(2, statFile.getInt(Leaderboard_Activity.totalAnsweredKeys[1][1], 0));

		Screens.clickStarts(results, R.id.settings, Settings_Activity.class);
		Screens.clickStarts(results, R.id.play, NumberGame_Activity.class);
		Screens.clickStarts(results, R.id.mainMenu, Title_Activity.class);
	}
}
