package com.mirotro.game;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirotro.game.SubMain.SettingsActivity;
import com.mirotro.score_database.Score;
import com.mirotro.score_database.ScoreDatabase;
import com.mirotro.storage.AppDatabase;
import com.mirotro.storage.User;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.LinkedList;
import java.util.List;

/**
 * Oyunun açılışında karşılaşılan main menüye karşılık gelen Activity nesnesidir.<br>
 *     Burada kullanılan Butonlar çeşitli işlemler yapmaktadır.
 */
public class MainActivity extends Activity {

    // Reklamların gösterilmesi için gerekli nesne
    private AdView mAdView;

    // Uygulamanın reklam servisindeki APP_ID'si.
    private final String APP_ID = "ca-app-pub-0000000000000000~0000000000";


    // Ayarların tutulduğu kullanıcı nesnesidir.
    public static User user;

    // Skor veritabanının içeriğini tutan değişkendir.
    public static List<Score> scoreList = new LinkedList<>();

    // Veritabanında tutulan farklı değerlere karşılık gelen değişkenler.
    public static int controlType;
    public static int level;
    public static boolean databaseMustBeUpdated;

    // Veritabanı isimlerini tutan değişkenler.
    public static final String DATABASE_SETTINGS = "settings_database";
    public static final String DATABASE_SCORES   = "scores_database";

    // Ayarların tutulduğu kullanıcı kaydının id'si.
    public static final int USER_ID = 1994;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Activity nesnesi ilk açılma işlemleri
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialized before initializeBanner loads the first ad.
        MobileAds.initialize(this,APP_ID);


        initializeDatabase();

        initializeScoreDatabase();

        initializeBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    // Activity nesnesinin Butonlarının gerçekleyeceği işlemler...

    /**
     * play butonu. AndroidLauncher ekranına geçer.
     * @param view tetiklenen nesne.
     */
    public void play(View view){

        Intent intent = new Intent(this,AndroidLauncher.class);
        startActivity(intent);
    }

    /**
     * SettingsActivity ekranına geçer.
     * @param view Tetiklenen nesne
     */
    public void settings(View view){

        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    public void scores(View view){

        Intent intent = new Intent(this, ScoresActivity.class);
        startActivity(intent);
    }

    /**
     * Uygulamadan çıkış için çağrılan metottur.
     * @param view Tetiklenen nesne
     */
    public void exitFromApp(View view){

        // Activity nesnesi finish() edilmeden önce ayarların veritabanına yazılması başlatılır.
        updateDatabase(getApplicationContext());

        // updateDatabase receives the application context, so its background write does not depend
        // on this Activity after finish().
        finish();
    }

    /**
     * Ayar veritabanının ilk yüklenmesi için kullanıldığı yer.
     */
    private void initializeDatabase(){

        // Room refuses queries on the main thread by default, so this runs on a separate thread.
        // user, level and controlType are set only when the thread finishes, so screens opened
        // earlier see null and 0.
        new Thread(()->{

            // Veritabanı yoksa default ayarlar ile oluşturulur
            if (!getApplicationContext().getDatabasePath(DATABASE_SETTINGS).exists()) {

                // Kullanıcı ayarları mevcut değil ise oyun ekranı için gerekli default ayarlar yapılır ve Room
                // ile veritabanına eklenir.
                user = new User();
                // Default settings for the first run are stored under the fixed USER_ID.
                user.setLevel(5);
                user.setUid(USER_ID);
                user.setControlType(1);

                final AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, DATABASE_SETTINGS).build();
                db.userDao().insertAll(user);
                db.close();


            } else {
                // Kullanıcı ayarları mevcut ise veritabanından okunur.

                final AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, DATABASE_SETTINGS).build();
                user = db.userDao().getForId(USER_ID);
                System.out.println(user);
                db.close();
            }

            // Static copies read by other screens. updateDatabase writes them back into user.
            level = user.getLevel();
            controlType = user.getControlType();

        }).start();

    }

    /**
     * Skor veritabanının ilk yüklenmesi için kullanıldığı yer.
     */
    private void initializeScoreDatabase(){

        // On first run ten rows are created; on later runs every stored row is loaded into
        // scoreList.
        new Thread(()->{

            // Veritabanının mevcut olup olmaması durumunda eğer mevcut değil ise yeniden oluşturulup 10 tane Skor ile başlatılır
            if (getApplicationContext().getDatabasePath(DATABASE_SCORES).exists()) {

                final ScoreDatabase scoreDatabase = Room.databaseBuilder(getApplicationContext(), ScoreDatabase.class, DATABASE_SCORES).build();
                // This replaces the shared list instance instead of filling the existing one.
                scoreList = scoreDatabase.scoreDao().getAll();
                scoreDatabase.close();

            } else {

                final ScoreDatabase scoreDatabase = Room.databaseBuilder(getApplicationContext(), ScoreDatabase.class, DATABASE_SCORES).build();

                int tmpCount = 0;

                while(tmpCount < 10){

                    // Pre-increment numbers the entries 1 through 10. Each entry is added both to
                    // the in-memory list and to the database.
                    Score tmpScore = new Score(++tmpCount,0);
                    scoreList.add(tmpScore);
                    scoreDatabase.scoreDao().insertAll(tmpScore);
                }

                scoreDatabase.close();
            }

        }).start();

    }

    /**
     * Veritabanındaki ayarlar anlık tutulan değerler ile güncellenir.
     * @param context veritabanına erişim için kullanılan Context.
     */
    public static void updateDatabase(Context context){

        // Writes only after a setting changed. The flag is cleared at once on the calling thread,
        // before the background write completes.
        if(databaseMustBeUpdated == true){

            new Thread(()->{

                // The write is skipped when the settings database file does not exist. user must
                // already have been loaded by initializeDatabase.
                if (context.getDatabasePath(DATABASE_SETTINGS).exists()) {

                    final AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, DATABASE_SETTINGS).build();

                    user.setControlType(controlType);
                    user.setLevel(level);

                    db.userDao().update(user);

                    db.close();
                }

            }).start();

            databaseMustBeUpdated = false;
        }

    }

    /**
     * Reklam nesnesini bulup reklamı Activity'e yüklemek için gerekli metottur.
     */
    private void initializeBanner(){

        AdRequest.Builder builder = new AdRequest.Builder();
        mAdView = findViewById(R.id.activitiy_main_lands_adView);
        mAdView.loadAd(builder.build());
    }
}
