/*
 * Shows the level and control type held in MainActivity's static fields and writes each user
 * change straight back to them. Every change also sets MainActivity.databaseMustBeUpdated, and
 * onPause hands the application context to MainActivity.updateDatabase, so saving happens there
 * rather than here.
 */
package com.mirotro.game.SubMain;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mirotro.game.MainActivity;
import com.mirotro.game.R;

/**
 * The settings screen: the level (1 to 9) and the control type (1 swipe, 2 touch).
 * A choice is written to MainActivity's fields and saved when the screen is left.
 */
public class SettingsActivity extends Activity {

    /**
     * Kept as a field because the seek bar listener rewrites the label after onCreate returns.
     */
    private TextView levelText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        levelText = findViewById(R.id.activity_settings_textView_level);
        SeekBar levelBar = findViewById(R.id.activity_settings_seekBar_level);
        RadioGroup controlGroup = findViewById(R.id.activity_settings_radioGroup_control);

        // The bar's positions 0 to 8 are the levels 1 to 9.
        levelBar.setProgress(MainActivity.level - 1);
        levelText.setText(getString(R.string.level, MainActivity.level));
        // Any controlType other than 2 shows swipe as checked.
        controlGroup.check(MainActivity.controlType == 2 ? R.id.activity_settings_radio_touch : R.id.activity_settings_radio_swipe);

        // The listeners are attached only after the initial values are set, so that setup does not
        // mark the values for saving.
        levelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 4 gives level 5.
                MainActivity.level = progress + 1;
                // fromUser is not checked, so any change of progress marks the values for saving.
                MainActivity.databaseMustBeUpdated = true;
                levelText.setText(getString(R.string.level, MainActivity.level));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        controlGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the touch button stores 1.
            MainActivity.controlType = checkedId == R.id.activity_settings_radio_touch ? 2 : 1;
            MainActivity.databaseMustBeUpdated = true;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen saves a changed choice.
        MainActivity.updateDatabase(getApplicationContext());
    }
}
