/*
 * Adds nothing to MorphTextView but its own type; its constructor only passes the context on.
 */
package unnamed;

import android.content.Context;

/** A lyric line in a box (the box is the background its caller sets); a new line morphs out of the old one. */
public class BoxTextView extends MorphTextView {
    public BoxTextView(Context context) {
        super(context);
    }
}
