package com.almedex.numeratormain;

import android.view.View;
import android.widget.Button;

public class VisibleButtonClickListener implements View.OnClickListener {
	
	private NumberGame_Activity activity;
	
	VisibleButtonClickListener(NumberGame_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Button tmpButton = (Button) v;
		// 0 is View.VISIBLE. A click restarts the game only while the button is visible.
		if(tmpButton.getVisibility() == 0) {
			NumberGame_Activity.resetGame();
			activity.updateDisplay();
		}
	}

}
