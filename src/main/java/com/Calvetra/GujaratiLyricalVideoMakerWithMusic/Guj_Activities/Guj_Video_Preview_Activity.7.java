package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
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

@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity {

    public String captionText;
    public Handler handler = new Handler();
    public Handler delayHandler = new Handler();
    public ImageView animatedImage;
    public ImageView backImage;
    public Animation animSlot1;
    public Animation animSlot2;
    public Animation animSlot11;
    public ImageView frontCard, backButton;
    public ImageView overlayImage;

    public LinearLayout addTextLayoutTwo;
    /**
     * Slide index, expected to be 0–7. The layout code treats i and i + 4 alike.
     */
    public int currentIndex2;
    public Typeface typeface;
    public Animation centerZoomAnim2;
    public int imageIndex2 = 0;
    public Animation animSlot19;
    public Animation animSlot20;

    public Animation leftEnterAnim;
    public Animation rightEnterAnim;
    public static TextView captionView;

    public TextView processLabel;
    public RelativeLayout rootLayout;
    public Animation scaleAnimation;
    /**
     * screenWidth and screenHeight must be set before any slide is built. While they are 0, every
     * scaled size here comes out as 0.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static boolean isLoaded;
    public Boolean isOn = false;

    public int defaultPosition;
    public String[] lyricTranslations;
    public List<String> fontPaths = new ArrayList<>();

    public int fontIndex;

    public int layoutMode = 1;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public File[] imageFiles = null;
    /**
     * One image path per slide, indexed by slide position.
     */
    public ArrayList<String> imagePaths2 = new ArrayList<>();

    /**
     * Appends one lyric line to addTextLayoutTwo. It starts hidden and is revealed after a delay
     * that grows with i.
     */
    public void addLyricLine(String firstLine, final int i) {
        // Sizes scale from a 1080-px-wide reference. On a 720-px screen this is 720 × 15 / 1080 =
        // 10 px, and integer division rounds down.
        int margin = (screenWidth * 15) / 1080;

        final TextView textView2 = new TextView(this);
        addTextLayoutTwo.addView(textView2);

        // fontPaths and ColorPalette.colors each need at least six entries, because index 5 styles
        // every lyric line. A new Typeface is created from the asset on every call.
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(5));
        textView2.setTypeface(typeface);

        textView2.setTextColor(ColorPalette.colors.get(5));
        textView2.setText(firstLine);
        textView2.setBackgroundResource(R.drawable.guj_bg2);

        // INVISIBLE keeps the line's space in the layout, so lines shown later do not move the
        // ones already placed.
        textView2.setVisibility(View.INVISIBLE);

        textView2.setTextSize(15);

        if (layoutMode == 1) {
            textView2.setTextSize(15);
            int paddingHorizontal = (screenWidth * 25) / 1080;
        } else {
            textView2.setTextSize(15);
            int paddingHorizontal = (screenWidth * 15) / 1080;
        }

        // Each line is 123/1920 of the screen height: 123 px on a 1920-px screen and 82 px on a
        // 1280-px one.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (screenHeight * 123) / 1920);

        // Until loading is done, the placement below follows defaultPosition rather than the last
        // slide shown.
        if (isLoaded == false) {
            currentIndex2 = defaultPosition;
        }

        // Place the line according to the alignment mode chosen in the animation list
        if (Guj_AnimationList_Activity.guj_alignMode == 1) {
            // Slides pair up as 0/4, 1/5, 2/6 and 3/7 and get the same placement. An index outside
            // 0–7, or a mode outside 1–5, leaves gravity as it was and the margins at zero. The
            // margins here are raw pixels and are not scaled to the screen.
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
        } else if (Guj_AnimationList_Activity.guj_alignMode == 2) {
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
        } else if (Guj_AnimationList_Activity.guj_alignMode == 3) {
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
        } else if (Guj_AnimationList_Activity.guj_alignMode == 4) {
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
        } else if (Guj_AnimationList_Activity.guj_alignMode == 5) { //alternate
            // The corner moves with the slide: top-left, then top-right, bottom-right and
            // bottom-left.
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


        textView2.setLayoutParams(params);

        textView2.setPadding(margin, margin, margin, margin);

        // To show new line after delay one by one line
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Execute this code after delay time

                textView2.setVisibility(View.VISIBLE);

                // Slides 0/4 and 3/7 load the slide-from-left animation into leftEnterAnim. The
                // others load slide-from-right into rightEnterAnim.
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

    /**
     * Shows the slide at position, expected to be 0–7. imagePaths2 and lyricTranslations both need
     * an entry at that index.
     */
    public void showSlide(int position) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionView.getLayoutParams();
        // The caption box is 450/1080 of the width by 450/1920 of the height: 450 × 450 px on 1080
        // × 1920 and 300 × 300 on 720 × 1280.
        params.width = (screenWidth * 450) / 1080;
        params.height = (screenHeight * 450) / 1920;
        captionView.setLayoutParams(params);

        captionView.setTextColor(ColorPalette.colors.get(3));
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(3));
        captionView.setTypeface(typeface);
        captionView.setTextSize(17);

        // Once captionText is non-null the previous entry is read, so position must then be at
        // least 1 or the array index becomes -1.
        if (captionText != null) {
            captionText = lyricTranslations[position - 1];
        } else {
            captionText = lyricTranslations[position];
        }

        // The text shown is always the entry at position, whatever captionText was set to above.
        captionView.setText(lyricTranslations[position]);
        // Set here so that lines added afterwards by addLyricLine and addCaptionView use this
        // slide's placement.
        currentIndex2 = position;
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);
        resetViews();

        // Even positions load the image into frontCard and odd ones into animatedImage. The other
        // view runs animSlot11 and is passed to hideAfterDelay. backImage always gets the same
        // image. Positions 4–7 repeat 0–3.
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
        // Fill-after keeps each image at its final animated state. Setting it just after
        // startAnimation still applies, because the animations run on later frames.
        animSlot19.setFillAfter(true);
        animSlot20.setFillAfter(true);
        scaleAnimation.setFillAfter(true);
        animSlot1.setFillAfter(true);
        // The text layer is raised above both images, and the previous slide's lines are removed
        // before new ones are added.
        addTextLayoutTwo.bringToFront();
        addTextLayoutTwo.removeAllViews();

        imagePaths.clear();
        showSubtitle(captionView.getText().toString());
    }


    /**
     * Adds one fixed-size caption box to addTextLayoutTwo at once, with no delay.
     */
    public void addCaptionView(String captiontv, final int i) {
        // On a 1080-px-wide screen these are 15, 40 and 20 px. On a 720-px one they are 10, 26 and
        // 13.
        int margin = (screenWidth * 15) / 1080;
        int padding = (screenWidth * 40) / 1080;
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
        // The box is 400/1080 of the width by 400/1920 of the height: 400 × 400 px on 1080 × 1920.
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

        if (Guj_AnimationList_Activity.guj_alignMode == 1) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                params.setMargins(margin1, fontIndex, 0, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                params.setMargins(margin1, fontIndex, 0, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                params.setMargins(margin1, fontIndex, 0, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                params.setMargins(margin1, fontIndex, 0, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.guj_alignMode == 2) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                params.setMargins(0, fontIndex, margin1, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                params.setMargins(0, fontIndex, margin1, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                params.setMargins(0, fontIndex, margin1, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                params.setMargins(0, fontIndex, margin1, 0);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.guj_alignMode == 3) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                params.setMargins(margin1, 0, 0, fontIndex);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                params.setMargins(margin1, 0, 0, fontIndex);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                params.setMargins(margin1, 0, 0, fontIndex);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                params.setMargins(margin1, 0, 0, fontIndex);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.guj_alignMode == 4) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                params.setMargins(0, 0, margin1, fontIndex);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                params.setMargins(0, 0, margin1, fontIndex);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                params.setMargins(0, 0, margin1, fontIndex);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                params.setMargins(0, 0, margin1, fontIndex);
                textview.setBackgroundResource(R.drawable.guj_bg3);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else if (Guj_AnimationList_Activity.guj_alignMode == 5) {
            if (currentIndex2 == 0 || currentIndex2 == 4) {
                params.setMargins(margin1, fontIndex, 0, 0);
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.LEFT);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (currentIndex2 == 1 || currentIndex2 == 5) {
                params.setMargins(margin1, 0, 0, fontIndex);
                addTextLayoutTwo.setGravity(Gravity.TOP | Gravity.RIGHT);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 2 || currentIndex2 == 6) {
                params.setMargins(0, 0, margin1, fontIndex);
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (currentIndex2 == 3 || currentIndex2 == 7) {
                params.setMargins(margin1, 0, 0, fontIndex);
                addTextLayoutTwo.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }

        //setting layout
        params.setMargins(5, 5, 5, 5);
        textview.setLayoutParams(params);

        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(6));
        textview.setTypeface(typeface);

        textview.setTextColor(ColorPalette.colors.get(6));
        textview.setText(captiontv);
        textview.setPadding(padding, padding, padding, padding);
        // The box is added only after all styling and layout params are in place.
        addTextLayoutTwo.addView(textview);

    }


    /**
     * Title slide: only animatedImage shows the image, zoomed with centerZoomAnim2, and the
     * caption follows after a delay.
     */
    public void showTitleSlide(int position) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionView.getLayoutParams();
        // This caption is wider than on a normal slide: 684 × 450 px on 1080 × 1920 and 456 × 300
        // on 720 × 1280.
        params.width = (screenWidth * 684) / 1080;
        params.height = (screenHeight * 450) / 1920;
        captionView.setLayoutParams(params);

        captionView.setTextColor(ColorPalette.colors.get(4));

        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(4));
        captionView.setTypeface(typeface);

        captionView.setTextSize(20);
        captionView.setText(lyricTranslations[position]);

        animatedImage.setVisibility(View.VISIBLE);
        // Any animation an earlier slide left on frontCard is stopped before the view is taken out
        // of the layout with GONE.
        frontCard.clearAnimation();
        frontCard.setVisibility(View.GONE);

        currentIndex2 = position;

        resetViews();
        gone(frontCard);
        loadImage(imagePaths2.get(position), animatedImage, true);
        loadImage(imagePaths2.get(position), backImage, false);
        animatedImage.startAnimation(centerZoomAnim2);
        animatedImage.bringToFront();
        // Keeps the zoomed end state once the animation finishes.
        centerZoomAnim2.setFillAfter(true);
        addTextLayoutTwo.bringToFront();
        addTextLayoutTwo.removeAllViews();

        // Runs 400 ms later, after removeAllViews above. It reads the lyric text from
        // Guj_AnimationList_Activity at that moment rather than now.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String CaptionText = Guj_AnimationList_Activity.lyricTextView.getText().toString();
                showCaption(CaptionText);
            }
        }, 300 + 100);
    }


}
