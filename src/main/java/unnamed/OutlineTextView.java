package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/** A lyric line drawn with an outline round its letters; a new line morphs out of the old one. */
public class OutlineTextView extends TextView {
    private final TextMorph morph = new TextMorph(this);

    public OutlineTextView(Context context) {
        super(context);
        // A dark halo hugging the letters, drawn by the paint in the morph as well.
        setShadowLayer(3f, 0f, 0f, 0xff000000);
    }

    /** Morphs the text shown into this one (TextMorph). */
    public void animateText(CharSequence text) {
        morph.animateText(text);
    }

    /** Told when a morph ends. */
    public void setAnimationListener(ActivityAnimationListener listener) {
        morph.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!morph.draw(canvas)) {
            super.onDraw(canvas);
        }
    }
}
