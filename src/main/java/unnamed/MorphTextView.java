/*
 * Base for the animated text views: a new text morphs out of the old one. animateText records each
 * old character's position, sets the new text, asks SequenceAligner which characters pair up, and
 * starts a 600 ms animation. Each frame, onDraw moves the paired characters from their old place
 * to their new one, fades the unpaired old characters out, and fades the unpaired new characters
 * in. When progress reaches 1, drawing returns to the normal TextView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The animated text views' base: a new text morphs out of the old one. The characters
 * SequenceAligner pairs move from their place in the old text to their place in the new one, the
 * old text's other characters fade out and the new text's others fade in.
 */
public class MorphTextView extends TextView {
    /**
     * The animator drives progress from 0 to 1. Its update listener stores the value and redraws,
     * and its end listener notifies the ActivityAnimationListener.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
    private CharSequence oldText = "";
    private List<MatchPair> matches = new ArrayList<>();
    private List<Float> oldWidths = new ArrayList<>();
    private float[] oldBase = new float[0];
    private float[] oldY = new float[0];
    /**
     * Starting at 1 means the view draws normally until the first animateText call.
     */
    private float progress = 1f;
    private ActivityAnimationListener listener;

    public MorphTextView(Context context) {
        super(context);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                MorphTextView.this.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(MorphTextView.this);
                }
            }
        });
    }

    /** Told when a morph ends. */
    public void setAnimationListener(ActivityAnimationListener listener) {
        this.listener = listener;
    }

    /** Morphs the text shown into this one. */
    public void animateText(CharSequence text) {
        // Cancelling a morph already running also reports its end to the listener, because
        // Animator.cancel ends the animation.
        animator.cancel();
        // The old text must be captured before setText, since the positions are measured from the
        // layout that still shows it.
        oldText = getText();
        Layout layout = getLayout();
        oldWidths = widths(oldText);
        // Before the first layout there is nothing on screen to morph from, so every new character
        // simply fades in.
        if (layout == null) {
            oldText = "";
        } else {
            oldBase = new float[oldText.length()];
            oldY = new float[oldText.length()];
            place(layout, oldText, oldWidths, oldBase, oldY);
        }
        setText(text);
        // Character widths and positions are computed again for the new text on every frame in
        // onDraw, because its layout may not exist yet at this point.
        matches = SequenceAligner.findCharMatches(oldText, getText());
        // Progress is reset before start, so the next draw shows the old text fully in place.
        progress = 0f;
        animator.start();
    }

    /** Draws the morph's frame; once it is over, the view draws itself as usual. */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // A view with no layout yet falls back to the normal drawing.
        if (progress >= 1f || layout == null) {
            super.onDraw(canvas);
            return;
        }
        CharSequence newText = getText();
        List<Float> newWidths = widths(newText);
        float[] newBase = new float[newText.length()];
        float[] newY = new float[newText.length()];
        place(layout, newText, newWidths, newBase, newY);
        Paint paint = getPaint();
        // Setting the colour also sets the paint's alpha, so the alpha read next is the text
        // colour's own. Every fade scales it and then restores it.
        paint.setColor(getCurrentTextColor());
        int alpha = paint.getAlpha();
        for (int i = 0; i < oldText.length(); i++) {
            // A negative result means the old character has no partner in the new text.
            int j = SequenceAligner.findMatchedTarget(i, matches);
            if (j >= 0) {
                // The fraction passed in is 1 − progress, and the x comes from SequenceAligner
                // using both texts' per-character offsets and widths.
                float x = SequenceAligner.interpolateOffset(j, i, 1f - progress, oldBase[i], newBase[j], oldWidths, newWidths);
                // The baseline moves linearly. Example: old y 40, new y 100, progress 0.25 gives
                // 40 + 60 × 0.25 = 55.
                canvas.drawText(oldText, i, i + 1, x, oldY[i] + (newY[j] - oldY[i]) * progress, paint);
            } else {
                // Example: with alpha 255 and progress 0.4, the unpaired old character draws at
                // alpha 153 in its old place.
                paint.setAlpha((int) (alpha * (1f - progress)));
                canvas.drawText(oldText, i, i + 1, oldBase[i] + sum(oldWidths, i), oldY[i], paint);
                paint.setAlpha(alpha);
            }
        }
        // One alpha serves every unpaired new character. It is raised in step with progress and
        // restored after the loop.
        paint.setAlpha((int) (alpha * progress));
        for (int j = 0; j < newText.length(); j++) {
            // Characters that are the target of a match are skipped here, because the loop above
            // already drew them moving.
            if (!SequenceAligner.containsTarget(j, matches)) {
                canvas.drawText(newText, j, j + 1, newBase[j] + sum(newWidths, j), newY[j], paint);
            }
        }
        paint.setAlpha(alpha);
    }

    private List<Float> widths(CharSequence text) {
        float[] w = new float[text.length()];
        getPaint().getTextWidths(text, 0, text.length(), w);
        List<Float> list = new ArrayList<>();
        for (float f : w) {
            list.add(f);
        }
        return list;
    }

    /**
     * Sums the widths of the first end characters. This is the x offset of character end within
     * the whole text.
     */
    private static float sum(List<Float> widths, int end) {
        float s = 0;
        for (int i = 0; i < end; i++) {
            s += widths.get(i);
        }
        return s;
    }

    /**
     * For each character: the offset that, plus the widths of all characters before it, gives its
     * x in the view (its line's left edge less the widths before the line), and its baseline.
     */
    private void place(Layout layout, CharSequence text, List<Float> widths, float[] base, float[] y) {
        int top = getExtendedPaddingTop();
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        // The spare height the layout does not fill. Bottom gravity adds all of it to the top
        // padding, and centre gravity adds half. Example: view 200, paddings 10 and 10, layout 80
        // give spare 100, so top becomes 110 or 60.
        int space = getHeight() - top - getExtendedPaddingBottom() - layout.getHeight();
        if (space > 0 && gravity == Gravity.BOTTOM) {
            top += space;
        } else if (space > 0 && gravity == Gravity.CENTER_VERTICAL) {
            top += space / 2;
        }
        // The loop is bounded by the layout's text as well, so a text longer than the laid-out one
        // leaves its extra entries at 0.
        for (int i = 0; i < text.length() && i < layout.getText().length(); i++) {
            int line = layout.getLineForOffset(i);
            // Subtracting the widths before the line start lets base[i] + sum(widths, i) land on
            // the character. Example: padding 4, line left 10, line starting at index 5, every
            // width 8: base is 4 + 10 − 40 = −26, and character 7 lands at −26 + 56 = 30.
            base[i] = getCompoundPaddingLeft() + layout.getLineLeft(line) - sum(widths, layout.getLineStart(line));
            y[i] = top + layout.getLineBaseline(line);
        }
    }
}
