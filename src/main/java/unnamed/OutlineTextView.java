/*
 * Adds only a black, zero-offset shadow to the morphing text view. The paint carries that shadow,
 * so both the morph frames and the settled text draw with the same halo.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

/** A lyric line drawn with an outline round its letters; a new line morphs out of the old one. */
public class OutlineTextView extends MorphTextView {
    public OutlineTextView(Context context) {
        super(context);
        // A dark halo hugging the letters, drawn by the paint in the morph as well.
        setShadowLayer(3f, 0f, 0f, Color.BLACK);
    }
}
