/*
 * Shows a finished video from the shared ColorPalette.videoPath in a full-screen looping
 * VideoView, with play/pause, share, delete and back controls. Playback follows the lifecycle:
 * onPause stops it and onResume rebuilds it through playVideo, so on first launch playVideo runs
 * once from onCreate and again from onResume. Confirmed delete, the back button and the rate
 * dialog's close button all leave the same way. Each starts Guj_MyCreation_Activity with CLEAR_TOP
 * and NEW_TASK and finishes this screen. The system back key first asks for a rating unless
 * Guj_Main_Activity.clickCount is 1.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.io.File;

import unnamed.ColorPalette;

public class Guj_Share_Video_Activity extends Activity{

    public Toolbar toolbar;
    public RelativeLayout  videoLayout;
    public VideoView videoView;
    public ImageView playButton, backButton, shareButton, deleteButton ;
    public TextView toolbarTitle;
    /**
     * Read once in onCreate from ColorPalette.videoPath; every later handler works on this copy,
     * and several skip stopPlayback when it is null.
     */
    public String videoPath;

    public DisplayMetrics displayMetrics;
    /**
     * Display size in pixels, used to scale controls laid out for a 1080 by 1920 reference screen.
     */
    public int screenHeight, screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_activity_share_video);

        // Keeps the display awake while the video loops.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        videoView = findViewById(R.id.videoview);
        playButton = findViewById(R.id.img_play);
        backButton = findViewById(R.id.img_back);
        shareButton = findViewById(R.id.img_share);
        deleteButton  = findViewById(R.id.img_delete);
        toolbarTitle = findViewById(R.id.tv_toolbarshare);
        videoLayout = findViewById(R.id.layout_video);

        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(),"DefaultFont.OTF"));

        displayMetrics =  getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        LinearLayout.LayoutParams backParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
        // The back button is 90 px on the reference screen, scaled to the real one with truncating
        // integer division; a 720 by 1280 screen gets 720*90/1080 = 60 wide and 1280*90/1920 = 60
        // high.
        backParams.width = (screenWidth *90) / 1080;
        backParams.height = (screenHeight *90) / 1920;
        backButton.setLayoutParams(backParams);

        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        // The video container is stretched to the full display size in pixels.
        videoParams.width = screenWidth;
        videoParams.height = screenHeight;
        videoLayout.setLayoutParams(videoParams);

        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        buttonParams.width = (screenWidth *90) / 1080;
        buttonParams.height = (screenHeight *90) / 1920;
        shareButton.setLayoutParams(buttonParams);
        // Delete gets the very same LayoutParams object as share, so a later change to buttonParams
        // resizes both buttons.
        deleteButton.setLayoutParams(buttonParams);

        RelativeLayout.LayoutParams playParams = (RelativeLayout.LayoutParams) playButton.getLayoutParams();
        // The overlay uses 136 on the reference scale; on a 720-wide screen the width is
        // 97920/1080, truncated to 90.
        playParams.width = (screenWidth *136) / 1080;
        playParams.height = (screenHeight *136) / 1920;
        playButton.setLayoutParams(playParams);


        videoPath = ColorPalette.videoPath;
        Log.e("path",""+videoPath );

        // Starts playback at once; playVideo sets up looping and error handling.
        playVideo(videoPath);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Any touch on the video briefly reveals the overlay, showing the pause icon while playing
        // and the play icon while paused, and hides it after 2000 ms.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                playButton.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()){
                    playButton.setImageResource(R.drawable.guj_pause5);
                }else {
                    playButton.setImageResource(R.drawable.guj_play5);
                }
                // Each touch posts its own hide and earlier pending hides are not cancelled, so
                // the overlay can vanish sooner than 2 s after the latest touch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playButton.setVisibility(View.GONE);
                    }
                },2000);
                // Returning false leaves the touch unconsumed, so the VideoView still receives it.
                return false;
            }
        });

        // Toggles playback, and the icon shows the action the next tap would perform. The overlay
        // is hidden 1000 ms after the tap.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()){
                    playButton.setImageResource(R.drawable.guj_play5);
                    videoView.pause();
                }else {
                    videoView.start();
                    playButton.setImageResource(R.drawable.guj_pause5);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playButton.setVisibility(View.GONE);
                    }
                },1000);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String shareBody;
                File destination = new File(videoPath);

                // Only API levels above 21 share a URI from FileProvider, built with the
                // package-prefixed authority below. API 21 and lower share Uri.fromFile instead.
                // Both branches attach the same store-link text.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    shareBody = " " + getString(R.string.app_name)
                            + " " + "using this link and make beautiful video:" + " "
                            + "https://play.google.com/store/apps/details?id="
                            + getPackageName();
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                    // FileProvider.getUriForFile needs this authority to match a provider
                    // registered for the package whose configured paths cover the file; otherwise
                    // the library throws IllegalArgumentException.
                    Uri videoUri = FileProvider.getUriForFile(Guj_Share_Video_Activity.this,
                            getApplicationContext().getPackageName() + ".my.package.name.provider", destination);
                    // The video wildcard type lets any app that accepts videos appear in the
                    // chooser.
                    sharingIntent.setType("video/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share video using"));
                }
                else {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    shareBody = " " + getString(R.string.app_name)
                            + " " + "using this link and make beautiful video:" + " "
                            + "https://play.google.com/store/apps/details?id="
                            + getPackageName();
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    Uri videoUri = Uri.fromFile(destination);
                    sharingIntent.setType("video/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share image using"));
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback stops before the confirmation dialog appears, and choosing No leaves it
                // stopped until the next onResume.
                if (videoPath != null) {
                    videoView.stopPlayback();
                }
                final Dialog dialog = new Dialog(Guj_Share_Video_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.guj_deletedialog);
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Button no = dialog.findViewById(R.id.btnno);
                Button yes = dialog.findViewById(R.id.btnyes);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(videoPath);
                        // If the file is already gone, nothing is deleted and the code still moves
                        // on to the creations list below.
                        if(file.exists()){
                            try {
                                Log.e("#fileexist",file.getAbsolutePath());
                                // When the delete fails, the user stays on this screen with the
                                // dialog closed, and the media store is left unchanged.
                                if (!file.delete()) {
                                    Toast.makeText(Guj_Share_Video_Activity.this, "Video could not be deleted", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    return;
                                }
                                // After the file is removed, any MediaStore video row whose DATA
                                // column equals this path is deleted so galleries stop listing it.
                                getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[] { videoPath });

                            }
                            catch (Exception e){
                                // Errors from deleting or from the content resolver are only
                                // logged; navigation still follows.
                                Log.e("#error", e.getMessage());
                            }

                        }
                        Intent i = new Intent(Guj_Share_Video_Activity.this, Guj_MyCreation_Activity.class);
                        // CLEAR_TOP removes the activities above an existing
                        // Guj_MyCreation_Activity in the task rather than stacking another copy.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                        dialog.dismiss();

                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                }
        });

        // Same exit as the confirmed delete, without touching the file.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPath != null) {
                    videoView.stopPlayback();
                }
                Intent i = new Intent(Guj_Share_Video_Activity.this, Guj_MyCreation_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Each call points the VideoView at path and starts it; onCreate calls it and so does every
     * onResume.
     */
    public void playVideo(String path) {
        playButton.setVisibility(View.GONE);
        videoView.setVideoPath(path);
        videoView.requestFocus();
        // start is called here and again in onPrepared. A start issued before preparation ends is
        // held by VideoView until the player is ready.
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
                mp.setLooping(true);
            }
        });
        // Restarting from the completion callback is a second way of keeping the video repeating.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
                mp.setLooping(true);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own. The overlay is made visible only if the view still reported playing.
                mp.stop();
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                    playButton.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        // Sets the pause icon only if the view already reports playing at this point; otherwise
        // the icon keeps its current image.
        if(videoView.isPlaying())
            playButton.setImageResource(R.drawable.guj_pause5);
    }

    @Override
    public void onBackPressed() {
        if (videoPath != null) {
            videoView.stopPlayback();
        }
        // A clickCount of 1 skips the rating prompt and goes straight to the creations list.
        if (Guj_Main_Activity.clickCount == 1) {
            Intent i = new Intent(Guj_Share_Video_Activity.this, Guj_MyCreation_Activity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        } else {
            final Dialog rateDialog = new Dialog(Guj_Share_Video_Activity.this);
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.setContentView(R.layout.guj_rate_activity);
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btn_rate = rateDialog.findViewById(R.id.btn_rate);
            Button btn_close = rateDialog.findViewById(R.id.btn_close);


            TextView tv  = rateDialog.findViewById(R.id.txt_rate);
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));

            btn_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String appPackageName = getPackageName();

                    try {
                        // Opens the store page through the market scheme. If no app handles it,
                        // ActivityNotFoundException is caught and a toast shown. Either way the
                        // dialog is dismissed and this activity stays open with playback stopped.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Guj_Share_Video_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                    rateDialog.dismiss();
                }
            });

            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateDialog.dismiss();
                    Intent k = new Intent(Guj_Share_Video_Activity.this, Guj_MyCreation_Activity.class);
                    k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(k);
                    finish();
                }
            });
            rateDialog.show();
        }
    }



    /**
     * Playback stops whenever the screen leaves the foreground, including when the share chooser
     * covers it; onResume then restarts the file from the beginning.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoPath != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPath != null) {
            playVideo(videoPath);
        }
    }
}
