package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Decodes a photo file at the smallest power-of-two reduction that still covers the wanted size. */
public class ImageDecoder {
    /** Returns null when the file is not a picture. */
    public static Bitmap decode(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap, so reading the size costs no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // reqWidth and reqHeight must be above zero for this loop to stop. The factor doubles
        // while the next halving still covers both wanted sizes. Example: a 4000×3000 photo with
        // 1000×1000 wanted stops at 2 and decodes at 2000×1500.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // The decoder keeps the factor a power of two, so each side shrinks by exactly that
        // factor.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
