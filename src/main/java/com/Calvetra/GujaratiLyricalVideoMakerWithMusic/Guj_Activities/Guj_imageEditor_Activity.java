/*
 * Edits one photo chosen in Guj_Image_List_Activity and saves the result as a JPEG. onCreate
 * decodes the photo from the list screen's static path and waits one second for the canvas to be
 * measured. It then fits the photo into the canvas and sizes both the canvas and the image view to
 * it. The buttons toggle the sticker and filter strips, open the crop screen, open a text panel
 * that renders typed text into a bitmap, and precompute fourteen filter previews. Stickers and
 * text both pass through the static overlayBitmap into addOverlayView, which stacks them as
 * OverlayView children of the canvas. Done snapshots the canvas into saveBitmap and finishes with
 * RESULT_OK only when the write succeeds.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.startapp.mediation.admob.StartappAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.BlurFilter;
import unnamed.BrightnessFilter;
import unnamed.ColorAdapter;
import unnamed.ContrastFilter;
import unnamed.EmbossFilter;
import unnamed.FilterAdapter;
import unnamed.FilterProcessor;
import unnamed.FontAdapter;
import unnamed.GrayscaleFilter;
import unnamed.InvertFilter;
import unnamed.OverlayView;
import unnamed.SaturationFilter;
import unnamed.SepiaFilter;
import unnamed.SharpenFilter;
import unnamed.StickerAdapter;
import unnamed.VintageFilter;

@SuppressLint({"WrongConstant"})
public class Guj_imageEditor_Activity extends Activity {
    // Fourteen previews, one for each effect index 0..13 in the order applyEffect uses. The effect
    // button refills them from photoBitmap on each press and hands them to FilterAdapter.
    public static Bitmap filterBitmaps[];
    // The photo being edited. It is replaced by a fitted copy once the canvas is measured, and
    // again after a crop result. Every filter reads from it, and its width and height set the size
    // of canvasLayout and imageView. applyEffect never writes filter output back into it.
    public static Bitmap photoBitmap;
    // Set to null in onCreate; saveBitmap sets it from Guj_Image_List_Activity.outputFile before
    // writing.
    public static File outputFile;
    // The bitmap that the next addOverlayView call places on the canvas. addStickerFromAsset sets
    // it from an asset, the ok button sets it from rendered text, and it must also be set before a
    // request 222 result arrives.
    public static Bitmap overlayBitmap;
    // One-row horizontal grid of the colorHexes swatches inside the text panel.
    public RecyclerView colorRecycler;
    // Overlays in stacking order, with the newest or most recently raised view last. onRemoved
    // drops entries from it and onRaised moves them to the end.
    public ArrayList<View> overlayViews;
    // One-row horizontal grid of the font files found under the Guj_font assets folder.
    public RecyclerView styleRecycler;
    public RecyclerView filterRecycler;
    public RecyclerView stickerRecycler;
    // Font for the next text overlay. It is reset to DefaultFont.OTF each time the panel opens and
    // replaced by applyFont.
    public Typeface selectedTypeface;
    public ImageView backButton;
    public ImageView doneButton;
    public ImageView cropButton;
    public ImageView effectButton;
    public ImageView stickerButton;
    public ImageView textButton;
    public EditText textInput;
    // All four labels are given DefaultFont.OTF in onCreate.
    public TextView headingView, headerView, colorLabel, styleLabel;
    public ImageView okButton;
    public ImageView cancelButton;
    // Text entry panel; textButton shows it, and the ok and cancel buttons hide it.
    public RelativeLayout textPanel;
    // Follows the chosen color and font, and receives the entered text when ok is pressed.
    public TextView textPreview;
    public InputMethodManager inputMethodManager;
    public ImageView imageView;
    // Holds imageView with the overlays on top of it. It is the view that captureLayout snapshots
    // on done.
    public FrameLayout canvasLayout;
    // canvasHeight and canvasWidth are measured once in onCreate's delayed task, before the canvas
    // is shrunk to the photo. getScaledPhotoToCanvasSize fits to these values, so a cropped photo
    // is fitted to the full original area and not to the shrunk canvas.
    public int canvasHeight;
    public int canvasWidth;
    // Asset file names under Guj_sticker, listed again on each sticker button press. The position
    // passed to addStickerFromAsset indexes this array.
    public String[] stickerNames = null;
    // Stays null within this class and is passed to FilterAdapter as it is.
    public String[] filterNames = null;
    public FilterAdapter filterAdapter;
    public StickerAdapter stickerAdapter;
    // A shared slot: each recycler is given its own new manager through this field, so afterwards
    // it holds whichever manager was created last.
    public RecyclerView.LayoutManager layoutManager;
    // Asset file names under Guj_font, listed again each time the text panel opens. applyFont
    // indexes this array.
    public String[] fontNames = null;
    public FontAdapter fontAdapter;
    // The 23 swatch colors passed to ColorAdapter for the text panel.
    public String[] colorHexes = {"#d80b55", "#d80085", "#662d91", "#2e3192", "#0054a6", "#0072bc", "#00aeef", "#00a99d", "#00a651", "#39b54a", "#8dc63f", "#fff200", "#f7941d", "#f26522", "#ed1c24", "#000000", "#ffffff", "#311b92", "#827717", "#1b5e20", "#ea80fc", "#4a148c", "#f57f17"};
    // Color passed to renderTextBitmap for the next text overlay. It starts as white and is set
    // back to white each time the panel opens.
    public int textColor = Color.WHITE;
    // The overlay currently in edit mode. selectOverlay keeps at most one overlay in edit mode.
    // Tapping the canvas or pressing done turns edit mode off but keeps this reference.
    public OverlayView selectedOverlay;
    // Every overlay is appended here as it is added. onRemoved only changes overlayViews and the
    // canvas, so entries stay in this list.
    public ArrayList<OverlayView> editableOverlays = new ArrayList<>();
    // Shown only if a network is available when onCreate runs; it is not checked again later.
    public LinearLayout bannerContainer;
    // Created in setupBannerAd and kept GONE until onAdLoaded makes it visible.
    public AdView bannerAd;
    // Parent view that setupBannerAd adds the banner to.
    public RelativeLayout bottomLayout;

    // Writes the bitmap as a JPEG at quality 90 to the path chosen by Guj_Image_List_Activity,
    // replacing any file already there. The JPEG is written beside it first and the old file is
    // replaced only once that write succeeded, so a failure keeps the old image and returns false.
    public static boolean saveBitmap(Bitmap bitmap) {
        // The target path is copied into this class's static, so outputFile holds the last path
        // written.
        outputFile = Guj_Image_List_Activity.outputFile;
        // The temporary file sits in the same directory as the target, so the final renameTo stays
        // within one directory.
        File written = new File(outputFile.getPath() + ".part");
        try {
            FileOutputStream out = new FileOutputStream(written);
            try {
                // compress returns false when it cannot encode. Throwing turns that into the same
                // cleanup path that write errors take.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("JPEG not written");
                }
                out.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                out.close();
            }
            // The old file is deleted first, so the rename does not depend on whether the platform
            // overwrites an existing target.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            return written.renameTo(outputFile);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partial JPEG, so a failed save leaves no .part file beside the target.
            written.delete();
            return false;
        }
    }

    // The hue filters below split each pixel into luma and two chroma parts,
    // rotate the chroma by the given angle and clamp the result to 0..255.
    public static Bitmap applyHueShiftFilter(Bitmap source, int degrees) {
        // Pixels are read as packed ARGB ints in row-major order, so pixel (x, y) is at index
        // y*width + x.
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pix = new int[(width * height)];
        source.getPixels(pix, 0, width, 0, 0, width, height);
        double angle = (double) degrees;
        Double.isNaN(angle);
        // Converts degrees to radians using pi rounded to 3.14159. Every caller in this class
        // passes 5.
        double angle2 = (3.14159d * angle) / 180.0d;
        // Sine and cosine are scaled by 256 and truncated to ints, so the rotation below stays in
        // integer math with a final division by 256. At 5 degrees this gives s = 22 and c = 255.
        int s = (int) (256.0d * Math.sin(angle2));
        int c = (int) (256.0d * Math.cos(angle2));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = (y * width) + x;
                int r = (pix[index] >> 16) & 255;
                int g = (pix[index] >> 8) & 255;
                int b = pix[index] & 255;
                // Luma with red, green and blue weights of 30, 59 and 11 out of 100. Pure red
                // (255, 0, 0) gives Y = 76.
                int Y = (((r * 30) + (g * 59)) + (b * 11)) / 100;
                // The two chroma parts r2 and b2 keep the full red value and +30% red
                // respectively, so for pure red r2 = 255 and b2 = 76.
                int r2 = ((((r * 100) - (g * 59)) - (b * 11)) / 100) + 0;
                int r3 = ((((r * 30) + (g * 41)) - (b * 11)) / 100) + 0;
                int b2 = ((((r * 30) - (g * 59)) + (b * 89)) / 100) + 0;
                // Rotates the chroma pair by the angle. For pure red at 5 degrees, u = (22*76 +
                // 255*255)/256 = 260 and v = (76*255 - 255*22)/256 = 53.
                int u = ((s * b2) + (c * r2)) / 256;
                int v = ((b2 * c) - (r2 * s)) / 256;
                // Green is rebuilt from luma minus 0.51u and 0.19v. All three channels are
                // clamped, because the rotation easily pushes them past 0..255.
                int g2 = (((u * -51) - (v * 19)) / 100) + Y;
                if (g2 < 0) {
                    g2 = 0;
                } else if (g2 > 255) {
                    g2 = 255;
                }
                int g3 = g2;
                int r4 = Y + u;
                if (r4 < 0) {
                    r4 = 0;
                } else if (r4 > 255) {
                    r4 = 255;
                }
                int b3 = Y + v;
                if (b3 < 0) {
                    b3 = 0;
                } else if (b3 > 255) {
                    b3 = 255;
                }
                // Alpha is forced opaque (-16777216 is 0xFF000000), with red in bits 16..23, green
                // in 8..15 and blue in 0..7. For pure red: green = -142 + 76, clamped to 0; red =
                // 336, clamped to 255; blue = 129. The output is (255, 0, 129).
                pix[index] = (-16777216) | b3 | (r4 << 16) | (g3 << 8);
            }
        }
        // A new bitmap with the source's config is returned, and the source pixels are left
        // untouched.
        Bitmap returnBitmap = Bitmap.createBitmap(width, height, source.getConfig());
        returnBitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return returnBitmap;
    }

    public static Bitmap applyWarmHueFilter(Bitmap source, int degrees) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[(width * height)];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        double angle = (double) degrees;
        Double.isNaN(angle);
        double angle2 = (3.14159d * angle) / 180.0d;
        int s = (int) (256.0d * Math.sin(angle2));
        int c = (int) (256.0d * Math.cos(angle2));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = (y * width) + x;
                int r = (pixels[index] >> 16) & 255;
                int g = (pixels[index] >> 8) & 255;
                int b = pixels[index] & 255;
                int Y = (((r * 30) + (g * 59)) + (b * 11)) / 100;
                // Same pipeline as applyHueShiftFilter, except r2 weights red by 70 instead of
                // 100. At 5 degrees, pure red gives Y = 76, r2 = 178, b2 = 76, u = 183 and v = 60.
                int r2 = ((((r * 70) - (g * 59)) - (b * 11)) / 100) + 0;
                int r3 = ((((r * -30) + (g * 41)) - (b * 11)) / 100) + 0;
                int b2 = ((((r * 30) - (g * 59)) + (b * 89)) / 100) + 0;
                int u = ((s * b2) + (c * r2)) / 256;
                int v = ((b2 * c) - (r2 * s)) / 256;
                int g2 = (((u * -51) - (v * 19)) / 100) + Y;
                if (g2 < 0) {
                    g2 = 0;
                } else if (g2 > 255) {
                    g2 = 255;
                }
                // For pure red, green = -104 + 76 is clamped to 0, red = 259 is clamped to 255 and
                // blue = 136. The output is (255, 0, 136).
                int g3 = g2;
                int r4 = Y + u;
                if (r4 < 0) {
                    r4 = 0;
                } else if (r4 > 255) {
                    r4 = 255;
                }
                int b3 = Y + v;
                if (b3 < 0) {
                    b3 = 0;
                } else if (b3 > 255) {
                    b3 = 255;
                }
                pixels[index] = (-16777216) | b3 | (r4 << 16) | (g3 << 8);
            }
        }
        Bitmap returnBitmap = Bitmap.createBitmap(width, height, source.getConfig());
        returnBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return returnBitmap;
    }

    public static Bitmap applyCoolHueFilter(Bitmap source, int degrees) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[(width * height)];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        double angle = (double) degrees;
        Double.isNaN(angle);
        double angle2 = (3.14159d * angle) / 180.0d;
        int s = (int) (256.0d * Math.sin(angle2));
        int c = (int) (256.0d * Math.cos(angle2));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = (y * width) + x;
                int r = (pixels[index] >> 16) & 255;
                int g = (pixels[index] >> 8) & 255;
                int b = pixels[index] & 255;
                // Luma and both chroma parts subtract red instead of adding it, so reddish pixels
                // can produce a negative Y. Pure red gives Y = -76, r2 = -178 and b2 = -76.
                int Y = (((r * -30) + (g * 59)) + (b * 11)) / 100;
                int r2 = ((((r * -70) - (g * 59)) - (b * 11)) / 100) + 0;
                int r3 = ((((r * -30) + (g * 41)) - (b * 11)) / 100) + 0;
                int b2 = ((((r * -30) - (g * 59)) + (b * 89)) / 100) + 0;
                int u = ((s * b2) + (c * r2)) / 256;
                int v = ((b2 * c) - (r2 * s)) / 256;
                int g2 = (((u * -51) - (v * 19)) / 100) + Y;
                if (g2 < 0) {
                    g2 = 0;
                } else if (g2 > 255) {
                    g2 = 255;
                }
                // At 5 degrees, pure red gives u = -183 and v = -60. Green = 104 - 76 = 28, while
                // red and blue clamp to 0, so the output is nearly black (0, 28, 0).
                int g3 = g2;
                int r4 = Y + u;
                if (r4 < 0) {
                    r4 = 0;
                } else if (r4 > 255) {
                    r4 = 255;
                }
                int b3 = Y + v;
                if (b3 < 0) {
                    b3 = 0;
                } else if (b3 > 255) {
                    b3 = 255;
                }
                pixels[index] = (-16777216) | b3 | (r4 << 16) | (g3 << 8);
            }
        }
        Bitmap returnBitmap = Bitmap.createBitmap(width, height, source.getConfig());
        returnBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return returnBitmap;
    }

    public static Bitmap applyVividHueFilter(Bitmap source, int degrees) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[(width * height)];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        double angle = (double) degrees;
        Double.isNaN(angle);
        double angle2 = (3.14159d * angle) / 180.0d;
        int s = (int) (256.0d * Math.sin(angle2));
        int c = (int) (256.0d * Math.cos(angle2));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = (y * width) + x;
                int r = (pixels[index] >> 16) & 255;
                int g = (pixels[index] >> 8) & 255;
                int b = pixels[index] & 255;
                // Luma weights sum to 170%, which brightens most colors, and the chroma weights
                // change too. Mid gray 100 gives Y = 170, r2 = -50 and b2 = 20.
                int Y = (((r * 100) + (g * 59)) + (b * 11)) / 100;
                int r2 = ((((r * 20) - (g * 59)) - (b * 11)) / 100) + 0;
                int r3 = ((((r * -50) + (g * 41)) - (b * 11)) / 100) + 0;
                int b2 = ((((r * -10) - (g * 59)) + (b * 89)) / 100) + 0;
                int u = ((s * b2) + (c * r2)) / 256;
                int v = ((b2 * c) - (r2 * s)) / 256;
                int g2 = (((u * -51) - (v * 19)) / 100) + Y;
                if (g2 < 0) {
                    g2 = 0;
                } else if (g2 > 255) {
                    g2 = 255;
                }
                // At 5 degrees, gray 100 gives u = -48 and v = 24. Green = 19 + 170 = 189, red =
                // 122 and blue = 194, so the gray becomes a light cyan (122, 189, 194).
                int g3 = g2;
                int r4 = Y + u;
                if (r4 < 0) {
                    r4 = 0;
                } else if (r4 > 255) {
                    r4 = 255;
                }
                int b3 = Y + v;
                if (b3 < 0) {
                    b3 = 0;
                } else if (b3 > 255) {
                    b3 = 255;
                }
                pixels[index] = (-16777216) | b3 | (r4 << 16) | (g3 << 8);
            }
        }
        Bitmap returnBitmap = Bitmap.createBitmap(width, height, source.getConfig());
        returnBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return returnBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 111 comes from cropButton. Request 222 adds an overlay from
        // overlayBitmap, which must be set before that result arrives.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // After a one-second delay, rescales photoBitmap to the size recorded at startup,
                // then resizes the canvas and image view to the new photo.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        photoBitmap = getScaledPhotoToCanvasSize();
                        imageView.setImageBitmap(photoBitmap);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(photoBitmap.getWidth(), photoBitmap.getHeight());
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        canvasLayout.setLayoutParams(layoutParams);
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(photoBitmap.getWidth(), photoBitmap.getHeight());
                        layoutParams1.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(layoutParams1);
                    }
                }, 1000);
            } else if (requestCode != 222) {
            } else {
                {
                    addOverlayView();
                }
            }
        }
    }

    // Loads the font at this index of fontNames from the Guj_font assets folder and applies it to
    // the input and the preview. The index must fall within the array listed when the panel was
    // last opened. selectedTypeface then feeds renderTextBitmap when ok is pressed.
    public void applyFont(int font) {
        selectedTypeface = Typeface.createFromAsset(getAssets(), "Guj_font/" + fontNames[font]);
        textInput.setTypeface(selectedTypeface);
        textPreview.setTypeface(selectedTypeface);
    }

    // Wraps the current overlayBitmap in a new OverlayView, wires its callbacks, adds it to the
    // canvas and puts it in edit mode. overlayBitmap must already be set. Each call adds a
    // separate view, even when the bitmap is the same.
    public void addOverlayView() {
        final OverlayView overlayView = new OverlayView(this);
        overlayView.setImageBitmap(overlayBitmap);
        overlayView.setOperationListener(new OverlayView.OverlayListener() {
            @Override
            public void onSelected(OverlayView overlayView) {
                // Edit mode is moved from the previous selection to the tapped view.
                // selectedOverlay is already set at this point, because addOverlayView selects
                // each new view right after adding it.
                selectedOverlay.setInEdit(false);
                selectedOverlay = overlayView;
                selectedOverlay.setInEdit(true);
            }

            @Override
            public void onRemoved() {
                // The view leaves both the stacking list and the canvas; selectedOverlay is not
                // changed here.
                overlayViews.remove(overlayView);
                canvasLayout.removeView(overlayView);
            }

            @Override
            public void onRaised(OverlayView overlayView) {
                // Moves the view to the end of overlayViews unless it is already last. With three
                // views, raising the first gives the order 1, 2, 0. This reorders the list only.
                int index = overlayViews.indexOf(overlayView);
                if (index != overlayViews.size() - 1) {
                    ArrayList<View> arrayList = overlayViews;
                    arrayList.add(arrayList.size(), (OverlayView) overlayViews.remove(index));
                }
            }
        });
        // Each overlay spans the whole canvas.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout.addView(overlayView, layoutParams);
        // The new view is appended last, matching its place as the newest canvas child, and is
        // then selected, which turns off edit mode on the previous selection.
        overlayViews.add(overlayView);
        selectOverlay(overlayView);
        editableOverlays.add(selectedOverlay);
    }

    // Returns a copy of photoBitmap scaled to the largest size that fits canvasLayout's current
    // size, keeping the aspect ratio with integer math. A 4000x3000 photo in a 1080x1500 canvas
    // gets height 3000*1080/4000 = 810 and becomes 1080x810. A 3000x4000 photo in a 1080x1200
    // canvas becomes 900x1200.
    public Bitmap getScaledPhotoToLayout() {
        int boundWidth = canvasLayout.getWidth();
        int boundHeight = canvasLayout.getHeight();
        int imageWidth = photoBitmap.getWidth();
        int imageHeight = photoBitmap.getHeight();
        // Landscape and square photos are fitted to the width first, and portrait photos to the
        // height. If the other side then overflows, the bound side is shrunk by the same ratio.
        if (imageWidth >= imageHeight) {
            int scaledHeight = (imageHeight * boundWidth) / imageWidth;
            if (scaledHeight > boundHeight) {
                // A 1000x900 photo in a 1080x900 canvas gets a fitted height of 972, which is more
                // than 900. The width becomes 1080*900/972 = 1000, so the result is 1000x900.
                boundWidth = (boundWidth * boundHeight) / scaledHeight;
            } else {
                boundHeight = scaledHeight;
            }
        } else {
            int scaledWidth = (imageWidth * boundHeight) / imageHeight;
            if (scaledWidth > boundWidth) {
                boundHeight = (boundHeight * boundWidth) / scaledWidth;
            } else {
                boundWidth = scaledWidth;
            }
        }
        return Bitmap.createScaledBitmap(photoBitmap, boundWidth, boundHeight, true);
    }

    // Same fit as getScaledPhotoToLayout, but against canvasWidth and canvasHeight recorded at
    // startup instead of the canvas's current size. It runs after a crop, when the canvas has
    // already been shrunk to the previous photo.
    public Bitmap getScaledPhotoToCanvasSize() {
        int boundWidth = canvasWidth;
        int boundHeight = canvasHeight;
        int imageWidth = photoBitmap.getWidth();
        int imageHeight = photoBitmap.getHeight();
        if (imageWidth >= imageHeight) {
            int scaledHeight = (imageHeight * boundWidth) / imageWidth;
            if (scaledHeight > boundHeight) {
                boundWidth = (boundWidth * boundHeight) / scaledHeight;
            } else {
                boundHeight = scaledHeight;
            }
        } else {
            int scaledWidth = (imageWidth * boundHeight) / imageHeight;
            if (scaledWidth > boundWidth) {
                boundHeight = (boundHeight * boundWidth) / scaledWidth;
            } else {
                boundWidth = scaledWidth;
            }
        }
        return Bitmap.createScaledBitmap(photoBitmap, boundWidth, boundHeight, true);
    }

    // Sizes the canvas and the image view to photoBitmap, then returns a copy of the given
    // layout's drawing cache. The result holds the image view as shown, with every overlay child
    // drawn over it. New layout params apply from the next layout pass, while buildDrawingCache
    // draws the views at their present size.
    public Bitmap captureLayout(FrameLayout frameLayout) {
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(photoBitmap.getWidth(), photoBitmap.getHeight());
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout.setLayoutParams(layoutParams1);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(photoBitmap.getWidth(), photoBitmap.getHeight());
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        frameLayout.setDrawingCacheEnabled(true);
        frameLayout.buildDrawingCache();
        frameLayout.getDrawingCache();
        return Bitmap.createBitmap(frameLayout.getDrawingCache(true));
    }

    // Decodes the sticker at this index of stickerNames from the Guj_sticker assets folder into
    // overlayBitmap, then adds it as a new overlay. If the asset cannot be opened, the stream
    // stays null when it is decoded.
    public void addStickerFromAsset(int position) {
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("Guj_sticker/" + this.stickerNames[position]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        overlayBitmap = BitmapFactory.decodeStream(inputStream);
        if (inputStream != null) {
            // The stream is closed after decoding, and a close failure is only printed.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        addOverlayView();
    }

    // Shows effect i (0..13, the same order as filterBitmaps) on the image view only. photoBitmap
    // stays unfiltered, so each choice starts again from the original and effects never stack.
    // Each branch reprocesses the full photo instead of reusing the previews, and indexes outside
    // 0..13 change nothing.
    public void applyEffect(int i) {
        if (i == 0) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new SepiaFilter());
            imageView.setImageBitmap(localFilterProcessor1.process(photoBitmap));
        }
        if (i == 1) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new GrayscaleFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new GrayscaleFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        if (i == 2) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new VintageFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new VintageFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        if (i == 3) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new InvertFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new InvertFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        if (i == 4) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new BlurFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new BlurFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        // Indexes 5, 6, 9 and 13 use this class's own hue filters at 5 degrees instead of a
        // FilterProcessor.
        if (i == 5) {
            imageView.setImageBitmap(applyVividHueFilter(photoBitmap, 5));
        }
        if (i == 6) {
            imageView.setImageBitmap(applyWarmHueFilter(photoBitmap, 5));
        }
        if (i == 7) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new SharpenFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new SharpenFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        if (i == 8) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new ContrastFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new ContrastFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        if (i == 9) {
            imageView.setImageBitmap(applyCoolHueFilter(photoBitmap, 5));
        }
        if (i == 10) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new EmbossFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new EmbossFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        if (i == 11) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new SaturationFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new SaturationFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        if (i == 12) {
            FilterProcessor localFilterProcessor1 = new FilterProcessor(this);
            localFilterProcessor1.addFilter(new BrightnessFilter());
            Bitmap localBitmap1 = localFilterProcessor1.process(photoBitmap);
            FilterProcessor localFilterProcessor2 = new FilterProcessor(this);
            localFilterProcessor2.addFilter(new BrightnessFilter());
            imageView.setImageBitmap(localBitmap1);
        }
        if (i == 13) {
            imageView.setImageBitmap(applyHueShiftFilter(photoBitmap, 5));
        }
    }

    // True when the active network is connected or connecting. "connectivity" is the value of
    // Context.CONNECTIVITY_SERVICE. It is checked only once, in onCreate.
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // Makes the given view the only overlay in edit mode, clearing the previous one first. The
    // null check covers the very first overlay.
    public final void selectOverlay(OverlayView overlayView) {
        if (selectedOverlay != null) {
            selectedOverlay.setInEdit(false);
        }
        selectedOverlay = overlayView;
        selectedOverlay.setInEdit(true);
    }

    // Stores the color for the next text overlay and applies it to the input and the preview. Both
    // branches set the same values, because in the white branch color already equals Color.WHITE.
    public void applyTextColor(final int color) {
        // White is the value textColor starts with.
        if (color == Color.WHITE) {
            textInput.setTextColor(Color.WHITE);
            textColor = Color.WHITE;
        } else {
            textColor = color;
            textInput.setTextColor(color);
        }
        textPreview.setTextColor(color);
    }


    // Creates a banner with the unit id from resources and adds it to bottomLayout at wrap_content
    // size. The banner is hidden until it loads, and an ad is then requested with StartappAdapter
    // extras. bottomLayout must be found before this runs, which onCreate does.
    public final void setupBannerAd() {

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(unnamed.AdSize.BANNER);

        // A generated id gives the banner a unique view id inside bottomLayout.
        bannerAd.setId(ViewCompat.generateViewId());
        bottomLayout.addView(bannerAd, params);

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
            public void onAdClosed() {
                Log.e("#clos", "clos");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
                Log.e("#open", "open");
            }
        });

        // While GONE, the wrap_content banner takes no space, so nothing is shown until
        // onAdLoaded.
        bannerAd.setVisibility(View.GONE);

        if (bannerAd == null) {
            return;
        }

        // Extras for the StartappAdapter mediation adapter: an ad tag, the 3D banner style and a
        // minimum CPM of 0.01.
        Bundle extras = new StartappAdapter.Extras.Builder().setAdTag("bannerTagFromAdRequest").enable3DBanner().setMinCPM(0.01).toBundle();

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(StartappAdapter.class, extras);
        bannerAd.loadAd(builder.build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_imageeditor);


        // Keeps the screen on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bannerContainer = findViewById(R.id.baannnerbottom);

        // Banner space is shown only if a network is up right now.
        if (isNetworkAvailable()) {
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }


        bottomLayout = findViewById(R.id.bottom);


        // bottomLayout must already be assigned, because setupBannerAd adds the banner to it.
        setupBannerAd();

        backButton = (ImageView) findViewById(R.id.bck_ed);
        doneButton = (ImageView) findViewById(R.id.done_ed);
        imageView = (ImageView) findViewById(R.id.img);
        cropButton = (ImageView) findViewById(R.id.btn_crop);
        effectButton = (ImageView) findViewById(R.id.btn_effect);
        textPanel = (RelativeLayout) findViewById(R.id.addtext);
        stickerButton = (ImageView) findViewById(R.id.btn_sticker);
        textButton = (ImageView) findViewById(R.id.btn_text);
        canvasLayout = (FrameLayout) findViewById(R.id.fl);
        okButton = (ImageView) findViewById(R.id.btn_okk);
        cancelButton = (ImageView) findViewById(R.id.btn_cancel);
        textPreview = (TextView) findViewById(R.id.temp);
        textInput = (EditText) findViewById(R.id.edt);
        textInput.setTextColor(Color.WHITE);
        headingView = (TextView) findViewById(R.id.txt_heading);
        colorLabel = (TextView) findViewById(R.id.txtcolor1);
        styleLabel = (TextView) findViewById(R.id.txtstyle);
        headerView = (TextView) findViewById(R.id.headd);
        // Labels use the bundled DefaultFont.OTF asset.
        Typeface face = Typeface.createFromAsset(getAssets(), "DefaultFont.OTF");
        headingView.setTypeface(face);
        colorLabel.setTypeface(face);
        styleLabel.setTypeface(face);
        headerView.setTypeface(face);
        styleRecycler = (RecyclerView) findViewById(R.id.recycler_viewstyle);
        colorRecycler = (RecyclerView) findViewById(R.id.recycler_viewcolor);
        // Each creation starts with an empty overlay list and a fresh preview array, and
        // outputFile stays null until saveBitmap sets it.
        overlayViews = new ArrayList<View>();
        outputFile = null;
        filterBitmaps = new Bitmap[14];

        filterRecycler = (RecyclerView) findViewById(R.id.recycler_view_filter);
        filterRecycler.setHasFixedSize(true);
        // The filter and sticker strips each get their own horizontal manager; a manager cannot be
        // shared between recyclers.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(layoutManager);

        stickerRecycler = (RecyclerView) findViewById(R.id.recycler_view_sticker);
        stickerRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        stickerRecycler.setLayoutManager(layoutManager);

        // Decodes the full-size photo from the path selected in the list screen. The delayed task
        // below replaces it with a fitted copy.
        photoBitmap = BitmapFactory.decodeFile(Guj_Image_List_Activity.imagePaths.get(Guj_Image_List_Activity.selectedPosition));
        // Fit the photo once the canvas layout has been measured.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The canvas size is recorded here, before the canvas is shrunk to the photo, and
                // getScaledPhotoToCanvasSize relies on it later.
                canvasHeight = canvasLayout.getHeight();
                canvasWidth = canvasLayout.getWidth();
                photoBitmap = getScaledPhotoToLayout();
                imageView.setImageBitmap(photoBitmap);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(photoBitmap.getWidth(), photoBitmap.getHeight());
                // The canvas and the image view are both sized exactly to the fitted photo and
                // centered.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                canvasLayout.setLayoutParams(layoutParams);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(photoBitmap.getWidth(), photoBitmap.getHeight());
                layoutParams1.gravity = Gravity.CENTER;
                imageView.setLayoutParams(layoutParams1);
                imageView.setImageBitmap(photoBitmap);
            }
        }, 1000);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    onBackPressed();
                }
            }
        });


        // Tapping empty canvas turns edit mode off while keeping selectedOverlay set.
        canvasLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {
                    if (selectedOverlay != null) {
                        selectedOverlay.setInEdit(false);
                    }
                }
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {
                    // Edit mode is turned off before the snapshot, so the selected overlay is
                    // drawn in its non-edit state.
                    stickerRecycler.setVisibility(View.GONE);
                    filterRecycler.setVisibility(View.GONE);
                    if (selectedOverlay != null) {
                        selectedOverlay.setInEdit(false);
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(photoBitmap.getWidth(), photoBitmap.getHeight());
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    canvasLayout.setLayoutParams(layoutParams);
                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(photoBitmap.getWidth(), photoBitmap.getHeight());
                    layoutParams1.gravity = Gravity.CENTER;
                    imageView.setLayoutParams(layoutParams1);
                    // captureLayout reads canvasLayout's drawing cache, so the saved JPEG holds
                    // the image view as currently shown, including any applied effect, plus every
                    // overlay child.
                    // On a failed write the editor stays open with the edits, and says so.
                    if (saveBitmap(captureLayout(canvasLayout))) {
                        // RESULT_OK tells the caller that a new image was written to its output
                        // file.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(getApplication(), "Image not saved", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        cropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {
                    stickerRecycler.setVisibility(View.GONE);
                    filterRecycler.setVisibility(View.GONE);
                    // The result comes back to onActivityResult as request 111.
                    startActivityForResult(new Intent(Guj_imageEditor_Activity.this, Guj_CropImage_Activity.class), 111);
                }
            }
        });

        stickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {

                    // The sticker button toggles the sticker strip and always hides the filter
                    // strip.
                    if (stickerRecycler.getVisibility() == View.VISIBLE) {
                        stickerRecycler.setVisibility(View.GONE);
                    } else {
                        stickerRecycler.setVisibility(View.VISIBLE);

                    }
                    filterRecycler.setVisibility(View.GONE);
                    try {
                        // The list and adapter are rebuilt on every press, even when the press
                        // hides the strip. If listing fails, stickerNames keeps its previous
                        // value.
                        stickerNames = getAssets().list("Guj_sticker");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    stickerAdapter = new StickerAdapter(Guj_imageEditor_Activity.this, stickerNames);
                    stickerRecycler.setAdapter(stickerAdapter);
                }
            }
        });

        textButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {
                    // Each time the panel opens, the color is reset to white,
                    // the text is cleared and the default font is selected again.
                    textColor = Color.WHITE;
                    textInput.setTextColor(Color.WHITE);
                    textInput.setText("");
                    textPreview.setText("");
                    styleRecycler.setHasFixedSize(true);
                    colorRecycler.setHasFixedSize(true);
                    try {
                        // Fonts are listed again on each opening. If listing fails, fontNames
                        // keeps its previous value.
                        fontNames = getAssets().list("Guj_font");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    fontAdapter = new FontAdapter(Guj_imageEditor_Activity.this, fontNames);
                    styleRecycler.setAdapter(fontAdapter);
                    // Both the font and color lists use one-row horizontal grids.
                    layoutManager = new GridLayoutManager(Guj_imageEditor_Activity.this, 1, GridLayoutManager.HORIZONTAL, false);
                    styleRecycler.setLayoutManager(layoutManager);

                    colorRecycler.setAdapter(new ColorAdapter(Guj_imageEditor_Activity.this, colorHexes));
                    layoutManager = new GridLayoutManager(Guj_imageEditor_Activity.this, 1, GridLayoutManager.HORIZONTAL, false);
                    colorRecycler.setLayoutManager(layoutManager);
                    textPanel.setVisibility(View.VISIBLE);
                    // The keyboard is requested through focus, toggleSoftInput, the window's
                    // soft-input mode and showSoftInput, so it comes up with the panel.
                    textInput.setFocusable(true);
                    textInput.requestFocus();
                    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_FORCED);
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    // The default font is selected again here, so a font picked during an earlier
                    // opening does not carry over.
                    selectedTypeface = Typeface.createFromAsset(getAssets(), "DefaultFont.OTF");
                    textInput.setTypeface(selectedTypeface);
                    textInput.requestFocus();
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                {
                    textPanel.setVisibility(View.GONE);
                    // The preview gets the final text even when that text is empty.
                    textPreview.setText(textInput.getText().toString());
                    textInput.setCursorVisible(false);
                    // Empty input adds no overlay and only shows a toast; the panel has already
                    // been hidden by then.
                    if (textInput.getText().toString().length() != 0) {
                        textInput.getHeight();
                        textInput.getWidth();
                        // Renders the text at size 200 with the current color and font. The bitmap
                        // becomes overlayBitmap for the addOverlayView call that follows.
                        overlayBitmap = renderTextBitmap(textInput.getText().toString(), 200.0f, textColor, selectedTypeface);
                        addOverlayView();
                        // Returning here skips the empty-text toast.
                        return;
                    }
                    Toast.makeText(getApplication(), "Please Enter Text...", Toast.LENGTH_LONG).show();
                }
            }
        });

        textInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                // Showing the keyboard is posted so that it runs after the focus change has been
                // handled.
                textInput.post(new Runnable() {
                    public void run() {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {
                    // Hides the panel without adding an overlay; the typed text stays until the
                    // next opening clears it.
                    textPanel.setVisibility(View.GONE);
                }
            }
        });

        effectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {

                    // Shows a dialog, then after two seconds on this thread's handler builds all
                    // fourteen previews from photoBitmap in applyEffect's order. It then shows the
                    // filter strip and hides the sticker strip. The work runs on the UI thread, so
                    // the delay gives the dialog time to appear before the work blocks the thread.
                    final ProgressDialog progressDialog = new ProgressDialog(Guj_imageEditor_Activity.this);
                    progressDialog.setMessage("Please Wait!");
                    progressDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            FilterProcessor localFilterProcessor1 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor1.addFilter(new SepiaFilter());
                            filterBitmaps[0] = localFilterProcessor1.process(photoBitmap);
                            FilterProcessor localFilterProcessor2 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor2.addFilter(new GrayscaleFilter());
                            filterBitmaps[1] = localFilterProcessor2.process(photoBitmap);
                            FilterProcessor localFilterProcessor3 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor3.addFilter(new VintageFilter());
                            filterBitmaps[2] = localFilterProcessor3.process(photoBitmap);
                            FilterProcessor localFilterProcessor4 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor4.addFilter(new InvertFilter());
                            filterBitmaps[3] = localFilterProcessor4.process(photoBitmap);
                            FilterProcessor localFilterProcessor5 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor5.addFilter(new BlurFilter());
                            filterBitmaps[4] = localFilterProcessor5.process(photoBitmap);
                            filterBitmaps[5] = applyVividHueFilter(photoBitmap, 5);
                            filterBitmaps[6] = applyWarmHueFilter(photoBitmap, 5);
                            FilterProcessor localFilterProcessor6 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor6.addFilter(new SharpenFilter());
                            filterBitmaps[7] = localFilterProcessor6.process(photoBitmap);
                            FilterProcessor localFilterProcessor7 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor7.addFilter(new ContrastFilter());
                            filterBitmaps[8] = localFilterProcessor7.process(photoBitmap);
                            filterBitmaps[9] = applyCoolHueFilter(photoBitmap, 5);
                            FilterProcessor localFilterProcessor8 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor8.addFilter(new EmbossFilter());
                            filterBitmaps[10] = localFilterProcessor8.process(photoBitmap);
                            FilterProcessor localFilterProcessor9 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor9.addFilter(new SaturationFilter());
                            filterBitmaps[11] = localFilterProcessor9.process(photoBitmap);
                            FilterProcessor localFilterProcessor10 = new FilterProcessor(Guj_imageEditor_Activity.this);
                            localFilterProcessor10.addFilter(new BrightnessFilter());
                            filterBitmaps[12] = localFilterProcessor10.process(photoBitmap);
                            filterBitmaps[13] = applyHueShiftFilter(photoBitmap, 5);
                            // The adapter receives the preview array together with filterNames.
                            filterAdapter = new FilterAdapter(Guj_imageEditor_Activity.this, filterNames, filterBitmaps);
                            filterRecycler.setVisibility(View.VISIBLE);
                            stickerRecycler.setVisibility(View.GONE);
                            filterRecycler.setAdapter(filterAdapter);
                            // The dialog is dismissed only after every preview is built and the
                            // adapter is set.
                            progressDialog.cancel();
                        }
                    }, 2000);
                }
            }
        });
    }

    // Draws one line of text into a new transparent ARGB_8888 bitmap. It is as wide as the
    // measured text and 40 px taller than the ascent plus descent, with the baseline 10 px below
    // the ascent, which leaves margins above and below. If ascent is -185 and descent 48, the
    // height is (int)(233.5) + 40 = 273 and the baseline sits at 195.
    public Bitmap renderTextBitmap(String text, float textSize, int textColor, Typeface font) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTypeface(font);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // ascent is negative, so negating it gives the distance from the top of the glyphs down to
        // the baseline.
        float baseline = -textPaint.ascent();
        // Adding 0.5 before the int cast rounds the width and height to the nearest pixel instead
        // of truncating.
        Bitmap imageBitmap = Bitmap.createBitmap((int) (textPaint.measureText(text) + 0.5f), (int) (baseline + textPaint.descent() + 0.5f) + 40, Bitmap.Config.ARGB_8888);
        new Canvas(imageBitmap).drawText(text, 0.0f, baseline + 10, textPaint);
        return imageBitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner along with the activity.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the banner resume after the activity returns to the foreground.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the activity is not in the foreground.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

}
