package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.startapp.mediation.admob.StartappAdapter;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.AdEventListener;
import unnamed.AdLifecycle;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.BannerAdView;
import unnamed.ColorPalette;
import unnamed.ImageRequestManager;
import unnamed.ImageViewTarget;
import unnamed.ViewIdGenerator;

/**
 * Preview screen that shows lyric lines over animated images, drives the export task and reports
 * its two-phase progress.
 */
@SuppressLint({"WrongConstant"})
public class Guj_Video_Preview_Activity extends Activity {

    public static int progressMode;
    // When set, the style methods stop early and onExportComplete only closes the activity.
    public static boolean isPreviewMode;
    public static int screenHeight;
    public static TextView lyricTextOne;
    public static TextView captionView;
    public static boolean isLoaded;
    public static TextView counterTextView;
    public static int screenWidth;
    // Static and shared across instances. It is emptied each time a style method starts a new
    // export.
    public static ArrayList<Bitmap> frameBitmaps = new ArrayList<>();
    public ImageView firstImageView;
    public int currentIndex;
    public ImageView secondImageView;
    public ImageView backImage;
    public String exportName;
    public Animation scaleAnimation;
    public Typeface typeface;
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;
    public int fontIndex;
    public Animation rotateAnim;
    public ImageView backgroundImageView;
    public BannerAdView bannerAd;
    public RelativeLayout adContainer;
    public String[] lyricLines;
    public String[] lyricTranslations;
    public RelativeLayout mainLayout;
    public Animation animSlot11;
    public Animation animSlot13;
    public Animation bounceAnimation;
    public Animation animSlot14;
    public Animation animSlot12;
    public LinearLayout container;
    public LinearLayout addTextLayoutTwo;
    public Animation animSlot18;
    public ImageView backButton;
    public TextView processLabel;
    public ImageView overlayImage;
    public ImageView backImageTwo;
    public ImageView centerIcon;
    public int defaultPosition;
    public int currentIndex3;
    public Animation centerZoomAnim;
    public SeekBar progressBar;
    public RelativeLayout containerLayout;
    public int textColor;
    public RelativeLayout rootLayout;
    public RelativeLayout backgroundLayout;
    public RelativeLayout containLayout;
    public RelativeLayout adLayout;
    public PreviewExportTask exportTask;
    public Animation zoomInAnimation;
    public Animation zoomInAnimation2;
    public Toolbar toolbar;
    public TextView durationTextView;
    public Animation zoomInAnimation3;
    public TextView positionTextView;
    public List<Integer> positionList = new ArrayList<>();
    public Boolean enabled = Boolean.FALSE;
    public List<Integer> textColors = new ArrayList<>();
    public List<String> fontPaths = new ArrayList<>();
    public int layoutMode = 1;
    public Handler handler = new Handler();
    public Handler delayHandler = new Handler();
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> lineTexts = new ArrayList<>();
    public File[] files = null;
    public ArrayList<String> imagePaths2 = new ArrayList<>();

    public final void setupBannerAd() {
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );


        bannerAd = new BannerAdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setId(ViewIdGenerator.generateViewId());
        adContainer.addView(bannerAd,layoutParams);

        // Attach a listener
        bannerAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                Log.e("#clos" , "clos");
            }

            @Override
            public void onAdImpression() {

            }



            @Override
            public void onAdLoaded() {

                Log.e("#load" , "load");
                bannerAd.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAdOpened() {

                Log.e("#open" , "open");

            }

            @Override
            public void onAdClicked() {

            }


        });

        // The banner stays hidden until onAdLoaded makes it visible, so no empty ad space shows.
        bannerAd.setVisibility(View.GONE);
        if (bannerAd == null)
            return;

        // Start.io network extras are attached to this one request only.
        Bundle bannerExtras = new StartappAdapter.Extras.Builder()
                .setAdTag("bannerTagFromAdRequest")
                .enable3DBanner()
                .setMinCPM(0.01)
                .toBundle();
        AdLifecycle adLifecycle = bannerAd;
        AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, bannerExtras);
        adLifecycle.loadAd(requestBuilder.build());
    }

    // Sizes are scaled from a 1080 x 1920 reference with integer division done after the multiply.
    // A 720-wide screen gives a 70 * 720 / 1080 = 46 px back button.
    public void resizeLayouts() {
        LinearLayout.LayoutParams backButtonParms = (LinearLayout.LayoutParams) this.backButton.getLayoutParams();
        backButtonParms.width = (screenWidth * 70) / 1080;
        backButtonParms.height = (screenHeight * 70) / 1920;
        this.backButton.setLayoutParams(backButtonParms);
        // The same LayoutParams object is given to both views, so a later change to one also
        // changes the other.
        this.backImage.setLayoutParams(backButtonParms);
        RelativeLayout.LayoutParams parms;
        // layoutMode 1 lays the content out full screen. Any other value uses a screenWidth
        // square, centred further down.
        if (layoutMode==1) {
            parms = new RelativeLayout.LayoutParams((int) (((double) screenWidth) * 0.75d), screenHeight);

            this.lyricTextOne.setLayoutParams(parms);
            this.captionView.setLayoutParams(parms);


            this.backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));

            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));

            // For a 1920-high screen this is 125 px. For 1280 it is 125 * 1280 / 1920 = 83 px.
            int pad1 = (125 * screenHeight) / 1920;


            container.setPadding(0, pad1, 0, pad1);
        } else {
            parms = new RelativeLayout.LayoutParams((int) (((double) screenWidth) * 0.75d), screenWidth);

            this.lyricTextOne.setLayoutParams(parms);
            this.captionView.setLayoutParams(parms);


            this.backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));

            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));

        }


        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams((screenWidth * 150) / 1080, (screenHeight * 150) / 1920);
        // 13 is the same centre-in-parent rule that the square layout names as CENTER_IN_PARENT.
        params5.addRule(13);
        this.centerIcon.setLayoutParams(params5);

        RelativeLayout.LayoutParams playlayparm1 = new RelativeLayout.LayoutParams((screenWidth * 163) / 1080, (screenHeight * 167) / 1920);

        playlayparm1.addRule(13);

        if (layoutMode==1) {

            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);

            this.backgroundImageView.setLayoutParams(layoutParams3);
            this.containLayout.setLayoutParams(layoutParams3);
        }
        else {

            // In square mode the background, content and ad layouts share one centred screenWidth
            // x screenWidth params object.
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(screenWidth, screenWidth);

            layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.backgroundImageView.setLayoutParams(layoutParams3);
            this.containLayout.setLayoutParams(layoutParams3);
            this.adLayout.setLayoutParams(layoutParams3);
        }
        this.containerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,  screenHeight));

    }

    public void setupProgressView() {
        this.mainLayout = findViewById(R.id.mainLay);
       ImageView imageView9 = findViewById(R.id.img_progress);
        RelativeLayout relativeLayout2 = findViewById(R.id.saving_layout);

        ImageRequestManager.with(this).load(R.drawable.guj_gif).into(new ImageViewTarget(imageView9));
        // The saving panel is a square as wide as the screen, whatever the screen height.
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) relativeLayout2.getLayoutParams();
        params4.width = screenWidth;
        params4.height = screenWidth;
        relativeLayout2.setLayoutParams(params4);


        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView9.getLayoutParams();
        params1.width = (screenWidth * 600) / 1080;
        params1.height = (screenHeight * 600) / 1920;
        imageView9.setLayoutParams(params1);


        this.processLabel = findViewById(R.id.no_txt);
        processLabel.setText("Process Running ( 1/2 )");
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));

        this.durationTextView = findViewById(R.id.txt_pro);
        this.positionTextView = findViewById(R.id.txt_pro1);
        this.durationTextView.setText("Photo Effect Applying ( 0% )");
        this.positionTextView.setText("Video Rendering (0%)");
        this.progressBar = findViewById(R.id.pro_seek);
        progressBar.setMax(100);


        this.mainLayout.setVisibility(0);
        // progressMode 0 uses a 400 ms tick, so phase 1 reaches 100% sooner than the 1000 ms tick
        // used for other modes.
        if (progressMode == 0) {
            new CountDownTimer(140000, 400) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress is elapsed time over the tick length. At a 400 ms tick it reaches
                    // 100 after 40000 ms of the 140000 ms timer, and later ticks return early, so
                    // the bar holds at 100 until onFinish.
                    long progress = (140000 - millisUntilFinished) / 400;
                    if (progress > 100)
                        return;
                    // While ColorPalette.isStopped is set, neither the label nor the bar changes,
                    // including in onFinish.
                    if (ColorPalette.isStopped) {
                        return;
                    }
                    durationTextView.setText("" + progress);
                    // The value goes through the label text and is parsed back, so the label must
                    // hold only digits at this point. The next line replaces it with the readable
                    // form.
                    progressBar.setProgress(Integer.parseInt(durationTextView.getText().toString()));
                    Log.e("Progress 1/2", "" + progressBar.getProgress());
                    durationTextView.setText("Photo Effects Applying (" + progressBar.getProgress() + "%)");
                }

                @Override
                public void onFinish() {
                    if (ColorPalette.isStopped) {
                        return;
                    }
                    durationTextView.setText("Photo Effects Applying ( 100% )");
                    progressBar.setProgress(100);
                    Log.e("Progress 1/2", "" + progressBar.getProgress());
                }
            }.start();
            // Only one timer is started per call.
            return;
        }
        new CountDownTimer(140000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // At a 1000 ms tick, 100 is reached after 100000 ms. The last 40000 ms of ticks
                // are skipped by the check below.
                long progress = (140000 - millisUntilFinished) / 1000;
                if (progress > 100)
                    return;
                if (ColorPalette.isStopped) {
                    return;
                }
                durationTextView.setText("" + progress);
                progressBar.setProgress(Integer.parseInt(durationTextView.getText().toString()));
                Log.e("Progress 1/2", "" + progressBar.getProgress());
                durationTextView.setText("Photo Effects Applying (" + progressBar.getProgress() + "%)");
            }

            @Override
            public void onFinish() {
                if (ColorPalette.isStopped) {
                    return;
                }
                durationTextView.setText("Photo Effects Applying ( 100% )");
                progressBar.setProgress(100);
                Log.e("Progress 1/2", "" + progressBar.getProgress());
            }
        }.start();
    }

    // Marks phase 2 at 100% before either closing or moving on to the edit screen.
    public void onExportComplete(final String output) {
        positionTextView.setText("Video Rendering ( 100% )");
        progressBar.setProgress(100);
        Log.e("Progress 2/2", "" + progressBar.getProgress());
        // In preview mode the activity closes with none of the folder clean-up or list clearing
        // below.
        if (isPreviewMode) {
            String s = this.exportName + ".mp4";
            finish();
            return;
        }
        // Only the launch of the edit screen waits 1000 ms. The folder work and list clearing
        // below run first, on this call, before that screen starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ColorPalette.outputPath = output;
                Intent intent = new Intent(getApplicationContext(), Guj_EditVideo_Activity.class);
                intent.setFlags(335544320);
                 intent.putExtra("path",output);
               startActivity(intent);
             finish();
            }
        }, 1000);
        // Each folder is created if absent before it is cleared or moved, so the calls below
        // always get a directory path under the app-named folder.
        File fileVideo = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.app_name));
        if (!fileVideo.exists()) {
            fileVideo.mkdirs();
        }
        File tempFolder = new File(fileVideo, getResources().getString(R.string.temp_folder));
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }
        File tempImage = new File(fileVideo, getResources().getString(R.string.temp_images));
        if (!tempImage.exists()) {
            tempImage.mkdirs();
        }
        File fileTemp = new File(fileVideo, "temp");
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();
        }
        File tempLyrics = new File(fileVideo, getResources().getString(R.string.lyrics));
        if (!tempLyrics.exists()) {
            tempLyrics.mkdirs();
        }
        clearFolder(tempFolder);
        moveFiles(tempImage);
        clearFolder(fileTemp);
        clearFolder(tempLyrics);
        // Both lists are static, so they are emptied here to keep the next session from seeing
        // this run's selection.
        ColorPalette.selectedItems.clear();
        Guj_Song_list_Activity.songNames.clear();
    }

    // Changes the label to phase 2 on every call. The bar is shared with phase 1 and is
    // overwritten here.
    public void updateRenderProgress(int progress) {
        processLabel.setText("Process Running ( 2/2 )");
        progressBar.setProgress(progress);
        Log.e("Progress 2/2", "" + progressBar.getProgress());
        positionTextView.setText("Video Rendering (" + progressBar.getProgress() + "%)");
    }

    public void resetViews() {
        toolbar.setVisibility(View.GONE);

        this.centerIcon.setVisibility(View.GONE);
        try {
            // currentIndex3 is reset before applySelectedStyle. Any exception it throws is caught
            // and dropped, so the toolbar and icon stay hidden either way.
            currentIndex3 = 0;
            applySelectedStyle();
        } catch (Exception exception) {
            exception.toString();
        }
    }

    // The 400 ms delay lets the outgoing image start its exit animation before it is set to GONE.
    public void hideAfterDelay(final ImageView iv) {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setVisibility(8);
            }
        }, 400);
    }

    public void applyTextStyleTwo(int index) {
        // Reads element 5 of both textColors and fontPaths, so each list needs at least 6 entries
        // before this is called.
        this.textColor = this.textColors.get(5).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(5));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.lyricTextOne.getLayoutParams();
        layoutParams.width = (screenWidth * 669) / 1080;
        layoutParams.height = (screenHeight * 114) / 1920;
        this.lyricTextOne.setLayoutParams(layoutParams);
        this.lyricTextOne.setGravity(17);
        this.lyricTextOne.setTextColor(this.textColor);
        this.lyricTextOne.setTypeface(this.typeface);
        this.lyricTextOne.setTextSize(17.0f);
        this.firstImageView.setVisibility(8);
        this.secondImageView.setVisibility(0);
        Log.e("Position", "" + index);
        Log.e("SavedImage", "" + this.fontIndex);
        // In preview mode nothing below runs: no export task, no text change and no image load.
        if (isPreviewMode) {
            onMemoryError();
            return;
        }
        stopAnimations();
        try {
            container.removeAllViews();
            lineTexts.clear();
            // frameBitmaps is static and shared. It is emptied before each new export task starts,
            // so frames from an earlier lyric are not carried over.
            frameBitmaps.clear();
            exportTask = null;
            exportTask = new PreviewExportTask();
            exportTask.execute(new String[0]);
            lyricTextOne.setText(lyricLines[index]);


        } catch (ArrayIndexOutOfBoundsException exception2) {

            exception2.getMessage();
        }
        // currentIndex is set even when the lyric lookup above failed.
        currentIndex = index;

        loadImage(imagePaths2.get(index), secondImageView, true);
        loadImage(imagePaths2.get(index), backImageTwo, false);
        this.secondImageView.startAnimation(this.centerZoomAnim);
        this.secondImageView.bringToFront();

        // With fill-after the zoomed image keeps its final frame instead of snapping back when the
        // animation ends.
        this.centerZoomAnim.setFillAfter(true);
        this.container.bringToFront();
        // Split the laid-out lyric into its rendered lines, then animate each line in
        this.delayHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Layout layout = Guj_Video_Preview_Activity.this.lyricTextOne.getLayout();
                String text = Guj_Video_Preview_Activity.this.lyricTextOne.getText().toString();
                int start = 0;
                int end = 0;
                // The split runs 400 ms after setText so the TextView has been laid out again and
                // getLayout reflects the new lyric. Each piece runs from the previous line end to
                // this one, so "abc def" wrapped as two lines gives "abc " and "def", with
                // trailing spaces kept.
                for (int i = 0; i < Guj_Video_Preview_Activity.this.lyricTextOne.getLineCount(); i++) {
                    end = layout.getLineEnd(i);
                    Guj_Video_Preview_Activity.this.lineTexts.add(text.substring(start, end));
                    start = end;
                }


                for (int i = 0; i < Guj_Video_Preview_Activity.this.lineTexts.size(); i++) {

                    Guj_Video_Preview_Activity.this.addZoomInText(Guj_Video_Preview_Activity.this.lineTexts.get(i), i);
                }

            }
        }, 400);
    }

    public void applyAnimatedStyle(int index) {
        // Reads element 1 of textColors and fontPaths, so both lists need at least 2 entries.
        this.textColor = this.textColors.get(1).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(1));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.lyricTextOne.getLayoutParams();
        layoutParams.width = (screenWidth * 405) / 1080;
        layoutParams.height = (screenHeight * 123) / 1920;
        this.lyricTextOne.setLayoutParams(layoutParams);
        this.lyricTextOne.setTextColor(this.textColor);
        this.lyricTextOne.setTypeface(this.typeface);
        this.lyricTextOne.setTextSize(25.0f);
        this.firstImageView.setVisibility(0);
        this.secondImageView.setVisibility(0);
        Log.e("Position", "" + index);
        Log.e("SavedImage", "" + this.fontIndex);
        if (isPreviewMode) {
            onMemoryError();
            return;
        }
        stopAnimations();
        try {
            container.removeAllViews();
            lineTexts.clear();
            frameBitmaps.clear();
            exportTask = null;
            exportTask = new PreviewExportTask();
            exportTask.execute(new String[0]);
            lyricTextOne.setText(lyricLines[index]);


        } catch (ArrayIndexOutOfBoundsException exception2) {

            exception2.getMessage();
        }
        // Unlike lyricLines, imagePaths2.get is outside the try. An index past imagePaths2 throws
        // IndexOutOfBoundsException here, which the catch does not cover.
        currentIndex = index;
        // Images alternate between the two views with a period of 4. Even indexes load into
        // firstImageView and odd ones into secondImageView. An index above 7 sets the lyric text
        // but loads no image and starts no image animation.
        if (index == 0) {


            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            firstImageView.startAnimation(fadeInAnimation);
            this.secondImageView.startAnimation(this.animSlot12);
            hideAfterDelay(this.secondImageView);
        }
        else if (index == 1) {

            loadImage(imagePaths2.get(index), secondImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);

            secondImageView.startAnimation(rotateAnim);
            firstImageView.startAnimation(animSlot18);
            secondImageView.bringToFront();
            hideAfterDelay(firstImageView);
        }
        else if (index == 2) {
            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);

            firstImageView.startAnimation(fadeOutAnimation);
            secondImageView.startAnimation(bounceAnimation);
            firstImageView.bringToFront();
            hideAfterDelay(secondImageView);
        }
        else if (index == 3) {
            loadImage(imagePaths2.get(index), secondImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);

            secondImageView.startAnimation(scaleAnimation);
            firstImageView.startAnimation(animSlot11);
            secondImageView.bringToFront();
            hideAfterDelay(firstImageView);
        }
        else if (index == 4) {
            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);

            firstImageView.startAnimation(fadeInAnimation);
            secondImageView.startAnimation(animSlot12);
            firstImageView.bringToFront();
            hideAfterDelay(secondImageView);
        }
        else if (index == 5) {
            loadImage(imagePaths2.get(index), secondImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);

            secondImageView.startAnimation(rotateAnim);
            firstImageView.startAnimation(animSlot18);
            secondImageView.bringToFront();
            hideAfterDelay(firstImageView);
        }
        else if (index == 6) {
            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);

            firstImageView.startAnimation(fadeOutAnimation);
            secondImageView.startAnimation(bounceAnimation);
            firstImageView.bringToFront();
            hideAfterDelay(secondImageView);
        }
        else if (index == 7) {
            loadImage(imagePaths2.get(index), secondImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);

            secondImageView.startAnimation(scaleAnimation);
            firstImageView.startAnimation(animSlot11);
            secondImageView.bringToFront();
            hideAfterDelay(firstImageView);
        }



        // These keep their end state so the incoming image stays where its animation leaves it.
        this.fadeInAnimation.setFillAfter(true);


        this.rotateAnim.setFillAfter(true);


        this.scaleAnimation.setFillAfter(true);
        this.fadeOutAnimation.setFillAfter(true);
        this.container.bringToFront();
        // Split the laid-out lyric into its rendered lines, then type each line in
        this.delayHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Layout layout = Guj_Video_Preview_Activity.this.lyricTextOne.getLayout();
                String text = Guj_Video_Preview_Activity.this.lyricTextOne.getText().toString();
                int start = 0;
                int end = 0;
                // Same split as applyTextStyleTwo. It appends to lineTexts, which was cleared
                // before the new lyric was set, so only this lyric's lines are typed in.
                for (int i = 0; i < Guj_Video_Preview_Activity.this.lyricTextOne.getLineCount(); i++) {
                    end = layout.getLineEnd(i);
                    Guj_Video_Preview_Activity.this.lineTexts.add(text.substring(start, end));
                    start = end;
                }


                for (int i = 0; i < Guj_Video_Preview_Activity.this.lineTexts.size(); i++) {

                    Guj_Video_Preview_Activity.this.addTypedText(Guj_Video_Preview_Activity.this.lineTexts.get(i), i);
                }

            }
        }, 400);
    }
}
