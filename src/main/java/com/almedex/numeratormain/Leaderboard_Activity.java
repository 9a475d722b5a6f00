package com.almedex.numeratormain;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * The ten best timed games for each operator count, kept in "statFile".
 */
public class Leaderboard_Activity extends Activity {
	/**
	 * Keys indexed [operator count - 1][rank], rank 0 the best. Results_Activity.insertScore
	 * writes them.
	 */
	public static final String[][] numCorrectKeys = rankKeys("highScoreCorrect_");
	public static final String[][] totalAnsweredKeys = rankKeys("highScoreAnswered_");

	private static String[][] rankKeys(String prefix) {
		String[][] keys = new String[6][10];
		for(int op = 0; op < keys.length; op++) {
			for(int rank = 0; rank < keys[op].length; rank++) {
				keys[op][rank] = prefix + (op + 1) + "_" + rank;
			}
		}
		return keys;
	}

	/**
	 * @return	the rank, 0 to 9, at which this score enters the top ten for opType operators, or 10
	 * 			when it does not place. More correct answers is better, then fewer answered; an
	 * 			empty slot reads 0 of 0, and a score equal to a stored one goes below it.
	 */
	static int findRank(int opType, int numCorrect, int totalAnswered, SharedPreferences prefs) {
		for(int rank = 0; rank < 10; rank++) {
			int storedCorrect = prefs.getInt(numCorrectKeys[opType - 1][rank], 0);
			int storedAnswered = prefs.getInt(totalAnsweredKeys[opType - 1][rank], 0);
			if(numCorrect > storedCorrect
					|| (numCorrect == storedCorrect && totalAnswered < storedAnswered)) {
				return rank;
			}
		}
		return 10;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leaderboard_screen);

		final TextView ranksView = (TextView) findViewById(R.id.ranks);
		final SharedPreferences statFile = getSharedPreferences("statFile", MODE_PRIVATE);

		Settings_Activity.operatorCountSpinner(this).setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,
					long id) {
				// position is operator count minus one
				StringBuilder ranks = new StringBuilder();
				for(int rank = 0; rank < 10; rank++) {
					ranks.append(getString(R.string.rankLine, rank + 1,
							statFile.getInt(numCorrectKeys[position][rank], 0),
							statFile.getInt(totalAnsweredKeys[position][rank], 0))).append('\n');
				}
				ranksView.setText(ranks);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});
	}
}
