/*
 * Clicks each title screen button in turn and checks the screen it starts; Screens.clickStarts
 * also requires the manifest to declare that screen.
 */
package com.almedex.numeratormain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

	@Test
	public void eachButtonOpensItsScreen() {
		Title_Activity title = Robolectric.buildActivity(Title_Activity.class).setup().get();

		Screens.clickStarts(title, R.id.casualMode, NumberGame_Activity.class);
		// The casual and play buttons start the same game screen, but first set the static
		// casualMode: true for casual and false for timed.
		assertTrue(NumberGame_Activity.casualMode);
		Screens.clickStarts(title, R.id.play, NumberGame_Activity.class);
		assertFalse(NumberGame_Activity.casualMode);
		Screens.clickStarts(title, R.id.howToPlay, HowToPlay_Activity.class);
		Screens.clickStarts(title, R.id.settings, Settings_Activity.class);
		Screens.clickStarts(title, R.id.statistics, StatsActivity.class);
		Screens.clickStarts(title, R.id.leaderboard, Leaderboard_Activity.class);
	}
}
