package com.almedex.numeratormain;

import android.view.View;

public class VisibleButtonClickListener implements View.OnClickListener {
	
	private NumberGame_Activity activity;
	
	VisibleButtonClickListener(NumberGame_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A click restarts the game only while the button is visible.
		if(v.getVisibility() == View.VISIBLE) {
			NumberGame_Activity.resetGame();
			activity.updateDisplay();
		}
	}

}
