/*
 * Builds the output folder path from external storage plus the edit screen's folder name, and
 * creates any missing folders on every call.
 */
package unnamed;

import android.os.Environment;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities.Guj_EditVideo_Activity;

import java.io.File;

/** Where the edited videos go: the app's creations folder, <external storage>/<app_name>/<app_name>. */
public class StoragePaths {
    public static String getOutputDir() {
        // The parts are joined with no separator, so appFolder must carry its own leading slash
        // for the path to split into folders.
        File dir = new File(Environment.getExternalStorageDirectory() + Guj_EditVideo_Activity.appFolder
                + Guj_EditVideo_Activity.appFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
