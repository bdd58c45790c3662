/*
 * Robolectric tests for the preview screen, which animates the edited photos with lyric captions,
 * captures each frame as a JPEG, and on save renders an mp4 and opens the edit screen. setUp
 * writes on external storage everything the screen reads, and sets the static ColorPalette fields
 * it uses. Capture and save run on AsyncTask's serial executor while the animations run on the
 * main looper. runUntil therefore plays the part of the display, and leave drains the executor
 * after each test so that one test's frames do not spill into the next. Rendered videos are
 * inspected with ffprobe run as a host process, so those tests need ffprobe on the path.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ColorPalette;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
    private Context ctx;
    /**
     * Kept so that leave can pause the activity last opened and runUntil can reach its window;
     * each call to open replaces it.
     */
    private ActivityController<Guj_Video_Preview_Activity> controller;
    /**
     * The app folder under external storage, not a Context.
     */
    private File app;

    /** What the earlier screens leave: 8 edited photos, the song's lyric rows, the theme lists, the chosen song. */
    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ctx = RuntimeEnvironment.getApplication();
        app = new File(Environment.getExternalStorageDirectory(), ctx.getString(R.string.app_name));
        File images = new File(app, ctx.getString(R.string.temp_images));
        File lyrics = new File(app, ctx.getString(R.string.lyrics));
        images.mkdirs();
        lyrics.mkdirs();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Eight solid 90x160 photos with red 0, green 200 and blue set to 30 times the index,
            // from 0 for the first up to 210 for the last; the frame checks look for this green
            // with low red and blue.
            Bitmap photo = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(0, 200, 30 * i));
            try (FileOutputStream out = new FileOutputStream(new File(images, i + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // One lyric row per photo, each ending in a newline.
            rows.append("Lyric row ").append(i).append('\n');
        }
        Files.write(new File(lyrics, ctx.getString(R.string.lyrics_file)).toPath(), rows.toString().getBytes());
        List<Integer> colors = new ArrayList<>();
        List<Integer> bgs = new ArrayList<>();
        for (int c : ctx.getResources().getIntArray(R.array.color_arr)) colors.add(c);
        for (int c : ctx.getResources().getIntArray(R.array.bg_arr)) bgs.add(c);
        // The theme lists are stored through the animation screen's own save helpers under the
        // keys color_list, bg_list and font_list, and the text colours are also set on
        // ColorPalette directly.
        Guj_AnimationList_Activity.saveColorList(ctx, "color_list", colors);
        ColorPalette.textColors = colors;
        Guj_AnimationList_Activity.saveBgList(ctx, "bg_list", bgs);
        Guj_AnimationList_Activity.saveFontList(ctx, "font_list", Arrays.asList(ctx.getResources().getStringArray(R.array.font_style)));
        File song = new File(app, "song.mp3");
        try (InputStream in = ctx.getAssets().open("Guj_song/guj_song1.mp3")) {
            Files.copy(in, song.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The preview takes its song from this static path, because open passes it no intent.
        ColorPalette.songPath = song.getAbsolutePath();
    }

    private Guj_Video_Preview_Activity open() {
        // setup takes the activity through create, start and resume, and the save dialog is
        // already showing when it returns.
        controller = Robolectric.buildActivity(Guj_Video_Preview_Activity.class).setup();
        return controller.get();
    }

    /** Leaving the screen stops its frame chain; wait till the running capture and save are through. */
    @After
    public void leave() throws Exception {
        controller.pause();
        for (int i = 0; i < 3; i++) {
            // A mark finishes only after every task queued before it on the serial executor;
            // waiting runs the main looper, so results posted back can queue more work, and the
            // three rounds wait for that too.
            FutureTask<Void> mark = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(mark);
            runUntil(mark::isDone, 30000);
        }
    }

    /** Runs the main looper; like a display's frames, it moves the window's drawing time on, which view animations read. */
    private void runUntil(BooleanSupplier done, long maxMs) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass gives 40 ms of looper time and moves the decor view's drawing time to the
            // current uptime, since nothing else advances it here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Object attachInfo = ReflectionHelpers.getField(controller.get().getWindow().getDecorView(), "mAttachInfo");
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            // The short real sleep gives background threads time to run between passes; the
            // timeout is measured in wall-clock time.
            Thread.sleep(10);
        }
    }

    private static Dialog saveDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The save dialog is told apart from other dialogs shown so far by its et_name field.
            if (d.findViewById(R.id.et_name) != null) return d;
        }
        throw new AssertionError("no save dialog");
    }

    @Test
    public void saveDialogPrefillsNameAndCancelGoesBack() {
        Guj_Video_Preview_Activity activity = open();
        Dialog dialog = saveDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        // The name is prefilled as Video_ followed by a date of two-digit, two-digit and
        // four-digit fields and a time of three two-digit fields, all joined by hyphens.
        assertTrue(name.getText().toString().matches("Video_\\d\\d-\\d\\d-\\d{4}_\\d\\d-\\d\\d-\\d\\d"));
        name.setText("");
        // An empty name sets the error Enter Name on the field and leaves the dialog open.
        dialog.findViewById(R.id.img_save1).performClick();
        assertEquals("Enter Name", name.getError().toString());
        assertTrue(dialog.isShowing());
        // Cancel finishes the activity.
        dialog.findViewById(R.id.img_cancel1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void framesAreCapturedAsJpegsAndSlideZeroShowsTheFirstPhotoInEveryTheme() throws Exception {
        for (int theme = 0; theme < 8; theme++) {
            // commit writes the theme synchronously, so the activity opened next reads it.
            ctx.getSharedPreferences("Pref", 0).edit().putInt("anim", theme).commit();
            Guj_Video_Preview_Activity activity = open();
            runUntil(() -> activity.savedFrameCount >= 34, 30000);
            File frame = new File(app, ctx.getString(R.string.temp_folder) + "/temp/anim10.jpg");
            byte[] head = Arrays.copyOf(Files.readAllBytes(frame.toPath()), 2);
            // FF D8 is the JPEG start-of-image marker, so the frame was saved as a JPEG.
            assertEquals((byte) 0xFF, head[0]);
            assertEquals((byte) 0xD8, head[1]);
            Bitmap picture = BitmapFactory.decodeFile(frame.getPath());
            // Frames are captured at 720x1280 even though the photos are 90x160.
            assertEquals(720, picture.getWidth());
            assertEquals(1280, picture.getHeight());
            // In every theme the centre pixel must show the first photo's green with low red and
            // blue.
            int photoPixel = picture.getPixel(360, 640);
            assertTrue("theme " + theme + ": the first photo shows", Color.green(photoPixel) > 150 && Color.red(photoPixel) < 60 && Color.blue(photoPixel) < 60);
            // Every theme but the last is left here; the @After method leaves the last one.
            if (theme < 7) leave();
        }
    }

    /** A frame captured while the screen is busy waits for its draw; a frame that cannot be written is reported. */
    @Test
    public void framesWaitForTheirDrawAndAFailedWriteIsReported() throws Exception {
        // A directory made at the path of anim5.jpg means that frame cannot be written as a file,
        // which should raise the toast awaited next.
        new File(app, ctx.getString(R.string.temp_folder) + "/temp/anim5.jpg/taken").mkdirs();
        Guj_Video_Preview_Activity activity = open();
        runUntil(() -> "Something went Wrong Please Try Again...".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // captureView runs on its own thread, and the 400 ms sleep lets it start while the looper
        // is still, so it has to wait for the draw that runUntil then allows; the bitmap it
        // returns must show the photo.
        FutureTask<Bitmap> capture = new FutureTask<>(() -> activity.captureView(activity.backgroundLayout));
        new Thread(capture).start();
        Thread.sleep(400);
        runUntil(capture::isDone, 5000);
        assertTrue("the photo shows", Color.green(capture.get().getPixel(360, 640)) > 150);
    }

    /** A caption box keeps the margins of its own corner. */
    @Test
    public void captionBoxesKeepTheMarginsOfTheirCorner() {
        Guj_Video_Preview_Activity activity = open();
        // The indices are set before each call to pick the corners their texts name, top right and
        // then bottom right.
        activity.currentIndex = 1;
        activity.addTextView("Top right");
        activity.currentIndex2 = 2;
        activity.showCaptionLine("Bottom right");
        // With i set to 1 and then 2, the loop checks the last two children of container, the two
        // boxes just added; both need a left margin of 5 and a right margin of 0.
        for (int i = 1; i <= 2; i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.container.getChildAt(activity.container.getChildCount() - i).getLayoutParams();
            assertEquals(5, lp.leftMargin);
            assertEquals(0, lp.rightMargin);
        }
    }

    /** The rendered video's streams: type, frame rate, frame count and length, one line each. */
    static String probe(File video) throws Exception {
        // -count_frames decodes the streams to count frames, and csv=p=0 prints one
        // comma-separated line per stream without the section name, with fields in ffprobe's own
        // order: type, frame rate, duration, frame count. Only standard output is read.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-show_entries",
                "stream=codec_type,r_frame_rate,nb_read_frames,duration", "-of", "csv=p=0", video.getPath()).start();
        return new String(probe.getInputStream().readAllBytes());
    }

    @Test
    public void aLateSaveWithThemeZeroRendersEverySlide() throws Exception {
        Guj_Video_Preview_Activity activity = open();
        // Waits until the preview is playing before saving, so the export starts after the slides
        // have begun.
        runUntil(() -> Guj_Video_Preview_Activity.isPlaying, 90000);
        Dialog dialog = saveDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Late");
        dialog.findViewById(R.id.img_save1).performClick();
        runUntil(() -> shadowOf(activity).getNextStartedActivity() != null, 120000);
        String streams = probe(new File(app, ctx.getString(R.string.app_name) + "/Late.mp4"));
        // video,10/1,27.200000,272 is a video stream at 10 frames per second, 27.2 s long, with
        // 272 frames (272 / 10 = 27.2), the same result as a save made at once in the export test.
        assertTrue(streams, streams.startsWith("video,10/1,27.200000,272"));
    }

    @Test
    public void exportRendersTheVideoClearsTempAndOpensTheEditScreen() throws Exception {
        Guj_Video_Preview_Activity activity = open();
        Dialog dialog = saveDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("My_video");
        dialog.findViewById(R.id.img_save1).performClick();
        // Saving starts step one of two at once, before any rendering.
        assertEquals("Process Running ( 1/2 )", ((TextView) activity.findViewById(R.id.no_txt)).getText().toString());
        TextView rendering = activity.findViewById(R.id.txt_pro1);
        List<String> labels = new ArrayList<>();
        Intent[] next = new Intent[1];
        // The label is sampled on every pass, so a passing Video Rendering percentage from 1 to 99
        // is caught.
        runUntil(() -> {
            labels.add(rendering.getText().toString());
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        }, 120000);
        File video = new File(app, ctx.getString(R.string.app_name) + "/My_video.mp4");
        assertEquals(Guj_EditVideo_Activity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next[0].getStringExtra("path"));
        assertTrue(labels.stream().anyMatch(l -> l.matches("Video Rendering \\(([1-9]|[1-9]\\d)%\\)")));
        assertEquals("Process Running ( 2/2 )", ((TextView) activity.findViewById(R.id.no_txt)).getText().toString());
        String streams = probe(video);
        // Besides the 272-frame video, an audio stream is expected whose duration starts with
        // 30.0, reported with frame rate 0/0.
        assertTrue(streams, streams.startsWith("video,10/1,27.200000,272") && streams.contains("audio,0/0,30.0"));
        // After the export, the temp, image and lyrics folders are gone.
        assertFalse(new File(app, ctx.getString(R.string.temp_folder)).exists());
        assertFalse(new File(app, ctx.getString(R.string.temp_images)).exists());
        assertFalse(new File(app, ctx.getString(R.string.lyrics)).exists());
    }

    @Test
    public void tapDoneAndPlayControlThePreview() {
        Guj_Video_Preview_Activity activity = open();
        View toolbar = activity.findViewById(R.id.toolbar);
        View play = activity.findViewById(R.id.play_pause);
        // Tapping rel shows the play button and the toolbar; 2100 ms later both are hidden again.
        activity.findViewById(R.id.rel).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, toolbar.getVisibility());
        // done leaves the preview paused and showing the play icon, and a tap on play resumes it.
        activity.findViewById(R.id.done).performClick();
        assertEquals(R.drawable.guj_play5, shadowOf(((android.widget.ImageView) play).getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.guj_pause5, shadowOf(((android.widget.ImageView) play).getDrawable()).getCreatedFromResId());
        // back finishes the activity.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
