/*
 * Builds a filtered copy of a bitmap. The source's pixels are read into one ARGB int array, each
 * added PixelFilter is applied in turn, and the result is written into a new bitmap. Filters run
 * in the order they were added.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/** Runs its filters, in the order added, over a copy of a picture's pixels. */
public class FilterProcessor {
    private final ArrayList<PixelFilter> filters = new ArrayList<>();

    public FilterProcessor(Context context) {
    }

    public void addFilter(PixelFilter filter) {
        filters.add(filter);
    }

    /** A new bitmap of the same size with the filters applied; the source stays as it was. */
    public Bitmap process(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        // getPixels copies the pixels, so filters that change the array in place never touch the
        // source bitmap.
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (PixelFilter filter : filters) {
            // Each filter may return the array it was given or a new one. The next filter works on
            // whatever was returned, so the returned array must still hold width × height pixels.
            pixels = filter.apply(pixels, width, height);
        }
        // The result is always ARGB_8888, whatever the source's pixel format.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
