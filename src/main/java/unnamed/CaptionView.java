package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/** A caption line; a new caption morphs out of the old one. */
public class CaptionView extends TextView {
    private final TextMorph morph = new TextMorph(this);

    public CaptionView(Context context) {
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
