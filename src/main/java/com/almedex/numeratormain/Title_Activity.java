/*
 * Title screen that sends each of its six buttons to another activity. Play and casual both start
 * NumberGame_Activity. Before the start, they first set its static casualMode flag and call
 * resetGame, so the new game starts from fresh shared state. The other buttons start settings, how
 * to play, statistics or leaderboard screens without touching game state.
 */
package com.almedex.numeratormain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Title_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.title_screen);
        
        //Set up the title screen buttons
        
        Button howToPlayButton = (Button) findViewById(R.id.howToPlay);
        Button settingsButton = (Button) findViewById(R.id.settings);
        Button playButton = (Button) findViewById(R.id.play);
        Button casualButton = (Button) findViewById(R.id.casualMode);
        Button statsButton = (Button) findViewById(R.id.statistics);
        Button leaderboardButton = (Button) findViewById(R.id.leaderboard);
        
        final Intent settingsIntent = new Intent(this, Settings_Activity.class);
        final Intent howToPlayIntent = new Intent(this, HowToPlay_Activity.class);
        final Intent playIntent = new Intent(this, NumberGame_Activity.class);
        final Intent statsIntent = new Intent(this, StatsActivity.class);
        final Intent leaderboardIntent = new Intent(this, Leaderboard_Activity.class);
        
        playButton.setOnClickListener(new View.OnClickListener () {

			@Override
			public void onClick(View v) {
				// casualMode is static on NumberGame_Activity and keeps its value until the next
				// title-screen choice sets it again.
				NumberGame_Activity.casualMode = false;
				NumberGame_Activity.resetGame();
				startActivity(playIntent);
			}
			
        });
        
        casualButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The only difference from the play button is this flag; both start the same
				// intent.
				NumberGame_Activity.casualMode = true;
				NumberGame_Activity.resetGame();
				startActivity(playIntent);
			}
			
        });
        
       // Unlike play, these buttons leave NumberGame_Activity's state alone.
       settingsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(settingsIntent);
			}
			
		});
       
       howToPlayButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(howToPlayIntent);
			}
			
		});
       statsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(statsIntent);
			}
			
		});
       
       leaderboardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(leaderboardIntent);
			}
			
		});
    	
	}
}
