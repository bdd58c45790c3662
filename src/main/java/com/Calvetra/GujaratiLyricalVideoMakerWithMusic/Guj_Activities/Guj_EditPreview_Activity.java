/*
 * Plays the finished video from Guj_EditVideo_Activity.outputPath and offers to share it or to
 * return to the main screen. onCreate sets up a bottom banner ad, then initVideoPlayer clears
 * working folders, binds the player to its media controller and posts VideoSizeRunnable. That
 * runnable sizes the video area to a 16:9 box and only then sets the video path. seekPosition
 * carries the playback point from onPause to onResume, so an interrupted video picks up where it
 * stopped. Inner listener classes handle the back and share views, while the system back key and
 * the home view open Guj_Main_Activity directly.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_videoplayer.Guj_UniversalMediaController;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_videoplayer.Guj_UniversalVideoView;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.startapp.mediation.admob.StartappAdapter;

import java.io.File;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.BaseActivity;
import unnamed.FileUtils;

public class Guj_EditPreview_Activity extends BaseActivity
        implements Guj_UniversalVideoView.VideoViewCallback {

    public LinearLayout bannerContainer;
    public AdView bannerAd;
    public RelativeLayout bottomLayout;

    /**
     * True only when an active network is connected or connecting; with no active network the
     * result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Adds a wrap-content ad view to bottomLayout, keeps it GONE until onAdLoaded makes it
     * visible, and requests an ad carrying a mediation extras bundle with a tag, 3D mode and a
     * minimum CPM of 0.01. bottomLayout must be set before this runs.
     */
    public final void loadBannerAd() {

        ViewGroup.LayoutParams adParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setId(ViewCompat.generateViewId());
        bottomLayout.addView(bannerAd, adParams);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdLoaded() {
                Log.e("#load", "load");
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                Log.e("#clos", "clos");
            }

            @Override
            public void onAdOpened() {
                Log.e("#open", "open");

            }
        });
        bannerAd.setVisibility(View.GONE);

        if (bannerAd == null) {
            return;
        }
        Bundle extras = new StartappAdapter.Extras.Builder().setAdTag("bannerTagFromAdRequest")
                .enable3DBanner().setMinCPM(0.01).toBundle();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, extras);
        bannerAd.loadAd(requestBuilder.build());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The back key opens the main screen without FLAG_ACTIVITY_CLEAR_TOP, unlike the back
        // view's goToMain.
        startActivity(new Intent(getApplicationContext(), Guj_Main_Activity.class));
        finish();
    }


    public Guj_UniversalVideoView videoView;
    public Guj_UniversalMediaController mediaController;

    public View videoLayout;
    /**
     * Pixel height worked out in VideoSizeRunnable from the layout's measured width.
     */
    public int videoHeight;

    /**
     * Set in onPause only while the video is playing, and read by initVideoPlayer and onResume.
     * A value of 0 means play from the start.
     */
    public int seekPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_activity_video_preview);

        // Looked up before loadBannerAd, which adds the ad view to this layout.
        bottomLayout = findViewById(R.id.bottom);

        bannerContainer = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        loadBannerAd();

        initVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onPause() {

        // Only a running video saves its position, so onResume restarts playback only for a video
        // that was playing when the activity left the foreground.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }

        if (bannerAd != null) {
            bannerAd.pause();
        }
        // super.onPause runs last, after the video and the ad have been paused.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }
        // Playback that onPause stopped goes on from where it stopped.
        if (videoView != null && seekPosition > 0) {
            // Clearing seekPosition after use keeps a later resume from jumping back to this point
            // unless onPause saves a new one.
            videoView.seekTo(seekPosition);
            videoView.start();
            seekPosition = 0;
        }
    }


    /**
     * Removes the Guj_Image and Cut working folders under appFolder in external storage, then
     * sets up the player and the click handlers.
     */
    public final void initVideoPlayer() {

        // Deleting not required folder

        File imageFolder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + Guj_EditVideo_Activity.appFolder + "/Guj_Image");
        File cutFolder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + Guj_EditVideo_Activity.appFolder + "/Cut");

        if (imageFolder.exists() || cutFolder.exists()) {
            FileUtils.deleteRecursive(imageFolder);
            FileUtils.deleteRecursive(cutFolder);
        }

        videoView = findViewById(R.id.videoView);
        mediaController = findViewById(R.id.media_controller);
        videoLayout = findViewById(R.id.video_layout);

        videoView.setMediaController(mediaController);

        // calculation for deciding the height and width for showing the video
        postVideoSizing();

        // playing video
        videoView.setVideoViewCallback(this);
        if (seekPosition > 0) {
            videoView.seekTo(seekPosition);
        }

        videoView.start();

        // onClick listeners
        findViewById(R.id.layBack).setOnClickListener(new BackClickListener());
        // The layHome view triggers sharing; going home is bound to the home view below.
        findViewById(R.id.layHome).setOnClickListener(new ShareClickListener());

        // navigate to main activity on clicking home button
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Guj_EditPreview_Activity.this, Guj_Main_Activity.class));
                finish();
            }
        });
    }

    /**
     * Posting defers the sizing until videoLayout has been laid out, so getWidth in the runnable
     * returns the measured width instead of 0.
     */
    public final void postVideoSizing() {
        videoLayout.post(new Guj_EditPreview_Activity.VideoSizeRunnable());
    }

    /**
     * The player callbacks take no action; pausing and resuming are handled in the activity
     * lifecycle instead.
     */
    @Override
    public void onFullscreenChange(boolean isFullscreen) {
    }

    @Override
    public void onVideoPause(MediaPlayer mp) {

    }

    @Override
    public void onVideoStart(MediaPlayer mp) {
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {

    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            goToMain();
        }

        // navigates user to main activity, clearing the activities above it, and finishes this one
        public final void goToMain() {
            Intent intent = new Intent(getApplicationContext(), Guj_Main_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    public class ShareClickListener implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            shareVideo();
        }

        // shows a chooser and shares the video to other apps
        public final void shareVideo() {
            // Same path VideoSizeRunnable hands to the player, so the shared file is the one being
            // shown.
            final File file = new File(Guj_EditVideo_Activity.outputPath);
            // From API 22 up, the file is shared as a content URI whose authority is the package
            // name plus a fixed suffix. At 21 and below, a file Uri is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The text extra carries the app name and a store link built from this package
                // name, sent along with the video stream.
                shareIntent.putExtra(Intent.EXTRA_TEXT, " " + getString(R.string.app_name) + " using this link and make beautiful video: https://play.google.com/store/apps/details?id=" + getPackageName());
                // getUriForFile needs a FileProvider declared with exactly this authority whose
                // paths cover the file; otherwise it throws IllegalArgumentException.
                Uri videoUri = FileProvider.getUriForFile(Guj_EditPreview_Activity.this, (Guj_EditPreview_Activity.this.getApplicationContext().getPackageName() + ".my.package.name.provider"), file);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                // The chooser makes the user pick the target app on each share.
                startActivity(Intent.createChooser(shareIntent, "Share video using"));
                return;
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, " " + getString(R.string.app_name) + " using this link and make beautiful video: https://play.google.com/store/apps/details?id=" + getPackageName());
            Uri videoUri = Uri.fromFile(file);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            startActivity(Intent.createChooser(shareIntent, "Share video using"));
        }
    }

    /**
     * Runs on the UI thread after videoLayout is laid out; it fixes the video area's size first
     * and only then gives the player its path.
     */
    public class VideoSizeRunnable implements Runnable {

        public void run() {
            // Height is width times 405/720, a 16:9 box: a 1080-pixel-wide layout gets
            // 1080*405/720 = 607.5, truncated to 607.
            videoHeight = (int) (((float) videoLayout.getWidth()) * 405.0f / 720.0f);
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            // The layout keeps filling its parent's width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = videoHeight;
            videoLayout.setLayoutParams(layoutParams);
            videoView.setVideoPath(Guj_EditVideo_Activity.outputPath);
            videoView.requestFocus();
        }
    }
}
