/*
 * Finds the app's launcher activity through the package manager, starts it and prints its title
 * and each list entry's key and title. It then draws the window's decor view to a PNG file. The
 * fixed screen qualifiers set the screenshot's size.
 */
package com.melvidex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ListAdapter;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): opens the launcher activity as Android finds it, prints each
 * entry's title and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through its creation and resume steps, so the decor view has
        // a size before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Launcher: " + launcher.getName() + " \"" + activity.getTitle() + "\"");
        // Requires the launcher to be a PreferenceActivity.
        ListAdapter entries = ((PreferenceActivity) activity).getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            Preference entry = (Preference) entries.getItem(i);
            // Keyless entries get a plain two-space indent and keyed ones show the key in
            // brackets, e.g. "  [sync] Sync".
            System.out.println((entry.getKey() == null ? "  " : "  [" + entry.getKey() + "] ") + entry.getTitle());
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist. PNG is
        // lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
