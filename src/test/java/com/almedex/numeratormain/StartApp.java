package com.almedex.numeratormain;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the phone would, with Robolectric standing in for it, and prints the title
 * screen's buttons. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Title_Activity title = Robolectric.buildActivity(Title_Activity.class).setup().get();
		ViewGroup screen = (ViewGroup) ((ViewGroup) title.findViewById(android.R.id.content)).getChildAt(0);
		for(int i = 0; i < screen.getChildCount(); i++) {
			View child = screen.getChildAt(i);
			if(child instanceof Button && child.isShown()) {
				System.out.println(((Button) child).getText());
			}
		}
	}
}
