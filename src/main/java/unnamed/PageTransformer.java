/*
 * Used as a ViewPager page transformer. Pages scale down to 85% and fade to 60% alpha as they move
 * one page away from the centre.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Shrinks and dims the pages beside the current one, so the middle page stands out. */
public class PageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Capping the distance at 1 keeps pages farther off at the minimum size and alpha instead
        // of shrinking further.
        float away = Math.min(1f, Math.abs(position));
        // Example: position 0 gives scale 1, position ±0.5 gives 0.925, and ±1 or beyond gives
        // 0.85.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - away);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha follows the same curve from 1 down to 0.6. Example: position 0.5 gives 0.8.
        page.setAlpha(0.6f + 0.4f * (1f - away));
    }
}
