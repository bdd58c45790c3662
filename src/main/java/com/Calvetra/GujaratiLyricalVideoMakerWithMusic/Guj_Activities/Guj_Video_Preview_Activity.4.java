package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.ImageLoader;

/**
 * Previews one lyric line at a time over two alternating images. Each show method styles
 * lyricTextOne from its own color and font slot and scales its box from a 1080x1920 design frame.
 * It then clears the shared line and frame buffers, starts a new PreviewExportTask, and hands the
 * text to an add method. lyricLines, imagePaths2, textColors, fontPaths and the animations must be
 * filled before any of them runs.
 */
@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity {
    public int currentIndex;
    public int selectedPosition;
    public File outputFile;
    public static boolean isBackgrounded;
    public static        int screenWidth,screenHeight;


    public ImageView firstImageView, secondImageView,backgroundImage;
    public LinearLayout container;
    public static TextView lyricTextOne,captionView;
    public        ImageView backImage,backImageTwo;
    public ImageLoader adapterFontList;

    public int             fontIndex;
    public Typeface        typeface;
    public int             textColor;
    public Boolean         enabled          = false;
    public List<Integer>   textColors       = new ArrayList<>();
    public List<String>    fontPaths        = new ArrayList<>();
    public String[] lyricLines,lyricTranslations;
    public          PreviewExportTask exportTask;
    public int             currentPage      = 1;

    /**
     * Both handlers are created during construction with the no-argument constructor, so they post
     * to the looper of the thread that built the activity.
     */
    public Handler                handler      = new Handler();
    public Handler                delayHandler = new Handler();
    public ArrayList<String>       lineTexts    = new ArrayList<>();
    public static ArrayList<Bitmap> frameBitmaps = new ArrayList<>();
    public ArrayList<String>       imagePaths2  = new ArrayList<>();

    public String captionText;

    public Animation centerZoomAnim, zoomInAnimation2, rotateAnim, animSlot14,
            animSlot16, fadeOutAnimation, bounceAnimation, fadeInAnimation,
            animSlot11, crossImageAnim1, crossImageAnim2, crossImageAnim3, crossImageAnim4, animSlot1,
            secondaryAnimation;



    /**
     * Shows line index in style three (color and font slot 2) as a single text entry passed to
     * addText. lyricLines and imagePaths2 must both hold that index.
     */
    public void showSingleLineStyleThree(int index) {
        textColor = textColors.get(2);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(2));

        // The cast requires lyricTextOne's parent to be a RelativeLayout. Params from any other
        // parent type throw ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        // Multiplying before dividing keeps the scale from collapsing. With a 720-pixel-wide
        // screen, 720 * 717 / 1080 = 478, whereas 717 / 1080 alone is 0 in integer division.
        layoutParams.width = (screenWidth * 717 / 1080);
        // The result truncates: on a 1280-pixel-tall screen the height is 1280 * 140 / 1920 = 93.
        layoutParams.height = (screenHeight * 140 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        // setTextSize(float) takes scaled-pixel units, so the final size follows the user's font
        // scale.
        lyricTextOne.setTextSize(15f);


        firstImageView.setVisibility(View.VISIBLE);
        secondImageView.setVisibility(View.VISIBLE);

        Log.e("Position", index+"");
        Log.e("SavedImage", fontIndex+"");

        // Styling above is applied either way. While isBackgrounded is set, onMemoryError runs
        // instead, and no images, text or export task are rebuilt.
        if (isBackgrounded){
            onMemoryError();
        }else {
            resetPreview();
            container.removeAllViews();
            // Both buffers are emptied before the new export task starts, so lines and frames from
            // the previous lyric are neither re-added nor exported. frameBitmaps is static and
            // shared by every instance of this activity.
            lineTexts.clear();
            frameBitmaps.clear();
            exportTask = null;
            // Each call starts a fresh task once the buffers are cleared. The field holds only the
            // latest task.
            exportTask = new PreviewExportTask();
            exportTask.execute();

                lyricTextOne.setText(lyricLines[index]);
            currentIndex = index;
            // Even indices bring the new image into firstImageView and odd ones into
            // secondImageView, while the other view plays its exit animation and is hidden.
            // backImageTwo always receives the same image with the flag false. Only indices 0 to 7
            // change the pictures; any other index keeps the previous images but still shows the
            // new text.
            if (index == 0) {
                loadImage(imagePaths2.get(index), firstImageView, true);
                loadImage(imagePaths2.get(index), backImageTwo, false);
                firstImageView.startAnimation(fadeInAnimation);
                secondImageView.startAnimation(animSlot11);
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

            // These are set before the animations finish, so each view keeps its final transform
            // instead of returning to its start state.
            zoomInAnimation2.setFillAfter(true);
            rotateAnim.setFillAfter(true);
            fadeInAnimation.setFillAfter(true);
            fadeOutAnimation.setFillAfter(true);

            container.bringToFront();

            // This runs after the TextView has laid out the new lyric. This style passes the whole
            // text as one entry, and get(0) relies on lineTexts having been cleared above.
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
     * Shows line index in style two, split into its wrapped visual lines, and passes each line to
     * addSlideInText with its position.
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
        Log.e("SavedImage", fontIndex+"");

        if (isBackgrounded){
           onMemoryError();
        }else {
            resetPreview();
            // The catch covers only the steps up to the lyricLines lookup. imagePaths2.get(index)
            // below still needs index to be within that list. For a lyric index out of range, the
            // text keeps its previous value.
            try {
                container.removeAllViews();
                lineTexts.clear();
                frameBitmaps.clear();
                exportTask = null;
                exportTask = new PreviewExportTask();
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

            // The 400 ms delay lets the TextView lay out the new text and width first. Until that
            // pass, getLayout() and getLineCount() still describe the previous lyric or no layout
            // at all.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Split the laid-out text into its visual lines.
                    Layout layout = lyricTextOne.getLayout();
                    String text = lyricTextOne.getText().toString();
                    int startOffset = 0;

                    for (int i = 0; i < lyricTextOne.getLineCount(); i++) {
                        int endOffset = layout.getLineEnd(i);
                        // Each visual line runs from the previous line's end to this line's end,
                        // so the pieces join back into the full text. For "ab cd" wrapped after
                        // the space, getLineEnd gives 3 and then 5, which yields "ab " and "cd".
                        String lineText = text.substring(startOffset, endOffset);

                        lineTexts.add(lineText);
                        startOffset = endOffset;
                    }
                    // Lines are handed over in display order, and getlines gives each one its
                    // position.
                    for (int getlines = 0; getlines < lineTexts.size(); getlines++) {
                        addSlideInText(lineTexts.get(getlines),getlines);
                    }
                }
            }, 400);
        }
    }

    /**
     * Style five shows one zooming image, and the whole lyric is passed to addAnimatedText after
     * the layout delay.
     */
    public void showStyleFivePreview(final int index) {
        textColor = textColors.get(4);
        // This style takes color slot 4 but font slot 5, so fontPaths needs at least six entries
        // and textColors at least five.
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(5));

        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        layoutParams.width = (screenWidth * 684 / 1080);
        layoutParams.height = (screenHeight * 450 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        lyricTextOne.setTextSize(17f);


        // This style shows a single image: firstImageView is gone and every index loads into
        // secondImageView.
        firstImageView.setVisibility(View.GONE);
        secondImageView.setVisibility(View.VISIBLE);

        Log.e("Position", index+"");
        Log.e("SavedImage", fontIndex+"");

        if (isBackgrounded){
          onMemoryError();
        }else {
            resetPreview();
            // runOnUiThread runs the block at once on the UI thread and otherwise queues it there.
            // The delayed text step is posted separately and runs about 400 ms later.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        container.removeAllViews();
                        lineTexts.clear();
                        frameBitmaps.clear();
                        exportTask = null;
                        exportTask = new PreviewExportTask();
                        exportTask.execute();
                        // The first call captions the current line, and later calls caption the
                        // previous one. A later call with index 0 keeps the caption already held.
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
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    addAnimatedText(lyricTextOne.getText().toString());
                    }
            }, 400);
        }
    }

    /**
     * Style four shows one zooming image, and the whole lyric is passed to addTextView after the
     * layout delay.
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
        Log.e("SavedImage", fontIndex+"");

        if (isBackgrounded){
          onMemoryError();
        }else {
            resetPreview();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        container.removeAllViews();
                        lineTexts.clear();
                        frameBitmaps.clear();
                        exportTask = null;
                        exportTask = new PreviewExportTask();
                        exportTask.execute();
                        lyricTextOne.setText(lyricLines[index]);
                    }catch (ArrayIndexOutOfBoundsException e){
                        e.getMessage();
                    }
                    currentIndex = index;
                    loadImage(imagePaths2.get(index), secondImageView, true);
                    loadImage(imagePaths2.get(index), backImageTwo, false);
                    secondImageView.startAnimation(centerZoomAnim);
                    secondImageView.bringToFront();
                    centerZoomAnim.setFillAfter(true);
                    container.bringToFront();

                }
            });
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                   addTextView(lyricTextOne.getText().toString());
                }
            }, 400);
        }
    }

    /**
     * Uses crossing image animations, and the whole lyric is passed straight to addButton.
     */
    public void showAnimatedStyleFour(int index) {
        textColor = textColors.get(3);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(3));

        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lyricTextOne.getLayoutParams();

        layoutParams.width = (screenWidth * 450 / 1080);
        layoutParams.height = (screenHeight * 450 / 1920);

        lyricTextOne.setLayoutParams(layoutParams);
        lyricTextOne.setTextColor(textColor);
        lyricTextOne.setTypeface(typeface);
        lyricTextOne.setTextSize(17f);

        // Caption and text are set before the isBackgrounded check, so they change even when the
        // rebuild is skipped.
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
        Log.e("SavedImage", fontIndex+"");



        if (isBackgrounded){
        onMemoryError();
        }else {
            resetPreview();
            container.removeAllViews();
        lineTexts.clear();
        frameBitmaps.clear();
            exportTask = null;
            exportTask = new PreviewExportTask();
            exportTask.execute();
        currentIndex = index;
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
            // Only index 5 hides firstImageView in this style. The next call sets it VISIBLE again
            // at the top of the method.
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

        container.bringToFront();

            // No delay is taken here because addButton receives the plain text rather than line
            // breaks read from the layout.
            addButton(lyricTextOne.getText().toString());
        }
    }

    /**
     * Uses the same sizing and image sequence as showWrappedStyleTwo, but each wrapped line goes
     * to addWrappedLineText.
     */
    public void showWrappedStyleTwoLines(int index) {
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
        Log.e("SavedImage", fontIndex+"");

        if (isBackgrounded){
          onMemoryError();
        }else {
            resetPreview();
            try {
                container.removeAllViews();
                lineTexts.clear();
                frameBitmaps.clear();
                exportTask = null;
                exportTask = new PreviewExportTask();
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
                    for (int getlines = 0; getlines < lineTexts.size(); getlines++) {
                        addWrappedLineText(lineTexts.get(getlines),getlines);
                    }
                }
            }, 400);
        }
    }

}
