package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/** A lyric line in a box (the box is the background its caller sets); a new line morphs out of the old one. */
public class BoxTextView extends TextView {
    private final TextMorph morph = new TextMorph(this);

    public BoxTextView(Context context) {
        super(context);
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
