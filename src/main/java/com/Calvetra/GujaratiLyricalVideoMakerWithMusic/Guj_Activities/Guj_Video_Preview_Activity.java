package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import unnamed.ActivityAnimationListener;
import unnamed.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import unnamed.OutlineTextView;
import unnamed.BoxTextView;
import unnamed.ColorPalette;
import unnamed.CaptionView;
import unnamed.ShadowTextView;
import android.text.Layout;
import android.util.Log;
import android.view.ViewGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import com.startapp.mediation.admob.StartappAdapter;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import androidx.core.view.ViewCompat;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout.LayoutParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import unnamed.VideoExportTask;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Comparator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity {

    public static int selectedPosition;
    /**
     * Set to true only when a full run of 272 frames has been saved; onCreate resets it to false.
     * The save dialog starts the export itself when this is already true. The restart check in
     * onResume only acts while it is false.
     */
    public static boolean isPlaying;
    /**
     * Set by onPause when the saving overlay is hidden, that is when the user leaves during
     * preview. The restart check in onResume clears it. While it is true, every capture-path slide
     * method skips its work, so the slide chain stops at its next step.
     */
    public static boolean isBackgrounded;
    /**
     * Holds the last instance created; onCreate sets it.
     */
    public static Guj_Video_Preview_Activity instance;
    /**
     * Set to true when the user confirms a name in the save dialog, and reset to false in
     * onCreate. When the 272nd frame is saved, SaveFramesTask reads it to decide whether
     * VideoExportTask starts at that point.
     */
    public static boolean isExporting;
    /**
     * Static and read by both helpers for scaling. If it is still 0, every scaled size and padding
     * comes out 0.
     */
    // Pixel size of the screen. Every size below is scaled from a 1080-wide design. Both must be
    // set before any add method runs; while they are still 0, every computed size and margin comes
    // out 0.
    public static int screenHeight;
    /**
     * Label of the second stage, video rendering. onExportComplete and updateRenderProgress write
     * it; durationTextView shows the first stage.
     */
    public static TextView positionTextView;
    /**
     * Label of the first stage, photo effects. The countdown in setupProgressView also passes each
     * progress number through this label's text on its way into the seek bar.
     */
    public static TextView durationTextView;
    /**
     * Set to this activity in onCreate and used there as the Toast context.
     */
    public static Activity currentActivity;
    /**
     * Shown in onCreate while the first slide waits for containerLayout to be laid out. The posted
     * runnable dismisses it after applyCurrentStyle returns.
     */
    public static ProgressDialog loadingDialog;
    /**
     * False until onCreate has read the lyrics file. While it is false, each add method replaces
     * its slide index with defaultPosition, so every text view is placed in that slot's corner.
     */
    public static boolean isLoaded;
    public static TextView counterTextView;
    /**
     * The name typed in the save dialog, kept without the .mp4 suffix.
     */
    public static String currentVideoPath;
    public static int screenWidth;
    /**
     * Captured bitmaps of the current slide. CaptureFramesTask fills it off the UI thread, and
     * SaveFramesTask writes and recycles each entry. Every capture-path slide method clears it
     * before it starts a new batch. The list is static, so it is shared by every instance of the
     * activity.
     */
    public static ArrayList<Bitmap> frameBitmaps = new ArrayList<>();
    public Animation bounceAnimation;
    public ImageView firstImageView;
    public Animation blinkAnimation;
    public ImageView secondImageView;
    /**
     * Slide index 0 to 7 of the capture path. Each slide method sets it, and the add methods read
     * it to pick a corner: 0 and 4 top-left, 1 and 5 top-right, 2 and 6 bottom-right, 3 and 7
     * bottom-left.
     */
    public int currentIndex;
    /**
     * Same view as playPauseButton and ctrl, all found by R.id.play_pause. stopAnimations clears
     * its animation, and startSelectedStylePreview hides it.
     */
    public ImageView centerIcon;
    /**
     * Count of frames saved so far. It names each file and picks the step taken in
     * SaveFramesTask.onPostExecute. addLineView and showSubtitle also store a caption
     * margin in it, which addCaptionView and showSingleLine read.
     */
    public int savedFrameCount;
    // == Core UI + state ==
    public ImageView frontCard;
    public ImageView backgroundImage;
    /**
     * The name confirmed in the save dialog; it is set together with isExporting.
     */
    public String exportName;
    public File outputFile;
    public Animation fadeInAnimation;
    public Typeface typeface;
    public Animation fadeOutAnimation;
    public Animation zoomInAnimation;
    public Animation zoomOutAnimation;
    public Animation scaleAnimation;
    public Animation rotateAnimation;
    public Animation slideFromTopAnim;
    public int pageCount;
    public Animation slideFromBottomAnim;
    public ImageLoader imageLoader;
    public Animation rightEnterAnim;
    /**
     * Same view as previewImageView (R.id.image_preview). resizeLayouts sizes it to the whole
     * screen, or to a square in the other layout.
     */
    public ImageView backgroundImageView;
    public Animation leftEnterAnim;
    /**
     * Bottom banner row. onCreate shows it only when a network is available at start.
     */
    public LinearLayout bannerBottomLayout;
    /**
     * Banner view created in setupBannerAd. onPause, onResume and onDestroy pass the lifecycle on
     * to it.
     */
    public AdView bannerAd;
    /**
     * Holder that setupBannerAd adds the banner into (R.id.bottom).
     */
    public RelativeLayout adContainer;
    /**
     * Lines of the lyrics file, one entry per line. Slide index i shows entry i, so a full run of
     * eight slides needs eight lines.
     */
    public String[] lyricLines;
    /**
     * Built from the same split as lyricLines, so both arrays hold the same strings. The
     * applySelectedStyle path reads this array.
     */
    public String[] lyricTranslations;
    /**
     * Same view as colorLayout (R.id.color_lay). applyCurrentStyle tints it with the style's
     * background colour at half alpha.
     */
    public RelativeLayout rootLayout;
    public Animation crossImageAnim1;
    public Animation crossImageAnim2;
    public Animation crossImageAnim3;
    public Animation crossImageAnim4;
    public Animation centerZoomAnim;
    /**
     * Same view as addTextLayoutTwo and textContainer (R.id.add_text_lay1). Clearing any of the
     * three names empties the one text overlay.
     */
    public LinearLayout container;
    public Animation popInAnimation;
    /**
     * Text overlay of the applySelectedStyle path; it is the same view as container and
     * textContainer.
     */
    public LinearLayout addTextLayoutTwo;
    public Animation popOutAnimation;
    public int backgroundIndex;
    public Animation pulseAnimation;
    /**
     * Back picture of the applySelectedStyle path, loaded through the image loader without a
     * border.
     */
    public ImageView backImage;
    public TextView lineOneTxt;
    /**
     * Back picture of the capture path (R.id.back_img0). Each slide loads the same picture here,
     * without a border, behind the framed one.
     */
    public ImageView backImageTwo;
    /**
     * Same view as frontImage (R.id.user_image22). It is the second picture view of the
     * applySelectedStyle path and the view stopPreview uses for the last picture.
     */
    public ImageView animatedImage;
    /**
     * Back arrow; its click runs onBackPressed.
     */
    public ImageView backButton;
    /**
     * Slot used in place of the current index while isLoaded is false. Java starts it at 0 and
     * nothing in this class assigns it, so that slot is the top-left corner.
     */
    public int defaultPosition;
    public int frameCount;
    public Animation shakeAnimation;
    /**
     * The Pref preferences file. Only its anim key is read here, as the style index.
     */
    public SharedPreferences preferences;
    public Animation flipAnimation;
    /**
     * Seek bar of the saving overlay, 0 to 100. setupProgressView sets the maximum, and both
     * progress stages write to it.
     */
    public SeekBar progressBar;
    /**
     * Same view as saveLayoutTwo (R.id.save_lay2). applySelectedStyle tints it, and resizeLayouts
     * makes it square in the non-1 layout.
     */
    public RelativeLayout adLayout;
    /**
     * Scratch colour. Each add method and slide method overwrites it from textColors before it
     * styles its views.
     */
    public int textColor;
    public SaveFramesTask loadTask;
    /**
     * Holder sized together with backgroundImageView in resizeLayouts.
     */
    public RelativeLayout containLayout;
    /**
     * Content holder (R.id.rel). onCreate reads its laid-out size once, to fit the first picture
     * and derive the overlay padding.
     */
    public RelativeLayout containerLayout;
    /**
     * Saving overlay (R.id.mainLay). setupProgressView shows it. onPause takes a hidden overlay to
     * mean the user left during preview.
     */
    public RelativeLayout mainLayout;
    /**
     * Same view as saveLayout (R.id.save_lay). CaptureFramesTask draws this view for every frame,
     * so only what lies inside it appears in the captured frames.
     */
    public RelativeLayout backgroundLayout;
    /**
     * Same view as backgroundLayout. onResume posts its restart check to this view.
     */
    public RelativeLayout saveLayout;
    /**
     * Capture task of the current slide. Each capture-path slide method replaces it with a new
     * task.
     */
    public CaptureFramesTask exportTask;
    public Animation slideUpAnimation;
    /**
     * Filled by addText and addBoxText according to the current position index.
     */
    public Animation crossCome1Anim;
    public Animation slideFromLeftAnimation;
    public Animation crossCome2Anim;
    public Animation slideDownAnimation;
    public Animation crossCome3Anim;
    public Animation slideFromRightAnimation;
    public Animation crossCome4Anim;
    public Animation textEnterAnimation;
    public Animation textExitAnimation;
    public Animation imageEnterAnimation;
    public Animation imageExitAnimation;
    public Animation swingAnimation;
    public Animation wobbleAnimation;
    /**
     * Text given to animateText before the new lyric, so the box and outline views start from the
     * previous line. onCreate sets it to null. The slide methods that use it set it to the
     * previous lyric once it is non-null.
     */
    public String captionText;
    public Animation bounceOutAnimation;
    public Toolbar toolbar;
    public Animation expandAnimation;
    public TextView titleTextView;
    public Animation collapseAnimation;
    public TextView subtitleTextView;
    /**
     * The fonts and colours are read by fixed slot: index 1 for titles, 5 for headings, 7 for
     * subtitles and 0 for caption lines. Both fontPaths and ColorPalette.textColors need at least
     * eight entries.
     */
    public List<Integer> backgroundIds = new ArrayList<>();
    public Boolean enabled = Boolean.FALSE;
    public List<Integer> textColors = new ArrayList<>();
    public List<String> fontPaths = new ArrayList<>();
    /**
     * Layout choice. 1 gives a full-screen frame and 720-wide portrait frames. Any other value
     * gives a square frame and 720 × 720 frames. Within this class, only the field initialiser
     * sets it.
     */
    public int layoutMode = 1;
    /**
     * Holds the per-line reveal runnables of the add methods. stopPreview removes everything
     * posted to it.
     */
    public Handler handler = new Handler();
    /**
     * Holds the 400 ms line-split runnables and the hideAfterDelay runnables. Nothing in this
     * class removes its callbacks, so these still run after stopPreview.
     */
    public Handler delayHandler = new Handler();
    /**
     * Holds the caption text lines of the current slide.
     */
    public ArrayList<String> captionLines = new ArrayList<>();
    public ArrayList<String> animFiles = new ArrayList<>();
    public File[] imageFiles = null;
    public ArrayList<String> savedImagePaths = new ArrayList<>();
    /**
     * Wrapped lines of the current capture-path slide, read back from lyricTextOne's layout. Each
     * slide method clears the list before it refills it.
     */
    public ArrayList<String> lineTexts = new ArrayList<>();

    public int layout = 1;

    public File[] files = null;
    /**
     * Slide index of the applySelectedStyle path. Its add methods read it to pick a corner, in the
     * same way currentIndex is read.
     */
    public int currentIndex2;
    public static boolean positionChosen;
    public int position;
    public ImageView imageView;
    public File file;
    /**
     * Same view as container. addTextView, addSlideInText, addZoomInText and addTypedText add
     * their views through this name.
     */
    public LinearLayout textContainer;
    public Animation slideLeftAnimation;
    public Animation slideRightAnimation;
    public List<Integer> colorList = new ArrayList<>();
    public List<String> fontList = new ArrayList<>();
    public int sizeMode = 1;
    /**
     * lyricTextOne (R.id.lyric_txt1) is laid out to split each lyric into lines, and captionView
     * is R.id.lyric_txt2. resizeLayouts gives both views one shared LayoutParams object.
     */
    public static TextView lyricTextOne,captionView;
    public ImageLoader sharedImageLoader;
    public int             currentPage      = 1;
    /**
     * Picture paths from the temp images folder, sorted by name ignoring case. Slide i shows entry
     * i, and onCreate and stopPreview also load entry 7, so eight pictures are needed.
     */
    public ArrayList<String>       imagePaths2  = new ArrayList<>();

    public Animation zoomInAnimation2, rotateAnim, animSlot14, animSlot16, animSlot11, animSlot1, secondaryAnimation;

    /**
     * With 0, the first-stage countdown adds one percent every 400 ms; with any other value it
     * adds one every 1000 ms.
     */
    public static int progressMode;
    public static boolean isPreviewMode;
    public Animation animSlot13;
    public Animation animSlot12;
    public Animation animSlot18;
    /**
     * Stage title of the saving overlay; it reads 1/2 during photo effects and 2/2 during
     * rendering.
     */
    public TextView processLabel;
    public ImageView overlayImage;
    /**
     * Start slide for applySelectedStyle; startSelectedStylePreview sets it to 0.
     */
    public int currentIndex3;
    public Animation zoomInAnimation3;
    public List<Integer> positionList = new ArrayList<>();

    public static int selectedIndex;
    /**
     * Same view as lyricTextOne (R.id.lyric_txt1); the applySelectedStyle path uses this name for
     * it.
     */
    public static TextView titleText;
    public Animation animSlot7;
    public Animation animSlot8;
    public Animation animSlot9;
    public Animation animSlot10;
    public Animation animSlot15;
    public Animation animSlot17;
    public Animation animSlot2;
    public Animation animSlot19;
    public Animation animSlot20;
    public Boolean captionVisible = Boolean.FALSE;
    public Animation centerZoomAnim2;
    public int imageIndex2 = 0;
    public Boolean isOn = false;

    public File[] fileArray = null;

    public ImageView imgBack;
    public int pageOffset;


    public Animation zoomInAnimation1;
    public File[] cachedFiles = null;
    /**
     * Style read from the Pref key anim. It picks the slide method in applyCurrentStyle,
     * applySelectedStyle and SaveFramesTask, and the border colour in loadImage. Only the values 0
     * to 7 have any effect.
     */
    public static int styleIndex;
    public static TextView subtitleText;
    public Animation crossComeAnim4;
    public ImageView doneButton;
    /**
     * Lyrics file under external storage. The restart check in onResume is posted only when this
     * is set.
     */
    public File lyricsFile;
    public Animation zoomBotAnim;
    public Animation zoomBotAnim2;
    public Animation zoomLeftAnim;
    public Animation zoomLeftAnim2;
    public Animation zoomRightAnim;
    public Animation zoomRightAnim2;
    public Animation zoomUpAnim;
    public ImageView previewImageView;
    public Animation zoomUpAnim2;
    public String[] secondLyricLines;
    public Animation moveBotAnim;
    public Animation moveBotAnim2;
    public Animation moveLeftAnim;
    public Animation moveLeftAnim2;
    public Animation moveRightAnim;
    public LinearLayout addTextLayout;
    public Animation moveRightAnim2;
    public Animation moveUpAnim;
    public int savedAnim;
    public Animation moveUpAnim2;
    /**
     * Play/pause button. A tap restarts the whole run from slide 0 through applyCurrentStyle.
     */
    public ImageView playPauseButton;
    public int currentPosition;
    public RelativeLayout colorLayout;
    public RelativeLayout saveLayoutOne;
    public RelativeLayout saveLayoutTwo;
    public Animation firstAnimation;
    public Animation secondAnimation;
    public Animation crossComeAnim1;
    public Animation slideZoomAnim;
    public Animation crossComeAnim2;
    public Animation crossComeAnim3;
    public List<Integer> mBG = new ArrayList<>();
    /**
     * Set to true once the user saves. The dialog's dismiss listener goes back when it is still
     * false.
     */
    public Boolean saveClicked = Boolean.FALSE;
    public List<Integer> mTextColors = new ArrayList<>();
    public List<String> mFonts = new ArrayList<>();
    public File[] fileList = null;
    public static Activity activity;
    public static TextView mm_qu;
    public static TextView infoText;
    public Boolean isCapture = Boolean.FALSE;
    public List<String> textList = new ArrayList<>();
    public Handler uiHandler = new Handler();
    public LinearLayout contentLayout;
    /**
     * Same view as animatedImage.
     */
    public ImageView frontImage;
    public ImageView frameImage;
    /**
     * Same view as playPauseButton. touchClick shows it for two seconds, and stopPreview sets its
     * play icon.
     */
    public ImageView ctrl;
    /**
     * Save task of the current batch; CaptureFramesTask replaces it after each capture.
     */
    public SaveFramesTask savetask;
    public Animation scale;
    public Animation textAnimation;
    public Animation imageAnimation;
    public Animation lyricAnimation;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public Animation previewAnimation;
    /**
     * Scratch array that loadFileLists reuses for both folder listings.
     */
    public File[] tempFiles = null;


    /**
     * Formats a time as day-month-year_hour-minute-second with dashes, using the default locale.
     * The save dialog builds its default name from this.
     */
    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss").format(new Date(timeMillis)).toUpperCase();
    }

    // Returns the colour with its alpha scaled by the given factor
    public static int adjustAlpha(int color, float factor) {
        // Only the alpha channel changes, and it is rounded. An opaque colour with factor 0.5
        // gives 255 × 0.5 = 127.5, which rounds to 128. The factor must keep the result within 0
        // to 255.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Rebuilds a list saved as a count under key + "size" and entries under key + 0, key + 1 and
     * so on, in the font_list preferences file. onCreate passes the key font_list, so the keys
     * read are font_listsize, font_list0 and so on. A missing count gives an empty list, and a
     * missing entry gives an empty string.
     */
    public static List<String> getFontList(Context context, String key) {
        int size = context.getSharedPreferences("font_list", Context.MODE_PRIVATE).getInt(key + "size", 0);
        List<String> list = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            list.add(context.getSharedPreferences("font_list", Context.MODE_PRIVATE).getString(key + index, ""));
        }
        return list;
    }

    /**
     * Same layout as getFontList, in the bg_list file, with int entries. A missing entry reads as
     * 0.
     */
    public static List<Integer> getBackgroundList(Context context, String key) {
        int size = context.getSharedPreferences("bg_list", Context.MODE_PRIVATE).getInt(key + "size", 0);
        List<Integer> list = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            list.add(Integer.valueOf(context.getSharedPreferences("bg_list", Context.MODE_PRIVATE).getInt(key + index, 0)));
        }
        return list;
    }

    /**
     * Same layout as getFontList, in the color_list file. A missing entry reads as 0, which is a
     * fully transparent colour.
     */
    public static List<Integer> getColorList(Context context, String key) {
        int size = context.getSharedPreferences("color_list", Context.MODE_PRIVATE).getInt(key + "size", 0);
        List<Integer> list = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            list.add(Integer.valueOf(context.getSharedPreferences("color_list", Context.MODE_PRIVATE).getInt(key + index, 0)));
        }
        return list;
    }

    /**
     * Adds the style-4 text box for the slide at currentIndex to container; showStyleFivePreview
     * calls it. The OutlineTextView gets captionText through animateText, and 100 ms later it gets
     * the new line. Entry 4 is read, so textColors and fontPaths need at least five entries.
     */
    public void addAnimatedText(String text) {

        textColor = textColors.get(4);

        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(4));

        // Box padding is scaled from a 1080-wide design: 15 px, or 25 px when layoutMode is 1. On
        // a 720-wide screen, 25 becomes 720 × 25 / 1080 = 16.
        int addTextPadding = (screenWidth * 15) / 1080;
        final OutlineTextView textView = new OutlineTextView(Guj_Video_Preview_Activity.this);
        container.addView(textView);
        container.setPadding(3, 0, 0, 0);
        textView.setPadding(3, 0, 0, 0);

        textView.setAnimationListener(new ActivityAnimationListener(this));
        textView.setTextSize(17);

        new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 100) / 1080);

        // The height is scaled against 1080, not 1920. A 1920-high screen gives 1920 × 100 / 1080
        // = 177 px, and a 1280-high screen gives 118 px.
        LinearLayout.LayoutParams layoutParamImg;
        if (layoutMode == 1) {
            addTextPadding = (screenWidth * 25) / 1080;
            layoutParamImg = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 100) / 1080);
        } else {
            addTextPadding = (screenWidth * 15) / 1080;
            layoutParamImg = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 100) / 1080);
        }

        LinearLayout.LayoutParams layoutParamImg1 = layoutParamImg;

        // The fallback overwrites currentIndex itself, so every later read in this call, and later
        // slides, see defaultPosition.
        if (!isLoaded) {
            currentIndex = defaultPosition;
        }

        // Per-slot styling. Each pair of indexes maps to one corner, with the same guj_bg1 box, 10
        // px margins and padding. An index outside 0 to 7 gets none of this styling and no text.
        if (currentIndex == 0 || currentIndex == 4) {

            textView.setBackgroundResource(R.drawable.guj_bg1);
            container.setGravity(Gravity.TOP | Gravity.LEFT);
            layoutParamImg1.setMargins(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(5, addTextPadding, addTextPadding, addTextPadding);

            crossCome1Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
            textView.setLayoutParams(layoutParamImg1);
            textView.setTypeface(this.typeface);
            textView.setTextColor(this.textColor);

            // captionText shows first, and this slide's line replaces it 100 ms later. The delay
            // uses a new Handler, so stopPreview clearing handler does not cancel it.
            textView.animateText(captionText);
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    textView.animateText(text);
                }
            }, 100);

        } else if (currentIndex == 1 || currentIndex == 5) {

            textView.setBackgroundResource(R.drawable.guj_bg1);
            container.setGravity(Gravity.TOP | Gravity.RIGHT);
            layoutParamImg1.setMargins(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(5, addTextPadding, addTextPadding, addTextPadding);

            crossCome2Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
            textView.setLayoutParams(layoutParamImg1);
            textView.setTypeface(this.typeface);
            textView.setTextColor(this.textColor);
            textView.animateText(captionText);
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    textView.animateText(text);
                }
            }, 100);

        } else if (currentIndex == 2 || currentIndex == 6) {

            textView.setBackgroundResource(R.drawable.guj_bg1);
            container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            layoutParamImg1.setMargins(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(5, addTextPadding, addTextPadding, addTextPadding);

            crossCome4Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
            textView.setLayoutParams(layoutParamImg1);
            textView.setTypeface(this.typeface);
            textView.setTextColor(this.textColor);
            textView.animateText(captionText);
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    textView.animateText(text);
                }
            }, 100);

        } else if (currentIndex == 3 || currentIndex == 7) {

            textView.setBackgroundResource(R.drawable.guj_bg1);
            container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            layoutParamImg1.setMargins(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(5, addTextPadding, addTextPadding, addTextPadding);

            crossCome3Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
            textView.setLayoutParams(layoutParamImg1);
            textView.setTypeface(this.typeface);
            textView.setTextColor(this.textColor);
            textView.animateText(captionText);
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    textView.animateText(text);
                }
            }, 100);

        }

        // alignMode comes from Guj_AnimationList_Activity. Modes 1 to 4 pin the container to one
        // corner for every slot: top-left, top-right, bottom-left, bottom-right. Mode 5 keeps each
        // slot's own corner. Any other value leaves the gravity set above.
        int alignment = Guj_AnimationList_Activity.alignMode;
        if (alignment == 1) {
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            }
        } else if (alignment == 2) {
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            }
        } else if (alignment == 3) {
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            }
        } else if (alignment == 4) {
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            }
        } else if (alignment == 5) {
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.CENTER);
            }
        }

    }

    /**
     * Unlike addAnimatedText, this adds a plain TextView that is shown in full after a delay
     * and slides in from its side, rather than being morphed in.
     */
    public void addDelayedText(final String text, int lineIndex) {

        // Colour and font come from entry 5, so textColors and fontPaths need at least six
        // entries. The font is loaded from the assets again on every call.
        textColor = textColors.get(5);

        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(5));

        int padding = (screenWidth * 15) / 1080;


        final TextView textView = new TextView(Guj_Video_Preview_Activity.this);
        container.addView(textView);
        textView.setTypeface(typeface);
        textView.setTextColor(textColor);
        textView.setText(text);


        textView.setBackgroundResource(R.drawable.guj_bg2);


        textView.setTextSize(15);

        textView.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams layoutParams;
        if (layoutMode == 1) {
            textView.setTextSize(15);
            int widePadding = (screenWidth * 25) / 1080;
        } else {
            textView.setTextSize(15);
            int narrowPadding = (screenWidth * 15) / 1080;
        }

        // The width follows the text. The height is 123 on a 1920-high design, so a 2340-high
        // screen gives 2340 × 123 / 1920 = 149 px.
        LinearLayout.LayoutParams layoutParamImg = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);

        layoutParams = layoutParamImg;
        if (!isLoaded) {
            currentIndex = defaultPosition;
        }

        // Each alignment mode sets the margins and the container corner. Inside the box, text
        // aligns left for the slots on the left (0, 3, 4, 7) and right for the others. With an
        // alignMode outside 1 to 5, the margins stay 0 and the container keeps its previous
        // gravity.
        int alignment = Guj_AnimationList_Activity.alignMode;

        if (alignment == 1) {
            layoutParams.setMargins(0, 5, 5, 5);
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }


        if (alignment == 2) {
            layoutParams.setMargins(0, 5, 0, 5);
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }


        if (alignment == 3) {
            layoutParams.setMargins(0, 5, 5, 5);
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }


        if (alignment == 4) {
            layoutParams.setMargins(5, 5, 0, 5);
            if (currentIndex == 0 || currentIndex == 4) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex == 1 || currentIndex == 5) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 2 || currentIndex == 6) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 3 || currentIndex == 7) {
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }


        // Mode 5 follows the slot: the container takes the slot's own corner, and each pair of
        // slots has its own margin set.
        if (alignment == 5) {
            if (currentIndex == 0 || currentIndex == 4) {
                layoutParams.setMargins(0, 5, 5, 5);
                container.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex == 1 || currentIndex == 5) {
                layoutParams.setMargins(0, 5, 0, 5);
                container.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 2 || currentIndex == 6) {
                layoutParams.setMargins(5, 5, 0, 5);
                container.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex == 3 || currentIndex == 7) {
                layoutParams.setMargins(0, 5, 5, 5);
                container.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }


        textView.setLayoutParams(layoutParams);
        // Padding of 15 px on a 1080-wide design goes on every side of the box, for every slot.
        textView.setPadding(padding, padding, padding, padding);
        // The view stays invisible until this runs, lineIndex * 200 ms later; for example, 3
        // gives 600 ms. Nothing here removes the posted runnable, so it still runs after the
        // activity is left.
        handler.postDelayed(new Runnable() {
            public void run() {


                textView.setVisibility(View.VISIBLE);

                // Slots on the left slide in from the left, and slots on the right slide in from
                // the right. The animation fields are reassigned on each reveal, and
                // stopAnimations cancels whatever they hold last.
                if (currentIndex == 0 || currentIndex == 4) {
                    slideFromLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                    textView.startAnimation(slideFromLeftAnimation);
                } else if (currentIndex == 1 || currentIndex == 5) {
                    slideFromRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                    textView.startAnimation(slideFromRightAnimation);
                } else if (currentIndex == 2 || currentIndex == 6) {
                    slideFromRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                    textView.startAnimation(slideFromRightAnimation);
                } else if (currentIndex == 3 || currentIndex == 7) {
                    slideFromLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                    textView.startAnimation(slideFromLeftAnimation);
                }
            }
        }, lineIndex * 200);


    }

    /**
     * Adds the single style-6 caption box for the slide to container; showSingleLineStyleThree
     * calls it. Colour and font come from entry 6, so textColors and fontPaths need at least seven
     * entries. Unlike the other add methods, this one adds the view only after it is fully styled.
     */
    public void addText(String caption, int caption_position) {
        textColor = textColors.get(6);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(6));
        TextView textView;


            // The box padding is padding2: 40 px on a 1080-wide design, and 720 × 40 / 1080 = 26
            // px on a 720-wide screen.
            int padding1 = (screenWidth * 15) / 1080;
            int padding2 = (screenWidth * 40) / 1080;
            textView = new TextView(this);
            textView.setTextSize(Float.parseFloat("15"));
            double d = (double) screenWidth;
            Double.isNaN(d);
            // A fixed box, 400 × 400 on a 1080 × 1920 screen. On 720 × 1280 it becomes 720 × 400 /
            // 1080 = 266 by 1280 × 400 / 1920 = 266.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth * 400 / 1080, screenHeight * 400 / 1920);


        if(currentIndex2 != 0){
            if(currentIndex == 4){
                AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }else if(currentIndex == 1 || currentIndex == 5){
                AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }else if(currentIndex == 2 || currentIndex == 6){
                AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }else if(currentIndex == 3 || currentIndex == 7){
                AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }else {
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
            textView.setBackgroundResource(R.drawable.guj_bg3);
        }
        // This fallback comes after the background step above, so that step still sees the
        // caller's currentIndex.
        if(!isLoaded) {
            currentIndex = defaultPosition;
        }

        // Only the container corner depends on alignMode here: 1 top-left, 2 top-right, 3
        // bottom-left, 4 bottom-right, 5 the slot's own corner. Any other mode leaves the
        // container's gravity as it was. Every branch sets the same guj_bg3 background.
        if (Guj_AnimationList_Activity.alignMode == 1) {
            if (currentIndex == 0 ||currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==1 || currentIndex == 5){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==2 || currentIndex == 6){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==2) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.TOP );
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==3) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==4) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }
        else if (Guj_AnimationList_Activity.alignMode==5) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.TOP);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.TOP );
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }

        // Margins, centred text (17 is Gravity.CENTER), font, colour, text and padding are the
        // same for every slot.
        layoutParams.setMargins(5, 5, 5, 5);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(17);
        textView.setTypeface(typeface);
        textView.setTextColor(textColor);
        textView.setText(caption);
        textView.setPadding(padding2, padding2, padding2, padding2);
        container.addView(textView);
    }

    /**
     * Reads entry 7 of textColors, fontPaths and ColorPalette.textColors, so each needs at least eight
     * entries.
     */
    public void addBoxText(String caption) {
        // Called by showAnimatedStyleFour with the whole lyric, with no line splitting.
        textColor = textColors.get(7);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(7));
        // padding1 is 15 px on a 1080-wide design. It pads the box on all four sides.
        int padding1 = (screenWidth * 15) / 1080;
        BoxTextView textView = new BoxTextView(this);
        container.addView(textView);
        container.setPadding(0, 0, 0, 0);
        textView.setTextSize(Float.parseFloat("17"));
        double d = (double) screenWidth;
        Double.isNaN(d);
        Double.isNaN(d);
        // The height is 200 px on a 1920 reference, so 133 on a
        // 1280 tall screen.
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, screenHeight * 200 / 1920);


        LinearLayout.LayoutParams textViewParams;
        int margin_top = (layoutMode ==1 ? (screenWidth* 25 ) / 1080 : (screenWidth* 15 ) / 1080);

        textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, screenHeight * 200 / 1920);

        if(!isLoaded) {
            currentIndex = defaultPosition;
        }

        // Per-slot corner and margins. The 10 px margins leave the side that touches the slot's
        // edge at 0: left for slots 0, 3, 4, 7 and right for the others.
        if(currentIndex == 0 || currentIndex ==4){
            frameParams.setMargins(padding1, margin_top, 0, 0);
            textView.setBackgroundResource(R.drawable.guj_bg4);
            textViewParams.setMargins(0, 10, 10, 10);
            container.setGravity(Gravity.LEFT | Gravity.TOP );
            textView.setGravity(17);
            textView.setPadding(padding1, padding1, padding1, padding1);
            crossCome1Anim =AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);

        }else if(currentIndex == 1 || currentIndex ==5){
            frameParams.setMargins(0, margin_top, padding1, 0);
            textView.setBackgroundResource(R.drawable.guj_bg4);
            textViewParams.setMargins(10, 10, 0, 10);
            container.setGravity(Gravity.RIGHT | Gravity.TOP );
            textView.setGravity(17);
            textView.setPadding(padding1, padding1, padding1, padding1);
            crossCome2Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);

        }else if(currentIndex == 2 || currentIndex ==6){
            frameParams.setMargins(0, 0, padding1, margin_top);
            textView.setBackgroundResource(R.drawable.guj_bg4);
            textViewParams.setMargins(10, 10, 0, 10);
            container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            textView.setGravity(17);
            textView.setPadding(padding1, padding1, padding1, padding1);
            crossCome4Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);

        }else if(currentIndex == 3 || currentIndex ==7){
            frameParams.setMargins(padding1, 0, 0, margin_top);
            textViewParams.setMargins(0, 10, 10, 10);
            textView.setBackgroundResource(R.drawable.guj_bg4);
            container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            textView.setGravity(17);
            textView.setPadding(padding1, padding1, padding1, padding1);
            crossCome3Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);

        }


        // The text is only styled and animated for one of the eight known positions
        if (currentIndex >= 0 && currentIndex <= 7) {
            textView.setLayoutParams(textViewParams);
            textView.setTypeface(typeface);
            // A white palette entry 7 gives black text instead of textColor.
            if (ColorPalette.textColors.get(7).intValue() == Color.WHITE) {
                textView.setTextColor(Color.BLACK);
            } else {
                textView.setTextColor(textColor);
            }
            // The box shows captionText at once and switches to the new caption 800 ms later. The
            // switch is posted on a new Handler, which stopPreview does not clear.
            textView.animateText(captionText);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.animateText(caption);
                }
            },800L);
        }

        // Overrides. Modes 1 to 4 pin the container to one corner, and mode 5 uses the slot's own
        // corner. In every mode the text aligns left for slots 0, 3, 4, 7 and right for the
        // others.
        if (Guj_AnimationList_Activity.alignMode == 1) {
            if (currentIndex == 0 || currentIndex ==4){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==1 || currentIndex == 5){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==2 || currentIndex == 6) {
                container.setGravity(Gravity.LEFT | Gravity.TOP);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==2) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.RIGHT | Gravity.TOP );
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.TOP );
                textView.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==3) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==4) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==5) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.TOP);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
        }

    /**
     * Adds the style-0 caption to textContainer; showStyleFourPreview calls it. It uses entry 0 of
     * textColors and fontPaths. The gravity numbers are Android Gravity flags: 51 top-left, 53
     * top-right, 83 bottom-left, 85 bottom-right, 17 centre.
     */
    public void addTextView(String text) {
        this.textColor = this.textColors.get(0).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(0));
        int margin = (screenWidth * 25) / 1080;
        TextView view = new CaptionView(this);
        this.textContainer.addView(view);
        this.textContainer.setPadding(0, 0, 0, 0);
        view.setTextSize(20.0f);
        // 684 px wide on a 1080-wide design. The height is scaled against 1080, so a 1920-high
        // screen gives 1920 × 114 / 1080 = 202 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);
        if (!isLoaded) {
            this.currentIndex = this.defaultPosition;
        }
        int corner = this.currentIndex;
        // The nested tests work as a switch on the slot: 0/4 top-left, 1/5 top-right, 2/6
        // bottom-right, 3/7 bottom-left. An index outside 0 to 7 falls into the innermost block,
        // which still styles the view and sets its text but gives it no corner or margins.
        if (corner != 0 && corner != 4) {
            if (corner != 1 && corner != 5) {
                if (corner != 2 && corner != 6) {
                    if (corner == 3 || corner == 7) {
                        this.textContainer.setGravity(83);
                        layoutParams.setMargins(0, 5, 5, 5);
                    }
                    view.setLayoutParams(layoutParams);
                    view.setTypeface(this.typeface);
                    view.setTextColor(this.textColor);
                    view.setBackgroundResource(R.drawable.guj_bg5);
                    view.setText(text);
                    view.setGravity(17);
                    AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
                } else {
                    this.textContainer.setGravity(85);
                    layoutParams.setMargins(5, 5, 0, 5);
                    view.setLayoutParams(layoutParams);
                    view.setTypeface(this.typeface);
                    view.setTextColor(this.textColor);
                    view.setBackgroundResource(R.drawable.guj_bg5);
                    view.setText(text);
                    view.setGravity(17);
                    AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
                }
            } else {
                this.textContainer.setGravity(53);
                layoutParams.setMargins(5, 5, 0, 5);
                view.setLayoutParams(layoutParams);
                view.setTypeface(this.typeface);
                view.setTextColor(this.textColor);
                view.setBackgroundResource(R.drawable.guj_bg5);
                view.setText(text);
                view.setGravity(17);
                AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
            }
        } else {
            this.textContainer.setGravity(51);
            layoutParams.setMargins(0, 5, 5, 5);
            view.setLayoutParams(layoutParams);
            view.setTypeface(this.typeface);
            view.setTextColor(this.textColor);
            view.setBackgroundResource(R.drawable.guj_bg5);
            view.setText(text);
            view.setGravity(17);
            AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
        }
        // alignMode overrides. Modes 1 to 4 pin the container to one corner for every slot, mode 5
        // keeps each slot's corner, and any other value keeps the gravity set above. The text
        // stays centred in every case.
        int animationType = Guj_AnimationList_Activity.alignMode;
        if (animationType == 1) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(51);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(51);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(51);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(51);
                view.setGravity(17);
            }
        } else if (animationType == 2) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(53);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(53);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(53);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(53);
                view.setGravity(17);
            }
        } else if (animationType == 3) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(83);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(83);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(83);
                view.setGravity(17);
            }
        } else if (animationType == 4) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(85);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(85);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(85);
                view.setGravity(17);
            }
        } else if (animationType == 5) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(53);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(51);
                view.setGravity(17);
            }
        }
        view.setGravity(17);
    }

    /**
     * Adds one style-5 line to textContainer; showWrappedStyleTwo calls it once per wrapped line.
     * The line stays hidden until index × 200 ms later, when it appears and slides in from its
     * slot's side. Entry 2 of textColors and fontPaths is used, whatever the style. The reveal is
     * posted to handler, so stopPreview cancels lines that are still waiting.
     */
    public void addSlideInText(String text, int index) {
        this.textColor = this.textColors.get(2).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(2));
        int padding = (screenWidth * 15) / 1080;
        TextView textView = new TextView(this);
        this.textContainer.addView(textView);
        textView.setTypeface(this.typeface);
        textView.setTextColor(this.textColor);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.guj_bg7);
        textView.setTextSize(25.0f);
        textView.setVisibility(View.INVISIBLE);
        if (this.layoutMode == 1) {
            textView.setTextSize(25.0f);
            int margin = (screenWidth * 25) / 1080;
        } else {
            textView.setTextSize(25.0f);
            int margin = (screenWidth * 15) / 1080;
        }
        // The width follows the text. The height is scaled against a
        // 1920-high design: 1920 gives 123, and 1280 gives 123*1280/1920 = 82.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);
        if (!isLoaded) {
            this.currentIndex = this.defaultPosition;
        }
        // Only the container corner depends on alignMode. Modes 1 to 4 use a fixed corner; mode 5
        // uses the slot's corner, with 0/4 top-left, 1/5 top-right, 2/6 bottom-right and 3/7
        // bottom-left. Any other mode keeps the previous gravity.
        int animationType = Guj_AnimationList_Activity.alignMode;
        if (animationType == 1) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(51);
                        }
                    } else {
                        this.textContainer.setGravity(51);
                    }
                } else {
                    this.textContainer.setGravity(51);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        } else if (animationType == 2) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(53);
                        }
                    } else {
                        this.textContainer.setGravity(53);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(53);
            }
        } else if (animationType == 3) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(83);
                    }
                } else {
                    this.textContainer.setGravity(83);
                }
            } else {
                this.textContainer.setGravity(83);
            }
        } else if (animationType == 4) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(85);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(85);
                }
            } else {
                this.textContainer.setGravity(85);
            }
        } else if (animationType == 5) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        }
        params.setMargins(5, 5, 5, 5);
        textView.setGravity(17);
        textView.setLayoutParams(params);
        textView.setPadding(padding, padding, padding, padding);
        // For example, the third line (index 2) appears after 400 ms. The slot is read again when
        // the runnable runs, so if a later slide has changed currentIndex by then, that slide's
        // side decides the direction.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(View.VISIBLE);
                int pos = Guj_Video_Preview_Activity.this.currentIndex;
                if (pos != 0 && pos != 4) {
                    if (pos != 1 && pos != 5) {
                        if (pos != 2 && pos != 6) {
                            if (pos == 3 || pos == 7) {
                                Guj_Video_Preview_Activity.this.slideLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                                textView.startAnimation(Guj_Video_Preview_Activity.this.slideLeftAnimation);
                            }
                        } else {
                            Guj_Video_Preview_Activity.this.slideRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                            textView.startAnimation(Guj_Video_Preview_Activity.this.slideRightAnimation);
                        }
                    } else {
                        Guj_Video_Preview_Activity.this.slideRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                        textView.startAnimation(Guj_Video_Preview_Activity.this.slideRightAnimation);
                    }
                } else {
                    Guj_Video_Preview_Activity.this.slideLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                    textView.startAnimation(Guj_Video_Preview_Activity.this.slideLeftAnimation);
                }
            }
        }, (long) (index * 200));
    }

    /**
     * Adds one style-3 line to textContainer; applyTextStyleTwo calls it once per wrapped line.
     * The line appears index × 300 ms later with the guj_zoom_in_text animation. Entry 3 of
     * textColors and fontPaths is used.
     */
    public void addZoomInText(String text, int index) {
        this.textColor = this.textColors.get(3).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(3));
        // Both margins are 25 px on a 1080-wide design, and the vertical one is 15 px in the non-1
        // layout. On a 720-wide screen, 25 becomes 16 and 15 becomes 10.
        int horizontalMargin = (screenWidth * 25) / 1080;
        TextView textView = new TextView(this);
        this.textContainer.addView(textView);
        textView.setTypeface(this.typeface);
        textView.setTextColor(this.textColor);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.guj_bg8);
        textView.setTextSize(17.0f);
        textView.setVisibility(View.INVISIBLE);
        int verticalMargin;
        if (this.layoutMode == 1) {
            textView.setTextSize(17.0f);
            verticalMargin = (screenWidth * 25) / 1080;
        } else {
            verticalMargin = (screenWidth * 15) / 1080;
        }
        // 669 × 114 on a 1080 × 1920 screen, and 720 × 669 / 1080 = 446 by 1280 × 114 / 1920 = 76
        // on 720 × 1280.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth * 669) / 1080, (screenHeight * 114) / 1920);
        if (!isLoaded) {
            this.currentIndex = this.defaultPosition;
        }
        // Margins go on the two edges of the slot's corner: left and top for 0/4, top and right
        // for 1/5, right and bottom for 2/6, left and bottom for 3/7. The alignMode step below
        // only moves the container, so these margins stay.
        int corner = this.currentIndex;
        if (corner != 0 && corner != 4) {
            if (corner != 1 && corner != 5) {
                if (corner != 2 && corner != 6) {
                    if (corner == 3 || corner == 7) {
                        this.textContainer.setGravity(83);
                        params.setMargins(horizontalMargin, 0, 0, verticalMargin);
                    }
                } else {
                    this.textContainer.setGravity(85);
                    params.setMargins(0, 0, horizontalMargin, verticalMargin);
                }
            } else {
                this.textContainer.setGravity(53);
                params.setMargins(0, verticalMargin, horizontalMargin, 0);
            }
        } else {
            this.textContainer.setGravity(51);
            params.setMargins(horizontalMargin, verticalMargin, 0, 0);
        }
        int animationType = Guj_AnimationList_Activity.alignMode;
        if (animationType == 1) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(51);
                        }
                    } else {
                        this.textContainer.setGravity(51);
                    }
                } else {
                    this.textContainer.setGravity(51);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        } else if (animationType == 2) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(53);
                        }
                    } else {
                        this.textContainer.setGravity(53);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(53);
            }
        } else if (animationType == 3) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(83);
                    }
                } else {
                    this.textContainer.setGravity(83);
                }
            } else {
                this.textContainer.setGravity(83);
            }
        } else if (animationType == 4) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(85);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(85);
                }
            } else {
                this.textContainer.setGravity(85);
            }
        } else if (animationType == 5) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        }
        textView.setGravity(17);
        textView.setLayoutParams(params);
        // Line i appears at i × 300 ms: 0, 300, 600 and so on. Each line reassigns zoomInAnimation
        // with a fresh animation.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(View.VISIBLE);
                Guj_Video_Preview_Activity.this.zoomInAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_zoom_in_text);
                textView.startAnimation(Guj_Video_Preview_Activity.this.zoomInAnimation);
            }
        }, (long) (index * 300));
    }

    /**
     * Adds one style-1 line to textContainer as a ShadowTextView with no text yet;
     * applyAnimatedStyle calls it once per wrapped line. After index × 800 ms the view becomes
     * visible and gets its text through animateText. Entry 1 of textColors and fontPaths is used.
     */
    public void addTypedText(String text, int index) {
        this.textColor = this.textColors.get(1).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(1));
        int padding = (screenWidth * 15) / 1080;
        ShadowTextView shadowTextView = new ShadowTextView(this);
        this.textContainer.addView(shadowTextView);
        shadowTextView.setTypeface(this.typeface);
        int color = this.textColor;
        // White text is drawn black instead
        if (color == Color.WHITE) {
            shadowTextView.setTextColor(Color.BLACK);
        } else {
            shadowTextView.setTextColor(color);
        }
        shadowTextView.setBackgroundResource(R.drawable.guj_bg6);
        shadowTextView.setTextSize(25.0f);
        shadowTextView.setVisibility(View.INVISIBLE);
        if (this.layoutMode == 1) {
            shadowTextView.setTextSize(25.0f);
            int margin = (screenWidth * 25) / 1080;
        } else {
            shadowTextView.setTextSize(25.0f);
            int margin = (screenWidth * 15) / 1080;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);
        if (!isLoaded) {
            this.currentIndex = this.defaultPosition;
        }
        // Mode 1 pins the container top-left here, and modes 2 to 5 are handled in the next chain.
        // Together they match the other add methods.
        if (Guj_AnimationList_Activity.alignMode == 1) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(51);
                        }
                    } else {
                        this.textContainer.setGravity(51);
                    }
                } else {
                    this.textContainer.setGravity(51);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        }
        int animationType = Guj_AnimationList_Activity.alignMode;
        if (animationType == 2) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(53);
                        }
                    } else {
                        this.textContainer.setGravity(53);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(53);
            }
        } else if (animationType == 3) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(83);
                    }
                } else {
                    this.textContainer.setGravity(83);
                }
            } else {
                this.textContainer.setGravity(83);
            }
        } else if (animationType == 4) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(85);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(85);
                }
            } else {
                this.textContainer.setGravity(85);
            }
        } else if (animationType == 5) {
            int pos = this.currentIndex;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        }
        params.setMargins(5, 5, 5, 5);
        shadowTextView.setLayoutParams(params);
        shadowTextView.setPadding(padding, padding, padding, padding);
        // The third line (index 2) starts after 1600 ms. The runnable sits on handler, so
        // stopPreview drops lines that have not been typed yet.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shadowTextView.setVisibility(View.VISIBLE);
                shadowTextView.animateText(text);
                int pos = Guj_Video_Preview_Activity.this.currentIndex;
                if (pos != 0 && pos != 4) {
                    if (pos != 1 && pos != 5) {
                        if (pos != 2 && pos != 6) {
                            if (pos == 3 || pos == 7) {
                                Guj_Video_Preview_Activity.this.slideLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                            }
                        } else {
                            Guj_Video_Preview_Activity.this.slideRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                        }
                    } else {
                        Guj_Video_Preview_Activity.this.slideRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                    }
                } else {
                    Guj_Video_Preview_Activity.this.slideLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                }
            }
        }, (long) (index * 800));
    }



    /**
     * Slide method of style 6. It sizes lyricTextOne, shows the slide's picture, starts a fresh
     * capture batch, and 400 ms later adds the whole lyric as one addText box. index must be 0 to
     * 7 and within both lyricLines and imagePaths2, because neither lookup here is guarded.
     */
    public void showSingleLineStyleThree(int index) {
        textColor = textColors.get(2);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(2));

        // 717 × 140 on a 1080 × 1920 screen. This is the params object that resizeLayouts shares
        // between lyricTextOne and captionView, so captionView takes the same size.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        layoutParams.width = (screenWidth * 717 / 1080);
        layoutParams.height = (screenHeight * 140 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        lyricTextOne.setTextSize(15f);


        firstImageView.setVisibility(View.VISIBLE);
        secondImageView.setVisibility(View.VISIBLE);

        Log.e("Position", index+"");
        Log.e("SavedImage", savedFrameCount+"");

        // When the user left during preview, onMemoryError does nothing. No capture starts, so the
        // SaveFramesTask chain ends here until onResume restarts it from slide 0.
        if (isBackgrounded){
            onMemoryError();
        }else {
            // Reset before capturing. Running animations are cancelled, the overlay and line list
            // are emptied, and the previous batch's bitmaps are dropped. Each frame's draw is
            // queued to the UI thread, which is busy running this method, so every frame shows the
            // state set below.
            stopAnimations();
            container.removeAllViews();
            lineTexts.clear();
            frameBitmaps.clear();
            exportTask = null;
            exportTask = new CaptureFramesTask();
            exportTask.execute();

                lyricTextOne.setText(lyricLines[index]);
            currentIndex = index;
            // Even slides put the new picture on firstImageView and odd slides on secondImageView.
            // The view that still holds the previous picture plays animSlot11 and is hidden 400 ms
            // later. backImageTwo gets the same picture through the image loader, without the
            // coloured border.
            if (index == 0) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeInAnimation);
                secondImageView.startAnimation(animSlot11);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 1) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(fadeInAnimation);
                firstImageView.startAnimation(animSlot11);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 2) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeInAnimation);
                secondImageView.startAnimation(animSlot11);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 3) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(fadeInAnimation);
                firstImageView.startAnimation(animSlot11);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 4) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeInAnimation);
                secondImageView.startAnimation(animSlot11);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 5) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(fadeInAnimation);
                firstImageView.startAnimation(animSlot11);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 6) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeInAnimation);
                secondImageView.startAnimation(animSlot11);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 7) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(fadeInAnimation);
                firstImageView.startAnimation(animSlot11);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            }

            // These flags live on the Animation objects created in onCreate, so once set they hold
            // for every later slide of any style.
            zoomInAnimation2.setFillAfter(true);
            rotateAnim.setFillAfter(true);
            fadeInAnimation.setFillAfter(true);
            fadeOutAnimation.setFillAfter(true);

            // Keeps the text overlay above the picture just brought to the front.
            container.bringToFront();

            // Runs on delayHandler, which stopPreview does not clear.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lyricTextOne.getLayout();
                    // The whole lyric is shown as a single line in this style.
                    lineTexts.add(lyricTextOne.getText().toString());

                    addText(lineTexts.get(0),0);
            }
            }, 400);
        }
    }

    /**
     * Slide method of style 5. The lyric is laid out in lyricTextOne, 405 wide at size 25. 400 ms
     * later each wrapped line goes to addSlideInText, so the lines slide in 200 ms apart.
     */
    public void showWrappedStyleTwo(int index) {
        textColor = textColors.get(1);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(1));

        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        layoutParams.width = (screenWidth * 405 / 1080);
        layoutParams.height = (screenHeight * 123 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        lyricTextOne.setTextSize(25f);


        firstImageView.setVisibility(View.VISIBLE);
        secondImageView.setVisibility(View.VISIBLE);

        Log.e("Position", index+"");
        Log.e("SavedImage", savedFrameCount+"");

        if (isBackgrounded){
           onMemoryError();
        }else {
            stopAnimations();
            // An index past the end of lyricLines is caught only around setText. By then the
            // capture task has already started, and the picture lookup below is not guarded.
            try {
                container.removeAllViews();
                lineTexts.clear();
                frameBitmaps.clear();
                exportTask = null;
                exportTask = new CaptureFramesTask();
                exportTask.execute();
            lyricTextOne.setText(lyricLines[index]);

            }catch (ArrayIndexOutOfBoundsException e){
                e.getMessage();
            }
            currentIndex = index;
            // The picture effect repeats every four slides: 0/4 zoomInAnimation2 with animSlot14
            // outgoing, 1/5 rotateAnim with animSlot16, 2/6 fadeOutAnimation with bounceAnimation,
            // 3/7 fadeInAnimation with animSlot11. Even slides use firstImageView, odd slides
            // secondImageView.
            if (index == 0) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(zoomInAnimation2);
                secondImageView.startAnimation(animSlot14);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 1) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(rotateAnim);
                firstImageView.startAnimation(animSlot16);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 2) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeOutAnimation);
                secondImageView.startAnimation(bounceAnimation);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 3) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(fadeInAnimation);
                firstImageView.startAnimation(animSlot11);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 4) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(zoomInAnimation2);
                secondImageView.startAnimation(animSlot14);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 5) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(rotateAnim);
                firstImageView.startAnimation(animSlot16);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 6) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeOutAnimation);
                secondImageView.startAnimation(bounceAnimation);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 7) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(fadeInAnimation);
                firstImageView.startAnimation(animSlot11);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            }

            zoomInAnimation2.setFillAfter(true);
            rotateAnim.setFillAfter(true);
            fadeInAnimation.setFillAfter(true);
            fadeOutAnimation.setFillAfter(true);

            container.bringToFront();

            // The 400 ms wait gives lyricTextOne time to lay out the new text, because getLayout
            // returns null before the first layout. For example, "aa bb cc" wrapped after "aa bb "
            // gives "aa bb " and "cc"; the trailing space stays with the first line.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Split the laid-out text into its visual lines.
                    Layout layout = lyricTextOne.getLayout();
                    String text = lyricTextOne.getText().toString();
                    int startOffset = 0;

                    for (int i = 0; i < lyricTextOne.getLineCount(); i++) {
                        int endOffset = layout.getLineEnd(i);
                        String lineText = text.substring(startOffset, endOffset);

                        lineTexts.add(lineText);
                        startOffset = endOffset;
                    }
                    // Lines are handed over in display order, and lineIndex gives each one its
                    // position.
                    for (int lineIndex = 0; lineIndex < lineTexts.size(); lineIndex++) {
                        addSlideInText(lineTexts.get(lineIndex),lineIndex);
                    }
                }
            }, 400);
        }
    }

    /**
     * Slide method of style 4. Each slide shows one picture on secondImageView with
     * centerZoomAnim. 400 ms later one addAnimatedText box switches from the previous lyric to
     * this one. The colour comes from entry 4 and the font from entry 5.
     */
    public void showStyleFivePreview(final int index) {
        textColor = textColors.get(4);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(5));

        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        layoutParams.width = (screenWidth * 684 / 1080);
        layoutParams.height = (screenHeight * 450 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        lyricTextOne.setTextSize(17f);


        firstImageView.setVisibility(View.GONE);
        secondImageView.setVisibility(View.VISIBLE);

        Log.e("Position", index+"");
        Log.e("SavedImage", savedFrameCount+"");

        if (isBackgrounded){
          onMemoryError();
        }else {
            stopAnimations();
            // Every caller runs on the UI thread, so runOnUiThread runs this body at once, before
            // the delayed text below is posted.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        container.removeAllViews();
                        lineTexts.clear();
                        frameBitmaps.clear();
                        exportTask = null;
                        exportTask = new CaptureFramesTask();
                        exportTask.execute();
                        // captionText keeps the previous lyric. When it is null, on the first
                        // slide after onCreate, it takes the current line. For index i > 0 it
                        // takes line i − 1, so slide 3 gets lyricLines[2]. Index 0 on a replay
                        // keeps the line the last slide left.
                        if (captionText == null) {
                            captionText = lyricLines[index];
                        } else {
                            if (index > 0) {
                                captionText = lyricLines[index - 1];
                            }
                        }
                        lyricTextOne.setText(lyricLines[index]);

                        currentIndex = index;

                        loadImage(imagePaths2.get(index), secondImageView, true);
                        loadImage(imagePaths2.get(index), backImageTwo, false);
                        secondImageView.startAnimation(centerZoomAnim);
                        secondImageView.bringToFront();

                        centerZoomAnim.setFillAfter(true);

                        container.bringToFront();
                    }catch (ArrayIndexOutOfBoundsException e){
                        e.getMessage();
                    }

                }
            });
            // Runs 400 ms later on delayHandler, which stopPreview does not clear. The text is
            // read back from lyricTextOne.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    addAnimatedText(lyricTextOne.getText().toString());
                    }
            }, 400);
        }
    }

    /**
     * Slide method of style 0. It works like showStyleFivePreview, but with font entry 4, and the
     * text is added once 400 ms later as an addTextView caption. captionText is not touched.
     */
    public void showStyleFourPreview(final int index) {
        textColor = textColors.get(4);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(4));

        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        layoutParams.width = (screenWidth * 684 / 1080);
        layoutParams.height = (screenHeight * 450 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        lyricTextOne.setTextSize(17f);



        firstImageView.setVisibility(View.GONE);
        secondImageView.setVisibility(View.VISIBLE);

        Log.e("Position", index+"");
        Log.e("SavedImage", savedFrameCount+"");

        if (isBackgrounded){
          onMemoryError();
        }else {
            stopAnimations();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        container.removeAllViews();
                        lineTexts.clear();
                        frameBitmaps.clear();
                        exportTask = null;
                        exportTask = new CaptureFramesTask();
                        exportTask.execute();
                        lyricTextOne.setText(lyricLines[index]);
                    }catch (ArrayIndexOutOfBoundsException e){
                        e.getMessage();
                    }
                    // This is outside the try, so an index past the end of imagePaths2 throws
                    // here.
                    currentIndex = index;
                    loadImage(imagePaths2.get(index), secondImageView, true);
                    loadImage(imagePaths2.get(index), backImageTwo, false);
                    secondImageView.startAnimation(centerZoomAnim);
                    secondImageView.bringToFront();
                    centerZoomAnim.setFillAfter(true);
                    container.bringToFront();

                }
            });
            // The whole lyric goes into one caption, with no line splitting.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                   addTextView(lyricTextOne.getText().toString());
                }
            }, 400);
        }
    }

    /**
     * Uses crossing image animations, and the whole lyric is passed straight to addBoxText.
     */
    public void showAnimatedStyleFour(int index) {
        // Unlike the other slide methods, this one sets lyricTextOne's text and captionText before
        // the isBackgrounded check. lyricLines[index] is not guarded.
        textColor = textColors.get(3);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(3));

        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        layoutParams.width = (screenWidth * 450 / 1080);
        layoutParams.height = (screenHeight * 450 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        lyricTextOne.setTextSize(17f);

        if (captionText == null) {
            captionText = lyricLines[index];
        } else {
            if (index > 0) {
                captionText = lyricLines[index - 1];

            }
        }

        lyricTextOne.setText(lyricLines[index]);

        firstImageView.setVisibility(View.VISIBLE);
        secondImageView.setVisibility(View.VISIBLE);

        Log.e("Position", index+"");
        Log.e("SavedImage", savedFrameCount+"");



        if (isBackgrounded){
        onMemoryError();
        }else {
            stopAnimations();
            container.removeAllViews();
        lineTexts.clear();
        frameBitmaps.clear();
            exportTask = null;
            exportTask = new CaptureFramesTask();
            exportTask.execute();
        currentIndex = index;
        // Each slide uses one crossing animation on the new picture: 0/4 crossImageAnim4, 1/5
        // crossImageAnim3, 2/6 crossImageAnim1, 3/7 crossImageAnim2. The other view plays
        // animSlot11 and is hidden 400 ms later.
        if (index == 0) {
            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            firstImageView.startAnimation(crossImageAnim4);
            secondImageView.startAnimation(animSlot11);
            firstImageView.bringToFront();
            hideAfterDelay(secondImageView);
        } else if (index == 1) {
            loadImage(imagePaths2.get(index), secondImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            secondImageView.startAnimation(crossImageAnim3);
            firstImageView.startAnimation(animSlot11);
            secondImageView.bringToFront();
            hideAfterDelay(firstImageView);
        } else if (index == 2) {
            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            firstImageView.startAnimation(crossImageAnim1);
            secondImageView.startAnimation(animSlot11);
            firstImageView.bringToFront();
            hideAfterDelay(secondImageView);
        } else if (index == 3) {
            loadImage(imagePaths2.get(index), secondImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            secondImageView.startAnimation(crossImageAnim2);
            firstImageView.startAnimation(animSlot11);
            secondImageView.bringToFront();
            hideAfterDelay(firstImageView);
        } else if (index == 4) {
            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            firstImageView.startAnimation(crossImageAnim4);
            secondImageView.startAnimation(animSlot11);
            firstImageView.bringToFront();
            hideAfterDelay(secondImageView);
        } else if (index == 5) {
            // Slide 5 also hides firstImageView at once, instead of waiting for hideAfterDelay.
            firstImageView.setVisibility(View.GONE);
            secondImageView.setVisibility(View.VISIBLE);
            loadImage(imagePaths2.get(index), secondImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            secondImageView.startAnimation(crossImageAnim3);
            firstImageView.startAnimation(animSlot11);
            secondImageView.bringToFront();
            hideAfterDelay(firstImageView);
        } else if (index == 6) {
            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            firstImageView.startAnimation(crossImageAnim1);
            secondImageView.startAnimation(animSlot11);
            firstImageView.bringToFront();
            hideAfterDelay(secondImageView);
        } else if (index == 7) {
            loadImage(imagePaths2.get(index), secondImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            secondImageView.startAnimation(crossImageAnim2);
            firstImageView.startAnimation(animSlot11);
            secondImageView.bringToFront();
            hideAfterDelay(firstImageView);
        }
        crossImageAnim1.setFillAfter(true);
        crossImageAnim2.setFillAfter(true);
        crossImageAnim3.setFillAfter(true);
        crossImageAnim4.setFillAfter(true);

        // The text overlay goes above whichever picture was brought to the front.
        container.bringToFront();

            // No delay is taken here because addBoxText receives the plain text rather than line
            // breaks read from the layout.
            addBoxText(lyricTextOne.getText().toString());
        }
    }

    /**
     * Uses the same sizing and image sequence as showWrappedStyleTwo, but each wrapped line goes
     * to addDelayedText.
     */
    public void showWrappedStyleTwoLines(int index) {
        // Line breaks come from lyricTextOne with entry 1's font at size 25 in a 405-wide box.
        // addDelayedText then shows each piece with entry 5's font at size 15.
        textColor = textColors.get(1);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(1));

        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        layoutParams.width = (screenWidth * 405 / 1080);
        layoutParams.height = (screenHeight * 123 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        lyricTextOne.setTextSize(25f);


        firstImageView.setVisibility(View.VISIBLE);
        secondImageView.setVisibility(View.VISIBLE);

        Log.e("Position", index+"");
        Log.e("SavedImage", savedFrameCount+"");

        if (isBackgrounded){
          onMemoryError();
        }else {
            stopAnimations();
            try {
                container.removeAllViews();
                lineTexts.clear();
                frameBitmaps.clear();
                // The previous task object is only replaced. AsyncTask's serial runner queues this
                // batch behind any task still running.
                exportTask = null;
                exportTask = new CaptureFramesTask();
                exportTask.execute();

            lyricTextOne.setText(lyricLines[index]);
            }catch (ArrayIndexOutOfBoundsException e){
                e.getMessage();
            }
            currentIndex = index;
            if (index == 0) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(zoomInAnimation2);
                secondImageView.startAnimation(animSlot14);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 1) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(rotateAnim);
                firstImageView.startAnimation(animSlot16);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 2) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeOutAnimation);
                secondImageView.startAnimation(bounceAnimation);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 3) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(fadeInAnimation);
                firstImageView.startAnimation(animSlot11);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 4) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(zoomInAnimation2);
                secondImageView.startAnimation(animSlot14);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 5) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(rotateAnim);
                firstImageView.startAnimation(animSlot16);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            } else if (index == 6) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeOutAnimation);
                secondImageView.startAnimation(bounceAnimation);
                firstImageView.bringToFront();
                hideAfterDelay(secondImageView);
            } else if (index == 7) {
                loadImage(imagePaths2.get(index), secondImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                secondImageView.startAnimation(fadeInAnimation);
                firstImageView.startAnimation(animSlot11);
                secondImageView.bringToFront();
                hideAfterDelay(firstImageView);
            }

            zoomInAnimation2.setFillAfter(true);
            rotateAnim.setFillAfter(true);
            fadeInAnimation.setFillAfter(true);
            fadeOutAnimation.setFillAfter(true);

            container.bringToFront();

            // Lines reach addDelayedText in display order, so line i shows after i × 200 ms.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Split the laid-out text into its visual lines.
                    Layout layout = lyricTextOne.getLayout();
                    String text = lyricTextOne.getText().toString();
                    int startOffset = 0;

                    for (int i = 0; i < lyricTextOne.getLineCount(); i++) {
                        int endOffset = layout.getLineEnd(i);
                        String lineText = text.substring(startOffset, endOffset);

                        lineTexts.add(lineText);
                        startOffset = endOffset;
                    }
                    for (int lineIndex = 0; lineIndex < lineTexts.size(); lineIndex++) {
                        addDelayedText(lineTexts.get(lineIndex),lineIndex);
                    }
                }
            }, 400);
        }
    }

    /**
     * Creates the banner view in adContainer, keeps it hidden until onAdLoaded makes it visible,
     * and requests an ad with network extras for the StartappAdapter mediation class.
     */
    public final void setupBannerAd() {
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );


        bannerAd = new AdView(this);
        // The unit id comes from the string resource banner_ad_unit_id.
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setId(ViewCompat.generateViewId());
        adContainer.addView(bannerAd,layoutParams);

        // Attach a listener
        bannerAd.setAdListener(new AdListener() {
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

        // The banner stays hidden until the listener's onAdLoaded shows it.
        bannerAd.setVisibility(View.GONE);
        if (bannerAd == null)
            return;

        // Network extras sent with the request: an ad tag, the 3D banner option and a minimum CPM
        // of 0.01.
        Bundle bannerExtras = new StartappAdapter.Extras.Builder()
                .setAdTag("bannerTagFromAdRequest")
                .enable3DBanner()
                .setMinCPM(0.01)
                .toBundle();
        AdView adLifecycle = bannerAd;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, bannerExtras);
        adLifecycle.loadAd(requestBuilder.build());
    }

    /**
     * Sizes the controls and the frame from screenWidth and screenHeight, which onCreate sets
     * before calling this. In layout 1 the frame is the full screen; otherwise it is a square of
     * screenWidth.
     */
    public void resizeLayouts() {
        // One params object, 70 × 70 on a 1080 × 1920 screen, goes to both the back and done
        // buttons, so a change to one changes both.
        LinearLayout.LayoutParams backButtonParms = (LinearLayout.LayoutParams) this.backButton.getLayoutParams();
        backButtonParms.width = (screenWidth * 70) / 1080;
        backButtonParms.height = (screenHeight * 70) / 1920;
        this.backButton.setLayoutParams(backButtonParms);
        this.doneButton.setLayoutParams(backButtonParms);
        RelativeLayout.LayoutParams parms;
        if (layoutMode==1) {
            // lyricTextOne and captionView share this object: 75% of the width (810 px on a
            // 1080-wide screen) by the full height. Later slide methods change its width and
            // height in place, which resizes both views.
            parms = new RelativeLayout.LayoutParams((int) (((double) screenWidth) * 0.75d), screenHeight);

            this.lyricTextOne.setLayoutParams(parms);
            this.captionView.setLayoutParams(parms);


            this.backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));

            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));

            // Vertical padding for the text overlay: 125 px on a 1920-high design, 83 px on a
            // 1280-high screen. In layout 1, onCreate later replaces it with a padding based on
            // the first picture's height.
            int pad1 = (125 * screenHeight) / 1920;


            container.setPadding(0, pad1, 0, pad1);
        } else {
            parms = new RelativeLayout.LayoutParams((int) (((double) screenWidth) * 0.75d), screenWidth);

            this.lyricTextOne.setLayoutParams(parms);
            this.captionView.setLayoutParams(parms);


            this.backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));

            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));

        }


        // Centre icon of 150 × 150 on a 1080 × 1920 screen, centred in its parent.
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams((screenWidth * 150) / 1080, (screenHeight * 150) / 1920);
        params5.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.centerIcon.setLayoutParams(params5);

        RelativeLayout.LayoutParams playlayparm1 = new RelativeLayout.LayoutParams((screenWidth * 163) / 1080, (screenHeight * 167) / 1920);

        playlayparm1.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (layoutMode==1) {

            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);

            this.backgroundImageView.setLayoutParams(layoutParams3);
            this.containLayout.setLayoutParams(layoutParams3);
        }
        else {

            // In the square layout, the picture view, its holder and adLayout share one params
            // object, centred in their parents.
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(screenWidth, screenWidth);

            layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.backgroundImageView.setLayoutParams(layoutParams3);
            this.containLayout.setLayoutParams(layoutParams3);
            this.adLayout.setLayoutParams(layoutParams3);
        }
        // containerLayout always spans the whole screen, even in the square layout.
        this.containerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,  screenHeight));

    }

    /**
     * Shows the saving overlay with an animated GIF and starts the first-stage countdown. This
     * stage is driven by time alone; it does not follow the capture, it only fills the bar over a
     * fixed time.
     */
    public void setupProgressView() {
        this.mainLayout = findViewById(R.id.mainLay);
       ImageView imageView9 = findViewById(R.id.img_progress);
        RelativeLayout relativeLayout2 = findViewById(R.id.saving_layout);

        // Glide plays the guj_gif drawable in the progress image.
        Glide.with(this).load(R.drawable.guj_gif).into(new GlideDrawableImageViewTarget(imageView9));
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


        this.mainLayout.setVisibility(View.VISIBLE);
        // Both timers run for 140 s. With progressMode 0, each 400 ms tick adds one percent, so
        // 100% comes after 40 s; 20 s in gives 20000 / 400 = 50. Otherwise ticks are 1 s apart and
        // 100% comes at 100 s. Ticks past 100 are ignored, and ColorPalette.isStopped halts the
        // updates.
        if (progressMode == 0) {
            new CountDownTimer(140000, 400) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long progress = (140000 - millisUntilFinished) / 400;
                    if (progress > 100)
                        return;
                    if (ColorPalette.isStopped) {
                        return;
                    }
                    // The number is written to the label, parsed back into the bar, and then
                    // replaced by the full caption with the bar's value.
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
            return;
        }
        new CountDownTimer(140000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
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

    /**
     * Ends the second stage at 100%. If the user left during preview, the activity just closes.
     * Otherwise Guj_EditVideo_Activity opens 1 s later with the output path. In that case the temp
     * folders are emptied at once, before the delay ends.
     */
    public void onExportComplete(final String output) {
        positionTextView.setText("Video Rendering ( 100% )");
        progressBar.setProgress(100);
        Log.e("Progress 2/2", "" + progressBar.getProgress());
        // isBackgrounded is set only by onPause, when the saving overlay was hidden.
        if (isBackgrounded) {
            String s = this.exportName + ".mp4";
            finish();
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ColorPalette.outputPath = output;
                Intent intent = new Intent(getApplicationContext(), Guj_EditVideo_Activity.class);
                // Started with NEW_TASK and CLEAR_TOP. The path is passed both as the extra "path"
                // and in ColorPalette.outputPath.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 intent.putExtra("path",output);
               startActivity(intent);
             finish();
            }
        }, 1000);
        // Folders under external storage and the app name are created if missing and then deleted
        // with their contents.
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
        // tempFolder, the plain temp folder and the lyrics folder go through deleteRecursive,
        // which stops at the first failure; the images folder goes through deleteQuietly, which
        // carries on past failures.
        deleteRecursive(tempFolder);
        deleteQuietly(tempImage);
        deleteRecursive(fileTemp);
        deleteRecursive(tempLyrics);
        ColorPalette.selectedItems.clear();
        Guj_Song_list_Activity.songNames.clear();
    }

    /**
     * Second-stage progress goes straight to the bar, which setupProgressView capped at 100, and
     * to the rendering label.
     */
    public void updateRenderProgress(int progress) {
        processLabel.setText("Process Running ( 2/2 )");
        progressBar.setProgress(progress);
        Log.e("Progress 2/2", "" + progressBar.getProgress());
        positionTextView.setText("Video Rendering (" + progressBar.getProgress() + "%)");
    }

    /**
     * Hides the toolbar and the centre icon, then runs applySelectedStyle from slide 0. Any
     * exception from it is swallowed, so a failed slide leaves the screen as it was.
     */
    public void startSelectedStylePreview() {
        toolbar.setVisibility(View.GONE);

        this.centerIcon.setVisibility(View.GONE);
        try {
            currentIndex3 = 0;
            applySelectedStyle();
        } catch (Exception exception) {
            exception.toString();
        }
    }

    /**
     * Hides the view 400 ms later on delayHandler. The slide methods pass the view that held the
     * previous picture, so it stays visible while its outgoing animation starts.
     */
    public void hideAfterDelay(final ImageView iv) {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setVisibility(View.GONE);
            }
        }, 400);
    }

    /**
     * Slide method of style 3. Each slide shows one picture on secondImageView with
     * centerZoomAnim. 400 ms later each wrapped line of lyricTextOne, sized 669 × 114 at text size
     * 17 and centred, goes to addZoomInText; the lines appear 300 ms apart.
     */
    public void applyTextStyleTwo(int index) {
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
        this.firstImageView.setVisibility(View.GONE);
        this.secondImageView.setVisibility(View.VISIBLE);
        Log.e("Position", "" + index);
        Log.e("SavedImage", "" + this.savedFrameCount);
        // Returns early while isBackgrounded is set, so no capture runs and the chain stays paused
        // until onResume restarts it.
        if (isBackgrounded) {
            onMemoryError();
            return;
        }
        stopAnimations();
        try {
            container.removeAllViews();
            lineTexts.clear();
            frameBitmaps.clear();
            exportTask = null;
            exportTask = new CaptureFramesTask();
            // Executed with an empty array; doInBackground ignores its arguments.
            exportTask.execute(new String[0]);
            lyricTextOne.setText(lyricLines[index]);


        } catch (ArrayIndexOutOfBoundsException exception2) {

            exception2.getMessage();
        }
        currentIndex = index;

        loadImage(imagePaths2.get(index), secondImageView, true);
        loadImage(imagePaths2.get(index), backImageTwo, false);
        this.secondImageView.startAnimation(this.centerZoomAnim);
        this.secondImageView.bringToFront();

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

    /**
     * Slide method of style 1. Two picture views alternate as in the other two-view styles. 400 ms
     * later each wrapped line of lyricTextOne goes to addTypedText, typed 800 ms apart.
     */
    public void applyAnimatedStyle(int index) {
        this.textColor = this.textColors.get(1).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(1));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.lyricTextOne.getLayoutParams();
        layoutParams.width = (screenWidth * 405) / 1080;
        layoutParams.height = (screenHeight * 123) / 1920;
        this.lyricTextOne.setLayoutParams(layoutParams);
        this.lyricTextOne.setTextColor(this.textColor);
        this.lyricTextOne.setTypeface(this.typeface);
        this.lyricTextOne.setTextSize(25.0f);
        this.firstImageView.setVisibility(View.VISIBLE);
        this.secondImageView.setVisibility(View.VISIBLE);
        Log.e("Position", "" + index);
        Log.e("SavedImage", "" + this.savedFrameCount);
        if (isBackgrounded) {
            onMemoryError();
            return;
        }
        stopAnimations();
        try {
            container.removeAllViews();
            lineTexts.clear();
            frameBitmaps.clear();
            exportTask = null;
            exportTask = new CaptureFramesTask();
            exportTask.execute(new String[0]);
            lyricTextOne.setText(lyricLines[index]);


        } catch (ArrayIndexOutOfBoundsException exception2) {

            exception2.getMessage();
        }
        currentIndex = index;
        // Pictures by slide: 0/4 fadeInAnimation with animSlot12 outgoing, 1/5 rotateAnim with
        // animSlot18, 2/6 fadeOutAnimation with bounceAnimation, 3/7 scaleAnimation with
        // animSlot11.
        if (index == 0) {


            loadImage(imagePaths2.get(index), firstImageView, true);
            loadImage(imagePaths2.get(index), backImageTwo, false);
            firstImageView.startAnimation(fadeInAnimation);
            this.secondImageView.startAnimation(this.animSlot12);
            firstImageView.bringToFront();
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



        // fillAfter is set on the shared objects here and in the lines below; it keeps each
        // picture at its end state.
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

    /**
     * Applies the currently selected style configuration including:
     * - Text color
     * - Font typeface
     * - Layout/background rendering and animation triggering
     */
    public void applySelectedStyle() {
        // For the same styleIndex, this path calls different slide methods from applyCurrentStyle:
        // 0 showTitleSlide, 1 showLyricPage, 2 showTitle, 3 showHeading, 4 showLyricSlideWide, 5
        // showLyricSlideNarrow, 6 showLyricSlideMedium, 7 showSlide. None of them starts a
        // capture.
        final int index = styleIndex;

        if (index == 0) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
            showTitleSlide(currentIndex3);
            // Background with semi-transparent tint
            adLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5f));
        } else if (index == 1) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
            showLyricPage(currentIndex3);
            adLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5f));
        } else if (index == 2) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
            showTitle(currentIndex3);
            adLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5f));
        } else if (index == 3) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
            showHeading(currentIndex3);
            adLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5f));
        } else if (index == 4) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
            showLyricSlideWide(currentIndex3);
            // Styles 4 and 6 use a fixed colour literal instead of backgroundIds. Every style is
            // tinted at half alpha.
            adLayout.setBackgroundColor(adjustAlpha(Color.parseColor("#b1c0d2"), 0.5f));
        } else if (index == 5) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
            showLyricSlideNarrow(currentIndex3);
            adLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5f));
        } else if (index == 6) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
            showLyricSlideMedium(currentIndex3);
            adLayout.setBackgroundColor(adjustAlpha(Color.parseColor("#7fa9cb"), 0.5f));
        } else if (index == 7) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
            showSlide(currentIndex3);
            adLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5f));
        }
    }

    /**
     * Shows the lyric at the given index in the wide style, animates the two image views
     * and rebuilds the caption overlay.
     */
    public void showLyricSlideWide(int index) {

        // An out-of-range index throws inside this block. The rest of the block, setText
        // included, is skipped and the title keeps its old text, but the slide animation below
        // still runs.
        try {

            // 450 × 450 on a 1080 × 1920 screen, with colour and font entry 4 and text size 17.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            params.width = (screenWidth * 450) / 1080;
            params.height = (screenHeight * 450) / 1920;
            titleText.setLayoutParams(params);
            titleText.setTextColor(ColorPalette.textColors.get(4));
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(4));
            titleText.setTypeface(typeface);
            titleText.setTextSize(17);
            if (captionText != null) {
                // When a caption already exists it takes the previous lyric, so the caption trails
                // the title by one line. On the first call captionText is null and it takes the
                // current lyric. A later call with index 0 keeps the caption already held.
                if (index > 0) {
                    captionText = lyricTranslations[index - 1];
                }
            } else {
                captionText = lyricTranslations[index];
            }
            titleText.setText(lyricTranslations[index]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.getMessage();
        }

        // currentIndex2 is set even when the text step above failed, so the pictures and the
        // corner still follow index.
        currentIndex2 = index;
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);
        // Stops the previous slide's picture animations before the same shared objects start
        // again.
        cancelSlideAnimations();

        // Option-based predefined slide animations
        if (index == 0) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot1);
            animatedImage.startAnimation(animSlot11);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 1) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(scaleAnimation);
            frontCard.startAnimation(animSlot11);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 2) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot19);
            animatedImage.startAnimation(animSlot11);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 3) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot20);
            frontCard.startAnimation(animSlot11);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 4) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot1);
            animatedImage.startAnimation(animSlot11);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 5) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(scaleAnimation);
            frontCard.startAnimation(animSlot11);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 6) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot19);
            animatedImage.startAnimation(animSlot11);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 7) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot20);
            frontCard.startAnimation(animSlot11);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        }

        // Persist animations after completion
        animSlot19.setFillAfter(true);
        animSlot20.setFillAfter(true);
        scaleAnimation.setFillAfter(true);
        animSlot1.setFillAfter(true);

        // Rebuild the multi-line overlay
        addTextLayoutTwo.bringToFront();
        // The overlay is emptied before the single caption box is added.
        addTextLayoutTwo.removeAllViews();
        // captionLines is rebuilt for every slide.
        captionLines.clear();
        // The whole title goes into one addLineView box at once. This style neither waits for
        // layout nor splits lines.
        addLineView(titleText.getText().toString());
    }

    /**
     * Returns a copy of the bitmap surrounded by a border of the given size (in pixels)
     * filled with the given color.
     */
    public final Bitmap addColoredPadding(Bitmap bitmap, int borderSizeDp, int borderColorId) {

        // The size is used in pixels, as given.
        int borderSizePx = borderSizeDp;

        // For example, an 800 × 600 bitmap with a 5 px border gives 810 × 610. The source bitmap
        // must not be null, and it is not recycled here.
        Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth() + 2 * borderSizePx,
                bitmap.getHeight() + 2 * borderSizePx,
                bitmap.getConfig());

        Canvas canvas = new Canvas(output);
        // borderColorId is used as a colour value. It fills the whole canvas first, then the
        // picture is drawn on top at the border offset.
        canvas.drawColor(borderColorId);
        canvas.drawBitmap(bitmap, (float) borderSizePx, (float) borderSizePx, null);

        return output;
    }

    /**
     * Shows the lyric at the given index in the narrow style and, after a short delay,
     * adds one caption line per laid-out line of the title text.
     */
    public void showLyricSlideNarrow(int index) {

        // 405 × 123 on a 1080 × 1920 screen, with colour and font entry 1 and text size 25.
        try {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            params.width = (screenWidth * 405) / 1080;
            params.height = (screenHeight * 123) / 1920;
            titleText.setLayoutParams(params);
            titleText.setTextColor(ColorPalette.textColors.get(1));
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(1));
            titleText.setTypeface(typeface);
            titleText.setTextSize(25);
            titleText.setText(lyricTranslations[index]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.getMessage();
        }

        // The slide index is set before the pictures load, so the delayed lines read this slide's
        // corner.
        currentIndex2 = index;
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);
        cancelSlideAnimations();

        // Picture effects by slide: 0/4 animSlot9 in with animSlot15 out, 1/5 animSlot10 with
        // animSlot17, 2/6 animSlot8 with animSlot13, 3/7 animSlot7 with animSlot12.
        if (index == 0) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot9);
            animatedImage.startAnimation(animSlot15);
            hideAfterDelay(animatedImage);
        } else if (index == 1) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot10);
            frontCard.startAnimation(animSlot17);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 2) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot8);
            animatedImage.startAnimation(animSlot13);
            frontCard.bringToFront();
            hideAfterDelay(secondImageView);
        } else if (index == 3) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot7);
            frontCard.startAnimation(animSlot12);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 4) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot9);
            animatedImage.startAnimation(animSlot15);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 5) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot10);
            frontCard.startAnimation(animSlot17);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 6) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot8);
            animatedImage.startAnimation(animSlot13);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 7) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot7);
            frontCard.startAnimation(animSlot12);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        }

        // Ensure the last-applied animations remain visible
        animSlot9.setFillAfter(true);
        // fillAfter is set on the shared objects of the four entering effects.
        animSlot10.setFillAfter(true);
        animSlot7.setFillAfter(true);
        animSlot8.setFillAfter(true);

        // Rebuild overlay elements
        addTextLayoutTwo.bringToFront();
        addTextLayoutTwo.removeAllViews();
        captionLines.clear();

        //add text, once the title has been laid out
        handler.postDelayed(new Runnable() {
            public void run() {
                // After 400 ms the title has been laid out at its new size, so its wrapped lines
                // can be read. Each line goes to addLyricLine with its index, which sets its
                // delay.
                Layout layout = titleText.getLayout();
                String text = titleText.getText().toString();
                String subString1;
                int lineStart = 0;
                int lineEnd;
                for (int i = 0; i < titleText.getLineCount(); i++) {
                    lineEnd = layout.getLineEnd(i);
                    subString1 = text.substring(lineStart, lineEnd);
                    captionLines.add(subString1);
                    lineStart = lineEnd;
                }

                for (int j = 0; j < captionLines.size(); j++) {
                    addLyricLine(captionLines.get(j), j);
                }
            }
        }, 400);
    }

    /**
     * Adds a caption view with the given text to the overlay.
     * - Uses style-specific typeface
     */
    public void addLineView(String text) {

        // Font entry 3 with black text; padding is 20 px on a 1080-wide design.
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(3));
        int paddingInPx = (screenWidth * 20) / 1080;

        // create a new text view
        final TextView textView = new TextView(this);

        // add the textview to linear layout
        addTextLayoutTwo.addView(textView);
        addTextLayoutTwo.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams TextVParams;
        // Height is 450 on a 1920-high design, so 300 on 1280. In layout 1 the width follows the
        // text; otherwise it is 450/1080 of the screen width.
        if (layoutMode == 1) {
            savedFrameCount = (screenWidth * 25) / 1080;
            textView.setTextSize(17);
            TextVParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenHeight * 450 / 1920));
        } else {
            textView.setTextSize(17);
            savedFrameCount = (screenWidth * 15) / 1080;
            TextVParams = new LinearLayout.LayoutParams(screenWidth * 450 / 1080, screenHeight * 450 / 1920);
        }

        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }
        // The slot's corner comes first, then alignMode may move the container. The text aligns
        // left for slots 0, 3, 4, 7 and right for the others. With a mode outside 1 to 5 it stays
        // centred.
        if (currentIndex2 == 0 || currentIndex2 == 4) {

            addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);

            TextVParams.setMargins(5, 5, 5, 5);

            // set text gravity
            textView.setGravity(Gravity.CENTER);
            // Set Padding
            textView.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);

            // set background in textview
            textView.setBackgroundResource(R.drawable.guj_bg1);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);

            textView.setLayoutParams(TextVParams);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.BLACK);
            textView.setText(text);
        } else if (currentIndex2 == 1 || currentIndex2 == 5) {

            addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);

            TextVParams.setMargins(5, 5, 5, 5);

            // set text gravity
            textView.setGravity(Gravity.CENTER);

            // Set Padding
            textView.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);

            // set background in textview
            textView.setBackgroundResource(R.drawable.guj_bg1);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);

            textView.setLayoutParams(TextVParams);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.BLACK);
            textView.setText(text);
        } else if (currentIndex2 == 2 || currentIndex2 == 6) {

            addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

            TextVParams.setMargins(5, 5, 5, 5);

            // set text gravity
            textView.setGravity(Gravity.CENTER);

            // Set Padding
            textView.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);

            // set background in textview
            textView.setBackgroundResource(R.drawable.guj_bg1);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);

            textView.setLayoutParams(TextVParams);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.BLACK);
            textView.setText(text);
        } else if (currentIndex2 == 3 || currentIndex2 == 7) {
            addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);

            TextVParams.setMargins(5, 5, 5, 5);

            // set text gravity
            textView.setGravity(Gravity.CENTER);

            // Set Padding
            textView.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);

            // set background in textview
            textView.setBackgroundResource(R.drawable.guj_bg1);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);

            textView.setLayoutParams(TextVParams);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.BLACK);
            textView.setText(text);
        }
        // alignmode
        if (Guj_AnimationList_Activity.alignMode == 1) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            }
        } else if (Guj_AnimationList_Activity.alignMode == 2) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            }
        } else if (Guj_AnimationList_Activity.alignMode == 3) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            }
        } else if (Guj_AnimationList_Activity.alignMode == 4) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            }
        } else if (Guj_AnimationList_Activity.alignMode == 5) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView.setGravity(Gravity.CENTER | Gravity.RIGHT);

            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView.setGravity(Gravity.CENTER | Gravity.LEFT);

            }
        }
    }

    /**
     * Shows the lyric at the given index in the medium style and, after a short delay,
     * adds the whole title text as a single caption.
     */
    public void showLyricSlideMedium(int index) {

        // 717 × 140 on a 1080 × 1920 screen, with colour and font entry 2 and text size 15.
        try {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            params.width = (screenWidth * 717) / 1080;
            params.height = (screenHeight * 140) / 1920;
            titleText.setLayoutParams(params);
            titleText.setTextColor(ColorPalette.textColors.get(2));
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(2));
            titleText.setTypeface(typeface);
            titleText.setTextSize(15);
            titleText.setText(lyricTranslations[index]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.getMessage();
        }

        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);
        currentIndex2 = index;
        cancelSlideAnimations();

        // Pictures: 0/4 animSlot7 in with animSlot12 out, 1/5 the same pair on the other view, 2/6
        // animSlot10 with animSlot17, 3/7 that pair on the other view.
        if (index == 0) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot7);
            animatedImage.startAnimation(animSlot12);
            hideAfterDelay(animatedImage);
        } else if (index == 1) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot7);
            frontCard.startAnimation(animSlot12);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 2) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot10);
            animatedImage.startAnimation(animSlot17);
            frontCard.bringToFront();
            hideAfterDelay(secondImageView);
        } else if (index == 3) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot10);
            frontCard.startAnimation(animSlot17);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 4) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot7);
            animatedImage.startAnimation(animSlot12);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 5) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot7);
            frontCard.startAnimation(animSlot12);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 6) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot10);
            animatedImage.startAnimation(animSlot17);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 7) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot10);
            frontCard.startAnimation(animSlot17);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        }

        animSlot9.setFillAfter(true);
        animSlot10.setFillAfter(true);
        animSlot7.setFillAfter(true);
        animSlot8.setFillAfter(true);

        //Reset text stack
        addTextLayoutTwo.bringToFront();
        addTextLayoutTwo.removeAllViews();
        captionLines.clear();

        //Align the stack according to the animation
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }
        // The corner is set here, before the delayed caption. addCaptionView then applies
        // alignMode on top of it.
        if (currentIndex2 == 0 || currentIndex2 == 4) {
            addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
        } else if (currentIndex2 == 1 || currentIndex2 == 5) {
            addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
        } else if (currentIndex2 == 2 || currentIndex2 == 6) {
            addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        } else if (currentIndex2 == 3 || currentIndex2 == 7) {
            addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        }

        // The title text goes in whole as entry 0 and is handed to addCaptionView with index 0.
        handler.postDelayed(new Runnable() {
            public void run() {
                titleText.getLayout();
                // captionLines was cleared above, so entry 0 is this title as one unbroken string,
                // unlike the per-line split in the narrow style.
                captionLines.add(titleText.getText().toString());

                //First Textview Caption only:
                addCaptionView(captionLines.get(0), 0);

            }
        }, 400);
    }

    /**
     * Adds one narrow-style line to addTextLayoutTwo; showLyricSlideNarrow calls it once per
     * wrapped line. The line stays hidden until i × 200 ms later, when the runnable makes it
     * visible.
     */
    public void addLyricLine(String firstLine, final int i) {
        int margin = (screenWidth * 15) / 1080;

        final TextView textView2 = new TextView(this);
        addTextLayoutTwo.addView(textView2);

        // fontPaths and ColorPalette.textColors each need at least six entries, because index 5 styles
        // every lyric line. A new Typeface is created from the asset on every call.
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(5));
        textView2.setTypeface(typeface);

        textView2.setTextColor(ColorPalette.textColors.get(5));
        textView2.setText(firstLine);
        textView2.setBackgroundResource(R.drawable.guj_bg2);

        textView2.setVisibility(View.INVISIBLE);

        textView2.setTextSize(15);

        if (layoutMode == 1) {
            textView2.setTextSize(15);
            int paddingHorizontal = (screenWidth * 25) / 1080;
        } else {
            textView2.setTextSize(15);
            int paddingHorizontal = (screenWidth * 15) / 1080;
        }

        // The width follows the text. The height is 123 on a 1920-high design; padding is 15 px on
        // a 1080-wide design.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);

        if (isLoaded == false) {
            currentIndex2 = defaultPosition;
        }

        // Place the line according to the alignment mode chosen in the animation list
        if (Guj_AnimationList_Activity.alignMode == 1) {
            // Modes 1 to 4 use one margin set and a fixed container corner. In every mode the text
            // aligns left for slots 0, 3, 4, 7 and right for the others. Mode 5 sets margins per
            // slot and uses the slot's corner.
            params.setMargins(0, 5, 5, 5);
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                //for sub layout gravity
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 2) {
            params.setMargins(0, 5, 0, 5);
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 3) {
            params.setMargins(0, 5, 5, 5); //setMargin(left,top,right,bottom)
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 4) {
            params.setMargins(5, 5, 0, 5); //setMargin(left,top,right,bottom)
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 5) { //alternate
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                params.setMargins(0, 5, 5, 5);
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                params.setMargins(0, 5, 0, 5);
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                params.setMargins(5, 5, 0, 5);
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                params.setMargins(0, 5, 5, 5);
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }


        // The params and the 15 px padding apply whatever branch ran. With an alignMode outside 1
        // to 5, the margins stay 0 and the container keeps its gravity.
        textView2.setLayoutParams(params);

        textView2.setPadding(margin, margin, margin, margin);

        // To show new line after delay one by one line
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Execute this code after delay time

                textView2.setVisibility(View.VISIBLE);

                if (currentIndex2 == 0 || currentIndex2 == 4) {
                    leftEnterAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                    rightEnterAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                    rightEnterAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                    leftEnterAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                }
            }


        }, i * 200);
    }

    public void showSlide(int position) {

        // Style 7 of the applySelectedStyle path. captionView (lyric_txt2, not titleText) shows
        // lyricTranslations[position] in a 450 × 450 box, and the two pictures alternate.
        // showSubtitle then builds one box that switches from the previous caption to this one.
        // position must be within lyricTranslations and imagePaths2.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionView.getLayoutParams();
        params.width = (screenWidth * 450) / 1080;
        params.height = (screenHeight * 450) / 1920;
        captionView.setLayoutParams(params);

        captionView.setTextColor(ColorPalette.textColors.get(3));
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(3));
        captionView.setTypeface(typeface);
        captionView.setTextSize(17);

        // Once captionText is non-null the previous entry is read; position 0 keeps the caption
        // already held.
        if (captionText != null) {
            if (position > 0) {
                captionText = lyricTranslations[position - 1];
            }
        } else {
            captionText = lyricTranslations[position];
        }

        captionView.setText(lyricTranslations[position]);
        currentIndex2 = position;
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);
        cancelSlideAnimations();

        // Same picture pattern as showLyricSlideWide: animSlot1, scaleAnimation, animSlot19 and
        // animSlot20 for slides 0 to 3, then repeating, with animSlot11 on the outgoing view.
        if (position == 0) {
            loadImage(imagePaths2.get(position), frontCard, true);
            loadImage(imagePaths2.get(position), backImage, false);
            frontCard.startAnimation(animSlot1);
            animatedImage.startAnimation(animSlot11);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);

        } else if (position == 1) {
            loadImage(imagePaths2.get(position), animatedImage, true);
            loadImage(imagePaths2.get(position), backImage, false);
            animatedImage.startAnimation(scaleAnimation);
            frontCard.startAnimation(animSlot11);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);

        } else if (position == 2) {
            loadImage(imagePaths2.get(position), frontCard, true);
            loadImage(imagePaths2.get(position), backImage, false);
            frontCard.startAnimation(animSlot19);
            animatedImage.startAnimation(animSlot11);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);

        } else if (position == 3) {
            loadImage(imagePaths2.get(position), animatedImage, true);
            loadImage(imagePaths2.get(position), backImage, false);
            animatedImage.startAnimation(animSlot20);
            frontCard.startAnimation(animSlot11);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);

        } else if (position == 4) {
            loadImage(imagePaths2.get(position), frontCard, true);
            loadImage(imagePaths2.get(position), backImage, false);
            frontCard.startAnimation(animSlot1);
            animatedImage.startAnimation(animSlot11);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);

        } else if (position == 5) {
            loadImage(imagePaths2.get(position), animatedImage, true);
            loadImage(imagePaths2.get(position), backImage, false);
            animatedImage.startAnimation(scaleAnimation);
            frontCard.startAnimation(animSlot11);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);

        } else if (position == 6) {
            loadImage(imagePaths2.get(position), frontCard, true);
            loadImage(imagePaths2.get(position), backImage, false);
            frontCard.startAnimation(animSlot19);
            animatedImage.startAnimation(animSlot11);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);

        } else if (position == 7) {
            loadImage(imagePaths2.get(position), animatedImage, true);
            loadImage(imagePaths2.get(position), backImage, false);
            animatedImage.startAnimation(animSlot20);
            frontCard.startAnimation(animSlot11);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);

        }
        animSlot19.setFillAfter(true);
        animSlot20.setFillAfter(true);
        scaleAnimation.setFillAfter(true);
        animSlot1.setFillAfter(true);
        addTextLayoutTwo.bringToFront();
        addTextLayoutTwo.removeAllViews();

        captionLines.clear();
        // The caption text is read back from captionView and passed to showSubtitle at once.
        showSubtitle(captionView.getText().toString());
    }


    /**
     * Adds the medium-style caption box to addTextLayoutTwo, 400 × 400 on a 1080 × 1920 screen.
     * Font and colour come from entry 6. The view is added last, after all styling.
     */
    public void addCaptionView(String captiontv, final int i) {
        int margin = (screenWidth * 15) / 1080;
        int padding = (screenWidth * 40) / 1080;
        // margin1 is 20 px on a 1080-wide design. The vertical margin used below is whatever
        // savedFrameCount holds when this runs.
        int margin1 = (screenWidth * 20) / 1080;
        final TextView textview = new TextView(this);

        textview.setTextSize(15);

        if (layoutMode == 1) {
            textview.setTextSize(15);
            int paddingHorizontal = (int) ((screenWidth * 80) / 1080);
        } else {
            textview.setTextSize(15);
            int paddingHorizontal = (int) ((screenWidth * 80) / 1080);
        }

        LinearLayout.LayoutParams params;
        // 400 wide on a 1080-wide design and 400 high on a 1920-high design, so 266 × 266 on 720 ×
        // 1280.
        params = new LinearLayout.LayoutParams((screenWidth * 400) / 1080, (screenHeight * 400) / 1920);

        if (currentIndex2 == 0 || currentIndex2 == 4) {
            Animation lyricViewSlide = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
            textview.setBackgroundResource(R.drawable.guj_bg3);

        } else if (currentIndex2 == 1 || currentIndex2 == 5) {
            Animation lyricViewSlide = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
            textview.setBackgroundResource(R.drawable.guj_bg3);

        } else if (currentIndex2 == 2 || currentIndex2 == 6) {
            Animation lyricViewSlide = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
            textview.setBackgroundResource(R.drawable.guj_bg3);

        } else if (currentIndex2 == 3 || currentIndex2 == 7) {
            Animation lyricViewSlide = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
            textview.setBackgroundResource(R.drawable.guj_bg3);

        }
        textview.setGravity(Gravity.CENTER);

        // alignMode sets the container corner and the text side: left for slots 0, 3, 4, 7 and
        // right for the others. Mode 5 follows the slot's own corner.
        if (Guj_AnimationList_Activity.alignMode == 1) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                params.setMargins(margin1, savedFrameCount, 0, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                params.setMargins(margin1, savedFrameCount, 0, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                params.setMargins(margin1, savedFrameCount, 0, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                params.setMargins(margin1, savedFrameCount, 0, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 2) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                params.setMargins(0, savedFrameCount, margin1, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                params.setMargins(0, savedFrameCount, margin1, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                params.setMargins(0, savedFrameCount, margin1, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                params.setMargins(0, savedFrameCount, margin1, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 3) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                params.setMargins(margin1, 0, 0, savedFrameCount);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                params.setMargins(margin1, 0, 0, savedFrameCount);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                params.setMargins(margin1, 0, 0, savedFrameCount);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                params.setMargins(margin1, 0, 0, savedFrameCount);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 4) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                params.setMargins(0, 0, margin1, savedFrameCount);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                params.setMargins(0, 0, margin1, savedFrameCount);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                params.setMargins(0, 0, margin1, savedFrameCount);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                params.setMargins(0, 0, margin1, savedFrameCount);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 5) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                params.setMargins(margin1, savedFrameCount, 0, 0);
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                params.setMargins(margin1, 0, 0, savedFrameCount);
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                params.setMargins(0, 0, margin1, savedFrameCount);
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                params.setMargins(margin1, 0, 0, savedFrameCount);
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }

        //setting layout
        params.setMargins(5, 5, 5, 5);
        textview.setLayoutParams(params);

        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(6));
        textview.setTypeface(typeface);

        textview.setTextColor(ColorPalette.textColors.get(6));
        textview.setText(captiontv);
        // 40 px of padding on a 1080-wide design, on every side.
        textview.setPadding(padding, padding, padding, padding);
        addTextLayoutTwo.addView(textview);

    }


    /**
     * Style 0 of the applySelectedStyle path. One picture zooms in on animatedImage with
     * centerZoomAnim2 while frontCard is hidden. After 400 ms a single showCaptionLine shows the
     * text of Guj_AnimationList_Activity.lyricTextView, not this slide's lyric.
     */
    public void showTitleSlide(int position) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionView.getLayoutParams();
        params.width = (screenWidth * 684) / 1080;
        params.height = (screenHeight * 450) / 1920;
        captionView.setLayoutParams(params);

        captionView.setTextColor(ColorPalette.textColors.get(4));

        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(4));
        captionView.setTypeface(typeface);

        captionView.setTextSize(20);
        captionView.setText(lyricTranslations[position]);

        animatedImage.setVisibility(View.VISIBLE);
        frontCard.clearAnimation();
        frontCard.setVisibility(View.GONE);

        currentIndex2 = position;

        cancelSlideAnimations();
        gone(frontCard);
        // animatedImage gets the framed picture and backImage the plain one.
        loadImage(imagePaths2.get(position), animatedImage, true);
        loadImage(imagePaths2.get(position), backImage, false);
        animatedImage.startAnimation(centerZoomAnim2);
        animatedImage.bringToFront();
        centerZoomAnim2.setFillAfter(true);
        addTextLayoutTwo.bringToFront();
        addTextLayoutTwo.removeAllViews();

        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads a TextView owned by Guj_AnimationList_Activity, so that view must still
                // exist when this runs.
                String CaptionText = Guj_AnimationList_Activity.lyricTextView.getText().toString();
                showCaptionLine(CaptionText);
            }
        }, 300 + 100);
    }

    /**
     * Style 2 of the applySelectedStyle path. titleText is sized 405 × 123 at text size 25, and
     * the two pictures alternate. 400 ms later each wrapped line goes to animateLine, appearing
     * 200 ms apart.
     */
    public void showTitle(int index) {

        // ---- Layout/size config for this slot ----
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        lp.width = (screenWidth * 405) / 1080;
        lp.height = (screenHeight * 123) / 1920;
        titleText.setLayoutParams(lp);

        // Apply color/font for slot 1
        titleText.setTextColor(ColorPalette.textColors.get(1));
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(1));
        titleText.setTypeface(typeface);
        titleText.setTextSize(25);


        // Set text for this index
        titleText.setText(lyricTranslations[index]);

        // Set before the pictures and lines, so animateLine reads this slide's corner.
        currentIndex2 = index;
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);

        // Reset previous visuals
        cancelSlideAnimations();

        // ---- Choose which image to show according to index ----
        if (index == 0) {
            // Even slides show the new picture on frontCard, odd slides on animatedImage; the
            // pairs of effects repeat every four slides.
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot9);        // main anim
            animatedImage.startAnimation(animSlot15);   // extra
            hideAfterDelay(animatedImage);
        } else if (index == 1) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot10);
            frontCard.startAnimation(animSlot17);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 2) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot8);
            animatedImage.startAnimation(animSlot13);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 3) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot7);
            frontCard.startAnimation(animSlot12);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 4) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot9);
            animatedImage.startAnimation(animSlot15);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 5) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot10);
            frontCard.startAnimation(animSlot17);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        } else if (index == 6) {
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot8);
            animatedImage.startAnimation(animSlot13);
            frontCard.bringToFront();
            hideAfterDelay(animatedImage);
        } else if (index == 7) {
            loadImage(imagePaths2.get(index), animatedImage, true);
            loadImage(imagePaths2.get(index), backImage, false);
            animatedImage.startAnimation(animSlot7);
            frontCard.startAnimation(animSlot12);
            animatedImage.bringToFront();
            hideAfterDelay(frontCard);
        }








        // Keep last frame after end
        animSlot9.setFillAfter(true);
        animSlot10.setFillAfter(true);
        animSlot7.setFillAfter(true);
        animSlot8.setFillAfter(true);

        // ---- Rebuild the lyric lines (as wrapped by the TextView) ----
        container.bringToFront();
        container.removeAllViews();
        captionLines.clear();
        // container and addTextLayoutTwo are the same view, so clearing container above empties
        // the overlay that animateLine adds to.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Get the Layout from the TextView
                Layout layout = titleText.getLayout();
                // Get the total text from the TextView
                String text = titleText.getText().toString();

                // Loop through each line of the TextView
                int startIndex = 0;
                for (int i = 0; i < titleText.getLineCount(); i++) {
                    // Get the end index of the current line
                    int endIndex = layout.getLineEnd(i);

                    // Extract the text of the current line
                    String line = text.substring(startIndex, endIndex);

                    // Update the startIndex for the next line
                    startIndex = endIndex;
                    captionLines.add(line);
                }

                for (int i=0;i<captionLines.size();i++){
                    animateLine(captionLines.get(i),i);
                }


            }
        }, 400);


    }

    /**
     * Style 3 of the applySelectedStyle path. titleText takes the heading style at text size 17,
     * and animatedImage zooms in alone. The lines are split from
     * Guj_AnimationList_Activity.lyricTextView, which must be laid out, rather than from
     * titleText.
     */
    public void showHeading(int index) {
        // Adjust parent layout params and colors for the current slot/item
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        layoutParams.width = (screenWidth * 669) / 1080;
        layoutParams.height = (screenHeight * 114) / 1920;
        titleText.setLayoutParams(layoutParams); // Apply updated width/height

        // Apply color/font for slot 5 heading
        titleText.setTextColor(ColorPalette.textColors.get(5));
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(5));
        titleText.setTypeface(typeface);
        titleText.setTextSize(17);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText(lyricTranslations[index]); // Set current heading text (by index)

        animatedImage.setVisibility(View.VISIBLE);

        frontCard.clearAnimation();
        frontCard.setVisibility(View.GONE);

        currentIndex2 = index; // Remember current slide index

        cancelSlideAnimations(); // Stop the previous slide's animations

        gone(frontCard); // Hide the front (card) image so only the animated heading photo is visible

        // Load heading image into animatedImage view
        loadImage(imagePaths2.get(index), animatedImage, true);
        loadImage(imagePaths2.get(index), backImage, false);
        animatedImage.startAnimation(centerZoomAnim2);
        centerZoomAnim2.setFillAfter(true); // Keep final state when animation ends

        animatedImage.bringToFront(); // Ensure heading image is on top



        // Prep for line-by-line placement
        container.bringToFront();
        container.removeAllViews();     // Clear previous line views
        captionLines.clear();
        // The delay is on delayHandler, so stopPreview does not cancel it.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Access heading TextView's Layout to compute newline breaks
                Layout layout = Guj_AnimationList_Activity.lyricTextView.getLayout();

                // Full text (we'll slice by end indices of each visual line)
                String text = Guj_AnimationList_Activity.lyricTextView.getText().toString();

                // Build list of per-line strings as the TV wrapped them
                int startIndex = 0;
                for (int i = 0; i < Guj_AnimationList_Activity.lyricTextView.getLineCount(); i++) {
                    int endIndex = layout.getLineEnd(i);               // exclusive end index
                    String line = text.substring(startIndex, endIndex); // substring = current line
                    startIndex = endIndex;
                    captionLines.add(line);                               // store line
                }

                // Show each detected line
                for (int i=0;i<captionLines.size();i++){
                    // Each line goes to showSingleLine, whose delay comes from savedFrameCount,
                    // not from the line number, so all lines share one delay.
                    showSingleLine(captionLines.get(i));
                }


            }
        }, 400);
    }

    /**
     * Adds one BoxTextView for style 7 of the applySelectedStyle path. It shows captionText first
     * and fullText 800 ms later. Entry 7 of fontPaths and ColorPalette.textColors is used.
     */
    public void showSubtitle(final String fullText) {
        // Font for this caption slot
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(7));

        // 20 px of padding on a 1080-wide design, on every side.
        int fourSide = (screenWidth * 20) / 1080;

        final BoxTextView line2 = new BoxTextView(this);
        container.addView(line2);
        line2.setAnimationListener(new ActivityAnimationListener(Guj_Video_Preview_Activity.this));

        
        // Reset container padding
        container.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams lp;
        if (layoutMode == 1) {
            savedFrameCount = (screenWidth * 25) / 1080;
            line2.setTextSize(17);
            // The width follows the text. The height is 200 px at 1920 high, so a 1280 px
            // screen gives 133 px.
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  (screenHeight*200)/1920);
        } else {
            line2.setTextSize(17);
            savedFrameCount = (screenWidth * 15) / 1080;
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  (screenHeight*200)/1920);
        }

        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }

        // Choose container gravity + per-item styling/animation per slot/quadrant
        int pos = currentIndex2;
        // Per-slot corner: the 10 px margins leave the side at the slot's edge at 0. The box is
        // already in container, so the early return below leaves it there unstyled.
        if (pos == 0 || pos == 4) {
            // TOP-LEFT
            container.setGravity(Gravity.TOP|Gravity.LEFT);
            lp.setMargins(0, 10, 10, 10);
            line2.setGravity(Gravity.CENTER);
            line2.setPadding(fourSide, fourSide, fourSide, fourSide);
            line2.setBackgroundResource(R.drawable.guj_bg4);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
        } else if (pos == 1 || pos == 5) {
            // TOP-RIGHT
            container.setGravity(Gravity.TOP|Gravity.RIGHT);
            lp.setMargins(10, 10, 0, 10);
            line2.setGravity(Gravity.CENTER);
            line2.setPadding(fourSide, fourSide, fourSide, fourSide);
            line2.setBackgroundResource(R.drawable.guj_bg4);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
        } else if (pos == 2 || pos == 6) {
            // BOTTOM-RIGHT
            container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
            lp.setMargins(10, 10, 0, 10);
            line2.setGravity(Gravity.CENTER);
            line2.setPadding(fourSide, fourSide, fourSide, fourSide);
            line2.setBackgroundResource(R.drawable.guj_bg4);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
        } else if (pos == 3 || pos == 7) {
            // BOTTOM-LEFT
            container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
            lp.setMargins(0, 10, 10, 10);
            line2.setGravity(Gravity.CENTER);
            line2.setPadding(fourSide, fourSide, fourSide, fourSide);
            line2.setBackgroundResource(R.drawable.guj_bg4);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
        } else {
            // No known slot: the line view is left unstyled
            return;
        }

        // Apply layout-level styles for line2
        line2.setLayoutParams(lp);
        line2.setTypeface(typeface);
        // A white palette entry is drawn as black here. Every
        // other colour is used as given.
        if(ColorPalette.textColors.get(7)==Color.WHITE){
            line2.setTextColor(Color.BLACK);
        }else{
            line2.setTextColor(ColorPalette.textColors.get(7));
        }


        // The box starts from the previous caption.
        line2.animateText(captionText);

        // A new Handler, so stopPreview's removal on handler does not cancel the switch.
        final Handler saveHandler = new Handler();
        saveHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                line2.animateText(fullText);
            }
        }, 800);


        // Local alignment overrides
        int align = Guj_AnimationList_Activity.alignMode, pos2 = currentIndex2;
        // Overrides. Modes 1 to 4 pin one corner, and mode 5 uses the slot's corner. The text
        // aligns left for slots 0, 3, 4, 7 and right for the others.
        if (align == 1) {
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            }
        } else if (align == 2) {
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            }
        } else if (align == 3) {
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            }
        } else if (align == 4) {
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            }
        } else if (align == 5) {
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                line2.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            }
        }
    }

    /**
     * Adds one CaptionView for style 0 of the applySelectedStyle path, 684 wide and 114/1080 of
     * the screen height high, with font and colour entry 0. The text is passed to animateText.
     */
    public void showCaptionLine(String text) {
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(0));

        int fourSide = (screenWidth * 20) / 1080;

        CaptionView caption = new CaptionView(this);
        container.addView(caption);

        // Reset container padding
        container.setPadding(0, 0, 0, 0);

        if (layoutMode == 1) {
            caption.setTextSize(20);
            new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);
        } else {
            caption.setTextSize(20);
            new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);
        }
        // The height is scaled against 1080, so a 1920-high screen gives 202 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);

        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }

        // Each slot takes its own corner and margins before the overrides below.
        int pos = currentIndex2;
        // As in addTextView, an index outside 0 to 7 reaches the innermost block and is styled and
        // animated without a corner.
        if (pos != 0 && pos != 4) {
            if (pos != 1 && pos != 5) {
                if (pos != 2 && pos != 6) {
                    if (pos == 3 || pos == 7) {
                        container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                        lp.setMargins(0, 5, 5, 5);
                    }
                    caption.setLayoutParams(lp);
                    caption.setTypeface(typeface);
                    caption.setTextColor(ColorPalette.textColors.get(0));
                    caption.setBackgroundResource(R.drawable.guj_bg5);
                    caption.animateText(text);
                    caption.setGravity(Gravity.CENTER);
                    AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
                } else {
                    container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                    lp.setMargins(5, 5, 0, 5);
                    caption.setLayoutParams(lp);
                    caption.setTypeface(typeface);
                    caption.setTextColor(ColorPalette.textColors.get(0));
                    caption.setBackgroundResource(R.drawable.guj_bg5);
                    caption.animateText(text);
                    caption.setGravity(Gravity.CENTER);
                    AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
                }
            } else {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                lp.setMargins(5, 5, 0, 5);
                caption.setLayoutParams(lp);
                caption.setTypeface(typeface);
                caption.setTextColor(ColorPalette.textColors.get(0));
                caption.setBackgroundResource(R.drawable.guj_bg5);
                caption.animateText(text);
                caption.setGravity(Gravity.CENTER);
                AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
            }
        } else {
            container.setGravity(Gravity.TOP|Gravity.LEFT);
            lp.setMargins(0, 5, 5, 5);
            caption.setLayoutParams(lp);
            caption.setTypeface(typeface);
            caption.setTextColor(ColorPalette.textColors.get(0));
            caption.setBackgroundResource(R.drawable.guj_bg5);
            caption.animateText(text);
            caption.setGravity(Gravity.CENTER);
            AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
        }

        // Local alignment overrides
        int align = Guj_AnimationList_Activity.alignMode, pos2 = currentIndex2;
        // Overrides: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5 the slot's own
        // corner. Modes 3 and 4 also change the margins.
        if (align == 1) {
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            }
        } else if (align == 2) {
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            }
        } else if (align == 3) {
            container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
            lp.setMargins(0, 5, 5, 5);
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            }
        } else if (align == 4) {
            lp.setMargins(5, 5, 0, 5);
            caption.setLayoutParams(lp);
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            }
        } else if (align == 5) {
            if (pos2 == 0 || pos2 == 4) {
                container.setGravity(Gravity.TOP|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 1 || pos2 == 5) {
                container.setGravity(Gravity.TOP|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 2 || pos2 == 6) {
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                caption.setGravity(Gravity.CENTER);
            } else if (pos2 == 3 || pos2 == 7) {
                container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                caption.setGravity(Gravity.CENTER);
            }
        }
        // The text ends centred whatever branch ran.
        caption.setGravity(Gravity.CENTER);
    }

    /**
     * Adds one line for style 2 of the applySelectedStyle path, with entry 2 of fontPaths and
     * ColorPalette.textColors and the guj_bg7 background. It stays hidden until lineIndex × 200
     * ms.
     */
    public void animateLine(final String str, int lineIndex) {

        // padding is 15 px, and margin is 25 px (15 in the non-1 layout), on a 1080-wide design.
        int padding = (screenWidth * 15) / 1080;
        final TextView textView1 = new TextView(this);
        addTextLayoutTwo.addView(textView1);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(2));
        textView1.setTypeface(typeface);
        textView1.setTextColor(ColorPalette.textColors.get(2).intValue());
        textView1.setText(str);
        textView1.setBackgroundResource(R.drawable.guj_bg7);
        textView1.setVisibility(View.INVISIBLE);

        int margin = 0;
        textView1.setTextSize(25);
        if (this.layoutMode == 1) {
            int textSize = 25;
            textView1.setTextSize(textSize);
            margin = (screenWidth * 25) / 1080;
        } else {
            int textSize = 25;
            textView1.setTextSize(textSize);
            margin = (screenWidth * 15) / 1080;
        }
        // The width follows the text. The height is 123 of 1920, which
        // gives 82 px on a 1280-high screen.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);

        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }


        // Modes 1 to 4 pin the container to one corner, and mode 5 follows the slot. Each slot
        // sets margins on the two edges of its corner.
        if (Guj_AnimationList_Activity.alignMode == 1) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
                layoutParams.setMargins(padding, margin, 0, 0);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
                layoutParams.setMargins(0, margin, padding, 0);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
                layoutParams.setMargins(0, 0, padding, margin);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
                layoutParams.setMargins(padding, 0, 0, margin);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 2) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
                layoutParams.setMargins(padding, margin, 0, 0);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
                layoutParams.setMargins(0, margin, padding, 0);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
                layoutParams.setMargins(0, 0, padding, margin);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
                layoutParams.setMargins(padding, 0, 0, margin);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 3) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                layoutParams.setMargins(padding, margin, 0, 0);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                layoutParams.setMargins(0, margin, padding, 0);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                layoutParams.setMargins(0, 0, padding, margin);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                layoutParams.setMargins(padding, 0, 0, margin);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 4) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                layoutParams.setMargins(padding, margin, 0, 0);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                layoutParams.setMargins(0, margin, padding, 0);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                layoutParams.setMargins(0, 0, padding, margin);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                layoutParams.setMargins(padding, 0, 0, margin);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 5) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
                layoutParams.setMargins(padding, margin, 0, 0);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
                layoutParams.setMargins(0, margin, padding, 0);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                layoutParams.setMargins(0, 0, padding, margin);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                layoutParams.setMargins(padding, 0, 0, margin);
            }
        }

        int textPadding = 5;
        layoutParams.setMargins(textPadding, textPadding, textPadding, textPadding);
        textView1.setPadding(padding, padding, padding, padding);

        textView1.setLayoutParams(layoutParams);
        // Lines appear one after another, 200 ms apart. For example, lineIndex 3 shows the line
        // after 600 ms. Positions 0/4 and 3/7 slide in from the left, and 1/5 and 2/6 slide in
        // from the right.
        this.handler.postDelayed(new Runnable() {
            public void run() {

                textView1.setVisibility(View.VISIBLE);
                if (currentIndex2 == 0 || currentIndex2 == 4) {
                    leftEnterAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                    textView1.startAnimation(leftEnterAnim);
                } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                    rightEnterAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                    textView1.startAnimation(rightEnterAnim);
                } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                    rightEnterAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                    textView1.startAnimation(rightEnterAnim);
                } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                    leftEnterAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                    textView1.startAnimation(leftEnterAnim);
                }
            }
        }, lineIndex * 200);
    }

    /**
     * Style 1 of the applySelectedStyle path. It reads entry 8 of textColors and fontPaths, so
     * both need at least nine entries. titleText is 540 × 123 at text size 20, and only
     * animatedImage shows the picture. 400 ms later each wrapped line goes to addFadingLine.
     */
    public void showLyricPage(final int index) {
        textColor = this.textColors.get(8).intValue();
        typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(8));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        params.width = (screenWidth * 540) / 1080;
        params.height = (screenHeight * 123) / 1920;
        titleText.setLayoutParams(params);
        titleText.setGravity(Gravity.LEFT | Gravity.CENTER);
        titleText.setTextColor(textColor);
        titleText.setTypeface(typeface);
        titleText.setTextSize(20);
        titleText.setText(this.lyricTranslations[index]);
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.clearAnimation();
        frontCard.setVisibility(View.GONE);
        currentIndex2 = index;
        cancelSlideAnimations();
        gone(frontCard);
        loadImage(imagePaths2.get(index), animatedImage, true);
        loadImage(imagePaths2.get(index), backImage, false);
        animatedImage.startAnimation(rotateAnimation);
        // The fill flag is set on the shared object after the start, and it holds for later slides
        // too.
        rotateAnimation.setFillAfter(true);
        animatedImage.bringToFront();
        addTextLayoutTwo.bringToFront();

        addTextLayoutTwo.removeAllViews();
        // captionLines holds the split line strings here. It is cleared before the
        // delayed split refills it.
        captionLines.clear();
        // Runs on delayHandler after titleText has had 400 ms to lay out.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // split the title into its laid-out lines and add each one as its own view
                Layout layout = titleText.getLayout();
                String text = titleText.getText().toString();
                int start = 0;
                int end;

                for (int i = 0; i < titleText.getLineCount(); i++) {
                    end = layout.getLineEnd(i);

                    captionLines.add(text.substring(start, end));
                    start = end;

                }
                for (int l = 0; l < captionLines.size(); ++l) {
                    addFadingLine(captionLines.get(l), l);
                }

            }
        }, 400);


    }


    public void gone(View view) {
        view.setVisibility(View.GONE);
    }


    /**
     * Adds one heading line, 669 × 114 on a 1080 × 1920 screen, with font and colour entry 3 and
     * the guj_bg8 background. It stays hidden until the delay below, then zooms in.
     */
    public void showSingleLine(final String str) {
        int padding = (screenWidth * 25) / 1080;
        final TextView textView1 = new TextView(this);
        addTextLayoutTwo.addView(textView1);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(3));
        textView1.setTypeface(typeface);
        textView1.setTextColor(ColorPalette.textColors.get(3).intValue());
        textView1.setText(str);
        textView1.setBackgroundResource(R.drawable.guj_bg8);
        textView1.setVisibility(View.INVISIBLE);

        int margin = 0;
        if (this.layoutMode == 1) {
            int textSize = 17;
            textView1.setTextSize(textSize);
            margin = (screenWidth * 25) / 1080;
        } else {
            int textSize = 17;
            textView1.setTextSize(textSize);
            margin = (screenWidth * 15) / 1080;
        }
        // 669 × 114 on a 1080 × 1920 screen; 446 × 76 on 720 × 1280.
        LayoutParams layoutParams = new LayoutParams((screenWidth * 669) / 1080, (screenHeight * 114) / 1920);
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }

        // Margins go on the two edges of the slot's corner. padding is 25 px, and margin is 25 (or
        // 15) px, on a 1080-wide design.
        if (currentIndex2 == 0 || currentIndex2 == 4) {
            addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            layoutParams.setMargins(padding, margin, 0, 0);
        } else if (currentIndex2 == 1 || currentIndex2 == 5) {
            addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            layoutParams.setMargins(0, margin, padding, 0);
        } else if (currentIndex2 == 2 || currentIndex2 == 6) {
            addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            layoutParams.setMargins(0, 0, padding, margin);
        } else if (currentIndex2 == 3 || currentIndex2 == 7) {
            addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            layoutParams.setMargins(padding, 0, 0, margin);
        }

        textView1.setGravity(Gravity.CENTER);
        textView1.setLayoutParams(layoutParams);
        // The delay grows with savedFrameCount in 300 ms steps. applyCurrentStyle sets savedFrameCount to 0,
        // so the first line starts with no delay.
        this.handler.postDelayed(new Runnable() {
            public void run() {

                textView1.setVisibility(View.VISIBLE);

                zoomInAnimation1 = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_zoom_in_text);

                textView1.startAnimation(zoomInAnimation1);


            }
        }, (long) (savedFrameCount * 300));

        // alignMode is applied after the reveal is posted, and only the container corner changes.
        if (Guj_AnimationList_Activity.alignMode == 1) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 2) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 3) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 4) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            }
        } else if (Guj_AnimationList_Activity.alignMode == 5) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            }
        }
    }


    /**
     * styleIndex picks one of eight styles, 0 to 7. Any other value changes nothing.
     * backgroundIds needs at least styleIndex + 1 entries. Both layouts get the same colour at
     * half opacity.
     */
    public void applyCurrentStyle() {
        // Reset first: the slide method below starts a capture whose files are numbered from this
        // count, and SaveFramesTask's 34-frame steps only line up when it starts from 0.
        savedFrameCount = 0;
        if (styleIndex == 0) {
            // Every style starts at slide 0; SaveFramesTask calls the same method with 1 to 7 as
            // the frames are saved.
            showStyleFourPreview(0);
            backgroundLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
            rootLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
        } else if (styleIndex == 1) {
            applyAnimatedStyle(0);
            backgroundLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
            rootLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
        } else if (styleIndex == 2) {
            showWrappedStyleTwoLines(0);
            backgroundLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
            rootLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
        } else if (styleIndex == 3) {
            applyTextStyleTwo(0);
            backgroundLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
            rootLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
        } else if (styleIndex == 4) {
            showStyleFivePreview(0);
            backgroundLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
            rootLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
        } else if (styleIndex == 5) {
            showWrappedStyleTwo(0);
            backgroundLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
            rootLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
        } else if (styleIndex == 6) {
            showSingleLineStyleThree(0);
            backgroundLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
            rootLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
        } else if (styleIndex == 7) {
            showAnimatedStyleFour(0);
            backgroundLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
            rootLayout.setBackgroundColor(adjustAlpha(backgroundIds.get(styleIndex), 0.5F));
        }
    }


    /**
     * Adds one style-1 line of the applySelectedStyle path, using entry 8 of textColors and
     * fontPaths. The text goes straight to animateText, with no delay per line.
     */
    public void addFadingLine(String str, final int lineIndex) {


        textColor = this.textColors.get(8).intValue();
        typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(8));

        int padding = (screenWidth * 15) / 1080;
        int margin = (screenWidth * 25) / 1080;
        final ShadowTextView shadowTextView1 = new ShadowTextView(this);
        addTextLayoutTwo.addView(shadowTextView1);
        shadowTextView1.setTextColor(textColor);
        shadowTextView1.setBackgroundResource(R.drawable.guj_bg7);
        shadowTextView1.setTypeface(typeface);
        // The ShadowTextView gets its text only through animateText.
        shadowTextView1.animateText(str);
        shadowTextView1.setTextSize(20);


        LayoutParams loparams = new LayoutParams(LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }


        // Margins go on the edges of the slot's corner: 15 px sideways and 25 px vertically on a
        // 1080-wide design.
        if (currentIndex2 == 0 || currentIndex2 == 4) {
            addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            loparams.setMargins(padding, margin, 0, 0);
        } else if (currentIndex2 == 1 || currentIndex2 == 5) {
            addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            loparams.setMargins(0, margin, padding, 0);
        } else if (currentIndex2 == 2 || currentIndex2 == 6) {
            addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            loparams.setMargins(0, 0, padding, margin);
        } else if (currentIndex2 == 3 || currentIndex2 == 7) {
            addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            loparams.setMargins(padding, 0, 0, margin);
        }

        shadowTextView1.setGravity(Gravity.LEFT | Gravity.CENTER);
        shadowTextView1.setLayoutParams(loparams);
        shadowTextView1.setPadding(padding, padding, padding, padding);


    }

    /**
     * Scales the bitmap to fit inside maxWidth × maxHeight, keeping its aspect ratio. A 4000 ×
     * 3000 picture into 1080 × 1920 gets width 1080 and height 1080 × 3000 / 4000 = 810. A 3000 ×
     * 4000 picture gets height 1920 and width 1440, which is too wide, so it becomes 1080 × 1440.
     * The bitmap must be non-null with nonzero sides.
     */
    public Bitmap scaleBitmap(Bitmap bmp1, int maxHeight, int maxWidth) {
        int tempH, tempW;

        int inBitWidth = bmp1.getWidth();
        int inBitHeight = bmp1.getHeight();

        int tempW2;
        tempW2 = maxWidth;
        int tempH2;
        tempH2 = maxHeight;

        if (inBitWidth >= inBitHeight) {

            tempW = maxWidth;
            tempH = (tempW * inBitHeight) / inBitWidth;

            // A wide picture that ends up too tall is fitted to maxHeight instead: 1000 × 900 into
            // 1000 × 500 gives 1000 × 500 / 900 = 555 by 500.
            if (tempH > maxHeight) {
                tempW2 = (tempW * tempH2) / tempH;
            } else {
                tempH2 = tempH;
            }
        } else {
            tempH = maxHeight;
            tempW = (tempH * inBitWidth) / inBitHeight;

            if (tempW > maxWidth) {
                tempH2 = (tempW2 * tempH) / tempW;
            } else {
                tempW2 = tempW;
            }
        }

        return Bitmap.createScaledBitmap(bmp1, tempW2, tempH2, true);
    }


    /**
     * Shows the picture at imgName in image. With flag true it is decoded here, framed with a 5 px
     * border in the style's colour and set directly. With flag false it goes through the image
     * loader as a file URI. When flag is true the file must decode.
     */
    public void loadImage(String imgName, ImageView image, boolean flag) {

        DisplayImageOptions options = new DisplayImageOptions.Builder().build();

        ImageLoader imageLoader = ImageLoader.getInstance();
        String imagePath1 = "file:///" + imgName;

        Bitmap myBitmap = null;
        // Stays 0 (fully transparent) when styleIndex is outside 0 to 7.
        int color = 0;

        // Each style index has its own border colour literal.
        if (styleIndex == 0) {
            color = Color.parseColor("#170b4c");

        } else if (styleIndex == 1) {
            color = Color.parseColor("#2fda8f");


        } else if (styleIndex == 2) {
            color = Color.parseColor("#e52bcc");


        } else if (styleIndex == 3) {
            color = Color.parseColor("#fe6905");


        } else if (styleIndex == 4) {
            color = Color.parseColor("#dc0baa");


        } else if (styleIndex == 5) {
            color = Color.parseColor("#1908b4");


        } else if (styleIndex == 6) {
            color = Color.parseColor("#bd0431");


        } else if (styleIndex == 7) {
            color = Color.parseColor("#000000");


        }


        myBitmap = BitmapFactory.decodeFile(imgName);
        if (flag) {
            // A new bordered bitmap is made on every call.
            Bitmap changedBitmap = addColoredPadding(myBitmap, 5, color);
            image.setImageBitmap(changedBitmap);

            // The padding is −5 px at both ends of the longer side, equal to the border just
            // added: left and right for a wide picture, top and bottom otherwise, squares
            // included.
            if (changedBitmap.getWidth() > changedBitmap.getHeight()) {
                image.setPadding(-5, 0, -5, 0);
            } else {
                image.setPadding(0, -5, 0, -5);
            }
        } else {
            // The image loader shows the plain picture, without a border.
            imageLoader.displayImage(imagePath1, image, options);

        }

    }


    /**
     * Cancels the shared animations of the capture path and the latest per-line slide animations.
     * Any exception is swallowed, so a field still null, for example before onCreate has loaded
     * it, ends the list there silently.
     */
    public void stopAnimations() {
        try {

            centerIcon.clearAnimation();
            zoomInAnimation2.cancel();
            fadeOutAnimation.cancel();
            rotateAnim.cancel();
            fadeInAnimation.cancel();
            scaleAnimation.cancel();
            bounceAnimation.cancel();
            animSlot16.cancel();
            animSlot11.cancel();

            // The per-line fields are null until a line has been revealed, hence the checks.
            if (slideFromLeftAnimation != null) {
                slideFromLeftAnimation.cancel();
            }
            if (slideFromRightAnimation != null) {
                slideFromRightAnimation.cancel();
            }
            if (slideFromBottomAnim != null) {
                slideFromBottomAnim.cancel();
            }
            if (slideFromTopAnim != null) {
                slideFromTopAnim.cancel();
            }
            if (crossCome1Anim != null) {
                crossCome1Anim.cancel();
            }
            if (animSlot18 != null) {
                animSlot18.cancel();
            }
            if (crossCome3Anim != null) {
                crossCome3Anim.cancel();
            }
            if (crossCome4Anim != null) {
                crossCome4Anim.cancel();
            }
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * Cancels the animations of the applySelectedStyle path. As in stopAnimations, the first
     * failure ends the list and is swallowed.
     */
    public void cancelSlideAnimations() {
        try {
            animSlot9.cancel();
            animSlot8.cancel();
            animSlot10.cancel();
            animSlot7.cancel();
            animSlot15.cancel();
            animSlot13.cancel();
            animSlot17.cancel();
            animSlot12.cancel();
            animSlot19.cancel();
            animSlot20.cancel();
            centerZoomAnim.cancel();
            animSlot1.cancel();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Deletes a file or folder tree depth first and returns whether everything was removed. A
     * missing path counts as done. The first child that cannot be deleted stops the walk and
     * returns false, and the rest stays in place.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (!fileOrDirectory.exists())
            return true;

        if (fileOrDirectory.isDirectory()) {

            // Children go first, since a folder can only be deleted once empty.
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }

    /**
     * Deletes a file or folder tree and ignores every result, so it carries on past failures.
     */
    public void deleteQuietly(File file) {
        if (file.exists()) {

            if (file.isDirectory()) {

                File[] files = file.listFiles();
                for (File file2 : files) {
                    deleteQuietly(file2);
                }
            }
            file.delete();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Shows the last picture before leaving; stopPreview reads imagePaths2 entry 7.
        stopPreview();
        onMemoryError();
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.guj_video_preview);

        bannerBottomLayout = (LinearLayout) findViewById(R.id.baannnerbottom);
        // The banner row is shown only when a network is up at start; the ad is requested either
        // way.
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
        // These two sizes feed every scaled dimension in this class, so they are read before any
        // view is sized.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        currentActivity = this;

        initImageLoader();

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

        // Several fields name the same views. container, textContainer and addTextLayoutTwo are
        // add_text_lay1; titleText and lyricTextOne are lyric_txt1; backgroundLayout and
        // saveLayout are save_lay; rootLayout and colorLayout are color_lay; adLayout and
        // saveLayoutTwo are save_lay2; centerIcon, ctrl and playPauseButton are play_pause;
        // frontImage and animatedImage are user_image22.
        container = findViewById(R.id.add_text_lay1);
        textContainer = findViewById(R.id.add_text_lay1);
        titleText = findViewById(R.id.lyric_txt1);
        backgroundLayout = findViewById(R.id.save_lay);
        rootLayout = findViewById(R.id.color_lay);
        adLayout = findViewById(R.id.save_lay2);
        centerIcon = findViewById(R.id.play_pause);
        ctrl = findViewById(R.id.play_pause);
        frontImage = findViewById(R.id.user_image22);
        backgroundImageView = findViewById(R.id.image_preview);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The saved style index, 0 when the key is missing. The test below leaves the value
        // unchanged either way.
        int animIndex = preferences.getInt("anim", 0);

        this.savedAnim = animIndex;
        if (animIndex == 0) {
            savedAnim = 0;
        } else
            savedAnim = animIndex;
        styleIndex = savedAnim;
        // The three lists are read before the first lookups at styleIndex. An index past their
        // size throws here.
        fontPaths = getFontList(this, "font_list");
        textColors = getColorList(this, "color_list");
        backgroundIds = getBackgroundList(this, "bg_list");
        textColor = textColors.get(styleIndex);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(styleIndex));
        captionView.setTextColor(textColor);
        lyricTextOne.setTextColor(textColor);
        captionView.setTypeface(typeface);
        lyricTextOne.setTypeface(typeface);
        // Must run before the image loads below, which read imagePaths2.
        loadFileLists();

        // Resources loaded: fadeInAnimation is guj_zoom_left, rotateAnim guj_zoom_right,
        // fadeOutAnimation guj_zoom_up and scaleAnimation guj_zoom_bot.
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_left);
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_right);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_up);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_bot);

        // animSlot11, animSlot12, animSlot14 and animSlot16 are the move-right, move-left, move-up
        // and move-bottom animations played by the outgoing picture.
        animSlot11 = AnimationUtils.loadAnimation(this, R.anim.guj_move_right);
        animSlot12 = AnimationUtils.loadAnimation(this, R.anim.guj_move_left);
        animSlot14 = AnimationUtils.loadAnimation(this, R.anim.guj_move_up);
        animSlot16 = AnimationUtils.loadAnimation(this, R.anim.guj_move_bot);

        zoomInAnimation2 = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_left);
        zoomRightAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_right);
        zoomUpAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_up);
        zoomBotAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_bot);

        // bounceAnimation and animSlot18 are separate objects from animSlot11 and animSlot12,
        // loaded from the same move-right and move-left resources.
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.guj_move_right);
        animSlot18 = AnimationUtils.loadAnimation(this, R.anim.guj_move_left);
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

        // Two separate objects from the same resource: centerZoomAnim serves the capture path and
        // centerZoomAnim2 the applySelectedStyle path.
        centerZoomAnim2 = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_center_zoom_image);
        centerZoomAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_center_zoom_image);
        AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_image_zoom_out);
        AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_image_zoom_out);
        slideZoomAnim = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_image_zoom);
        AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_image_zoom);

        // A tap restarts the run from slide 0 and shows the pause icon.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                applyCurrentStyle();
                playPauseButton.setImageResource(R.drawable.guj_pause5);
            }
        });

        this.captionText = null;

        // The name dialog opens at once. Dismissing it without saving leaves the activity through
        // onBackPressed.
        showSaveDialog();

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                stopPreview();
            }
        });
        // Shows picture 7 in every picture view before the run. Failures, such as fewer than eight
        // pictures, are swallowed.
        try {
            loadImage(imagePaths2.get(7), secondImageView, false);
            loadImage(imagePaths2.get(7), animatedImage, false);
            loadImage(imagePaths2.get(7), backImage, false);
            loadImage(imagePaths2.get(7), backImageTwo, false);
        } catch (Exception e) {
            e.toString();
        }
        resizeLayouts();

        final File externalStorageDir = Environment.getExternalStorageDirectory();
        final String appName = getString(R.string.app_name);
        final String lyricsFolder = getResources().getString(R.string.lyrics);
        final String lyricsFileName = getResources().getString(R.string.lyrics_file);
        if ((this.lyricsFile = new File(externalStorageDir, appName + "/" + lyricsFolder + "/" + lyricsFileName)) != null) {
            builder = new StringBuilder();
        }
        // A missing or unreadable lyrics file ends up in the IOException catch. The export,
        // playing and loaded flags are then left unchanged, no preview starts and the user is told.
        try {
            // Read the saved lyrics file line by line
            final BufferedReader bufferedReader = new BufferedReader(new FileReader(this.lyricsFile));
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Each line is kept with a newline, so the split below gives back the file's
                // lines.
                builder.append(line);
                builder.append("\n");
            }
            bufferedReader.close();
            String lyricsText = builder.toString();
            Log.e("st", "" + lyricsText);
            // Both arrays come from the same split, one entry per line. Java's split drops
            // trailing empty strings, so the final newline adds no empty entry.
            this.lyricLines = lyricsText.split("\n");
            this.lyricTranslations = lyricsText.split("\n");
            if (this.layoutMode == 1) {
                loadingDialog.show();

                // Posted so containerLayout has its laid-out size. Picture 0 is decoded, and it
                // must exist; it is fitted to the container, and the text overlay gets vertical
                // padding of 125/1920 of the fitted height, for example 125 px for a 1920-high
                // fit.
                containerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        final int height = containerLayout.getHeight();
                        final int width = containerLayout.getWidth();
                        final Bitmap bitmap = scaleBitmap(BitmapFactory.decodeFile(Guj_Video_Preview_Activity.this.imagePaths2.get(0)), height, width);
                        new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()).addRule(RelativeLayout.CENTER_IN_PARENT);
                        final int padding = bitmap.getHeight() * 125 / 1920;
                        addTextLayoutTwo.setPadding(0, padding, 0, padding);

                        applyCurrentStyle();
                        loadingDialog.dismiss();
                    }
                });

            } else {
                // In any other layout the run starts at once, without waiting for layout.
                applyCurrentStyle();
                Toast.makeText(currentActivity, "Something went Wrong Please Try Again...", Toast.LENGTH_SHORT).show();
            }

            // These flags are set before the posted runnable runs, so in layout 1 the first
            // applyCurrentStyle already sees isLoaded true and uses the real slot indexes.
            Guj_Video_Preview_Activity.isExporting = false;
            Guj_Video_Preview_Activity.isPlaying = false;
            Guj_Video_Preview_Activity.isLoaded = true;
        } catch (IOException ex) {
            Toast.makeText(this, "Something went Wrong Please Try Again...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner; onPause and onResume pause and resume it.
        AdView adLifecycle = bannerAd;
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
    }

    @Override
    public void onPause() {
        // All four picture views are made visible again, undoing hideAfterDelay.
        visible(firstImageView);
        visible(secondImageView);
        visible(frontCard);
        visible(animatedImage);

        // mainLay is the saving overlay. When it is hidden, the user left during preview, so the
        // run is marked backgrounded and stopped. While saving, the capture chain carries on in
        // the background.
        this.mainLayout = findViewById(R.id.mainLay);
        if (this.mainLayout.getVisibility() != View.VISIBLE) {
            isBackgrounded = true;
            onMemoryError();
            stopPreview();
        }
        super.onPause();

        AdView adLifecycle = bannerAd;
        if (adLifecycle != null) {
            adLifecycle.pause();
        }
    }

    @Override
    public void onResume() {
        if (this.lyricsFile != null) {
            // Posted so the restart runs after pending layout. It is skipped while a preview is
            // already playing, and on the first resume (onCreate starts the first run).
            this.saveLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (!Guj_Video_Preview_Activity.isPlaying && Guj_Video_Preview_Activity.isBackgrounded) {
                        Guj_Video_Preview_Activity.isBackgrounded = false;
                        applyCurrentStyle();
                    }
                }
            });
        }
        super.onResume();

        AdView adLifecycle = bannerAd;
        if (adLifecycle != null) {
            adLifecycle.resume();
        }
    }

    /**
     * Opens the name dialog. Save with a non-empty name records the name, marks the export and
     * shows the progress overlay. VideoExportTask starts now if the full run is already saved;
     * otherwise SaveFramesTask starts it on reaching 272 frames. Cancel, close and any other
     * dismissal without saving go back.
     */
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires this call before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.guj_dialog_save);

        final LinearLayout linearLayout = dialog.findViewById(R.id.main_layout);
        int mWidth = getResources().getDisplayMetrics().widthPixels;
        int mHeight = getResources().getDisplayMetrics().heightPixels;

        final TextView title = dialog.findViewById(R.id.title);
        // The keyboard opens with the name field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        final Button negativeButton = (Button) dialog.findViewById(R.id.img_cancel1);
        final Button positiveButton = (Button) dialog.findViewById(R.id.img_save1);
        final ImageView cancelButton = dialog.findViewById(R.id.img_close);
        final EditText nameEditText = dialog.findViewById(R.id.et_name);

        // The dialog is 854 × 448 on a 1080 × 1920 screen. Both buttons share one 255 × 116 params
        // object.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = mWidth * 854 / 1080;
        layoutParams.height = mHeight * 448 / 1920;
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        layoutParams.width = mWidth * 255 / 1080;
        layoutParams.height = mHeight * 116 / 1920;
        layoutParams.gravity = Gravity.CENTER;
        positiveButton.setLayoutParams(layoutParams);
        negativeButton.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
        layoutParams2.width = mWidth * 56 / 1080;
        layoutParams2.height = mHeight * 56 / 1920;
        layoutParams2.setMargins(0, 0, mWidth * 100 / 1080, 0);
        cancelButton.setLayoutParams(layoutParams2);

        // The default name is "Video_" followed by the timestamp, with the cursor at its end.
        String filename = "Video_" + formatTimestamp(System.currentTimeMillis());
        nameEditText.setText(filename);
        nameEditText.setSelection(nameEditText.getText().length());

        saveClicked = Boolean.FALSE;
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (view.getId() == R.id.img_cancel1) {
                    dialog.dismiss();
                }
                if (view.getId() == R.id.img_save1) {
                    String name = nameEditText.getText().toString();
                    // Only an empty name is refused, and the dialog stays open; a name of spaces
                    // is accepted.
                    if (name.equals("")) {
                        nameEditText.setError("Enter Name");
                        return;
                    }
                    saveClicked = Boolean.TRUE;
                    Guj_Video_Preview_Activity.currentVideoPath = nameEditText.getText().toString();
                    ColorPalette.exportQueue.clear();
                    ColorPalette.isExportDone = false;
                    exportName = name;
                    isExporting = true;

                    String outputPath = Guj_Video_Preview_Activity.currentVideoPath + ".mp4";

                    // The export task starts only while the preview is playing. Every style uses
                    // speed "10", as at the end of capture. The speed is also stored statically
                    // for other readers.
                    if (isPlaying) {
                        ColorPalette.exportSpeed = "10";
                        new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute(new Integer[0]);
                    }
                    // The overlay is shown whether or not the export started yet.
                    setupProgressView();
                    dialog.dismiss();
                }
            }
        };
        negativeButton.setOnClickListener(clickListener);
        positiveButton.setOnClickListener(clickListener);
        // Any dismissal runs this, including after a successful save, so saveClicked separates the
        // two cases.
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

    /**
     * Builds an image loader configuration with three display options turned on and applies it to
     * the ImageLoader instance, kept in sharedImageLoader.
     */
    public final void initImageLoader() {
        sharedImageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder defaultOptionsBuilder = new DisplayImageOptions.Builder();
        defaultOptionsBuilder.cacheInMemory(true);
        defaultOptionsBuilder.cacheOnDisk(true);
        defaultOptionsBuilder.considerExifParams(true);
        configBuilder.defaultDisplayImageOptions(defaultOptionsBuilder.build());
        ImageLoaderConfiguration configuration = configBuilder.build();
        sharedImageLoader.init(configuration);
    }

    /**
     * Fills animFiles with the saved frames (names containing "anim") and imagePaths2 with every
     * file in the temp images folder, each sorted by full path ignoring case. The sort compares
     * text, so anim10.jpg comes before anim2.jpg. A missing folder leaves its list empty.
     */
    public void loadFileLists() {
        this.animFiles.clear();
        this.imagePaths2.clear();
        // Frames live in external storage / app name / temp_folder / temp, the same folder
        // SaveFramesTask writes to.
        String tempPath = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.temp_folder) + "/temp";
        File framesFolder = new File(tempPath);
        if (framesFolder.isDirectory()) {
            this.tempFiles = framesFolder.listFiles();
            for (int i = this.tempFiles.length - 1; i >= 0; i--) {
                if (this.tempFiles[i].getName().contains("anim")) {
                    this.animFiles.add(this.tempFiles[i].getAbsolutePath());
                }
            }
            Collections.sort(this.animFiles, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return lhs.compareToIgnoreCase(rhs);
                }
            });

        }
        // Every file in the folder is taken, whatever its name.
        File imagesFolder = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.temp_images));
        if (imagesFolder.isDirectory()) {
            this.tempFiles = imagesFolder.listFiles();
            for (int i = this.tempFiles.length - 1; i >= 0; i--) {
                this.imagePaths2.add(this.tempFiles[i].getAbsolutePath());
            }
            Collections.sort(this.imagePaths2, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return lhs.compareToIgnoreCase(rhs);

                }
            });
        }
    }

    //  Click
    public void touchClick(View v) {
        // Shows the play control and the toolbar for 2 s, then hides them again.
        ctrl.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ctrl.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
            }
        }, 2000);
    }

    //  visible
    public void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // stop the preview and show the last image
    public void stopPreview() {
        frontImage.clearAnimation();
        // Removes pending line reveals on handler only. delayHandler's 400 ms line splits and
        // hideAfterDelay calls still run.
        handler.removeCallbacksAndMessages(null);
        // Needs at least eight pictures: entry 7 goes on frontImage with a border and on backImage
        // without one.
        loadImage(imagePaths2.get(7), frontImage, true);
        loadImage(imagePaths2.get(7), backImage, false);
        frontImage.bringToFront();
        frontImage.setVisibility(View.VISIBLE);
        ctrl.setImageResource(R.drawable.guj_play5);
    }

    // work on preview mode capture
    public Bitmap captureView(final View view) {
        Bitmap fullBitmap;

        try {
            // A view with zero width or height makes createBitmap throw. The outer catch then
            // reports the error and returns null.
            fullBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            final CountDownLatch drawn = new CountDownLatch(1);

            if (fullBitmap != null) {

                final Canvas canvas = new Canvas(fullBitmap);
                // View drawing happens on the UI thread, so the draw is posted there, and the
                // latch tells this thread when it has run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            try {
                                view.draw(canvas);
                            } catch (Exception e) {
                                ;
                            }
                        }
                        drawn.countDown();
                    }
                });
            }

            try {
                // The draw is posted to the UI thread while this method runs on the capture
                // thread. Over 34 captures the pause spaces frames about 130 ms apart, roughly
                // 4.4 s per batch; then the draw must have landed in fullBitmap before it is scaled.
                Thread.sleep(130);
                drawn.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.d("ERRORRRR", e.getMessage());
            }

            Bitmap scaledBitmap = null;
            try {
                // Frame size. Layout 1 gives 720 × 1440 when the screen is taller than 1280 and
                // under 1500, or taller than 1920, and 720 × 1280 otherwise: 1440 gives 720 ×
                // 1440, but exactly 1920 gives 720 × 1280. Other layouts give 720 × 720.
                switch (layoutMode) {
                    default:
                        scaledBitmap = Bitmap.createScaledBitmap(fullBitmap, 720, 720, true);
                        break;

                    case 1:
                        if ((screenHeight > 1280 && screenHeight < 1500) || (screenHeight > 1920)) {
                            scaledBitmap = Bitmap.createScaledBitmap(fullBitmap, 720, 1440, true);
                        } else {
                            scaledBitmap = Bitmap.createScaledBitmap(fullBitmap, 720, 1280, true);
                        }
                        break;

                }
            } catch (Exception e) {
                e.toString();
                // If scaling fails, the full-size bitmap is returned instead.
                return fullBitmap;
            }
            return scaledBitmap;
        } catch (Exception e1) {
            Log.e("Memory", e1.toString());
            // After a failure, a garbage collection is requested and the user is told. Null is
            // returned, so the batch leaves this frame out.
            System.gc();
            onMemoryError();
            handleFrameError();
        }
        return null;
    }

    /**
     * Empty, so the callers that take this path get no extra cleanup from it.
     */
    public void onMemoryError() {
    }

    // A frame could not be captured or a batch came out empty: tell the user on the UI thread.
    public void handleFrameError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Guj_Video_Preview_Activity.this, "Something went Wrong Please Try Again...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // check Internet Connection
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True for a network that is connected or still connecting; false with no active network.
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();

        return isConnected;
    }

    // background capture
    @SuppressWarnings("deprecation")
    public class CaptureFramesTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {

            super.onPreExecute();
        }

        /**
         * Captures one batch of 34 frames of backgroundLayout for the slide on screen, then starts
         * SaveFramesTask. AsyncTask.execute runs such tasks one after another on a single
         * background thread, so the capture and the save of a batch never overlap.
         */
        @Override
        public String doInBackground(String... params) {

            frameBitmaps.clear();

            // A null frame, from a failed capture, is left out. The batch can then hold fewer than
            // 34 bitmaps, and the saved count misses its next step.
            for (int i = 0; i < 34; i++) {
                try {
                    if (backgroundLayout != null) {
                        Bitmap frame = captureView(backgroundLayout);
                        if (frame != null) {
                            frameBitmaps.add(frame);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Bitmap :", "Fail " + e.toString());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread after the batch; the save runs as the next background task.
            savetask = new SaveFramesTask();
            savetask.execute(new String[0]);
            super.onPostExecute(result);
        }

    }

    // Save on temp folder
    public class SaveFramesTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            Log.e("SaveAsyc", "Start");
            super.onPreExecute();
        }

        /**
         * Writes the captured batch as JPEGs to the temp folder. Its onPostExecute then decides
         * the next step on the UI thread from savedFrameCount.
         */
        @Override
        public String doInBackground(String... params) {
            // An empty list means every capture in the batch failed. No file is written and
            // savedFrameCount stays put.
            if (frameBitmaps.size() != 0) {
                for (int i = 0; i < frameBitmaps.size(); i++) {
                    // A cancelled task skips the remaining frames without writing them.
                    if (!isCancelled()) {
                        Bitmap frame = frameBitmaps.get(i);
                        File tempDir;

                        String path = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
                        // Files are numbered by the running save count across all batches,
                        // anim0.jpg, anim1.jpg and so on. savedFrameCount must be 0 when a new run
                        // starts, and nothing here resets it.
                        String fileName = "anim" + savedFrameCount + ".jpg";

                        tempDir = new File(path + File.separator + getString(R.string.temp_folder) + "/temp");
                        // mkdirs runs for every frame and does nothing when the folder already
                        // exists.
                        tempDir.mkdirs();


                        File frameFile = new File(tempDir, fileName);
                        // An existing file with the same number, from an earlier run, is replaced.
                        if (frameFile.exists()) frameFile.delete();

                        try {
                            FileOutputStream fos = new FileOutputStream(frameFile);
                            // JPEG at quality 80. The bitmap is recycled right after, so
                            // frameBitmaps holds recycled entries until the next clear.
                            frame.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            fos.flush();
                            fos.close();
                            frame.recycle();
                            // savedFrameCount grows only after a successful write, so the next bitmap
                            // reuses the number of a failed frame. The run then ends short of the
                            // next multiple of 34, onPostExecute matches no branch, and no next
                            // step starts; the user is told of the failed frame.
                            savedFrameCount += 1;
                        } catch (Exception e) {
                            Log.e("Save : ", "Failed" + e.toString());
                            // The toast is posted to the UI thread, and the loop moves on to the
                            // next bitmap.
                            handleFrameError();
                        }
                    }
                }
            } else {
                // No file is written for an empty batch.
                handleFrameError();
            }
            return null;
        }

        // every 34 saved frames the next line is shown; at 272 all frames are saved
        @Override
        public void onPostExecute(String result) {
            // Only exact counts act, so a total that misses a multiple of 34 stops the sequence. A
            // styleIndex outside 0 to 7 does nothing. Styles 5, 6 and 7 also set
            // ColorPalette.exportSpeed before export; styles 0 to 4 leave it as it is.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (styleIndex == 5) {
                        // Style 5: each full batch of 34 moves on one slide, from 34 for slide 1
                        // up to 238 for slide 7, and 272 ends the run.
                        if (savedFrameCount == 34) {
                            showWrappedStyleTwo(1);
                            return;
                        } else if (savedFrameCount == 68) {
                            showWrappedStyleTwo(2);
                            return;
                        } else if (savedFrameCount == 102) {
                            showWrappedStyleTwo(3);
                            return;
                        } else if (savedFrameCount == 136) {
                            showWrappedStyleTwo(4);
                            return;
                        } else if (savedFrameCount == 170) {
                            showWrappedStyleTwo(5);
                            return;
                        } else if (savedFrameCount == 204) {
                            showWrappedStyleTwo(6);
                            return;
                        } else if (savedFrameCount == 238) {
                            showWrappedStyleTwo(7);
                            return;
                        } else if (savedFrameCount == 272) {
                            // The full run is saved. isPlaying lets the save dialog start the
                            // export itself later; if the user already saved, the export starts
                            // now with speed "10".
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                ColorPalette.exportSpeed = "10";
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 6) {
                        // Style 6 takes the same steps with showSingleLineStyleThree.
                        if (savedFrameCount == 34) {
                            showSingleLineStyleThree(1);
                            return;
                        } else if (savedFrameCount == 68) {
                            showSingleLineStyleThree(2);
                            return;
                        } else if (savedFrameCount == 102) {
                            showSingleLineStyleThree(3);
                            return;
                        } else if (savedFrameCount == 136) {
                            showSingleLineStyleThree(4);
                            return;
                        } else if (savedFrameCount == 170) {
                            showSingleLineStyleThree(5);
                            return;
                        } else if (savedFrameCount == 204) {
                            showSingleLineStyleThree(6);
                            return;
                        } else if (savedFrameCount == 238) {
                            showSingleLineStyleThree(7);
                            return;
                        } else if (savedFrameCount == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                ColorPalette.exportSpeed = "10";
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 7) {
                        // Style 7 takes the same steps with showAnimatedStyleFour.
                        if (savedFrameCount == 34) {
                            showAnimatedStyleFour(1);
                            return;
                        } else if (savedFrameCount == 68) {
                            showAnimatedStyleFour(2);
                            return;
                        } else if (savedFrameCount == 102) {
                            showAnimatedStyleFour(3);
                            return;
                        } else if (savedFrameCount == 136) {
                            showAnimatedStyleFour(4);
                            return;
                        } else if (savedFrameCount == 170) {
                            showAnimatedStyleFour(5);
                            return;
                        } else if (savedFrameCount == 204) {
                            showAnimatedStyleFour(6);
                            return;
                        } else if (savedFrameCount == 238) {
                            showAnimatedStyleFour(7);
                            return;
                        } else if (savedFrameCount == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                ColorPalette.exportSpeed = "10";
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 0) {
                        // Style 0 takes the same steps with showStyleFourPreview.
                        if (savedFrameCount == 34) {
                            showStyleFourPreview(1);
                            return;
                        } else if (savedFrameCount == 68) {
                            showStyleFourPreview(2);
                            return;
                        } else if (savedFrameCount == 102) {
                            showStyleFourPreview(3);
                            return;
                        } else if (savedFrameCount == 136) {
                            showStyleFourPreview(4);
                            return;
                        } else if (savedFrameCount == 170) {
                            showStyleFourPreview(5);
                            return;
                        } else if (savedFrameCount == 204) {
                            showStyleFourPreview(6);
                            return;
                        } else if (savedFrameCount == 238) {
                            showStyleFourPreview(7);
                            return;
                        } else if (savedFrameCount == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 4) {
                        // Style 4 takes the same steps with showStyleFivePreview.
                        if (savedFrameCount == 34) {
                            showStyleFivePreview(1);
                            return;
                        } else if (savedFrameCount == 68) {
                            showStyleFivePreview(2);
                            return;
                        } else if (savedFrameCount == 102) {
                            showStyleFivePreview(3);
                            return;
                        } else if (savedFrameCount == 136) {
                            showStyleFivePreview(4);
                            return;
                        } else if (savedFrameCount == 170) {
                            showStyleFivePreview(5);
                            return;
                        } else if (savedFrameCount == 204) {
                            showStyleFivePreview(6);
                            return;
                        } else if (savedFrameCount == 238) {
                            showStyleFivePreview(7);
                            return;
                        } else if (savedFrameCount == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 1) {
                        // Style 1 takes the same steps with applyAnimatedStyle.
                        if (savedFrameCount == 34) {
                            applyAnimatedStyle(1);
                            return;
                        } else if (savedFrameCount == 68) {
                            applyAnimatedStyle(2);
                            return;
                        } else if (savedFrameCount == 102) {
                            applyAnimatedStyle(3);
                            return;
                        } else if (savedFrameCount == 136) {
                            applyAnimatedStyle(4);
                            return;
                        } else if (savedFrameCount == 170) {
                            applyAnimatedStyle(5);
                            return;
                        } else if (savedFrameCount == 204) {
                            applyAnimatedStyle(6);
                            return;
                        } else if (savedFrameCount == 238) {
                            applyAnimatedStyle(7);
                            return;
                        } else if (savedFrameCount == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 2) {
                        // Style 2 takes the same steps with showWrappedStyleTwoLines.
                        if (savedFrameCount == 34) {
                            showWrappedStyleTwoLines(1);
                            return;
                        } else if (savedFrameCount == 68) {
                            showWrappedStyleTwoLines(2);
                            return;
                        } else if (savedFrameCount == 102) {
                            showWrappedStyleTwoLines(3);
                            return;
                        } else if (savedFrameCount == 136) {
                            showWrappedStyleTwoLines(4);
                            return;
                        } else if (savedFrameCount == 170) {
                            showWrappedStyleTwoLines(5);
                            return;
                        } else if (savedFrameCount == 204) {
                            showWrappedStyleTwoLines(6);
                            return;
                        } else if (savedFrameCount == 238) {
                            showWrappedStyleTwoLines(7);
                            return;
                        } else if (savedFrameCount == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 3) {
                        // Style 3 takes the same steps with applyTextStyleTwo.
                        if (savedFrameCount == 34) {
                            applyTextStyleTwo(1);
                            return;
                        } else if (savedFrameCount == 68) {
                            applyTextStyleTwo(2);
                            return;
                        } else if (savedFrameCount == 102) {
                            applyTextStyleTwo(3);
                            return;
                        } else if (savedFrameCount == 136) {
                            applyTextStyleTwo(4);
                            return;
                        } else if (savedFrameCount == 170) {
                            applyTextStyleTwo(5);
                            return;
                        } else if (savedFrameCount == 204) {
                            applyTextStyleTwo(6);
                            return;
                        } else if (savedFrameCount == 238) {
                            applyTextStyleTwo(7);
                            return;
                        } else if (savedFrameCount == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // Any other style index stops the chain here.
                        return;
                    }
                }
            });
            super.onPostExecute(result);
        }
    }
}
