package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import unnamed.AdLifecycle;
import unnamed.BannerAdView;
import unnamed.ColorPalette;
import unnamed.VideoExportTask;

/**
 * Preview screen that shows the saved lyrics over user images with looping animations, then offers
 * a save dialog that starts the video export. Much of its state is static, so other classes read
 * it without holding a reference to the activity.
 */
@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity {
    /**
     * Style chosen from the "anim" preference; the same index picks the font, the text color and
     * the background, so every list must have more than this many entries.
     */
    public static int styleIndex;
    public static boolean isBackgrounded;
    public static boolean isPlaying;
    /**
     * Set in onCreate; the static fields below always refer to the most recently created screen.
     */
    public static Guj_Video_Preview_Activity instance;
    public static boolean isExporting;
    public static int screenHeight;
    public static TextView lyricTextOne;
    public static TextView captionView;
    public static Activity currentActivity;
    public static ProgressDialog loadingDialog;
    public static boolean isLoaded;
    public static TextView subtitleText;
    public static String currentVideoPath;
    public static int screenWidth;

    public Animation crossImageAnim4;
    public ImageView firstImageView;
    public Animation crossComeAnim4;
    public ImageView frontCard;
    public ImageView secondImageView;
    public ImageView animatedImage;
    public ImageView doneButton;
    public String exportName;
    public File lyricsFile;
    public Animation zoomBotAnim;
    public Typeface typeface;
    public Animation zoomBotAnim2;
    public Animation zoomLeftAnim;
    public Animation zoomLeftAnim2;
    public Animation zoomRightAnim;
    public Animation zoomRightAnim2;
    public Animation zoomUpAnim;
    public ImageView previewImageView;
    public Animation zoomUpAnim2;
    public LinearLayout bannerBottomLayout;
    public BannerAdView bannerAd;
    public RelativeLayout adContainer;
    public String[] lyricLines;
    public String[] secondLyricLines;
    public RelativeLayout mainLayout;
    public Animation moveBotAnim;
    public Animation moveBotAnim2;
    public Animation moveLeftAnim;
    public Animation moveLeftAnim2;
    public Animation moveRightAnim;
    public LinearLayout addTextLayout;
    public Animation moveRightAnim2;
    public LinearLayout addTextLayoutTwo;
    public Animation moveUpAnim;
    public int savedAnim;
    public Animation moveUpAnim2;
    public ImageView backButton;
    public ImageView backImage;
    public ImageView backImageTwo;
    public ImageView playPauseButton;
    public int currentPosition;
    public Animation centerZoomAnim;
    public SharedPreferences preferences;
    public Animation centerZoomAnim2;
    public RelativeLayout containerLayout;
    public int textColor;
    public RelativeLayout colorLayout;
    public RelativeLayout saveLayoutOne;
    public RelativeLayout saveLayout;
    public RelativeLayout containLayout;
    public RelativeLayout saveLayoutTwo;
    public PreviewExportTask exportTask;
    public Animation firstAnimation;
    public Animation secondAnimation;
    public Animation crossImageAnim1;
    public Animation crossComeAnim1;
    public Animation slideZoomAnim;
    public Animation crossImageAnim2;
    public String captionText;
    public Animation crossComeAnim2;
    public Toolbar toolbar;
    public Animation crossImageAnim3;
    public Animation crossComeAnim3;
    public List<Integer> mBG = new ArrayList<>();
    public Boolean saveClicked = Boolean.FALSE;
    public List<Integer> mTextColors = new ArrayList<>();
    public List<String> mFonts = new ArrayList<>();
    public int layoutMode = 1;
    public ArrayList<String> lineTexts = new ArrayList<>();
    public File[] fileList = null;
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped and images are released before super.onBackPressed() finishes the
        // activity.
        showPlayButton();
        onMemoryError();
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.guj_video_preview);

        bannerBottomLayout = (LinearLayout) findViewById(R.id.baannnerbottom);
        // The banner row is hidden without a network.
        if (isNetworkAvailable()) {
            bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }

        adContainer = (RelativeLayout) findViewById(R.id.bottom);
        setupBannerAd();

        StringBuilder builder = null;
        this.captionText = null;

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);

        this.preferences = getSharedPreferences("Pref", Context.MODE_PRIVATE);
        this.preferences.edit();

        try {
            getAssets().list("Guj_font");
        } catch (IOException e) {
        }
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        currentActivity = this;

        initMediaConfig();

        // Every new preview starts from the default palette value, not the one left by an earlier
        // screen.
        ColorPalette.selectedValue = ColorPalette.defaultValue;

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);

        subtitleText = findViewById(R.id.title);
        lyricTextOne = findViewById(R.id.lyric_txt1);
        captionView = findViewById(R.id.lyric_txt2);

        containerLayout = findViewById(R.id.rel);

        addTextLayout = findViewById(R.id.add_text_lay);
        addTextLayoutTwo = findViewById(R.id.add_text_lay1);

        firstImageView = findViewById(R.id.user_image1);
        frontCard = findViewById(R.id.user_image11);
        secondImageView = findViewById(R.id.user_image2);
        animatedImage = findViewById(R.id.user_image22);

        backImage = findViewById(R.id.back_img);

        backImageTwo = findViewById(R.id.back_img0);

        saveLayoutOne = findViewById(R.id.save_lay1);
        saveLayout = findViewById(R.id.save_lay);
        colorLayout = findViewById(R.id.color_lay);
        saveLayoutTwo = findViewById(R.id.save_lay2);
        containLayout = findViewById(R.id.contain_lay);

        playPauseButton = findViewById(R.id.play_pause);
        previewImageView = findViewById(R.id.image_preview);

        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Falls back to 0 when no style was ever stored.
        int animIndex = preferences.getInt("anim", 0);

        this.savedAnim = animIndex;
        if (animIndex == 0) {
            savedAnim = 0;
        } else
            savedAnim = animIndex;
        styleIndex = savedAnim;
        mFonts = loadFontList(this, "font_list");
        mTextColors = loadColorList(this, "color_list");
        mBG = loadBackgroundList(this, "bg_list");
        // Throws IndexOutOfBoundsException if the color or font list has no entry at styleIndex.
        textColor = mTextColors.get(styleIndex);
        typeface = Typeface.createFromAsset(getAssets(), mFonts.get(styleIndex));
        captionView.setTextColor(textColor);
        lyricTextOne.setTextColor(textColor);
        captionView.setTypeface(typeface);
        lyricTextOne.setTypeface(typeface);
        // Must run before the image loads below, which read imagePaths.
        loadFileLists();

        zoomLeftAnim = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_left);
        zoomRightAnim = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_right);
        zoomUpAnim = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_up);
        zoomBotAnim = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_bot);

        moveRightAnim = AnimationUtils.loadAnimation(this, R.anim.guj_move_right);
        moveLeftAnim = AnimationUtils.loadAnimation(this, R.anim.guj_move_left);
        moveUpAnim = AnimationUtils.loadAnimation(this, R.anim.guj_move_up);
        moveBotAnim = AnimationUtils.loadAnimation(this, R.anim.guj_move_bot);

        zoomLeftAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_left);
        zoomRightAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_right);
        zoomUpAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_up);
        zoomBotAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_bot);

        moveRightAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_move_right);
        moveLeftAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_move_left);
        moveUpAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_move_up);
        moveBotAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_move_bot);

        crossComeAnim1 = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
        crossComeAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
        crossComeAnim3 = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
        crossComeAnim4 = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);

        crossImageAnim1 = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_cross_come_image1);
        crossImageAnim2 = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_cross_come_image2);
        crossImageAnim3 = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_cross_come_image3);
        crossImageAnim4 = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_cross_come_image4);

        centerZoomAnim2 = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_center_zoom_image);
        centerZoomAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_center_zoom_image);
        AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_image_zoom_out);
        AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_image_zoom_out);
        slideZoomAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_image_zoom);
        AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_image_zoom);

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                resetPreview();
                playPauseButton.setImageResource(R.drawable.guj_pause5);
            }
        });

        this.captionText = null;

        showSaveDialog();

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showPlayButton();
            }
        });
        // Needs at least eight image paths; with fewer, get(7) throws, the catch absorbs it and
        // these four views keep their layout images.
        try {
            loadImage(imagePaths.get(7), secondImageView, false);
            loadImage(imagePaths.get(7), animatedImage, false);
            loadImage(imagePaths.get(7), backImage, false);
            loadImage(imagePaths.get(7), backImageTwo, false);
        } catch (Exception e) {
            e.toString();
        }
        resizeLayouts();

        final File externalStoragePublicDirectory = Environment.getExternalStorageDirectory();
        final String appName = getString(R.string.app_name);
        final String lyricsFolder = getResources().getString(R.string.lyrics);
        final String lyricsFileName = getResources().getString(R.string.lyrics_file);
        // A constructed File is never null, so the builder always exists before the read loop.
        if ((this.lyricsFile = new File(externalStoragePublicDirectory, appName + "/" + lyricsFolder + "/" + lyricsFileName)) != null) {
            builder = new StringBuilder();
        }
        // A missing or unreadable lyrics file ends up in the IOException catch. The export,
        // playing and loaded flags are then left unchanged and no preview starts.
        try {
            // Read the saved lyrics file line by line
            final BufferedReader bufferedReader = new BufferedReader(new FileReader(this.lyricsFile));
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
                builder.append("\n");
            }
            bufferedReader.close();
            String stringBuilder = builder.toString();
            Log.e("st", "" + stringBuilder.toString());
            // Every line was given a trailing "\n". split drops trailing empty strings, so
            // "a\nb\n" gives {"a", "b"}. An empty file gives {""}, one empty line.
            this.lyricLines = stringBuilder.split("\n");
            this.secondLyricLines = stringBuilder.split("\n");
            if (this.layoutMode == 1) {
                // The dialog stays up until the posted runnable has measured the container and
                // started the preview.
                loadingDialog.show();

                // Posting waits for the first layout pass. Before it, getHeight() and getWidth()
                // return 0.
                containerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        final int height = containerLayout.getHeight();
                        final int width = containerLayout.getWidth();
                        // Uses the first image path. BitmapFactory.decodeFile returns null for an
                        // unreadable file.
                        final Bitmap bitmap = addColoredPadding(BitmapFactory.decodeFile(Guj_Video_Preview_Activity.this.imagePaths.get(0)), height, width);
                        new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()).addRule(RelativeLayout.CENTER_IN_PARENT);
                        // Padding scales with the padded bitmap height against a 1920 reference.
                        // Height 1920 gives 125, and 960 gives 62 after integer division.
                        final int padding = bitmap.getHeight() * 125 / 1920;
                        addTextLayoutTwo.setPadding(0, padding, 0, padding);

                        resetPreview();
                        loadingDialog.dismiss();
                    }
                });

            } else {
                resetPreview();
                Toast.makeText(currentActivity, "Something went Wrong Please Try Again...", Toast.LENGTH_SHORT).show();
            }

            Guj_Video_Preview_Activity.isExporting = false;
            Guj_Video_Preview_Activity.isPlaying = false;
            Guj_Video_Preview_Activity.isLoaded = true;
        } catch (IOException ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner can be null, for example if setupBannerAd did not create one.
        AdLifecycle adLifecycle = bannerAd;
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
    }

    @Override
    public void onPause() {
        visible(firstImageView);
        visible(secondImageView);
        visible(frontCard);
        visible(animatedImage);

        this.mainLayout = findViewById(R.id.mainLay);
        // When the main layout is hidden, the screen counts as backgrounded and playback and
        // images are released. The flag lets onResume restart the preview.
        if (this.mainLayout.getVisibility() != View.VISIBLE) {
            isBackgrounded = true;
            onMemoryError();
            showPlayButton();
        }
        super.onPause();

        AdLifecycle adLifecycle = bannerAd;
        if (adLifecycle != null) {
            adLifecycle.pause();
        }
    }

    @Override
    public void onResume() {
        // lyricsFile is assigned in onCreate, so this is null only if onCreate stopped before that
        // point.
        if (this.lyricsFile != null) {
            // Posted so the restart runs after pending layout. It is skipped while a preview is
            // already playing.
            this.saveLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (!Guj_Video_Preview_Activity.isPlaying) {
                        Guj_Video_Preview_Activity.isBackgrounded = false;
                        restartPreview();
                    }
                }
            });
        }
        super.onResume();

        AdLifecycle adLifecycle = bannerAd;
        if (adLifecycle != null) {
            adLifecycle.resume();
        }
    }

    /**
     * Asks for the output name. Any dismissal without a successful save leaves the screen through
     * onBackPressed.
     */
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Window.FEATURE_NO_TITLE. Android requires this call before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.guj_dialog_save);

        final LinearLayout linearLayout = dialog.findViewById(R.id.main_layout);
        int mWidth = getResources().getDisplayMetrics().widthPixels;
        int mHeight = getResources().getDisplayMetrics().heightPixels;

        final TextView title = dialog.findViewById(R.id.title);
        // SOFT_INPUT_STATE_VISIBLE, so the keyboard opens with the name field.
        dialog.getWindow().setSoftInputMode(5);

        final Button negativeButton = (Button) dialog.findViewById(R.id.img_cancel1);
        final Button positiveButton = (Button) dialog.findViewById(R.id.img_save1);
        final ImageView cancelButton = dialog.findViewById(R.id.img_close);
        final EditText nameEditText = dialog.findViewById(R.id.et_name);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Sizes are scaled from a 1080x1920 reference. On a 720x1280 screen the panel is
        // 854*720/1080 = 569 by 448*1280/1920 = 298 pixels.
        layoutParams.width = mWidth * 854 / 1080;
        layoutParams.height = mHeight * 448 / 1920;
        // Gravity.CENTER.
        layoutParams.gravity = 17;
        linearLayout.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        layoutParams.width = mWidth * 255 / 1080;
        layoutParams.height = mHeight * 116 / 1920;
        layoutParams.gravity = 17;
        positiveButton.setLayoutParams(layoutParams);
        // Both buttons share one LayoutParams object, so a later change to it resizes both.
        negativeButton.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
        layoutParams2.width = mWidth * 56 / 1080;
        layoutParams2.height = mHeight * 56 / 1920;
        layoutParams2.setMargins(0, 0, mWidth * 100 / 1080, 0);
        cancelButton.setLayoutParams(layoutParams2);

        // The default name is unique per millisecond. The cursor is placed at its end so the user
        // can type on directly.
        String filename = "Video_" + formatTimestamp(System.currentTimeMillis());
        nameEditText.setText(filename);
        nameEditText.setSelection(nameEditText.getText().length());

        // Reset before showing, so the dismiss listener sees only a save made in this dialog.
        saveClicked = Boolean.FALSE;
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                if (paramAnonymousView.getId() == R.id.img_cancel1) {
                    dialog.dismiss();
                }
                if (paramAnonymousView.getId() == R.id.img_save1) {
                    String str = nameEditText.getText().toString();
                    // An empty name keeps the dialog open with an error instead of saving.
                    if (str.equals("")) {
                        nameEditText.setError("Enter Name");
                        return;
                    }
                    // Must be set before dialog.dismiss() below; otherwise the dismiss listener
                    // would call onBackPressed.
                    saveClicked = Boolean.TRUE;
                    Guj_Video_Preview_Activity.currentVideoPath = nameEditText.getText().toString();
                    // Clears the previous export's queue and completion flag before a new export
                    // starts.
                    ColorPalette.exportQueue.clear();
                    ColorPalette.isExportDone = false;
                    exportName = str;
                    isExporting = true;

                    String outputPath = Guj_Video_Preview_Activity.currentVideoPath + ".mp4";

                    // The export task starts only while the preview is playing. Style 0 uses speed
                    // "0.26" and every other style uses "10". The speed is also stored statically
                    // for other readers.
                    if (isPlaying) {
                        if (styleIndex == 0) {
                            ColorPalette.exportSpeed = "0.26";
                            new VideoExportTask(Guj_Video_Preview_Activity.this, "0.26").execute(new Integer[0]);
                        } else {
                            ColorPalette.exportSpeed = "10";
                            new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute(new Integer[0]);
                        }
                    }
                    // The progress view is set up whether or not an export task was started.
                    setupProgressView();
                    dialog.dismiss();
                }
            }
        };
        negativeButton.setOnClickListener(clickListener);
        positiveButton.setOnClickListener(clickListener);
        // Cancel, the close icon and a dismissal from outside the dialog all end here and leave
        // the screen unless a save was made.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!saveClicked) {
                    onBackPressed();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
