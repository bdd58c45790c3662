/*
 * Provides a comparator that orders files by the last part of their path only, so files with the
 * same name in different folders tie.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders the creations by file name. */
public class FileSorter {
    /**
     * Relies on java.io.File.getName, so full paths and parent folders are never compared.
     */
    public static final Comparator<File> NAME_ORDER = new Comparator<File>() {
        @Override
        public int compare(File f1, File f2) {
            // String.compareTo compares UTF-16 code units, so the order is case-sensitive: "B.mp4"
            // sorts before "a.mp4".
            return f1.getName().compareTo(f2.getName());
        }
    };
}
