/*
 * Shows the .jpg images from a temp images folder under the app's external-storage directory in a
 * horizontal pager, with a banner ad added at the bottom. onCreate creates the folders, starts
 * LoadImagesTask, and attaches a first adapter over whatever list is current. When the task
 * finishes, it swaps in a new adapter over the freshly scanned list and jumps to selectedPosition.
 * openEditor records a position and starts the editor for a result, and any return from it
 * triggers a rescan after half a second. Done moves to the song list and back returns to the
 * gallery, each finishing this screen.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Ultra_Viewpager.Guj_UltraViewPager;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.startapp.mediation.admob.StartappAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.FileNameComparator;
import unnamed.ImagePagerAdapter;
import unnamed.PageTransformer;

public class Guj_Image_List_Activity extends Activity
{
    public Guj_UltraViewPager ultraViewPager;
    /**
     * Static, so it outlives this activity instance. It starts at 0, is set by openEditor, and is
     * read by onPostExecute to reopen the pager on the image last sent to the editor.
     */
    public static int selectedPosition;
    public ImageLoader imageLoader;
    /**
     * Full sorted listing from the last scan, including files that are not .jpg. Only imagePaths
     * is filtered.
     */
    public static File[] imageFiles;
    /**
     * Static and shared: loadImagePaths fills a new list on a background thread and then puts it
     * here whole, so a reader never sees a list half refilled; both adapters built here are given
     * this list.
     */
    public static volatile ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Static target for the editor, named after the pager index. For example, openEditor(3) gives
     * "3.jpg" inside tempImagesDir.
     */
    public static File outputFile;

    public RelativeLayout bottomLayout;
    public AdView bannerAd;
    public LinearLayout bannerContainer;

    public RecyclerView imagesRecyclerView;
    public ImageView backButton, doneButton;
    public DisplayMetrics displayMetrics;
    public int screenWidth, screenHeight;
    public File appDir, tempImagesDir, tempDir;
    public TextView toolbarTitle;

    /**
     * Returns false when there is no active network. It is only checked once in onCreate to show
     * or hide the banner container, so later connectivity changes are not reflected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R.layout.guj_activity_image_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bottomLayout = findViewById(R.id.bottom);
        bannerContainer = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            // Internet is available, show the banner container
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            // No internet connection, hide the banner container
            bannerContainer.setVisibility(View.GONE);
        }
        // bottomLayout must already be found, because loadBannerAd adds the ad view to it.
        loadBannerAd();
        // Must run before the adapters below are built, since each adapter is handed imageLoader.
        initImageLoader();
        displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        backButton = findViewById(com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R.id.img_back);
        doneButton = findViewById(com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R.id.img_done);
        imagesRecyclerView = findViewById(com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R.id.rcv_images);
        toolbarTitle = findViewById(com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R.id.tv_toolbar);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) backButton.getLayoutParams();
        // Scales a 70 px size from a 1080x1920 reference screen, with integer division truncating.
        // On 720x1280 this gives 720*70/1080 = 46 wide and 1280*70/1920 = 46 high. Both buttons
        // share this one params object.
        params1.width = screenWidth * 70 / 1080;
        params1.height = screenHeight * 70 / 1920;
        params1.gravity = Gravity.CENTER;
        backButton.setLayoutParams(params1);
        doneButton.setLayoutParams(params1);
        // The folder is named by the app_name string at the external storage root. The results of
        // mkdirs are not checked here or below.
        appDir = new File(Environment.getExternalStorageDirectory(), this.getResources().getString(com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R.string.app_name));
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        tempImagesDir = new File(appDir, this.getResources().getString(com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R.string.temp_images));
        if (!tempImagesDir.exists()) {
            tempImagesDir.mkdirs();
        }
        tempDir = new File(appDir, "/temp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        new LoadImagesTask().execute();

        ultraViewPager = findViewById(R.id.ultra_viewpager);
        displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // The pager takes the full width and the screen height minus 400 px. For example, 1920
        // becomes 1520.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight-400);
        ultraViewPager.setLayoutParams(params);
        ultraViewPager.setScrollMode(Guj_UltraViewPager.ScrollMode.HORIZONTAL);
        final ImagePagerAdapter adapter = new ImagePagerAdapter(this, imagePaths, imageLoader);
        ultraViewPager.setAdapter(adapter);
        ultraViewPager.setAdapter(adapter);
        ultraViewPager.setMultiScreen(0.7f);
        // Caps height at 1088/1920 of the screen height, multiplying first so the fraction is not
        // truncated. 1920 gives 1088, and 1280 gives 1392640/1920 = 725.
        ultraViewPager.setMaxHeight(1088 * screenHeight / 1920);
        ultraViewPager.setPageTransformer(false, new PageTransformer());

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Guj_Image_List_Activity.this, Guj_Song_list_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Guj_Image_List_Activity.this, Guj_Gallery_Activity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Inner class holding the activity. The progress dialog is shown on the UI thread before the
     * scan, the scan runs on a background thread, and the adapter swap happens back on the UI
     * thread.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void>
    {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Guj_Image_List_Activity.this);
            progressDialog.setMessage("Loading Creation");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params)
        {
            loadImagePaths();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

            // The new adapter gets the list just published by loadImagePaths. The pager then opens
            // at selectedPosition, which is 0 until an image has been sent to the editor.
            ultraViewPager.setAdapter(new ImagePagerAdapter(Guj_Image_List_Activity.this, imagePaths, imageLoader));
            ultraViewPager.setCurrentItem(selectedPosition);
        }
    }

    /**
     * Builds a new list and publishes it only at the end. Files are first ordered by
     * FileNameComparator, so paths follow that order. A file is kept when the text from its last
     * dot, lowercased, equals ".jpg": "1.JPG" is kept, while "1.png" and "1.jpeg" are dropped. If
     * the folder is not a directory, imagePaths becomes an empty list.
     */
    public void loadImagePaths()
    {
        Log.e("file", "" + tempImagesDir.getAbsolutePath());
        ArrayList<String> paths = new ArrayList<>();
        if (tempImagesDir.isDirectory())
        {
            imageFiles = tempImagesDir.listFiles();
            Arrays.sort(imageFiles, FileNameComparator.INSTANCE);
            int totalImages = imageFiles.length;
            for (int i = 0; i < imageFiles.length; i++)
            {
                String fileName = imageFiles[i].getName();
                String fileExtension = fileName.substring(fileName.lastIndexOf("."));
                fileExtension = fileExtension.toLowerCase();
                Log.e("extension", "" + fileExtension);
                if (fileExtension.equals(".jpg"))
                {
                    paths.add(imageFiles[i].getAbsolutePath());
                }
            }
        }
        imagePaths = paths;
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, so a 1080x1920 bitmap
     * takes 4,147,200 bytes rather than 8,294,400. The memory cache has no size limit (weak references).
     */
    public final void initImageLoader()
    {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(Guj_Image_List_Activity.this);
        config.memoryCache(new WeakMemoryCache());
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.bitmapConfig(Bitmap.Config.RGB_565);
        // New images fade in over 400 ms.
        options.displayer(new FadeInBitmapDisplayer(400));
        config.defaultDisplayImageOptions(options.build());
        ImageLoaderConfiguration imageLoaderConfig = config.build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(imageLoaderConfig);
    }

    /**
     * The file is tempImagesDir plus the index and ".jpg". The intent carries no extras, so the
     * chosen file is left only in the static outputFile. Request code 100 is matched in
     * onActivityResult.
     */
    public void openEditor(int i)
    {
        outputFile = new File(tempImagesDir, i + ".jpg");
        Intent intent = new Intent(getApplicationContext(), Guj_imageEditor_Activity.class);
        if (!outputFile.exists())
        {
            outputFile.getParentFile().mkdirs();
        }
        selectedPosition = i;
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, starts a rescan. The Handler posts to this thread's
        // looper, so the task starts on the main thread after 500 ms.
        if (requestCode == 100)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    new LoadImagesTask().execute();
                }
            }, 500);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(Guj_Image_List_Activity.this, Guj_Gallery_Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Creates the banner view, adds it to bottomLayout, and keeps it GONE until onAdLoaded makes
     * it visible. The request attaches StartappAdapter extras with a tag, a 3D banner and a
     * minimum CPM of 0.01.
     */
    public final void loadBannerAd() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        bannerAd = new AdView(this);
        String bannerAdUnitId = getString(R.string.banner_ad_unit_id);
        bannerAd.setAdUnitId(bannerAdUnitId);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setId(ViewCompat.generateViewId());
        bottomLayout.addView(bannerAd, layoutParams);

        // Set event listeners.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("#load", "load");
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                Log.e("#clos", "clos");
            }

            @Override
            public void onAdOpened() {
                Log.e("#open", "open");
            }
        });

        // This hides the banner until it loads an ad
        bannerAd.setVisibility(View.GONE);

        if (bannerAd == null) {
            return;
        }

        Bundle bannerExtras = new StartappAdapter.Extras.Builder()
                .setAdTag("bannerTagFromAdRequest")
                .enable3DBanner()
                .setMinCPM(0.01)
                .toBundle();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, bannerExtras);
        bannerAd.loadAd(requestBuilder.build());
    }


    /**
     * Forwards the lifecycle to the banner. onPause and onDestroy below do the same with pause and
     * destroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
