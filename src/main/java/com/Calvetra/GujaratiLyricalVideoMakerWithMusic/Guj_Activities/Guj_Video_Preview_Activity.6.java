package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.ColorPalette;

/**
 * Preview screen that, for the selected style, sizes the title text, swaps two image views with
 * paired animations and builds the caption overlay. Layout sizes are scaled from a 1080x1920
 * reference screen.
 */
@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity {

    /**
     * applySelectedStyle reads this to choose one of eight styles, 0–7. It is static, so every
     * instance shares it.
     */
    public static int selectedIndex;
    public static int screenHeight;
    public static TextView titleText;
    public static boolean isLoaded;
    public static TextView counterTextView;
    public static int screenWidth;
    public Animation animSlot1;
    public ImageView frontCard;
    public ImageView secondImageView;
    public int currentIndex2;
    public ImageView animatedImage;
    public Typeface typeface;
    public Animation animSlot7;
    public Animation animSlot8;
    public int fontIndex;
    public Animation animSlot9;
    public Animation animSlot10;
    /**
     * Indexed by slide index; the wide style also reads index - 1 for the caption.
     */
    public String[] lyricTranslations;
    public Animation animSlot11;
    public Animation animSlot12;
    public Animation animSlot13;
    public Animation animSlot14;
    public LinearLayout container;
    public Animation animSlot15;
    public LinearLayout addTextLayoutTwo;
    public Animation animSlot16;
    public int pageCount;
    public Animation animSlot17;
    public ImageView backButton;
    public TextView processLabel;
    public ImageView backImage;
    public ImageView centerIcon;
    public int defaultPosition;
    public int currentIndex3;
    public int textColor;
    public RelativeLayout rootLayout;
    public RelativeLayout adLayout;
    public Animation animSlot2;
    public Animation animSlot19;
    public String captionText;
    public Animation animSlot20;
    public Animation scaleAnimation;
    public List<Integer> backgroundIds = new ArrayList<>();
    public Boolean captionVisible = Boolean.FALSE;
    public List<Integer> textColors = new ArrayList<>();
    public List<String> fontPaths = new ArrayList<>();
    public int layoutMode = 1;
    /**
     * Created on the thread that constructs the activity, so posted runnables run on that thread's
     * looper, which is the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Holds the caption text lines of the current slide, not file paths.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public File[] files = null;
    /**
     * One entry per slide index 0–7; the lyric slide methods read the entry at the index being
     * shown.
     */
    public ArrayList<String> imagePaths2 = new ArrayList<>();
    public ArrayList<String> animFiles = new ArrayList<>();

    /**
     * Applies the currently selected style configuration including:
     * - Text color
     * - Font typeface
     * - Layout/background rendering and animation triggering
     */
    public void applySelectedStyle() {
        // Styles 0–7 each have a branch, and any other value changes nothing. textColors and
        // fontPaths need an entry at the index. backgroundIds needs one too, except for styles 4
        // and 6, which use fixed colors.
        final int index = selectedIndex;

        if (index == 0) {
            textColor = textColors.get(index);
            // For the lyric-slide styles in this class, the called method loads its own font into
            // typeface, replacing the value set here.
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(selectedIndex));
            showTitleSlide(currentIndex3);
            // Background with semi-transparent tint
            adLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5f));
        } else if (index == 1) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(selectedIndex));
            showStyleThree(currentIndex3);
            adLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5f));
        } else if (index == 2) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(selectedIndex));
            showTitle(currentIndex3);
            adLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5f));
        } else if (index == 3) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(selectedIndex));
            showHeading(currentIndex3);
            adLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5f));
        } else if (index == 4) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(selectedIndex));
            showLyricSlideWide(currentIndex3);
            adLayout.setBackgroundColor(withAlpha(Color.parseColor("#b1c0d2"), 0.5f));
        } else if (index == 5) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(selectedIndex));
            showLyricSlideNarrow(currentIndex3);
            adLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5f));
        } else if (index == 6) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(selectedIndex));
            showLyricSlideMedium(currentIndex3);
            adLayout.setBackgroundColor(withAlpha(Color.parseColor("#7fa9cb"), 0.5f));
        } else if (index == 7) {
            textColor = textColors.get(index);
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(selectedIndex));
            showSlide(currentIndex3);
            adLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5f));
        }
    }

    /**
     * Shows the lyric at the given index in the wide style, animates the two image views
     * and rebuilds the caption overlay.
     */
    public void showLyricSlideWide(int index) {

        // An out-of-range index throws inside this block, including index - 1 at index 0 once
        // captionText is set. The rest of the block, setText included, is skipped and the title
        // keeps its old text, but the slide animation below still runs.
        try {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            // Sizes scale from a 1080x1920 reference, multiplying before dividing to keep integer
            // precision. For example, a 720x1280 screen gives 300x300.
            params.width = (screenWidth * 450) / 1080;
            params.height = (screenHeight * 450) / 1920;
            titleText.setLayoutParams(params);
            titleText.setTextColor(ColorPalette.colors.get(4));
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(4));
            titleText.setTypeface(typeface);
            titleText.setTextSize(17);
            if (captionText != null) {
                // When a caption already exists it takes the previous lyric, so the caption trails
                // the title by one line. On the first call captionText is null and it takes the
                // current lyric.
                captionText = lyricTranslations[index - 1];
            } else {
                captionText = lyricTranslations[index];
            }
            titleText.setText(lyricTranslations[index]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.getMessage();
        }

        // addLineView reads this value to pick the caption corner.
        currentIndex2 = index;
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);
        resetViews();

        // Option-based predefined slide animations
        if (index == 0) {
            // imagePaths2 must hold an entry at index. A shorter list throws
            // IndexOutOfBoundsException, which the ArrayIndexOutOfBoundsException catch above does
            // not cover.
            loadImage(imagePaths2.get(index), frontCard, true);
            loadImage(imagePaths2.get(index), backImage, false);
            frontCard.startAnimation(animSlot1);
            animatedImage.startAnimation(animSlot11);
            // The incoming view is drawn over the outgoing one while both animate.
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
        addTextLayoutTwo.removeAllViews();
        // imagePaths holds caption text lines, not file paths, and is rebuilt for every slide.
        imagePaths.clear();
        addLineView(titleText.getText().toString());
    }

    /**
     * Returns a copy of the bitmap surrounded by a border of the given size (in pixels)
     * filled with the given color.
     */
    public final Bitmap addColoredPadding(Bitmap bitmap, int borderSizeDp, int borderColorId) {

        // The value is used as pixels with no density conversion.
        int borderSizePx = borderSizeDp;

        // The output grows by twice the border on each axis, so 100x50 with a 10 px border gives
        // 120x70. A negative border shrinks it, and createBitmap throws once a side reaches zero
        // or below.
        Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth() + 2 * borderSizePx,
                bitmap.getHeight() + 2 * borderSizePx,
                bitmap.getConfig());

        Canvas canvas = new Canvas(output);
        // drawColor takes an ARGB color value, so borderColorId must be a color, not a resource
        // id. Only the border area stays visible after the bitmap is drawn at the inset.
        canvas.drawColor(borderColorId);
        canvas.drawBitmap(bitmap, (float) borderSizePx, (float) borderSizePx, null);

        return output;
    }

    /**
     * Shows the lyric at the given index in the narrow style and, after a short delay,
     * adds one caption line per laid-out line of the title text.
     */
    public void showLyricSlideNarrow(int index) {

        // As in the wide style, an out-of-range index skips the rest of this block and the title
        // keeps its old text; the animations still run.
        try {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            // Same 1080x1920 scaling: a 720x1280 screen gives a 270x82 box.
            params.width = (screenWidth * 405) / 1080;
            params.height = (screenHeight * 123) / 1920;
            titleText.setLayoutParams(params);
            titleText.setTextColor(ColorPalette.colors.get(1));
            typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(1));
            titleText.setTypeface(typeface);
            titleText.setTextSize(25);
            titleText.setText(lyricTranslations[index]);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.getMessage();
        }

        currentIndex2 = index;
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);
        resetViews();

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
        animSlot10.setFillAfter(true);
        animSlot7.setFillAfter(true);
        animSlot8.setFillAfter(true);

        // Rebuild overlay elements
        addTextLayoutTwo.bringToFront();
        addTextLayoutTwo.removeAllViews();
        // Cleared here so the delayed runnable fills it with only this slide's wrapped lines.
        imagePaths.clear();

        //add text, once the title has been laid out
        handler.postDelayed(new Runnable() {
            public void run() {
                Layout layout = titleText.getLayout();
                String text = titleText.getText().toString();
                String subString1;
                int lineStart = 0;
                int lineEnd;
                // Splits the title into its wrapped lines. Each piece runs from the previous line
                // end to this line's end, so "ab cd" wrapped after "ab " gives "ab " and "cd",
                // with trailing spaces kept.
                for (int i = 0; i < titleText.getLineCount(); i++) {
                    lineEnd = layout.getLineEnd(i);
                    subString1 = text.substring(lineStart, lineEnd);
                    imagePaths.add(subString1);
                    lineStart = lineEnd;
                }

                // Lines are added top to bottom, and j is each line's position.
                for (int j = 0; j < imagePaths.size(); j++) {
                    addLyricLine(imagePaths.get(j), j);
                }
            }
        }, 400);
    }

    /**
     * Adds a caption view with the given text to the overlay.
     * - Uses style-specific typeface
     */
    public void addLineView(String text) {

        // Always uses font entry 3, whatever style is selected, and overwrites the shared typeface
        // field.
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(3));
        // Padding scales from 20 px on a 1080-wide reference. A 720-wide screen gets 20*720/1080 =
        // 13 px after integer truncation.
        int paddingInPx = (screenWidth * 20) / 1080;

        // create a new text view
        final TextView textView = new TextView(this);

        // add the textview to linear layout
        addTextLayoutTwo.addView(textView);
        addTextLayoutTwo.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams TextVParams;
        // Mode 1 lets the width follow the text, and any other value fixes it at 450/1080 of the
        // screen width. Height is 450/1920 of the screen height in both cases.
        if (layoutMode == 1) {
            fontIndex = (screenWidth * 25) / 1080;
            textView.setTextSize(17);
            TextVParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenHeight * 450 / 1920));
        } else {
            textView.setTextSize(17);
            fontIndex = (screenWidth * 15) / 1080;
            TextVParams = new LinearLayout.LayoutParams(screenWidth * 450 / 1080, screenHeight * 450 / 1920);
        }

        // Until loading has finished, the corner comes from defaultPosition instead of the current
        // slide.
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }
        // Corners by slide index: 0 and 4 top-left, 1 and 5 top-right, 2 and 6 bottom-right, 3 and
        // 7 bottom-left. An index outside 0–7 matches no branch and leaves an empty TextView with
        // default params in the overlay.
        if (currentIndex2 == 0 || currentIndex2 == 4) {

            addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);

            // Margins are raw pixels and are not scaled with the screen.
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
            // In every mode, text is aligned left for indices 0, 3, 4 and 7 and right for 1, 2, 5
            // and 6.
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

        // As in the wide style, an out-of-range index skips the rest of this block and the title
        // keeps its old text; the animations still run.
        try {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            // A 720x1280 screen gives 478x93, with the height truncated from 93.33.
            params.width = (screenWidth * 717) / 1080;
            params.height = (screenHeight * 140) / 1920;
            titleText.setLayoutParams(params);
            titleText.setTextColor(ColorPalette.colors.get(2));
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
        resetViews();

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
        imagePaths.clear();

        //Align the stack according to the animation
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }
        // Same corner mapping as addLineView. An index outside 0–7 leaves the container's previous
        // gravity in place.
        if (currentIndex2 == 0 || currentIndex2 == 4) {
            addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
        } else if (currentIndex2 == 1 || currentIndex2 == 5) {
            addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
        } else if (currentIndex2 == 2 || currentIndex2 == 6) {
            addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        } else if (currentIndex2 == 3 || currentIndex2 == 7) {
            addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        }

        handler.postDelayed(new Runnable() {
            public void run() {
                titleText.getLayout();
                // imagePaths was cleared above, so entry 0 is this title as one unbroken string,
                // unlike the per-line split in the narrow style.
                imagePaths.add(titleText.getText().toString());

                //First Textview Caption only:
                addCaptionView(imagePaths.get(0), 0);

            }
        }, 400);
    }
}
