/*
 * Steps the game's rules one update at a time: each update(RESUME) on a Snake is one move, and
 * each on a Ground one tick of food placing and decay. Setup starts and pauses a real game so the
 * shared statics exist, then builds a new Ground, which the tests also use to reset the grid. The
 * tests write the grid, the food fields and snakeIsAlive directly before stepping.
 */
package com.mirotro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Snake's, Ground's and SnakeController's rules, stepped by hand while the started game is paused. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static final GameMain.State RESUME = GameMain.State.RESUME;
    private Ground ground;

    @Before
    public void pausedGame() {
        Screens.play(Screens.startMain().get()).pause();
        ground = new Ground();
        // snakeIsAlive is a static shared with earlier rounds, so it is set again here.
        Snake.snakeIsAlive = true;
    }

    private static int snakeSquares() {
        int count = 0;
        for (Ground.SquareType[] column : Ground.squareMatrix) {
            for (Ground.SquareType square : column) {
                count += square == Ground.SquareType.SNAKE ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void snakeGrowsOnFoodAndScoresByItsLevel() {
        Snake snake = new Snake(Snake.Level.LEVEL_3, SnakeController.Type.SWIPE);
        int head = Ground.WIDTH_NUMBER_OF_SQUARE / 2;
        // The snake's head starts in the middle column of row 7 heading right, so this food is one
        // move ahead.
        Ground.squareMatrix[head + 1][7] = Ground.SquareType.FOOD;
        Ground.normalFood_X = head + 1;
        Ground.normalFood_Y = 7;
        Ground.normalFoodExist = true;

        snake.update(RESUME);
        // Normal food is worth 10 times the level, here 10 × 3 = 30, and the snake grows from 3
        // squares to 4.
        assertEquals(10 * 3, snake.getScore());
        assertEquals(4, snakeSquares());
        assertFalse(Ground.normalFoodExist);

        snake.update(RESUME);
        // An update in PAUSE does not move the snake: after two moves the head is at head + 2 and
        // head + 3 is still empty.
        snake.update(GameMain.State.PAUSE);
        assertEquals(4, snakeSquares());
        assertEquals(Ground.SquareType.SNAKE, Ground.squareMatrix[head + 2][7]);
        assertEquals(Ground.SquareType.NORMAL, Ground.squareMatrix[head + 3][7]);

        Ground.squareMatrix[head + 3][7] = Ground.SquareType.FOOD;
        Ground.uniqueFood_X = head + 3;
        Ground.uniqueFood_Y = 7;
        Ground.uniqueFoodPoint = 40;
        Ground.uniqueFoodExist = true;
        snake.update(RESUME);
        // The unique food scores its points times the level: 30 + 40 × 3 = 150.
        assertEquals(10 * 3 + 40 * 3, snake.getScore());
        assertEquals(5, snakeSquares());
        assertFalse(Ground.uniqueFoodExist);
    }

    @Test
    public void snakeDiesAtTheWallAndOnItsOwnBody() {
        Snake snake = new Snake(Snake.Level.LEVEL_1, SnakeController.Type.SWIPE);
        // With a grid 20 wide, say, the head starts in column 10, needs 9 moves to reach column 19
        // and a 10th into the wall.
        int moves = 0;
        while (Snake.snakeIsAlive) {
            snake.update(RESUME);
            moves++;
        }
        int head = Ground.WIDTH_NUMBER_OF_SQUARE / 2;
        // One move to each square from the head to the last column, then the move into the wall.
        assertEquals(Ground.WIDTH_NUMBER_OF_SQUARE - head, moves);
        assertEquals(Ground.SquareType.SNAKE, Ground.squareMatrix[Ground.WIDTH_NUMBER_OF_SQUARE - 1][7]);

        new Ground();
        snake = new Snake(Snake.Level.LEVEL_1, SnakeController.Type.SWIPE);
        Snake.snakeIsAlive = true;
        Ground.squareMatrix[head + 1][7] = Ground.SquareType.SNAKE;
        snake.update(RESUME);
        assertFalse(Snake.snakeIsAlive);
    }

    @Test
    public void foodGoesOnlyOnAFreeSquareAndTheUniqueFoodDecays() {
        for (Ground.SquareType[] column : Ground.squareMatrix) {
            Arrays.fill(column, Ground.SquareType.SNAKE);
        }
        Ground.squareMatrix[3][11] = Ground.SquareType.NORMAL;
        ground.update(RESUME);
        assertTrue(Ground.normalFoodExist);
        assertEquals(3, Ground.normalFood_X);
        assertEquals(11, Ground.normalFood_Y);
        assertEquals(Ground.SquareType.FOOD, Ground.squareMatrix[3][11]);

        ground = new Ground();
        // Updates 1 to 49 place no unique food; the 50th places one worth one of five values.
        for (int update = 1; update < 50; update++) {
            ground.update(RESUME);
        }
        assertFalse(Ground.uniqueFoodExist);
        ground.update(RESUME);
        int raw = Ground.uniqueFoodPoint;
        assertTrue(Arrays.asList(25, 50, 80, 120, 150).contains(raw));
        assertEquals(Ground.SquareType.FOOD, Ground.squareMatrix[Ground.uniqueFood_X][Ground.uniqueFood_Y]);
        // After 50 more updates the value halves with integer division, so 25 becomes 12, and
        // after 50 more the food is gone, its points 0 and its square NORMAL again.
        for (int update = 50; update < 100; update++) {
            ground.update(RESUME);
        }
        assertEquals(raw / 2, Ground.uniqueFoodPoint);
        for (int update = 100; update < 150; update++) {
            ground.update(RESUME);
        }
        assertFalse(Ground.uniqueFoodExist);
        assertEquals(0, Ground.uniqueFoodPoint);
        assertEquals(Ground.SquareType.NORMAL, Ground.squareMatrix[Ground.uniqueFood_X][Ground.uniqueFood_Y]);
    }

    @Test
    public void controllerTakesOneTurnAMoveNeverBackwardsAndOnlyItsOwnGesture() {
        SnakeController swipe = new SnakeController(Snake.Direction.RIGHT, SnakeController.Type.SWIPE);
        // Starting RIGHT, a swipe controller ignores a tap and refuses a mostly leftward fling
        // because it would turn back.
        assertFalse(swipe.tap(0, 0, 1, 0));
        assertFalse(swipe.fling(-500, 10, 0));
        // Fling (30, 400) is mostly downward and positive, so BOTTOM; taking it disables input.
        assertTrue(swipe.fling(30, 400, 0));
        assertEquals(Snake.Direction.BOTTOM, swipe.getNextDirection());
        // LEFT is now a legal turn but is refused until input is enabled again, as Snake.turn does
        // after each move.
        assertFalse(swipe.fling(-500, 0, 0));
        swipe.setInputEnabled(true);
        assertTrue(swipe.fling(-500, 0, 0));
        assertEquals(Snake.Direction.LEFT, swipe.getNextDirection());

        SnakeController touch = new SnakeController(Snake.Direction.RIGHT, SnakeController.Type.TOUCH);
        assertFalse(touch.fling(0, -500, 0));
        // A tap at the top centre has x offset 0 and y offset -height/2, so the turn is TOP.
        assertTrue(touch.tap(Gdx.graphics.getWidth() / 2f, 0, 1, 0));
        assertEquals(Snake.Direction.TOP, touch.getNextDirection());
    }
}
