/*
 * Plays real rounds under Robolectric, driving the app through Screens and polling until the game
 * thread reaches each expected state. The tests expect the snake to start in START_ROW heading
 * right, so a round with no input ends at the right wall. They check the end screen, steering by
 * swipe and by tap, the restart countdown, the wait after resume, and how a final score enters the
 * saved top ten.
 */
package com.mirotro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.mirotro.score_database.Score;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static final int START_ROW = 7;

    /**
     * The tests take the restart button being shown as the end of a round.
     */
    private static void roundEnds(AndroidLauncher game) {
        Screens.waitFor(() -> game.restartButton.isShown());
    }

    /** The row that the snake's squares left the start row for, or START_ROW while it hasn't turned. */
    private static int turnedTo() {
        // Columns are indexed by x and rows by y; the first SNAKE square off the start row,
        // scanning columns from x 0, gives the answer.
        for (Ground.SquareType[] column : Ground.squareMatrix) {
            for (int y = 0; y < column.length; y++) {
                if (column[y] == Ground.SquareType.SNAKE && y != START_ROW) {
                    return y;
                }
            }
        }
        return START_ROW;
    }

    private static void touch(AndroidLauncher game, float fromX, float fromY, float toX, float toY) {
        // Down and up are sent 5 ms apart; equal points make a tap, while a long move in that time
        // makes a fling pointing from the first point to the second.
        View view = ((AndroidGraphics) game.getGraphics()).getView();
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        SystemClock.sleep(5);
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 5, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void roundRunsToTheWallAndEndsWithItsScoreAndButtons() {
        AndroidLauncher game = Screens.play(Screens.startMain().get()).get();

        roundEnds(game);

        assertFalse(Snake.snakeIsAlive);
        assertEquals(Ground.SquareType.SNAKE, Ground.squareMatrix[Ground.WIDTH_NUMBER_OF_SQUARE - 1][START_ROW]);
        assertEquals(Integer.toString(GameMain.finalScore), game.scorePoint.getText().toString());
        for (String text : new String[]{"Restart", "Menu", "Score", "Game Over"}) {
            Screens.shown(game, text);
        }
    }

    @Test
    public void swipeAndTapSteerTheSnake() {
        MainActivity main = Screens.startMain().get();
        ActivityController<AndroidLauncher> swipe = Screens.play(main);
        // A 200-pixel drag downward with little sideways drift: the fling's y dominates and is
        // positive, so the turn is BOTTOM, which lowers the row index.
        touch(swipe.get(), 160, 100, 165, 300);
        Screens.waitFor(() -> turnedTo() < START_ROW);
        swipe.pause().stop().destroy();

        MainActivity.controlType = 2;
        AndroidLauncher game = Screens.play(main).get();
        // The tap sits 10 pixels from the top edge, far above the centre, and the test expects
        // TOP, which raises the row index above START_ROW.
        touch(game, 160, 10, 160, 10);
        Screens.waitFor(() -> turnedTo() > START_ROW);
    }

    @Test
    public void restartPlaysANewRoundAfterItsCountdownAndMenuClosesTheGame() {
        ActivityController<AndroidLauncher> controller = Screens.play(Screens.startMain().get());
        AndroidLauncher game = controller.get();
        roundEnds(game);

        long restart = System.currentTimeMillis();
        Screens.click(game, "Restart");
        // The restart button hiding marks the new round's start, whose score must be back to 0.
        Screens.waitFor(() -> game.restartButton.getVisibility() == View.GONE);
        assertEquals("0", game.scorePoint.getText().toString());
        roundEnds(game);
        assertTrue(System.currentTimeMillis() - restart >= 3000);

        Screens.click(game, "Menu");
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void afterResumeTheRoundWaitsForATouch() throws Exception {
        ActivityController<AndroidLauncher> controller = Screens.play(Screens.startMain().get());
        AndroidLauncher game = controller.get();
        controller.pause().resume();
        Screens.waitFor(() -> Snake.snakeIsAlive);

        Thread.sleep(500);
        // Half a second on, the last column of the start row is still empty, so the snake has not
        // run to the wall.
        assertEquals(Ground.SquareType.NORMAL, Ground.squareMatrix[Ground.WIDTH_NUMBER_OF_SQUARE - 1][START_ROW]);
        touch(game, 10, 10, 10, 10);
        roundEnds(game);
    }

    @Test
    public void newScoreTakesItsPlaceInTheSavedTopTen() {
        Screens.startMain();
        AndroidLauncher game = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        for (int i = 0; i < 10; i++) {
            MainActivity.scoreList.get(i).setScore(100 - i * 10);
        }

        // The list starts as 100, 90, ..., 10; 75 lands in place 4 between 80 and 70, pushing 10
        // off the end, and 5 is below the lowest remaining 20 so it changes nothing.
        GameMain.finalScore = 75;
        game.showButtons();
        GameMain.finalScore = 5;
        game.showButtons();

        int[] ranked = {100, 90, 80, 75, 70, 60, 50, 40, 30, 20};
        // Both the stored rows and MainActivity.scoreList must reach this order; the storing may
        // finish after showButtons returns, hence the polling.
        Screens.waitFor(() -> {
            List<Score> saved = Screens.storedScores();
            for (int i = 0; i < 10; i++) {
                if (saved.get(i).getScore() != ranked[i] || MainActivity.scoreList.get(i).getScore() != ranked[i]) {
                    return false;
                }
            }
            return true;
        });
    }
}
