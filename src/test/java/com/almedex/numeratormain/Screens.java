package com.almedex.numeratormain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

/* Helpers shared by the screen tests */
final class Screens {

	/**
	 * Clicks the view, checks that it started the expected activity and that the manifest declares
	 * it, and returns the intent.
	 */
	static Intent clickStarts(Activity from, int viewId, Class<? extends Activity> expected) {
		from.findViewById(viewId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		assertNotNull(from.getPackageManager().resolveActivity(started, 0));
		return started;
	}

	static String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}
}
