/*
 * Builds a creations folder on mounted external storage at app_name/app_name, holding two real
 * mp4s made by ffmpeg and a text file, then drives the creations grid and the share screen. The
 * share screen reads its video from the static ColorPalette.videoPath, so share() sets that field
 * before building the activity, and tapping a grid item is checked to set the same field.
 * MediaRows is registered under the "media" authority only in the delete tests and records which
 * paths a delete removed. setUp needs an ffmpeg binary on the PATH and fails its exit-code check
 * otherwise.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ColorPalette;

/** Keep, watch, share and delete creations. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private Context app;
    /**
     * Recreated in setUp; videoA is deleted by the delete tests.
     */
    private File videoA, videoB;

    /** The device's media store: one row per video path. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static so the test can seed and read the same list the registered provider instance
         * serves; setUp clears it so rows don't carry between tests.
         */
        static final List<String> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * Counts a delete only when the selection is exactly "_data=?" and its first argument is a
         * listed path, e.g. rows [a.mp4 path]: the first such delete returns 1 and empties the
         * list, and a repeat returns 0.
         */
        @Override public int delete(Uri u, String s, String[] a) { return "_data=?".equals(s) && rows.remove(a[0]) ? 1 : 0; }
    }

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        MediaRows.rows.clear();
        String name = app.getString(R.string.app_name);
        // The folder is the app name nested twice under external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), name + "/" + name);
        dir.mkdirs();
        // b is written before a, so a name-ordered grid can't pass just by following creation
        // order.
        videoB = video(new File(dir, "b.mp4"));
        videoA = video(new File(dir, "a.mp4"));
        // A non-video file that the listing must leave out.
        new File(dir, "notes.txt").createNewFile();
    }

    private static File video(File out) throws Exception {
        // ffmpeg's lavfi source synthesizes a 0.2 second 32x32 red clip, and -y overwrites a file
        // left from an earlier run; inheritIO lets any ffmpeg error show in the test output.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=red:s=32x32:d=0.2",
                "-pix_fmt", "yuv420p", out.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        // The shadow retriever does not decode the file, so a bitmap is registered for this path
        // to give the thumbnail lookup a frame.
        ShadowMediaMetadataRetriever.addFrame(out.getPath(), -1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        return out;
    }

    private Guj_MyCreation_Activity creations() throws InterruptedException {
        Guj_MyCreation_Activity list = Robolectric.buildActivity(Guj_MyCreation_Activity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rcv_creation);
        // Waits until the adapter is set and every item has been laid out as a child, since name()
        // and getChildAt index into the children.
        SongTest.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getItemCount());
        return list;
    }

    private static String name(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.txt_creation_name)).getText().toString();
    }

    private Guj_Share_Video_Activity share(File video) {
        // Must be set before the activity is built, because the share screen reads the path while
        // it is created.
        ColorPalette.videoPath = video.getPath();
        return Robolectric.buildActivity(Guj_Share_Video_Activity.class).setup().get();
    }

    private static String started(android.app.Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Gives the target class name for an explicit intent, the action for an implicit one, and
        // null when nothing was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void listsTheMp4sInTwoColumnsByName() throws Exception {
        // A directory whose name has no dot, which must not appear in the grid.
        new File(videoA.getParentFile(), "drafts").mkdir(); // a name with no dot is skipped
        Guj_MyCreation_Activity list = creations();
        RecyclerView grid = list.findViewById(R.id.rcv_creation);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("a.mp4", name(grid, 0));
        assertEquals("b.mp4", name(grid, 1));
        // The thumbnail comes from the frame registered in video().
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.img_creation_thumb)).getDrawable());
        list.onBackPressed();
        assertEquals(Guj_Main_Activity.class.getName(), started(list));
    }

    @Test
    public void tapOpensTheShareScreenPlayingItLooping() throws Exception {
        Guj_MyCreation_Activity list = creations();
        ((RecyclerView) list.findViewById(R.id.rcv_creation)).getChildAt(1).performClick();
        assertEquals(Guj_Share_Video_Activity.class.getName(), started(list));
        assertEquals(videoB.getPath(), ColorPalette.videoPath);

        // Built by hand, since a started intent is only recorded here and not launched.
        Guj_Share_Video_Activity screen = share(videoB);
        VideoView video = screen.findViewById(R.id.videoview);
        ShadowVideoView player = shadowOf(video);
        assertEquals(videoB.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        MediaPlayer mp = new MediaPlayer();
        // The prepared callback is invoked by hand with a new player; the screen's listener is
        // what turns on looping.
        player.getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isLooping());

        View control = screen.findViewById(R.id.img_play);
        // The play control stays hidden until the video is touched.
        assertEquals(View.GONE, control.getVisibility());
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, control.getVisibility());
        // Each click on the control toggles the player, from playing to paused and back.
        control.performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        control.performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void shareOffersTheVideoThroughTheFileProvider() throws Exception {
        Guj_Share_Video_Activity screen = share(videoA);
        screen.findViewById(R.id.img_share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=" + app.getPackageName()));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI goes through a content provider whose authority is the package name plus
        // a fixed suffix.
        assertEquals(app.getPackageName() + ".my.package.name.provider", stream.getAuthority());
        // A matching size shows that the provider serves the actual file bytes.
        assertEquals(videoA.length(), app.getContentResolver().openFileDescriptor(stream, "r").getStatSize());
    }

    @Test
    public void deleteAsksFirstThenRemovesFileAndRow() throws Exception {
        // Registered under the media store's authority, so the screen's delete through the content
        // resolver reaches MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        MediaRows.rows.add(videoA.getPath());
        Guj_Share_Video_Activity screen = share(videoA);
        screen.findViewById(R.id.img_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Answering no leaves the file in place and starts nothing.
        ask.findViewById(R.id.btnno).performClick();
        assertTrue(videoA.exists());
        assertNull(started(screen));

        screen.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        assertFalse(videoA.exists());
        assertTrue(MediaRows.rows.isEmpty());
        assertEquals(Guj_MyCreation_Activity.class.getName(), started(screen));
        // A fresh list reads the folder again and finds only b.mp4.
        RecyclerView grid = creations().findViewById(R.id.rcv_creation);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("b.mp4", name(grid, 0));
    }

    @Test
    public void deleteStillReturnsWhenTheFileIsGoneOrTheMediaStoreFails() throws Exception {
        Guj_Share_Video_Activity screen = share(videoA); // no media store: its delete throws, the file goes anyway
        screen.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        assertFalse(videoA.exists());
        assertEquals(Guj_MyCreation_Activity.class.getName(), started(screen));

        Robolectric.setupContentProvider(MediaRows.class, "media");
        MediaRows.rows.add(videoA.getPath());
        screen = share(videoA); // already gone: the row is left alone
        screen.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        // The row is still listed, because no delete reached the provider.
        assertEquals(List.of(videoA.getPath()), MediaRows.rows);
        assertEquals(Guj_MyCreation_Activity.class.getName(), started(screen));
        // After a delete the screen both opens the creations list and finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backShowsTheRateDialog() {
        Guj_Share_Video_Activity screen = share(videoA);
        screen.onBackPressed();
        // The rate button opens the store page but leaves the screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(screen.isFinishing());
        shadowOf(screen.getApplication()).checkActivities(true); // no store app on the device
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        // With store lookups failing, the rate button shows the toast instead.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        screen.onBackPressed();
        // Closing the dialog returns to the creations list and finishes the share screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertEquals(Guj_MyCreation_Activity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }
}
