/*
 * Opens the rules screen through the title screen's button and checks that the rules text holds
 * each listed phrase.
 */
package com.almedex.numeratormain;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {

	@Test
	public void titleScreenOpensTheRules() {
		Title_Activity title = Robolectric.buildActivity(Title_Activity.class).setup().get();
		// The intent returned by the click is reused, so the rules screen starts as the title
		// screen would start it.
		Intent intent = Screens.clickStarts(title, R.id.howToPlay, HowToPlay_Activity.class);
		HowToPlay_Activity help = Robolectric.buildActivity(HowToPlay_Activity.class, intent).setup().get();
		String rules = Screens.text(help, R.id.rules);
		for(String rule : new String[] {"+ - * or /", "left to right", "exact", "60 seconds", "no clock",
				"New Problem", "Settings"}) {
			assertTrue(rule, rules.contains(rule));
		}
	}
}
