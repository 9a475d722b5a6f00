/*
 * Checks the statistics screen, which shows figures for a mode chosen on spinner2 (timed, casual
 * or both) and an operator count chosen on spinner1, with totals over the counts for that mode.
 * The test seeds "statFile" for one and two operators, walks both spinners, then answers the reset
 * prompt both ways.
 */
package com.almedex.numeratormain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {

	/**
	 * Idling lets the spinner deliver its selection, so the figures are redrawn before they are
	 * read.
	 */
	private static void select(StatsActivity stats, int spinnerId, int position) {
		((Spinner) stats.findViewById(spinnerId)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertFigures(StatsActivity stats, int correct, int attempted, int totalCorrect,
			int totalAttempted) {
		assertEquals("Correct: " + correct, Screens.text(stats, R.id.numCorrect));
		assertEquals("Attempted: " + attempted, Screens.text(stats, R.id.numAttempted));
		assertEquals("Total correct: " + totalCorrect, Screens.text(stats, R.id.totalCorrLabel));
		assertEquals("Total attempted: " + totalAttempted, Screens.text(stats, R.id.totalAttemptedLabel));
	}

	/**
	 * Clicks a button of the reset prompt most recently shown, then idles so its handler runs.
	 */
	private static void answerReset(int button) {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void statisticsFollowTheSpinnersAndReset() {
		SharedPreferences statFile = RuntimeEnvironment.getApplication()
				.getSharedPreferences("statFile", Context.MODE_PRIVATE);
		// Seeds timed and casual figures for counts 1 and 2, plus one leaderboard rank, to show
		// that reset clears them too.
		statFile.edit().putInt(Results_Activity.numCorrectKeys[0], 1).putInt(Results_Activity.totalAnsweredKeys[0], 2)
				.putInt(Results_Activity.numCorrectKeys[1], 3).putInt(Results_Activity.totalAnsweredKeys[1], 4)
				.putInt(Results_Activity.casualNumCorrectKeys[0], 5).putInt(Results_Activity.casualTotalAnsweredKeys[0], 6)
				.putInt(Results_Activity.casualNumCorrectKeys[1], 7).putInt(Results_Activity.casualTotalAnsweredKeys[1], 8)
				.putInt(Leaderboard_Activity.numCorrectKeys[1][0], 3).commit();
		NumberGame_Activity.setOperatorCount(2);
		StatsActivity stats = Robolectric.buildActivity(StatsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Both", ((Spinner) stats.findViewById(R.id.spinner2)).getSelectedItem());
		assertEquals("2", ((Spinner) stats.findViewById(R.id.spinner1)).getSelectedItem());
		// Both modes at two operators add timed and casual: 3+7 correct and 4+8 attempted. The
		// totals add both seeded counts: 1+3+5+7 and 2+4+6+8.
		assertFigures(stats, 10, 12, 16, 20);
		select(stats, R.id.spinner2, 0);	// Timed
		// Timed only gives 3 of 4, with totals 1+3 and 2+4.
		assertFigures(stats, 3, 4, 4, 6);
		select(stats, R.id.spinner2, 1);	// Casual
		// Casual only gives 7 of 8, with totals 5+7 and 6+8.
		assertFigures(stats, 7, 8, 12, 14);
		select(stats, R.id.spinner1, 0);	// One operator
		// Casual at one operator gives 5 of 6; the totals stay the same because they span both
		// counts.
		assertFigures(stats, 5, 6, 12, 14);

		stats.findViewById(R.id.resetAll).performClick();
		// Declining the prompt leaves every figure as it was.
		answerReset(DialogInterface.BUTTON_NEGATIVE);
		assertFigures(stats, 5, 6, 12, 14);
		stats.findViewById(R.id.resetAll).performClick();
		answerReset(DialogInterface.BUTTON_POSITIVE);
		// Accepting clears the figures, and the seeded leaderboard rank is removed as well.
		assertFigures(stats, 0, 0, 0, 0);
		assertFalse(statFile.contains(Leaderboard_Activity.numCorrectKeys[1][0]));
	}
}
