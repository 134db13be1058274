/*
 * Checks MainActivity's start-up against the two Room databases: a first start creates the
 * settings row and ten empty score rows, a later start loads what is stored, and the menu's Scores
 * and Exit buttons show and save that data. Each Screens.startMain() resets MainActivity's statics
 * first, so loaded values must come from storage.
 */
package com.mirotro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mirotro.score_database.Score;
import com.mirotro.score_database.ScoreDatabase;
import com.mirotro.storage.AppDatabase;
import com.mirotro.storage.User;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartShowsTheMenuAndCreatesBothDatabases() {
        MainActivity main = Screens.startMain().get();

        for (String text : new String[]{"Play", "Settings", "Scores", "Exit"}) {
            Screens.shown(main, text);
        }
        User user = Screens.storedUser();
        assertEquals(5, user.getLevel());
        assertEquals(1, user.getControlType());
        List<Score> scores = Screens.storedScores();
        assertEquals(10, scores.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(i + 1, scores.get(i).getId());
            assertEquals(0, scores.get(i).getScore());
        }
    }

    @Test
    public void laterStartLoadsWhatAnEarlierRunStored() {
        Screens.startMain();
        // The rows are changed through their own DAOs, then the second start must read them back.
        AppDatabase settings = Screens.settingsDatabase();
        User user = settings.userDao().getForId(MainActivity.USER_ID);
        user.setLevel(7);
        user.setControlType(2);
        settings.userDao().update(user);
        settings.close();
        ScoreDatabase scores = Screens.scoreDatabase();
        // Updating Score(1, 480) replaces the row with id 1, the top place.
        scores.scoreDao().update(new Score(1, 480));
        scores.close();

        Screens.startMain();

        assertEquals(7, MainActivity.level);
        assertEquals(2, MainActivity.controlType);
        assertEquals(480, MainActivity.scoreList.get(0).getScore());
        assertEquals(10, MainActivity.scoreList.size());
    }

    @Test
    public void scoresScreenShowsTheTenScoresHighestFirst() {
        Screens.startMain();
        ScoreDatabase database = Screens.scoreDatabase();
        for (int id = 1; id <= 10; id++) {
            // Place 1 gets 910 and place 10 gets 100, so the scores fall as the id grows.
            database.scoreDao().update(new Score(id, 1000 - id * 90));
        }
        database.close();
        MainActivity main = Screens.startMain().get();

        ScoresActivity scores = Screens.open(main, "Scores", ScoresActivity.class).get();

        for (int i = 1; i <= 10; i++) {
            // Line i of the scores screen is found by its resource name and must show place i's
            // score.
            TextView line = scores.findViewById(scores.getResources().getIdentifier("activity_scores_textView_" + i, "id", scores.getPackageName()));
            assertEquals(Integer.toString(1000 - i * 90), line.getText().toString());
        }
    }

    @Test
    public void exitSavesChangedSettingsAndCloses() {
        MainActivity main = Screens.startMain().get();
        // The level is changed and flagged the way SettingsActivity's listener does it.
        MainActivity.level = 3;
        MainActivity.databaseMustBeUpdated = true;

        Screens.click(main, "Exit");

        assertTrue(main.isFinishing());
        // Polled, as the save may complete after the click returns.
        Screens.waitFor(() -> Screens.storedUser().getLevel() == 3);
    }
}
