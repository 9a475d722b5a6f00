/*
 * Shows the just-finished game's results and records them. On creation it reads the correct and
 * incorrect counts and the operator count from NumberGame_Activity's static state, derives the
 * attempt total and the percentage, and fills the labels. It then adds this game's counts to the
 * running totals in the "statFile" preferences, asks Leaderboard_Activity for the game's rank and
 * shifts it into the leaderboard slots. Only after that does it call NumberGame_Activity.endGame.
 * The buttons replay, open settings or return to the title screen.
 */
package com.almedex.numeratormain;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Results_Activity extends Activity{
	/**
	 * Running totals per operator count, where index 0 holds games with 1 operator and index 5
	 * those with 6; StatsActivity reads these same keys.
	 */
	public static final String[] numCorrectKeys = {"numCorrect_1", "numCorrect_2", "numCorrect_3", "numCorrect_4",
				"numCorrect_5", "numCorrect_6"};
	
	public static final String[] totalAnsweredKeys = {"totalAnswered_1", "totalAnswered_2", "totalAnswered_3", "totalAnswered_4",
		"totalAnswered_5", "totalAnswered_6"};
	
	public static final String[] casualNumCorrectKeys = {"numCorrectCasual_1", "numCorrectCasual_2",
		"numCorrectCasual_3", "numCorrectCasual_4","numCorrectCasual_5", "numCorrectCasual_6"};

	public static final String[] casualTotalAnsweredKeys = {"totalAnsweredCasual_1", "totalAnsweredCasual_2",
		"totalAnsweredCasual_3", "totalAnsweredCasual_4","totalAnsweredCasual_5", "totalAnsweredCasual_6"};
	
	/**
	 * Puts a score at leaderboard rank n (0 is the top) for the 1-based opType, moving lower
	 * entries down one slot. Ranks 10 and above store nothing, so each operator count keeps ten
	 * slots, 0 to 9.
	 */
	public void insertScore(int opType, int n, SharedPreferences preferences, int numCorrect, int totalAnswered) {
		SharedPreferences.Editor editor = preferences.edit();
		/* Scores are kept ordered; the leaderboard shows them in
		 * rank order
		 */
		if(n < 10) {
			/* We shift everything out of the way, here */
			for(int i = 8; i >= n; i--) {
				// Every read comes from the stored preferences, not the pending edits, so slot i +
				// 1 gets the old value of slot i; for n = 3 slots 3 to 8 move to 4 to 9 and the
				// old slot 9 is lost.
				editor.putInt(Leaderboard_Activity.numCorrectKeys[opType - 1][i + 1], 
							preferences.getInt(Leaderboard_Activity.numCorrectKeys[opType - 1][i], 0));
				editor.putInt(Leaderboard_Activity.totalAnsweredKeys[opType - 1][i + 1], 
						preferences.getInt(Leaderboard_Activity.totalAnsweredKeys[opType - 1][i], 0));
			}
			editor.putInt(Leaderboard_Activity.numCorrectKeys[opType - 1][n], numCorrect);
			editor.putInt(Leaderboard_Activity.totalAnsweredKeys[opType - 1][n], totalAnswered);
			editor.apply();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results_layout);
		
		TextView numOfCorrect = (TextView) findViewById(R.id.numOfCorrectView);
		TextView numAttempted = (TextView) findViewById(R.id.numAttempted);
		int numCorrect = NumberGame_Activity.getNumCorrect();
		// Attempts are correct plus incorrect answers; the percentage and the totals below both
		// use this sum.
		int numAtt = numCorrect + NumberGame_Activity.getNumIncorrect();
		numOfCorrect.append(" " + numCorrect);
		numAttempted.append(" " + numAtt);
		TextView percentCorrectView = (TextView) findViewById(R.id.percentCorrect);
		double d;
		// With no attempts the percentage is 0 rather than a division by zero.
		if(numAtt != 0) {
			d = ((double)numCorrect * 100) / numAtt;
		}
		else {
			d = 0;
		}
		String percent = Double.toString(d);
		// The percentage is truncated, not rounded, to at most 4 characters, e.g. 66.666… gives
		// "66.6", or 5 for 100.0 so that no bare point is left. Shorter strings such as "5.0" keep
		// their length so substring does not throw.
		int lengthUsed = d < 100 ? 4 : 5;
		
		if(percent.length() < lengthUsed) {
			lengthUsed = percent.length();
		}
		percent = percent.substring(0, lengthUsed);
		percentCorrectView.append(percent + "%");
		int operatorNumber = NumberGame_Activity.getOperatorCount();
		TextView numOfOpsView = (TextView) findViewById(R.id.numOfOps);
		numOfOpsView.append(" " + operatorNumber);
		
		// Set up buttons
		Button playButton = (Button) findViewById(R.id.play);
		Button settingsButton = (Button) findViewById(R.id.settings);
		Button mainMenuButton = (Button) findViewById(R.id.mainMenu);

		final Intent playIntent = new Intent(this, NumberGame_Activity.class);
		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes this screen and resets the shared game state before the new game activity
				// starts.
				finish();
				NumberGame_Activity.resetGame();
				startActivity(playIntent);
			}

		});
		
		final Intent settingsIntent = new Intent(this, Settings_Activity.class);
		settingsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(settingsIntent);
			}
			
		});
		
		// FLAG_ACTIVITY_CLEAR_TOP makes Android return to an existing Title_Activity in the task
		// and clear the activities above it.
		final Intent mainMenuIntent = new Intent(this, Title_Activity.class).setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
		        startActivity(mainMenuIntent);
			}
		});
		
		// Update persisted high scores and statistics
		SharedPreferences statFile = getSharedPreferences("statFile", MODE_PRIVATE);
		// operatorNumber is 1-based and must lie between 1 and 6, or these key lookups index
		// outside the arrays.
		int totalCorrect = statFile.getInt(numCorrectKeys[operatorNumber - 1], 0);
		int totalAnswered = statFile.getInt(totalAnsweredKeys[operatorNumber - 1], 0);
		SharedPreferences.Editor editor = statFile.edit();
		// This game's counts are added to the stored totals; for example, 12 stored plus 5 now
		// gives 17.
		editor.putInt(numCorrectKeys[operatorNumber - 1], totalCorrect + numCorrect);
		editor.putInt(totalAnsweredKeys[operatorNumber - 1], totalAnswered + numAtt);
		
		// Score insertion in leaderboard
		int n = Leaderboard_Activity.findRank(operatorNumber, numCorrect, numAtt, statFile);
		// Rank 0 means the score tops the leaderboard for this operator count.
		if(n == 0) {
			Toast.makeText(this.getApplicationContext(), "New High Score!", Toast.LENGTH_LONG).show();
		}
		// insertScore writes into the same "statFile" preferences, using its own editor, which it
		// applies itself.
		insertScore(operatorNumber, n, statFile, numCorrect, numAtt);
		// Saves the running totals that were staged on this editor above.
		editor.apply();
		// Ends the game only after the results are read and saved.
		NumberGame_Activity.endGame();
	}
	
}
