/*
 * Stateless, so the single INSTANCE can be shared. compareToIgnoreCase puts "a.png" before
 * "B.png", where plain compareTo would put it after.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files by name, ignoring case, as the screens that read the work folder do. */
public class FileNameComparator implements Comparator<File> {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public int compare(File a, File b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
