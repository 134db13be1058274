package com.mirotro.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.mirotro.score_database.Score;
import com.mirotro.score_database.ScoreDatabase;
import com.mirotro.storage.AppDatabase;
import com.mirotro.storage.User;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app's screens as a user reaches them, and waits for its background work. */
final class Screens {

    private Screens() {
    }

    /** A new start of the app: the process's statics are fresh, then MainActivity loads or creates both databases. */
    static ActivityController<MainActivity> startMain() {
        MainActivity.user = null;
        MainActivity.level = 0;
        MainActivity.controlType = 0;
        MainActivity.scoreList = new LinkedList<>();
        MainActivity.databaseMustBeUpdated = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MainActivity.controlType > 0 && MainActivity.scoreList.size() == 10 && storedScores().size() == 10);
        return main;
    }

    /** Taps the button with this text and starts the screen that it opens. */
    static <T extends Activity> ActivityController<T> open(Activity from, String text, Class<T> screen) {
        click(from, text);
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** Taps Play on the menu and waits for the game to be created. */
    static ActivityController<AndroidLauncher> play(MainActivity main) {
        Ground.squareMatrix = null;
        ActivityController<AndroidLauncher> game = open(main, "Play", AndroidLauncher.class);
        waitFor(() -> Ground.squareMatrix != null && Gdx.input.getInputProcessor() != null);
        return game;
    }

    static void click(Activity activity, String text) {
        assertTrue(text, shown(activity, text).performClick());
    }

    /** The control with this text that the screen shows. */
    static View shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, found.get(0).isShown());
        return found.get(0);
    }

    /** Runs the main looper until the condition holds, while the game and database threads go on. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static User storedUser() {
        AppDatabase database = settingsDatabase();
        User user = database.userDao().getForId(MainActivity.USER_ID);
        database.close();
        return user;
    }

    static List<Score> storedScores() {
        ScoreDatabase database = scoreDatabase();
        List<Score> scores = database.scoreDao().getAll();
        database.close();
        return scores;
    }

    static AppDatabase settingsDatabase() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, MainActivity.DATABASE_SETTINGS)
                .allowMainThreadQueries().build();
    }

    static ScoreDatabase scoreDatabase() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), ScoreDatabase.class, MainActivity.DATABASE_SCORES)
                .allowMainThreadQueries().build();
    }
}
