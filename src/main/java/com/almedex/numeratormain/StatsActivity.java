/*
 * Screen that shows correct and attempted counts from the "statFile" preferences that
 * Results_Activity fills. One spinner picks an operator count from 1 to 6 and another picks timed,
 * casual or both modes. Each choice updates selectedOperation or statMode and calls refreshStats,
 * which re-reads the preferences and rewrites all four labels. At first onCreate shows the
 * selected operator count's timed counts next to the grand totals of both modes. A reset button,
 * after a Yes/No dialog, clears the whole preferences file and refreshes.
 */
package com.almedex.numeratormain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

public class StatsActivity extends Activity {
	private TextView numCorrectView, numAttemptedView, totalCorrectView, totalAttemptedView;
	/**
	 * Starts at BOTH, the same choice the mode spinner is set to in onCreate.
	 */
	private StatsMode statMode = StatsMode.BOTH;
	/**
	 * Taken from the game's operator count when the activity object is built, so the screen opens
	 * on the count last played; it is 1-based.
	 */
	private int selectedOperation = NumberGame_Activity.getOperatorCount();
	
	/**
	 * Spinner positions map onto these constants by ordinal, so their order must match the
	 * statOptions array.
	 */
	public enum StatsMode {	// Class for tracking what info to show
		TIMED,				// Timed mode only
		CASUAL,				// Casual mode only
		BOTH,				// Both Timed and Casual mode
	}
	
	/**
	 * Adds the stored ints for all the given keys, counting a missing key as 0.
	 */
	private int sumStats(SharedPreferences prefs, String[] keys) {
		int total = 0;
		for(String k : keys) {
			total += prefs.getInt(k, 0);
		}
		return total;
	}
	
	/**
	 * Recomputes the selected and total figures for the current statMode and selectedOperation.
	 * Per-operator values use index selectedOperation - 1, and totals add all six keys of the
	 * chosen mode or modes.
	 */
	public void refreshStats() {
		int selectedNumCorrect, selectedNumAnswered, totalCorrect, totalAnswered;
		SharedPreferences statFile = getSharedPreferences("statFile", MODE_PRIVATE);

		
		// The default branch leaves every figure at 0 and is reached only if a new constant is
		// added to StatsMode.
		switch(statMode) {
		case TIMED:		// Timed mode stats
			selectedNumCorrect = statFile.getInt(Results_Activity.numCorrectKeys[selectedOperation - 1], 0);
			selectedNumAnswered = statFile.getInt(Results_Activity.totalAnsweredKeys[selectedOperation - 1], 0);
			totalCorrect = sumStats(statFile, Results_Activity.numCorrectKeys);
			totalAnswered = sumStats(statFile, Results_Activity.totalAnsweredKeys);
			break;
			
		case CASUAL:
			selectedNumCorrect = statFile.getInt(Results_Activity.casualNumCorrectKeys[selectedOperation - 1], 0);
			selectedNumAnswered = statFile.getInt(Results_Activity.casualTotalAnsweredKeys[selectedOperation - 1], 0);
			totalCorrect = sumStats(statFile, Results_Activity.casualNumCorrectKeys);
			totalAnswered = sumStats(statFile, Results_Activity.casualTotalAnsweredKeys);
			break;
		
		case BOTH:		// Sum both timed and casual mode
			selectedNumCorrect = statFile.getInt(Results_Activity.numCorrectKeys[selectedOperation - 1], 0);
			selectedNumCorrect += statFile.getInt(Results_Activity.casualNumCorrectKeys[selectedOperation - 1], 0);
			selectedNumAnswered = statFile.getInt(Results_Activity.totalAnsweredKeys[selectedOperation - 1], 0);
			selectedNumAnswered += statFile.getInt(Results_Activity.casualTotalAnsweredKeys[selectedOperation - 1], 0);
			totalCorrect = sumStats(statFile, Results_Activity.numCorrectKeys);
			totalCorrect += sumStats(statFile, Results_Activity.casualNumCorrectKeys);
			totalAnswered = sumStats(statFile, Results_Activity.totalAnsweredKeys);
			totalAnswered += sumStats(statFile, Results_Activity.casualTotalAnsweredKeys);
			break;
			
		default:
			selectedNumCorrect = 0;
			selectedNumAnswered = 0;
			totalCorrect = 0;
			totalAnswered = 0;
			break;
		}
		
		Resources resources = getResources();
		// setText with format arguments replaces each label, unlike the appends in onCreate that
		// add to the layout's text.
		numCorrectView.setText(resources.getString(R.string.numCorrect, selectedNumCorrect));
		numAttemptedView.setText(resources.getString(R.string.numAttempted, selectedNumAnswered));
		totalCorrectView.setText(resources.getString(R.string.totalCorrPrompt, totalCorrect));
		totalAttemptedView.setText(resources.getString(R.string.totalAttemptedPrompt, totalAnswered));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats_screen);
		
		// Text views for displaying stats
		totalCorrectView = (TextView) findViewById(R.id.totalCorrLabel);
		totalAttemptedView = (TextView) findViewById(R.id.totalAttemptedLabel);
		numCorrectView = (TextView) findViewById(R.id.numCorrect);
		numAttemptedView = (TextView) findViewById(R.id.numAttempted);
		
		// Buttons
		Button mainMenuButton = (Button) findViewById(R.id.mainMenu);
		Button resetButton = (Button) findViewById(R.id.resetAll);

		// Reset button AlertDialog
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder resetPrompt = new AlertDialog.Builder(StatsActivity.this);
	        	// setCancelable(false) keeps the dialog open until Yes or No is pressed.
	        	resetPrompt.setMessage(R.string.resetStatsPrompt)
	       				.setCancelable(false).setPositiveButton(R.string.yes, 
	       				new DialogInterface.OnClickListener() {
	       					@Override
	       					public void onClick(DialogInterface dialog, int id) {
	                   			SharedPreferences statFile = getSharedPreferences(
	       							"statFile", MODE_PRIVATE);
	       						SharedPreferences.Editor editor = statFile.edit();
	       						// Clears every key in "statFile", including the leaderboard
	       						// entries that Results_Activity.insertScore writes there.
	       						editor.clear();
	       						editor.apply();
	       						// Redraws the labels so they show zeros at once.
	       						StatsActivity.this.refreshStats();
	       					}
	       				}).setNegativeButton(R.string.no, null);
	        	// "No" just closes the dialog
	       		resetPrompt.show();
			}
		});
		
		final Intent mainMenuIntent = new Intent(this, Title_Activity.class);
		mainMenuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        startActivity(mainMenuIntent);
			}
		});
		
		// Load all statistics/settings saved in persistent storage
		SharedPreferences statFile =
				getSharedPreferences("statFile", MODE_PRIVATE);
		
		// The opening totals add timed and casual figures, like the BOTH mode.
		int totalCorrect = sumStats(statFile, Results_Activity.numCorrectKeys);
		totalCorrect += sumStats(statFile, Results_Activity.casualNumCorrectKeys);
		
		int totalAnswered = sumStats(statFile, Results_Activity.totalAnsweredKeys);
		totalAnswered += sumStats(statFile, Results_Activity.casualTotalAnsweredKeys);
		
		// The opening per-operator figures take only the timed keys.
		int selectedNumCorrect = statFile.getInt(Results_Activity.numCorrectKeys[selectedOperation - 1], 0);
		int selectedTotalAnswered = statFile.getInt(Results_Activity.totalAnsweredKeys[selectedOperation - 1], 0);
		
		// Populate the TextView labels with stat info
		totalCorrectView.append(" " + totalCorrect);
		totalAttemptedView.append(" " + totalAnswered);
		numCorrectView.append(" " + selectedNumCorrect);
		numAttemptedView.append(" " + selectedTotalAnswered);
		
		// Operation selection spinner (controls "selectedOperation")
		final Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.opNums,
		        android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// Positions 0 to 5 match operator counts 1 to 6.
		spinner.setSelection(selectedOperation-1);	// Set the spinner to the last used operation
		
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, 
					View selectedItemView, int position, long id) {
				// From index (0-5) to number (1-6)
				StatsActivity.this.selectedOperation = position + 1;
				// position + 1 turns the spinner index back into the 1-based operator count before
				// the refresh.
				StatsActivity.this.refreshStats();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				
			}
			
			
		});
		
		
		// Stats Mode selection spinner (timed /casual/ both)
		final Spinner modeSpinner = (Spinner) findViewById(R.id.spinner2);
		ArrayAdapter<CharSequence> modeAdapter = ArrayAdapter.createFromResource(this, R.array.statOptions,
		        android.R.layout.simple_spinner_item);
		modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSpinner.setAdapter(modeAdapter);
		// Position 2 is BOTH in StatsMode's ordinal order.
		modeSpinner.setSelection(2);	// Start with both modes shown
		
		modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,
					long id) {
				// Turns the spinner position into a mode by ordinal, so position 0 is TIMED, 1 is
				// CASUAL and 2 is BOTH.
				StatsActivity.this.statMode = StatsMode.values()[position];
				StatsActivity.this.refreshStats();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				
			}
			
		});
	}
}
