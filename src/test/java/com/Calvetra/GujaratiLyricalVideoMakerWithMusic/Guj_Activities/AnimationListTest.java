/*
 * Robolectric tests of the lyric animation screen. setUp writes eight solid-colour photos whose
 * red channel encodes their index. It also writes a lyrics file of the eight ROWS and copies a
 * song out of assets, registering it with the fake media player. Each test picks a theme through
 * the "Pref"/"anim" preference before launching, then drives clicks and moves the main looper's
 * clock with idle. Shared statics in ColorPalette and Guj_AnimationList_Activity outlive one
 * activity, so setUp resets them, and some tests clear them mid-way to act like a new process
 * reading saved preferences.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.BoxTextView;
import unnamed.CaptionView;
import unnamed.ColorPalette;
import unnamed.OutlineTextView;
import unnamed.OverlayView;
import unnamed.ShadowTextView;

/** Preview the lyric animation and choose its theme, corner, colours, font, stickers. */
@RunWith(RobolectricTestRunner.class)
public class AnimationListTest {
    /**
     * One row per photo; the tests compare the shown text with these by step index.
     */
    static final String[] ROWS = {"one sun", "two moons", "three stars", "four winds", "five rains", "six seas", "seven hills", "eight roads"};
    private Context app;

    /** What the earlier screens leave: 8 photos, the song's lyric rows, the chosen song. */
    @Before
    public void setUp() throws Exception {
        // External storage must read as mounted before paths under it are built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        // The folder names come from string resources, so these files land where the screen reads
        // them.
        File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
        File images = new File(dir, app.getString(R.string.temp_images));
        File lyrics = new File(dir, app.getString(R.string.lyrics));
        images.mkdirs();
        lyrics.mkdirs();
        // Photo i is filled with red 30*i, so red alone identifies it: photo 4 has red 120. JPEG
        // loss is why the later checks allow a tolerance of 12.
        for (int i = 0; i < 8; i++) {
            Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(30 * i, 200, 0));
            try (FileOutputStream out = new FileOutputStream(new File(images, i + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        // The rows are separated by newlines, with a trailing newline.
        Files.write(new File(lyrics, app.getString(R.string.lyrics_file)).toPath(), (String.join("\n", ROWS) + "\n").getBytes());
        // The song is copied to a real file so that ffprobe can read its length and the player can
        // be given a path.
        File song = new File(Environment.getExternalStorageDirectory(), "guj_song1.mp3");
        try (InputStream in = app.getAssets().open("Guj_song/guj_song1.mp3")) {
            Files.copy(in, song.toPath());
        }
        // The screen plays whatever path ColorPalette.songPath holds.
        ColorPalette.songPath = song.getPath();
        // Registering media info lets the fake player prepare this path and stop at the given
        // duration in ms; 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(songMs(song), 0));
        // a fresh process: the screen's shared lists start empty
        ColorPalette.textColors = new ArrayList<>();
        ColorPalette.fontNames = new ArrayList<>();
        ColorPalette.bgColors = new ArrayList<>();
        // Resets the static corner mode to 5 before each test, since statics survive between
        // tests.
        Guj_AnimationList_Activity.alignMode = 5;
    }

    /** The song's real length, read by ffprobe, so the player stops where the file ends. */
    static int songMs(File song) throws Exception {
        // Requires ffprobe on the PATH. With these options it prints only the duration in seconds,
        // for example 12.5, which becomes 12500 ms.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", song.getPath()).start();
        return (int) (Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()) * 1000);
    }

    private Guj_AnimationList_Activity open(int theme) {
        // commit writes before the activity is built, so its start-up reads the chosen theme.
        app.getSharedPreferences("Pref", 0).edit().putInt("anim", theme).commit();
        return launch();
    }

    private static Guj_AnimationList_Activity launch() {
        // setup takes the activity through create, start and resume and makes it visible.
        Guj_AnimationList_Activity a = Robolectric.buildActivity(Guj_AnimationList_Activity.class).setup().get();
        // A short idle lets tasks posted during start-up run before the test acts.
        idle(100);
        return a;
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward and runs every task due in that span; the screen's
        // timers and animations advance only through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The lyric text now shown, line views joined. */
    static String shown(Guj_AnimationList_Activity a) {
        StringBuilder s = new StringBuilder();
        // Every child is cast to TextView, so the container must hold only text views.
        for (int i = 0; i < a.lyricContainer.getChildCount(); i++) {
            s.append(((TextView) a.lyricContainer.getChildAt(i)).getText());
        }
        return s.toString();
    }

    /** Centre colour of the photo in front. */
    static int frontPixel(Guj_AnimationList_Activity a) {
        // The front photo is the one that is visible; when both are visible, it is the later child
        // of their shared parent, since later children draw on top.
        ViewGroup stage = (ViewGroup) a.previewImageC.getParent();
        ImageView front = a.previewImageA.getVisibility() != View.VISIBLE ? a.previewImageC : a.previewImageC.getVisibility() != View.VISIBLE ? a.previewImageA
                : stage.indexOfChild(a.previewImageA) > stage.indexOfChild(a.previewImageC) ? a.previewImageA : a.previewImageC;
        // The front view must hold a BitmapDrawable, or this cast throws.
        Bitmap b = ((BitmapDrawable) front.getDrawable()).getBitmap();
        // Samples the centre pixel, which lies inside the single colour that each test photo is
        // filled with.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static View item(RecyclerView rv, int position) {
        // Creates and binds a holder directly instead of through layout, so an item view can be
        // clicked even if the list never laid it out.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void themesScreenStoresThePickAndReopens() {
        // Starts on theme 0, so the later check for 3 shows that the stored pick changed it.
        Guj_AnimationList_Activity a = open(0);
        // The theme button leaves for the category screen and finishes this one.
        a.findViewById(R.id.img_anim).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Guj_Animation_Cat_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());

        Guj_Animation_Cat_Activity cat = Robolectric.buildActivity(Guj_Animation_Cat_Activity.class).setup().get();
        RecyclerView grid = cat.findViewById(R.id.rcv_anim);
        // Eight themes in a two-column grid.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Tapping item 3 stores 3 under "anim" and starts the animation screen again.
        item(grid, 3).performClick();
        assertEquals(3, app.getSharedPreferences("Pref", 0).getInt("anim", 0));
        assertEquals(Guj_AnimationList_Activity.class.getName(), shadowOf(cat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cat.isFinishing());
        // A fresh launch reads the stored theme into the static themeIndex.
        launch();
        assertEquals(3, Guj_AnimationList_Activity.themeIndex);

        Guj_Animation_Cat_Activity back = Robolectric.buildActivity(Guj_Animation_Cat_Activity.class).setup().get();
        // Back also returns to the animation screen and leaves the stored theme unchanged.
        back.findViewById(R.id.img_back).performClick();
        assertEquals(Guj_AnimationList_Activity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, app.getSharedPreferences("Pref", 0).getInt("anim", 0));
    }

    @Test
    public void playStepsThroughPhotosAndLyricsInEachTheme() {
        // Expected class of the first lyric line view for each of themes 0 to 7.
        Class<?>[] views = {OutlineTextView.class, TextView.class, TextView.class, BoxTextView.class, CaptionView.class, ShadowTextView.class, TextView.class, TextView.class};
        // Background colour for each theme, checked at half alpha after playback.
        int[] bgs = app.getResources().getIntArray(R.array.bg_arr);
        for (int theme = 0; theme < 8; theme++) {
            Guj_AnimationList_Activity a = open(theme);
            // Play starts the player on ColorPalette.songPath.
            a.findViewById(R.id.play_pause).performClick();
            assertTrue(a.mediaPlayer.isPlaying());
            assertEquals(DataSource.toDataSource(ColorPalette.songPath), shadowOf(a.mediaPlayer).getDataSource());
            for (int step = 0; step < 8; step++) {
                // Each step checks after 2500 ms and then waits another 1300 ms, so checks are
                // 3800 ms apart and the eight steps span 30400 ms.
                idle(2500);
                assertEquals("theme " + theme + " step " + step, ROWS[step], shown(a).trim());
                assertEquals(views[theme], a.lyricContainer.getChildAt(0).getClass());
                // The front photo at step n has red 30*n, within 12 to allow for JPEG loss.
                assertEquals(30 * step, Color.red(frontPixel(a)), 12);
                idle(1300);
            }
            // The theme's colour at half alpha, read as a ColorDrawable, so the background must be
            // one.
            assertEquals(Guj_AnimationList_Activity.withAlpha(bgs[theme], 0.5f), ((ColorDrawable) a.save_background.getBackground()).getColor());
            a.findViewById(R.id.play_pause).performClick();
            assertFalse(a.mediaPlayer.isPlaying());
            a.finish();
        }
        // the old row morphs into the new one: mid-way the line looks unlike the end (frames follow the clock)
        ShadowChoreographer.setPaused(true);
        Guj_AnimationList_Activity a = open(0);
        a.findViewById(R.id.play_pause).performClick();
        // Polls in 100 ms steps until the joined text equals the second row exactly, without
        // trimming.
        while (!ROWS[1].equals(shown(a))) {
            idle(100);
        }
        // 200 ms into the change counts as mid-morph; 700 ms later the drawn frame must differ.
        idle(200);
        View line = a.lyricContainer.getChildAt(0);
        Bitmap mid = snapshot(line);
        idle(700);
        assertFalse(mid.sameAs(snapshot(line)));
    }

    static Bitmap snapshot(View view) {
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    @Test
    public void fewerPhotosPlayToTheEndAndRestOnTheLast() {
        File images = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/" + app.getString(R.string.temp_images));
        // Deletes photos 5 to 7, leaving five photos for eight lyric rows.
        for (int i = 5; i < 8; i++) {
            new File(images, i + ".jpg").delete();
        }
        Guj_AnimationList_Activity a = open(0);
        a.findViewById(R.id.play_pause).performClick();
        // Moves the clock 40 s ahead; the test expects the song to have ended and the player to
        // have stopped by then.
        idle(40000);
        assertFalse(a.mediaPlayer.isPlaying());
        // The last remaining photo, index 4, stays in front: red 120.
        assertEquals(30 * 4, Color.red(frontPixel(a)), 12);
    }

    @Test
    public void cornerMenuPinsTheLyrics() {
        Guj_AnimationList_Activity a = open(0);
        // The position button opens the corner panel.
        a.findViewById(R.id.img_pos).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.relative_bottom1).getVisibility());
        int[] corners = {R.id.top_left, R.id.top_right, R.id.bottom_left, R.id.bottom_right};
        // Expected lyric gravity for each corner button, in the same order.
        int[] gravities = {51, 53, 83, 85};
        for (int i = 0; i < 4; i++) {
            a.findViewById(corners[i]).performClick();
            idle(1000);
            // Corner i sets the static alignMode to i + 1.
            assertEquals(i + 1, Guj_AnimationList_Activity.alignMode);
            assertEquals(gravities[i], a.lyricContainer.getGravity());
            // Toggles playback after each pick, so the screen alternates between playing and
            // paused across the four corners.
            a.findViewById(R.id.play_pause).performClick();
        }
        // Random mode is checked over time: the first corner after 1 s, the next after another
        // 3800 ms, the length of one lyric step.
        a.findViewById(R.id.randomm).performClick();
        idle(1000);
        assertEquals(51, a.lyricContainer.getGravity());
        idle(3800);
        assertEquals(53, a.lyricContainer.getGravity());
    }

    @Test
    public void textAndBackgroundColoursAreKeptForTheTheme() {
        Guj_AnimationList_Activity a = open(2);
        a.findViewById(R.id.img_font_color).performClick();
        // Accepts the colour dialog with its preselected value; the check below expects that value
        // to differ from theme 2's default in color_arr.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs tasks that are already due without moving the clock.
        idle(0);
        int text = ColorPalette.textColors.get(2);
        assertNotEquals(app.getResources().getIntArray(R.array.color_arr)[2], text);
        // The text colour for theme 2 is saved under color_list2 in the color_list preferences;
        // the background is saved the same way under bg_list2 in bg_list.
        assertEquals(text, app.getSharedPreferences("color_list", 0).getInt("color_list2", 0));
        a.findViewById(R.id.img_bg).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        int bg = ColorPalette.bgColors.get(2);
        assertEquals(bg, app.getSharedPreferences("bg_list", 0).getInt("bg_list2", 0));

        a.findViewById(R.id.play_pause).performClick();
        idle(1000);
        // After 1 s of playback, the first line already uses the picked colour.
        assertEquals(text, ((TextView) a.lyricContainer.getChildAt(0)).getCurrentTextColor());
        assertEquals(Guj_AnimationList_Activity.withAlpha(bg, 0.5f), ((ColorDrawable) a.save_background.getBackground()).getColor());
        // Leaving and reopening must keep both picks in the static lists.
        a.onBackPressed();
        open(2);
        assertEquals(text, (int) ColorPalette.textColors.get(2));
        assertEquals(bg, (int) ColorPalette.bgColors.get(2));
        ColorPalette.textColors = new ArrayList<>(); // a new process reads the saved picks
        ColorPalette.bgColors = new ArrayList<>();
        // Reopening with empty lists must load both picks again from the saved preferences.
        open(2);
        assertEquals(text, (int) ColorPalette.textColors.get(2));
        assertEquals(bg, (int) ColorPalette.bgColors.get(2));
    }

    @Test
    public void fontDialogKeepsThePickForTheTheme() throws Exception {
        Guj_AnimationList_Activity a = open(1);
        a.findViewById(R.id.img_font_style).performClick();
        // The font picker is a plain Dialog, taken as the most recent one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rcv_style);
        // One row per file in assets/Guj_font.
        String[] fonts = app.getAssets().list("Guj_font");
        assertEquals(fonts.length, list.getAdapter().getItemCount());
        // Chooses a font other than the theme's current one: index 1 if the first font is already
        // current, else 0. This needs at least two fonts and forces the saved value to change.
        int pick = ("Guj_font/" + fonts[0]).equals(ColorPalette.fontNames.get(1)) ? 1 : 0;
        String other = "Guj_font/" + fonts[pick];
        // Tapping the row closes the dialog and saves "Guj_font/" plus the file name under
        // font_list1.
        item(list, pick).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(other, app.getSharedPreferences("font_list", 0).getString("font_list1", ""));
        // The activity's own fontStyles list holds the pick as well.
        assertEquals(other, a.fontStyles.get(1));
        open(1);
        assertEquals(other, ColorPalette.fontNames.get(1));
        ColorPalette.fontNames = new ArrayList<>(); // a new process
        // Loading from preferences alone restores the pick.
        open(1);
        assertEquals(other, ColorPalette.fontNames.get(1));
    }

    @Test
    public void stickersAndTextLieOverThePreview() {
        Guj_AnimationList_Activity a = open(0);
        // The sticker button reveals the sticker list.
        a.findViewById(R.id.ivsticker).performClick();
        RecyclerView stickers = a.findViewById(R.id.recycler_view_sticker);
        assertEquals(View.VISIBLE, stickers.getVisibility());
        // Tapping the first sticker adds one overlay view above the preview.
        item(stickers, 0).performClick();
        idle(100);
        assertEquals(1, a.overlayContainer.getChildCount());
        OverlayView sticker = (OverlayView) a.overlayContainer.getChildAt(0);
        // Works out where the overlay draws the sticker: scaled to fit half the view both ways and
        // centred, with x and y at its top-left corner. For example, a 200x100 view and a 100x100
        // bitmap give s = 0.5, which places the 50x50 sticker at 75, 25.
        float s = Math.min(sticker.getWidth() / 2f / Guj_AnimationList_Activity.stickerBitmap.getWidth(), sticker.getHeight() / 2f / Guj_AnimationList_Activity.stickerBitmap.getHeight());
        float x = (sticker.getWidth() - Guj_AnimationList_Activity.stickerBitmap.getWidth() * s) / 2, y = (sticker.getHeight() - Guj_AnimationList_Activity.stickerBitmap.getHeight() * s) / 2;
        // A touch down at that corner must remove the sticker, leaving no overlay.
        sticker.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(0, a.overlayContainer.getChildCount());

        a.findViewById(R.id.ivtext).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.addtext).getVisibility());
        // Confirming with empty text shows a toast and adds nothing.
        a.findViewById(R.id.btn_okk2).performClick();
        assertEquals("Please Enter Text...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.overlayContainer.getChildCount());
        a.findViewById(R.id.ivtext).performClick();
        // Picks the first colour and the second style before typing.
        item((RecyclerView) a.findViewById(R.id.recycler_viewcolor), 0).performClick();
        item((RecyclerView) a.findViewById(R.id.recycler_viewstyle), 1).performClick();
        ((EditText) a.findViewById(R.id.edt)).setText("Hello");
        a.findViewById(R.id.btn_okk2).performClick();
        assertEquals(1, a.overlayContainer.getChildCount());
        // The text sticker becomes the shared stickerBitmap; a single short line is wider than it
        // is tall.
        Bitmap text = Guj_AnimationList_Activity.stickerBitmap;
        assertTrue(text.getWidth() > text.getHeight());
        // textColor takes the first palette entry, parsed as a colour string.
        assertEquals(Color.parseColor(a.colorPalette[0]), a.textColor);
    }

    @Test
    public void doneOpensThePreviewAndBackCloses() {
        Guj_AnimationList_Activity a = open(0);
        a.findViewById(R.id.play_pause).performClick();
        // Done stops playback, opens the preview screen and finishes this one.
        a.findViewById(R.id.img_done2).performClick();
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(Guj_Video_Preview_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        Guj_AnimationList_Activity b = open(0);
        b.findViewById(R.id.play_pause).performClick();
        // Back from a playing screen also stops the player and finishes the activity.
        b.findViewById(R.id.img_back).performClick();
        assertFalse(b.mediaPlayer.isPlaying());
        assertTrue(b.isFinishing());
    }
}
