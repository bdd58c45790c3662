/*
 * A Robolectric test that finds the launcher activity through the package manager instead of
 * naming it. It drives that activity through setup and drains the main looper. It then walks the
 * visible view tree to stdout and renders the decor view into a PNG before counting which of five
 * button ids are shown.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (README): launches the launcher activity as the launcher does, prints the screen's
 * views with their text, writes target/app-start.png, and checks the home screen shows its five buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsOnTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, so the test follows whichever activity is declared
        // as the launcher; the intent's component gives its class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Running pending main-looper tasks before measuring lets the view tree finish layout, so
        // width and height are real.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist for FileOutputStream to open it.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        int shown = 0;
        for (int id : new int[]{R.id.btnstart, R.id.btncreation, R.id.img_share_app, R.id.img_rate_app, R.id.btn_more}) {
            // isShown also requires every ancestor to be visible, so a button inside a hidden
            // container does not count; an id not found would throw NullPointerException.
            if (activity.findViewById(id).isShown()) shown++;
        }
        assertEquals(5, shown);
        // Confirms that compress actually wrote bytes to the file.
        assertTrue(png.length() > 0);
    }

    private static void print(View view, String indent) {
        // Skips invisible and gone views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids above 0xFFFFFF are looked up by entry name; View.NO_ID (-1) and small generated
        // ids print none.
        String id = view.getId() > 0xFFFFFF ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // TextViews print their text; other views print their content description, if one is set.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
