/*
 * Lets the player choose how many operators the next game's puzzles hold. The choice goes straight
 * into NumberGame_Activity's static operator count, which resetPuzzle reads when it builds a
 * puzzle. operatorCountSpinner is shared with the leaderboard screen, so both screens open on the
 * current count.
 */
package com.almedex.numeratormain;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Sets the number of operators in the next game's puzzles.
 */
public class Settings_Activity extends Activity {

	/**
	 * Fills the layout's spinner1 with the operator counts 1 to 6 and selects the current count.
	 */
	static Spinner operatorCountSpinner(Activity activity) {
		Spinner spinner = (Spinner) activity.findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.opNums,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// Spinner positions 0 to 5 stand for counts 1 to 6, hence the minus one; a count of 3
		// selects position 2.
		spinner.setSelection(NumberGame_Activity.getOperatorCount() - 1);
		return spinner;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_screen);

		operatorCountSpinner(this).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,
					long id) {
				// This is the reverse mapping: position 2 stores a count of 3.
				NumberGame_Activity.setOperatorCount(position + 1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});
	}
}
