/*
 * Logs, under the tag "#anim", the activity's class name relative to its package and the text the
 * view shows when onAnimationEnd is called for it.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

/** Told by an animated text view when its morph ends; logs which line of which screen settled. */
public class ActivityAnimationListener {
    private final Activity activity;

    public ActivityAnimationListener(Activity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(TextView view) {
        Log.d("#anim", activity.getLocalClassName() + ": " + view.getText());
    }
}
