package com.mirotro.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Random;

/**
 * Kareleri ekrana Çizen ve aynı zamanda yiyecekleri de üreterek kendi içinde de saklayan sınıf
 */
public class Ground {

    /**
     * SIZE_OF_SQUARE :   Karelerin bir kenarına karşılık gelen değişkendir.<br>
     *                    Ekranın yüksekliğine göre belirlenir.
     */
    public static float SIZE_OF_SQUARE;

    /**
     * WIDTH_NUMBER_OF_SQUARE :   Genişlik üzerinde toplamda kaç kare sığdığını gösteren değişken.<br>
     *                            Ekranın genişliğine ve yüksekliğine göre belirlenir.
     */
    public static int WIDTH_NUMBER_OF_SQUARE;

    /**
     * HEIGHT_NUMBER_OF_SQUARE: Yükseklik üzerindeki kare sayısını gösteren sabit.
     */
    public static final int HEIGHT_NUMBER_OF_SQUARE = 15;

    /**
     * BEGINNING_X : oyuna başlarken yerleşeceği en soldaki karenin yerini belirleyen değişken
     */
    public static float BEGINNING_X;

    /**
     * BEGINNING_Y : oyuna başlarken yerleşeceği en alttaki karenin yerini belirleyen değişken
     */
    public static float BEGINNING_Y;

    /**
     * normalFoodExist :  ekranda yiyecek var mı yok mu flag değişkeni
     */
    public static boolean normalFoodExist;

    /**
     * normalFood_X :   üretilen yiyeceğin X koordinatını tutan değişken
     */
    public static int normalFood_X;

    /**
     * normalFood_Y :   üretilen yiyeceğin Y koordinatını tutan değişken
     */
    public static int normalFood_Y;

    /**
     * textureNormalFood : Yiyeceğin texture'ü.
     */
    private Texture textureNormalFood;

    /**
     * uniqueFoodExist :   ekranda özel yiyecek var mı yok mu flag değişkeni
     */
    public static boolean uniqueFoodExist;

    /**
     * uniqueFood_X :   üretilen özel yiyeceğin X koordinatını tutan değişken
     */
    public static int uniqueFood_X;

    /**
     * uniqueFood_Y :   üretilen özel yiyeceğin Y koordinatını tutan değişken
     */
    public static int uniqueFood_Y;

    /**
     * uniqueFoodPoint :   üretilen özel yiyeceğin puanını tutan değişken
     */
    public static int uniqueFoodPoint;

    /**
     * rawPoint: Özel yiyeceğin hesaplamalar için baz aldığı puan değeri.
     */
    private int rawPoint;

    /**
     * textureUniqueFood : Örümcek, kurbağa, fare, kuş ve tavşan texture'leri.
     * currentUniqueFoodType : Mevcut özel yiyeceğin tipini gösterir.
     * currentUniqueFoodTexture : ekranda şu an çizilmesi gereken texture
     */
    private Texture [] textureUniqueFood;

    private Texture currentUniqueFoodTexture;

    private UniqueFoodType currentUniqueFoodType;

    /**
     * squareMatrix : ekranın tüm karelerinin değerini tutmaktadır.
     */
    public static SquareType[][] squareMatrix;

    // Karelerin renklerini belirleyen renk değişkenleri
    private Color green1, green2;

    // Karelerin çizilmesi için gerekli değişkenler.
    private ShapeRenderer sr;
    private SpriteBatch batch;

    // Özel yiyeceklerin ne zaman ekrana gelecekleri, ekranda ne zaman kalacakları ve yokolacaklarını tutan sayaç değişkeni
    private int uniqueFoodCounter;

    /**
     * SquareType: Karelerin tiplerini tutan enum nesnesi.
     */
    public enum SquareType {FOOD,SNAKE,NORMAL}

    /**
     * UniqueFoodType: Özel yiyeceğin nesnesinin tipini tutan nesne.
     */
    private enum UniqueFoodType {SPIDER,FROG,RAT,BIRD,RABBIT}


    /**
     * initialize() must run first, because the matrix size depends on WIDTH_NUMBER_OF_SQUARE.
     * Every cell starts as NORMAL, and Snake's constructor later marks its starting cells.
     */
    Ground(){

        // ekranı kare karelere ayıran parçanın genişlik ve yüksekliğini
        // atadığımız metot ayrı bir metot olarak yazıldı.
        initialize();

        // textureleri başlatıyoruz
        textureNormalFood = new Texture("food/food_normal.png");

        textureUniqueFood = new Texture[7];
        textureUniqueFood[0] = new Texture("food/food_spider.png");
        textureUniqueFood[1] = new Texture("food/food_frog.png");
        textureUniqueFood[2] = new Texture("food/food_rat.png");
        textureUniqueFood[3] = new Texture("food/food_bird.png");
        textureUniqueFood[4] = new Texture("food/food_rabbit.png");

        // yiyecek için gerekli değişkenleri başlatıyoruz
        normalFoodExist  = false;
        uniqueFoodExist  = false;

        // -1 means no position. These values are only read while the matching flag is true.
        normalFood_X     = -1;
        normalFood_Y     = -1;
        uniqueFood_X     = -1;
        uniqueFood_Y     = -1;
        uniqueFoodPoint  = -1;
        rawPoint         = -1;

        uniqueFoodCounter = 0;

        // karelerin çizilmesini sağlayacak değişkeni başlatıyoruz ve karelerin renklerini belirliyoruz
        sr = new ShapeRenderer();

        batch = new SpriteBatch();

        green1 = new Color();
        green1.set(0f, 0.8f, 0f, 0f);

        green2  = new Color();
        green2.set(0f, 0.7f, 0f, 0f);

        // matrisi oluşturup içini dolduruyoruz
        squareMatrix = new SquareType[WIDTH_NUMBER_OF_SQUARE][HEIGHT_NUMBER_OF_SQUARE];

        for(int i = 0; i < WIDTH_NUMBER_OF_SQUARE; i++)
            for(int j = 0; j < HEIGHT_NUMBER_OF_SQUARE; j++)
                squareMatrix[i][j] = SquareType.NORMAL;
    }

    /**
     * Constructor da çağrılan initialize metodu<br>
     *     SIZE_OF_SQUARE, WIDTH_NUMBER_OF_SQUARE, BEGINNING_X, BEGINNING_Y gibi değişkenleri atıyor.<br>
     *     Böylece kare karelere ayrılmış ekranı başlatmış oluyoruz.
     */
    private void initialize(){

        // tam sayı bölmesi
        SIZE_OF_SQUARE               = Gdx.graphics.getHeight()/(HEIGHT_NUMBER_OF_SQUARE + 2);

        // Two squares of margin are kept on each axis. On a 1920x1080 screen, SIZE_OF_SQUARE =
        // 1080/17 = 63 after integer division, and the width count is (int)(1920/63) - 2 = 30 - 2
        // = 28.
        WIDTH_NUMBER_OF_SQUARE       =  (int)((float)Gdx.graphics.getWidth()/SIZE_OF_SQUARE) -  2;

        // This centres the grid horizontally. With the numbers above, (1920 - 28*63)/2 = 78.
        BEGINNING_X                  = (Gdx.graphics.getWidth() - (WIDTH_NUMBER_OF_SQUARE * SIZE_OF_SQUARE))/2;

        // This centres the grid vertically: (1080 - 63*15)/2 = 67.5. Snake draws the score inside
        // the top margin.
        BEGINNING_Y                  = (Gdx.graphics.getHeight() - (SIZE_OF_SQUARE * HEIGHT_NUMBER_OF_SQUARE))/2;
    }

    /**
     * Her döngüde Çizilmesi gereken kareler ve yiyeceklerin çizilmesini sağlar.
     */
    private void draw(){

        // kareleri çiziyoruz
        sr.begin(ShapeRenderer.ShapeType.Filled);
        for(int i = 0; i < WIDTH_NUMBER_OF_SQUARE; i++){
            for(int j = 0; j < HEIGHT_NUMBER_OF_SQUARE; j++){

                // (i + j) % 2 alternates the two greens in a checkerboard.
                if((i + j)%2 == 0)
                     sr.setColor(green1);
                else sr.setColor(green2);

                sr.rect(BEGINNING_X + i * SIZE_OF_SQUARE,BEGINNING_Y + j * SIZE_OF_SQUARE
                        , SIZE_OF_SQUARE, SIZE_OF_SQUARE);
            }
        }
        // The shape renderer must end before the sprite batch begins. Food drawn afterwards sits
        // on top of the squares.
        sr.end();

        // yiyecekleri çiziyoruz
        batch.begin();

        if(normalFoodExist)
              batch.draw(textureNormalFood, BEGINNING_X + normalFood_X * SIZE_OF_SQUARE, BEGINNING_Y + normalFood_Y * SIZE_OF_SQUARE
                        , SIZE_OF_SQUARE ,SIZE_OF_SQUARE);
        // The unique food is drawn at twice the square size and shifted back by half a square, so
        // it stays centred on its cell. A cell starting at X is covered from X - S/2 to X + 3S/2.
        if(uniqueFoodExist)
            batch.draw(currentUniqueFoodTexture, BEGINNING_X + uniqueFood_X * SIZE_OF_SQUARE - SIZE_OF_SQUARE / 2, BEGINNING_Y + uniqueFood_Y * SIZE_OF_SQUARE - SIZE_OF_SQUARE / 2
                        , SIZE_OF_SQUARE * 2 , SIZE_OF_SQUARE * 2);

        batch.end();
    }

    /**
     * Rastgele bir konuma yiyecek üretir.<br>
     * Eğer üretilecek yer uygun değil ise (üzerinde yılan olan bir kare ise) başka bir konuma yiyecek üretmeye çalışır.
     */
    private void generateNormalFood(){

        // Called every update, but it only places food when none exists. Snake clears the flag
        // when the head lands on it.
        if(!normalFoodExist){

            Random random = new Random();

            int x = random.nextInt(WIDTH_NUMBER_OF_SQUARE);
            int y = random.nextInt(HEIGHT_NUMBER_OF_SQUARE);

            // Only NORMAL cells are accepted, so food never lands on the snake or on the other
            // food. The loop needs at least one NORMAL cell to finish.
            while(squareMatrix[x][y] != SquareType.NORMAL) {
                x = random.nextInt(WIDTH_NUMBER_OF_SQUARE);
                y = random.nextInt(HEIGHT_NUMBER_OF_SQUARE);
            }

            // Marked FOOD so Snake.unitMovement grows the snake instead of dropping its tail.
            squareMatrix[x][y] = SquareType.FOOD;

            normalFood_X = x;
            normalFood_Y = y;

            normalFoodExist = true;
        }
    }

    /**
     * Özel gıda için bir seçim yapar. Ve yeri rastgele şekilde belirlenerek ekrana çizdirilmesini sağlar
     */
    private void chooseUniqueFood(){

        int tmpPoint = 0;

        // While unique food is still on screen, its position and type are kept.
        if(!uniqueFoodExist){

            Random random = new Random();

            // yiyeceğin ekrandaki rastgele yerini belirleniyor
            uniqueFood_X = random.nextInt(WIDTH_NUMBER_OF_SQUARE);
            uniqueFood_Y = random.nextInt(HEIGHT_NUMBER_OF_SQUARE);

            while(squareMatrix[uniqueFood_X][uniqueFood_Y] != SquareType.NORMAL) {
                uniqueFood_X = random.nextInt(WIDTH_NUMBER_OF_SQUARE);
                uniqueFood_Y = random.nextInt(HEIGHT_NUMBER_OF_SQUARE);
            }

            // hangi tip yiyeceğin seçileceği belli olasılıklar dahilinde random bir tam sayı ile belirleniyor
            int tmpChoose = random.nextInt(425);

            // nextInt(425) gives 0 to 424, and the bounds 150, 270, 350, 400 and 425 split that
            // range into the commented shares. Each type also gets its base point here.
            if(tmpChoose < 150){ // örümcek için 150/425 olasılık

                currentUniqueFoodType = UniqueFoodType.SPIDER;
                tmpPoint = 25;

            } else if(tmpChoose < 270){ // kurbağa için 120/425 olasılık

                currentUniqueFoodType = UniqueFoodType.FROG;
                tmpPoint = 50;

            } else if(tmpChoose < 350){ // Fare için 80 / 425 olasılık

                currentUniqueFoodType = UniqueFoodType.RAT;
                tmpPoint = 80;


            } else if(tmpChoose < 400){ // Kuş için 50 / 425 olasılık

                currentUniqueFoodType = UniqueFoodType.BIRD;
                tmpPoint = 120;

            } else if(tmpChoose < 425){ // Yabani Tavşan için 25 / 425 olasılık

                currentUniqueFoodType = UniqueFoodType.RABBIT;
                tmpPoint = 150;

            } else{

                System.err.println("Unique food 'da HATA VAR!!!");
                System.err.println(tmpChoose);
                tmpPoint = 0;
            }

            squareMatrix[uniqueFood_X][uniqueFood_Y] = SquareType.FOOD;

            uniqueFoodExist = true;

            uniqueFoodPoint = tmpPoint;

        }

        uniqueFoodPoint = tmpPoint;

        // currentUniqueFoodType must already be set here, because the texture is chosen from it
        // even when no new food was picked.
        chooseUniqueFoodTexture();
    }

    /**
     * Özel Yiyeceğin şu anda ekrana çizilmesi gereken textureyi belirler.
     */
    private void chooseUniqueFoodTexture(){

        switch (currentUniqueFoodType){

            case SPIDER:    currentUniqueFoodTexture = textureUniqueFood[0]; break;
            case FROG:      currentUniqueFoodTexture = textureUniqueFood[1]; break;
            case RAT:       currentUniqueFoodTexture = textureUniqueFood[2]; break;
            case BIRD:      currentUniqueFoodTexture = textureUniqueFood[3]; break;
            case RABBIT:    currentUniqueFoodTexture = textureUniqueFood[4]; break;
            default : System.err.println("UNIQUE FOOD HATA!!!!!!!!!!!!!!!1");

        }

    }

    /**
     * özel yiyeceğin yokolmasını sağlayan metottur.<br>
     * Direk olarak ekrandan silme işi yapmaz; kareyi boşaltır ve flag'i kapatır.
     */
    private void removeUniqueFood(){

        // Only clears the cell while the food is still uneaten. When Snake eats it, the flag is
        // already false and the cell now holds SNAKE, so it must not be reset to NORMAL.
        if(uniqueFoodExist){

            squareMatrix[uniqueFood_X][uniqueFood_Y] = SquareType.NORMAL;

            uniqueFoodExist = false;
        }
    }

    /**
     * Özel yiyeceğin her ekran çiziminde belirli oranlarda sayacı dolduran ve tetikleme yapan metottur
     */
    private void generateUniqueFood(){

        // The counter runs a cycle of 150 updates. Nothing happens for counts 1 to 49, the food
        // appears at 50, its value decays through 149, and at 150 it is removed and the counter
        // restarts.
        uniqueFoodCounter++;

        if(uniqueFoodCounter == 50){
            // yiyeceğin ekranda gösterileceği ekran durumları
            chooseUniqueFood();

            // rawPoint keeps the starting value so the decay is computed from it, not from an
            // already decayed value. For example, a bird starts at 120, is worth 120 * 50/100 = 60
            // at count 100, and (int)1.2 = 1 at count 149.
            rawPoint = uniqueFoodPoint;

        }else if(uniqueFoodCounter == 150){
            // yiyeceğin ekrandan gitmesi gereken ekran durumları
            removeUniqueFood();
            // Reset so later reads see 0 while no unique food is shown, and the counter starts the
            // next cycle.
            uniqueFoodPoint = 0;
            rawPoint = 0;
            uniqueFoodCounter = 0;

        }else if(uniqueFoodCounter > 50 && uniqueFoodCounter < 150){
            // uniqueFoodPoint değeri yiyeceğin ekranda kalma süresine göre azalır

            uniqueFoodPoint = (int)(rawPoint * ((150 - uniqueFoodCounter) / 100.));

        }

    }

    /**
     * Her ekran döngüsü esnasında methodlarının tetiklendiği metottur.
     * @param state : Oyunun duraklatılıp duraklatılmadığını kontrol eden flag değişkeni
     */
    public void update(GameMain.State state){

        // Food is produced only while the snake lives and the game is resumed, so the unique food
        // counter freezes during pauses.
        if(Snake.snakeIsAlive && state == GameMain.State.RESUME){

            // normal yiyecek üretimi
            generateNormalFood();

            // özel yiyecek üretimi
            generateUniqueFood();
        }

        // Drawing always runs, so the board stays visible while paused or after death.
        draw();
    }

    /**
     * Sınıfın disposable nesnelerini serbest bırakmak için çağrılan metottur.
     */
    public void dispose(){

        sr.dispose();
        batch.dispose();

        textureNormalFood.dispose();

        // Releases the five textures loaded in the constructor.
        for(int i = 0; i < 5; i++)
            textureUniqueFood[i].dispose();

    }
}
