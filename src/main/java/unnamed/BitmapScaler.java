/*
 * When both sizes are positive, returns a new, smoothed bitmap and leaves the input as it is.
 * Otherwise it returns the input itself.
 */
package unnamed;

import android.graphics.Bitmap;

/** Scales a bitmap to a given pixel size; an unknown size (0) keeps the bitmap as it is. */
public class BitmapScaler {
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
