package com.mirotro.game;

/**
 * One square of the snake: its cell on Ground's grid.
 */
public class SnakeSquare {

    int x;
    int y;

    public SnakeSquare(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
