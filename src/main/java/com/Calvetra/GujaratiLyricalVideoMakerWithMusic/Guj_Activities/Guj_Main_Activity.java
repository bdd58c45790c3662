/*
 * Home screen that initializes the ad SDK, loads a banner and a single interstitial, asks for
 * storage and network permissions, and wires the buttons. Start and creation show the interstitial
 * if one has loaded and navigate once it is dismissed; otherwise they navigate at once, and in
 * both cases this screen finishes. interstitialAd is shared state: it is set by the load callback,
 * cleared on load failure or once shown, and loaded only from onCreate, so clicks after a shown ad
 * navigate directly. Share, rate and more open a share chooser, the app's store page and the
 * publisher's store listing. Back must be pressed twice to leave.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.startapp.mediation.admob.StartappAdapter;

import java.util.Map;

import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.AdapterStatus;
import unnamed.FullScreenContentCallback;
import unnamed.InitializationStatus;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LoadAdError;
import unnamed.MobileAds;
import unnamed.OnInitializationCompleteListener;

public class Guj_Main_Activity extends Activity {

    public ImageView startButton, creationButton, rateButton, shareButton, moreButton;

    /**
     * Static counter that the start button resets to 0. Nothing in this class reads it.
     */
    public static int clickCount;
    /**
     * ACCESS_NETWORK_STATE and INTERNET are normal permissions granted at install, so only the two
     * storage permissions can make hasPermissions return false on a device.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET};

    public RelativeLayout bannerContainer;
    public RelativeLayout bottomLayout;
    /**
     * Set by the first back press. Nothing in this class sets it back to false.
     */
    public boolean exitPressed = false;
    public AdView bannerAd;
    /**
     * Returns true without checking below API 23, or when the context or array is null. An empty
     * array also returns true. Otherwise it returns false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Null until the load callback delivers an ad, and null again after a load failure or once the
     * ad is shown.
     */
    public InterstitialAd interstitialAd;

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    /**
     * Static form used by openMoreApps, which receives only an Activity. It returns the same
     * result as the instance method.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) (activity).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.guj_activity_main);

        // The completion callback only logs each adapter's name, description and latency. The
        // banner and interstitial loads below start without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass,
                                    status.getDescription(),
                                    status.getLatency()));
                }
            }
        });

        // Must be found before loadBannerAd, which adds the banner view to it.
        bottomLayout = findViewById(R.id.bottom);
        loadBannerAd();
        loadInterstitialAd();
        bannerContainer = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            // Internet is available, show the banner container
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            // No internet connection, hide the banner container
            bannerContainer.setVisibility(View.GONE);
        }

        startButton = findViewById(R.id.btnstart);
        creationButton = findViewById(R.id.btncreation);
        shareButton = findViewById(R.id.img_share_app);
        rateButton = findViewById(R.id.img_rate_app);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Uses request code 1. This class does not override the permission result callback, so the
        // user's answer is not acted on here.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount = 0;
                if (interstitialAd != null) {
                    // The callback is attached right after show on the same thread. Navigation
                    // happens only on dismissal. If the ad fails to show, it is just logged and
                    // interstitialAd is kept, so the next click tries the same ad again.
                    interstitialAd.show(Guj_Main_Activity.this);

                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(Guj_Main_Activity.this, Guj_Gallery_Activity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.println(Log.ASSERT, "Error1", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            // Cleared once shown so later clicks take the direct path. No new
                            // interstitial is requested.
                            interstitialAd = null;
                            Log.println(Log.ASSERT, "Error2", "The ad was shown.");

                        }
                    });
                } else {
                    Intent intent = new Intent(Guj_Main_Activity.this, Guj_Gallery_Activity.class);
                    startActivity(intent);
                    finish();

                }

            }
        });


        creationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start button, but it leads to the creations screen and does not
                // touch clickCount.
                if (interstitialAd != null) {
                    interstitialAd.show(Guj_Main_Activity.this);

                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(Guj_Main_Activity.this, Guj_MyCreation_Activity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.println(Log.ASSERT, "Error1", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            interstitialAd = null;
                            Log.println(Log.ASSERT, "Error2", "The ad was shown.");

                        }
                    });
                } else {
                    Intent intent = new Intent(Guj_Main_Activity.this, Guj_MyCreation_Activity.class);
                    startActivity(intent);
                    finish();

                }
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is built from the app_name string and a store link made from
                // this package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application " + getResources().getString(R.string.app_name) + " .click the link to download now http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                try {
                    // Opens the store app's page for this package. ActivityNotFoundException is
                    // thrown when no installed app handles the market scheme, and a toast is shown
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Guj_Main_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        moreButton = findViewById(R.id.btn_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMoreApps(Guj_Main_Activity.this);
            }
        });
    }

    /**
     * Requests one interstitial with StartappAdapter extras: offerwall mode, muted video and a
     * minimum CPM of 0.01. The ad unit id comes from the interstitial_full_screen string. The
     * callbacks only set or clear interstitialAd.
     */
    public final void loadInterstitialAd() {
        Bundle extras = new StartappAdapter.Extras.Builder()
                .setAdTag("interstitialTagFromAdRequest")
                .setInterstitialMode(StartappAdapter.Mode.OFFERWALL)
                .muteVideo()
                .setMinCPM(0.01)
                .toBundle();

        String adUnitId = getResources().getString(R.string.interstitial_full_screen);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, extras);
        AdRequest adRequest = requestBuilder.build();

        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = loadedAd;
                        Log.println(Log.ASSERT, "Error","onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.println(Log.ASSERT, "Error",loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });



    }

    /**
     * Checks connectivity before opening the publisher listing, whose developer id comes from the
     * publication string. Without a network it shows a short toast and starts nothing.
     */
    public static void openMoreApps(Activity activity) {
        if (isNetworkAvailable(activity)) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.publication) + "&hl=en");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {

        // The first press only warns and sets the flag. Any later press takes the default back
        // handling, which finishes this activity.
        if (!exitPressed) {
            Toast.makeText(Guj_Main_Activity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            exitPressed = true;

        } else {
            super.onBackPressed();
        }

    }

    /**
     * Creates the banner, adds it to bottomLayout, and keeps it GONE until onAdLoaded shows it.
     * The request carries StartappAdapter extras with a tag, a 3D banner and a minimum CPM of
     * 0.01.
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
     * Forwards resume to the banner. onPause and onDestroy below forward pause and destroy the
     * same way.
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
