/*
 * A MorphTextView that sets a fixed drop shadow once, at construction.
 */
package unnamed;

import android.content.Context;

/** A lyric line drawn with a drop shadow; a new line morphs out of the old one. */
public class ShadowTextView extends MorphTextView {
    public ShadowTextView(Context context) {
        super(context);
        // Shadow radius 4, offset 2 to the right and 2 down.
        setShadowLayer(4f, 2f, 2f, 0x88000000);
    }
}
