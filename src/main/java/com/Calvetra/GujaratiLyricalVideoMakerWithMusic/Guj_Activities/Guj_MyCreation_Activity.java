/*
 * Lists the app's saved .mp4 videos in a two-column grid and shows a banner ad at the bottom.
 * onCreate sizes the back button, requests the banner and starts CreationsLoader. CreationsLoader
 * shows a progress dialog, scans the storage folder off the main thread through loadCreations,
 * then hands the static path and name lists to CreationListAdapter. The two static lists are the
 * state shared between the scan and the adapter, and they are filled in step, so index i in one
 * matches index i in the other. The back button and the system back key both return to
 * Guj_Main_Activity and close this screen.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.startapp.mediation.admob.StartappAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.CreationListAdapter;
import unnamed.FileSorter;

public class Guj_MyCreation_Activity extends Activity {

    /**
     * Absolute paths of the kept videos. The field is static, so every instance of this screen
     * shares one list, and loadCreations clears it before each scan.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();
    /**
     * File names that match creationPaths entry for entry, because each kept file adds to both
     * lists together.
     */
    public static ArrayList<String> creationNames = new ArrayList<>();
    /**
     * Every entry of the scanned folder after sorting, including files that are not .mp4.
     */
    public static File[] files;
    public ImageView backButton;

    public RecyclerView creationList;
    public TextView toolbarTitle;
    public DisplayMetrics displayMetrics;
    public int screenHeight;
    public int screenWidth;

    public AdView bannerAd;
    public LinearLayout bannerLayout;
    public RelativeLayout bottomLayout;

    /**
     * Rebuilds both lists from the folder <external storage>/<app_name>/<app_name>, using the app
     * name string for both levels. When that path is not a directory the lists stay empty, so the
     * grid shows nothing. Called from CreationsLoader.doInBackground, off the main thread.
     */
    public void loadCreations() {
        File creationsDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.app_name) + "/" + getResources().getString(R.string.app_name));
        creationPaths.clear();
        creationNames.clear();
        if (creationsDir.isDirectory()) {
            files = creationsDir.listFiles();
            // Sorting before the filter fixes the grid order to the order FileSorter.NAME_ORDER
            // gives.
            Arrays.sort(files, FileSorter.NAME_ORDER);
            // The lists were cleared above, so i starts at 0 and every sorted entry is checked.
            for (int i = creationPaths.size(); i < files.length; i++) {
                String name = files[i].getName();
                // The extension runs from the last dot to the end and is lower-cased, so for
                // "Clip.MP4" lastIndexOf gives 4 and the result is ".mp4".
                String extension = name.substring(Math.max(name.lastIndexOf("."), 0)).toLowerCase();
                Log.e("extension", "" + extension);
                // Only names ending in .mp4, in any letter case, are kept. Other files, and names
                // with no dot (whole name taken), are skipped.
                if (extension.equals(".mp4")) {
                    creationPaths.add(files[i].getAbsolutePath());
                    creationNames.add(name);
                }
            }
        }
    }

    /**
     * A network that is still connecting counts as online. With no active network,
     * getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline() {
        boolean online = false;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            online = true;
        }
        return online;
    }

    /**
     * Builds the banner in code and adds it to bottomLayout, so bottomLayout must be assigned
     * first, as onCreate does. The listener makes the banner visible only when a load succeeds;
     * the other callbacks only log or do nothing.
     */
    public final void loadBannerAd() {
        ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        this.bannerAd.setAdSize(AdSize.BANNER);
        this.bannerAd.setId(ViewCompat.generateViewId());
        bottomLayout.addView(this.bannerAd, adParams);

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
        // stays hidden until an ad has loaded
        bannerAd.setVisibility(View.GONE);

        if (this.bannerAd == null)
            return;
        // Extra settings for the mediation adapter: an ad tag, the 3D banner option and a minimum
        // CPM of 0.01. They are attached to the request under the adapter's class.
        Bundle extras = new StartappAdapter.Extras.Builder().setAdTag("bannerTagFromAdRequest").enable3DBanner().setMinCPM(0.01).toBundle();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, extras);
        this.bannerAd.loadAd(requestBuilder.build());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Guj_Main_Activity.class);
        // CLEAR_TOP closes any screens above an existing Guj_Main_Activity in the task instead of
        // stacking a new copy over them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_activity_creation);
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bannerLayout = findViewById(R.id.baannnerbottom);
        // Only the banner container's visibility follows the network state; loadBannerAd below
        // still requests an ad either way.
        if (isOnline()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        bottomLayout = findViewById(R.id.bottom);
        loadBannerAd();
        displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        backButton = findViewById(R.id.img_back);
        creationList = findViewById(R.id.rcv_creation);
        toolbarTitle = findViewById(R.id.tv_toolbarmy);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));
        // sizes scaled from a 1080x1920 reference layout
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) backButton.getLayoutParams();
        // On a 720x1280 screen this gives 720*70/1080 = 46 and 1280*70/1920 = 46 pixels, because
        // integer division drops the fraction.
        param.width = (screenWidth * 70) / 1080;
        param.height = (screenHeight * 70) / 1920;
        param.gravity = Gravity.CENTER;
        backButton.setLayoutParams(param);
        // Started after creationList is found, because onPostExecute sets the adapter on it.
        new CreationsLoader().execute();
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Guj_MyCreation_Activity.this, Guj_Main_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner follows the activity lifecycle: it is destroyed here and paused and resumed
        // in onPause and onResume.
        if (bannerAd != null) {
            bannerAd.destroy();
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
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * Runs the folder scan behind a progress dialog. onPreExecute and onPostExecute run on the
     * main thread, and doInBackground runs on a worker thread.
     */
    public class CreationsLoader extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(Guj_MyCreation_Activity.this);
            this.progressDialog.setMessage("Loading Creation");
            this.progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            loadCreations();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            this.progressDialog.dismiss();
            // The adapter receives the static lists themselves, which loadCreations filled just
            // before, and the grid uses two columns.
            Guj_MyCreation_Activity.this.creationList.setAdapter(new CreationListAdapter(Guj_MyCreation_Activity.this, creationPaths, creationNames));
            Guj_MyCreation_Activity.this.creationList.setLayoutManager(new GridLayoutManager(Guj_MyCreation_Activity.this, 2));
        }
    }
}
