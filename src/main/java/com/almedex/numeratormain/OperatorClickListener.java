/*
 * Click handler that maps the pressed operator button to an Operator, applies it to the shared
 * static puzzle and stores the returned puzzle before redrawing.
 */
package com.almedex.numeratormain;

import android.view.View;

public class OperatorClickListener implements View.OnClickListener {
	
	private NumberGame_Activity activity;
	
	OperatorClickListener(NumberGame_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Operator opBuff;
		
		if(v.getId() == R.id.plus_btn) {
			opBuff = new AddOperator();
		} else if(v.getId() == R.id.minus_btn) {
			opBuff = new SubtractOperator();
		} else if(v.getId() == R.id.times_btn) {
			opBuff = new MultiplyOperator();
		} else {
			opBuff = new DivideOperator();
		}
		NumberGame_Activity.setPuzzle(NumberGame_Activity.applyOperator(opBuff, 
				NumberGame_Activity.getPuzzle()));
		activity.updateDisplay();
	}

}
