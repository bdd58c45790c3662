/*
 * A MorphTextView subclass whose constructor only passes the context on.
 */
package unnamed;

import android.content.Context;

/** A caption line; a new caption morphs out of the old one. */
public class CaptionView extends MorphTextView {
    public CaptionView(Context context) {
        super(context);
    }
}
