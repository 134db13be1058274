/*
 * Runs a Snake round inside libGDX's lifecycle: create builds the ground, the snake and the
 * countdown textures, and render drives each frame. Each frame clears the screen, applies any
 * restart requested through the static setRestart flag, and updates the ground and snake with the
 * current state. It then shows a blocking 3-2-1 countdown, or else sleeps for the level's delay to
 * pace play. When Snake.snakeIsAlive turns false, render stores the score in static finalScore and
 * calls showButtons once per round. pause and resume set a state that only a touch moves from
 * RETURNED back to RESUME.
 */
package com.mirotro.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameMain extends ApplicationAdapter {
    /**
     * Static, so the launcher can read the last round's score without a reference to this
     * instance.
     */
    public static int finalScore;
    /**
     * volatile because setRestart is called from the UI thread while render reads the flag on the
     * render thread.
     */
    private static volatile boolean restart;
    private SpriteBatch batch;
    /**
     * render sees the dead snake on every later frame, so this keeps showButtons to one call per
     * round.
     */
    private boolean buttonsShown;
    GameButtons gameButtons;
    private Ground gameGround;
    private Snake.Level gameMainLevel;
    private Snake gameSnake;
    private Texture[] numberTexture;
    private boolean waitForReady;
    private SnakeController.Type controlType;
    /**
     * Countdown step: values 1..3 pick an image, and 4 ends the countdown.
     */
    int counter;
    private State currentState;

    public enum State {
        PAUSE,
        RESUME,
        RETURNED
    }

    /**
     * Level 1, swipe control and do-nothing callbacks, so the game runs without an Android
     * launcher.
     */
    public GameMain() {
        this.gameMainLevel = Snake.Level.LEVEL_1;
        this.controlType = SnakeController.Type.SWIPE;
        this.gameButtons = new GameButtons() {
            @Override
            public void showButtons() {
            }

            @Override
            public void hideButtons() {
            }
        };
    }

    public GameMain(int level, int controlType, GameButtons gameButtons) {
        this.gameButtons = gameButtons;
        // Maps levels 1..9 onto Snake.Level; any other value prints an error and leaves
        // gameMainLevel unassigned.
        if (level == 1) {
            this.gameMainLevel = Snake.Level.LEVEL_1;
        } else if (level == 2) {
            this.gameMainLevel = Snake.Level.LEVEL_2;
        } else if (level == 3) {
            this.gameMainLevel = Snake.Level.LEVEL_3;
        } else if (level == 4) {
            this.gameMainLevel = Snake.Level.LEVEL_4;
        } else if (level == 5) {
            this.gameMainLevel = Snake.Level.LEVEL_5;
        } else if (level == 6) {
            this.gameMainLevel = Snake.Level.LEVEL_6;
        } else if (level == 7) {
            this.gameMainLevel = Snake.Level.LEVEL_7;
        } else if (level == 8) {
            this.gameMainLevel = Snake.Level.LEVEL_8;
        } else if (level == 9) {
            this.gameMainLevel = Snake.Level.LEVEL_9;
        } else {
            System.out.println("LEVEL ATAMASINDA HATA!!!!!!!!!1");
        }
        // 1 selects swipe control and 2 selects touch control; other values print an error.
        if (controlType == 1) {
            this.controlType = SnakeController.Type.SWIPE;
        } else if (controlType == 2) {
            this.controlType = SnakeController.Type.TOUCH;
        } else {
            System.err.println("CONTROL TİPİ YANLIŞ!!!");
        }
    }

    @Override
    public void create() {
        this.currentState = State.RESUME;
        // Indexes 0, 1 and 2 hold the images for 3, 2 and 1, matching counter values 1, 2 and 3.
        this.numberTexture = new Texture[3];
        this.numberTexture[0] = new Texture("numbers/3_three.png");
        this.numberTexture[1] = new Texture("numbers/2_two.png");
        this.numberTexture[2] = new Texture("numbers/1_one.png");
        this.batch = new SpriteBatch();
        // The flag is static, so a request left over from an earlier instance is cleared here.
        restart = false;
        this.counter = 0;
        this.waitForReady = true;
        this.buttonsShown = false;
        this.gameGround = new Ground();
        this.gameSnake = new Snake(this.gameMainLevel, this.controlType);
    }

    @Override
    public void render() {
        if (this.currentState == State.RETURNED) {
            System.out.println(this.currentState);
            if (Gdx.input.justTouched()) {
                this.currentState = State.RESUME;
            }
            System.out.println(this.currentState);
        }
        Gdx.gl.glClearColor(0.8f, 0.8f, 0.1f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The restart is handled before the updates, so this frame already uses the new ground and
        // snake.
        if (restart) {
            restart = false;
            this.gameButtons.hideButtons();
            restart();
        }
        this.gameGround.update(this.currentState);
        this.gameSnake.update(this.currentState);
        if (this.waitForReady) {
            // Countdown: one step (3, 2, 1) per second before the snake starts
            try {
                // Each countdown frame blocks the render thread for a full second. Frames 1 to 3
                // draw 3, 2 and 1; frame 4 draws nothing, ends the countdown and sets the snake
                // alive.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.counter++;
            // Integer division happens before the float conversion. The image is a third of the
            // screen and centred: at 1080 pixels wide it is 360 wide, and its x is 540 - 180 =
            // 360.
            float number_width = Gdx.graphics.getWidth() / 3;
            float number_height = Gdx.graphics.getHeight() / 3;
            float screen_width_center = Gdx.graphics.getWidth() / 2;
            float screen_height_center = Gdx.graphics.getHeight() / 2;
            float number_x = screen_width_center - (number_width / 2.0f);
            float number_y = screen_height_center - (number_height / 2.0f);
            this.batch.begin();
            if (this.counter == 4) {
                this.waitForReady = false;
                Snake.snakeIsAlive = true;
                this.counter = 0;
            } else if (this.counter == 3) {
                this.batch.draw(this.numberTexture[2], number_x, number_y, number_width, number_height);
            } else if (this.counter == 2) {
                this.batch.draw(this.numberTexture[1], number_x, number_y, number_width, number_height);
            } else if (this.counter == 1) {
                this.batch.draw(this.numberTexture[0], number_x, number_y, number_width, number_height);
            }
            this.batch.end();
        }
        if (!this.waitForReady) {
            try {
                // The level's delay sets how fast the game advances, since the snake moves once
                // per frame.
                Thread.sleep(this.gameSnake.getCurrentLevel().getDelay());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!Snake.snakeIsAlive) {
                // Copied on every frame after death, but the launcher is notified only on the
                // first of them.
                finalScore = this.gameSnake.getScore();
                if (!this.buttonsShown) {
                    this.gameButtons.showButtons();
                    this.buttonsShown = true;
                }
            }
        }
    }

    @Override
    public void dispose() {
        this.gameGround.dispose();
        this.gameSnake.dispose();
        this.numberTexture[0].dispose();
        this.numberTexture[1].dispose();
        this.numberTexture[2].dispose();
        this.batch.dispose();
    }

    @Override
    public void pause() {
        super.pause();
        this.currentState = State.PAUSE;
        System.out.println(this.currentState);
    }

    @Override
    public void resume() {
        super.resume();
        // Holds the game in RETURNED until the player touches the screen.
        this.currentState = State.RETURNED;
        System.out.println(this.currentState);
    }

    /**
     * Called from the launcher's restart button on the UI thread.
     */
    public static void setRestart(boolean restart) {
        GameMain.restart = restart;
    }

    /**
     * The old ground and snake are disposed before new ones are built. Resetting counter,
     * waitForReady and buttonsShown replays the countdown and lets the next death show the buttons
     * again.
     */
    private void restart() {
        if (this.gameGround != null) {
            this.gameGround.dispose();
        }
        if (this.gameSnake != null) {
            this.gameSnake.dispose();
        }
        this.gameGround = null;
        this.gameSnake = null;
        this.counter = 0;
        this.waitForReady = true;
        this.buttonsShown = false;
        this.gameGround = new Ground();
        this.gameSnake = new Snake(this.gameMainLevel, this.controlType);
    }
}
