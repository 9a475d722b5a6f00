package com.almedex.numeratormain;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The game screen. The game lives in static state, shared with the click listeners, the results
 * screen and the statistics; the title screen sets casualMode and calls resetGame before it starts.
 */
public class NumberGame_Activity extends Activity {
	static boolean casualMode;
	private static int numCorrect, numIncorrect;
	private static int operatorCount = 1;	// 1 to 6, used minus one as a key index
	private static String puzzle;			// In the form of ArithmeticExpression.toPuzzleString()
	private static boolean solved, editable;

	private TextView puzzleView, verdictView, correctView, incorrectView;
	private CountDownTimer timer;

	static void resetGame() {
		numCorrect = 0;
		numIncorrect = 0;
		puzzle = resetPuzzle(puzzle);
		solved = false;
		editable = true;
	}

	/* Called by the results screen once it has read the counts */
	static void endGame() {
		numCorrect = 0;
		numIncorrect = 0;
		puzzle = null;
	}

	static String getPuzzle() {
		return puzzle;
	}

	static void setPuzzle(String newPuzzle) {
		puzzle = newPuzzle;
	}

	static String resetPuzzle(String oldPuzzle) {
		return new ArithmeticExpression(operatorCount).toPuzzleString();
	}

	/**
	 * Fills the first blank with the operator's symbol. A puzzle that is not editable, or has no
	 * blank left, comes back unchanged.
	 */
	static String applyOperator(Operator op, String puzzle) {
		if(!editable) {
			return puzzle;
		}
		return puzzle.replaceFirst("__", op.getSymbol());
	}

	static void setSolved(boolean isSolved) {
		solved = isSolved;
	}

	static void setEditable(boolean isEditable) {
		editable = isEditable;
	}

	static int getNumCorrect() {
		return numCorrect;
	}

	static int getNumIncorrect() {
		return numIncorrect;
	}

	static int getOperatorCount() {
		return operatorCount;
	}

	static void setOperatorCount(int count) {
		operatorCount = count;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.number_game);

		puzzleView = (TextView) findViewById(R.id.puzzle);
		verdictView = (TextView) findViewById(R.id.verdict);
		correctView = (TextView) findViewById(R.id.correctCount);
		incorrectView = (TextView) findViewById(R.id.incorrectCount);

		OperatorClickListener operatorListener = new OperatorClickListener(this);
		for(int id : new int[] {R.id.plus_btn, R.id.minus_btn, R.id.times_btn, R.id.divide_btn}) {
			findViewById(id).setOnClickListener(operatorListener);
		}
		findViewById(R.id.newProblem).setOnClickListener(new NewProblemClickListener(this));
		Button restartButton = (Button) findViewById(R.id.restart);
		restartButton.setOnClickListener(new VisibleButtonClickListener(this));
		restartButton.setVisibility(casualMode ? View.VISIBLE : View.GONE);

		if(!casualMode) {
			final TextView timerView = (TextView) findViewById(R.id.timer);
			final Intent resultsIntent = new Intent(this, Results_Activity.class);
			timer = new CountDownTimer(60000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					timerView.setText(getString(R.string.timeLeft, (int) ((millisUntilFinished + 999) / 1000)));
				}

				@Override
				public void onFinish() {
					startActivity(resultsIntent);
					finish();
				}
			}.start();
		}
		updateDisplay();
	}

	/* Leaving the screen ends the countdown, so no results screen follows */
	@Override
	protected void onDestroy() {
		if(timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Judges a puzzle whose last blank has just been filled, then redraws the screen.
	 */
	void updateDisplay() {
		if(editable && !puzzle.contains("__")) {
			judgeAnswer();
		}
		puzzleView.setText(puzzle);
		verdictView.setText(editable ? "" : getString(solved ? R.string.rightAnswer : R.string.wrongAnswer));
		correctView.setText(getString(R.string.numCorrect, numCorrect));
		incorrectView.setText(getString(R.string.numIncorrect, numIncorrect));
	}

	private void judgeAnswer() {
		boolean right = new ArithmeticExpression(puzzle).isCorrect();
		if(right) {
			numCorrect++;
		} else {
			numIncorrect++;
		}
		if(!casualMode) {	// Timed play goes straight on to the next puzzle
			puzzle = resetPuzzle(puzzle);
			return;
		}
		// Casual play keeps the answer on screen until New Problem, and counts it in the casual stats
		solved = right;
		editable = false;
		int index = operatorCount - 1;
		SharedPreferences statFile = getSharedPreferences("statFile", MODE_PRIVATE);
		SharedPreferences.Editor editor = statFile.edit();
		editor.putInt(Results_Activity.casualTotalAnsweredKeys[index],
				statFile.getInt(Results_Activity.casualTotalAnsweredKeys[index], 0) + 1);
		if(right) {
			editor.putInt(Results_Activity.casualNumCorrectKeys[index],
					statFile.getInt(Results_Activity.casualNumCorrectKeys[index], 0) + 1);
		}
		editor.apply();
	}
}
