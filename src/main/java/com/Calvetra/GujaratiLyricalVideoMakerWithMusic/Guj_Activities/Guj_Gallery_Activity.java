/*
 * Lets the user pick exactly eight pictures from device storage, first by album and then by image,
 * and copies them into a temp folder before opening the image list screen. onStart installs a
 * Handler and MediaStore observer that load albums on a worker thread; the first album result, or
 * an album tap, calls initMediaObserver, which swaps in a handler whose 1001 message loads images
 * instead. The AlbumLoader and ImageLoader runnables post 2001 (loading), 2002 (ready) and 2005
 * (query failed) to whichever handler is current, and startLoader/stopLoader pick the album or
 * image thread slot from the visible layout. Chosen file paths live in the shared static
 * ColorPalette.selectedImages list; SaveImagesTask decodes, EXIF-rotates and screen-fits each one
 * into numbered JPEGs.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.startapp.mediation.admob.StartappAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.Album;
import unnamed.AlbumAdapter;
import unnamed.AdView;
import unnamed.BaseActivity;
import unnamed.ColorPalette;
import unnamed.AppConfig;
import unnamed.ImageAdapter;
import unnamed.ImageDecoder;
import unnamed.ImageItem;
import unnamed.SelectedImagesAdapter;

public class Guj_Gallery_Activity extends BaseActivity {
    /**
     * ImageLoader reads these columns by index, so projection[0] supplies the id stored in each
     * ImageItem, and that id is the bucket id rather than the image row id.
     */
    public final String[] projection = new String[]{"bucket_id", "bucket_display_name", "_data"};
    /**
     * Album List
     */
    public ArrayList<Album> albums;
    /**
     * Null until the first album result arrives; the album handler's 2002 case uses that to bind
     * the grid once and only refresh it afterwards.
     */
    public AlbumAdapter albumAdapter;
    /**
     * Written by AlbumLoader on its worker thread, and also closed from onStop, onDestroy and
     * onBackPressed.
     */
    public Cursor albumCursor;

    public GridView grid_view_album_select;

    public ProgressBar progressBar_album_select;
    public TextView text_view_error;
    /**
     * Image List
     */

    public ArrayList<ImageItem> imageList;
    /**
     * Null means the image grid has not been bound yet; the image handler's 2002 case creates it
     * from the first non-empty list.
     */
    public ImageAdapter imageAdapter;
    public Cursor imageCursor;

    public TextView text_view_error1;
    public GridView grid_view_image_select;

    public ProgressBar imageProgress;

    /**
     * Destination of SaveImagesTask's numbered JPEGs; deleted wholesale when the image list screen
     * returns RESULT_CANCELED for request 550.
     */
    public File tempDir;
    public DisplayMetrics displayMetrics;

    /**
     * Screen pixel size, used for the 1080x1920-relative layout sizes, for decode bounds and as
     * the box scaleBitmap fits images into.
     */
    public int screenHeight, screenWidth;
    /**
     * View
     */

    public Toolbar toolbar;

    public ImageView imgBack;

    public TextView toolbarText;
    public ImageView img_done;

    public RelativeLayout imageSelectLayout;
    public RelativeLayout albumSelectLayout;

    public RelativeLayout relativeBottom;

    public TextView total_Image;
    public RecyclerView rcv_selected;
    public File appDir;

    public RelativeLayout bottom;

    public SelectedImagesAdapter selectedAdapter;
    /**
     * Set to the tapped album position, and reset to 0 when the album grid is first bound.
     */
    public static int selectedAlbumIndex;

    /**
     * One slot per layout; stopLoader interrupts and joins the slot matching the visible layout
     * before startLoader fills it again.
     */
    public Thread albumThread;
    public Thread imageThread;
    public Dialog progressDialog;
    /**
     * Replaced by onStart and by initMediaObserver, which unregisters the old one first; onStop
     * unregisters it and sets it to null.
     */
    public ContentObserver contentObserver;
    /**
     * Taken from arg1 of the image handler's 2002 message; ImageLoader always sends 0.
     */
    public int selectedIndex;

    /**
     * Swapped between album mode (onStart) and image mode (initMediaObserver), and set to null in
     * onStop, after which sendMessage and sendMessageWithArg drop their messages.
     */
    public Handler handler;
    public AdView bannerAd;
    public LinearLayout bannerContainer;

    /**
     * Rotates about the origin and lets createBitmap shift the result into its new bounds, so 90
     * or 270 degrees swap the sides, for example 400x300 becomes 300x400; a null bitmap yields
     * null, which SaveImagesTask uses to skip failed decodes.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    public void reloadAlbums() {
        Message message;
        if (this.albumSelectLayout.getVisibility() == View.VISIBLE) {
            message = this.handler.obtainMessage();
            message.what = 1001;
            message.sendToTarget();
            return;
        }
        message = this.handler.obtainMessage();
        message.what = 1001;
        message.sendToTarget();
    }

    /**
     * Switches the activity to image mode: the new handler's 1001 loads images and its 2002 binds
     * or refreshes the image grid. The old observer is unregistered before the new one is
     * registered, so only one observer feeds reloads.
     */
    public void initMediaObserver() {
        // Message codes: 1001 reload, 2001 loading started, 2002 data ready, 2005 query failed
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 1001:
                        loadImages();
                        return;
                    // Once the adapter exists, a reload only refreshes both the grid and the count
                    // text; on the first load the adapter is bound only when the list is
                    // non-empty, so an empty album leaves the progress bar showing.
                    case 2002:
                        if (imageAdapter != null) {
                            imageAdapter.notifyDataSetChanged();
                            selectedIndex = message.arg1;
                            // More than one selection uses the R.string.selected text and zero or
                            // one uses R.string.selected1, for example "3 " plus selected versus
                            // "1 " plus selected1.
                            if (ColorPalette.selectedImages.size() > 1) {
                                total_Image.setText(ColorPalette.selectedImages.size() + " " + getString(R.string.selected));
                                return;
                            } else {
                                total_Image.setText(ColorPalette.selectedImages.size() + " " + getString(R.string.selected1));
                                return;
                            }
                        } else if (imageList.size() != 0) {
                            imageAdapter = new ImageAdapter(getApplicationContext(), imageList);
                            grid_view_image_select.setAdapter(imageAdapter);
                            imageProgress.setVisibility(View.INVISIBLE);
                            return;
                        } else {
                            return;
                        }
                    case 2001:
                        imageProgress.setVisibility(View.VISIBLE);
                        return;
                    case 2005:
                        imageProgress.setVisibility(View.INVISIBLE);
                        text_view_error1.setVisibility(View.VISIBLE);
                        return;
                    default:
                        super.handleMessage(message);
                        return;
                }
            }
        };
        if (this.contentObserver != null) {
            getContentResolver().unregisterContentObserver(this.contentObserver);
        }
        // The observer is bound to the handler, so onChange runs on the main thread and reloads
        // the images of the album named in ColorPalette.selectedAlbumName.
        this.contentObserver = new ContentObserver(this.handler) {

            @Override
            public void onChange(boolean selfChange) {
                loadImages();
            }
        };
        // notifyForDescendants is false, so only change notifications for the images URI itself
        // trigger a reload.
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this.contentObserver);
        requestLoad();
    }

    /**
     * Fits the bitmap inside the screen while keeping its aspect ratio, using integer division. On
     * a 1080x1920 screen a 2000x1000 image gives scaled 540, so the result is 1080x540; a
     * 1000x3000 image gives scaled 640, so 640x1920. On a 1920x1080 screen a 1000x1000 image gives
     * scaled 1920, which exceeds 1080, so the width becomes 1920*1080/1920 = 1080 and the result
     * is 1080x1080.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        int targetWidth = this.screenWidth;
        int targetHeight = this.screenHeight;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width >= height) {
            int scaled = (height * targetWidth) / width;
            if (scaled > targetHeight) {
                targetWidth = (targetWidth * targetHeight) / scaled;
            } else {
                targetHeight = scaled;
            }
        } else {
            int scaled = (width * targetHeight) / height;
            if (scaled > targetWidth) {
                targetHeight = (targetHeight * targetWidth) / scaled;
            } else {
                targetWidth = scaled;
            }
        }
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.guj_activity_gallery);
        setView(findViewById(R.id.layout_album_select));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bottom = findViewById(R.id.bottom);
        bannerContainer = findViewById(R.id.baannnerbottom);
        // The banner container is shown only when a network is active or connecting; the ad view
        // is still created and requested either way.
        if (isNetworkAvailable()) {
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        loadBannerAd();
        this.displayMetrics = getResources().getDisplayMetrics();
        this.screenHeight = this.displayMetrics.heightPixels;
        this.screenWidth = this.displayMetrics.widthPixels;
        this.toolbar = findViewById(R.id.toolbar);
        this.imgBack = findViewById(R.id.img_back);
        this.toolbarText = findViewById(R.id.tv_toolbar);
        this.img_done = findViewById(R.id.img_done);
        this.albumSelectLayout = findViewById(R.id.layout_album_select);
        this.imageSelectLayout = findViewById(R.id.layout_image_select);
        this.relativeBottom = findViewById(R.id.relative_bottom);
        this.total_Image = findViewById(R.id.txtTotalImage);
        this.rcv_selected = findViewById(R.id.rcv_selected);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DefaultFont.OTF");
        this.total_Image.setTypeface(typeface);
        this.toolbarText.setTypeface(typeface);
        // Sets the shared cap to 8; toggleSelection and the done button also compare against 8
        // directly.
        AppConfig.maxImages = 8;
        this.text_view_error = findViewById(R.id.text_view_error);
        this.text_view_error.setVisibility(View.INVISIBLE);
        this.progressBar_album_select = findViewById(R.id.progress_bar_album_select);
        this.grid_view_album_select = findViewById(R.id.grid_view_album_select);
        this.text_view_error1 = findViewById(R.id.text_view_error1);
        this.text_view_error1.setVisibility(View.INVISIBLE);
        this.imageProgress = findViewById(R.id.progress_bar_image_select);
        this.grid_view_image_select = findViewById(R.id.grid_view_image_select);
        // Sizes are scaled from a 1080x1920 reference, so on a 720x1280 screen 70 units become
        // 720*70/1080 = 46 by 1280*70/1920 = 46 pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.imgBack.getLayoutParams();
        layoutParams.width = (this.screenWidth * 70) / 1080;
        layoutParams.height = (this.screenHeight * 70) / 1920;
        this.imgBack.setLayoutParams(layoutParams);
        // The bottom bar takes the full width and 350/1920 of the screen height, for example 350
        // px on a 1920 px tall screen.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.relativeBottom.getLayoutParams();
        layoutParams2.width = (this.screenWidth * 1080) / 1080;
        layoutParams2.height = (this.screenHeight * 350) / 1920;
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.img_done.getLayoutParams();
        layoutParams3.width = (this.screenWidth * 70) / 1080;
        layoutParams3.height = (this.screenHeight * 70) / 1920;
        this.img_done.setLayoutParams(layoutParams3);
        Log.e("size", "" + ColorPalette.selectedImages);
        // The strip adapter wraps the same static list that toggleSelection and removeSelected
        // change, so those methods only need to notify it.
        this.selectedAdapter = new SelectedImagesAdapter(this, ColorPalette.selectedImages);
        this.rcv_selected.setAdapter(this.selectedAdapter);
        this.rcv_selected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // mkdir creates a single level, so the app folder is made before its temp subfolder.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        File tempFile = new File(file, getResources().getString(R.string.temp_images));
        this.appDir = file;
        if (!this.appDir.exists()) {
            this.appDir.mkdir();
        }
        this.tempDir = tempFile;
        if (!this.tempDir.exists()) {
            this.tempDir.mkdir();
        }
        if (ColorPalette.selectedImages.size() > 1) {
            this.total_Image.setText(ColorPalette.selectedImages.size() + " " + getString(R.string.selected));
        } else {
            this.total_Image.setText(ColorPalette.selectedImages.size() + " " + getString(R.string.selected1));
        }
        // In image mode this steps back to the album grid; in album mode it discards every
        // selection and returns to the main screen.
        this.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Guj_Gallery_Activity.this.imageSelectLayout.getVisibility() == View.VISIBLE) {
                    Guj_Gallery_Activity.this.imageSelectLayout.setVisibility(View.GONE);
                    Guj_Gallery_Activity.this.albumSelectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                ColorPalette.selectedImages.clear();
                Guj_Gallery_Activity.this.startActivity(new Intent(Guj_Gallery_Activity.this, Guj_Main_Activity.class));
                Guj_Gallery_Activity.this.finish();
            }
        });
        this.grid_view_album_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The layout switch happens before initMediaObserver so that the load it triggers
                // runs in the image thread slot; the album name stored here is the filter
                // ImageLoader queries with.
                Guj_Gallery_Activity.selectedAlbumIndex = position;
                Guj_Gallery_Activity.this.albumSelectLayout.setVisibility(View.GONE);
                Guj_Gallery_Activity.this.imageSelectLayout.setVisibility(View.VISIBLE);
                Guj_Gallery_Activity.this.albumAdapter.notifyDataSetChanged();
                ColorPalette.selectedAlbumName = Guj_Gallery_Activity.this.albums.get(position).bucketName;
                Guj_Gallery_Activity.this.initMediaObserver();
            }
        });
        this.grid_view_image_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Toggles the tapped image, then rewrites the count with the same plural rule as
                // the image handler.
                Guj_Gallery_Activity.this.toggleSelection(position);
                if (ColorPalette.selectedImages.size() > 1) {
                    total_Image.setText(ColorPalette.selectedImages.size() + " " + getString(R.string.selected));
                } else {
                    total_Image.setText(ColorPalette.selectedImages.size() + " " + getString(R.string.selected1));
                }
            }
        });
        this.img_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving starts only with exactly 8 pictures; any other count shows the limit
                // toast.
                if (ColorPalette.selectedImages.size() != 8) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.limit), Toast.LENGTH_SHORT).show();
                } else {
                    new SaveImagesTask().execute();
                }
            }
        });
    }

    /**
     * Deletes children depth first and stops at the first one that cannot be deleted, returning
     * false with the rest left in place; the isDirectory check keeps list() from being called on a
     * plain file.
     */
    public boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursive(new File(file, child))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; normal, mirrored or missing tags give 0,
     * and any exception while reading the file is logged and also gives 0.
     */
    public int getExifRotation(Context context, String path) {
        int rotation = 0;
        try {
            int orientation = new ExifInterface(new File(path).getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
            Log.i("RotateImage", "Exif orientation: " + orientation);
            Log.i("RotateImage", "Rotate value: " + rotation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Removes by index in the selected list rather than by path, then refreshes both the grid and
     * the strip and rewrites the count text.
     */
    public void removeSelected(int position) {
        ColorPalette.selectedImages.remove(position);
        this.rcv_selected.smoothScrollToPosition(ColorPalette.selectedImages.size());
        this.imageAdapter.notifyDataSetChanged();
        this.selectedAdapter.notifyDataSetChanged();
        this.total_Image.setText(ColorPalette.selectedImages.size() + " " + getString(ColorPalette.selectedImages.size() > 1 ? R.string.selected : R.string.selected1));
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True when there is an active network that is connected or still connecting.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Adds a banner to the bottom container hidden; onAdLoaded makes it visible, so a banner that
     * never loads takes no space. The request carries StartappAdapter extras for mediation.
     */
    public final void loadBannerAd() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setId(ViewCompat.generateViewId());
        bottom.addView(this.bannerAd, layoutParams);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("#clos", "clos");
            }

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
            public void onAdOpened() {
                Log.e("#open", "open");
            }
        });
        bannerAd.setVisibility(View.GONE);
        if (bannerAd == null) {
            return;
        }
        Bundle bundle = new StartappAdapter.Extras.Builder().setAdTag("bannerTagFromAdRequest").enable3DBanner().setMinCPM(0.01).toBundle();
        AdView adLifecycle = bannerAd;
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(StartappAdapter.class, bundle);
        adLifecycle.loadAd(builder.build());
    }

    /**
     * Which thread slot the loader uses follows from the visible layout, via startLoader.
     */
    public void loadImages() {
        startLoader(new ImageLoader());
    }

    public void loadAlbums() {
        startLoader(new AlbumLoader());
    }

    /**
     * Builds a new dialog on every call; callers show it. The no-title feature has to be
     * requested before setContentView.
     */
    public void buildProgressDialog() {
        // Storing the dialog in the field lets onBackPressed, onStop, onDestroy and SaveImagesTask
        // dismiss whichever one is current.
        this.progressDialog = new Dialog(this);
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setContentView(R.layout.guj_dialog_create_video);
        ((TextView) this.progressDialog.findViewById(R.id.tv_title)).setText("Please Wait...");
        ((TextView) this.progressDialog.findViewById(R.id.tv_title)).setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));
        Glide.with(this).load(R.drawable.guj_loading_gif).into(new GlideDrawableImageViewTarget((ImageView) this.progressDialog.findViewById(R.id.img_progress)));
    }

    /**
     * Writes JPEG at quality 70 and then asks the media scanner to index the file; failures are
     * logged and swallowed, so SaveImagesTask moves on to the next image.
     */
    public void saveBitmap(String path, Bitmap bitmap) {
        try {
            Log.e("images", "" + path);
            FileOutputStream fileOutputStream = new FileOutputStream(new File(path));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("exception", e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("exception", e.toString());
        }
    }

    public void openImageList() {
        // Request code 550 is the one onActivityResult checks before deleting the temp folder.
        startActivityForResult(new Intent(getApplicationContext(), Guj_Image_List_Activity.class), 550);
        finish();
    }

    /**
     * Drops the message when the handler is null after onStop, so a loader finishing late updates
     * no view.
     */
    public void sendMessage(int what) {
        Handler handler = this.handler;
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = what;
            message.sendToTarget();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Temp files are deleted when the image list (request 550) ends with RESULT_CANCELED.
        if (requestCode == 550 && resultCode == RESULT_CANCELED) {
            deleteRecursive(this.tempDir);
            // The scan broadcast after deletion lets the media store drop entries for the removed
            // temp files.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.tempDir.getAbsolutePath()))));
        }
    }

    @Override
    public void onBackPressed() {
        // The progress dialog is dismissed on any back press, even one that only switches from
        // images back to albums.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (this.imageSelectLayout.getVisibility() == View.VISIBLE) {
            this.imageSelectLayout.setVisibility(View.GONE);
            this.albumSelectLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Leaving the screen closes both cursors, clears the shared selection and restarts the
        // main screen on top of a cleared stack.
        super.onBackPressed();
        if (this.albumCursor != null) {
            this.albumCursor.close();
        }
        if (this.imageCursor != null) {
            this.imageCursor.close();
        }
        ColorPalette.selectedImages.clear();
        Intent intent = new Intent(Guj_Gallery_Activity.this, Guj_Main_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the ad, the dialog, both adapters and the cursors, and detaches the grid
        // listeners so no click reaches a destroyed activity.
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.albums = null;
        if (this.albumAdapter != null) {
            this.albumAdapter.release();
        }
        this.imageList = null;
        if (this.imageAdapter != null) {
            this.imageAdapter.release();
        }
        if (this.albumCursor != null) {
            this.albumCursor.close();
        }
        if (this.imageCursor != null) {
            this.imageCursor.close();
        }
        this.grid_view_album_select.setOnItemClickListener(null);
        this.grid_view_image_select.setOnItemClickListener(null);
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass call and resumed before it in onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start puts the activity back in album mode: 1001 loads albums, and 2002 binds the
        // album grid the first time and only refreshes it afterwards.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 1001:
                        loadAlbums();
                        return;
                    case 2002:
                        // The first album result binds the grid, selects album 0 and, when that
                        // album exists, switches to image mode through initMediaObserver so its
                        // images load at once.
                        if (albumAdapter == null) {
                            albumAdapter = new AlbumAdapter(getApplicationContext(), albums);
                            grid_view_album_select.setAdapter(albumAdapter);
                            selectedAlbumIndex = 0;
                            albumAdapter.notifyDataSetChanged();
                            // With no albums nothing is preselected and no image observer is
                            // registered, but the progress bar is still hidden and the grid shown.
                            if (!albums.isEmpty()) {
                                ColorPalette.selectedAlbumName = albums.get(0).bucketName;
                                initMediaObserver();
                            }
                            progressBar_album_select.setVisibility(View.INVISIBLE);
                            grid_view_album_select.setVisibility(View.VISIBLE);
                            return;
                        }
                        albumAdapter.notifyDataSetChanged();
                        return;

                    case 2001:
                        progressBar_album_select.setVisibility(View.VISIBLE);
                        return;
                    case 2005:
                        progressBar_album_select.setVisibility(View.INVISIBLE);
                        text_view_error.setVisibility(View.VISIBLE);
                        return;
                    default:
                        super.handleMessage(message);
                        return;
                }
            }
        };
        // This overload takes the changed Uri; each change reloads albums on the main thread
        // through the handler.
        this.contentObserver = new ContentObserver(this.handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                loadAlbums();
            }
        };
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this.contentObserver);
        requestLoad();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops only the loader in the slot of the visible layout, and blocks until it has exited.
        stopLoader();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        getContentResolver().unregisterContentObserver(this.contentObserver);
        this.contentObserver = null;
        if (this.handler != null) {
            // Passing null removes every pending message and callback, so queued loader results
            // are discarded before the handler is dropped.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        if (this.albumCursor != null) {
            this.albumCursor.close();
        }
        if (this.imageCursor != null) {
            this.imageCursor.close();
        }
    }

    /**
     * Same null-handler rule as sendMessage, with arg1 carried to the handler's 2002 case.
     */
    public void sendMessageWithArg(int what, int arg1) {
        Handler handler = this.handler;
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = what;
            message.arg1 = arg1;
            message.sendToTarget();
        }
    }

    /**
     * The slot is picked by which layout is visible. Any running loader for that
     * slot is interrupted and joined first, so each slot has at most one live thread.
     */
    public final void startLoader(Runnable runnable) {
        // stopLoader's join runs on the calling thread and returns once the old loader notices the
        // interrupt at its next cursor row.
        if (this.albumSelectLayout.getVisibility() == View.VISIBLE) {
            stopLoader();
            this.albumThread = new Thread(runnable);
            this.albumThread.start();
            return;
        }
        stopLoader();
        this.imageThread = new Thread(runnable);
        this.imageThread.start();
    }

    /**
     * Acts only on the slot of the visible layout, leaving any thread in the other slot running.
     * Loaders check Thread.interrupted once per cursor row, so a thread still inside its query
     * finishes the query before it stops.
     */
    public final void stopLoader() {
        if (this.albumSelectLayout.getVisibility() == View.VISIBLE) {
            if (this.albumThread != null && this.albumThread.isAlive()) {
                this.albumThread.interrupt();
                try {
                    this.albumThread.join();
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        if (this.imageThread != null && this.imageThread.isAlive()) {
            this.imageThread.interrupt();
            try {
                this.imageThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A path already in the list is removed; a new one is added only while fewer than 8 are
     * chosen, otherwise a toast is shown and the list is unchanged. With 8 chosen, tapping a
     * chosen image drops the count to 7, while tapping another one only shows the toast. The
     * contains check keeps a path from being added twice.
     */
    public void toggleSelection(int position) {
        if (ColorPalette.selectedImages.size() != 0) {
            if (ColorPalette.selectedImages.contains(imageList.get(position).path)) {
                ColorPalette.selectedImages.remove(imageList.get(position).path);
                ColorPalette.selectedImages.size();
            } else if (ColorPalette.selectedImages.size() >= 8) {
                Toast.makeText(getApplicationContext(), String.format("Can't select more than 8 Images", AppConfig.maxImages), Toast.LENGTH_SHORT).show();
            } else {
                ColorPalette.selectedImages.add(imageList.get(position).path);
                ColorPalette.selectedImages.size();
            }
        } else if (ColorPalette.selectedImages.size() >= 8) {
            Toast.makeText(getApplicationContext(), String.format("Can't select more than 8 Images", AppConfig.maxImages), Toast.LENGTH_SHORT).show();
        } else {
            ColorPalette.selectedImages.add(imageList.get(position).path);
            ColorPalette.selectedImages.size();
        }
        // Scrolling to the list size keeps the end of the selected strip in view after each
        // change.
        this.rcv_selected.getLayoutManager().scrollToPosition(ColorPalette.selectedImages.size());
        this.imageAdapter.notifyDataSetChanged();
        this.selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on a worker thread at background priority. The cursor is sorted
     * bucket_display_name DESC, _id DESC and walked from last to first, so buckets come out in
     * ascending name order and, within a bucket, the lowest _id comes first. The first row whose
     * file still exists becomes that bucket's album entry.
     */
    public class AlbumLoader implements Runnable {
        public AlbumLoader() {
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            if (albumAdapter == null) {
                // The progress bar is shown only for the first load; later reloads refresh the
                // grid in place.
                sendMessage(2001);
            }
            albumCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "bucket_display_name", "bucket_id", "datetaken", "_data"}, null, null, "bucket_display_name DESC,_id DESC");
            Log.e("#cursor", String.valueOf(albumCursor));
            if (albumCursor == null) {
                // A null cursor reports 2005, which hides the progress bar and shows the error
                // text.
                sendMessage(2005);
                return;
            }
            Log.e("#cursorcnt", String.valueOf(albumCursor.getCount()));
            ArrayList<Album> list = new ArrayList<>(albumCursor.getCount());
            HashSet<Long> bucketIds = new HashSet<>();
            if (albumCursor.moveToLast()) {
                Log.e("#OXYCSLLM_Gallery", String.valueOf(albumCursor.getColumnIndex("bucket_id")));
                do {
                    // An interrupt closes the cursor and returns without posting, so the previous
                    // album list stays in place.
                    if (Thread.interrupted()) {
                        albumCursor.close();
                        return;
                    }
                    long bucketId = albumCursor.getLong(albumCursor.getColumnIndex("bucket_id"));
                    String bucketName = albumCursor.getString(albumCursor.getColumnIndex("bucket_display_name"));
                    String path = albumCursor.getString(albumCursor.getColumnIndex("_data"));
                    // Buckets already seen are skipped; a row whose file is missing is not
                    // recorded, so a later row of the same bucket can still supply that album
                    // entry.
                    if (!bucketIds.contains(bucketId)) {
                        File file = new File(path);
                        Log.e("file", "" + file.getAbsolutePath());
                        if (file.exists()) {
                            list.add(new Album(bucketName, path, file.getParent()));
                            bucketIds.add(bucketId);
                            Log.e("#list", String.valueOf(list.size()));
                        }
                    }
                } while (albumCursor.moveToPrevious());
            }
            albumCursor.close();
            // The grid's list is refilled on the main thread, where the AlbumAdapter reads it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (albums == null) {
                        albums = new ArrayList<>();
                    }
                    albums.clear();
                    albums.addAll(list);
                    sendMessage(2002);
                }
            });
        }
    }

    /**
     * Loads every image of the bucket named by ColorPalette.selectedAlbumName. The query sorts by
     * date_added ascending and the cursor is walked from the last row, so the newest images come
     * first. Rows whose file no longer exists are dropped, and the finished list is copied into
     * imageList on the main thread. When no album name is set, nothing is queried and no message
     * is posted.
     */
    public class ImageLoader implements Runnable {
        public ImageLoader() {
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            if (imageAdapter == null) {
                sendMessage(2001);
            }
            HashSet<Long> selectedIds = new HashSet<>();
            ArrayList<ImageItem> currentList = imageList;
            if (ColorPalette.selectedAlbumName != null) {
                // The filter compares bucket_display_name, so two folders that share a display
                // name are loaded as one album.
                imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_display_name =?", new String[]{ColorPalette.selectedAlbumName}, "date_added");
                if (imageCursor == null) {
                    sendMessage(2005);
                } else {
                    ArrayList<ImageItem> list = new ArrayList<>(imageCursor.getCount());
                    if (imageCursor.moveToLast()) {
                        do {
                            // An interrupt closes the cursor and returns without posting, leaving
                            // the current grid contents unchanged.
                            if (Thread.interrupted()) {
                                imageCursor.close();
                                return;
                            }
                            long id = imageCursor.getLong(imageCursor.getColumnIndex(projection[0]));
                            String name = imageCursor.getString(imageCursor.getColumnIndex(projection[1]));
                            String path = imageCursor.getString(imageCursor.getColumnIndex(projection[2]));
                            boolean contains = selectedIds.contains(id);
                            if (new File(path).exists()) {
                                list.add(new ImageItem(id, name, path, contains));
                            }
                        } while (imageCursor.moveToPrevious());
                    }
                    imageCursor.close();
                    // The grid's list is refilled on the main thread, where the ImageAdapter reads
                    // it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imageList == null) {
                                imageList = new ArrayList<>();
                            }
                            imageList.clear();
                            imageList.addAll(list);
                            sendMessageWithArg(2002, 0);
                        }
                    });
                }
            }
        }
    }


    /**
     * onPreExecute shows a fresh progress dialog; doInBackground writes the selected images into
     * the temp folder, requests a scan of that folder, dismisses the dialog and opens the image
     * list screen.
     */
    public class SaveImagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            buildProgressDialog();
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            // The folders are resolved again here, so the task still has somewhere to write if
            // they were deleted after onCreate.
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            tempDir = new File(appDir, getResources().getString(R.string.temp_images));
            if (!tempDir.exists()) {
                tempDir.mkdir();
            }
            // Files are named by position in the selection, 0.jpg to 7.jpg for eight pictures, so
            // selection order is kept. If a decode returns null, that index gets no file, for
            // example 3.jpg is not written.
            for (int i = 0; i < ColorPalette.selectedImages.size(); i++) {
                // Rotation is read from the original file's EXIF data, because the decoded bitmap
                // carries no orientation tag.
                int exifRotation = getExifRotation(Guj_Gallery_Activity.this, ColorPalette.selectedImages.get(i));
                System.gc();
                // The decoded bitmap is rotated upright before scaleBitmap, so the fit is computed
                // on the upright width and height.
                Bitmap rotated = rotateBitmap(ImageDecoder.decode(new File(ColorPalette.selectedImages.get(i)), screenWidth, screenHeight), exifRotation);
                if (rotated != null) {
                    saveBitmap(tempDir.getAbsolutePath() + "/" + i + ".jpg", scaleBitmap(rotated));
                }
            }
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(Guj_Gallery_Activity.this.tempDir)));
            progressDialog.dismiss();
            openImageList();
            return null;
        }
    }
}
