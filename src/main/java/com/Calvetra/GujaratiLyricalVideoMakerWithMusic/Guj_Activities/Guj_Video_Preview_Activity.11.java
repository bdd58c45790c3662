package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import unnamed.em4;
import unnamed.fm4;
import unnamed.gm4;
import unnamed.ColorPalette;
import unnamed.VideoExportTask;

/*
 * Preview screen: captures the animated frames, saves them to the temp folder,
 * and starts the export once all frames exist.
 */
@SuppressLint("WrongConstant")

public class Guj_Video_Preview_Activity extends Activity {
    /**
     * Picks which style method SaveFramesTask calls after each batch; only the values 0 to 7 are
     * handled.
     */
    public static int styleIndex;
    /**
     * Static, so shared by every instance; holds the current batch between capture and save.
     */
    public static ArrayList<Bitmap> frameBitmaps = new ArrayList();
    public static Activity activity;
    public static int screenHeight;
    public static boolean isExporting;
    public static boolean isPlaying;
    public static TextView mm_qu;
    public static TextView infoText;

    /**
     * Count of frames saved so far. It names each file and picks the step taken in
     * SaveFramesTask.onPostExecute.
     */
    public int fontIndex;
    public int currentIndex;
    public fm4 adapterFontList;
    public Boolean isCapture = Boolean.FALSE;
    public List<String> textList = new ArrayList<>();
    public Handler handler = new Handler();
    public Handler uiHandler = new Handler();
    public int layoutMode = 1;
    public RelativeLayout backgroundLayout;
    public LinearLayout contentLayout;
    public ImageView frontImage;
    public ImageView backImage;
    public ImageView frameImage;
    public ImageView ctrl;
    public TextView processLabel;
    public Toolbar toolbar;
    public SaveFramesTask savetask;
    public Animation scale;
    public Animation textAnimation;
    public Animation imageAnimation;
    public Animation lyricAnimation;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public Animation previewAnimation;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public File[] tempFiles = null;
    public ArrayList<String> imagePaths2 = new ArrayList<>();
    public ArrayList<String> animFiles = new ArrayList<>();

    /**
     * Builds a gm4 configuration with three em4 options turned on and applies it to the fm4
     * instance from fm4.f(), kept in adapterFontList.
     */
    public final void initMediaConfig() {
        adapterFontList = fm4.f();
        gm4.b configBuilder = new gm4.b(this);
        em4.b defaultOptionsBuilder = new em4.b();
        defaultOptionsBuilder.v(true);
        defaultOptionsBuilder.w(true);
        defaultOptionsBuilder.B(true);
        configBuilder.u(defaultOptionsBuilder.u());
        gm4 configuration = configBuilder.t();
        adapterFontList.g(configuration);
    }

    public void loadFileLists() {
        this.animFiles.clear();
        this.imagePaths2.clear();
        String tempPath = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.temp_folder) + "/temp";
        File getFolder = new File(tempPath);
        if (getFolder.isDirectory()) {
            this.tempFiles = getFolder.listFiles();
            // Only names containing "anim" are kept. tempFiles is replaced by the second listing
            // below when that folder exists.
            for (int i = this.tempFiles.length - 1; i >= 0; i--) {
                if (this.tempFiles[i].getName().contains("anim")) {
                    this.animFiles.add(this.tempFiles[i].getAbsolutePath());
                }
            }
            // Sorting is by name ignoring case, not by number, so anim10.jpg comes before
            // anim2.jpg. The reverse loop above has no effect on the final order.
            Collections.sort(this.animFiles, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return lhs.compareToIgnoreCase(rhs);
                }
            });

        }
        File getFolder3 = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.temp_images));
        if (getFolder3.isDirectory()) {
            this.tempFiles = getFolder3.listFiles();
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
        ctrl.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);

        // Each tap posts its own hide and earlier ones are not removed, so the controls can vanish
        // less than 2000 ms after the latest tap.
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
        // Passing null removes every pending callback and message on handler, so no queued preview
        // step runs after the stop.
        handler.removeCallbacksAndMessages(null);
        // Needs at least 8 entries in imagePaths2 from loadFileLists, or get throws
        // IndexOutOfBoundsException. Index 7 is the eighth path in name order.
        loadImage(imagePaths2.get(7), frontImage, true);
        loadImage(imagePaths2.get(7), backImage, false);
        frontImage.bringToFront();
        frontImage.setVisibility(View.VISIBLE);
        ctrl.setImageResource(R.drawable.guj_play5);
    }

    // work on preview mode capture
    public Bitmap captureView(final View view) {
        Bitmap mm;

        try {
            // A view not yet laid out has width or height 0, which makes createBitmap throw. That
            // lands in the outer catch, and null is returned.
            mm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

            if (mm != null) {

                final Canvas canvas = new Canvas(mm);
                // Views may only be drawn on the UI thread, so only the draw is posted there. The
                // bitmap and canvas are made on the calling thread.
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
                    }
                });
            }

            try {
                // The draw is posted to the UI thread while this method runs on the capture
                // thread, so the pause gives that draw time to land in mm before it is scaled.
                // Nothing else waits for it. Over 34 captures this spaces frames about 130 ms
                // apart, roughly 4.4 s per batch.
                Thread.sleep(130);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.d("ERRORRRR", e.getMessage());
            }

            Bitmap newbm = null;
            try {
                switch (layoutMode) {
                    // Any layoutMode other than 1 gives a square 720x720 frame.
                    default:
                        newbm = Bitmap.createScaledBitmap(mm, 720, 720, true);
                        break;

                    case 1:
                        // Heights strictly between 1280 and 1500, or above 1920, give 720x1440;
                        // all others give 720x1280. For example, 1440 gives 720x1440, while
                        // exactly 1280 or 1920 give 720x1280.
                        if ((screenHeight > 1280 && screenHeight < 1500) || (screenHeight > 1920)) {
                            newbm = Bitmap.createScaledBitmap(mm, 720, 1440, true);
                        } else {
                            newbm = Bitmap.createScaledBitmap(mm, 720, 1280, true);
                        }
                        break;

                }
            } catch (Exception e) {
                e.toString();
                // When scaling fails the unscaled capture is returned, so that frame can differ in
                // size from the others.
                return mm;
            }
            return newbm;
        } catch (Exception e1) {
            // Ends here on out-of-memory or a bad size. The caller gets null and skips this frame.
            Log.e("Memory", e1.toString());
            System.gc();
            onMemoryError();
            handleFrameError();
        }
        return null;
    }

    public void onMemoryError() {
    }

    // check Internet Connection
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline; a network still connecting counts as available.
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

        @Override
        public String doInBackground(String... params) {

            // frameBitmaps is static and shared with the save step. Clearing it drops the previous
            // batch, whose saved bitmaps were already recycled.
            frameBitmaps.clear();

            // 34 captures per batch. Null results are skipped, so a batch can hold fewer than 34
            // bitmaps.
            for (int i = 0; i < 34; i++) {
                try {
                    // If backgroundLayout is null the batch stays empty, and the save step calls
                    // handleFrameError.
                    if (backgroundLayout != null) {
                        Bitmap b1 = captureView(backgroundLayout);
                        if (b1 != null) {
                            frameBitmaps.add(b1);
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
            // Saving starts only after the whole batch is captured, so within one run the two
            // tasks do not touch frameBitmaps at the same time.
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

        @Override
        public String doInBackground(String... params) {
            // An empty list means every capture in the batch failed. No file is written and
            // fontIndex stays put.
            if (frameBitmaps.size() != 0) {
                for (int i = 0; i < frameBitmaps.size(); i++) {
                    // Once cancelled, the remaining frames are skipped. AsyncTask then calls
                    // onCancelled instead of onPostExecute, so no next step starts.
                    if (!isCancelled()) {
                        Bitmap b = frameBitmaps.get(i);
                        File faudir;

                        String path = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
                        // Files are numbered by the running save count across all batches,
                        // anim0.jpg, anim1.jpg and so on. fontIndex must be 0 when a new run
                        // starts, and nothing here resets it.
                        String xName = "anim" + fontIndex + ".jpg";

                        faudir = new File(path + File.separator + getString(R.string.temp_folder) + "/temp");
                        faudir.mkdirs();


                        File fImage = new File(faudir, xName);
                        // Drops any frame left under this index by an earlier run.
                        if (fImage.exists()) fImage.delete();

                        try {
                            FileOutputStream fos = new FileOutputStream(fImage);
                            b.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            fos.flush();
                            fos.close();
                            // The recycled bitmap stays in frameBitmaps and must not be read
                            // again; the next capture clears the list.
                            b.recycle();
                            // fontIndex grows only after a successful write, so the next bitmap
                            // reuses the number of a failed frame. The run then ends short of the
                            // next multiple of 34, onPostExecute matches no branch, and no next
                            // step starts.
                            fontIndex += 1;
                        } catch (Exception e) {
                            Log.e("Save : ", "Failed" + e.toString());
                        }
                    }
                }
            } else {
                handleFrameError();
            }
            return null;
        }

        // every 34 saved frames the next line is shown; at 272 all frames are saved
        @Override
        public void onPostExecute(String result) {
            // Only exact counts act, so a total that misses a multiple of 34 stops the sequence. A
            // styleIndex outside 0 to 7 does nothing. Styles 5, 6 and 7 also set
            // ColorPalette.colorCode before export; styles 0 to 4 leave it as it is.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (styleIndex == 5) {
                        if (fontIndex == 34) {
                            showWrappedStyleTwo(1);
                            return;
                        } else if (fontIndex == 68) {
                            showWrappedStyleTwo(2);
                            return;
                        } else if (fontIndex == 102) {
                            showWrappedStyleTwo(3);
                            return;
                        } else if (fontIndex == 136) {
                            showWrappedStyleTwo(4);
                            return;
                        } else if (fontIndex == 170) {
                            showWrappedStyleTwo(5);
                            return;
                        } else if (fontIndex == 204) {
                            showWrappedStyleTwo(6);
                            return;
                        } else if (fontIndex == 238) {
                            showWrappedStyleTwo(7);
                            return;
                        } else if (fontIndex == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                ColorPalette.colorCode = "10";
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 6) {
                        if (fontIndex == 34) {
                            showSingleLineStyleThree(1);
                            return;
                        } else if (fontIndex == 68) {
                            showSingleLineStyleThree(2);
                            return;
                        } else if (fontIndex == 102) {
                            showSingleLineStyleThree(3);
                            return;
                        } else if (fontIndex == 136) {
                            showSingleLineStyleThree(4);
                            return;
                        } else if (fontIndex == 170) {
                            showSingleLineStyleThree(5);
                            return;
                        } else if (fontIndex == 204) {
                            showSingleLineStyleThree(6);
                            return;
                        } else if (fontIndex == 238) {
                            showSingleLineStyleThree(7);
                            return;
                        } else if (fontIndex == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                ColorPalette.colorCode = "10";
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 7) {
                        if (fontIndex == 34) {
                            showAnimatedStyleFour(1);
                            return;
                        } else if (fontIndex == 68) {
                            showAnimatedStyleFour(2);
                            return;
                        } else if (fontIndex == 102) {
                            showAnimatedStyleFour(3);
                            return;
                        } else if (fontIndex == 136) {
                            showAnimatedStyleFour(4);
                            return;
                        } else if (fontIndex == 170) {
                            showAnimatedStyleFour(5);
                            return;
                        } else if (fontIndex == 204) {
                            showAnimatedStyleFour(6);
                            return;
                        } else if (fontIndex == 238) {
                            showAnimatedStyleFour(7);
                            return;
                        } else if (fontIndex == 272) {
                            Log.e("SavedImage", "complete");
                            isPlaying = true;
                            if (isExporting) {
                                ColorPalette.colorCode = "10";
                                processLabel.setText("Process Running ( 2/2 )");
                                new VideoExportTask(Guj_Video_Preview_Activity.this, "10").execute();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (styleIndex == 0) {
                        if (fontIndex == 34) {
                            showStyleFourPreview(1);
                            return;
                        } else if (fontIndex == 68) {
                            showStyleFourPreview(2);
                            return;
                        } else if (fontIndex == 102) {
                            showStyleFourPreview(3);
                            return;
                        } else if (fontIndex == 136) {
                            showStyleFourPreview(4);
                            return;
                        } else if (fontIndex == 170) {
                            showStyleFourPreview(5);
                            return;
                        } else if (fontIndex == 204) {
                            showStyleFourPreview(6);
                            return;
                        } else if (fontIndex == 238) {
                            showStyleFourPreview(7);
                            return;
                        } else if (fontIndex == 272) {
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
                        if (fontIndex == 34) {
                            showStyleFivePreview(1);
                            return;
                        } else if (fontIndex == 68) {
                            showStyleFivePreview(2);
                            return;
                        } else if (fontIndex == 102) {
                            showStyleFivePreview(3);
                            return;
                        } else if (fontIndex == 136) {
                            showStyleFivePreview(4);
                            return;
                        } else if (fontIndex == 170) {
                            showStyleFivePreview(5);
                            return;
                        } else if (fontIndex == 204) {
                            showStyleFivePreview(6);
                            return;
                        } else if (fontIndex == 238) {
                            showStyleFivePreview(7);
                            return;
                        } else if (fontIndex == 272) {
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
                        if (fontIndex == 34) {
                            applyAnimatedStyle(1);
                            return;
                        } else if (fontIndex == 68) {
                            applyAnimatedStyle(2);
                            return;
                        } else if (fontIndex == 102) {
                            applyAnimatedStyle(3);
                            return;
                        } else if (fontIndex == 136) {
                            applyAnimatedStyle(4);
                            return;
                        } else if (fontIndex == 170) {
                            applyAnimatedStyle(5);
                            return;
                        } else if (fontIndex == 204) {
                            applyAnimatedStyle(6);
                            return;
                        } else if (fontIndex == 238) {
                            applyAnimatedStyle(7);
                            return;
                        } else if (fontIndex == 272) {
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
                        if (fontIndex == 34) {
                            showWrappedStyleTwoLines(1);
                            return;
                        } else if (fontIndex == 68) {
                            showWrappedStyleTwoLines(2);
                            return;
                        } else if (fontIndex == 102) {
                            showWrappedStyleTwoLines(3);
                            return;
                        } else if (fontIndex == 136) {
                            showWrappedStyleTwoLines(4);
                            return;
                        } else if (fontIndex == 170) {
                            showWrappedStyleTwoLines(5);
                            return;
                        } else if (fontIndex == 204) {
                            showWrappedStyleTwoLines(6);
                            return;
                        } else if (fontIndex == 238) {
                            showWrappedStyleTwoLines(7);
                            return;
                        } else if (fontIndex == 272) {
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
                        if (fontIndex == 34) {
                            applyTextStyleFive(1);
                            return;
                        } else if (fontIndex == 68) {
                            applyTextStyleFive(2);
                            return;
                        } else if (fontIndex == 102) {
                            applyTextStyleFive(3);
                            return;
                        } else if (fontIndex == 136) {
                            applyTextStyleFive(4);
                            return;
                        } else if (fontIndex == 170) {
                            applyTextStyleFive(5);
                            return;
                        } else if (fontIndex == 204) {
                            applyTextStyleFive(6);
                            return;
                        } else if (fontIndex == 238) {
                            applyTextStyleFive(7);
                            return;
                        } else if (fontIndex == 272) {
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
                        return;
                    }
                }
            });
            super.onPostExecute(result);
        }
    }
}
