/*
 * Builds a horizontal control bar in code: a play/pause icon, a seek bar that takes the remaining
 * width and a time label, all kept in step with a MediaPlayerControl. refresh() copies the
 * player's state into all three views. It runs after each user action, whenever the owner calls
 * it, and every 500 ms from a runnable that reposts itself. That runnable lives only while the
 * view is attached to a window. Seek positions are kept in thousandths of the duration, whatever
 * the video's length.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.util.Locale;

/** The edited-video player's controls: play/pause, a seek bar and the time. */
public class Guj_UniversalMediaController extends LinearLayout {
    private final ImageView playPause;
    private final SeekBar seekBar;
    private final TextView time;
    private MediaController.MediaPlayerControl player;
    /**
     * Reposts itself after each run, so the bar refreshes twice a second until
     * onDetachedFromWindow removes it.
     */
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, 500);
        }
    };

    public Guj_UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        // 40 dp in pixels; it sizes the icon, and a quarter of it is the time label's side
        // padding.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        playPause = new ImageView(context);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setMediaPlayer is called, a tap is ignored.
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
        addView(playPause, new LayoutParams(size, size));
        seekBar = new SeekBar(context);
        // The bar works in thousandths, so progress 1000 always means the end of the video.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek. Setting the progress in refresh() reports fromUser
                // as false, so it doesn't loop back into a seek.
                if (fromUser && player != null && player.getDuration() > 0) {
                    // Long arithmetic keeps duration * progress from overflowing int. Example: a
                    // 200000 ms video at progress 250 seeks to 50000 ms.
                    player.seekTo((int) ((long) player.getDuration() * progress / 1000));
                    refresh();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        time = new TextView(context);
        time.setTextColor(Color.WHITE);
        time.setPadding(size / 4, 0, size / 4, 0);
        addView(time);
        // Shows 0:00 / 0:00 and the play icon until a player is set.
        refresh();
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        refresh();
    }

    /** Shows the player's state: the play or pause icon, the position on the seek bar and the time. */
    public void refresh() {
        boolean playing = player != null && player.isPlaying();
        playPause.setImageResource(playing ? R.drawable.guj_pause5 : R.drawable.guj_play5);
        // A negative duration counts as 0, and a duration of 0 sets the bar to 0 instead of being
        // divided by.
        int duration = player == null ? 0 : Math.max(0, player.getDuration());
        int position = player == null ? 0 : player.getCurrentPosition();
        // Example: position 30000 of 120000 ms gives progress 250.
        seekBar.setProgress(duration > 0 ? (int) ((long) position * 1000 / duration) : 0);
        time.setText(String.format(Locale.US, "%s / %s", format(position), format(duration)));
    }

    private static String format(int ms) {
        // Minutes aren't wrapped into hours: 125000 ms gives 2:05 and 3700000 ms gives 61:40.
        return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the periodic refresh once the view is attached; post runs it on the view's UI
        // thread.
        post(updater);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop; without this the runnable would keep reposting after the view has left
        // the window.
        removeCallbacks(updater);
        super.onDetachedFromWindow();
    }
}
