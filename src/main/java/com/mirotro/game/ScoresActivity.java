/*
 * Shows ten scores on screen, one text view each, taken in list order from MainActivity.scoreList,
 * which MainActivity fills on a background thread from the score database or with ten zero scores.
 */
package com.mirotro.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * ScoresActivity skorlara bakmak için oluşturulmuş ekrandır.
 */
public class ScoresActivity extends Activity {

    /**
     * Holds the views in the order of their layout ids, so slot i shows list entry i.
     */
    TextView [] tv = new TextView[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scores);

        tv[0] = findViewById(R.id.activity_scores_textView_1);
        tv[1] = findViewById(R.id.activity_scores_textView_2);
        tv[2] = findViewById(R.id.activity_scores_textView_3);
        tv[3] = findViewById(R.id.activity_scores_textView_4);
        tv[4] = findViewById(R.id.activity_scores_textView_5);
        tv[5] = findViewById(R.id.activity_scores_textView_6);
        tv[6] = findViewById(R.id.activity_scores_textView_7);
        tv[7] = findViewById(R.id.activity_scores_textView_8);
        tv[8] = findViewById(R.id.activity_scores_textView_9);
        tv[9] = findViewById(R.id.activity_scores_textView_10);


        // The list must hold at least ten entries by now; get(i) on a shorter list throws
        // IndexOutOfBoundsException.
        for(int i = 0; i < 10; i++)
            tv[i].setText(Integer.toString(MainActivity.scoreList.get(i).getScore()));

    }
}
