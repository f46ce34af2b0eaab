/*
 * Drives the launcher screen as a user does and checks what it holds and that its choices reach
 * MyApplication. It also checks that its entries open the image list dialog, the change log, the
 * slider style picker and the four lock services.
 */
package com.melvidex;

import static com.melvidex.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void theLauncherIsTheSettingsScreenWithEveryEntry() {
        // The app's launch intent must resolve to the settings screen itself.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage("com.melvidex");
        assertEquals(Preferences.class.getName(), launch.getComponent().getClassName());
        Preferences screen = launcher();
        for (String key : new String[] {"Start Unlocked", "Longpress", "slide_to_unlock",
                "drag_lock_controller", "Lock Notification Bar", "black_out_screen"}) {
            assertTrue(key, screen.findPreference(key) instanceof CheckBoxPreference);
        }
        ListPreference position = (ListPreference) screen.findPreference("Position");
        assertEquals(Arrays.asList("0", "1", "2", "3"), Arrays.asList(position.getEntryValues()));
        assertTrue(screen.findPreference("ImageList") instanceof ImageListPreference);
        for (String key : new String[] {"start_show_lock", "start_slide_to_unlock", "start_basic_lock", "start_lock"}) {
            assertNotNull(key, screen.findPreference(key));
        }

        // A setting ticked on the screen is what the services read.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        click(screen, "Longpress");
        assertTrue(app.getBoolean("Longpress", false));
        // Position was never set in this test, yet it reads "0", so loading the screen stored that
        // value.
        assertEquals("0", app.getString("Position", null));
    }

    @Test
    public void theImageListDialogChecksTheSavedRowAndSavesTheChosenOne() {
        set("ImageList", "3");
        click(launcher(), "ImageList");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter rows = dialog.getListView().getAdapter();
        assertEquals(11, rows.getCount());
        for (int i = 0; i < 11; i++) {
            CheckedTextView row = rows.getView(i, null, dialog.getListView()).findViewById(R.id.check);
            assertEquals("row " + i, i == 2, row.isChecked());
        }

        shadowOf(dialog).clickOnItem(5);
        assertEquals("6", ((MyApplication) RuntimeEnvironment.getApplication()).getString("ImageList", null));
        // Choosing a row closes the dialog without any button press.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachServiceEntryStartsItsService() {
        Preferences screen = launcher();
        String[][] entries = {{"start_show_lock", "ShowLockService"}, {"start_slide_to_unlock", "SlideToUnlockService"},
                {"start_basic_lock", "BasicLockService"}, {"start_lock", "LockService"}};
        for (String[] entry : entries) {
            click(screen, entry[0]);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals("com.melvidex." + entry[1], started.getComponent().getClassName());
            // Only SlideToUnlockService's intent carries show_lock_now set to true; the other
            // services get false or no extra.
            assertEquals(entry[1].equals("SlideToUnlockService"), started.getBooleanExtra("show_lock_now", false));
        }
        // Service entries start services only, never an activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theChangeLogOpensFromItsEntryAndItsButtonClosesIt() {
        Preferences screen = launcher();
        click(screen, "Change log");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangeLog.class.getName(), intent.getComponent().getClassName());

        ChangeLog changeLog = Robolectric.buildActivity(ChangeLog.class, intent).setup().get();
        changeLog.findViewById(R.id.close).performClick();
        assertTrue(changeLog.isFinishing());
    }

    @Test
    public void theSliderStylePickerTicksTheSavedStyleAndSavesATappedOne() {
        Preferences screen = launcher();
        click(screen, "Slider style");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectSliderStyle.class.getName(), intent.getComponent().getClassName());

        set("thumb_style", 3);
        SelectSliderStyle picker = Robolectric.buildActivity(SelectSliderStyle.class, intent).setup().get();
        // Style 3 ticks the maroon box and leaves the others clear.
        assertTrue(picker.maroonCheckBox.isChecked());
        assertFalse(picker.blueCheckBox.isChecked());
        assertTrue(shadowOf(picker).clickMenuItem(R.id.action_settings));

        picker.redSlider.performClick();
        // Tapping the red slider stores style 5 and closes the picker; the next picker shows red
        // ticked, and the black box stores 1.
        assertEquals(5, picker.app.getInt("thumb_style", 0));
        assertTrue(picker.isFinishing());

        picker = Robolectric.buildActivity(SelectSliderStyle.class, intent).setup().get();
        assertTrue(picker.redCheckBox.isChecked());
        picker.blackCheckBox.performClick();
        assertEquals(1, picker.app.getInt("thumb_style", 0));
        assertTrue(picker.isFinishing());
    }
}
