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
}
