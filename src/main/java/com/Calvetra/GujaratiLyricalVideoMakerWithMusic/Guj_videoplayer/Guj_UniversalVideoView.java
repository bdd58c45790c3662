/*
 * Extends VideoView so that preparation, completion, start and pause each push a refresh to an
 * attached Guj_UniversalMediaController. Start, pause and buffering info are also reported to a
 * VideoViewCallback. The view itself is the MediaPlayerControl that the controller drives, so the
 * controller's play/pause taps come back through the overridden start() and pause(). The
 * MediaPlayer is kept from onPrepared so that getDuration and the callbacks can use it.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The edited-video player: a VideoView that drives a Guj_UniversalMediaController and reports to a callback. */
public class Guj_UniversalVideoView extends VideoView {
    public interface VideoViewCallback {
        void onFullscreenChange(boolean isFullscreen);

        void onVideoPause(MediaPlayer mediaPlayer);

        void onVideoStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private Guj_UniversalMediaController mediaController;
    private VideoViewCallback callback;
    /**
     * Set in onPrepared. It is null before the first preparation and is passed as null to
     * onVideoStart or onVideoPause if they come earlier.
     */
    private MediaPlayer mediaPlayer;

    public Guj_UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                // The refresh shows the duration now that the player is ready.
                if (mediaController != null) {
                    mediaController.refresh();
                }
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaController != null) {
                    mediaController.refresh();
                }
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Only the two buffering codes are passed on. Returning false reports the info as
                // not handled.
                if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    callback.onBufferingStart(mp);
                } else if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    callback.onBufferingEnd(mp);
                }
                return false;
            }
        });
    }

    /**
     * An overload, not VideoView's setMediaController(MediaController), so the stock controller
     * isn't used. It also hands this view to the controller as its player, which refreshes the bar
     * at once. The controller must not be null.
     */
    public void setMediaController(Guj_UniversalMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getDuration() {
        // Before preparation, falls back to VideoView's own answer.
        return mediaPlayer != null ? mediaPlayer.getDuration() : super.getDuration();
    }

    @Override
    public void start() {
        // The parent changes the playback state first, so the callback and the refresh read the
        // state after the change.
        super.start();
        if (callback != null) {
            callback.onVideoStart(mediaPlayer);
        }
        if (mediaController != null) {
            mediaController.refresh();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            callback.onVideoPause(mediaPlayer);
        }
        if (mediaController != null) {
            mediaController.refresh();
        }
    }
}
