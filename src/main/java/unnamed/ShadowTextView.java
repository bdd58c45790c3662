package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/** A lyric line drawn with a drop shadow; a new line morphs out of the old one. */
public class ShadowTextView extends TextView {
    private final TextMorph morph = new TextMorph(this);

    public ShadowTextView(Context context) {
        super(context);
        setShadowLayer(4f, 2f, 2f, 0x88000000);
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
