/*
 * Click handler that replaces the shared static puzzle with a reset copy of the current one, marks
 * it unsolved and editable, then redraws the activity.
 */
package com.almedex.numeratormain;

import android.view.View;

public class NewProblemClickListener implements View.OnClickListener {
	
	private NumberGame_Activity activity;
	
	NewProblemClickListener(NumberGame_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NumberGame_Activity.setPuzzle(
				NumberGame_Activity.resetPuzzle(NumberGame_Activity.getPuzzle()));
		NumberGame_Activity.setSolved(false);
		NumberGame_Activity.setEditable(true);
		activity.updateDisplay();
	}

}
