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
import unnamed.ActivityAnimationListener;
import unnamed.BannerAdView;
import unnamed.ImageLoader;
import unnamed.OutlineTextView;

/**
 * This preview screen holds the playback and export state. The methods shown place text views in
 * container, in one of four corners chosen from currentIndex and the selected alignment.
 */
@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity {
    /**
     * These fields are static, so their values are shared by every instance of this activity and
     * outlive any one of them.
     */
    public static int selectedPosition;
    public static boolean isPlaying;
    public static boolean isBackgrounded;
    public static Guj_Video_Preview_Activity instance;
    public static boolean isExporting;
    public static int screenHeight;
    public static TextView positionTextView;
    public static TextView durationTextView;
    public static Activity currentActivity;
    public static ProgressDialog loadingDialog;
    public static boolean isLoaded;
    public static TextView counterTextView;
    public static String currentVideoPath;
    public static int screenWidth;
    public static ArrayList<Bitmap> frameBitmaps = new ArrayList<>();
    public Animation bounceAnimation;
    public ImageView firstImageView;
    public Animation blinkAnimation;
    public ImageView secondImageView;
    public int currentIndex;
    public ImageView centerIcon;
    public int fontIndex;
    public ImageView frontCard;
    public ImageView backgroundImage;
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
    public ImageView backgroundImageView;
    public Animation leftEnterAnim;
    public LinearLayout bannerBottomLayout;
    public BannerAdView bannerAd;
    public RelativeLayout adContainer;
    public String[] lyricLines;
    public String[] lyricTranslations;
    public RelativeLayout rootLayout;
    public Animation crossImageAnim1;
    public Animation crossImageAnim2;
    public Animation crossImageAnim3;
    public Animation crossImageAnim4;
    public Animation centerZoomAnim;
    public LinearLayout container;
    public Animation popInAnimation;
    public LinearLayout addTextLayoutTwo;
    public Animation popOutAnimation;
    public int backgroundIndex;
    public Animation pulseAnimation;
    public ImageView backImage;
    public TextView lineOneTxt;
    public ImageView backImageTwo;
    public ImageView animatedImage;
    public ImageView backButton;
    public int defaultPosition;
    public int frameCount;
    public Animation shakeAnimation;
    public SharedPreferences preferences;
    public Animation flipAnimation;
    public SeekBar progressBar;
    public RelativeLayout adLayout;
    public int textColor;
    public PreviewLoadTask loadTask;
    public RelativeLayout containLayout;
    public RelativeLayout containerLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout backgroundLayout;
    public RelativeLayout saveLayout;
    public PreviewExportTask exportTask;
    public Animation slideUpAnimation;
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
    public String captionText;
    public Animation bounceOutAnimation;
    public Toolbar toolbar;
    public Animation expandAnimation;
    public TextView titleTextView;
    public Animation collapseAnimation;
    public TextView subtitleTextView;
    public List<Integer> backgroundIds = new ArrayList<>();
    public Boolean enabled = Boolean.FALSE;
    public List<Integer> textColors = new ArrayList<>();
    public List<String> fontPaths = new ArrayList<>();
    public int layoutMode = 1;
    public Handler handler = new Handler();
    public Handler delayHandler = new Handler();
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> animFiles = new ArrayList<>();
    public File[] imageFiles = null;
    public ArrayList<String> savedImagePaths = new ArrayList<>();
    public ArrayList<String> lineTexts = new ArrayList<>();

    /**
     * The pattern uses only digits, hyphens and an underscore, so the result can go in a file
     * name. Its form is DD-MM-YYYY_HH-MM-SS in the default time zone. A new formatter per call
     * means no SimpleDateFormat instance is shared between threads.
     */
    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss").format(new Date(timeMillis)).toUpperCase();
    }

    // Returns the colour with its alpha scaled by the given factor
    public static int adjustAlpha(int color, float factor) {
        // Nothing here clamps the result, so keep factor between 0 and 1 to stay inside 0..255.
        // For example, alpha 255 with factor 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * A list is stored as key + "size" plus one entry per key + index. For key "k" with size 2, it
     * reads "ksize", "k0" and "k1". A missing size gives an empty list, and a missing entry reads
     * as "".
     */
    public static List<String> getFontList(Context context, String key) {
        int size = context.getSharedPreferences("font_list", 0).getInt(key + "size", 0);
        List<String> list = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            list.add(context.getSharedPreferences("font_list", 0).getString(key + index, ""));
        }
        return list;
    }

    /**
     * This uses the same layout as getFontList but in "bg_list", and a missing entry reads as 0.
     */
    public static List<Integer> getBackgroundList(Context context, String key) {
        int size = context.getSharedPreferences("bg_list", 0).getInt(key + "size", 0);
        List<Integer> list = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            list.add(Integer.valueOf(context.getSharedPreferences("bg_list", 0).getInt(key + index, 0)));
        }
        return list;
    }

    /**
     * This uses the same layout as getFontList but in "color_list", and a missing entry reads as
     * 0.
     */
    public static List<Integer> getColorList(Context context, String key) {
        int size = context.getSharedPreferences("color_list", 0).getInt(key + "size", 0);
        List<Integer> list = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            list.add(Integer.valueOf(context.getSharedPreferences("color_list", 0).getInt(key + index, 0)));
        }
        return list;
    }

    /**
     * The text view is built, styled for the corner given by currentIndex, and then re-aligned by
     * the selected alignment.
     */
    public void addAnimatedText(String text) {

        // Index 4 needs both textColors and fontPaths to hold at least five entries, or get throws
        // IndexOutOfBoundsException.
        textColor = textColors.get(4);

        // An asset path that does not exist makes createFromAsset throw, so the stored font path
        // must name a bundled asset.
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(4));

        // Sizes are scaled from a 1080-pixel-wide reference with integer division. On a 720-wide
        // screen, 15 gives 10 and 25 gives 16 (16.67 truncated).
        int addTextPadding = (screenWidth * 15) / 1080;
        final OutlineTextView textView = new OutlineTextView(Guj_Video_Preview_Activity.this);
        // Every call adds another view to the shared container, so the lines build up rather than
        // replace each other.
        container.addView(textView);
        container.setPadding(3, 0, 0, 0);
        textView.setPadding(3, 0, 0, 0);

        textView.setAnimationListener(new ActivityAnimationListener(this));
        textView.setTextSize(17);

        new LinearLayout
                .LayoutParams(-2, (screenHeight * 100) / 1080);

        LinearLayout.LayoutParams layoutParamImg;
        // Both branches give the same height; only the padding differs. The height is 100/1080 of
        // the screen height, so a 1920-high screen gives 177.
        if (layoutMode == 1) {
            addTextPadding = (screenWidth * 25) / 1080;
            layoutParamImg = new LinearLayout
                    .LayoutParams(-2, (screenHeight * 100) / 1080);
        } else {
            addTextPadding = (screenWidth * 15) / 1080;
            layoutParamImg = new LinearLayout
                    .LayoutParams(-2, (screenHeight * 100) / 1080);
        }

        // This is the same object, not a copy, so the setMargins calls below change the params
        // that are then set on the view.
        LinearLayout.LayoutParams layoutParamImg1 = layoutParamImg;

        // Until isLoaded is set, currentIndex is reset to defaultPosition on every call, so the
        // corner does not advance.
        if (!isLoaded) {
            currentIndex = defaultPosition;
        }

        // Indices pair up as i and i + 4, and the four pairs go clockwise: top-left, top-right,
        // bottom-right, bottom-left. An index outside 0..7 matches no branch, so the view keeps
        // its defaults and no text is animated.
        if (currentIndex == 0 || currentIndex == 4) {

            textView.setBackgroundResource(R.drawable.guj_bg1);
            container.setGravity(Gravity.TOP | Gravity.LEFT);
            layoutParamImg1.setMargins(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            // The left padding stays at a fixed 5 px, while the other three sides scale with the
            // screen width.
            textView.setPadding(5, addTextPadding, addTextPadding, addTextPadding);

            crossCome1Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
            textView.setLayoutParams(layoutParamImg1);
            textView.setTypeface(this.typeface);
            textView.setTextColor(this.textColor);

            // The caption is animated first, and the line passed in follows 100 ms later on a new
            // Handler. Until then the runnable keeps the view and this activity reachable.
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

        // This block runs after the per-index styling above and overrides the container gravity it
        // set. Alignments 1 to 4 pin every line to one corner whatever the index. Alignment 5
        // repeats the per-index corners. Any other value keeps the corner chosen above.
        int alignment = Guj_AnimationList_Activity.selectedAlignment;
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
     * rather than animated in.
     */
    public void addDelayedText(final String text, int delaySeconds) {

        // Index 5 needs at least six entries in textColors and fontPaths.
        textColor = textColors.get(5);

        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(5));

        int padding = (screenWidth * 15) / 1080;


        final TextView textView = new TextView(Guj_Video_Preview_Activity.this);
        container.addView(textView);
        textView.setTypeface(typeface);
        textView.setTextColor(textColor);
        textView.setText(text);


        textView.setBackgroundResource(R.drawable.guj_bg2);


        // On a plain TextView this size is in sp, so it follows the user's font scale.
        textView.setTextSize(15);

        // INVISIBLE keeps the view's space in the layout, so the container does not shift when the
        // view is shown later.
        textView.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams layoutParams;
        if (layoutMode == 1) {
            textView.setTextSize(15);
            int widePadding = (screenWidth * 25) / 1080;
        } else {
            textView.setTextSize(15);
            int narrowPadding = (screenWidth * 15) / 1080;
        }

        // The height is 123/1920 of the screen height: 1920 gives 123 and 1280 gives 82.
        LinearLayout.LayoutParams layoutParamImg = new LinearLayout
                .LayoutParams(-2, (screenHeight * 123) / 1920);

        layoutParams = layoutParamImg;
        if (!isLoaded) {
            currentIndex = defaultPosition;
        }

        int alignment = Guj_AnimationList_Activity.selectedAlignment;

        // These are separate ifs, but alignment holds one value, so at most one of them runs. For
        // a value outside 1..5, no margins are set and the container keeps whatever gravity it had
        // before.
        if (alignment == 1) {
            // Margins are raw pixels. Left-side alignments leave a right margin, and right-side
            // alignments leave a left margin.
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


        // Alignment 5 chooses the corner from the index, and the margin follows the side that
        // corner is on.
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


        // The params are applied only after the margins above are set, so the margins take effect
        // in the first layout pass.
        textView.setLayoutParams(layoutParams);
        textView.setPadding(padding, padding, padding, padding);
        // The view stays invisible until this runs, delaySeconds * 200 ms later; for example, 3
        // gives 600 ms. Nothing here removes the posted runnable, so it still runs after the
        // activity is left.
        handler.postDelayed(new Runnable() {
            public void run() {


                textView.setVisibility(View.VISIBLE);

                if (currentIndex == 0 || currentIndex == 4) {
                    slideFromLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                } else if (currentIndex == 1 || currentIndex == 5) {
                    slideFromRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                } else if (currentIndex == 2 || currentIndex == 6) {
                    slideFromRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                } else if (currentIndex == 3 || currentIndex == 7) {
                    slideFromLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                }
            }
        }, delaySeconds * 200);


    }
}
