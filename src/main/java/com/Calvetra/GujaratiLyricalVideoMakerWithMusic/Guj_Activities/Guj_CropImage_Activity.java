/*
 * Lets the user rotate or mirror a shared photo, crop it and hand the result back through a static
 * field. It reads Guj_imageEditor_Activity.photoBitmap into originalBitmap and shows it in the
 * crop view. The rotate and mirror buttons each build a new bitmap from originalBitmap, so the
 * view shows the rotated or the mirrored image, not both at once. The next button writes the
 * cropped bitmap back into photoBitmap and finishes with RESULT_OK, while the back button finishes
 * without touching it. A bottom banner ad is created at start-up and follows the activity's pause,
 * resume and destroy.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.edmodo.cropper.CropImageView;
import com.startapp.mediation.admob.StartappAdapter;

import androidx.core.view.ViewCompat;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;

public class Guj_CropImage_Activity extends Activity {

    public LinearLayout bannerContainer;
    public AdView bannerAd;
    public RelativeLayout bottomLayout;

    /**
     * Total rotation in degrees, growing by 90 per tap and never reset, so it runs 90, 180, 270,
     * 360, 450; the matrix treats 360 like 0 and 450 like 90.
     */
    public float rotation = 0;
    public CropImageView cropImageView;
    public TextView textView1;
    /**
     * originalBitmap is the untransformed source for every rotation and mirror; croppedBitmap
     * holds the last crop result.
     */
    public Bitmap croppedBitmap, originalBitmap;
    public ImageButton btnback, btnnext;
    public ImageView rotate, mirrorButton;
    /**
     * 0 while the unmirrored image is shown, 1 after a mirror tap; each mirror tap switches it.
     */
    public int horizontalflip = 0;

    /**
     * Rotates through a Matrix passed to a filtered createBitmap, which sizes the result to the
     * rotated bounds: a 400x300 bitmap turned by 90 degrees comes back 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Reports true only for an active network that is connected or connecting, and false when none
     * is active.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Creates the ad view in code, adds it to bottomLayout and keeps it GONE until onAdLoaded
     * shows it, then requests an ad with a mediation extras bundle. bottomLayout must already be
     * set when this runs.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_cropimage);

        bannerContainer = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        // Found before loadBannerAd, which adds the ad view here.
        bottomLayout = findViewById(R.id.bottom);

        loadBannerAd();

        btnnext = findViewById(R.id.btnnext1);
        cropImageView = findViewById(R.id.cropimage);
        btnback = findViewById(R.id.btnback);
        rotate = findViewById(R.id.rotate);
        mirrorButton = findViewById(R.id.vflip);
        textView1 = findViewById(R.id.textView1);
        textView1.setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));


        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the result at the default RESULT_CANCELED and
                // photoBitmap unchanged.
                finish();
            }
        });

        // The source comes from the editor screen's static field, so that screen must have set it
        // before this one starts.
        originalBitmap = Guj_imageEditor_Activity.photoBitmap;
        cropImageView.setImageBitmap(originalBitmap);


        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop is taken from the view, whose bitmap may be the rotated or mirrored one
                // last set, and it replaces the shared photo.
                croppedBitmap = cropImageView.getCroppedImage();
                Guj_imageEditor_Activity.photoBitmap = croppedBitmap;
                // RESULT_OK tells the caller that photoBitmap now holds the cropped image.
                setResult(RESULT_OK);
                finish();

            }
        });

        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: three taps set rotation to 270 and show originalBitmap turned 270
                // degrees, regardless of any mirroring shown before.
                rotation += 90;
                cropImageView.setImageBitmap(rotateBitmap(originalBitmap, rotation));
            }
        });

        // toggles between a mirrored and the original image
        mirrorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (horizontalflip == 0) {
                    Matrix matrix = new Matrix();
                    // A -1 scale on x flips left to right; a filtered createBitmap applies it to
                    // originalBitmap.
                    matrix.preScale(-1.0f, 1.0f);

                    cropImageView.setImageBitmap(Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true));
                    horizontalflip = 1;
                } else {

                    Matrix matrix = new Matrix();
                    // A scale of 1 on both axes leaves the image as it is, restoring the
                    // unmirrored original; any rotation shown earlier is not reapplied.
                    matrix.preScale(1.0f, 1.0f);

                    cropImageView.setImageBitmap(Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true));
                    horizontalflip = 0;

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
}
