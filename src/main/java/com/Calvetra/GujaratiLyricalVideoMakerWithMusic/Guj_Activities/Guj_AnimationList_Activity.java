package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.mediation.admob.StartappAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ActivityAnimationListener;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.BoxTextView;
import unnamed.CaptionView;
import unnamed.ColorAdapter;
import unnamed.ColorPalette;
import unnamed.ColorPickerBuilder;
import unnamed.ColorPickerHelper;
import unnamed.ColorPickerListener;
import unnamed.FontAdapter;
import unnamed.FontStyleAdapter;
import unnamed.OutlineTextView;
import unnamed.OverlayView;
import unnamed.ShadowTextView;
import unnamed.StickerAdapter;

@SuppressLint("WrongConstant")
public class Guj_AnimationList_Activity extends Activity {
    /**
     * The theme used for every step, read in onCreate from the "Pref" key "anim". runAnimationStep
     * switches on it to pick a style method, loadImageInto picks a border color by it, and the
     * color, background and font pickers write their choice into the ColorPalette entry at this
     * index. Values 0 to 7 have a style; any other value applies none, but the step timer still
     * runs.
     */
    public static int themeIndex;
    /**
     * Lyric placement mode, set by the five placement buttons before a run. Modes 1 to 4 pin the
     * lyric container to one corner for every step: top-left, top-right, bottom-left and
     * bottom-right in that order. Mode 5, the default, moves the container by step index, as the
     * per-step branches in each helper do.
     */
    public static int alignMode = 5;
    /**
     * Copied from the display metrics in onCreate before any sizing. Heights in this class are
     * scaled against a 1920 reference, so a value of 450 becomes 300 px on a 1280-high screen.
     */
    public static int screenHeight;
    /**
     * Sizes and wraps each lyric row. The style methods resize it and set the row, and their
     * delayed runnables read its Layout to split the row into the visual lines the helper methods
     * then show.
     */
    public static TextView lyricTextView;
    public static ProgressDialog progressDialog;
    /**
     * Set true only after the lyrics file is read in onCreate. While it is false, the text helpers
     * and applyLyricStyle3 replace currentIndex with initialIndex before choosing a placement.
     */
    public static boolean lyricsLoaded;
    /**
     * Copied from the display metrics in onCreate. Widths are scaled against a 1080 reference, so
     * 450 becomes 300 px on a 720-wide screen.
     */
    public static int screenWidth;
    public static RelativeLayout videoLayout;
    /**
     * Hand-off bitmap for addStickerOverlay. loadStickerAt fills it from an asset and the confirm
     * handler fills it from renderTextBitmap, each just before calling addStickerOverlay.
     */
    public static Bitmap stickerBitmap;
    public Animation zoomRightAnim;
    public Animation fadeOutAnim;
    public ImageView stickerButton;
    public ImageView textButton;
    /**
     * Set by addOutlineText and addBoxText to 25 or 15 / 1080 of the width, depending on
     * layoutMode. addSubtitleLine uses it as a margin and addStyledLine multiplies it into a
     * reveal delay, so both read whatever value the last of the two setters left.
     */
    public int textMargin;
    public RecyclerView.LayoutManager layoutManager;
    public ImageLoader imageLoader;
    public StickerAdapter stickerAdapter;
    public ImageView imagePreview;
    /**
     * Overlays in stacking order. The last entry is the one most recently added. An entry is
     * removed when its overlay reports removal through onRemoved.
     */
    public ArrayList<View> overlayViews;
    public ImageView animButton;
    public FrameLayout overlayContainer;
    public ImageView backButton;
    public ImageView bgButton;
    /**
     * The overlay currently in edit mode. setActiveOverlay and the onSelected callback switch edit
     * mode off on the old overlay before switching it on for the new one.
     */
    public OverlayView activeOverlay;
    public ImageView doneButton;
    public ImageView fontColorButton;
    public ImageView fontStyleButton;
    public EditText inputEdit;
    public ImageView positionButton;
    public TextView headerText;
    public InputMethodManager inputMethodManager;
    public String[] lyricRows;
    public TextView previewText;
    public TextView styleLabel;
    public TextView headingText;
    public DisplayMetrics displayMetrics;
    public TextView colorLabel;
    public Animation moveBotAnim;
    public Typeface stickerTypeface;
    public Animation moveBotAltAnim;
    public FontAdapter fontAdapter;
    public Animation moveLeftAnim;
    public RelativeLayout textInputLayout;
    public Animation moveRightAnim;
    public RecyclerView colorRecycler;
    public Animation fadeInAnim;
    public RecyclerView fontRecycler;
    public LinearLayout addTextLayout;
    public ImageView confirmTextButton;
    public LinearLayout lyricContainer;
    public ImageView cancelTextButton;
    public int savedAnimIndex;
    public ImageView playPauseButton;
    public LinearLayout frameListLayout;
    public ImageView backImage;
    public MediaPlayer mediaPlayer;
    public RecyclerView frameRecycler;
    public ImageView backImage0;
    /**
     * Step counter for a running preview. startMusic sets it to 0 and each 3800 ms tick of
     * runAnimationStep adds one, until it reaches the number of images.
     */
    public int currentLine;
    public LinearLayout banner_layout;
    public SharedPreferences sharepref;
    public AdView bannerAd;
    public int pickedBgColor;
    public ImageView randomButton;
    public RelativeLayout banner_container;
    public ImageView bottomLeftButton;
    public RelativeLayout previewLayout;
    public ImageView bottomRightButton;
    public RelativeLayout bottomLayout;
    /**
     * Placement index used in place of currentIndex by the text helpers and applyLyricStyle3 while
     * lyricsLoaded is false.
     */
    public int initialIndex;
    public RelativeLayout bottomMenu;
    public Animation centerZoomAnim;
    public RelativeLayout saveLayout;
    public int pickedTextColor;
    public RelativeLayout save_background;
    public RelativeLayout colorLayout;
    public int displayHeight;
    public int displayWidth;
    public RelativeLayout containLayout;
    public Animation slideFromLeftAnim;
    public Animation crossAnim1;
    public Animation slideFromRightAnim;
    public Animation crossAnim2;
    /**
     * Row that addOutlineText and addBoxText show before the current one. The play, placement,
     * position, color and style handlers set it to null before the next run starts.
     */
    public String previousRow;
    public Animation crossAnim3;
    public ImageView topLeftButton;
    public Animation crossAnim4;
    public ImageView topRightButton;
    /**
     * Step index that chooses the placement. Helpers branch on it in pairs (0 with 4, 1 with 5, 2
     * with 6, 3 with 7), so the four corners repeat every four steps. A value above 7 matches no
     * branch and leaves the container's gravity as it was.
     */
    public int currentIndex;
    public TextView toolbarTitle;
    public Dialog dialog;
    public ImageView previewImageA;
    public TextView lineView;
    public ImageView previewImageB;
    public RecyclerView stickerRecycler;
    public ImageView previewImageC;
    public File lyrics_file;
    public Animation zoomBotAnim;
    public Typeface typeface;
    public Animation zoomInTextAnim;
    /**
     * Names listed from the "Guj_font" asset folder in onCreate. The style dialog shows them and
     * applyFontChoice indexes the same array. It stays null if the listing throws.
     */
    public String[] fontArray;
    public Animation zoomLeftAnim;
    /**
     * Per-theme background colors. onCreate seeds them from R.array.bg_arr, may replace them with
     * the saved list, and shares the result as ColorPalette.bgColors.
     */
    public List<Integer> bgColors = new ArrayList<>();
    public List<Integer> colorList = new ArrayList<>();
    /**
     * Per-theme font asset paths, indexed by theme like the color lists. After onCreate and after
     * applyFontChoice this is the same list object as ColorPalette.fontNames.
     */
    public List<String> fontStyles = new ArrayList<>();
    /**
     * The value 1 selects the full-screen layout in layoutViews and the larger margins in the
     * helpers. Any other value selects a square layout. Nothing in this class changes it from 1.
     */
    public int layoutMode = 1;
    /**
     * Carries the step timer and the per-line reveals. stopPlayback removes everything queued
     * here, and that is what ends a run early.
     */
    public Handler uiHandler = new Handler();
    /**
     * Carries the 400 ms line-splitting runnables and the hideViewLater posts. Nothing removes
     * posts from it.
     */
    public Handler delayHandler = new Handler();
    /**
     * Visual lines of the current row. Each step's delayed splitter rebuilds it from
     * lyricTextView's layout.
     */
    public ArrayList<String> lyricLines = new ArrayList<>();
    public File[] listFile = null;
    /**
     * Starting color of the next picker. The text color and background color pickers both start
     * from it and overwrite it with each pick, so the two share one last-picked color.
     */
    public int tempColor = -2013265784;
    /**
     * Id of the open color picker, or -1 after it is cancelled.
     */
    public int pickerId = -1;
    /**
     * Absolute paths of the slide images, sorted case-insensitively by loadTempFiles. Each step
     * shows the image at its own index. The last path is the frame shown when a run ends or is
     * stopped.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Paths of the files in the temp folder whose names contain "anim", sorted the same way as
     * imagePaths.
     */
    public ArrayList<String> animPaths = new ArrayList<>();
    public String[] stickerNames = null;
    /**
     * Every overlay added by addStickerOverlay, in the order they were added.
     */
    public ArrayList<OverlayView> overlayList = new ArrayList<>();
    /**
     * Color for typed text, where -1 is opaque white. The text button resets it, applyTextColor
     * sets it, and the confirm handler passes it to renderTextBitmap.
     */
    public int textColor = -1;
    /**
     * Hex color strings offered by ColorAdapter in the typed-text panel.
     */
    public String[] colorPalette = {"#d80b55", "#d80085", "#662d91", "#2e3192", "#0054a6", "#0072bc", "#00aeef", "#00a99d",
            "#00a651", "#39b54a", "#8dc63f", "#fff200", "#f7941d", "#f26522", "#ed1c24", "#000000", "#ffffff",
            "#311b92", "#827717", "#1b5e20", "#ea80fc", "#4a148c", "#f57f17"};
    /**
     * Font file names from the "Guj_font" assets. They are listed again each time the text button
     * is tapped, and applyFontAt indexes them.
     */
    public String[] textFontNames = null;

    /**
     * Stores a list in the "bg_list" preferences file: a count under key + "size" and each element
     * under key + index. Each entry is committed on its own, so every write finishes before the
     * next one starts. For key "bg_list" and three colors the keys are "bg_listsize", "bg_list0",
     * "bg_list1" and "bg_list2". A shorter list leaves higher-index keys behind, and loadBgList
     * ignores them because it reads only the stored count.
     */
    public static void saveBgList(Context ctx, String key, List<Integer> list) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("bg_list", Context.MODE_PRIVATE).edit();
        editor.putInt(key + "size", list.size());
        editor.commit();
        for (int i = 0; i < list.size(); i++) {
            SharedPreferences.Editor editor2 = ctx.getSharedPreferences("bg_list", Context.MODE_PRIVATE).edit();
            editor2.putInt(key + i, list.get(i).intValue());
            editor2.commit();
        }
    }

    /**
     * Same layout as saveBgList, in the "color_list" file. onCreate calls it with both the
     * "color_list" and "colorlist" keys, which keep separate entries in that one file.
     */
    public static void saveColorList(Context ctx, String key, List<Integer> list) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("color_list", Context.MODE_PRIVATE).edit();
        editor.putInt(key + "size", list.size());
        editor.commit();
        for (int i = 0; i < list.size(); i++) {
            SharedPreferences.Editor editor2 = ctx.getSharedPreferences("color_list", Context.MODE_PRIVATE).edit();
            editor2.putInt(key + i, list.get(i).intValue());
            editor2.commit();
        }
    }

    /**
     * Same layout as saveBgList, for strings, in the "font_list" file.
     */
    public static void saveFontList(Context ctx, String key, List<String> list) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("font_list", Context.MODE_PRIVATE).edit();
        editor.putInt(key + "size", list.size());
        editor.commit();
        for (int i = 0; i < list.size(); i++) {
            SharedPreferences.Editor editor2 = ctx.getSharedPreferences("font_list", Context.MODE_PRIVATE).edit();
            editor2.putString(key + i, list.get(i));
            editor2.commit();
        }
    }

    // Returns the color with its alpha channel scaled by the given factor.
    public static int withAlpha(int color, float alpha) {
        // Math.round turns an alpha of 255 * 0.5f = 127.5 into 128, so an opaque color comes out
        // about half transparent while its red, green and blue stay the same. A color already at
        // alpha 0 stays at 0.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Reads the count written by saveFontList, then that many entries; a missing entry reads as an
     * empty string. With no saved count the size is 0 and the list is empty, which onCreate takes
     * to mean nothing has been saved yet.
     */
    public static List<String> loadFontList(Context ctx, String key) {
        int size = ctx.getSharedPreferences("font_list", Context.MODE_PRIVATE).getInt(key + "size", 0);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(ctx.getSharedPreferences("font_list", Context.MODE_PRIVATE).getString(key + i, ""));
        }
        return list;
    }

    /**
     * Inverse of saveBgList; a missing entry reads as 0. With no saved count the result is an
     * empty list.
     */
    public static List<Integer> loadBgList(Context ctx, String key) {
        int size = ctx.getSharedPreferences("bg_list", Context.MODE_PRIVATE).getInt(key + "size", 0);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(Integer.valueOf(ctx.getSharedPreferences("bg_list", Context.MODE_PRIVATE).getInt(key + i, 0)));
        }
        return list;
    }

    /**
     * Inverse of saveColorList; a missing entry reads as 0. With no saved count the result is an
     * empty list.
     */
    public static List<Integer> loadColorList(Context ctx, String key) {
        int size = ctx.getSharedPreferences("color_list", Context.MODE_PRIVATE).getInt(key + "size", 0);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(Integer.valueOf(ctx.getSharedPreferences("color_list", Context.MODE_PRIVATE).getInt(key + i, 0)));
        }
        return list;
    }

    /**
     * Restarts the track from ColorPalette.songPath and the step chain from step 0. Any failure
     * during setup is swallowed, and then no step is scheduled.
     */
    public void startMusic() {
        try {
            // reset returns the player to its idle state, so setDataSource is allowed again after
            // an earlier run or after stopPlayback.
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(ColorPalette.songPath);
            // prepare blocks until the file is ready. A bad or missing path throws here, and the
            // catch below leaves the step chain unstarted.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinds and shows the resting frame (the last image) when the track ends.
                    // isPlaying() is then false, so the pending step timer ends the chain.
                    Guj_AnimationList_Activity.this.mediaPlayer.seekTo(0);
                    Guj_AnimationList_Activity.this.playPauseButton.setImageResource(R.drawable.guj_play5);
                    Guj_AnimationList_Activity.this.loadImageInto(Guj_AnimationList_Activity.this.imagePaths.get(Guj_AnimationList_Activity.this.imagePaths.size() - 1), Guj_AnimationList_Activity.this.previewImageC, true);
                    Guj_AnimationList_Activity.this.loadImageInto(Guj_AnimationList_Activity.this.imagePaths.get(Guj_AnimationList_Activity.this.imagePaths.size() - 1), Guj_AnimationList_Activity.this.backImage, false);
                    Guj_AnimationList_Activity.this.previewImageC.bringToFront();
                }
            });
            // Reset to zero before the first step, so each run starts with image 0 and lyric row
            // 0.
            this.currentLine = 0;
            runAnimationStep();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Records the chosen color in textColor, which the confirm handler passes to renderTextBitmap,
     * and shows it on both the input field and the preview text. -1 is opaque white, the same
     * default the text button sets.
     */
    public void applyTextColor(int color) {
        if (color == -1) {
            this.inputEdit.setTextColor(-1);
            this.textColor = -1;
        } else {
            this.textColor = color;
            this.inputEdit.setTextColor(color);
        }
        this.previewText.setTextColor(color);
    }

    /**
     * The banner is added GONE and shown only in the onAdLoaded() callback below, so it takes no space
     * until that callback runs.
     */
    public final void setupBannerAd() {
        ViewGroup.LayoutParams props = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Built in code with a generated id rather than taken from the layout, then added to
        // banner_container at wrap-content size.
        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        this.bannerAd.setAdSize(AdSize.BANNER);
        this.bannerAd.setId(ViewCompat.generateViewId());
        this.banner_container.addView(this.bannerAd, props);
        this.bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("#clos", "clos");
            }

            @Override
            public void onAdLoaded() {
                Log.e("#load", "load");
                Guj_AnimationList_Activity.this.bannerAd.setVisibility(0);
            }

            @Override
            public void onAdOpened() {
                Log.e("#open", "open");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        });
        this.bannerAd.setVisibility(8);
        if (this.bannerAd != null) {
            // The request carries extras for the imported mediation adapter, asking for a 3D
            // banner with a minimum CPM of 0.01.
            Bundle startappExtras = new StartappAdapter.Extras.Builder().setAdTag("bannerTagFromAdRequest").enable3DBanner().setMinCPM(0.01d).toBundle();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, startappExtras);
            this.bannerAd.loadAd(requestBuilder.build());
        }
    }

    /**
     * Runs one preview step and queues the next. It applies the style for themeIndex to step
     * currentLine, then 3800 ms later on uiHandler moves to the next step if the player is still
     * playing. With eight images, steps 0 to 7 start at 0, 3.8, 7.6 and so on up to 26.6 s. At
     * 30.4 s currentLine reaches 8 and the rest frame is shown.
     */
    public void runAnimationStep() {
        switch (themeIndex) {
            case 0:
                applyLyricStyle1(this.currentLine);
                // Each theme tints save_background with its own ColorPalette.bgColors entry at
                // half alpha, so a newly picked background shows from the next step on.
                this.save_background.setBackgroundColor(withAlpha(ColorPalette.bgColors.get(themeIndex).intValue(), 0.5f));
                break;
            case 1:
                applyLyricStyle2(this.currentLine);
                this.save_background.setBackgroundColor(withAlpha(ColorPalette.bgColors.get(themeIndex).intValue(), 0.5f));
                break;
            case 2:
                applyLyricStyle3(this.currentLine);
                this.save_background.setBackgroundColor(withAlpha(ColorPalette.bgColors.get(themeIndex).intValue(), 0.5f));
                break;
            case 3:
                applyLyricStyle4(this.currentLine);
                this.save_background.setBackgroundColor(withAlpha(ColorPalette.bgColors.get(themeIndex).intValue(), 0.5f));
                break;
            case 4:
                applyLyricStyle5(this.currentLine);
                this.save_background.setBackgroundColor(withAlpha(ColorPalette.bgColors.get(themeIndex).intValue(), 0.5f));
                break;
            case 5:
                applyLyricStyle8(this.currentLine);
                this.save_background.setBackgroundColor(withAlpha(ColorPalette.bgColors.get(themeIndex).intValue(), 0.5f));
                break;
            case 6:
                applyLyricStyle6(this.currentLine);
                this.save_background.setBackgroundColor(withAlpha(ColorPalette.bgColors.get(themeIndex).intValue(), 0.5f));
                break;
            case 7:
                applyLyricStyle7(this.currentLine);
                this.save_background.setBackgroundColor(withAlpha(ColorPalette.bgColors.get(themeIndex).intValue(), 0.5f));
                break;
        }
        this.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once stopPlayback or the end of the track has made isPlaying false, the tick
                // does nothing, so no further step runs.
                if (Guj_AnimationList_Activity.this.mediaPlayer.isPlaying()) {
                    Guj_AnimationList_Activity.this.currentLine++;
                    // The chain is bounded by the number of images, not by lyricRows. A row index
                    // beyond the lyrics is caught inside each style method.
                    if (Guj_AnimationList_Activity.this.currentLine < Guj_AnimationList_Activity.this.imagePaths.size()) {
                        Guj_AnimationList_Activity.this.runAnimationStep();
                        return;
                    }
                    // After the last image the preview rests on it and the icon returns to
                    // play. The music itself is not stopped here.
                    Guj_AnimationList_Activity.this.loadImageInto(Guj_AnimationList_Activity.this.imagePaths.get(Guj_AnimationList_Activity.this.imagePaths.size() - 1), Guj_AnimationList_Activity.this.previewImageC, true);
                    Guj_AnimationList_Activity.this.loadImageInto(Guj_AnimationList_Activity.this.imagePaths.get(Guj_AnimationList_Activity.this.imagePaths.size() - 1), Guj_AnimationList_Activity.this.backImage, false);
                    Guj_AnimationList_Activity.this.previewImageC.bringToFront();
                    Guj_AnimationList_Activity.this.playPauseButton.setImageResource(R.drawable.guj_play5);
                }
            }
        }, 3800L);
    }

    /**
     * Theme 0: 450 x 450 reference box, palette and font entry 0, crossAnim images, and text via
     * addOutlineText.
     */
    public void applyLyricStyle1(int li) {
        try {
            RelativeLayout.LayoutParams lyt2 = (RelativeLayout.LayoutParams) lyricTextView.getLayoutParams();
            // On a 720 x 1280 screen this box is 720 * 450 / 1080 = 300 wide and 1280 * 450 / 1920
            // = 300 high.
            lyt2.width = (screenWidth * 450) / 1080;
            lyt2.height = (screenHeight * 450) / 1920;
            lyricTextView.setLayoutParams(lyt2);
            lyricTextView.setTextColor(ColorPalette.textColors.get(0).intValue());
            // The font is entry 0 of fontStyles, an asset path that comes from the resources, the
            // saved list or applyFontChoice.
            this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(0));
            Log.e("#Guj_font", this.fontStyles.get(FontStyleAdapter.selectedIndex));
            lyricTextView.setTypeface(this.typeface);
            lyricTextView.setTextSize(17.0f);
            // While previousRow is non-null it takes the
            // previous row (li - 1), which addOutlineText shows first and replaces with the current
            // row 100 ms later. When it is null, as after any button clears it, it takes the
            // current row, so both phases show the same text.
            if (this.previousRow != null) {
                this.previousRow = this.lyricRows[li - 1];
            } else {
                this.previousRow = this.lyricRows[li];
            }
            lyricTextView.setText(this.lyricRows[li]);
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.getMessage();
        }
        // Set outside the try, so the placement still follows the step when the row lookup fails.
        this.currentIndex = li;
        // Both front views are made visible again, because the previous step hid one of them
        // through hideViewLater.
        this.previewImageC.setVisibility(0);
        this.previewImageA.setVisibility(0);
        // Stops the shared animations of the previous step before they are started again on the
        // swapped views.
        cancelAnimations();
        // Even steps load the image into previewImageA and odd steps into previewImageC. The new
        // image enters with a cross animation, in the order 4, 3, 1, 2, repeating every four
        // steps. Meanwhile the other view plays moveBotAnim and is hidden 400 ms later. A step
        // above 7 loads no image, so the previous image stays while the text still changes.
        if (li == 0) {
            // The front view gets the bordered bitmap (isFront true). backImage gets the plain
            // image through ImageLoader.
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.crossAnim4);
            this.previewImageC.startAnimation(this.moveBotAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 1) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.crossAnim3);
            this.previewImageA.startAnimation(this.moveBotAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 2) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.crossAnim1);
            this.previewImageC.startAnimation(this.moveBotAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 3) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.crossAnim2);
            this.previewImageA.startAnimation(this.moveBotAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 4) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.crossAnim4);
            this.previewImageC.startAnimation(this.moveBotAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 5) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.crossAnim3);
            this.previewImageA.startAnimation(this.moveBotAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 6) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.crossAnim1);
            this.previewImageC.startAnimation(this.moveBotAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 7) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.crossAnim2);
            this.previewImageA.startAnimation(this.moveBotAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        }
        // Each cross animation keeps its final transform after it ends, so the entering image
        // stays where the animation leaves it.
        this.crossAnim1.setFillAfter(true);
        this.crossAnim2.setFillAfter(true);
        this.crossAnim3.setFillAfter(true);
        this.crossAnim4.setFillAfter(true);
        // Raised after the image views were brought forward, so the lyrics stay on top.
        this.lyricContainer.bringToFront();
        // The old text views are removed before the new row is added. lyricLines is cleared too,
        // although this style does not split lines.
        this.lyricContainer.removeAllViews();
        this.lyricLines.clear();
        // Reads the text back from lyricTextView, so after a failed row lookup the previous row is
        // shown again.
        addOutlineText(lyricTextView.getText().toString());
    }

    /**
     * Theme 1 uses a 405 x 123 reference box, palette and font entry 1, and images that zoom in
     * while the other view slides out. Each visual line is added through addTimedLine. In this
     * method the visibility reset and cancelAnimations sit inside the try, so an out-of-range row
     * skips them along with the text.
     */
    public void applyLyricStyle2(int li) {
        try {
            RelativeLayout.LayoutParams lyt2 = (RelativeLayout.LayoutParams) lyricTextView.getLayoutParams();
            // This is 270 px wide on a 720-wide screen and 82 px high on a 1280-high one. The row
            // wraps at this width into the lines split below.
            lyt2.width = (screenWidth * 405) / 1080;
            lyt2.height = (screenHeight * 123) / 1920;
            lyricTextView.setLayoutParams(lyt2);
            lyricTextView.setTextColor(ColorPalette.textColors.get(1).intValue());
            this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(1));
            lyricTextView.setTypeface(this.typeface);
            lyricTextView.setTextSize(17.0f);
            lyricTextView.setText(this.lyricRows[li]);
            this.currentIndex = li;
            this.previewImageC.setVisibility(0);
            this.previewImageA.setVisibility(0);
            cancelAnimations();
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.getMessage();
            Log.e("#error", ex.getMessage());
        }
        // Steps cycle every four. Steps 0 and 4 zoom previewImageA in from the right while
        // previewImageC moves right. Steps 1, 3, 5 and 7 zoom previewImageC up from the bottom.
        // Steps 2 and 6 zoom previewImageA in from the left. Steps above 7 change only the text.
        if (li == 0) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomRightAnim);
            this.previewImageC.startAnimation(this.moveRightAnim);
            hideViewLater(this.previewImageC);
        } else if (li == 1) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 2) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomLeftAnim);
            this.previewImageC.startAnimation(this.moveLeftAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 3) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 4) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomRightAnim);
            this.previewImageC.startAnimation(this.moveRightAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 5) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 6) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomLeftAnim);
            this.previewImageC.startAnimation(this.moveLeftAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 7) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        }
        this.zoomRightAnim.setFillAfter(true);
        this.fadeOutAnim.setFillAfter(true);
        this.zoomBotAnim.setFillAfter(true);
        this.zoomLeftAnim.setFillAfter(true);
        this.lyricContainer.bringToFront();
        this.lyricContainer.removeAllViews();
        this.lyricLines.clear();
        // The 400 ms wait lets lyricTextView lay out its new size and text. getLayout and
        // getLineCount reflect them only after a layout pass.
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Layout layout = Guj_AnimationList_Activity.lyricTextView.getLayout();
                String text = Guj_AnimationList_Activity.lyricTextView.getText().toString();
                int start = 0;
                // Cuts the row at each line end. "abc def ghi" wrapping after "def " gives line
                // ends 8 and 11, so the lines are "abc def " and "ghi". Trailing spaces stay with
                // the line they end.
                for (int i = 0; i < Guj_AnimationList_Activity.lyricTextView.getLineCount(); i++) {
                    int end = layout.getLineEnd(i);
                    Guj_AnimationList_Activity.this.lyricLines.add(text.substring(start, end));
                    start = end;
                }
                // Each visual line becomes its own view, and j delays its reveal by j * 200 ms.
                for (int j = 0; j < Guj_AnimationList_Activity.this.lyricLines.size(); j++) {
                    Guj_AnimationList_Activity.this.addTimedLine(Guj_AnimationList_Activity.this.lyricLines.get(j), j);
                }
            }
        }, 400L);
    }

    /**
     * Theme 2 uses a 717 x 140 box at text size 15 and palette and font entry 2. Every step uses
     * the same zoom-up image entry. The whole row is handed unsplit to addSubtitleLine after 400
     * ms.
     */
    public void applyLyricStyle3(int li) {
        try {
            RelativeLayout.LayoutParams lyt2 = (RelativeLayout.LayoutParams) lyricTextView.getLayoutParams();
            // This is 478 x 93 px on 720 x 1280: 720 * 717 / 1080 = 478 and 1280 * 140 / 1920 =
            // 93.
            lyt2.width = (screenWidth * 717) / 1080;
            lyt2.height = (screenHeight * 140) / 1920;
            lyricTextView.setLayoutParams(lyt2);
            lyricTextView.setTextColor(ColorPalette.textColors.get(2).intValue());
            this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(2));
            lyricTextView.setTypeface(this.typeface);
            lyricTextView.setTextSize(15.0f);
            lyricTextView.setText(this.lyricRows[li]);
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.getMessage();
        }
        this.previewImageC.setVisibility(0);
        this.previewImageA.setVisibility(0);
        this.currentIndex = li;
        cancelAnimations();
        // Every step zooms the entering image up from the bottom and moves the other view out with
        // moveBotAltAnim. Only the target alternates: A on even steps, C on odd ones. Steps above
        // 7 change only the text.
        if (li == 0) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomBotAnim);
            this.previewImageC.startAnimation(this.moveBotAltAnim);
            hideViewLater(this.previewImageC);
        } else if (li == 1) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 2) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomBotAnim);
            this.previewImageC.startAnimation(this.moveBotAltAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 3) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 4) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomBotAnim);
            this.previewImageC.startAnimation(this.moveBotAltAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 5) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 6) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomBotAnim);
            this.previewImageC.startAnimation(this.moveBotAltAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 7) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        }
        this.zoomRightAnim.setFillAfter(true);
        this.fadeOutAnim.setFillAfter(true);
        this.zoomBotAnim.setFillAfter(true);
        this.zoomLeftAnim.setFillAfter(true);
        this.lyricContainer.bringToFront();
        this.lyricContainer.removeAllViews();
        this.lyricLines.clear();
        // Before the lyrics are loaded, initialIndex stands in for the step.
        if (!lyricsLoaded) {
            this.currentIndex = this.initialIndex;
        }
        int i = this.currentIndex;
        // Container gravity by step: 0 and 4 top-left (51), 1 and 5 top-right (53), 2 and 6
        // bottom-right (85), 3 and 7 bottom-left (83). addSubtitleLine then adjusts it by
        // alignMode.
        if (i == 0 || i == 4) {
            this.lyricContainer.setGravity(51);
        } else if (i == 1 || i == 5) {
            this.lyricContainer.setGravity(53);
        } else if (i == 2 || i == 6) {
            this.lyricContainer.setGravity(85);
        } else if (i == 3 || i == 7) {
            this.lyricContainer.setGravity(83);
        }
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Guj_AnimationList_Activity.lyricTextView.getLayout();
                // The whole row is one entry, so addSubtitleLine gets index 0 and the full text,
                // however it wraps.
                Guj_AnimationList_Activity.this.lyricLines.add(Guj_AnimationList_Activity.lyricTextView.getText().toString());
                Guj_AnimationList_Activity.this.addSubtitleLine(Guj_AnimationList_Activity.this.lyricLines.get(0), 0);
            }
        }, 400L);
    }

    /**
     * Theme 3: the same image flow as style 1, with entry 3 and text via addBoxText.
     */
    public void applyLyricStyle4(int li) {
        try {
            RelativeLayout.LayoutParams lyt2 = (RelativeLayout.LayoutParams) lyricTextView.getLayoutParams();
            // Same 450 x 450 reference box as style 1, which is 300 x 300 px on 720 x 1280.
            lyt2.width = (screenWidth * 450) / 1080;
            lyt2.height = (screenHeight * 450) / 1920;
            lyricTextView.setLayoutParams(lyt2);
            lyricTextView.setTextColor(ColorPalette.textColors.get(3).intValue());
            this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(3));
            lyricTextView.setTypeface(this.typeface);
            lyricTextView.setTextSize(17.0f);
            // Same previousRow handling as style 1; here the result feeds addBoxText.
            if (this.previousRow != null) {
                this.previousRow = this.lyricRows[li - 1];
            } else {
                this.previousRow = this.lyricRows[li];
            }
            lyricTextView.setText(this.lyricRows[li]);
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.getMessage();
        }
        this.currentIndex = li;
        this.previewImageC.setVisibility(0);
        this.previewImageA.setVisibility(0);
        cancelAnimations();
        if (li == 0) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.crossAnim4);
            this.previewImageC.startAnimation(this.moveBotAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 1) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.crossAnim3);
            this.previewImageA.startAnimation(this.moveBotAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 2) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.crossAnim1);
            this.previewImageC.startAnimation(this.moveBotAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 3) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.crossAnim2);
            this.previewImageA.startAnimation(this.moveBotAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 4) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.crossAnim4);
            this.previewImageC.startAnimation(this.moveBotAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 5) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.crossAnim3);
            this.previewImageA.startAnimation(this.moveBotAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 6) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.crossAnim1);
            this.previewImageC.startAnimation(this.moveBotAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 7) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.crossAnim2);
            this.previewImageA.startAnimation(this.moveBotAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        }
        this.crossAnim1.setFillAfter(true);
        this.crossAnim2.setFillAfter(true);
        this.crossAnim3.setFillAfter(true);
        this.crossAnim4.setFillAfter(true);
        this.lyricContainer.bringToFront();
        this.lyricContainer.removeAllViews();
        this.lyricLines.clear();
        // Called at once rather than after a delay. addBoxText itself swaps in the current row 800
        // ms later.
        addBoxText(lyricTextView.getText().toString());
    }

    /**
     * Theme 4 uses a 684 x 450 box at text size 20 and palette and font entry 4. One image view is
     * zoomed from the center on every step. The row is shown through addLargeLine after 400 ms.
     */
    public void applyLyricStyle5(int li) {
        try {
            RelativeLayout.LayoutParams lyt2 = (RelativeLayout.LayoutParams) lyricTextView.getLayoutParams();
            // This is 456 x 300 px on 720 x 1280.
            lyt2.width = (screenWidth * 684) / 1080;
            lyt2.height = (screenHeight * 450) / 1920;
            lyricTextView.setLayoutParams(lyt2);
            lyricTextView.setTextColor(ColorPalette.textColors.get(4).intValue());
            this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(4));
            lyricTextView.setTypeface(this.typeface);
            lyricTextView.setTextSize(20.0f);
            lyricTextView.setText(this.lyricRows[li]);
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.getMessage();
        }
        this.previewImageC.setVisibility(0);
        // previewImageA loses any fill-after transform and is hidden, because this style uses only
        // previewImageC.
        this.previewImageA.clearAnimation();
        this.previewImageA.setVisibility(8);
        this.currentIndex = li;
        cancelAnimations();
        gone(this.previewImageA);
        // The image is picked straight from li with no step branches, so this style shows every
        // image, not only the first eight.
        loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
        loadImageInto(this.imagePaths.get(li), this.backImage, false);
        this.previewImageC.startAnimation(this.centerZoomAnim);
        this.previewImageC.bringToFront();
        this.centerZoomAnim.setFillAfter(true);
        this.lyricContainer.bringToFront();
        // lyricLines is left alone, because addLargeLine takes the whole row.
        this.lyricContainer.removeAllViews();
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Guj_AnimationList_Activity.this.addLargeLine(Guj_AnimationList_Activity.lyricTextView.getText().toString());
            }
        }, 400L);
    }

    /**
     * Theme 6: the same image flow as style 2, with lines added through addSlideInLine.
     */
    public void applyLyricStyle6(int li) {
        try {
            RelativeLayout.LayoutParams lyt2 = (RelativeLayout.LayoutParams) lyricTextView.getLayoutParams();
            // Same box as style 2 (270 x 82 px on 720 x 1280), but at text size 20, so rows wrap
            // into more lines.
            lyt2.width = (screenWidth * 405) / 1080;
            lyt2.height = (screenHeight * 123) / 1920;
            lyricTextView.setLayoutParams(lyt2);
            lyricTextView.setTextColor(ColorPalette.textColors.get(6).intValue());
            this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(6));
            lyricTextView.setTypeface(this.typeface);
            lyricTextView.setTextSize(20.0f);
            lyricTextView.setText(this.lyricRows[li]);
            this.currentIndex = li;
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.getMessage();
        }
        this.previewImageC.setVisibility(0);
        this.previewImageA.setVisibility(0);
        cancelAnimations();
        if (li == 0) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomRightAnim);
            this.previewImageC.startAnimation(this.moveRightAnim);
            hideViewLater(this.previewImageC);
        } else if (li == 1) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 2) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomLeftAnim);
            this.previewImageC.startAnimation(this.moveLeftAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 3) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 4) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomRightAnim);
            this.previewImageC.startAnimation(this.moveRightAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 5) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 6) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomLeftAnim);
            this.previewImageC.startAnimation(this.moveLeftAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 7) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        }
        this.zoomRightAnim.setFillAfter(true);
        this.fadeOutAnim.setFillAfter(true);
        this.zoomBotAnim.setFillAfter(true);
        this.zoomLeftAnim.setFillAfter(true);
        this.lyricContainer.bringToFront();
        this.lyricContainer.removeAllViews();
        this.lyricLines.clear();
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Layout layout = Guj_AnimationList_Activity.lyricTextView.getLayout();
                String text = Guj_AnimationList_Activity.lyricTextView.getText().toString();
                int start = 0;
                for (int i = 0; i < Guj_AnimationList_Activity.lyricTextView.getLineCount(); i++) {
                    int end = layout.getLineEnd(i);
                    Guj_AnimationList_Activity.this.lyricLines.add(text.substring(start, end));
                    start = end;
                }
                // Lines come up through addSlideInLine, each one 200 ms after the one before.
                for (int j = 0; j < Guj_AnimationList_Activity.this.lyricLines.size(); j++) {
                    Guj_AnimationList_Activity.this.addSlideInLine(Guj_AnimationList_Activity.this.lyricLines.get(j), j);
                }
            }
        }, 400L);
    }

    /**
     * Theme 7 uses a 669 x 114 box, palette and font entry 7, and the single center-zoom image of
     * style 5. Each visual line is added through addStyledLine after 400 ms.
     */
    public void applyLyricStyle7(int li) {
        try {
            RelativeLayout.LayoutParams lyt2 = (RelativeLayout.LayoutParams) lyricTextView.getLayoutParams();
            // This is 446 x 76 px on 720 x 1280.
            lyt2.width = (screenWidth * 669) / 1080;
            lyt2.height = (screenHeight * 114) / 1920;
            lyricTextView.setLayoutParams(lyt2);
            lyricTextView.setTextColor(ColorPalette.textColors.get(7).intValue());
            this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(7));
            lyricTextView.setTypeface(this.typeface);
            lyricTextView.setTextSize(17.0f);
            // Horizontal centering does not move the line breaks read below; those depend on the
            // width and the text size.
            lyricTextView.setGravity(17);
            lyricTextView.setText(this.lyricRows[li]);
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.getMessage();
        }
        this.previewImageC.setVisibility(0);
        this.previewImageA.clearAnimation();
        this.previewImageA.setVisibility(8);
        this.currentIndex = li;
        cancelAnimations();
        gone(this.previewImageA);
        // As in style 5, every image is shown, because no step branches apply.
        loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
        loadImageInto(this.imagePaths.get(li), this.backImage, false);
        this.previewImageC.startAnimation(this.centerZoomAnim);
        this.centerZoomAnim.setFillAfter(true);
        this.previewImageC.bringToFront();
        this.lyricContainer.bringToFront();
        this.lyricContainer.removeAllViews();
        this.lyricLines.clear();
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Layout layout = Guj_AnimationList_Activity.lyricTextView.getLayout();
                String text = Guj_AnimationList_Activity.lyricTextView.getText().toString();
                int start = 0;
                for (int i = 0; i < Guj_AnimationList_Activity.lyricTextView.getLineCount(); i++) {
                    int end = layout.getLineEnd(i);
                    Guj_AnimationList_Activity.this.lyricLines.add(text.substring(start, end));
                    start = end;
                }
                for (int j = 0; j < Guj_AnimationList_Activity.this.lyricLines.size(); j++) {
                    // addStyledLine takes no index, so all lines of a row share one reveal delay.
                    Guj_AnimationList_Activity.this.addStyledLine(Guj_AnimationList_Activity.this.lyricLines.get(j));
                }
            }
        }, 400L);
    }

    /**
     * Theme 5: the same image flow as style 2, with lines added through addShadowLine.
     */
    public void applyLyricStyle8(int li) {
        try {
            RelativeLayout.LayoutParams lyt2 = (RelativeLayout.LayoutParams) lyricTextView.getLayoutParams();
            // Same 405 x 123 box as style 2, which is 270 x 82 px on 720 x 1280.
            lyt2.width = (screenWidth * 405) / 1080;
            lyt2.height = (screenHeight * 123) / 1920;
            lyricTextView.setLayoutParams(lyt2);
            // Opaque white (-1) is drawn as opaque black (-16777216); any other palette color is
            // used as is. addShadowLine does the same, and addBoxText does it with entry 3.
            if (ColorPalette.textColors.get(5).intValue() == Color.WHITE) {
                lyricTextView.setTextColor(Color.BLACK);
            } else {
                lyricTextView.setTextColor(ColorPalette.textColors.get(5).intValue());
            }
            this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(5));
            lyricTextView.setTypeface(this.typeface);
            lyricTextView.setTextSize(17.0f);
            lyricTextView.setText(this.lyricRows[li]);
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.getMessage();
        }
        this.currentIndex = li;
        this.previewImageC.setVisibility(0);
        this.previewImageA.setVisibility(0);
        cancelAnimations();
        if (li == 0) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomRightAnim);
            this.previewImageC.startAnimation(this.moveRightAnim);
            hideViewLater(this.previewImageC);
        } else if (li == 1) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 2) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomLeftAnim);
            this.previewImageC.startAnimation(this.moveLeftAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 3) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 4) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomRightAnim);
            this.previewImageC.startAnimation(this.moveRightAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 5) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        } else if (li == 6) {
            loadImageInto(this.imagePaths.get(li), this.previewImageA, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageA.startAnimation(this.zoomLeftAnim);
            this.previewImageC.startAnimation(this.moveLeftAnim);
            this.previewImageA.bringToFront();
            hideViewLater(this.previewImageC);
        } else if (li == 7) {
            loadImageInto(this.imagePaths.get(li), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(li), this.backImage, false);
            this.previewImageC.startAnimation(this.zoomBotAnim);
            this.previewImageA.startAnimation(this.moveBotAltAnim);
            this.previewImageC.bringToFront();
            hideViewLater(this.previewImageA);
        }
        this.zoomRightAnim.setFillAfter(true);
        this.fadeOutAnim.setFillAfter(true);
        this.zoomBotAnim.setFillAfter(true);
        this.zoomLeftAnim.setFillAfter(true);
        this.lyricContainer.bringToFront();
        this.lyricContainer.removeAllViews();
        this.lyricLines.clear();
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Layout layout = Guj_AnimationList_Activity.lyricTextView.getLayout();
                String text = Guj_AnimationList_Activity.lyricTextView.getText().toString();
                int start = 0;
                for (int i = 0; i < Guj_AnimationList_Activity.lyricTextView.getLineCount(); i++) {
                    int end = layout.getLineEnd(i);
                    Guj_AnimationList_Activity.this.lyricLines.add(text.substring(start, end));
                    start = end;
                }
                for (int j = 0; j < Guj_AnimationList_Activity.this.lyricLines.size(); j++) {
                    // Each line is revealed li * 800 ms after the split.
                    Guj_AnimationList_Activity.this.addShadowLine(Guj_AnimationList_Activity.this.lyricLines.get(j), j);
                }
            }
        }, 400L);
    }

    /**
     * Renders one line of text into an ARGB_8888 bitmap just wide enough for it.
     */
    public Bitmap renderTextBitmap(String text, float textSize, int textColor, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        // ascent is negative, so its negation is the distance from the top of the glyphs down to
        // the baseline.
        float baseline = -paint.ascent();
        // Adding 0.5 before the cast rounds the measured width to the nearest pixel. The confirm
        // handler calls this only for non-empty text.
        int width = (int) (paint.measureText(text) + 0.5f);
        // The height is ascent plus descent, rounded, plus 40 px, and the baseline is drawn 10 px
        // lower than it needs to be. If -ascent is 150 and descent is 40, the bitmap is 190 + 40 =
        // 230 px high with the baseline at 160. That leaves 10 px above the glyphs and 30 px below
        // them.
        Bitmap image = Bitmap.createBitmap(width, (int) (paint.descent() + baseline + 0.5f) + 40, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawText(text, 0.0f, baseline + 10.0f, paint);
        return image;
    }

    /**
     * Loads the font at position in textFontNames from the "Guj_font" asset folder into
     * stickerTypeface and shows it on the input and preview fields. The confirm handler then uses
     * stickerTypeface for the rendered text. textFontNames is filled by the text button handler,
     * so that tap must come first.
     */
    public void applyFontAt(int position) {
        this.stickerTypeface = Typeface.createFromAsset(getAssets(), "Guj_font/" + this.textFontNames[position]);
        this.inputEdit.setTypeface(this.stickerTypeface);
        this.previewText.setTypeface(this.stickerTypeface);
    }

    /**
     * Wraps stickerBitmap in a new OverlayView that fills overlayContainer, adds it to
     * overlayViews and overlayList, and makes it the overlay in edit mode. The listener keeps edit
     * mode, removal and the stacking list in step with what the overlay reports.
     */
    public void addStickerOverlay() {
        final OverlayView overlay = new OverlayView(this);
        overlay.setImageBitmap(stickerBitmap);
        overlay.setOperationListener(new OverlayView.OverlayListener() {
            @Override
            public void onSelected(OverlayView selected) {
                // activeOverlay is already set whenever a callback can fire, because
                // setActiveOverlay runs at the end of this method.
                Guj_AnimationList_Activity.this.activeOverlay.setInEdit(false);
                Guj_AnimationList_Activity.this.activeOverlay = selected;
                selected.setInEdit(true);
            }

            @Override
            public void onRemoved() {
                // Removes this listener's own overlay, captured when it was created, from the
                // stacking list and from the container.
                Guj_AnimationList_Activity.this.overlayViews.remove(overlay);
                Guj_AnimationList_Activity.this.overlayContainer.removeView(overlay);
            }

            @Override
            public void onRaised(OverlayView foremostView) {
                int index = Guj_AnimationList_Activity.this.overlayViews.indexOf(foremostView);
                if (index != Guj_AnimationList_Activity.this.overlayViews.size() - 1) {
                    ArrayList<View> arrayList = Guj_AnimationList_Activity.this.overlayViews;
                    arrayList.add(arrayList.size(), Guj_AnimationList_Activity.this.overlayViews.remove(index));
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.overlayContainer.addView(overlay, layoutParams);
        this.overlayViews.add(overlay);
        // Turns off edit mode on the previous active overlay, so only the new one is in edit mode.
        setActiveOverlay(overlay);
        this.overlayList.add(this.activeOverlay);
    }

    /**
     * Leaves through onBackPressed so that playback is stopped first.
     */
    public void backclick(View view) {
        onBackPressed();
    }

    /**
     * Returns a new bitmap that is borderWidth larger on every side, filled with borderColor, with
     * the source drawn at (borderWidth, borderWidth). A 400 x 300 image with a 5 px border becomes
     * 410 x 310. The new bitmap keeps the source's config, and the source itself is not changed.
     */
    public final Bitmap addBitmapBorder(Bitmap bitmap, int borderWidth, int borderColor) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + (borderWidth * 2), bitmap.getHeight() + (borderWidth * 2), bitmap.getConfig());
        Canvas canvas = new Canvas(output);
        canvas.drawColor(borderColor);
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, null);
        return output;
    }

    /**
     * Style 1 text: one OutlineTextView per step. It shows previousRow first and this step's text
     * 100 ms later, placed by step index and then by alignMode.
     */
    public void addOutlineText(final String text) {
        Log.e("#str", text);
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(0));
        // 20 / 1080 of the width, which is 13 px on a 720-wide screen (14400 / 1080 = 13.3,
        // truncated).
        int padd = (screenWidth * 20) / 1080;
        final OutlineTextView outlineTextView = new OutlineTextView(this);
        this.lyricContainer.addView(outlineTextView);
        this.lyricContainer.setPadding(3, 0, 0, 0);
        outlineTextView.setPadding(3, 0, 0, 0);
        outlineTextView.setAnimationListener(new ActivityAnimationListener(this));
        outlineTextView.setTypeface(this.typeface);
        LinearLayout.LayoutParams lyt2;
        if (this.layoutMode == 1) {
            // 25 / 1080 of the width, 16 px at 720; the other mode uses 15 / 1080, 10 px. The row
            // height is divided by 1080 rather than 1920, so a 1280-high screen gives 1280 * 100 /
            // 1080 = 118 px.
            this.textMargin = (screenWidth * 25) / 1080;
            outlineTextView.setTextSize(17.0f);
            Double.isNaN(screenWidth);
            Double.isNaN(screenWidth);
            lyt2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 100) / 1080);
        } else {
            outlineTextView.setTextSize(17.0f);
            this.textMargin = (screenWidth * 15) / 1080;
            Double.isNaN(screenWidth);
            Double.isNaN(screenWidth);
            lyt2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 100) / 1080);
        }
        if (!lyricsLoaded) {
            this.currentIndex = this.initialIndex;
        }
        int i2 = this.currentIndex;
        // The first placement follows the step: the container goes top-left for steps 0 and 4,
        // top-right for 1 and 5, bottom-right for 2 and 6, and bottom-left for 3 and 7. The text
        // is centered (17) in every case. The alignMode block below may then move the container.
        if (i2 == 0 || i2 == 4) {
            this.lyricContainer.setGravity(51);
            outlineTextView.setGravity(17);
            outlineTextView.setPadding(5, padd, padd, padd);
            outlineTextView.setBackgroundResource(R.drawable.guj_bg1);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
            outlineTextView.setLayoutParams(lyt2);
            outlineTextView.setTypeface(this.typeface);
            outlineTextView.animateText(this.previousRow);
            outlineTextView.setTextColor(0);
            outlineTextView.setTextColor(ColorPalette.textColors.get(0).intValue());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    outlineTextView.animateText(text);
                }
            }, 100L);
        } else if (i2 == 1 || i2 == 5) {
            this.lyricContainer.setGravity(53);
            outlineTextView.setGravity(17);
            outlineTextView.setPadding(5, padd, padd, padd);
            outlineTextView.setBackgroundResource(R.drawable.guj_bg1);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
            outlineTextView.setLayoutParams(lyt2);
            outlineTextView.setTypeface(this.typeface);
            outlineTextView.animateText(this.previousRow);
            outlineTextView.setTextColor(0);
            outlineTextView.setTextColor(ColorPalette.textColors.get(0).intValue());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    outlineTextView.animateText(text);
                }
            }, 100L);
        } else if (i2 == 2 || i2 == 6) {
            this.lyricContainer.setGravity(85);
            outlineTextView.setGravity(17);
            outlineTextView.setPadding(5, padd, padd, padd);
            outlineTextView.setBackgroundResource(R.drawable.guj_bg1);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
            outlineTextView.setLayoutParams(lyt2);
            outlineTextView.setTypeface(this.typeface);
            outlineTextView.animateText(this.previousRow);
            outlineTextView.setTextColor(0);
            outlineTextView.setTextColor(ColorPalette.textColors.get(0).intValue());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    outlineTextView.animateText(text);
                }
            }, 100L);
        } else if (i2 == 3 || i2 == 7) {
            this.lyricContainer.setGravity(83);
            outlineTextView.setGravity(17);
            outlineTextView.setPadding(5, padd, padd, padd);
            outlineTextView.setBackgroundResource(R.drawable.guj_bg1);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
            outlineTextView.setLayoutParams(lyt2);
            outlineTextView.setTypeface(this.typeface);
            outlineTextView.animateText(this.previousRow);
            outlineTextView.setTextColor(0);
            outlineTextView.setTextColor(ColorPalette.textColors.get(0).intValue());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    outlineTextView.animateText(text);
                }
            }, 100L);
        }
        // Fixed 10 px margins on every side, applied after the step branches have set the params.
        lyt2.setMargins(10, 10, 10, 10);
        outlineTextView.setLayoutParams(lyt2);
        outlineTextView.setTypeface(this.typeface);
        outlineTextView.setTextColor(ColorPalette.textColors.get(0).intValue());
        // Modes 1 to 4 override the container gravity with one corner for every step; mode 5
        // repeats the per-step corners. For example, mode 3 at step 1 first sets top-right above
        // and then bottom-left here.
        if (alignMode == 1) {
            int i3 = this.currentIndex;
            if (i3 == 0 || i3 == 4) {
                this.lyricContainer.setGravity(51);
                outlineTextView.setGravity(17);
            } else if (i3 == 1 || i3 == 5) {
                this.lyricContainer.setGravity(51);
                outlineTextView.setGravity(17);
            } else if (i3 == 2 || i3 == 6) {
                this.lyricContainer.setGravity(51);
                outlineTextView.setGravity(17);
            } else if (i3 == 3 || i3 == 7) {
                this.lyricContainer.setGravity(51);
                outlineTextView.setGravity(17);
            }
        } else if (alignMode == 2) {
            int i4 = this.currentIndex;
            if (i4 == 0 || i4 == 4) {
                this.lyricContainer.setGravity(53);
                outlineTextView.setGravity(17);
            } else if (i4 == 1 || i4 == 5) {
                this.lyricContainer.setGravity(53);
                outlineTextView.setGravity(17);
            } else if (i4 == 2 || i4 == 6) {
                this.lyricContainer.setGravity(53);
                outlineTextView.setGravity(17);
            } else if (i4 == 3 || i4 == 7) {
                this.lyricContainer.setGravity(53);
                outlineTextView.setGravity(17);
            }
        } else if (alignMode == 3) {
            int i5 = this.currentIndex;
            if (i5 == 0 || i5 == 4) {
                this.lyricContainer.setGravity(83);
                outlineTextView.setGravity(17);
            } else if (i5 == 1 || i5 == 5) {
                this.lyricContainer.setGravity(83);
                outlineTextView.setGravity(17);
            } else if (i5 == 2 || i5 == 6) {
                this.lyricContainer.setGravity(83);
                outlineTextView.setGravity(17);
            } else if (i5 == 3 || i5 == 7) {
                this.lyricContainer.setGravity(83);
                outlineTextView.setGravity(17);
            }
        } else if (alignMode == 4) {
            int i6 = this.currentIndex;
            if (i6 == 0 || i6 == 4) {
                this.lyricContainer.setGravity(85);
                outlineTextView.setGravity(17);
            } else if (i6 == 1 || i6 == 5) {
                this.lyricContainer.setGravity(85);
                outlineTextView.setGravity(17);
            } else if (i6 == 2 || i6 == 6) {
                this.lyricContainer.setGravity(85);
                outlineTextView.setGravity(17);
            } else if (i6 == 3 || i6 == 7) {
                this.lyricContainer.setGravity(85);
                outlineTextView.setGravity(17);
            }
        } else if (alignMode == 5) {
            int i7 = this.currentIndex;
            if (i7 == 0 || i7 == 4) {
                this.lyricContainer.setGravity(51);
                outlineTextView.setGravity(17);
            } else if (i7 == 1 || i7 == 5) {
                this.lyricContainer.setGravity(53);
                outlineTextView.setGravity(17);
            } else if (i7 == 2 || i7 == 6) {
                this.lyricContainer.setGravity(85);
                outlineTextView.setGravity(17);
            } else if (i7 == 3 || i7 == 7) {
                this.lyricContainer.setGravity(83);
                outlineTextView.setGravity(17);
            }
        }
    }

    /**
     * Adds one visual line of a theme 1 row as a TextView with font and palette entry 1,
     * background guj_bg2, text size 15 and a height of 123 / 1920 of the screen. The container
     * corner comes from alignMode. The text is aligned left-center (19) on steps 0, 3, 4 and 7 and
     * right-center (21) on steps 1, 2, 5 and 6. li sets a reveal delay of li * 200 ms.
     */
    public void addTimedLine(String text, int li) {
        // 15 / 1080 of the width, 10 px of padding on a 720-wide screen.
        int padd = (screenWidth * 15) / 1080;
        final TextView textView = new TextView(this);
        this.lyricContainer.addView(textView);
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(1));
        Log.e("#fontlist.get(5)", this.fontStyles.get(1));
        textView.setTypeface(this.typeface);
        textView.setTextColor(ColorPalette.textColors.get(1).intValue());
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.guj_bg2);
        textView.setVisibility(0);
        textView.setTextSize(15.0f);
        if (this.layoutMode == 1) {
            textView.setTextSize(15.0f);
            int i = (screenWidth * 25) / 1080;
        } else {
            textView.setTextSize(15.0f);
            int i2 = (screenWidth * 15) / 1080;
        }
        // The width wraps the text; the height is 1280 * 123 / 1920 = 82 px on a 1280-high screen.
        LinearLayout.LayoutParams lyt2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);
        if (!lyricsLoaded) {
            this.currentIndex = this.initialIndex;
        }
        // In mode 1 the line gets 5 px margins top, bottom and right and none on the left, so it
        // sits against the left edge of the top-left container.
        if (alignMode == 1) {
            lyt2.setMargins(0, 5, 5, 5);
            int i3 = this.currentIndex;
            if (i3 == 0 || i3 == 4) {
                this.lyricContainer.setGravity(51);
                textView.setGravity(19);
            } else if (i3 == 1 || i3 == 5) {
                this.lyricContainer.setGravity(51);
                textView.setGravity(21);
            } else if (i3 == 2 || i3 == 6) {
                this.lyricContainer.setGravity(51);
                textView.setGravity(21);
            } else if (i3 == 3 || i3 == 7) {
                this.lyricContainer.setGravity(51);
                textView.setGravity(19);
            }
        } else if (alignMode == 2) {
            lyt2.setMargins(0, 5, 0, 5);
            int i4 = this.currentIndex;
            if (i4 == 0 || i4 == 4) {
                this.lyricContainer.setGravity(53);
                textView.setGravity(19);
            } else if (i4 == 1 || i4 == 5) {
                this.lyricContainer.setGravity(53);
                textView.setGravity(21);
            } else if (i4 == 2 || i4 == 6) {
                this.lyricContainer.setGravity(53);
                textView.setGravity(21);
            } else if (i4 == 3 || i4 == 7) {
                this.lyricContainer.setGravity(53);
                textView.setGravity(19);
            }
        } else if (alignMode == 3) {
            lyt2.setMargins(0, 5, 5, 5);
            int i5 = this.currentIndex;
            if (i5 == 0 || i5 == 4) {
                this.lyricContainer.setGravity(83);
                textView.setGravity(19);
            } else if (i5 == 1 || i5 == 5) {
                this.lyricContainer.setGravity(83);
                textView.setGravity(21);
            } else if (i5 == 2 || i5 == 6) {
                this.lyricContainer.setGravity(83);
                textView.setGravity(21);
            } else if (i5 == 3 || i5 == 7) {
                this.lyricContainer.setGravity(83);
                textView.setGravity(19);
            }
        } else if (alignMode == 4) {
            lyt2.setMargins(5, 5, 0, 5);
            int i6 = this.currentIndex;
            if (i6 == 0 || i6 == 4) {
                this.lyricContainer.setGravity(85);
                textView.setGravity(19);
            } else if (i6 == 1 || i6 == 5) {
                this.lyricContainer.setGravity(85);
                textView.setGravity(21);
            } else if (i6 == 2 || i6 == 6) {
                this.lyricContainer.setGravity(85);
                textView.setGravity(21);
            } else if (i6 == 3 || i6 == 7) {
                this.lyricContainer.setGravity(85);
                textView.setGravity(19);
            }
        } else if (alignMode == 5) {
            // Mode 5 sets the margins per step as well. Steps 2 and 6 get 5 px on the left and
            // none on the right, with the container at bottom-right and the text right-aligned.
            int i7 = this.currentIndex;
            if (i7 == 0 || i7 == 4) {
                lyt2.setMargins(0, 5, 5, 5);
                this.lyricContainer.setGravity(51);
                textView.setGravity(19);
            } else if (i7 == 1 || i7 == 5) {
                lyt2.setMargins(0, 5, 0, 5);
                this.lyricContainer.setGravity(53);
                textView.setGravity(21);
            } else if (i7 == 2 || i7 == 6) {
                lyt2.setMargins(5, 5, 0, 5);
                this.lyricContainer.setGravity(85);
                textView.setGravity(21);
            } else if (i7 == 3 || i7 == 7) {
                lyt2.setMargins(0, 5, 5, 5);
                this.lyricContainer.setGravity(83);
                textView.setGravity(19);
            }
        }
        textView.setLayoutParams(lyt2);
        textView.setPadding(padd, padd, padd, padd);
        // After li * 200 ms the line is set visible. stopPlayback cancels any reveals still
        // queued.
        this.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(0);
                int i9 = Guj_AnimationList_Activity.this.currentIndex;
                if (i9 == 0 || i9 == 4) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_left);
                } else if (i9 == 1 || i9 == 5) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromRightAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_right);
                } else if (i9 == 2 || i9 == 6) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromRightAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_right);
                } else if (i9 == 3 || i9 == 7) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_left);
                }
            }
        }, li * 200);
    }

    /**
     * Adds the whole theme 2 row as one TextView, kept in lineView, with font and palette entry 2,
     * background guj_bg3 and centered text. Its size is fixed rather than wrapping, 400 / 1080 by
     * 400 / 1920 of the screen, so a long row wraps inside it.
     */
    public void addSubtitleLine(String text, int li) {
        int i = screenWidth;
        // On a 720-wide screen this gives padd 10 px, padd2 26 px and sideMargin 13 px.
        int padd = (i * 15) / 1080;
        int padd2 = (i * 40) / 1080;
        int sideMargin = (i * 20) / 1080;
        this.lineView = new TextView(this);
        this.lineView.setTextSize(15.0f);
        if (this.layoutMode == 1) {
            this.lineView.setTextSize(15.0f);
            Double.isNaN(screenWidth);
        } else {
            this.lineView.setTextSize(15.0f);
            Double.isNaN(screenWidth);
        }
        // This is 266 x 266 px on 720 x 1280: 720 * 400 / 1080 = 266 and 1280 * 400 / 1920 = 266.
        LinearLayout.LayoutParams lyt2 = new LinearLayout.LayoutParams((screenWidth * 400) / 1080, (screenHeight * 400) / 1920);
        int i2 = this.currentIndex;
        if (i2 == 0 || i2 == 4) {
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
            this.lineView.setBackgroundResource(R.drawable.guj_bg3);
        } else if (i2 == 1 || i2 == 5) {
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
            this.lineView.setBackgroundResource(R.drawable.guj_bg3);
        } else if (i2 == 2 || i2 == 6) {
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
            this.lineView.setBackgroundResource(R.drawable.guj_bg3);
        } else if (i2 == 3 || i2 == 7) {
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
            this.lineView.setBackgroundResource(R.drawable.guj_bg3);
        }
        this.lineView.setGravity(17);
        // Modes 1 to 4 pin the container to one corner. Mode 5 follows the step: top-left,
        // top-right, bottom-right and bottom-left for steps 0 to 3, and again for 4 to 7.
        if (alignMode == 1) {
            int i3 = this.currentIndex;
            if (i3 == 0 || i3 == 4) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(sideMargin, this.textMargin, 0, 0);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i3 == 1 || i3 == 5) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(sideMargin, this.textMargin, 0, 0);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i3 == 2 || i3 == 6) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(sideMargin, this.textMargin, 0, 0);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i3 == 3 || i3 == 7) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(sideMargin, this.textMargin, 0, 0);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            }
        } else if (alignMode == 2) {
            int i4 = this.currentIndex;
            if (i4 == 0 || i4 == 4) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(0, this.textMargin, sideMargin, 0);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i4 == 1 || i4 == 5) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(0, this.textMargin, sideMargin, 0);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i4 == 2 || i4 == 6) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(0, this.textMargin, sideMargin, 0);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i4 == 3 || i4 == 7) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(0, this.textMargin, sideMargin, 0);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            }
        } else if (alignMode == 3) {
            int i5 = this.currentIndex;
            if (i5 == 0 || i5 == 4) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(sideMargin, 0, 0, this.textMargin);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i5 == 1 || i5 == 5) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(sideMargin, 0, 0, this.textMargin);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i5 == 2 || i5 == 6) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(sideMargin, 0, 0, this.textMargin);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i5 == 3 || i5 == 7) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(sideMargin, 0, 0, this.textMargin);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            }
        } else if (alignMode == 4) {
            int i6 = this.currentIndex;
            if (i6 == 0 || i6 == 4) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(0, 0, sideMargin, this.textMargin);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i6 == 1 || i6 == 5) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(0, 0, sideMargin, this.textMargin);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i6 == 2 || i6 == 6) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(0, 0, sideMargin, this.textMargin);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            } else if (i6 == 3 || i6 == 7) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(0, 0, sideMargin, this.textMargin);
                this.lineView.setBackgroundResource(R.drawable.guj_bg3);
                this.lineView.setGravity(17);
            }
        } else if (alignMode == 5) {
            int i7 = this.currentIndex;
            if (i7 == 0 || i7 == 4) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(sideMargin, this.textMargin, 0, 0);
                this.lineView.setGravity(17);
            } else if (i7 == 1 || i7 == 5) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(sideMargin, 0, 0, this.textMargin);
                this.lineView.setGravity(17);
            } else if (i7 == 2 || i7 == 6) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(0, 0, sideMargin, this.textMargin);
                this.lineView.setGravity(17);
            } else if (i7 == 3 || i7 == 7) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(sideMargin, 0, 0, this.textMargin);
                this.lineView.setGravity(17);
            }
        }
        lyt2.setMargins(5, 5, 5, 5);
        this.lineView.setLayoutParams(lyt2);
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(2));
        this.lineView.setTypeface(this.typeface);
        this.lineView.setTextColor(ColorPalette.textColors.get(2).intValue());
        this.lineView.setText(text);
        // padd2 is 26 px on each side at 720 wide, which leaves 214 px of text width in the 266 px
        // box.
        this.lineView.setPadding(padd2, padd2, padd2, padd2);
        // The view is added only after its text and params are set; the other helpers add theirs
        // first.
        this.lyricContainer.addView(this.lineView);
    }

    /**
     * Style 4 text: like addOutlineText but with BoxTextView and palette entry 3, with white drawn
     * as black. The current row replaces previousRow after 800 ms.
     */
    public void addBoxText(final String text) {
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(3));
        // 20 / 1080 of the width, 13 px of padding on a 720-wide screen.
        int padd = (screenWidth * 20) / 1080;
        final BoxTextView boxTextView = new BoxTextView(this);
        this.lyricContainer.addView(boxTextView);
        boxTextView.setAnimationListener(new ActivityAnimationListener(this));
        this.lyricContainer.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams lyt2;
        if (this.layoutMode == 1) {
            this.textMargin = (screenWidth * 25) / 1080;
            boxTextView.setTextSize(17.0f);
            Double.isNaN(screenWidth);
            Double.isNaN(screenWidth);
            // Wrapping width and 1280 * 200 / 1920 = 133 px height in either mode.
            lyt2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 200) / 1920);
        } else {
            boxTextView.setTextSize(17.0f);
            this.textMargin = (screenWidth * 15) / 1080;
            Double.isNaN(screenWidth);
            Double.isNaN(screenWidth);
            lyt2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 200) / 1920);
        }
        if (!lyricsLoaded) {
            this.currentIndex = this.initialIndex;
        }
        int i2 = this.currentIndex;
        // The margins are 0 on the side of the corner's edge and 10 px elsewhere. Steps 0, 3, 4
        // and 7 have no left margin, and steps 1, 2, 5 and 6 have no right margin.
        if (i2 == 0 || i2 == 4) {
            this.lyricContainer.setGravity(51);
            lyt2.setMargins(0, 10, 10, 10);
            boxTextView.setGravity(17);
            boxTextView.setPadding(padd, padd, padd, padd);
            boxTextView.setBackgroundResource(R.drawable.guj_bg4);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
            boxTextView.setLayoutParams(lyt2);
            boxTextView.setTypeface(this.typeface);
            if (ColorPalette.textColors.get(3).intValue() == -1) {
                boxTextView.setTextColor(-16777216);
            } else {
                boxTextView.setTextColor(ColorPalette.textColors.get(3).intValue());
            }
            boxTextView.animateText(this.previousRow);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boxTextView.animateText(text);
                }
            }, 800L);
        } else if (i2 == 1 || i2 == 5) {
            this.lyricContainer.setGravity(53);
            lyt2.setMargins(10, 10, 0, 10);
            boxTextView.setGravity(17);
            boxTextView.setPadding(padd, padd, padd, padd);
            boxTextView.setBackgroundResource(R.drawable.guj_bg4);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
            boxTextView.setLayoutParams(lyt2);
            boxTextView.setTypeface(this.typeface);
            if (ColorPalette.textColors.get(3).intValue() == -1) {
                boxTextView.setTextColor(-16777216);
            } else {
                boxTextView.setTextColor(ColorPalette.textColors.get(3).intValue());
            }
            boxTextView.animateText(this.previousRow);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boxTextView.animateText(text);
                }
            }, 800L);
        } else if (i2 == 2 || i2 == 6) {
            this.lyricContainer.setGravity(85);
            lyt2.setMargins(10, 10, 0, 10);
            boxTextView.setGravity(17);
            boxTextView.setPadding(padd, padd, padd, padd);
            boxTextView.setBackgroundResource(R.drawable.guj_bg4);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
            boxTextView.setLayoutParams(lyt2);
            boxTextView.setTypeface(this.typeface);
            if (ColorPalette.textColors.get(3).intValue() == -1) {
                boxTextView.setTextColor(-16777216);
            } else {
                boxTextView.setTextColor(ColorPalette.textColors.get(3).intValue());
            }
            boxTextView.animateText(this.previousRow);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boxTextView.animateText(text);
                }
            }, 800L);
        } else if (i2 == 3 || i2 == 7) {
            this.lyricContainer.setGravity(83);
            lyt2.setMargins(0, 10, 10, 10);
            boxTextView.setGravity(17);
            boxTextView.setPadding(padd, padd, padd, padd);
            boxTextView.setBackgroundResource(R.drawable.guj_bg4);
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
            boxTextView.setLayoutParams(lyt2);
            boxTextView.setTypeface(this.typeface);
            if (ColorPalette.textColors.get(3).intValue() == -1) {
                boxTextView.setTextColor(-16777216);
            } else {
                boxTextView.setTextColor(ColorPalette.textColors.get(3).intValue());
            }
            boxTextView.animateText(this.previousRow);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boxTextView.animateText(text);
                }
            }, 800L);
        }
        // Each mode sets the container corner and also the text alignment: left-center on steps 0,
        // 3, 4 and 7, right-center on 1, 2, 5 and 6, whatever the corner.
        if (alignMode == 1) {
            int i3 = this.currentIndex;
            if (i3 == 0 || i3 == 4) {
                this.lyricContainer.setGravity(51);
                boxTextView.setGravity(19);
            } else if (i3 == 1 || i3 == 5) {
                this.lyricContainer.setGravity(51);
                boxTextView.setGravity(21);
            } else if (i3 == 2 || i3 == 6) {
                this.lyricContainer.setGravity(51);
                boxTextView.setGravity(21);
            } else if (i3 == 3 || i3 == 7) {
                this.lyricContainer.setGravity(51);
                boxTextView.setGravity(19);
            }
        } else if (alignMode == 2) {
            int i4 = this.currentIndex;
            if (i4 == 0 || i4 == 4) {
                this.lyricContainer.setGravity(53);
                boxTextView.setGravity(19);
            } else if (i4 == 1 || i4 == 5) {
                this.lyricContainer.setGravity(53);
                boxTextView.setGravity(21);
            } else if (i4 == 2 || i4 == 6) {
                this.lyricContainer.setGravity(53);
                boxTextView.setGravity(21);
            } else if (i4 == 3 || i4 == 7) {
                this.lyricContainer.setGravity(53);
                boxTextView.setGravity(19);
            }
        } else if (alignMode == 3) {
            int i5 = this.currentIndex;
            if (i5 == 0 || i5 == 4) {
                this.lyricContainer.setGravity(83);
                boxTextView.setGravity(19);
            } else if (i5 == 1 || i5 == 5) {
                this.lyricContainer.setGravity(83);
                boxTextView.setGravity(21);
            } else if (i5 == 2 || i5 == 6) {
                this.lyricContainer.setGravity(83);
                boxTextView.setGravity(21);
            } else if (i5 == 3 || i5 == 7) {
                this.lyricContainer.setGravity(83);
                boxTextView.setGravity(19);
            }
        } else if (alignMode == 4) {
            int i6 = this.currentIndex;
            if (i6 == 0 || i6 == 4) {
                this.lyricContainer.setGravity(85);
                boxTextView.setGravity(19);
            } else if (i6 == 1 || i6 == 5) {
                this.lyricContainer.setGravity(85);
                boxTextView.setGravity(21);
            } else if (i6 == 2 || i6 == 6) {
                this.lyricContainer.setGravity(85);
                boxTextView.setGravity(21);
            } else if (i6 == 3 || i6 == 7) {
                this.lyricContainer.setGravity(85);
                boxTextView.setGravity(19);
            }
        } else if (alignMode == 5) {
            int i7 = this.currentIndex;
            if (i7 == 0 || i7 == 4) {
                this.lyricContainer.setGravity(51);
                boxTextView.setGravity(19);
            } else if (i7 == 1 || i7 == 5) {
                this.lyricContainer.setGravity(53);
                boxTextView.setGravity(21);
            } else if (i7 == 2 || i7 == 6) {
                this.lyricContainer.setGravity(85);
                boxTextView.setGravity(21);
            } else if (i7 == 3 || i7 == 7) {
                this.lyricContainer.setGravity(83);
                boxTextView.setGravity(19);
            }
        }
    }

    public void gone(View view) {
        view.setVisibility(8);
    }

    /**
     * Adds the whole theme 4 row as one CaptionView with font and palette entry 4, background
     * guj_bg5 and text size 20, in a fixed box of 684 / 1080 by 114 / 1080 of the screen.
     */
    public void addLargeLine(String text) {
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(4));
        int padd = (screenWidth * 20) / 1080;
        CaptionView captionView = new CaptionView(this);
        this.lyricContainer.addView(captionView);
        this.lyricContainer.setPadding(0, 0, 0, 0);
        if (this.layoutMode == 1) {
            captionView.setTextSize(20.0f);
            Double.isNaN(screenWidth);
            Double.isNaN(screenWidth);
            new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);
        } else {
            captionView.setTextSize(20.0f);
            Double.isNaN(screenWidth);
            Double.isNaN(screenWidth);
            new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);
        }
        // This is 456 x 135 px on 720 x 1280; the height is divided by 1080, not 1920.
        LinearLayout.LayoutParams lyt2 = new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);
        if (!lyricsLoaded) {
            this.currentIndex = this.initialIndex;
        }
        // Each nested case runs on into the enclosing ones, so the top-left setup is applied last.
        int i = this.currentIndex;
        if (i != 0 && i != 4) {
            if (i != 1 && i != 5) {
                if (i != 2 && i != 6) {
                    if (i == 3 || i == 7) {
                        this.lyricContainer.setGravity(83);
                        lyt2.setMargins(0, 5, 5, 5);
                    }
                    captionView.setLayoutParams(lyt2);
                    captionView.setTypeface(this.typeface);
                    captionView.setTextColor(ColorPalette.textColors.get(4).intValue());
                    captionView.setBackgroundResource(R.drawable.guj_bg5);
                    captionView.animateText(text);
                    captionView.setGravity(17);
                    AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
                }
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(5, 5, 0, 5);
                captionView.setLayoutParams(lyt2);
                captionView.setTypeface(this.typeface);
                captionView.setTextColor(ColorPalette.textColors.get(4).intValue());
                captionView.setBackgroundResource(R.drawable.guj_bg5);
                captionView.animateText(text);
                captionView.setGravity(17);
                AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
            }
            this.lyricContainer.setGravity(53);
            lyt2.setMargins(5, 5, 0, 5);
            captionView.setLayoutParams(lyt2);
            captionView.setTypeface(this.typeface);
            captionView.setTextColor(ColorPalette.textColors.get(4).intValue());
            captionView.setBackgroundResource(R.drawable.guj_bg5);
            captionView.animateText(text);
            captionView.setGravity(17);
            AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
        }
        this.lyricContainer.setGravity(51);
        lyt2.setMargins(0, 5, 5, 5);
        captionView.setLayoutParams(lyt2);
        captionView.setTypeface(this.typeface);
        captionView.setTextColor(ColorPalette.textColors.get(4).intValue());
        captionView.setBackgroundResource(R.drawable.guj_bg5);
        captionView.animateText(text);
        captionView.setGravity(17);
        AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
        // alignMode then moves the container to its own corner. Modes 3 and 4 also set the margins
        // again.
        if (alignMode == 1) {
            int i2 = this.currentIndex;
            if (i2 == 0 || i2 == 4) {
                this.lyricContainer.setGravity(51);
                captionView.setGravity(17);
            } else if (i2 == 1 || i2 == 5) {
                this.lyricContainer.setGravity(51);
                captionView.setGravity(17);
            } else if (i2 == 2 || i2 == 6) {
                this.lyricContainer.setGravity(51);
                captionView.setGravity(17);
            } else if (i2 == 3 || i2 == 7) {
                this.lyricContainer.setGravity(51);
                captionView.setGravity(17);
            }
        } else if (alignMode == 2) {
            int i3 = this.currentIndex;
            if (i3 == 0 || i3 == 4) {
                this.lyricContainer.setGravity(53);
                captionView.setGravity(17);
            } else if (i3 == 1 || i3 == 5) {
                this.lyricContainer.setGravity(53);
                captionView.setGravity(17);
            } else if (i3 == 2 || i3 == 6) {
                this.lyricContainer.setGravity(53);
                captionView.setGravity(17);
            } else if (i3 == 3 || i3 == 7) {
                this.lyricContainer.setGravity(53);
                captionView.setGravity(17);
            }
        } else if (alignMode == 3) {
            this.lyricContainer.setGravity(83);
            lyt2.setMargins(0, 5, 5, 5);
            int i4 = this.currentIndex;
            if (i4 == 0 || i4 == 4) {
                this.lyricContainer.setGravity(83);
                captionView.setGravity(17);
            } else if (i4 == 1 || i4 == 5) {
                this.lyricContainer.setGravity(83);
                captionView.setGravity(17);
            } else if (i4 == 2 || i4 == 6) {
                this.lyricContainer.setGravity(83);
                captionView.setGravity(17);
            } else if (i4 == 3 || i4 == 7) {
                this.lyricContainer.setGravity(83);
                captionView.setGravity(17);
            }
        } else if (alignMode == 4) {
            lyt2.setMargins(5, 5, 0, 5);
            captionView.setLayoutParams(lyt2);
            int i5 = this.currentIndex;
            if (i5 == 0 || i5 == 4) {
                this.lyricContainer.setGravity(85);
                captionView.setGravity(17);
            } else if (i5 == 1 || i5 == 5) {
                this.lyricContainer.setGravity(85);
                captionView.setGravity(17);
            } else if (i5 == 2 || i5 == 6) {
                this.lyricContainer.setGravity(85);
                captionView.setGravity(17);
            } else if (i5 == 3 || i5 == 7) {
                this.lyricContainer.setGravity(85);
                captionView.setGravity(17);
            }
        } else if (alignMode == 5) {
            int i6 = this.currentIndex;
            if (i6 == 0 || i6 == 4) {
                this.lyricContainer.setGravity(51);
                captionView.setGravity(17);
            } else if (i6 == 1 || i6 == 5) {
                this.lyricContainer.setGravity(53);
                captionView.setGravity(17);
            } else if (i6 == 2 || i6 == 6) {
                this.lyricContainer.setGravity(85);
                captionView.setGravity(17);
            } else if (i6 == 3 || i6 == 7) {
                this.lyricContainer.setGravity(83);
                captionView.setGravity(17);
            }
        }
        // The text stays centered whichever branch ran.
        captionView.setGravity(17);
    }

    /**
     * Adds one visual line of a theme 6 row as a hidden TextView with font and palette entry 6,
     * background guj_bg7 and text size 20. The line is shown li * 200 ms later with a slide: from
     * the left on steps 0, 3, 4 and 7, and from the right on steps 1, 2, 5 and 6.
     */
    public void addSlideInLine(String text, int li) {
        int padd = (screenWidth * 15) / 1080;
        final TextView textView = new TextView(this);
        this.lyricContainer.addView(textView);
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(6));
        textView.setTypeface(this.typeface);
        textView.setTextColor(ColorPalette.textColors.get(6).intValue());
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.guj_bg7);
        textView.setVisibility(4);
        textView.setTextSize(20.0f);
        int lineMargin;
        if (this.layoutMode == 1) {
            textView.setTextSize(20.0f);
            // 16 px on a 720-wide screen in layoutMode 1, and 10 px otherwise.
            lineMargin = (screenWidth * 25) / 1080;
        } else {
            textView.setTextSize(20.0f);
            lineMargin = (screenWidth * 15) / 1080;
        }
        LinearLayout.LayoutParams lyt2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);
        if (!lyricsLoaded) {
            this.currentIndex = this.initialIndex;
        }
        // The container corner follows alignMode as in the other helpers; under mode 5 it moves
        // with the step.
        if (alignMode == 1) {
            int i3 = this.currentIndex;
            if (i3 == 0 || i3 == 4) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(padd, lineMargin, 0, 0);
            } else if (i3 == 1 || i3 == 5) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(0, lineMargin, padd, 0);
            } else if (i3 == 2 || i3 == 6) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(0, 0, padd, lineMargin);
            } else if (i3 == 3 || i3 == 7) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(padd, 0, 0, lineMargin);
            }
        } else if (alignMode == 2) {
            int i4 = this.currentIndex;
            if (i4 == 0 || i4 == 4) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(padd, lineMargin, 0, 0);
            } else if (i4 == 1 || i4 == 5) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(0, lineMargin, padd, 0);
            } else if (i4 == 2 || i4 == 6) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(0, 0, padd, lineMargin);
            } else if (i4 == 3 || i4 == 7) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(padd, 0, 0, lineMargin);
            }
        } else if (alignMode == 3) {
            int i5 = this.currentIndex;
            if (i5 == 0 || i5 == 4) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(padd, lineMargin, 0, 0);
            } else if (i5 == 1 || i5 == 5) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(0, lineMargin, padd, 0);
            } else if (i5 == 2 || i5 == 6) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(0, 0, padd, lineMargin);
            } else if (i5 == 3 || i5 == 7) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(padd, 0, 0, lineMargin);
            }
        } else if (alignMode == 4) {
            int i6 = this.currentIndex;
            if (i6 == 0 || i6 == 4) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(padd, lineMargin, 0, 0);
            } else if (i6 == 1 || i6 == 5) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(0, lineMargin, padd, 0);
            } else if (i6 == 2 || i6 == 6) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(0, 0, padd, lineMargin);
            } else if (i6 == 3 || i6 == 7) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(padd, 0, 0, lineMargin);
            }
        } else if (alignMode == 5) {
            int i7 = this.currentIndex;
            if (i7 == 0 || i7 == 4) {
                this.lyricContainer.setGravity(51);
                lyt2.setMargins(padd, lineMargin, 0, 0);
            } else if (i7 == 1 || i7 == 5) {
                this.lyricContainer.setGravity(53);
                lyt2.setMargins(0, lineMargin, padd, 0);
            } else if (i7 == 2 || i7 == 6) {
                this.lyricContainer.setGravity(85);
                lyt2.setMargins(0, 0, padd, lineMargin);
            } else if (i7 == 3 || i7 == 7) {
                this.lyricContainer.setGravity(83);
                lyt2.setMargins(padd, 0, 0, lineMargin);
            }
        }
        lyt2.setMargins(5, 5, 5, 5);
        textView.setPadding(padd, padd, padd, padd);
        textView.setLayoutParams(lyt2);
        // For a row that wraps into three lines, the reveals run at 0, 200 and 400 ms.
        // stopPlayback drops any reveals still queued, so those lines stay invisible.
        this.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(0);
                int i8 = Guj_AnimationList_Activity.this.currentIndex;
                if (i8 == 0 || i8 == 4) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    // A fresh Animation is loaded for each line, so lines revealed at different
                    // times do not share one running instance.
                    activity.slideFromLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_left);
                    textView.startAnimation(Guj_AnimationList_Activity.this.slideFromLeftAnim);
                } else if (i8 == 1 || i8 == 5) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromRightAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_right);
                    textView.startAnimation(Guj_AnimationList_Activity.this.slideFromRightAnim);
                } else if (i8 == 2 || i8 == 6) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromRightAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_right);
                    textView.startAnimation(Guj_AnimationList_Activity.this.slideFromRightAnim);
                } else if (i8 == 3 || i8 == 7) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_left);
                    textView.startAnimation(Guj_AnimationList_Activity.this.slideFromLeftAnim);
                }
            }
        }, li * 200);
    }

    /**
     * Adds one visual line of a theme 7 row as a hidden, fixed-size TextView with font and palette
     * entry 7, background guj_bg8 and text size 17. The line is shown later with a zoom animation,
     * and all lines of a row share one delay.
     */
    public void addStyledLine(String text) {
        // 25 / 1080 of the width, 16 px on a 720-wide screen.
        int sideMargin = (screenWidth * 25) / 1080;
        final TextView textView = new TextView(this);
        this.lyricContainer.addView(textView);
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(7));
        textView.setTypeface(this.typeface);
        textView.setTextColor(ColorPalette.textColors.get(7).intValue());
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.guj_bg8);
        textView.setVisibility(4);
        int lineMargin;
        if (this.layoutMode == 1) {
            textView.setTextSize(17.0f);
            lineMargin = (screenWidth * 25) / 1080;
        } else {
            textView.setTextSize(17.0f);
            lineMargin = (screenWidth * 15) / 1080;
        }
        // This is 446 x 76 px on 720 x 1280, the same box lyricTextView wrapped the row in, so
        // each line fits one view.
        LinearLayout.LayoutParams lyt2 = new LinearLayout.LayoutParams((screenWidth * 669) / 1080, (screenHeight * 114) / 1920);
        if (!lyricsLoaded) {
            this.currentIndex = this.initialIndex;
        }
        int i = this.currentIndex;
        // The margins place the line sideMargin from the container's side edge and lineMargin from
        // its top or bottom edge, matching the corner. Steps 0 and 4 use left and top, 1 and 5
        // right and top, 2 and 6 right and bottom, and 3 and 7 left and bottom.
        if (i == 0 || i == 4) {
            this.lyricContainer.setGravity(51);
            lyt2.setMargins(sideMargin, lineMargin, 0, 0);
        } else if (i == 1 || i == 5) {
            this.lyricContainer.setGravity(53);
            lyt2.setMargins(0, lineMargin, sideMargin, 0);
        } else if (i == 2 || i == 6) {
            this.lyricContainer.setGravity(85);
            lyt2.setMargins(0, 0, sideMargin, lineMargin);
        } else if (i == 3 || i == 7) {
            this.lyricContainer.setGravity(83);
            lyt2.setMargins(sideMargin, 0, 0, lineMargin);
        }
        textView.setGravity(17);
        textView.setLayoutParams(lyt2);
        // The delay is textMargin * 300 ms. textMargin is 0 until addOutlineText or addBoxText
        // sets it, so lines show at once. Once it is 25 (1080-wide screen, layoutMode 1) the delay
        // is 7500 ms, longer than one 3800 ms step.
        this.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(0);
                Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                activity.zoomInTextAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_zoom_in_text);
                textView.startAnimation(Guj_AnimationList_Activity.this.zoomInTextAnim);
            }
        }, this.textMargin * 300);
        // This block sets only the container corner; the margins above still follow the step.
        if (alignMode == 1) {
            int i2 = this.currentIndex;
            if (i2 == 0 || i2 == 4) {
                this.lyricContainer.setGravity(51);
            } else if (i2 == 1 || i2 == 5) {
                this.lyricContainer.setGravity(51);
            } else if (i2 == 2 || i2 == 6) {
                this.lyricContainer.setGravity(51);
            } else if (i2 == 3 || i2 == 7) {
                this.lyricContainer.setGravity(51);
            }
        } else if (alignMode == 2) {
            int i3 = this.currentIndex;
            if (i3 == 0 || i3 == 4) {
                this.lyricContainer.setGravity(53);
            } else if (i3 == 1 || i3 == 5) {
                this.lyricContainer.setGravity(53);
            } else if (i3 == 2 || i3 == 6) {
                this.lyricContainer.setGravity(53);
            } else if (i3 == 3 || i3 == 7) {
                this.lyricContainer.setGravity(53);
            }
        } else if (alignMode == 3) {
            int i4 = this.currentIndex;
            if (i4 == 0 || i4 == 4) {
                this.lyricContainer.setGravity(83);
            } else if (i4 == 1 || i4 == 5) {
                this.lyricContainer.setGravity(83);
            } else if (i4 == 2 || i4 == 6) {
                this.lyricContainer.setGravity(83);
            } else if (i4 == 3 || i4 == 7) {
                this.lyricContainer.setGravity(83);
            }
        } else if (alignMode == 4) {
            int i5 = this.currentIndex;
            if (i5 == 0 || i5 == 4) {
                this.lyricContainer.setGravity(85);
            } else if (i5 == 1 || i5 == 5) {
                this.lyricContainer.setGravity(85);
            } else if (i5 == 2 || i5 == 6) {
                this.lyricContainer.setGravity(85);
            } else if (i5 == 3 || i5 == 7) {
                this.lyricContainer.setGravity(85);
            }
        } else if (alignMode == 5) {
            int i6 = this.currentIndex;
            if (i6 == 0 || i6 == 4) {
                this.lyricContainer.setGravity(51);
            } else if (i6 == 1 || i6 == 5) {
                this.lyricContainer.setGravity(53);
            } else if (i6 == 2 || i6 == 6) {
                this.lyricContainer.setGravity(85);
            } else if (i6 == 3 || i6 == 7) {
                this.lyricContainer.setGravity(83);
            }
        }
    }

    /**
     * Adds one visual line of a theme 5 row as a hidden ShadowTextView with font entry 5,
     * background guj_bg6 and text size 20. The text is given only at reveal, li * 800 ms later,
     * through animateText.
     */
    public void addShadowLine(final String text, int li) {
        // 15 / 1080 of the width, 10 px of padding on a 720-wide screen.
        int padd = (screenWidth * 15) / 1080;
        final ShadowTextView shadowTextView = new ShadowTextView(this);
        this.lyricContainer.addView(shadowTextView);
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontStyles.get(5));
        shadowTextView.setTypeface(this.typeface);
        if (ColorPalette.textColors.get(5).intValue() == Color.WHITE) {
            shadowTextView.setTextColor(Color.BLACK);
        } else {
            shadowTextView.setTextColor(ColorPalette.textColors.get(5).intValue());
        }
        shadowTextView.setBackgroundResource(R.drawable.guj_bg6);
        shadowTextView.setVisibility(4);
        shadowTextView.setTextSize(20.0f);
        if (this.layoutMode == 1) {
            shadowTextView.setTextSize(20.0f);
            int i = (screenWidth * 25) / 1080;
        } else {
            shadowTextView.setTextSize(20.0f);
            int i2 = (screenWidth * 15) / 1080;
        }
        LinearLayout.LayoutParams lyt2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);
        if (!lyricsLoaded) {
            this.currentIndex = this.initialIndex;
        }
        if (alignMode == 1) {
            int i3 = this.currentIndex;
            if (i3 == 0 || i3 == 4) {
                this.lyricContainer.setGravity(51);
            } else if (i3 == 1 || i3 == 5) {
                this.lyricContainer.setGravity(51);
            } else if (i3 == 2 || i3 == 6) {
                this.lyricContainer.setGravity(51);
            } else if (i3 == 3 || i3 == 7) {
                this.lyricContainer.setGravity(51);
            }
        } else if (alignMode == 2) {
            int i4 = this.currentIndex;
            if (i4 == 0 || i4 == 4) {
                this.lyricContainer.setGravity(53);
            } else if (i4 == 1 || i4 == 5) {
                this.lyricContainer.setGravity(53);
            } else if (i4 == 2 || i4 == 6) {
                this.lyricContainer.setGravity(53);
            } else if (i4 == 3 || i4 == 7) {
                this.lyricContainer.setGravity(53);
            }
        } else if (alignMode == 3) {
            int i5 = this.currentIndex;
            if (i5 == 0 || i5 == 4) {
                this.lyricContainer.setGravity(83);
            } else if (i5 == 1 || i5 == 5) {
                this.lyricContainer.setGravity(83);
            } else if (i5 == 2 || i5 == 6) {
                this.lyricContainer.setGravity(83);
            } else if (i5 == 3 || i5 == 7) {
                this.lyricContainer.setGravity(83);
            }
        } else if (alignMode == 4) {
            int i6 = this.currentIndex;
            if (i6 == 0 || i6 == 4) {
                this.lyricContainer.setGravity(85);
            } else if (i6 == 1 || i6 == 5) {
                this.lyricContainer.setGravity(85);
            } else if (i6 == 2 || i6 == 6) {
                this.lyricContainer.setGravity(85);
            } else if (i6 == 3 || i6 == 7) {
                this.lyricContainer.setGravity(85);
            }
        } else if (alignMode == 5) {
            int i7 = this.currentIndex;
            if (i7 == 0 || i7 == 4) {
                this.lyricContainer.setGravity(51);
            } else if (i7 == 1 || i7 == 5) {
                this.lyricContainer.setGravity(53);
            } else if (i7 == 2 || i7 == 6) {
                this.lyricContainer.setGravity(85);
            } else if (i7 == 3 || i7 == 7) {
                this.lyricContainer.setGravity(83);
            }
        }
        shadowTextView.setPadding(padd, padd, padd, padd);
        lyt2.setMargins(5, 5, 5, 5);
        shadowTextView.setLayoutParams(lyt2);
        this.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shadowTextView.setVisibility(0);
                shadowTextView.animateText(text);
                int i8 = Guj_AnimationList_Activity.this.currentIndex;
                if (i8 == 0 || i8 == 4) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_left);
                } else if (i8 == 1 || i8 == 5) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromRightAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_right);
                } else if (i8 == 2 || i8 == 6) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromRightAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_right);
                } else if (i8 == 3 || i8 == 7) {
                    Guj_AnimationList_Activity activity = Guj_AnimationList_Activity.this;
                    activity.slideFromLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.guj_slide_from_left);
                }
            }
        }, li * 800);
    }

    /**
     * Shows one image file in an ImageView in one of two ways. For the front views it decodes the
     * file at once on this thread and shows it with a 5 px border in the theme's color. For
     * backgrounds it hands a file URI to the shared ImageLoader, which loads it asynchronously
     * with the DisplayImageOptions built here.
     */
    public void loadImageInto(String imagePath, ImageView imageView, boolean isFront) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().build();
        ImageLoader loader = ImageLoader.getInstance();
        StringBuilder uri = new StringBuilder().append("file:///").append(imagePath);
        imageView.setBackgroundColor(0);
        imageView.setBackgroundColor(0);
        int color = 0;
        // One fixed border color per theme 0 to 7. Any other theme keeps the value 0, which is
        // fully transparent.
        switch (themeIndex) {
            case 0:
                color = Color.parseColor("#170b4c");
                break;
            case 1:
                color = Color.parseColor("#2fda8f");
                break;
            case 2:
                color = Color.parseColor("#e52bcc");
                break;
            case 3:
                color = Color.parseColor("#fe6905");
                break;
            case 4:
                color = Color.parseColor("#dc0baa");
                break;
            case 5:
                color = Color.parseColor("#1908b4");
                break;
            case 6:
                color = Color.parseColor("#bd0431");
                break;
            case 7:
                color = Color.parseColor("#000000");
                break;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (isFront) {
            Bitmap bmpWithBorder = addBitmapBorder(bitmap, 5, color);
            imageView.setImageBitmap(bmpWithBorder);
            // The padding is -5 px on the longer axis. A 400 x 300 photo becomes 410 x 310, wider
            // than it is high, so the left and right padding get -5.
            if (bmpWithBorder.getWidth() > bmpWithBorder.getHeight()) {
                imageView.setPadding(-5, 0, -5, 0);
            } else {
                imageView.setPadding(0, -5, 0, -5);
            }
        } else {
            loader.displayImage(uri.toString(), imageView, defaultOptions);
        }
    }

    /**
     * Cancels the shared image Animation objects before a step starts them again. Any exception is
     * swallowed, so the step goes on.
     */
    public void cancelAnimations() {
        try {
            this.zoomRightAnim.cancel();
            this.zoomLeftAnim.cancel();
            this.fadeOutAnim.cancel();
            this.zoomBotAnim.cancel();
            this.moveRightAnim.cancel();
            this.moveLeftAnim.cancel();
            this.fadeInAnim.cancel();
            this.moveBotAltAnim.cancel();
            this.crossAnim1.cancel();
            this.crossAnim2.cancel();
            this.crossAnim3.cancel();
            this.crossAnim4.cancel();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Opens the sticker asset stickerNames[position] in "Guj_sticker", decodes it into
     * stickerBitmap and adds it as an overlay. stickerNames is filled by the sticker button
     * handler. An IOException on opening is printed and leaves the stream null.
     */
    public void loadStickerAt(int position) {
        InputStream is;
        try {
            is = getAssets().open("Guj_sticker/" + this.stickerNames[position]);
        } catch (IOException e) {
            e.printStackTrace();
            is = null;
        }
        stickerBitmap = BitmapFactory.decodeStream(is);
        // The stream is closed after decoding whenever it was opened.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        addStickerOverlay();
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped first, so the track and any queued step end along with the screen.
        stopPlayback();
        super.onBackPressed();
        finish();
    }

    /**
     * Stops a running preview, opens Guj_Animation_Cat_Activity and finishes this screen.
     */
    public void onClick1(View view) {
        if (this.mediaPlayer.isPlaying()) {
            stopPlayback();
        }
        startActivity(new Intent(this, Guj_Animation_Cat_Activity.class));
        finish();
    }

    /**
     * Opens the text color picker. A pick replaces the ColorPalette.textColors entry for
     * themeIndex, so it applies to the current theme from its next step. For theme 3 that is entry
     * 3, which applyLyricStyle4 and addBoxText read. The list is saved under "color_list" and read
     * back.
     */
    public void onClick2(View view) {
        this.previousRow = null;
        if (this.mediaPlayer.isPlaying()) {
            stopPlayback();
        }
        // The picker starts at tempColor, the last color picked in either picker.
        this.pickerId = new ColorPickerBuilder(this, this.tempColor, true).create();
        ColorPickerHelper.show(this.pickerId, new ColorPickerListener() {
            @Override
            public void onCancel() {
                Guj_AnimationList_Activity.this.pickerId = -1;
            }

            @Override
            public void onColorPicked(int color) {
                Guj_AnimationList_Activity.this.tempColor = color;
                Guj_AnimationList_Activity.this.pickedTextColor = color;
                ColorPalette.textColors.set(Guj_AnimationList_Activity.themeIndex, Integer.valueOf(color));
                Guj_AnimationList_Activity.saveColorList(Guj_AnimationList_Activity.this, "color_list", ColorPalette.textColors);
                // The reload yields a new list object, which becomes both ColorPalette.textColors
                // and colorList.
                ColorPalette.textColors = Guj_AnimationList_Activity.loadColorList(Guj_AnimationList_Activity.this, "color_list");
                Guj_AnimationList_Activity.this.colorList = ColorPalette.textColors;
            }
        });
    }

    /**
     * Font style dialog listing the "Guj_font" assets. It has no title, and the decor
     * background is made transparent.
     */
    public void onClick3(View view) {
        this.previousRow = null;
        if (this.mediaPlayer.isPlaying()) {
            stopPlayback();
        }
        this.dialog = new Dialog(this);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        this.dialog.setContentView(R.layout.guj_dialog_style);
        LinearLayout ll = (LinearLayout) this.dialog.findViewById(R.id.main_delete);
        RecyclerView styleRecycler = (RecyclerView) this.dialog.findViewById(R.id.rcv_style);
        ImageView crossIcon = (ImageView) this.dialog.findViewById(R.id.cls);
        TextView tvStyle = (TextView) this.dialog.findViewById(R.id.styll);
        tvStyle.setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));
        // Each row shows a name from fontArray. applyFontChoice, which dismisses this dialog,
        // takes an index into the same array.
        styleRecycler.setAdapter(new FontStyleAdapter(this, this.fontArray));
        styleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guj_AnimationList_Activity.this.dialog.dismiss();
            }
        });
        this.dialog.show();
    }

    /**
     * Opens the background color picker. A pick replaces the ColorPalette.bgColors entry for
     * themeIndex, which runAnimationStep applies to save_background at half alpha from the next
     * step. The list is saved under "bg_list" and read back.
     */
    public void onClick4(View view) {
        this.previousRow = null;
        if (this.mediaPlayer.isPlaying()) {
            stopPlayback();
        }
        this.pickerId = new ColorPickerBuilder(this, this.tempColor, true).create();
        ColorPickerHelper.show(this.pickerId, new ColorPickerListener() {
            @Override
            public void onCancel() {
                Guj_AnimationList_Activity.this.pickerId = -1;
            }

            @Override
            public void onColorPicked(int color) {
                Guj_AnimationList_Activity.this.tempColor = color;
                Guj_AnimationList_Activity.this.pickedBgColor = color;
                ColorPalette.bgColors.set(Guj_AnimationList_Activity.themeIndex, Integer.valueOf(color));
                Guj_AnimationList_Activity.saveBgList(Guj_AnimationList_Activity.this, "bg_list", ColorPalette.bgColors);
                ColorPalette.bgColors = Guj_AnimationList_Activity.loadBgList(Guj_AnimationList_Activity.this, "bg_list");
                Guj_AnimationList_Activity.this.bgColors = ColorPalette.bgColors;
            }
        });
    }

    /**
     * Builds the screen in a fixed order: views, the per-theme lists, the static screen sizes, the
     * image loader, the image list, the player, the shared animations, the first image, and last
     * the lyrics file. The sizes must be in the statics before layoutViews or any style method
     * runs. The image loader must be set up before loadImageInto uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_activity_animation_list);
        // The screen stays on while the preview plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.banner_layout = (LinearLayout) findViewById(R.id.baannnerbottom);
        // The banner area is shown only when a network is connected or connecting.
        if (isNetworkAvailable()) {
            this.banner_layout.setVisibility(0);
        } else {
            this.banner_layout.setVisibility(8);
        }
        this.banner_container = (RelativeLayout) findViewById(R.id.bottom);
        // Needs banner_container, which is looked up on the line before.
        setupBannerAd();
        this.positionButton = (ImageView) findViewById(R.id.img_pos);
        this.bottomMenu = (RelativeLayout) findViewById(R.id.relative_bottom1);
        this.toolbarTitle = (TextView) findViewById(R.id.tv_toolbarmain);
        this.toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));
        this.displayMetrics = getResources().getDisplayMetrics();
        this.displayHeight = this.displayMetrics.heightPixels;
        this.displayWidth = this.displayMetrics.widthPixels;
        this.topLeftButton = (ImageView) findViewById(R.id.top_left);
        this.topRightButton = (ImageView) findViewById(R.id.top_right);
        this.bottomLeftButton = (ImageView) findViewById(R.id.bottom_left);
        this.bottomRightButton = (ImageView) findViewById(R.id.bottom_right);
        this.randomButton = (ImageView) findViewById(R.id.randomm);
        this.overlayContainer = (FrameLayout) findViewById(R.id.fl);
        this.previewText = (TextView) findViewById(R.id.temp);
        this.inputEdit = (EditText) findViewById(R.id.edt);
        this.confirmTextButton = (ImageView) findViewById(R.id.btn_okk2);
        this.cancelTextButton = (ImageView) findViewById(R.id.btn_cancel2);
        this.inputEdit.setTextColor(-1);
        this.textInputLayout = (RelativeLayout) findViewById(R.id.addtext);
        this.headingText = (TextView) findViewById(R.id.txt_heading);
        this.colorLabel = (TextView) findViewById(R.id.txtcolor1);
        this.styleLabel = (TextView) findViewById(R.id.txtstyle);
        this.headerText = (TextView) findViewById(R.id.headd);
        Typeface defFont = Typeface.createFromAsset(getAssets(), "DefaultFont.OTF");
        this.headingText.setTypeface(defFont);
        this.colorLabel.setTypeface(defFont);
        this.styleLabel.setTypeface(defFont);
        this.fontRecycler = (RecyclerView) findViewById(R.id.recycler_viewstyle);
        this.colorRecycler = (RecyclerView) findViewById(R.id.recycler_viewcolor);
        this.frameListLayout = (LinearLayout) findViewById(R.id.llframe);
        this.frameRecycler = (RecyclerView) findViewById(R.id.frame_view);
        this.overlayViews = new ArrayList<>();
        this.stickerButton = (ImageView) findViewById(R.id.ivsticker);
        this.textButton = (ImageView) findViewById(R.id.ivtext);
        this.stickerRecycler = (RecyclerView) findViewById(R.id.recycler_view_sticker);
        this.stickerRecycler.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.stickerRecycler.setLayoutManager(this.layoutManager);
        // R.array.color_arr, R.array.font_style and R.array.bg_arr give the defaults, which the
        // style methods read by theme index 0 to 7.
        for (int color : getResources().getIntArray(R.array.color_arr)) {
            this.colorList.add(Integer.valueOf(color));
            Log.e("color", "" + color);
        }
        for (String style : getResources().getStringArray(R.array.font_style)) {
            this.fontStyles.add(style);
            Log.e("style", "" + style);
        }
        for (int bg : getResources().getIntArray(R.array.bg_arr)) {
            this.bgColors.add(Integer.valueOf(bg));
            Log.e("bg", "" + bg);
        }
        // The first create seeds ColorPalette.textColors from R.array.color_arr and writes it to
        // "color_list"; later ones, in this process or a new one, reload the colors saved there,
        // so picks are kept.
        List<Integer> savedColors = loadColorList(this, "color_list");
        if (savedColors != null && savedColors.size() != 0) {
            this.colorList = loadColorList(this, "color_list");
            ColorPalette.textColors = this.colorList;
        } else {
            ColorPalette.textColors = this.colorList;
            saveColorList(this, "color_list", ColorPalette.textColors);
        }
        // Same pattern as the text colors, for fontNames and R.array.font_style.
        List<String> savedFonts = loadFontList(this, "font_list");
        if (savedFonts != null && savedFonts.size() != 0) {
            this.fontStyles = loadFontList(this, "font_list");
            ColorPalette.fontNames = this.fontStyles;
        } else {
            ColorPalette.fontNames = this.fontStyles;
            saveFontList(this, "font_list", ColorPalette.fontNames);
        }
        // bgColors is not cleared first. When "bg_list" already holds entries, the colors saved
        // there are reloaded. Only an empty list there takes the resource defaults and saves them.
        List<Integer> savedBgs = loadBgList(this, "bg_list");
        if (savedBgs != null && savedBgs.size() != 0) {
            this.bgColors = loadBgList(this, "bg_list");
            ColorPalette.bgColors = this.bgColors;
        } else {
            ColorPalette.bgColors = this.bgColors;
            saveBgList(this, "bg_list", ColorPalette.bgColors);
        }
        Log.e("style_size", "" + this.fontStyles.size());
        // From here on, every proportional size in this class is computed from these two statics.
        screenWidth = this.displayWidth;
        screenHeight = this.displayHeight;
        // Must run before loadImageInto hands URIs to the singleton.
        initImageLoader();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        lyricTextView = (TextView) findViewById(R.id.lyric_txt2);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.relative_bottom);
        videoLayout = (RelativeLayout) findViewById(R.id.relative_video);
        this.previewLayout = (RelativeLayout) findViewById(R.id.rel);
        this.addTextLayout = (LinearLayout) findViewById(R.id.add_text_lay);
        this.lyricContainer = (LinearLayout) findViewById(R.id.add_text_lay1);
        this.previewImageA = (ImageView) findViewById(R.id.user_image11);
        this.previewImageB = (ImageView) findViewById(R.id.user_image2);
        this.previewImageC = (ImageView) findViewById(R.id.user_image22);
        this.backImage = (ImageView) findViewById(R.id.back_img);
        this.backImage0 = (ImageView) findViewById(R.id.back_img0);
        this.saveLayout = (RelativeLayout) findViewById(R.id.save_lay);
        this.colorLayout = (RelativeLayout) findViewById(R.id.color_lay);
        this.save_background = (RelativeLayout) findViewById(R.id.save_lay2);
        this.containLayout = (RelativeLayout) findViewById(R.id.contain_lay);
        this.playPauseButton = (ImageView) findViewById(R.id.play_pause);
        this.imagePreview = (ImageView) findViewById(R.id.image_preview);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.doneButton = (ImageView) findViewById(R.id.img_done2);
        // Done button: stops playback, opens Guj_Video_Preview_Activity and finishes this screen.
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.stopPlayback();
                Guj_AnimationList_Activity.this.startActivity(new Intent(Guj_AnimationList_Activity.this, Guj_Video_Preview_Activity.class));
                Guj_AnimationList_Activity.this.finish();
            }
        });
        this.animButton = (ImageView) findViewById(R.id.img_anim);
        this.fontColorButton = (ImageView) findViewById(R.id.img_font_color);
        this.fontStyleButton = (ImageView) findViewById(R.id.img_font_style);
        this.bgButton = (ImageView) findViewById(R.id.img_bg);
        // This is 46 x 46 px on 720 x 1280. The done button gets the same params object.
        LinearLayout.LayoutParams backBtnParams = (LinearLayout.LayoutParams) this.backButton.getLayoutParams();
        backBtnParams.width = (this.displayWidth * 70) / 1080;
        backBtnParams.height = (this.displayHeight * 70) / 1920;
        backBtnParams.gravity = 17;
        this.backButton.setLayoutParams(backBtnParams);
        this.doneButton.setLayoutParams(backBtnParams);
        // Full width, and 1280 * 215 / 1920 = 143 px high on a 1280-high screen.
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) this.bottomLayout.getLayoutParams();
        bottomParams.width = (this.displayWidth * 1080) / 1080;
        bottomParams.height = (this.displayHeight * 215) / 1920;
        // Confirm button: hides the input panel and copies the typed text to the preview.
        // Non-empty text is rendered at size 200 with textColor and stickerTypeface into
        // stickerBitmap and added as an overlay. Empty text only shows a toast.
        this.confirmTextButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.textInputLayout.setVisibility(8);
                Guj_AnimationList_Activity.this.previewText.setText(Guj_AnimationList_Activity.this.inputEdit.getText().toString());
                Guj_AnimationList_Activity.this.inputEdit.setCursorVisible(false);
                if (Guj_AnimationList_Activity.this.inputEdit.getText().toString().length() != 0) {
                    Guj_AnimationList_Activity.this.inputEdit.getHeight();
                    Guj_AnimationList_Activity.this.inputEdit.getWidth();
                    Guj_AnimationList_Activity.stickerBitmap = Guj_AnimationList_Activity.this.renderTextBitmap(Guj_AnimationList_Activity.this.inputEdit.getText().toString(), 200.0f, Guj_AnimationList_Activity.this.textColor, Guj_AnimationList_Activity.this.stickerTypeface);
                    Guj_AnimationList_Activity.this.addStickerOverlay();
                    return;
                }
                Toast.makeText(Guj_AnimationList_Activity.this.getApplication(), "Please Enter Text...", Toast.LENGTH_LONG).show();
            }
        });
        this.cancelTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.textInputLayout.setVisibility(8);
            }
        });
        // Sticker button: hides the frame list and bottom menu, lists the "Guj_sticker" assets and
        // shows them through a new adapter. On an IOException the previous names remain.
        this.stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.frameListLayout.setVisibility(8);
                Guj_AnimationList_Activity.this.stickerRecycler.setVisibility(0);
                Guj_AnimationList_Activity.this.bottomMenu.setVisibility(8);
                try {
                    Guj_AnimationList_Activity.this.stickerNames = Guj_AnimationList_Activity.this.getAssets().list("Guj_sticker");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Guj_AnimationList_Activity.this.stickerAdapter = new StickerAdapter(Guj_AnimationList_Activity.this, Guj_AnimationList_Activity.this.stickerNames);
                Guj_AnimationList_Activity.this.stickerRecycler.setAdapter(Guj_AnimationList_Activity.this.stickerAdapter);
            }
        });
        // Text button: resets the text to empty white, fills the font and color rows as one-row
        // horizontal grids, shows the input panel and asks for the soft keyboard. It also sets
        // stickerTypeface to DefaultFont.OTF until a font is chosen.
        this.textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.textColor = -1;
                Guj_AnimationList_Activity.this.inputEdit.setTextColor(-1);
                Guj_AnimationList_Activity.this.inputEdit.setText("");
                Guj_AnimationList_Activity.this.previewText.setText("");
                Guj_AnimationList_Activity.this.fontRecycler.setHasFixedSize(true);
                Guj_AnimationList_Activity.this.colorRecycler.setHasFixedSize(true);
                try {
                    Guj_AnimationList_Activity.this.textFontNames = Guj_AnimationList_Activity.this.getAssets().list("Guj_font");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Guj_AnimationList_Activity.this.fontAdapter = new FontAdapter(Guj_AnimationList_Activity.this, Guj_AnimationList_Activity.this.textFontNames);
                Guj_AnimationList_Activity.this.fontRecycler.setAdapter(Guj_AnimationList_Activity.this.fontAdapter);
                // One row, horizontal, not reversed.
                Guj_AnimationList_Activity.this.layoutManager = new GridLayoutManager(Guj_AnimationList_Activity.this, 1, RecyclerView.HORIZONTAL, false);
                Guj_AnimationList_Activity.this.fontRecycler.setLayoutManager(Guj_AnimationList_Activity.this.layoutManager);
                Guj_AnimationList_Activity.this.colorRecycler.setAdapter(new ColorAdapter(Guj_AnimationList_Activity.this, Guj_AnimationList_Activity.this.colorPalette));
                Guj_AnimationList_Activity.this.layoutManager = new GridLayoutManager(Guj_AnimationList_Activity.this, 1, RecyclerView.HORIZONTAL, false);
                Guj_AnimationList_Activity.this.colorRecycler.setLayoutManager(Guj_AnimationList_Activity.this.layoutManager);
                Guj_AnimationList_Activity.this.textInputLayout.setVisibility(0);
                Guj_AnimationList_Activity.this.inputEdit.setFocusable(true);
                Guj_AnimationList_Activity.this.inputEdit.requestFocus();
                Guj_AnimationList_Activity.this.inputMethodManager = (InputMethodManager) Guj_AnimationList_Activity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                Guj_AnimationList_Activity.this.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                Guj_AnimationList_Activity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                ((InputMethodManager) Guj_AnimationList_Activity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(Guj_AnimationList_Activity.this.inputEdit, InputMethodManager.SHOW_FORCED);
                ((InputMethodManager) Guj_AnimationList_Activity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                Guj_AnimationList_Activity.this.stickerTypeface = Typeface.createFromAsset(Guj_AnimationList_Activity.this.getAssets(), "DefaultFont.OTF");
                Guj_AnimationList_Activity.this.inputEdit.setTypeface(Guj_AnimationList_Activity.this.stickerTypeface);
                Guj_AnimationList_Activity.this.inputEdit.requestFocus();
            }
        });
        try {
            this.fontArray = getAssets().list("Guj_font");
        } catch (IOException ignored) {
        }
        this.sharepref = getSharedPreferences("Pref", MODE_PRIVATE);
        this.sharepref.edit();
        // Copies colorList to the separate "colorlist" key and reads it back. That gives colorList
        // a fresh list object, apart from ColorPalette.textColors.
        saveColorList(this, "colorlist", this.colorList);
        this.colorList = loadColorList(this, "colorlist");
        // The theme comes from the "Pref" file under the key "anim", defaulting to 0.
        int anim = this.sharepref.getInt("anim", 0);
        this.savedAnimIndex = anim;
        if (anim == 0) {
            this.savedAnimIndex = 0;
        } else {
            this.savedAnimIndex = anim;
        }
        themeIndex = this.savedAnimIndex;
        // Fills imagePaths before the first image is shown below.
        loadTempFiles();
        // A new player starts idle; startMusic resets and prepares it for each run.
        this.mediaPlayer = new MediaPlayer();
        // Position button: hides the frame list and the sticker row, and toggles the bottom menu.
        this.positionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.frameListLayout.setVisibility(8);
                Guj_AnimationList_Activity.this.stickerRecycler.setVisibility(8);
                Guj_AnimationList_Activity.this.previousRow = null;
                if (Guj_AnimationList_Activity.this.bottomMenu.getVisibility() == 0) {
                    Guj_AnimationList_Activity.this.bottomMenu.setVisibility(8);
                } else {
                    Guj_AnimationList_Activity.this.bottomMenu.setVisibility(0);
                }
            }
        });
        this.topLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing previousRow makes the first step of the next run show its own row, not
                // a row left from an earlier run.
                Guj_AnimationList_Activity.this.previousRow = null;
                // alignMode is kept even when the tap only stops playback, so it applies to the
                // next run.
                Guj_AnimationList_Activity.alignMode = 1;
                // A tap while playing only stops. A tap while stopped starts a new run from step
                // 0.
                if (Guj_AnimationList_Activity.this.mediaPlayer.isPlaying()) {
                    Guj_AnimationList_Activity.this.stopPlayback();
                    return;
                }
                Guj_AnimationList_Activity.this.startMusic();
                Guj_AnimationList_Activity.this.playPauseButton.setImageResource(R.drawable.guj_pause5);
            }
        });
        this.topRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.previousRow = null;
                // Same toggle as the top-left button, with mode 2 (top-right corner).
                Guj_AnimationList_Activity.alignMode = 2;
                if (Guj_AnimationList_Activity.this.mediaPlayer.isPlaying()) {
                    Guj_AnimationList_Activity.this.stopPlayback();
                    return;
                }
                Guj_AnimationList_Activity.this.startMusic();
                Guj_AnimationList_Activity.this.playPauseButton.setImageResource(R.drawable.guj_pause5);
            }
        });
        this.bottomLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.previousRow = null;
                // Same toggle, with mode 3 (bottom-left corner).
                Guj_AnimationList_Activity.alignMode = 3;
                if (Guj_AnimationList_Activity.this.mediaPlayer.isPlaying()) {
                    Guj_AnimationList_Activity.this.stopPlayback();
                    return;
                }
                Guj_AnimationList_Activity.this.startMusic();
                Guj_AnimationList_Activity.this.playPauseButton.setImageResource(R.drawable.guj_pause5);
            }
        });
        this.bottomRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.previousRow = null;
                // Same toggle, with mode 4 (bottom-right corner).
                Guj_AnimationList_Activity.alignMode = 4;
                if (Guj_AnimationList_Activity.this.mediaPlayer.isPlaying()) {
                    Guj_AnimationList_Activity.this.stopPlayback();
                    return;
                }
                Guj_AnimationList_Activity.this.startMusic();
                Guj_AnimationList_Activity.this.playPauseButton.setImageResource(R.drawable.guj_pause5);
            }
        });
        this.randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guj_AnimationList_Activity.this.previousRow = null;
                // Same toggle, with mode 5, where the corner moves with the step.
                Guj_AnimationList_Activity.alignMode = 5;
                if (Guj_AnimationList_Activity.this.mediaPlayer.isPlaying()) {
                    Guj_AnimationList_Activity.this.stopPlayback();
                    return;
                }
                Guj_AnimationList_Activity.this.startMusic();
                Guj_AnimationList_Activity.this.playPauseButton.setImageResource(R.drawable.guj_pause5);
            }
        });
        AnimationUtils.loadAnimation(this, R.anim.guj_zoom_left);
        AnimationUtils.loadAnimation(this, R.anim.guj_zoom_right);
        AnimationUtils.loadAnimation(this, R.anim.guj_zoom_up);
        AnimationUtils.loadAnimation(this, R.anim.guj_zoom_bot);
        AnimationUtils.loadAnimation(this, R.anim.guj_move_right);
        AnimationUtils.loadAnimation(this, R.anim.guj_move_left);
        AnimationUtils.loadAnimation(this, R.anim.guj_move_up);
        // Each field holds one Animation that every step reuses. cancelAnimations cancels most of
        // them before a step starts them again.
        this.moveBotAnim = AnimationUtils.loadAnimation(this, R.anim.guj_move_bot);
        this.zoomLeftAnim = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_left);
        this.zoomRightAnim = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_right);
        this.fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
        this.zoomBotAnim = AnimationUtils.loadAnimation(this, R.anim.guj_zoom_bot);
        this.moveRightAnim = AnimationUtils.loadAnimation(this, R.anim.guj_move_right);
        this.moveLeftAnim = AnimationUtils.loadAnimation(this, R.anim.guj_move_left);
        this.fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        this.moveBotAltAnim = AnimationUtils.loadAnimation(this, R.anim.guj_move_bot);
        this.crossAnim1 = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
        this.crossAnim2 = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
        this.crossAnim3 = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
        this.crossAnim4 = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
        AnimationUtils.loadAnimation(this, R.anim.guj_cross_come_image1);
        AnimationUtils.loadAnimation(this, R.anim.guj_cross_come_image2);
        AnimationUtils.loadAnimation(this, R.anim.guj_cross_come_image3);
        AnimationUtils.loadAnimation(this, R.anim.guj_cross_come_image4);
        this.centerZoomAnim = AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom_image);
        AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom_image);
        AnimationUtils.loadAnimation(this, R.anim.guj_image_zoom_out);
        AnimationUtils.loadAnimation(this, R.anim.guj_image_zoom_out);
        AnimationUtils.loadAnimation(this, R.anim.guj_slide_image_zoom);
        AnimationUtils.loadAnimation(this, R.anim.guj_slide_image_zoom);
        // Shows image 0 on four views at start, all through ImageLoader without a border. With no
        // images, get throws and the catch leaves the views empty.
        try {
            loadImageInto(this.imagePaths.get(0), this.previewImageB, false);
            loadImageInto(this.imagePaths.get(0), this.previewImageC, false);
            loadImageInto(this.imagePaths.get(0), this.backImage, false);
            loadImageInto(this.imagePaths.get(0), this.backImage0, false);
        } catch (Exception e) {
            e.toString();
        }
        // Needs the statics and the views set above.
        layoutViews();
        // The file is under external storage at app_name / lyrics / lyrics_file, each part a
        // string resource.
        this.lyrics_file = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/" + getResources().getString(R.string.lyrics) + "/" + getResources().getString(R.string.lyrics_file));
        StringBuilder text = null;
        if (this.lyrics_file != null) {
            text = new StringBuilder();
        }
        try {
            // Each line gets its "\n" back and the text is then split on it. split drops only
            // trailing empty strings, so the lines "one", "" and "two" give the rows "one", "" and
            // "two", and a blank line still takes a step.
            BufferedReader br = new BufferedReader(new FileReader(this.lyrics_file));
            while (true) {
                String line = br.readLine();
                if (line != null) {
                    text.append(line);
                    text.append("\n");
                } else {
                    br.close();
                    String fileText = text.toString();
                    fileText.split("\n");
                    this.lyricRows = fileText.split("\n");
                    // After a successful read, onCreate ends here. The back button listener below
                    // is therefore attached only when opening or reading the file throws.
                    lyricsLoaded = true;
                    return;
                }
            }
        } catch (IOException e) {
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Guj_AnimationList_Activity.this.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner follows the activity's lifecycle: it is destroyed here, paused in onPause and
        // resumed in onResume.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
    }

    /**
     * Rebuilds animPaths and imagePaths from two folders under external storage. Files in
     * temp_folder/temp whose names contain "anim" go to animPaths, and every file in temp_images
     * goes to imagePaths. Each list is sorted case-insensitively by full path, so "img10.jpg"
     * comes before "img2.jpg", because '1' sorts before '2'.
     */
    public void loadTempFiles() {
        this.animPaths.clear();
        this.imagePaths.clear();
        File tempAnim = new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.temp_folder) + "/temp");
        // A missing folder leaves its list empty.
        if (tempAnim.isDirectory()) {
            this.listFile = tempAnim.listFiles();
            // The reverse loop order does not matter, because the list is sorted right after.
            for (int i = this.listFile.length - 1; i >= 0; i--) {
                if (this.listFile[i].getName().contains("anim")) {
                    this.animPaths.add(this.listFile[i].getAbsolutePath());
                }
            }
            Collections.sort(this.animPaths, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return s1.compareToIgnoreCase(s2);
                }
            });
        }
        File tempImgFolder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.temp_images));
        if (tempImgFolder.isDirectory()) {
            this.listFile = tempImgFolder.listFiles();
            for (int i = this.listFile.length - 1; i >= 0; i--) {
                this.imagePaths.add(this.listFile[i].getAbsolutePath());
            }
            Collections.sort(this.imagePaths, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return s1.compareToIgnoreCase(s2);
                }
            });
        }
    }

    /**
     * Play button: clears previousRow, then stops a running preview or starts a new one from step
     * 0, keeping the current alignMode.
     */
    public void playclick(View view) {
        this.previousRow = null;
        if (this.mediaPlayer.isPlaying()) {
            stopPlayback();
            return;
        }
        startMusic();
        this.playPauseButton.setImageResource(R.drawable.guj_pause5);
    }

    /**
     * Sets up the ImageLoader singleton with memory and disk caching and EXIF orientation handling
     * as its default display options.
     */
    public final void initImageLoader() {
        this.imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder defaultOptionsBuilder = new DisplayImageOptions.Builder();
        defaultOptionsBuilder.cacheInMemory(true);
        defaultOptionsBuilder.cacheOnDisk(true);
        defaultOptionsBuilder.considerExifParams(true);
        config.defaultDisplayImageOptions(defaultOptionsBuilder.build());
        this.imageLoader.init(config.build());
    }

    /**
     * A network that is still connecting counts as available. With no active network the result is
     * false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void stopPlayback() {
        // Clears previewImageC's animation, so the rest frame is shown without a leftover
        // transform.
        this.previewImageC.clearAnimation();
        // reset rather than pause, so the next play goes through startMusic and starts the track
        // from the beginning.
        this.mediaPlayer.reset();
        // Removes every pending uiHandler post: the next-step timer and the line reveals. Posts on
        // delayHandler (line splitting, hideViewLater) and on the ad-hoc Handlers in addOutlineText
        // and addBoxText still run.
        this.uiHandler.removeCallbacksAndMessages(null);
        // With no image at all, get throws and the catch skips the rest, so the play icon is not
        // reset on that path.
        try {
            loadImageInto(this.imagePaths.get(this.imagePaths.size() - 1), this.previewImageC, true);
            loadImageInto(this.imagePaths.get(this.imagePaths.size() - 1), this.backImage, false);
            this.previewImageC.bringToFront();
            this.previewImageC.setVisibility(0);
            this.playPauseButton.setImageResource(R.drawable.guj_play5);
        } catch (IndexOutOfBoundsException ex) {
            ex.getMessage();
        }
    }

    /**
     * Keeps one overlay in edit mode: the previous one, if any, leaves edit mode and the given one
     * enters it.
     */
    public final void setActiveOverlay(OverlayView overlay) {
        if (this.activeOverlay != null) {
            this.activeOverlay.setInEdit(false);
        }
        this.activeOverlay = overlay;
        overlay.setInEdit(true);
    }

    /**
     * Stores the chosen font as "Guj_font/" + name at themeIndex in ColorPalette.fontNames, saves
     * and reloads the list, and points fontStyles at it, so the next step of that theme loads the
     * new asset. For themeIndex 2 and the name "a.ttf", entry 2 becomes "Guj_font/a.ttf", which
     * applyLyricStyle3 and addSubtitleLine read. The style dialog is dismissed first.
     */
    public void applyFontChoice(int position) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        String fontName = this.fontArray[position];
        Log.e("#list", this.fontArray[position]);
        ColorPalette.fontNames.set(themeIndex, "Guj_font/" + fontName);
        Log.e("#THEME", String.valueOf(themeIndex));
        saveFontList(this, "font_list", ColorPalette.fontNames);
        ColorPalette.fontNames = loadFontList(this, "font_list");
        Log.e("#Utils.fontList", String.valueOf(ColorPalette.fontNames));
        this.fontStyles = ColorPalette.fontNames;
    }

    /**
     * Hides the view 400 ms later on delayHandler. Each image style step uses it on the view that
     * has just started its exit animation.
     */
    public void hideViewLater(final ImageView view) {
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(8);
            }
        }, 400L);
    }

    /**
     * Sizes the play button, the preview area and the video area from the screen statics.
     * layoutMode 1 gives imagePreview and containLayout the full screen size. Any other value
     * makes them and save_background a centered square as wide as the screen. previewLayout and
     * videoLayout are squares with displayWidth on each side.
     */
    public void layoutViews() {
        if (this.layoutMode == 1) {
            Double.isNaN(screenWidth);
        } else {
            Double.isNaN(screenWidth);
        }
        // 150 / 1080 of the width by 150 / 1920 of the height gives 100 x 100 on 720 x 1280.
        RelativeLayout.LayoutParams pBtnParams = new RelativeLayout.LayoutParams((screenWidth * 150) / 1080, (screenHeight * 150) / 1920);
        pBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.playPauseButton.setLayoutParams(pBtnParams);
        if (this.layoutMode == 1) {
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            this.imagePreview.setLayoutParams(imgParams);
            this.containLayout.setLayoutParams(imgParams);
        } else {
            RelativeLayout.LayoutParams imgParams2 = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
            imgParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.imagePreview.setLayoutParams(imgParams2);
            this.containLayout.setLayoutParams(imgParams2);
            this.save_background.setLayoutParams(imgParams2);
        }
        this.previewLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.displayWidth, this.displayWidth));
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(this.displayWidth, this.displayWidth);
        // videoLayout sits below the toolbar, with a top gap of 30 / 1920 of the height:
        // 20 px at 1280.
        param1.setMargins(0, (this.displayHeight * 30) / 1920, 0, 0);
        param1.addRule(RelativeLayout.BELOW, R.id.toolbar);
        videoLayout.setLayoutParams(param1);
    }
}
