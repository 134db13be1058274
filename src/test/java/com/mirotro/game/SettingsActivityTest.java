/*
 * Follows a settings change from the settings screen to storage, to the next game and to the next
 * start of the app.
 */
package com.mirotro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mirotro.game.SubMain.SettingsActivity;
import com.mirotro.storage.User;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void chosenLevelAndControlAreSavedAndUsedByTheNextRound() throws Exception {
        MainActivity main = Screens.startMain().get();
        ActivityController<SettingsActivity> controller = Screens.open(main, "Settings", SettingsActivity.class);
        SettingsActivity settings = controller.get();
        TextView level = settings.findViewById(R.id.activity_settings_textView_level);
        // A first start gives level 5 and swipe control.
        assertEquals("Level 5", level.getText().toString());
        assertTrue(((RadioButton) settings.findViewById(R.id.activity_settings_radio_swipe)).isChecked());

        ((SeekBar) settings.findViewById(R.id.activity_settings_seekBar_level)).setProgress(8);
        // Bar position 8, set just above, is level 9, and the touch button makes control type 2.
        settings.findViewById(R.id.activity_settings_radio_touch).performClick();
        // Tearing the screen down runs its onPause, which saves the new choices; the save is
        // polled below.
        controller.pause().stop().destroy();

        assertEquals("Level 9", level.getText().toString());
        Screens.waitFor(() -> {
            User user = Screens.storedUser();
            return user.getLevel() == 9 && user.getControlType() == 2;
        });
        // The new game picks up both choices when it is created; its private fields are read by
        // reflection.
        GameMain game = (GameMain) Screens.open(main, "Play", AndroidLauncher.class).get().getApplicationListener();
        assertEquals(Snake.Level.LEVEL_9, field(game, "gameMainLevel"));
        assertEquals(SnakeController.Type.TOUCH, field(game, "controlType"));

        // A fresh start clears MainActivity's statics, so 9 and 2 must come back from the
        // database.
        Screens.startMain();
        assertEquals(9, MainActivity.level);
        assertEquals(2, MainActivity.controlType);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
