package com.mirotro.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector;

/**
 * Turns gestures into the snake's next direction. A taken gesture disables input until
 * Snake.turn() reads the direction and enables it again, so the snake turns at most once a move.
 */
public class SnakeController extends GestureDetector.GestureAdapter {

    /**
     * SWIPE : a fling turns the snake (control type 1).<br>
     * TOUCH : a tap on a side of the screen turns it (control type 2).
     */
    public enum Type {SWIPE, TOUCH}

    private final Type type;
    private Snake.Direction nextDirection;
    private boolean inputEnabled = true;

    public SnakeController(Snake.Direction current, Type type) {
        this.nextDirection = current;
        this.type = type;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public Snake.Direction getNextDirection() {
        return nextDirection;
    }

    /**
     * Screen y grows downward, while the grid's TOP is y + 1, so a positive y turns to BOTTOM.
     */
    private boolean turn(float x, float y) {
        Snake.Direction direction;
        if (Math.abs(x) > Math.abs(y))
            direction = x > 0 ? Snake.Direction.RIGHT : Snake.Direction.LEFT;
        else
            direction = y > 0 ? Snake.Direction.BOTTOM : Snake.Direction.TOP;

        // The snake can't turn back onto its own neck.
        boolean horizontal = direction == Snake.Direction.LEFT || direction == Snake.Direction.RIGHT;
        boolean nextHorizontal = nextDirection == Snake.Direction.LEFT || nextDirection == Snake.Direction.RIGHT;
        if (!inputEnabled || (horizontal == nextHorizontal && direction != nextDirection))
            return false;

        nextDirection = direction;
        inputEnabled = false;
        return true;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return type == Type.SWIPE && turn(velocityX, velocityY);
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return type == Type.TOUCH && turn(x - Gdx.graphics.getWidth() / 2f, y - Gdx.graphics.getHeight() / 2f);
    }
}
