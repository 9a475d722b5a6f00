/*
 * Follows a setting from the settings spinner to the puzzle. Choosing position 2 stores an
 * operator count of 3, and the next game started from the title screen deals a puzzle with three
 * blanks.
 */
package com.almedex.numeratormain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void choosingThreeOperatorsGivesPuzzlesWithThreeBlanks() {
		NumberGame_Activity.setOperatorCount(1);
		Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
		Spinner spinner = (Spinner) settings.findViewById(R.id.spinner1);
		// The spinner opens on the current count, set to 1 just above.
		assertEquals("1", spinner.getSelectedItem());
		spinner.setSelection(2);
		// Idling delivers the selection to the listener, which stores the count.
		shadowOf(Looper.getMainLooper()).idle();

		Title_Activity title = Robolectric.buildActivity(Title_Activity.class).setup().get();
		Screens.clickStarts(title, R.id.play, NumberGame_Activity.class);
		// The click only records the intent, so the game is built here. It relies on the title
		// screen having reset the game, which built the puzzle with the new count.
		NumberGame_Activity game = Robolectric.buildActivity(NumberGame_Activity.class).setup().get();
		assertEquals(3, Screens.text(game, R.id.puzzle).split("__", -1).length - 1);
	}
}
