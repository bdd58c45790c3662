/*
 * Subclasses override reloadAlbums, call setView and then call requestLoad. The permission state
 * decides whether loading happens at once or only after the system dialog answers in
 * onRequestPermissionsResult.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the screens that read the device's storage: requestLoad() asks for the storage
 * permissions when they are missing and calls reloadAlbums() once they are granted; a refusal is
 * shown on the view given to setView, with a way to ask again.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Request code that lets onRequestPermissionsResult tell this request apart from others the
     * activity makes.
     */
    private static final int REQUEST_STORAGE = 7;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public void requestLoad() {
        // Only the read permission is checked, but both permissions are asked for when it is
        // missing.
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            reloadAlbums();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_STORAGE);
        }
    }

    /** Loads what the screen shows from storage; called once the permission is there. */
    public void reloadAlbums() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of other requests go only to the superclass.
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // An empty result array, as for a cancelled request, counts as a refusal. Only the first
        // result, for the read permission, decides.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            reloadAlbums();
        } else if (view != null) {
            // Indefinite, so the bar stays until the user acts on it or it is replaced. "Allow"
            // goes back through requestLoad, which checks again before asking.
            Snackbar.make(view, "Storage permission is needed to show your photos", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Allow", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestLoad();
                        }
                    }).show();
        }
    }
}
