/*
 * Shows a portrait, keep-screen-on screen with a two-column grid of eight thumbnail images and a
 * banner ad along the bottom. The whole UI is built in onPostCreate rather than onCreate. That
 * method checks connectivity to show or hide the banner container, creates the ad, sizes the back
 * button from the screen size, then attaches the grid adapter. The ad view is kept in bannerAd,
 * and the pause, resume and destroy callbacks forward to it once it exists. Both the system back
 * key and the toolbar back button open Guj_AnimationList_Activity and finish this screen.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.startapp.mediation.admob.StartappAdapter;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.ThumbnailAdapter;

public class Guj_Animation_Cat_Activity extends Activity {

    /**
     * Shown or hidden once in onPostCreate by connectivity at that moment, not by whether an ad
     * later loads.
     */
    public LinearLayout bannerContainer;
    public AdView bannerAd;
    public RelativeLayout bottomLayout;


    /**
     * True only when the system reports an active network that is connected or connecting; with no
     * active network it returns false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds the banner in code: a wrap-content ad view is added to bottomLayout and kept GONE
     * until onAdLoaded makes it visible, so no empty slot shows while the request is pending or
     * after it fails. The request carries an extras bundle for the mediation adapter with a tag,
     * 3D banner mode and a minimum CPM of 0.01.
     */
    public final void loadBannerAd() {

        ViewGroup.LayoutParams adParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setId(ViewCompat.generateViewId());
        bottomLayout.addView(bannerAd, adParams);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdLoaded() {
                Log.e("#load", "load");
                bannerAd.setVisibility(View.VISIBLE);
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
        bannerAd.setVisibility(View.GONE);

        if (bannerAd == null) {
            return;
        }
        Bundle extras = new StartappAdapter.Extras.Builder().setAdTag("bannerTagFromAdRequest")
                .enable3DBanner().setMinCPM(0.01).toBundle();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, extras);
        bannerAd.loadAd(requestBuilder.build());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, the list activity is started explicitly and this one
        // finished, the same as the toolbar button does.
        startActivity(new Intent(Guj_Animation_Cat_Activity.this, Guj_AnimationList_Activity.class));
        finish();
    }

    public RecyclerView animRecycler;
    public ImageView backButton;
    public TextView toolbarTitle;

    public DisplayMetrics displayMetrics;
    public int screenWidth, screenHeight;

    /**
     * Drawable ids passed to the adapter in this order, so guj_t5 to guj_t8 come before guj_t1 to
     * guj_t4.
     */
    public int[] thumbnails = {

            R.drawable.guj_t5,
            R.drawable.guj_t6,
            R.drawable.guj_t7,
            R.drawable.guj_t8,

            R.drawable.guj_t1,
            R.drawable.guj_t2,
            R.drawable.guj_t3,
            R.drawable.guj_t4

    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad exists only once loadBannerAd has run, so each lifecycle hook checks for null
        // before forwarding.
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

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The layout is set here, after onCreate has returned; every findViewById below depends on
        // it.
        setContentView(R.layout.guj_activity_anim_cat);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        bannerContainer = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        // Must be looked up before loadBannerAd, which adds the ad view to this layout.
        bottomLayout = findViewById(R.id.bottom);

        loadBannerAd();


        displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;


        animRecycler = findViewById(R.id.rcv_anim);
        backButton = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tv_toolbarcat);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));


        // back button sized relative to a 1080x1920 reference screen
        LinearLayout.LayoutParams backlayoutParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
        // Example: on a 720x1280 screen the width is 720*70/1080 = 46 and the height 1280*70/1920
        // = 46 pixels after integer division; multiplying before dividing keeps that precision.
        backlayoutParams.width = (screenWidth * 70) / 1080;
        backlayoutParams.height = (screenHeight * 70) / 1920;
        backlayoutParams.gravity = Gravity.CENTER;
        backButton.setLayoutParams(backlayoutParams);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Guj_Animation_Cat_Activity.this, Guj_AnimationList_Activity.class));
                finish();
            }
        });


        ThumbnailAdapter adapter = new ThumbnailAdapter(Guj_Animation_Cat_Activity.this, thumbnails);
        // Span count 2 lays the thumbnails out in two columns, so eight entries take four rows.
        animRecycler.setLayoutManager(new GridLayoutManager(Guj_Animation_Cat_Activity.this, 2));
        animRecycler.setAdapter(adapter);

    }


}
