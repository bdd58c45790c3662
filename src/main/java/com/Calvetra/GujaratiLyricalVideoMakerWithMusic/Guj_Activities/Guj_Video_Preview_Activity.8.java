package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.ActivityAnimationListener;
import unnamed.BoxTextView;
import unnamed.CaptionView;
import unnamed.ColorPalette;

/**
 * Preview screen for lyric slides. Each show method styles the shared titleText and container for
 * one slide index (0 to 7) and fills container with per-line views. Sizes are scaled from a 1080 x
 * 1920 reference screen, so screenWidth and screenHeight must be set before any of these run.
 */
@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity{

    // == Core UI + state ==
    public ImageView frontCard, secondImageView, animatedImage, backImage, backImageTwo;
    public LinearLayout container, addTextLayoutTwo;          // container holds line views
    public Typeface typeface;
    public int currentIndex2;
    public Animation animSlot9, animSlot7, animSlot8, animSlot10, animSlot12, animSlot13, animSlot15, animSlot17, centerZoomAnim2;
    public List<String> fontPaths = new ArrayList<>();
    /**
     * The fonts and colours are read by fixed slot: index 1 for titles, 5 for headings, 7 for
     * subtitles and 0 for caption lines. Both fontPaths and ColorPalette.colors need at least
     * eight entries.
     */
    public List<Integer> backgroundIds = new ArrayList<>();
    public Boolean enabled = false;
    public int fontIndex, layoutMode = 1, defaultPosition;
    public static int screenWidth, screenHeight;
    public String captionText;
    public String [] lyricTranslations;
    public static boolean isLoaded;
    /**
     * Created with the activity, so posted runnables run on the same thread and may touch views.
     */
    public Handler delayHandler = new Handler();
    public static TextView titleText;
    /**
     * Also used as a scratch list of wrapped text lines. It is cleared and refilled on each
     * showTitle or showHeading call.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public File[] fileArray = null;

    /**
     * One image path per slide index. Its size must exceed any index passed to showTitle or
     * showHeading, or get throws.
     */
    public ArrayList<String> imagePaths2 = new ArrayList<>();
    public ArrayList<String> animFiles = new ArrayList<>();
    public RelativeLayout rootLayout;

    public void showTitle(int index) {

        // ---- Layout/size config for this slot ----
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // Multiplying before dividing keeps precision under integer division. For example, a
        // 720-wide screen gives 720 * 405 / 1080 = 270 px, and a 1280-high screen gives 1280 * 123
        // / 1920 = 82 px.
        lp.width = (screenWidth * 405) / 1080;
        lp.height = (screenHeight * 123) / 1920;
        titleText.setLayoutParams(lp);

        // Apply color/font for slot 1
        titleText.setTextColor(ColorPalette.colors.get(1));
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(1));
        titleText.setTypeface(typeface);
        titleText.setTextSize(25);


        // Set text for this index
        titleText.setText(lyricTranslations[index]);

        currentIndex2 = index;
        animatedImage.setVisibility(View.VISIBLE);
        frontCard.setVisibility(View.VISIBLE);

        // Reset previous visuals
        resetViews();

        // ---- Choose which image to show according to index ----
        if (index == 0) {
            // Indices 0 to 7 each pick a front view and an animation pair, repeating with period 4
            // except for which view is hidden. Any other index loads no image, but the text and
            // lines below are still built.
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
            // This branch hides secondImageView, unlike index 6, which hides animatedImage with
            // the same animations.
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








        // Keep last frame after end
        animSlot9.setFillAfter(true);
        animSlot10.setFillAfter(true);
        animSlot7.setFillAfter(true);
        animSlot8.setFillAfter(true);

        // ---- Rebuild the lyric lines (as wrapped by the TextView) ----
        container.bringToFront();
        container.removeAllViews();
        imagePaths.clear(); // reuse a list as a simple text buffer
        // getLayout and getLineCount are only valid after the text has been measured. The 400 ms
        // delay lets the layout pass for the new text and size run first.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Get the Layout from the TextView
                Layout layout = titleText.getLayout();
                // Get the total text from the TextView
                String text = titleText.getText().toString();

                // Loop through each line of the TextView
                int startIndex = 0;
                // getLineEnd includes trailing spaces and newlines, so the lines joined back
                // together equal the full text and none are dropped.
                for (int i = 0; i < titleText.getLineCount(); i++) {
                    // Get the end index of the current line
                    int endIndex = layout.getLineEnd(i);

                    // Extract the text of the current line
                    String line = text.substring(startIndex, endIndex);

                    // Update the startIndex for the next line
                    startIndex = endIndex;
                    imagePaths.add(line);
                }

                for (int i=0;i<imagePaths.size();i++){
                    // The line number is passed so animateLine can place or stagger each line by
                    // its position.
                    animateLine(imagePaths.get(i),i);
                }


            }
        }, 400);


    }

    public void showHeading(int index) {
        // Adjust parent layout params and colors for the current slot/item
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // The heading box is wider than the title box: a 720 px screen gives 720 * 669 / 1080 =
        // 446 px.
        layoutParams.width = (screenWidth * 669) / 1080;
        layoutParams.height = (screenHeight * 114) / 1920;
        titleText.setLayoutParams(layoutParams); // Apply updated width/height

        // Apply color/font for slot 5 heading
        titleText.setTextColor(ColorPalette.colors.get(5));
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(5));
        titleText.setTypeface(typeface);
        titleText.setTextSize(17);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText(lyricTranslations[index]); // Set current heading text (by index)

        animatedImage.setVisibility(View.VISIBLE);

        // Clears any animation kept by fill-after from a previous showTitle, so GONE hides the
        // view at once.
        frontCard.clearAnimation();
        frontCard.setVisibility(View.GONE);

        currentIndex2 = index; // Remember current slide index

        resetViews(); // Reset previous visuals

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
        imagePaths.clear();             // Reuse list as a temporary text buffer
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
                    imagePaths.add(line);                               // store line
                }

                // Show each detected line
                for (int i=0;i<imagePaths.size();i++){
                    showSingleLine(imagePaths.get(i));
                }


            }
        }, 400);
    }

    public void showSubtitle(final String fullText) {
        // Font for this caption slot
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(7));

        // Padding scales with width: 1080 px gives 20, and 720 px gives 720 * 20 / 1080 = 13 (13.3
        // truncated).
        int fourSide = (screenWidth * 20) / 1080;

        // Added to container before styling. For an unknown slot, the return below leaves this
        // unstyled view in place.
        final BoxTextView line2 = new BoxTextView(this);
        container.addView(line2);
        line2.setAnimationListener(new ActivityAnimationListener(Guj_Video_Preview_Activity.this));

        
        // Reset container padding
        container.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams lp;
        if (layoutMode == 1) {
            fontIndex = (screenWidth * 25) / 1080;
            line2.setTextSize(17);
            // -2 is WRAP_CONTENT for the width. The height is 200 px at 1920 high, so a 1280 px
            // screen gives 133 px.
            lp = new LinearLayout.LayoutParams(-2,  (screenHeight*200)/1920);
        } else {
            line2.setTextSize(17);
            fontIndex = (screenWidth * 15) / 1080;
            lp = new LinearLayout.LayoutParams(-2,  (screenHeight*200)/1920);
        }

        // Before loading finishes, defaultPosition replaces whatever index was last shown. This
        // also changes currentIndex2 for later calls.
        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }

        // Choose container gravity + per-item styling/animation per slot/quadrant
        int pos = currentIndex2;
        // Slots pair by index modulo 4, so 0 and 4 share a corner, 1 and 5 share one, and so on.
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
        // Color.WHITE is -1 (0xFFFFFFFF), so a white palette entry is drawn as black here. Every
        // other colour is used as given.
        if(ColorPalette.colors.get(7)==-1){
            line2.setTextColor(Color.BLACK);
        }else{
            line2.setTextColor(ColorPalette.colors.get(7));
        }


        // captionText shows first and is replaced by fullText after 800 ms. The alignment
        // overrides below run straight away, not after that delay.
        line2.setLineText(captionText);

        // A new Handler on each call, so several subtitles each keep their own pending swap.
        final Handler saveHandler = new Handler();
        saveHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                line2.setLineText(fullText);
            }
        }, 800);


        // Local alignment overrides
        int align = Guj_AnimationList_Activity.alignMode, pos2 = currentIndex2;
        // Only alignMode 1 to 5 override the slot gravity set above. Any other value keeps it.
        // Modes 1 to 4 pin the container to one corner for every slot. Mode 5 follows the slot's
        // own corner. Line gravity always follows the slot, left for 0/3/4/7 and right for
        // 1/2/5/6.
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

    public void showCaptionLine(String text) {
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(0));

        // Computed here but not applied to the caption.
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
        // This is the params object passed to caption. Its height scales against 1080, not 1920: a
        // 1920 px screen gives 1920 * 114 / 1080 = 202 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);

        if (!isLoaded) {
            currentIndex2 = defaultPosition;
        }

        // The slot branches fall through: every slot ends with the top-left placement
        int pos = currentIndex2;
        // Because of the fall-through, later blocks overwrite earlier ones. Every slot, known or
        // not, ends with TOP|LEFT container gravity and margins (0, 5, 5, 5) before the overrides
        // below.
        if (pos != 0 && pos != 4) {
            if (pos != 1 && pos != 5) {
                if (pos != 2 && pos != 6) {
                    if (pos == 3 || pos == 7) {
                        container.setGravity(Gravity.BOTTOM|Gravity.LEFT);
                        lp.setMargins(0, 5, 5, 5);
                    }
                    caption.setLayoutParams(lp);
                    caption.setTypeface(typeface);
                    caption.setTextColor(ColorPalette.colors.get(0));
                    caption.setBackgroundResource(R.drawable.guj_bg5);
                    caption.setCaptionText(text);
                    caption.setGravity(Gravity.CENTER);
                    AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
                }
                container.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
                lp.setMargins(5, 5, 0, 5);
                caption.setLayoutParams(lp);
                caption.setTypeface(typeface);
                caption.setTextColor(ColorPalette.colors.get(0));
                caption.setBackgroundResource(R.drawable.guj_bg5);
                caption.setCaptionText(text);
                caption.setGravity(Gravity.CENTER);
                AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
            }
            container.setGravity(Gravity.TOP|Gravity.RIGHT);
            lp.setMargins(5, 5, 0, 5);
            caption.setLayoutParams(lp);
            caption.setTypeface(typeface);
            caption.setTextColor(ColorPalette.colors.get(0));
            caption.setBackgroundResource(R.drawable.guj_bg5);
            caption.setCaptionText(text);
            caption.setGravity(Gravity.CENTER);
            AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
        }
        container.setGravity(Gravity.TOP|Gravity.LEFT);
        lp.setMargins(0, 5, 5, 5);
        caption.setLayoutParams(lp);
        caption.setTypeface(typeface);
        caption.setTextColor(ColorPalette.colors.get(0));
        caption.setBackgroundResource(R.drawable.guj_bg5);
        caption.setCaptionText(text);
        caption.setGravity(Gravity.CENTER);
        AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);

        // Local alignment overrides
        int align = Guj_AnimationList_Activity.alignMode, pos2 = currentIndex2;
        // Only the container gravity differs between slots here. The caption itself is centred in
        // every case.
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
            // lp is the same object already set on caption, so this changes its margins in place
            // without another setLayoutParams call.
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
            // Right-side margins for a bottom-right container, applied again through
            // setLayoutParams.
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
        // Ends every path centred, whatever the branches above set.
        caption.setGravity(Gravity.CENTER);
    }
}
