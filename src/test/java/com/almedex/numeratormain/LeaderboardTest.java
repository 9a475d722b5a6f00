/*
 * Tests the top ten kept for each operator count. findRank is checked against ranks seeded
 * straight into "statFile", and the leaderboard screen's text is checked for the count its spinner
 * shows. store writes both keys of a rank with commit, so they are in place before the asserts
 * read them.
 */
package com.almedex.numeratormain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

	private static SharedPreferences statFile() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("statFile", Context.MODE_PRIVATE);
	}

	private static void store(int opType, int rank, int correct, int answered) {
		statFile().edit().putInt(Leaderboard_Activity.numCorrectKeys[opType - 1][rank], correct)
				.putInt(Leaderboard_Activity.totalAnsweredKeys[opType - 1][rank], answered).commit();
	}

	@Test
	public void findRankPlacesBetterScoresAboveAndEqualOnesBelow() {
		store(1, 0, 5, 6);
		store(1, 1, 3, 4);
		assertEquals(0, Leaderboard_Activity.findRank(1, 6, 10, statFile()));	// more correct
		// 5 of 5 beats the stored 5 of 6, because equal correct counts rank fewer answers higher.
		assertEquals(0, Leaderboard_Activity.findRank(1, 5, 5, statFile()));	// as many, fewer answered
		// 5 of 6 equals rank 0 exactly, so it goes below it, to rank 1, ahead of 3 of 4.
		assertEquals(1, Leaderboard_Activity.findRank(1, 5, 6, statFile()));	// equal goes below
		assertEquals(1, Leaderboard_Activity.findRank(1, 5, 7, statFile()));
		// 1 of 9 loses to 3 of 4 at rank 1 but beats the empty rank 2, which reads as 0 of 0.
		assertEquals(2, Leaderboard_Activity.findRank(1, 1, 9, statFile()));	// above an empty slot
		assertEquals(0, Leaderboard_Activity.findRank(2, 1, 1, statFile()));	// each count has its own board
		// 0 of 0 equals every empty slot, and an equal score goes below, so it passes rank 9 and
		// gets 10.
		assertEquals(10, Leaderboard_Activity.findRank(2, 0, 0, statFile()));	// equal to every empty slot

		for(int rank = 0; rank < 10; rank++) {
			store(3, rank, 9, 9);
		}
		// On a board full of 9 of 9, an equal score and a lower one both fail to place.
		assertEquals(10, Leaderboard_Activity.findRank(3, 9, 9, statFile()));
		assertEquals(10, Leaderboard_Activity.findRank(3, 8, 8, statFile()));
	}

	@Test
	public void screenShowsTheRanksOfTheChosenCount() {
		store(1, 0, 7, 8);
		store(2, 0, 4, 5);
		store(2, 1, 2, 6);
		// The spinner opens on the current operator count, so the screen first shows the board for
		// two operators.
		NumberGame_Activity.setOperatorCount(2);
		Leaderboard_Activity board = Robolectric.buildActivity(Leaderboard_Activity.class).setup().get();
		// Idling the main looper lets the spinner deliver its selection, which fills the ranks
		// text.
		shadowOf(Looper.getMainLooper()).idle();
		String ranks = Screens.text(board, R.id.ranks);
		assertTrue(ranks, ranks.startsWith("1. 4 correct of 5\n2. 2 correct of 6\n3. 0 correct of 0\n"));
		assertTrue(ranks, ranks.endsWith("10. 0 correct of 0\n"));

		((Spinner) board.findViewById(R.id.spinner1)).setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Screens.text(board, R.id.ranks).startsWith("1. 7 correct of 8\n2. 0 correct of 0\n"));
	}
}
