/*
 * Plays a video whose path arrives in the launching Intent, lets the user lay image stickers, text
 * stickers and a picture frame over it, then exports the result through an ffmpeg command and
 * opens the preview screen. onCreate finds the bottom layout, sets up the banner ad, loads the
 * ffmpeg binary and then calls initViews, which wires every panel and listener. The adapters call
 * back into this activity through their listener interfaces, and each callback forwards to a
 * helper that changes shared fields such as the chosen typeface, text color or current sticker
 * list. Overlay bitmaps and file paths are kept in public static fields rather than per instance.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.startapp.mediation.admob.StartappAdapter;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.StickerAdapter;
import unnamed.FfmpegRunner;
import unnamed.BaseActivity;
import unnamed.BitmapScaler;
import unnamed.LoadBinaryHandler;
import unnamed.DrawableSticker;
import unnamed.ColorPalette;
import unnamed.AdListener;
import unnamed.PickedImageHolder;
import unnamed.Sticker;
import unnamed.CommandRunningException;
import unnamed.DeviceNotSupportedException;
import unnamed.AdRequest;
import unnamed.AssetLists;
import unnamed.AdSize;
import unnamed.FfmpegCommands;
import unnamed.TextSticker;
import unnamed.StoragePaths;
import unnamed.AdView;
import unnamed.LoadAdError;
import unnamed.FontAdapter;
import unnamed.FrameEffectAdapter;
import unnamed.ColorAdapter;
import unnamed.StickerCategoryAdapter;
import unnamed.ExecuteHandler;

/**
 * Implements one listener per picker adapter, so font, color, frame, sticker and category taps all
 * come back here as a position or a value.
 */
@SuppressLint("WrongConstant")
public class Guj_EditVideo_Activity extends BaseActivity implements StickerCategoryAdapter.CategoryListener, StickerAdapter.StickerListener, FrameEffectAdapter.FrameListener, FontAdapter.FontListener, ColorAdapter.ColorListener
{
    //Variable Sections Start
    //Common variables
    public static Bitmap exportBitmap;
    /**
     * Scaled copy of the chosen frame, or null when no frame is chosen; onCreate resets it on each
     * new screen.
     */
    public static Bitmap croppedFrame;
    /**
     * 0 while editing and 1 once Done has started an export; onResume checks it so playback does
     * not restart behind the export.
     */
    public int exportFlag  = 0;
    /**
     * Built on each Done as the output directory plus "/video_", the current millisecond time and
     * ".mp4", so repeated exports get different names.
     */
    public static String outputPath;
    /**
     * Source video path from the "path" Intent extra; it is both played and passed to the ffmpeg
     * command.
     */
    public static String videoPath;
    /**
     * appFolder and appFolderDisplay are both "/" followed by the app name string; they are only
     * set and logged in this class.
     */
    public static String appFolder;
    public static String appFolderDisplay;

    public Activity activityContext = this;
    public   ImageView playButton;
    public LinearLayout textDoneLayout;
    public AdView bannerAdView;
    /**
     * Playback position in milliseconds, saved on pause or on a pausing tap and used to seek back
     * on resume or play.
     */
    public int videoPosition;
    public LinearLayout bannerContainer;
    /**
     * Target of the image copy in onActivityResult; it goes on external storage when mounted,
     * otherwise in the app's files directory.
     */
    public File tempPhoto;
    public ImageView frameImage;
    public ProgressDialog progressDialog;
    public RecyclerView frameEffectList;
    /**
     * Request code handed to runFfmpegCommand from Done; a failed command shows the "Select Any
     * Frame" toast only when the code matches this value.
     */
    public int selectFrameRequest = 2;
    /**
     * frameWidth and frameHeight hold the video's pixel size from its first retrieved frame and
     * stay 0 if retrieval throws; both overlay bitmaps are scaled to them.
     */
    public int frameWidth;
    public int frameHeight;
    public RelativeLayout bottomLayout;

    //Menu Button variables
    public FloatingActionsMenu optionsMenu;

    //Sticker Variables
    public RelativeLayout stickerTabLayout;
    public StickerView stickerView;
    public RecyclerView stickerMenuList;
    public StickerCategoryAdapter stickerMenuAdapter;
    public StickerAdapter stickerAdapter;
    public RecyclerView stickerList;
    /**
     * Bitmaps of the current sticker category; the list is replaced whenever a category is picked,
     * and tapping a sticker reads it by position.
     */
    public ArrayList<Bitmap> stickerBitmaps = new ArrayList();

    //Text Variables
    public RelativeLayout textTabLayout;
    public VideoView videoView;
    public EditText textInput;
    public LinearLayout fontTypeLayout;
    public LinearLayout colorLayout;
    public FontAdapter fontAdapter;
    public RecyclerView fontList;
    public ColorAdapter colorAdapter;
    public RecyclerView colorList;
    /**
     * 0 means no color was picked, and Done then uses black. A picked color whose int value is 0
     * is treated the same way.
     */
    public int textColor = 0;
    /**
     * Sticker being built on Done; it is either a fresh TextSticker or the same object as
     * editingSticker.
     */
    public TextSticker newTextSticker;
    public TextSticker editingSticker;
    /**
     * 0 when Done should create a new text sticker, 1 when it should update editingSticker; set by
     * sticker taps and reset by Add Text and by Done.
     */
    public int editingExistingSticker = 0;
    public RelativeLayout colorTabLayout;
    /**
     * Last font picked on this screen, or null for the default; Done applies it only when it is
     * not null.
     */
    public Typeface currentTypeface = null;
    public FfmpegRunner ffmpegRunner;
    /**
     * Layout params shared by the frame image and the sticker view once matchFrameToVideo has
     * sized them.
     */
    public RelativeLayout.LayoutParams frameLayoutParams;

    @SuppressLint({"ClickableViewAccessibility", "CutPasteId", "ResourceType"})
    public final void initViews()
    {
        // Playback starts at once with the play icon hidden; the icon returns when the video
        // completes.
        videoPath = getIntent().getStringExtra("path");
        optionsMenu = findViewById(R.id.floatingMenu);
        playButton = findViewById(R.id.ic_play);
        frameImage = findViewById(R.id.mIvFrame);
        frameEffectList = findViewById(R.id.recyclerFrameEffect);
        videoView = findViewById(R.id.videoView);
        Log.e("Data::",videoPath);
        videoView.setVideoPath(videoPath);
        videoView.start();
        playButton.setVisibility(View.GONE);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the overlays are sized to the video's laid-out size before the
                // play icon comes back, so a user who has not touched a menu yet still gets
                // aligned overlays.
                matchFrameToVideo();
                playButton.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The error listener calls resume and returns false, which leaves the media player
                // to handle the error as well.
                videoView.resume();
                return false;
            }
        });

        frameEffectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // AssetLists.loadFrames supplies the frame thumbnails; a tap reaches onFrameSelected with
        // the position and bitmap.
        frameEffectList.setAdapter(new FrameEffectAdapter(this, AssetLists.loadFrames(this)));
        frameEffectList.setItemAnimator(new DefaultItemAnimator());

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(null);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhoto =  new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhoto = new File(getFilesDir(), "temp_photo.jpg");
        }
        // Only the frame's size is used. If getFrameAtTime returns null, getWidth throws inside
        // the try, the catch logs it and both sizes stay 0.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoPath);
            Bitmap frame = mediaMetadataRetriever.getFrameAtTime();
            frameWidth = frame.getWidth();
            frameHeight = frame.getHeight();
            mediaMetadataRetriever.release();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        GestureDetector gestureDetector = new GestureDetector(getApplicationContext(),new SingleTapListener());

        // Every touch on the video goes to the gesture detector and is consumed by returning true,
        // so only the single-tap callback acts on it.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        // Some fields these click handlers use, such as stickerView and textTabLayout, are
        // assigned further down in this method; this works because the handlers run only after
        // initViews has returned.
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.layDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportFlag = 1;
                if(videoView.isPlaying()){
                    videoView.pause();
                    playButton.setVisibility(View.VISIBLE);
                }
                // The two setLocked calls wrap the drawing-cache capture, and the cache is read while they
                // are in effect. exportBitmap is the scaled result, so the overlay handed to
                // export has the video's frame size, not the on-screen view size.
                stickerView.setLocked(true);
                stickerView.buildDrawingCache();
                Bitmap overlayBitmap = stickerView.getDrawingCache();
                stickerView.setDrawingCacheEnabled(false);
                stickerView.setLocked(false);
                exportBitmap = BitmapScaler.scale(overlayBitmap, frameWidth, frameHeight);
                // For example, a Done at time 1700000000000 gives the name video_1700000000000.mp4
                // in the output directory.
                outputPath = StoragePaths.getOutputDir() + "/" + "video_" + System.currentTimeMillis() + ".mp4";
                String[] cmd = FfmpegCommands.buildCommand(videoPath,outputPath);
                runFfmpegCommand(cmd,selectFrameRequest);
            }
        });
        findViewById(R.id.addSticker).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opening either panel first sizes the overlays to the video, so a sticker placed
                // now lines up with the exported frame.
                matchFrameToVideo();
                stickerTabLayout.setVisibility(View.VISIBLE);
                optionsMenu.collapse();
            }
        });
        findViewById(R.id.addText).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The input is reset to white, normal style text, but textColor goes back to 0, so
                // unless a color is picked the sticker is drawn in black on Done.
                matchFrameToVideo();
                textTabLayout.setVisibility(View.VISIBLE);
                textInput.setText("");
                textInput.setTextColor(Color.WHITE);
                textInput.setTypeface(null, Typeface.NORMAL);
                currentTypeface = null;
                textColor = 0;
                editingExistingSticker = 0;
                fontList.setVisibility(View.VISIBLE);
                colorTabLayout.setVisibility(View.GONE);
                optionsMenu.collapse();
            }
        });

        stickerTabLayout = findViewById(R.id.layStickerTab);
        stickerView = findViewById(R.id.stickerView);
        stickerMenuList = findViewById(R.id.recyclerViewStickerMenu);
        stickerMenuList.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        stickerMenuAdapter = new StickerCategoryAdapter(activityContext, AssetLists.getStickerCategories());
        stickerMenuList.setAdapter(stickerMenuAdapter);
        stickerList =  findViewById(R.id.recyclerViewSticker);
        // Stickers show three per row, and the first category's folder is loaded so the grid is
        // filled before any category is tapped.
        stickerList.setLayoutManager(new GridLayoutManager(activityContext, 3));
        stickerBitmaps.clear();
        stickerBitmaps = AssetLists.loadStickers(activityContext, AssetLists.getStickerCategories().get(0).getFolder());
        stickerAdapter = new StickerAdapter(activityContext, stickerBitmaps);
        stickerList.setAdapter(stickerAdapter);

        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        // Constrained mode keeps stickers from being moved outside the sticker view's bounds.
        stickerView.setConstrained(true);

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener()
        {
            @Override
            public void onStickerClicked(Sticker sticker)
            {

                // Only text stickers open the editor; a tap on an image sticker does nothing here.
                if (sticker instanceof TextSticker)
                {
                    editingExistingSticker = 1;
                    editingSticker = (TextSticker) sticker;
                    textTabLayout.setVisibility(View.VISIBLE);
                    fontList.setVisibility(View.VISIBLE);
                    colorTabLayout.setVisibility(View.GONE);
                    final String text = ((TextSticker) sticker).getText();
                    // The text and color come from the tapped sticker, but the input's typeface is
                    // set to currentTypeface, the last font picked on this screen, because the
                    // sticker's own typeface is not read here.
                    textColor = ((TextSticker) sticker).getTextColor();
                    textInput.setTextColor(textColor);
                    textInput.setText(text);
                    textInput.setSelection(text.toString().length());
                    textInput.setTypeface(currentTypeface);
                }
            }

            @Override
            public void onStickerAdded(Sticker sticker) {}

            @Override
            public void onStickerTouchedDown(Sticker sticker) {}

            @Override
            public void onStickerDeleted(Sticker sticker) {}

            @Override
            public void onStickerDragFinished(Sticker sticker) {}

            @Override
            public void onStickerZoomFinished(Sticker sticker) {}

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {}
        });

        colorTabLayout = findViewById(R.id.relColor);
        textTabLayout = findViewById(R.id.layTextTab);
        textInput = findViewById(R.id.editText);
        fontTypeLayout = findViewById(R.id.layFontType);
        colorLayout = findViewById(R.id.layColor);
        textDoneLayout = findViewById(R.id.layTextDone);
        fontList = findViewById(R.id.recyclerViewFont);
        fontList.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        fontAdapter = new FontAdapter(activityContext, AssetLists.getFonts());
        fontList.setAdapter(fontAdapter);
        colorList =  findViewById(R.id.recyclerViewColor);
        // The color swatches show six per row; a tap reaches onColorSelected.
        colorList.setLayoutManager(new GridLayoutManager(activityContext, 6));
        colorAdapter = new ColorAdapter(activityContext, new ColorPalette());
        colorList.setAdapter(colorAdapter);

        textDoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                hideKeyboard();
                textTabLayout.setVisibility(View.GONE);
                String textInputString = textInput.getText().toString();

                // Empty text only closes the panel; no sticker is added and an edited sticker
                // keeps its old text.
                if(!textInputString.equals(""))
                {
                    if(editingExistingSticker == 0)
                    {
                        newTextSticker = new TextSticker(activityContext);
                    }
                    else
                    {
                        newTextSticker = editingSticker;
                    }
                    // The background drawable is set before resizeText, and the size is computed
                    // after text, alignment, typeface and color are in place.
                    newTextSticker.setDrawable(ContextCompat.getDrawable(activityContext, R.drawable.guj_xml_sticker_background));
                    newTextSticker.setText(textInput.getText().toString());
                    newTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    if(currentTypeface != null){
                        newTextSticker.setTypeface(currentTypeface);
                    }
                    // Example: a user who types "Hello" and picks no color gets textColor 0, so
                    // the sticker is drawn in Color.BLACK.
                    if(textColor != 0)
                    {
                        newTextSticker.setTextColor(textColor);
                    }
                    else
                    {
                        newTextSticker.setTextColor(Color.BLACK);
                    }
                    newTextSticker.resizeText();

                    // New stickers are added to the view. An edited sticker goes through replace, and
                    // the flag is reset so the next Done creates a new sticker.
                    if(editingExistingSticker == 0){
                        stickerView.addSticker(newTextSticker);
                    } else{
                        stickerView.replace(editingSticker);
                        editingExistingSticker = 0;
                    }
                }
            }
        });

        // The font and color tabs switch which list is shown; only one of them is visible at a
        // time.
        fontTypeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                fontList.setVisibility(View.VISIBLE);
                colorTabLayout.setVisibility(View.GONE);
            }
        });

        colorLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                colorTabLayout.setVisibility(View.VISIBLE);
                fontList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onColorSelected(int color)
    {
        applyTextColor(color);
    }

    /**
     * A color is stored only once some text has been typed.
     */
    public final void applyTextColor(int color)
    {
        // Font and color picks are both refused with a toast until the input has text, so
        // applyTextColor and applyFont follow the same rule.
        if(textInput.getText().toString().equals(""))
        {
            Toast.makeText(activityContext, "Please enter text", Toast.LENGTH_SHORT).show();
        }
        else
        {
            textInput.setTextColor(color);
            textColor = color;
        }
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1. Neither stream is closed here,
     * so the caller owns both.
     */
    public void copyStream(InputStream in, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = in.read(buffer);
            if (read == -1) {
                return;
            }
            out.write(buffer, 0, read);
        }
    }

    public void runFfmpegCommand(String[] cmd, int requestCode) {
        try {
            // The callbacks split the work: onStart shows the dialog unless it is already up,
            // onProgress replaces its message with the latest ffmpeg output line, onSuccess checks
            // for the file, and onFinish dismisses the dialog.
            ffmpegRunner.execute(cmd, new ExecuteHandler() {
                @Override
                public void onSuccess(String msg) {
                    openPreviewIfSaved();
                }

                @Override
                public void onFailure(String message) {
                    if (requestCode == selectFrameRequest) {
                        Toast.makeText(Guj_EditVideo_Activity.this, "Select Any Frame", Toast.LENGTH_SHORT).show();
                        Log.e("DataFFm", message);
                    }
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                }

                @Override
                public void onStart() {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage("Processing...");
                        progressDialog.show();
                    }
                }

                @Override
                public void onProgress(String message) {
                    progressDialog.setMessage("Processing\n" + message);
                }

                public final void openPreviewIfSaved() {
                    // The preview opens only when the output file exists. The file is first handed
                    // to the media scanner so it shows in media apps, and this screen finishes so
                    // Back does not return to it.
                    if (new File(outputPath).exists()) {
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputPath}, null, null);
                        startActivity(new Intent(getApplicationContext(), Guj_EditPreview_Activity.class));
                        finish();
                    }
                }
            });
        } catch (CommandRunningException e) {
            e.printStackTrace();
        }
    }


    public final void applyFont(int position)
    {
        if(textInput.getText().toString().equals(""))
        {
            Toast.makeText(activityContext, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            // Fonts are loaded from the "Guj_engfont" asset folder by the file name of the entry
            // at the tapped position, so the adapter order must match AssetLists.getFonts().
            Typeface myCustomFont = Typeface.createFromAsset(activityContext.getAssets(),"Guj_engfont" + File.separator + AssetLists.getFonts().get(position).getFileName());
            textInput.setTypeface(myCustomFont);
            currentTypeface = myCustomFont;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 4 adds the bitmap left in PickedImageHolder as an image sticker when it is
        // not null. Code 2 copies the picked content into tempPhoto, and any other code is
        // ignored.
        if (requestCode != 2) {
            if (requestCode == 4 && PickedImageHolder.selectedBitmap != null) {
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), PickedImageHolder.selectedBitmap)));
            }
            return;
        }
        // Both streams are closed on every path, the failed ones included.
        try (InputStream input = getContentResolver().openInputStream(data.getData());
             FileOutputStream output = new FileOutputStream(tempPhoto)) {
            copyStream(input, output);
            output.close();
            input.close();
        } catch (Exception unused) {
            Toast.makeText(activityContext, "Could not load the picked image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the sticker panel first, then the text panel, and only
        // then leaves the screen.
        if (stickerTabLayout.getVisibility() == View.VISIBLE) {
            stickerTabLayout.setVisibility(View.GONE);
        } else if (textTabLayout.getVisibility() == View.VISIBLE) {
            textTabLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFontSelected(int position)
    {
        applyFont(position);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.guj_activity_edit_video);
        // Each screen starts with no frame, so an earlier screen's frame is not burned in.
        croppedFrame = null;
        // bottomLayout must be found before initBannerAd, which adds the ad view into it.
        bottomLayout = findViewById(R.id.bottom);
        bannerContainer = findViewById(R.id.baannnerbottom);
        // The banner container is shown only when a network is connected or connecting at
        // creation; it is not rechecked later.
        if (isNetworkAvailable()) {
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        initBannerAd();
        appFolder = "/" + getString(R.string.app_name);
        appFolderDisplay = "/" + getString(R.string.app_name);
        Log.e("#video", appFolder+"-"+ appFolderDisplay);
        // The ffmpeg binary is requested before any view is set up; if loading fails, the dialog
        // shown ends the activity.
        loadFfmpegLibrary();
        initViews();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The position is saved before pausing so onResume can seek back to the same point; the
        // play icon is shown whether or not the video was playing.
        videoPosition = videoView.getCurrentPosition();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        playButton.setVisibility(View.VISIBLE);
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After Done sets exportFlag to 1, returning to this screen leaves the video paused while
        // the export finishes.
        if (exportFlag != 1 && videoView != null) {
            videoView.seekTo(videoPosition);
            playButton.setVisibility(View.INVISIBLE);
            videoView.start();
        }
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    public final void applyFrame(int position, Bitmap bitmap) {
        matchFrameToVideo();
        // Position 0 in the frame list clears the frame; any other position shows the bitmap that
        // was passed in.
        if (position == 0) {
            setFrameBitmap(null);
        } else {
            setFrameBitmap(bitmap);
        }
    }

    @Override
    public void onFrameSelected(int position, Bitmap bitmap) {
        applyFrame(position, bitmap);
    }

    public void hideKeyboard()
    {
        // Posting through a Handler moves the keyboard hide to a later pass of the thread's
        // message loop, after the current click has been handled.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
            }
        });
    }

    public boolean isNetworkAvailable()
    {
        // A null active network, as in airplane mode, gives false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void loadFfmpegLibrary()
    {
        ffmpegRunner = FfmpegRunner.getInstance(getApplicationContext());
        try {
            // Both failure paths, the handler's onFailure and DeviceNotSupportedException, lead to
            // the same dialog.
            ffmpegRunner.loadBinary(new LoadBinaryHandler() {
                @Override
                public void onFailure() {
                    showUnsupportedDialog();
                }
            });
        } catch (DeviceNotSupportedException e) {
            showUnsupportedDialog();
        }
    }

    public void toggleVideoPlayback() {
        // Example: a tap while playing at 12000 ms saves 12000 and pauses. The next tap seeks to
        // 12000 and starts again, so playback resumes where it stopped.
        if (videoView.isPlaying()) {
            playButton.setVisibility(View.VISIBLE);
            videoPosition = videoView.getCurrentPosition();
            videoView.pause();
            return;
        }
        playButton.setVisibility(View.GONE);
        videoView.seekTo(videoPosition);
        videoView.start();
    }

    /**
     * The on-screen image gets the bitmap as given, while croppedFrame gets a copy scaled to the
     * video's pixel size. Clearing sets both to null.
     */
    public final void setFrameBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            frameImage.setImageBitmap(null);
            croppedFrame = null;
            return;
        }
        frameImage.setImageBitmap(bitmap);
        croppedFrame = BitmapScaler.scale(bitmap, frameWidth, frameHeight);
    }

    public void matchFrameToVideo() {
        frameLayoutParams = (RelativeLayout.LayoutParams) frameImage.getLayoutParams();
        // This resizes only while both sides are still MATCH_PARENT. The first call copies
        // the VideoView's laid-out size and later calls do nothing. Callers run it on completion
        // or on user actions, after layout, so getWidth is not 0.
        if (frameLayoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT && frameLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            frameLayoutParams.width = videoView.getWidth();
            frameLayoutParams.height = videoView.getHeight();
            frameImage.setLayoutParams(frameLayoutParams);
            // The sticker view gets the same LayoutParams object as the frame image, so both
            // overlays take the same size over the video.
            stickerView.setLayoutParams(frameLayoutParams);
        }
    }

    public void showUnsupportedDialog() {
        // The dialog cannot be cancelled, so the only way out is the positive button, which
        // finishes the activity.
        new AlertDialog.Builder(this).setIcon(android.R.mipmap.sym_def_app_icon).setTitle(getString(R.string.device_not_supported)).setMessage(getString(R.string.device_not_supported_message)).setCancelable(false).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).create().show();
    }

    @Override
    public void onStickerSelected(int position)
    {
        addStickerAt(position);
    }

    @Override
    public void onCategorySelected(int position)
    {
        loadStickerCategory(position);
    }

    public final void addStickerAt(int position)
    {
        // The bitmap comes from the category loaded last, and the panel closes after each sticker
        // is added.
        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), stickerBitmaps.get(position))));
        stickerTabLayout.setVisibility(View.GONE);
    }

    public final void loadStickerCategory(int position)
    {
        String folder = AssetLists.getStickerCategories().get(position).getFolder();
        // The old list is cleared and then replaced by a new one, and a new adapter is set on it.
        // The category adapter is told the selected position so it can mark the chosen category.
        stickerBitmaps.clear();
        stickerBitmaps = AssetLists.loadStickers(activityContext, folder);
        stickerAdapter = new StickerAdapter(activityContext, stickerBitmaps);
        stickerList.setAdapter(stickerAdapter);
        stickerMenuAdapter.setSelectedPosition(position);
    }

    public final void initBannerAd() {
        Bundle extras;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(AdSize.BANNER);
        // The ad view is built in code with a generated id and wrap-content size, then added to
        // the bottom layout.
        bannerAdView.setId(ViewCompat.generateViewId());
        bottomLayout.addView(bannerAdView, layoutParams);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("#clos","clos");
            }

            @Override
            public void onAdLoaded() {
         Log.e("#load","load");

                bannerAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.e("#open","open");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        // The banner stays hidden until onAdLoaded makes it visible, so a failed load leaves no
        // empty space.
        bannerAdView.setVisibility(View.GONE);
        if (bannerAdView == null) {
            return;
        }
        // ADS
        StartappAdapter.Extras.Builder extrasBuilder = new StartappAdapter.Extras.Builder().setAdTag("bannerTagFromAdRequest");
        extrasBuilder.enable3DBanner();
            extrasBuilder.setMinCPM(0.01d);
        extras = extrasBuilder.toBundle();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, extras);
        bannerAdView.loadAd(requestBuilder.build());
    }

    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener
    {
        SingleTapListener() {
        }

        /**
         * onSingleTapConfirmed fires only once the double-tap window has passed, so a double tap
         * does not toggle playback twice.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent)
        {
            toggleVideoPlayback();
            return true;
        }
    }
}
