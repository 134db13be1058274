package com.mirotro.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Elle kontrol edilebilir yılanı simgeleyen sınıftır
 */
public class Snake {

    /**
     * LEVEL_1 ... LEVEL_9 :    Yılanın hareket hızı ile ilgili bilgiyi (gecikme) tutan değerlerdir.
     */
    public enum Level {LEVEL_1 (180), LEVEL_2(160), LEVEL_3(140), LEVEL_4(120),LEVEL_5(100),LEVEL_6(80),LEVEL_7(60),LEVEL_8(40),LEVEL_9(20);
        /**
         * Higher levels have smaller delays, from 180 down to 20 in steps of 20.
         */
        private final long delay ;
        Level(long delay){
            this.delay = delay;
        }
        public long getDelay(){
            return delay;
        }
    }

    /**
     * LEFT :   Yılanın sola hareket etmesi durumudur.<br>
     * RIGHT :  Yılanın sağa hareket etmesi durumudur.<br>
     * TOP  :   Yılanın yukarı hareket etmesi durumudur.<br>
     * BOTTOM : Yılanın aşağı hareket etmesi durumudur.<br>
     * Her harekette yılanın kuyruğu silinir ve hareket yönünde yeni bir baş eklenir.
     */
    public enum Direction {LEFT,RIGHT,TOP,BOTTOM}

    /**
     * Yılanın canlı olup olmadığını tutan flag'dir.<br>
     * false olduğunda yılan hareket etmez ve yeni yiyecek üretilmez.
     */
    public static boolean snakeIsAlive;

    /**
     * snakeSquares  :    Ekranda oluşturulan yılanın bloklarının oluşturduğu bir listedir.<br>
     *                    snakeSquares[0] yılanın başı, snakeSquares[snakeSquares.size() - 1] yılanın kuyruğudur.
     */
    private List<SnakeSquare> snakeSquares;

    /**
     * Controller sınıfından yılanın bir yön verdiği anda yılanın hareket yönünü değiştirmesi için kullanılan değişkendir.
     */
    private SnakeController controller;

    /**
     * Yılanın score artışlarını tutan değişkendir.<br>
     * draw() döngüsünde sürekli olarak ekrana çizdirilir.
     */
    private int score;

    /**
     * currentDirection :   Yılanın bulunduğu anda hareket etmekte olduğu yönü tutan değişkendir.
     * currentLevel :       Yılanın bulunulan anda ki seviyesini tutan değişkendir.
     */
    private Direction currentDirection = Direction.RIGHT;
    private Level currentLevel;

    // yılanın karelerini tutan geçici nesne ve bu kareleri çizmesi için gereken sr nesnesi
    private ShapeRenderer sr;
    private SnakeSquare ss;

    // score'un ekranda görülebilmesi için oluşturulan score değişkenleri
    private BitmapFont font;
    private SpriteBatch batch;

    /**
     * Ground must be constructed first, because the start uses WIDTH_NUMBER_OF_SQUARE and writes
     * into squareMatrix. The snake starts as three squares on row 7, the middle of 15 rows, with
     * its head at WIDTH/2 facing RIGHT. The width must be at least 4 so x3 is not negative.
     */
    Snake(Level level, SnakeController.Type type){

        // kurulan nesnenin leveli parametre olarak gönderiliyor.
        currentLevel   = level;

        // yılanın hareketini sağlayan -> hareketi tetiklenen controller nesnesi
        controller = new SnakeController(currentDirection,type);
        // This replaces any previous input processor, so gestures go to this snake's controller.
        Gdx.input.setInputProcessor(new GestureDetector(controller));

        // skor ve skorun çizimi için gerekli nesneler
        score = 0;
        font  = new BitmapFont();
        font.getData().scale(1.5f);
        batch = new SpriteBatch();

        // yılanın çizimi için gerekli nesne
        sr = new ShapeRenderer();

        snakeSquares = new LinkedList<SnakeSquare>();

        int x1 = Ground.WIDTH_NUMBER_OF_SQUARE/2;
        int x2 = Ground.WIDTH_NUMBER_OF_SQUARE/2 - 1;
        int x3 = Ground.WIDTH_NUMBER_OF_SQUARE/2 - 2;

        ss = new SnakeSquare(x1,7);
        snakeSquares.add(ss);
        ss = new SnakeSquare(x2,7);
        snakeSquares.add(ss);
        ss = new SnakeSquare(x3,7);
        snakeSquares.add(ss);
        ss = null;


        // ground sınıfında yılanın en başta konumlandığı konumdaki karelerin tiplerinin belirlenmesi
        // NOT!!!! (önemli : buradaki kare tiplerinin belirlenmesi gerekmektedir yoksa gameover yanlış olur)
        Ground.squareMatrix[x1][7] = Ground.SquareType.SNAKE;
        Ground.squareMatrix[x2][7] = Ground.SquareType.SNAKE;
        Ground.squareMatrix[x3][7] = Ground.SquareType.SNAKE;

    }


    private void draw(){

        Iterator<SnakeSquare> it = snakeSquares.iterator();

        sr.setColor(Color.BLUE);
        sr.begin(ShapeRenderer.ShapeType.Filled);

        while(it.hasNext()){
            ss = it.next();
            sr.rect(Ground.BEGINNING_X + ss.x * Ground.SIZE_OF_SQUARE,Ground.BEGINNING_Y +  ss.y * Ground.SIZE_OF_SQUARE
                    , Ground.SIZE_OF_SQUARE,Ground.SIZE_OF_SQUARE);
        }
        sr.end();
        ss = null;

        // scoreu ekrana çiziyoruz
        batch.begin();
        // The score is drawn just right of the grid's right edge, one square above the top row.
        font.draw(batch, "" + this.score, Ground.BEGINNING_X + Ground.WIDTH_NUMBER_OF_SQUARE * Ground.SIZE_OF_SQUARE, Ground.BEGINNING_Y + (Ground.HEIGHT_NUMBER_OF_SQUARE + 1) * Ground.SIZE_OF_SQUARE, 0, 0, false);
        batch.end();
    }


    private void unitMovement(int x, int y){

        if (Ground.squareMatrix[x][y] != Ground.SquareType.FOOD) {

            // When not eating, the tail is dropped and its cell freed, which keeps the length.
            // Eating keeps the tail, so the snake grows by one.
            ss =  snakeSquares.remove(snakeSquares.size() - 1);
            Ground.squareMatrix[ss.x][ss.y] = Ground.SquareType.NORMAL;
            ss = null;

        }else {

            // A FOOD cell is matched to the normal or the unique food by position. The matching
            // flag is cleared so Ground can produce the next one.
            if (x == Ground.normalFood_X && y == Ground.normalFood_Y) {

                Ground.normalFoodExist = false;
                score(10);

            } else if (x == Ground.uniqueFood_X && y == Ground.uniqueFood_Y) {

                Ground.uniqueFoodExist = false;
                // Uses the unique food's value at the moment of eating, already decayed by Ground.
                score(Ground.uniqueFoodPoint);

            } else {
                System.out.println("YEMEDE HATA VAR!!!!!!");
            }
        }

        // The new head goes in at index 0, so index 0 always stays the head.
        snakeSquares.add(0,new SnakeSquare(x,y));
        Ground.squareMatrix[x][y] = Ground.SquareType.SNAKE;

    }

    private void move(){

        ss =  snakeSquares.get(0);
        int tmpX = ss.x;
        int tmpY = ss.y;
        ss = null;

        // Moving off the grid or into a SNAKE cell ends the game. The check runs before the tail
        // is freed, so moving into the current tail cell also counts as a collision.
        if(currentDirection == Direction.RIGHT && (tmpX + 1) < Ground.WIDTH_NUMBER_OF_SQUARE && Ground.squareMatrix[tmpX + 1][tmpY] != Ground.SquareType.SNAKE){
            unitMovement(tmpX+1, tmpY);

        }else if(currentDirection == Direction.LEFT && (tmpX - 1) >= 0 && Ground.squareMatrix[tmpX - 1][tmpY] != Ground.SquareType.SNAKE){
            unitMovement(tmpX - 1,tmpY);

        }else if(currentDirection == Direction.TOP && (tmpY + 1) < Ground.HEIGHT_NUMBER_OF_SQUARE && Ground.squareMatrix[tmpX][tmpY + 1] != Ground.SquareType.SNAKE){
            unitMovement(tmpX, tmpY + 1);

        }else if(currentDirection == Direction.BOTTOM && (tmpY - 1) >= 0 && Ground.squareMatrix[tmpX][tmpY - 1] != Ground.SquareType.SNAKE){
            unitMovement(tmpX, tmpY - 1);

        }else {
            snakeIsAlive = false;
            System.out.println("Snake DEAD!!!  " + snakeIsAlive);
        }

    }

    private void turn(){

        // A direction is taken only while the controller's input is disabled. Enabling it again
        // allows the next gesture, so at most one change is applied per move.
        if(controller.isInputEnabled() == false){

            currentDirection = controller.getNextDirection();

            controller.setInputEnabled(true);
        }

    }

    /**
     * Returns the level's number. For example, normal food at LEVEL_5 adds 10 * 5 = 50.
     */
    private int scoreMultiplier(){

        int tmpMultiplier;

        if(Level.LEVEL_1 == currentLevel)
            tmpMultiplier = 1;
        else if(Level.LEVEL_2 == currentLevel)
            tmpMultiplier = 2;
        else if(Level.LEVEL_3 == currentLevel)
            tmpMultiplier = 3;
        else if(Level.LEVEL_4 == currentLevel)
            tmpMultiplier = 4;
        else if(Level.LEVEL_5 == currentLevel)
            tmpMultiplier = 5;
        else if(Level.LEVEL_6 == currentLevel)
            tmpMultiplier = 6;
        else if(Level.LEVEL_7 == currentLevel)
            tmpMultiplier = 7;
        else if(Level.LEVEL_8 == currentLevel)
            tmpMultiplier = 8;
        else if(Level.LEVEL_9 == currentLevel)
            tmpMultiplier = 9;
        else {
            System.err.println("Score Multiplier da yanlış Level!!");
            tmpMultiplier = 0;
        }

        return tmpMultiplier;
    }

    private void score(int quantity){score += quantity * scoreMultiplier();}

    public void update(GameMain.State state){

        // turn runs before move so a pending direction applies to this step.
        if(snakeIsAlive  && state == GameMain.State.RESUME){
            turn();
            move();
        }

        // Drawn even when paused or dead.
        draw();
    }


    public void dispose(){

        sr.dispose();
        batch.dispose();
        font.dispose();
        System.err.println("SNAKE DISPOSED");

    }

    public Level getCurrentLevel(){return currentLevel;}

    public int getScore(){return score;}
}
