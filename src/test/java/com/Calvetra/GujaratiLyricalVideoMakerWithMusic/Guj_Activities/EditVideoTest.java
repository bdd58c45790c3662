/*
 * Drives the video editor and its preview screen under Robolectric against a real clip made by the
 * ffmpeg command-line tool, checking playback, the sticker, text and frame panels, the rendered
 * result, and the share and home buttons. setUp writes a fresh one-second clip into the app's
 * creations folder before every test, and editor() opens the editor on that path. Input reaches
 * the screens in two ways: tap() sends touches through the window, while clickItem() clicks strip
 * items directly. picture() renders a view into a bitmap so tests can check real pixels. The
 * render is finished by work that runs while real time passes, so the tests that press Done poll
 * with runUntil rather than idling once.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_videoplayer.Guj_UniversalVideoView;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Decorate the rendered video with stickers, text and a frame; save and share it. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {
    /**
     * Folder "<app name>/<app name>" under external storage; the Done test requires the rendered
     * file to sit directly in it.
     */
    private File creations;
    /**
     * Sent to the editor as the "path" extra; the ffmpeg-failure test points it at a non-video
     * file before calling editor().
     */
    private String video;

    /** The lyric video the preview screen rendered: 1 s of 160x120 blue picture with a tone. */
    @Before
    public void setUp() throws Exception {
        // The storage state is set before any path is built under the external storage directory,
        // so both this setup and the screens see writable storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        creations = new File(Environment.getExternalStorageDirectory(), app + "/" + app);
        // The mkdirs result is not checked; a missing folder would make the ffmpeg call below exit
        // non-zero and fail there.
        creations.mkdirs();
        video = new File(creations, "lyric.mp4").getPath();
        // Two lavfi inputs, a solid-colour picture and a sine tone, are muxed into one H.264 file.
        // -y overwrites the file an earlier test left behind, and -shortest ends the output with
        // the shorter input (both are 1 s here). -pix_fmt yuv420p keeps the video in the common
        // 4:2:0 layout.
        ffmpeg("-y", "-f", "lavfi", "-i", "color=c=0x2040C0:size=160x120:rate=10:duration=1", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=1", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-shortest", video);
    }

    /**
     * Runs the host's ffmpeg binary, which must be on the test JVM's PATH.
     */
    private static void ffmpeg(String... args) throws Exception {
        // Three slots are reserved for the fixed prefix, so ffmpeg("-i", "x") becomes ["ffmpeg",
        // "-loglevel", "error", "-i", "x"], and only errors reach the console.
        String[] cmd = new String[args.length + 3];
        cmd[0] = "ffmpeg";
        cmd[1] = "-loglevel";
        cmd[2] = "error";
        System.arraycopy(args, 0, cmd, 3, args.length);
        // inheritIO sends ffmpeg's messages to the test output, and waitFor blocks until the
        // process exits; any non-zero exit fails the calling test at once.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /**
     * setup() takes the activity through create, start and resume. The 100 ms idle that follows
     * runs work it posted with a delay, such as starting the video, before tests assert.
     */
    private Guj_EditVideo_Activity editor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Guj_EditVideo_Activity.class).putExtra("path", video);
        Guj_EditVideo_Activity activity = Robolectric.buildActivity(Guj_EditVideo_Activity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Advances the paused main looper's clock and runs every task that falls due; no real time
     * passes.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Checks the condition before each step, so a condition that is already true returns at once.
     * Otherwise it alternates 40 ms of looper time with 10 ms of real sleep, so that both posted
     * callbacks and work on other threads make progress. It fails with "timed out" once the wall
     * clock passes maxMs.
     */
    private static void runUntil(BooleanSupplier done, long maxMs) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(40);
            Thread.sleep(10);
        }
    }

    /** A tap (down, up) at the middle of a view, delivered through the window as a finger would. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is in window coordinates because the decor view dispatches events in window
        // space, not in the target view's own space.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Both events share downTime t, so the up event ends the same gesture; it is stamped 50 ms
        // after the down event.
        long t = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 400 ms of looper time lets any delayed tap or click handling run before the caller
        // asserts.
        idle(400);
    }

    private static void clickItem(Activity activity, int recyclerId, int position) {
        // Idling first lets the RecyclerView lay out its holders; findViewHolderForAdapterPosition
        // returns null for a position not laid out, which would throw below.
        idle(100);
        ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    /**
     * FileProvider keeps its path strategies per authority in the private static map sCache.
     * get(null) reads the static field, and clearing it makes the next lookup rebuild its roots
     * from the current storage directory.
     */
    private static void clearFileProviderCache() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The view must already be laid out: createBitmap throws on a width or height of zero.
     */
    private static Bitmap picture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void playsTheVideoAndTapPausesAndResumes() {
        Guj_EditVideo_Activity activity = editor();
        VideoView videoView = activity.findViewById(R.id.videoView);
        // The shadow records the path given to the VideoView, so this confirms the "path" extra
        // reached the player.
        assertEquals(video, shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
        tap(activity, videoView);
        assertFalse(videoView.isPlaying());
        // Pausing must bring up the play icon over the video.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_play).getVisibility());
        tap(activity, videoView);
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void stickerPanelShowsCategoriesAndAddsTheTappedSticker() {
        Guj_EditVideo_Activity activity = editor();
        activity.findViewById(R.id.addSticker).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layStickerTab).getVisibility());
        // Exactly two sticker categories are offered; the test uses the second one.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerViewStickerMenu)).getAdapter().getItemCount());
        clickItem(activity, R.id.recyclerViewStickerMenu, 1); // "Dots": yellow, purple, orange circles
        clickItem(activity, R.id.recyclerViewSticker, 0);
        // Picking a sticker closes the panel by itself.
        assertEquals(View.GONE, activity.findViewById(R.id.layStickerTab).getVisibility());
        View layer = activity.findViewById(R.id.stickerView);
        // An exact match at the layer's centre shows the first sticker of that category is placed
        // centred and drawn opaque.
        assertEquals(0xFFFDD835, picture(layer).getPixel(layer.getWidth() / 2, layer.getHeight() / 2));
    }

    @Test
    public void textPanelAddsAndUpdatesATextSticker() {
        Guj_EditVideo_Activity activity = editor();
        activity.findViewById(R.id.addText).performClick();
        EditText input = activity.findViewById(R.id.editText);
        clickItem(activity, R.id.recyclerViewFont, 1);
        // A font picked while the input is empty gives a toast instead of a sticker.
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        input.setText("Hi");
        clickItem(activity, R.id.recyclerViewFont, 2);
        // After a font is picked with text present, the input's typeface has changed from the
        // default.
        assertTrue(input.getTypeface() != Typeface.DEFAULT && input.getTypeface() != null);
        activity.findViewById(R.id.layColor).performClick();
        clickItem(activity, R.id.recyclerViewColor, 0);
        assertEquals(Color.parseColor("#d80b55"), input.getCurrentTextColor());
        activity.findViewById(R.id.layTextDone).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layTextTab).getVisibility());
        View layer = activity.findViewById(R.id.stickerView);
        Bitmap drawn = picture(layer);
        boolean coloured = false;
        // Only the middle row is scanned, and one exact hit is enough; anti-aliased glyph edges
        // blend colours, but solid glyph interiors keep the chosen colour.
        for (int x = 0; x < drawn.getWidth(); x++) coloured |= drawn.getPixel(x, drawn.getHeight() / 2) == 0xFFD80B55;
        assertTrue("the text is drawn in the chosen colour", coloured);
        // Tapping the drawn sticker reopens the text panel already filled with that sticker's
        // text.
        tap(activity, layer); // tapping the sticker opens it for editing
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layTextTab).getVisibility());
        assertEquals("Hi", input.getText().toString());
        input.setText("Hello");
        activity.findViewById(R.id.layTextDone).performClick();
        // Done while editing updates the same sticker in place; editingSticker is read straight
        // from the activity.
        assertEquals("Hello", activity.editingSticker.getText());
        assertEquals(0xFFD80B55, activity.editingSticker.getTextColor());
        // Opening and cancelling Add Text without choosing a colour must not change what the next
        // sticker edit shows.
        activity.findViewById(R.id.addText).performClick(); // no colour picked since
        activity.onBackPressed();
        tap(activity, layer);
        assertEquals(0xFFD80B55, input.getCurrentTextColor()); // the sticker's own colour
        activity.onBackPressed(); // leaving the edit, then Add Text makes a new sticker
        activity.findViewById(R.id.addText).performClick();
        input.setText("Yo");
        activity.findViewById(R.id.layTextDone).performClick();
        // The edited sticker keeps "Hello", while Done after a fresh Add Text fills newTextSticker
        // instead.
        assertEquals("Hello", activity.editingSticker.getText());
        assertEquals("Yo", activity.newTextSticker.getText());
    }

    @Test
    public void frameStripLaysTheChosenFrameOverTheVideo() {
        Guj_EditVideo_Activity activity = editor();
        ImageView frame = activity.findViewById(R.id.mIvFrame);
        // Frame item 1 sets the ImageView drawable and also stores the cropped frame in a static
        // field that outlives the screen.
        clickItem(activity, R.id.recyclerFrameEffect, 1);
        assertNotNull(frame.getDrawable());
        assertNotNull(Guj_EditVideo_Activity.croppedFrame);
        // Pixel (1, 1) lies in the frame's border, so it must show the frame's own colour.
        assertEquals(0xFFD81B60, picture(frame).getPixel(1, 1));
        clickItem(activity, R.id.recyclerFrameEffect, 0); // "none"
        // A value of 0 is a fully transparent pixel: nothing is drawn once "none" is chosen.
        assertEquals(0, picture(frame).getPixel(1, 1));
        assertNull(Guj_EditVideo_Activity.croppedFrame);
    }

    @Test
    public void doneRendersStickersAndFrameOverTheVideoWithItsSound() throws Exception {
        Guj_EditVideo_Activity activity = editor();
        activity.findViewById(R.id.addSticker).performClick();
        clickItem(activity, R.id.recyclerViewStickerMenu, 1);
        clickItem(activity, R.id.recyclerViewSticker, 0); // a yellow circle in the middle
        clickItem(activity, R.id.recyclerFrameEffect, 1); // a pink border
        activity.findViewById(R.id.layDone).performClick();
        // A one-element array lets the lambda store the intent it found. getNextStartedActivity
        // removes the intent when read, so it has to be kept from the call that returned it.
        Intent[] next = new Intent[1];
        // The render may take a long time, so up to 60 s of wall clock are allowed.
        runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 60000);
        assertEquals(Guj_EditPreview_Activity.class.getName(), next[0].getComponent().getClassName());
        // outputPath is a static field that the editor sets and the preview screen reads later.
        File out = new File(Guj_EditVideo_Activity.outputPath);
        assertEquals(creations, out.getParentFile());
        // The file name must be "video_" followed by digits, then ".mp4".
        assertTrue(out.getName().matches("video_\\d+\\.mp4"));
        String streams = VideoPreviewTest.probe(out);
        // The probe text must mention both a video and an audio stream; it is also the failure
        // message.
        assertTrue(streams, streams.contains("video") && streams.contains("audio"));
        File still = new File(creations, "still.png");
        // Extracts only the first frame to a PNG, so pixels can be checked without decoding video
        // on the JVM.
        ffmpeg("-y", "-i", out.getPath(), "-frames:v", "1", still.getPath());
        Bitmap shot = BitmapFactory.decodeFile(still.getPath());
        // (80, 60) is the centre of the 160x120 clip, where the sticker sits; (2, 2) lies inside
        // the frame border.
        int middle = shot.getPixel(80, 60), corner = shot.getPixel(2, 2);
        // Ranges rather than exact values allow for colour drift from H.264 encoding and YUV
        // conversion.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) > 180 && Color.blue(middle) < 120);
        assertTrue(Integer.toHexString(corner), Color.red(corner) > 170 && Color.green(corner) < 80 && Color.blue(corner) > 60);
        assertTrue(activity.isFinishing());
        // Opening a fresh editor must reset the static frame left over from the render above.
        editor(); // the next video's screen starts with no frame
        assertNull(Guj_EditVideo_Activity.croppedFrame);
    }

    @Test
    public void doneWhenFfmpegFailsToastsAndStaysOnTheEditor() throws Exception {
        File notVideo = new File(creations, "notes.mp4");
        // Text bytes under an .mp4 name make ffmpeg fail on the input.
        java.nio.file.Files.write(notVideo.toPath(), "not a video".getBytes());
        video = notVideo.getPath();
        Guj_EditVideo_Activity activity = editor();
        activity.findViewById(R.id.layDone).performClick();
        // The toast text is matched as the screen shows it on failure.
        runUntil(() -> "Select Any Frame".equals(ShadowToast.getTextOfLatestToast()), 30000);
        idle(100);
        // Finding the dialog in the shown list proves the progress dialog appeared; the next line
        // proves it was dismissed again.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // No file exists at the path Done chose, so a failed render leaves nothing behind.
        assertFalse(new File(Guj_EditVideo_Activity.outputPath).exists());
    }

    @Test
    public void editedVideoPlaysSharesAndGoesHome() throws Exception {
        // The preview screen reads the static outputPath, so setting it here skips the render.
        Guj_EditVideo_Activity.outputPath = video;
        Guj_EditPreview_Activity activity = Robolectric.buildActivity(Guj_EditPreview_Activity.class).setup().get();
        idle(100);
        Guj_UniversalVideoView videoView = activity.findViewById(R.id.videoView);
        assertEquals(video, shadowOf(videoView).getVideoPath());
        // ShadowMediaPlayer only prepares a data source that has registered media info; here that
        // is 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video);
        player.prepare();
        // The view's own prepared listener is called by hand with the prepared player, which
        // starts playback and the controller.
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        // The controller's first child works as play/pause and its second is the seek bar, as the
        // clicks below rely on.
        ViewGroup controller = activity.findViewById(R.id.media_controller);
        assertTrue(videoView.isPlaying());
        controller.getChildAt(0).performClick();
        assertFalse(videoView.isPlaying());
        controller.getChildAt(0).performClick();
        assertTrue(videoView.isPlaying());
        SeekBar seekBar = (SeekBar) controller.getChildAt(1);
        // With fromUser true and a 1000 ms clip, progress 500 seeks to 500 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 500, true);
        assertEquals(500, videoView.getCurrentPosition());

        clearFileProviderCache(); // it keeps the storage root of an earlier test in this JVM
        activity.findViewById(R.id.layHome).performClick();
        // layHome starts a chooser; the send intent it wraps is read from EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must come from the provider registered under the package name plus
        // ".my.package.name.provider".
        assertEquals(activity.getPackageName() + ".my.package.name.provider", stream.getAuthority());
        // read() returns -1 at end of stream, so a value of 0 or more proves the URI opens a file
        // with at least one byte.
        assertTrue(activity.getContentResolver().openInputStream(stream).read() >= 0);

        activity.findViewById(R.id.home).performClick();
        // Both the home icon and layBack open the main screen; only the back path is also checked
        // to finish the preview.
        assertEquals(Guj_Main_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layBack).performClick();
        assertEquals(Guj_Main_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAnOpenPanelFirst() {
        Guj_EditVideo_Activity activity = editor();
        activity.findViewById(R.id.addText).performClick();
        // The first back press only closes the open text panel; the second one finishes the
        // editor.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.layTextTab).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
