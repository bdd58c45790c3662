/*
 * Plays one song chosen on the song list, keeps a seek bar and time labels in step with playback,
 * and on the next button saves that song's lyrics to a text file before opening
 * Guj_AnimationList_Activity. onCreate reads the song path, lyrics position, category and song
 * name from the intent extras, or from ColorPalette's static fields when there are no extras, then
 * prepares a MediaPlayer asynchronously. Playback starts in onPrepared, which posts the first
 * SeekBarUpdater. Each run calls updateProgress, which posts the next run one second later, so the
 * refresh loop lasts as long as mediaPlayer is not null. The back button and back key pause
 * playback and return to Guj_Song_list_Activity, and the banner ad is paused, resumed and
 * destroyed with the activity.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.startapp.mediation.admob.StartappAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.ColorPalette;
import unnamed.TimeFormatter;

public class Guj_Play_Song_Activity extends Activity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    /**
     * Set to the running screen in onCreate and cleared in onDestroy only if it still points to
     * that screen; both back paths call finish on it.
     */
    public static Guj_Play_Song_Activity instance;
    public LinearLayout bottomControls;
    public LinearLayout bannerLayout;
    public TextView endTimeView;
    public ImageView playButton, nextButton, backButton;
    public TextView songTitleView;
    public RelativeLayout upLayout, backgroundLayout;
    public TextView startTimeView;
    public String categoryName;
    /**
     * Number appended to "Lyrics" to find the string array whose lines are saved when the next
     * button is pressed.
     */
    public int lyricsPosition;
    public String songName;
    public String songPath;
    public SeekBar seekBar;
    public File appDir;
    public File lyricsDir;
    public String currentPositionText;
    public String durationText;
    /**
     * Length of the song in milliseconds as MediaPlayer reports it, refreshed on every
     * updateProgress call.
     */
    public long duration;
    public DisplayMetrics displayMetrics;
    public int screenHeight;
    public int screenWidth;
    public ProgressDialog progressDialog;
    public TextView toolbarTitle;
    public MediaPlayer mediaPlayer;
    public String[] lyrics;
    /**
     * Created with the no-argument constructor while the activity is built, so it posts to the
     * main thread's looper and every SeekBarUpdater runs there.
     */
    public Handler handler = new Handler();
    public AdView bannerAd;
    public RelativeLayout bottomLayout;

    public boolean isOnline() {
        boolean online = false;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            online = true;
        }
        return online;
    }

    /**
     * Copies the player's duration and position into the labels and the seek bar, then schedules
     * the next SeekBarUpdater, which calls back here; this pair forms the once-a-second loop. The
     * seek bar's progress is in milliseconds, the same unit SeekBarUpdater uses for its maximum.
     */
    public void updateProgress() {
        if (this.mediaPlayer != null) {
            this.duration = this.mediaPlayer.getDuration();
            this.durationText = TimeFormatter.format(mediaPlayer.getDuration());
            this.currentPositionText = TimeFormatter.format(mediaPlayer.getCurrentPosition());
            this.startTimeView.setText(this.currentPositionText);
            this.endTimeView.setText(this.durationText);
            this.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            // refresh the time labels and seek bar once a second
            this.handler.postDelayed(new SeekBarUpdater(), 1000);
            this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek the player. The setProgress calls above arrive
                    // with fromUser false, so refreshing the bar does not seek.
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                        seekBar.setProgress(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    public final void loadBannerAd() {
        ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        this.bannerAd.setAdSize(AdSize.BANNER);
        this.bannerAd.setId(ViewCompat.generateViewId());
        bottomLayout.addView(this.bannerAd, adParams);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("#load", "load");
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdImpression() {

            }


            @Override
            public void onAdClicked() {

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
        // stays hidden until an ad has loaded
        bannerAd.setVisibility(View.GONE);

        if (this.bannerAd == null)
            return;
        Bundle extras = new StartappAdapter.Extras.Builder().setAdTag("bannerTagFromAdRequest").enable3DBanner().setMinCPM(0.01).toBundle();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, extras);
        this.bannerAd.loadAd(requestBuilder.build());
    }

    /**
     * Writes the lines to <external storage>/<app_name>/<lyrics>/<lyrics_file>, creating missing
     * folders and deleting any old file first, so each call replaces the contents. Each line is
     * followed by a newline: {"a", "b"} becomes "a\nb\n", and an empty array leaves an empty file.
     * Any exception is printed and dropped, so the caller continues either way.
     */
    public void saveLyrics(String[] lines) {
        int i = 0;
        this.appDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        if (!this.appDir.exists()) {
            this.appDir.mkdirs();
        }
        this.lyricsDir = new File(this.appDir, getResources().getString(R.string.lyrics));
        if (!this.lyricsDir.exists()) {
            this.lyricsDir.mkdirs();
        }
        File file = new File(this.lyricsDir, getResources().getString(R.string.lyrics_file));
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            int length = lines.length;
            while (i < length) {
                outputStreamWriter.write(lines[i]);
                outputStreamWriter.append("\n");
                i++;
            }
            // Closing the writer first flushes its buffered characters into the stream before the
            // stream itself is closed.
            outputStreamWriter.close();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // Playback is only paused here; the player is released in onDestroy once the screen
        // finishes.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        instance.finish();
        startActivity(new Intent(this, Guj_Song_list_Activity.class));
        finish();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Resets the icon to play, so the next tap takes the start branch of the play button's
        // listener.
        this.playButton.setImageResource(R.drawable.guj_play5);
        handler.removeCallbacks(new SeekBarUpdater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_activity_play_song);
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isOnline()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom);
        loadBannerAd();
        this.displayMetrics = getResources().getDisplayMetrics();
        this.screenHeight = this.displayMetrics.heightPixels;
        this.screenWidth = this.displayMetrics.widthPixels;
        instance = this;
        this.playButton = (ImageView) findViewById(R.id.img_play);
        this.nextButton = (ImageView) findViewById(R.id.img_next);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.bottomControls = (LinearLayout) findViewById(R.id.layout_bottom);
        this.upLayout = (RelativeLayout) findViewById(R.id.layout_up);
        this.backgroundLayout = (RelativeLayout) findViewById(R.id.layout_bg);
        this.songTitleView = (TextView) findViewById(R.id.tv_song);
        this.endTimeView = (TextView) findViewById(R.id.tv_end);
        this.startTimeView = (TextView) findViewById(R.id.tv_start);
        this.toolbarTitle = (TextView) findViewById(R.id.tv_toolbarsong);
        Typeface font = Typeface.createFromAsset(getAssets(), "DefaultFont.OTF");
        this.endTimeView.setTypeface(font);
        this.startTimeView.setTypeface(font);
        this.songTitleView.setTypeface(font);
        this.toolbarTitle.setTypeface(font);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please Wait");
        this.progressDialog.setCancelable(false);
        // sizes scaled from a 1080x1920 reference layout, aligned to the parent's bottom
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) this.backgroundLayout.getLayoutParams();
        // Width equals the full screen width. Height on a 720x1280 screen is 1280*257/1920 = 171
        // pixels after integer division.
        param.width = (this.screenWidth * 1080) / 1080;
        param.height = (this.screenHeight * 257) / 1920;
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.backgroundLayout.setLayoutParams(param);
        // Intent extras take priority and are copied into ColorPalette's static fields. When the
        // screen starts without extras, the values stored by the last launch that had extras are
        // reused.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.songPath = extras.getString("path");
            this.lyricsPosition = extras.getInt("lyrics_pos");
            this.categoryName = extras.getString("cat_name");
            this.songName = extras.getString("song_name");
            ColorPalette.categoryName = this.categoryName;
            ColorPalette.lyricsPosition = this.lyricsPosition;
            ColorPalette.songPath = this.songPath;
            ColorPalette.songName = this.songName;
        } else {
            this.categoryName = ColorPalette.categoryName;
            this.lyricsPosition = ColorPalette.lyricsPosition;
            this.songPath = ColorPalette.songPath;
            this.songName = ColorPalette.songName;
        }
        this.songTitleView.setText(this.songName);
        ColorPalette.songPath = this.songPath;
        Log.e("audio", "" + ColorPalette.songPath);
        // The player is created once per onCreate, and it is the one released in onDestroy.
        this.mediaPlayer = new MediaPlayer();
        try {
            this.mediaPlayer.setDataSource(this.songPath);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnErrorListener(this);
            this.mediaPlayer.setOnCompletionListener(this);
            // Playback starts in onPrepared once preparation finishes, and failures arrive in
            // onError. If setDataSource throws, prepareAsync is never reached and onPrepared never
            // fires; a missing or unreadable song shows the same message as onError.
            this.mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "player not working", Toast.LENGTH_SHORT).show();
        }
        // Toggles the same player between pause and start and swaps the icon to match each state.
        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.guj_play5);
                    return;
                }
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.guj_pause5);
            }
        });
        // Same steps as onBackPressed, minus dismissing the progress dialog.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                instance.finish();
                startActivity(new Intent(Guj_Play_Song_Activity.this, Guj_Song_list_Activity.class));
                finish();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                // lyric string arrays are looked up as "Lyrics" + position
                String arrayName = "Lyrics" + lyricsPosition;
                Log.e("name", "" + arrayName);
                // getIdentifier finds the array id by name, so lyricsPosition 3 looks up the array
                // named Lyrics3. A name with no matching array gives id 0, which getStringArray
                // rejects with Resources.NotFoundException.
                lyrics = getResources().getStringArray(getResources().getIdentifier(arrayName, "array", getPackageName()));
                // The file is written before the next screen starts, and this screen finishes so
                // it does not stay on the back stack.
                saveLyrics(lyrics);
                startActivity(new Intent(Guj_Play_Song_Activity.this, Guj_AnimationList_Activity.class));
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        if (this.mediaPlayer != null) {
            // Releasing and nulling the player also ends the refresh loop, because SeekBarUpdater
            // and onPrepared both check mediaPlayer for null.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // A destroyed screen is not kept reachable through the static field.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(getApplicationContext(), "player not working", Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Uses the field rather than the parameter, so nothing starts once onDestroy has released
        // and nulled the player.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.start();
            this.playButton.setImageResource(R.drawable.guj_pause5);
            this.startTimeView.setText(TimeFormatter.format(this.mediaPlayer.getCurrentPosition()));
            // The first refresh comes 100 ms after playback starts; updateProgress posts the later
            // ones one second apart.
            this.handler.postDelayed(new SeekBarUpdater(), 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * One tick of the refresh loop. After updateProgress it sets the seek bar's maximum to the
     * song duration, so progress and maximum share milliseconds.
     */
    public class SeekBarUpdater implements Runnable {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                updateProgress();
                seekBar.setMax(mediaPlayer.getDuration());
            }
        }
    }
}
