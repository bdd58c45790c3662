/*
 * Robolectric tests for the path from picking a song to the animation screen: a Garba song list, a
 * player for one copied song, and the hand-off that writes lyrics and records the chosen song.
 * Each test builds its activity from an intent that carries the extras the screens pass one
 * another. It then runs the main looper so that posted work and listeners fire before it asserts.
 * Work that leaves the main thread, such as copying a song out of the assets, is awaited with
 * waitFor. setUp marks external storage mounted and fixes the app folder under which every copied
 * song and lyrics file is expected.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ColorPalette;

/** Pick a song, listen to it, hand it and its lyrics on. */
@RunWith(RobolectricTestRunner.class)
public class SongTest {
    private Context app;
    private File appDir;

    @Before
    public void setUp() {
        // Storage is reported mounted first, so that code which checks the storage state before
        // writing under the external directory goes ahead in every test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        appDir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    }

    /**
     * Checks done, and while it is false sleeps 10 ms and runs queued main-looper tasks, so
     * results that a background thread posts get delivered; the assertion fails on the 1001st
     * false check, after about ten seconds of sleeping.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Guj_Song_list_Activity songList() {
        // Category "Garba" at position 0 is expected to give three rows.
        Intent intent = new Intent(app, Guj_Song_list_Activity.class).putExtra("cat", "Garba").putExtra("pos", 0);
        Guj_Song_list_Activity list = Robolectric.buildActivity(Guj_Song_list_Activity.class, intent).setup().get();
        // Idles once so that rows posted during setup exist before the test reads child views.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private Guj_Play_Song_Activity player(int position) throws Exception {
        // position is zero-based and file numbers are one-based, so position 0 gives guj_song1.mp3
        // and 1 gives guj_song2.mp3, placed where the list would copy it.
        File song = new File(appDir, "audio/Garba/guj_song" + (position + 1) + ".mp3");
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), app.getAssets().open("Guj_song/" + song.getName()).readAllBytes());
        // ShadowMediaPlayer needs media info registered for a data source before the player can
        // use it; this registers the copied path with a duration from AnimationListTest.songMs and
        // a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(AnimationListTest.songMs(song), 0));
        // These are the same extras that the first test checks the list sends.
        Intent intent = new Intent(app, Guj_Play_Song_Activity.class).putExtra("path", song.getPath())
                .putExtra("lyrics_pos", position).putExtra("cat_name", "Garba").putExtra("song_name", song.getName());
        return Robolectric.buildActivity(Guj_Play_Song_Activity.class, intent).setup().get();
    }

    /**
     * Reads back the drawable resource id the ImageView currently shows, as recorded by
     * Robolectric, so icon states can be compared with R.drawable ids.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void songListCopiesTheTappedSongAndOpensThePlayer() throws Exception {
        Guj_Song_list_Activity list = songList();
        RecyclerView rows = list.findViewById(R.id.listview);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 1 is the second row, named guj_song2.mp3, which matches the one-based file numbers.
        assertEquals("guj_song2.mp3", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_song_name)).getText().toString());
        // The click copies the asset off the main thread, so the player intent only appears after
        // waitFor has run the looper.
        rows.getChildAt(1).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, because a lambda
        // cannot assign a local variable.
        waitFor(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
        File copy = new File(appDir, "audio/Garba/guj_song2.mp3");
        assertEquals(Guj_Play_Song_Activity.class.getName(), started[0].getComponent().getClassName());
        // The player gets the path of the copy, the zero-based row as lyrics_pos, and the category
        // and file name.
        assertEquals(copy.getPath(), started[0].getStringExtra("path"));
        assertEquals(1, started[0].getIntExtra("lyrics_pos", -1));
        assertEquals("Garba", started[0].getStringExtra("cat_name"));
        assertEquals("guj_song2.mp3", started[0].getStringExtra("song_name"));
        // A byte-for-byte comparison with the asset proves the copy is complete.
        assertArrayEquals(app.getAssets().open("Guj_song/guj_song2.mp3").readAllBytes(), Files.readAllBytes(copy.toPath()));

        Guj_Song_list_Activity again = songList(); // the copy already there is reused: no copy task to wait for
        ((RecyclerView) again.findViewById(R.id.listview)).getChildAt(1).performClick();
        assertEquals(copy.getPath(), shadowOf(again).getNextStartedActivity().getStringExtra("path"));

        Guj_Song_list_Activity third = songList();
        // Back from the list leads to the image list screen.
        third.findViewById(R.id.img_back).performClick();
        assertEquals(Guj_Image_List_Activity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerPlaysPausesSeeksAndReportsErrors() throws Exception {
        Guj_Play_Song_Activity player = player(0);
        // 1200 ms of looper time lets playback pass one second, so the start label reads 00:01 and
        // progress is at least 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.guj_pause5, icon(player, R.id.img_play));
        assertEquals("00:01", text(player, R.id.tv_start));
        assertEquals("00:32", text(player, R.id.tv_end));
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // The seek bar maximum is the song length in milliseconds, the same value registered with
        // the shadow player.
        assertEquals(AnimationListTest.songMs(new File(player.getIntent().getStringExtra("path"))), seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 1000);

        // Calling the listener with fromUser true acts as a drag; once the looper runs, the player
        // seeks to the progress value, 3000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 3000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, player.mediaPlayer.getCurrentPosition());

        // Each click toggles: the first pauses and shows guj_play5, the second resumes and shows
        // guj_pause5.
        player.findViewById(R.id.img_play).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.guj_play5, icon(player, R.id.img_play));
        player.findViewById(R.id.img_play).performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.guj_pause5, icon(player, R.id.img_play));

        // Reports MediaPlayer error 1 with extra 0 to the activity's error listener, which answers
        // with a toast.
        shadowOf(player.mediaPlayer).invokeErrorListener(1, 0);
        assertEquals("player not working", ShadowToast.getTextOfLatestToast());

        // Back from the player returns to the song list.
        player.findViewById(R.id.img_back).performClick();
        assertEquals(Guj_Song_list_Activity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextWritesTheLyricsAndOpensTheAnimationScreen() throws Exception {
        // Position 1 plays guj_song2.mp3 and selects the lyrics at lyrics_pos 1.
        Guj_Play_Song_Activity player = player(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The lyrics file is read straight after this click with no idling, so Next must write it
        // before the click returns.
        player.findViewById(R.id.img_next).performClick();
        File lyrics = new File(appDir, app.getString(R.string.lyrics) + "/" + app.getString(R.string.lyrics_file));
        List<String> lines = Files.readAllLines(lyrics.toPath(), StandardCharsets.UTF_8);
        assertEquals(8, lines.size());
        // Each array item becomes one UTF-8 line, and R.array.Lyrics1 holds the eight lines
        // expected.
        assertEquals(List.of(app.getResources().getStringArray(R.array.Lyrics1)), lines);
        assertEquals(Guj_AnimationList_Activity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        // The chosen song's path is handed on through the static ColorPalette.songPath, which the
        // preview screen reads.
        assertEquals(new File(appDir, "audio/Garba/guj_song2.mp3").getPath(), ColorPalette.songPath);
    }

    @Test
    public void anOnlineSongNeedsAConnection() throws Exception {
        Guj_Song_list_Activity list = songList();
        ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The third argument marks the song as online; with no connection the list shows its
        // message and starts nothing.
        list.playSong(0, "Guj_song/online.mp3", true);
        shadowOf(Looper.getMainLooper()).idle();
        // The message is looked for in the list's own window.
        assertTrue(hasText(list.getWindow().getDecorView(), "No Internet Connection"));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Depth-first search of the view tree; contentEquals compares against any CharSequence the
     * TextView holds, styled text included.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
