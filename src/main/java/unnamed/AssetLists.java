/*
 * Lists the fixed sticker categories and fonts, and decodes every image in an assets folder into
 * bitmaps. Stickers and frames both go through decodeFolder, which sorts the file names so that
 * the order is alphabetical and the same on every run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The edit-video screen's asset catalogue: sticker categories, stickers, frames and fonts. */
public class AssetLists {
    public static List<StickerCategory> getStickerCategories() {
        // Arrays.asList gives a fixed-size list, so callers can't add or remove items.
        return Arrays.asList(new StickerCategory("Shapes", "Guj_stickercat/Shapes"),
                new StickerCategory("Dots", "Guj_stickercat/Dots"));
    }

    public static List<FontItem> getFonts() {
        return Arrays.asList(new FontItem("DejaVuSansMono.ttf"), new FontItem("LiberationSans-Regular.ttf"),
                new FontItem("LiberationSerif-Bold.ttf"));
    }

    public static ArrayList<Bitmap> loadStickers(Context context, String folder) {
        return decodeFolder(context, folder);
    }

    /** The frame PNGs (a border with a clear middle); the frame strip shows "none" before them. */
    public static List<Bitmap> loadFrames(Context context) {
        return decodeFolder(context, "Guj_frame");
    }

    private static ArrayList<Bitmap> decodeFolder(Context context, String folder) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            // Sorted so that the bitmaps come out in file-name order, not in whatever order list()
            // returns.
            Arrays.sort(names);
            for (String name : names) {
                // try-with-resources closes each asset stream, even when decoding throws.
                try (InputStream in = context.getAssets().open(folder + "/" + name)) {
                    bitmaps.add(BitmapFactory.decodeStream(in));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmaps;
    }
}
