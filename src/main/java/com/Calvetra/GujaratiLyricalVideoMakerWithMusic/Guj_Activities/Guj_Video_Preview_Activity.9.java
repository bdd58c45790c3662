package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import unnamed.ColorPalette;
import unnamed.em4;
import unnamed.fm4;
import unnamed.ShadowTextView;

/**
 * Preview screen that rebuilds lyric lines inside addTextLayoutTwo and animates them over the
 * chosen image and background colour. All sizes are scaled from a 1080x1920 reference screen, so
 * screenWidth and screenHeight must be set before any layout method runs.
 */
@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity {

    /**
     * Static fields, so they are shared by every instance of this activity. titleText is read by
     * the delayed runnable after showLyricPage returns.
     */
    public static TextView titleText, counterTextView;

    public ImageView imgBack;

    public LinearLayout addTextLayoutTwo;

    public ImageView animatedImage, backImage;

    public int currentIndex2;
    public ImageView frontCard;
    public ImageView centerIcon;
    public ImageView secondImageView;
    public RelativeLayout backgroundLayout, rootLayout;

    public static int selectedIndex;
    public List<Integer> backgroundIds = new ArrayList();
    public String[] lyricTranslations;
    public Boolean enabled = false;

    public static boolean isLoaded;

    public static int screenWidth;
    public static int screenHeight;
    public Animation bounceAnimation, scaleAnimation;
    /**
     * handler schedules when single lines appear. delayHandler schedules the split of the title
     * into lines.
     */
    public Handler handler = new Handler();
    public Handler delayHandler = new Handler();
    public fm4 adapterFontList;
    public Typeface typeface;
    public List<Integer> textColors = new ArrayList<>();
    public int textColor;
    public LinearLayout container;
    public List<String> fontPaths = new ArrayList<>();

    public RelativeLayout containLayout;
    public int pageOffset;


    public Animation leftEnterAnim, rightEnterAnim, slideFromLeftAnimation, slideFromRightAnimation,
            slideFromBottomAnim, slideFromTopAnim, crossCome1Anim, animSlot18, crossCome3Anim,
            crossCome4Anim, zoomInAnimation1, zoomInAnimation2, fadeOutAnimation, rotateAnim,
            fadeInAnimation, animSlot7, animSlot8, animSlot9, animSlot10, animSlot11, animSlot12,
            animSlot13, animSlot14, animSlot15, animSlot16, animSlot17, animSlot19,
            animSlot20, centerZoomAnim2, rotateAnimation, centerZoomAnim, animSlot1;

    public int defaultPosition, fontIndex;
    public int layoutMode = 1;

    public void animateLine(final String str, int animdelay) {

        // Reference pixels on a 1080-wide screen. For example, on a 720-wide screen 15 becomes 10
        // px.
        int padding = (screenWidth * 15) / 1080;
        final TextView textView1 = new TextView(this);
        addTextLayoutTwo.addView(textView1);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(2));
        textView1.setTypeface(typeface);
        textView1.setTextColor(ColorPalette.colors.get(2).intValue());
        textView1.setText(str);
        textView1.setBackgroundResource(R.drawable.guj_bg7);
        // INVISIBLE rather than GONE, so the view keeps its space and the other lines do not move
        // when it appears.
        textView1.setVisibility(View.INVISIBLE);

        int margin = 0;
        textView1.setTextSize(25);
        // Both modes use the same text size and differ only in the margin: 25 reference pixels in
        // mode 1 and 15 otherwise.
        if (this.layoutMode == 1) {
            int textSize = 25;
            textView1.setTextSize(textSize);
            margin = (screenWidth * 25) / 1080;
        } else {
            int textSize = 25;
            textView1.setTextSize(textSize);
            margin = (screenWidth * 15) / 1080;
        }
        // -2 is WRAP_CONTENT, so the width follows the text. The height is 123 of 1920, which
        // gives 82 px on a 1280-high screen.
        LayoutParams layoutParams = new LayoutParams(-2, (screenHeight * 123) / 1920);

        // When isLoaded is false, the caller's position is ignored and defaultPosition is used
        // instead.
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }


        // Alignments 1 to 4 keep the whole block in one fixed corner, whatever the position.
        // Alignment 5 moves the block around the corners with the position: top left, top right,
        // bottom right, bottom left.
        if (Guj_AnimationList_Activity.selectedAlignment == 1) {
            // Positions come in pairs (0/4, 1/5, 2/6, 3/7), so placement repeats every four lines.
            // Any other value leaves the container gravity and margins as they were.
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
        } else if (Guj_AnimationList_Activity.selectedAlignment == 2) {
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
        } else if (Guj_AnimationList_Activity.selectedAlignment == 3) {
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
        } else if (Guj_AnimationList_Activity.selectedAlignment == 4) {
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
        } else if (Guj_AnimationList_Activity.selectedAlignment == 5) {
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
        // Lines appear one after another, 200 ms apart. For example, animdelay 3 shows the line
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
        }, (long) (animdelay * 200));
    }


    public ArrayList<String> imagePaths = new ArrayList<String>();
    public File[] cachedFiles = null;
    public ArrayList<String> imagePaths2 = new ArrayList<String>();

    /**
     * index must be valid for both lyricTranslations and imagePaths2. It also becomes
     * currentIndex2, which picks the corner for the lines added later.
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
        resetViews();
        gone(frontCard);
        loadImage(imagePaths2.get(index), animatedImage, true);
        loadImage(imagePaths2.get(index), backImage, false);
        animatedImage.startAnimation(rotateAnimation);
        rotateAnimation.setFillAfter(true);
        // The text container is brought forward last so it sits above the animated image.
        animatedImage.bringToFront();
        addTextLayoutTwo.bringToFront();

        addTextLayoutTwo.removeAllViews();
        // imagePaths holds the split line strings here, not file paths. It is cleared before the
        // delayed split refills it.
        imagePaths.clear();
        // The delay gives titleText time to lay out its new text, because getLayout() is null and
        // the line breaks are stale until a layout pass has run.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // split the title into its laid-out lines and add each one as its own view
                Layout layout = titleText.getLayout();
                String text = titleText.getText().toString();
                int start = 0;
                int end;

                // Each line runs from the previous line end to layout.getLineEnd(i), so joining
                // the pieces gives back the full text. Every laid-out line becomes its own view,
                // in order.
                for (int i = 0; i < titleText.getLineCount(); i++) {
                    end = layout.getLineEnd(i);

                    imagePaths.add(text.substring(start, end));
                    start = end;

                }
                for (int l = 0; l < imagePaths.size(); ++l) {
                    addFadingLine(imagePaths.get(l), l);
                }

            }
        }, 400);


    }


    public void gone(View view) {
        view.setVisibility(View.GONE);
    }


    public void showSingleLine(final String str) {
        int padding = (screenWidth * 25) / 1080;
        final TextView textView1 = new TextView(this);
        addTextLayoutTwo.addView(textView1);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(3));
        textView1.setTypeface(typeface);
        textView1.setTextColor(ColorPalette.colors.get(3).intValue());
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
        // A fixed box of 669x114 reference pixels. Text longer than the box wraps or is clipped
        // inside it, because the text is centred in the box.
        LayoutParams layoutParams = new LayoutParams((screenWidth * 669) / 1080, (screenHeight * 114) / 1920);
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }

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
        // The delay grows with fontIndex in 300 ms steps. applyCurrentStyle sets fontIndex to 0,
        // so the first line starts with no delay.
        this.handler.postDelayed(new Runnable() {
            public void run() {

                textView1.setVisibility(View.VISIBLE);

                zoomInAnimation1 = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_zoom_in_text);

                textView1.startAnimation(zoomInAnimation1);


            }
        }, (long) (fontIndex * 300));

        // This block runs after the one above and overwrites the container gravity for alignments
        // 1 to 5. The margins set above stay as they were.
        if (Guj_AnimationList_Activity.selectedAlignment == 1) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.TOP);
            }
        } else if (Guj_AnimationList_Activity.selectedAlignment == 2) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.TOP);
            }
        } else if (Guj_AnimationList_Activity.selectedAlignment == 3) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            }
        } else if (Guj_AnimationList_Activity.selectedAlignment == 4) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            }
        } else if (Guj_AnimationList_Activity.selectedAlignment == 5) {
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
     * selectedIndex picks one of eight styles, 0 to 7. Any other value changes nothing.
     * backgroundIds needs at least selectedIndex + 1 entries. Both layouts get the same colour at
     * half opacity.
     */
    public void applyCurrentStyle() {
        fontIndex = 0;
        if (selectedIndex == 0) {
            showStyleFourPreview(0);
            backgroundLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
            rootLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
        } else if (selectedIndex == 1) {
            applyAnimatedStyle(0);
            backgroundLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
            rootLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
        } else if (selectedIndex == 2) {
            showWrappedStyleTwoLines(0);
            backgroundLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
            rootLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
        } else if (selectedIndex == 3) {
            applyTextStyleFive(0);
            backgroundLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
            rootLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
        } else if (selectedIndex == 4) {
            showStyleFivePreview(0);
            backgroundLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
            rootLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
        } else if (selectedIndex == 5) {
            showWrappedStyleTwo(0);
            backgroundLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
            rootLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
        } else if (selectedIndex == 6) {
            showSingleLineStyleThree(0);
            backgroundLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
            rootLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
        } else if (selectedIndex == 7) {
            showAnimatedStyleFour(0);
            backgroundLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
            rootLayout.setBackgroundColor(withAlpha(backgroundIds.get(selectedIndex), 0.5F));
        }
    }


    /**
     * Each call adds one more line view to the container. The placement depends on currentIndex2,
     * in the same way as the other line builders.
     */
    public void addFadingLine(String str, final int animatedelay) {


        textColor = this.textColors.get(8).intValue();
        typeface = Typeface.createFromAsset(getAssets(), this.fontPaths.get(8));

        int padding = (screenWidth * 15) / 1080;
        int margin = (screenHeight * 25) / 1080;
        final ShadowTextView shadowTextView1 = new ShadowTextView(this);
        addTextLayoutTwo.addView(shadowTextView1);
        shadowTextView1.setTextColor(textColor);
        shadowTextView1.setBackgroundResource(R.drawable.guj_bg7);
        shadowTextView1.setTypeface(typeface);
        shadowTextView1.setLyricText(str);
        shadowTextView1.setTextSize(20);


        // WRAP_CONTENT width with the same 123/1920 line height that animateLine uses.
        LayoutParams loparams = new LayoutParams(-2, (screenHeight * 123) / 1920);
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }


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
     * Fits the bitmap inside maxWidth by maxHeight and keeps its aspect ratio. For example,
     * 2000x1000 into 500x400 gives 500x250, and 1000x900 into 500x400 gives 444x400, because the
     * height hits its limit first and the width is scaled down with it. Integer division
     * truncates. A bitmap with zero width and zero height divides by zero.
     */
    public Bitmap scaleBitmap(Bitmap bmp1, int maxHeight, int maxWidth) {
        int tempH, tempW;

        int inBitWidth = bmp1.getWidth();
        int inBitHeight = bmp1.getHeight();

        int tempW2;
        tempW2 = maxWidth;
        int tempH2;
        tempH2 = maxHeight;

        // Square images take this branch, so the width is matched first.
        if (inBitWidth >= inBitHeight) {

            tempW = maxWidth;
            tempH = (tempW * inBitHeight) / inBitWidth;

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


    public void loadImage(String imgName, ImageView image, boolean flag) {

        em4 options = new em4.b().u();

        fm4 imageLoader = fm4.f();
        String imagePath1 = "file:///" + imgName;

        Bitmap myBitmap = null;
        // Stays 0 (fully transparent) when selectedIndex is outside 0 to 7.
        int color = 0;

        if (selectedIndex == 0) {
            color = Color.parseColor("#170b4c");

        } else if (selectedIndex == 1) {
            color = Color.parseColor("#2fda8f");


        } else if (selectedIndex == 2) {
            color = Color.parseColor("#e52bcc");


        } else if (selectedIndex == 3) {
            color = Color.parseColor("#fe6905");


        } else if (selectedIndex == 4) {
            color = Color.parseColor("#dc0baa");


        } else if (selectedIndex == 5) {
            color = Color.parseColor("#1908b4");


        } else if (selectedIndex == 6) {
            color = Color.parseColor("#bd0431");


        } else if (selectedIndex == 7) {
            color = Color.parseColor("#000000");


        }


        myBitmap = BitmapFactory.decodeFile(imgName);
        if (flag) {
            Bitmap changedBitmap = addColoredPadding(myBitmap, 5, color);
            image.setImageBitmap(changedBitmap);

            // The padding is set to -5 on the long sides, which offsets the 5 px border added by
            // addColoredPadding along that axis.
            if (changedBitmap.getWidth() > changedBitmap.getHeight()) {
                image.setPadding(-5, 0, -5, 0);
            } else {
                image.setPadding(0, -5, 0, -5);
            }
        } else {
            imageLoader.c(imagePath1, image, options);

        }

    }


    /**
     * The first nine cancels have no null check. If any of those animations is null, the exception
     * is caught and every cancel after it is skipped, so this order decides what still gets
     * stopped.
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


    public void resetViews() {
        try {
            // None of these has a null check. The first null one ends the method through the
            // catch, and the rest stay running.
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
     * A missing file counts as deleted and returns true. Children are removed first, because
     * File.delete() fails on a directory that is not empty. The method stops and returns false at
     * the first child that cannot be deleted.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (!fileOrDirectory.exists())
            return true;

        if (fileOrDirectory.isDirectory()) {

            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }

    /**
     * Unlike deleteRecursive, this ignores every delete result and carries on past failures, so
     * the caller cannot tell whether anything was removed.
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


}
