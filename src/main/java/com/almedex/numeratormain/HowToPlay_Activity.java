package com.almedex.numeratormain;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the rules of the game.
 */
public class HowToPlay_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to_play);
	}
}
