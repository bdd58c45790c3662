/*
 * One static slot, shared across screens, that holds a single Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/** Holds a picked image for the edit-video screen to add as a sticker. */
public class PickedImageHolder {
    public static Bitmap selectedBitmap;
}
