/*
 * Hosts the libGDX game view inside an Android layout and supplies the GameButtons callbacks that
 * the game calls from its render thread. When a round ends, showButtons merges GameMain.finalScore
 * into the shared top-ten MainActivity.scoreList, starts a background Room write if the list
 * changed, and posts to a main-thread Handler that reveals the end-of-round buttons and score. The
 * restart method sets GameMain's static restart flag and tries an interstitial ad on every sixth
 * restart. The menu method tries an ad and finishes the activity. A pending score write is also
 * flushed in onPause.
 */
package com.mirotro.game;

import android.arch.persistence.room.Room;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.mirotro.score_database.ScoreDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements GameButtons {
    /**
     * Ad unit id given to the interstitial in initializeInterstitial.
     */
    private static final String Interstitial_AdUnitID = "ca-app-pub-0000000000000000/0000000000";
    ConstraintLayout layout;
    private InterstitialAd mInterstitialAd;
    Button menuButton;
    Button restartButton;
    Button scoreBoard;
    Button scorePoint;
    Button scoreString;
    View view;
    /**
     * Restarts since the last ad attempt; restartButtonFunc cycles it through 0..5.
     */
    int counter = 0;
    /**
     * Set by comparePoints when the top-ten list changed, and cleared as soon as
     * updateScoreDatabase starts a write, so showButtons followed by onPause writes only once per
     * change.
     */
    private boolean scoreDatabaseMustBeUpdated = false;
    /**
     * Created while the activity is built on the main thread, so the render thread can post to it
     * and the view changes run on the UI thread.
     */
    Handler buttonShowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AndroidLauncher.this.restartButton.setVisibility(View.VISIBLE);
            AndroidLauncher.this.menuButton.setVisibility(View.VISIBLE);
            AndroidLauncher.this.scoreBoard.setVisibility(View.VISIBLE);
            // finalScore was stored by GameMain.render just before it called showButtons.
            AndroidLauncher.this.scorePoint.setText(Integer.toString(GameMain.finalScore));
            AndroidLauncher.this.scorePoint.setVisibility(View.VISIBLE);
            AndroidLauncher.this.scoreString.setVisibility(View.VISIBLE);
            // The game view is added to the layout after the buttons, so it sits above them until
            // they are raised here.
            AndroidLauncher.this.bringAllToFront();
        }
    };
    /**
     * Same thread hand-off as buttonShowHandler. GONE rather than INVISIBLE, so the hidden buttons
     * take no layout space.
     */
    Handler buttonHideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AndroidLauncher.this.restartButton.setVisibility(View.GONE);
            AndroidLauncher.this.menuButton.setVisibility(View.GONE);
            AndroidLauncher.this.scoreBoard.setVisibility(View.GONE);
            // Clears the old score so it cannot appear before the next showButtons sets it.
            AndroidLauncher.this.scorePoint.setText(Integer.toString(0));
            AndroidLauncher.this.scorePoint.setVisibility(View.GONE);
            AndroidLauncher.this.scoreString.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInterstitial();
        initialize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes any score change that has not been saved yet when the activity leaves the
        // foreground.
        updateScoreDatabase();
    }

    @Override
    public void showButtons() {
        // comparePoints must run first, because it sets the flag that updateScoreDatabase checks;
        // the view work goes through the handler because this runs on the render thread.
        comparePoints();
        updateScoreDatabase();
        this.buttonShowHandler.sendEmptyMessage(0);
    }

    @Override
    public void hideButtons() {
        this.buttonHideHandler.sendEmptyMessage(0);
    }

    public void restartButtonFunc(View view) {
        // GameMain.render reads and clears this flag on its next frame, hides the buttons and
        // rebuilds the round.
        GameMain.setRestart(true);
        // Calls with counter 0..4 only increment it, so the sixth call (counter 5) resets it and
        // tries an ad. If no ad has loaded, that chance is skipped until six more restarts.
        if (this.counter < 5) {
            this.counter++;
            return;
        }
        this.counter = 0;
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
    }

    public void menuButtonFunc(View view) {
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
        // The activity finishes whether or not an ad was shown.
        finish();
    }

    private void initialize() {
        setContentView(R.layout.android_launcher);
        this.layout = findViewById(R.id.gameView);
        this.restartButton = findViewById(R.id.button_anroid_launcher_restart);
        this.menuButton = findViewById(R.id.button_android_launcher_menu);
        this.scoreBoard = findViewById(R.id.android_launcher_button_scoreBoard);
        this.scoreString = findViewById(R.id.android_launcher_button_scoreString);
        this.scorePoint = findViewById(R.id.android_launcher_button_scorePoint);
        // GameMain receives this activity as its GameButtons, and level and control type come from
        // MainActivity's static fields.
        this.layout.addView(initializeForView(new GameMain(MainActivity.level, MainActivity.controlType, this), new AndroidApplicationConfiguration()));
        // The end-of-round controls stay hidden until showButtons runs.
        this.restartButton.setVisibility(View.GONE);
        this.menuButton.setVisibility(View.GONE);
        this.scoreBoard.setVisibility(View.GONE);
        this.scorePoint.setVisibility(View.GONE);
        this.scoreString.setVisibility(View.GONE);
    }

    private void comparePoints() {
        int finalScore = GameMain.finalScore;
        // Treats scoreList as ten entries sorted from best to worst. Example: with scores 50, 40,
        // 30 … and a final score of 45, the check first succeeds at i = 1. Then 45 takes index 1,
        // 40 moves to index 2, 30 to index 3, and so on; the value carried out of index 8 lands at
        // index 9, and the old index-9 score drops off.
        for (int i = 0; i < 10; i++) {
            if (finalScore > MainActivity.scoreList.get(i).getScore()) {
                // Insert the new score here and shift the lower scores down by one place
                for (int z = i; z < 9; z++) {
                    int transportScore = MainActivity.scoreList.get(z).getScore();
                    MainActivity.scoreList.get(z).setScore(finalScore);
                    finalScore = transportScore;
                }
                MainActivity.scoreList.get(9).setScore(finalScore);
                this.scoreDatabaseMustBeUpdated = true;
            }
        }
    }

    private void updateScoreDatabase() {
        if (this.scoreDatabaseMustBeUpdated) {
            // The Room write runs on its own thread, off the UI thread; the flag is cleared at
            // once, not when the write ends.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AndroidLauncher.this.writeScoresToDatabase();
                }
            }).start();
            this.scoreDatabaseMustBeUpdated = false;
        }
    }

    private void writeScoresToDatabase() {
        // Writes only when the database file already exists; each of the ten entries is passed to
        // the DAO's update.
        if (getApplicationContext().getDatabasePath(MainActivity.DATABASE_SCORES).exists()) {
            // A new database instance is built for each write and closed afterwards.
            ScoreDatabase scoreDatabase = Room.databaseBuilder(getApplicationContext(), ScoreDatabase.class, MainActivity.DATABASE_SCORES).build();
            for (int i = 0; i < 10; i++) {
                scoreDatabase.scoreDao().update(MainActivity.scoreList.get(i));
            }
            scoreDatabase.close();
        }
    }

    private void initializeInterstitial() {
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(Interstitial_AdUnitID);
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a new ad after each close, so a later isLoaded check can succeed.
                AndroidLauncher.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void bringAllToFront() {
        this.restartButton.bringToFront();
        this.menuButton.bringToFront();
        this.scoreBoard.bringToFront();
        this.scorePoint.bringToFront();
        this.scoreString.bringToFront();
    }
}
