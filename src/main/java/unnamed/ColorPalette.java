/*
 * Holds shared state in static fields that screens set and read in turn. The values persist for
 * the whole process, so each screen sees whatever the previous one left there. The lists start
 * empty and are created once, when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The program's global state: the chosen photos, song and theme settings, and the export's results. */
public class ColorPalette {
    public static ArrayList<String> selectedImages = new ArrayList<>();
    public static String selectedAlbumName;

    public static String category;
    public static int categoryPosition;
    public static String categoryName;
    public static int lyricsPosition;
    public static String songName;
    public static String songPath;

    public static List<Integer> textColors = new ArrayList<>();
    public static List<Integer> bgColors = new ArrayList<>();
    public static List<String> fontNames = new ArrayList<>();

    public static boolean isStopped;
    public static ArrayList<String> selectedItems = new ArrayList<>();
    public static ArrayList<String> exportQueue = new ArrayList<>();
    public static int defaultValue;
    public static int selectedValue;
    public static String exportSpeed;
    public static String outputPath;
    public static boolean isExportDone;

    public static String videoPath;

    /** An instance is a set of swatches for ColorAdapter: the text colours, as hex strings. */
    public final String[] swatches = {"#d80b55", "#d80085", "#662d91", "#2e3192", "#0054a6", "#0072bc", "#00aeef", "#00a99d", "#00a651", "#39b54a", "#8dc63f", "#fff200", "#f7941d", "#f26522", "#ed1c24", "#000000", "#ffffff", "#311b92", "#827717", "#1b5e20", "#ea80fc", "#4a148c", "#f57f17"};
}
