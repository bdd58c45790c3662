/*
 * Deletes a file or a whole folder tree, emptying each folder before deleting it.
 */
package unnamed;

import java.io.File;

/** File helpers. */
public class FileUtils {
    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteRecursive(File file) {
        // listFiles returns null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        // Only this file's deletion is reported. A failed child deletion leaves its folder
        // non-empty, and then this call returns false.
        return file.delete();
    }
}
