/*
 * Wraps a ViewPager that fills this layout. On each measure it pads the pager's left and right
 * sides so that each page takes only the multiScreen share of the width. Clipping to padding is
 * off, so the neighbouring pages draw into that padding. The height is capped at maxHeight before
 * the layout measures its children. setMultiScreen and setMaxHeight only store the value and
 * request a layout, so the padding is worked out again in onMeasure rather than when they are
 * called.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Ultra_Viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A carousel: a ViewPager whose pages take a share of its width (setMultiScreen), so the
 * neighbouring pages show at the sides, at most setMaxHeight tall.
 */
public class Guj_UltraViewPager extends RelativeLayout {
    /** The direction the pages scroll in; the carousel scrolls sideways. */
    public enum ScrollMode {
        HORIZONTAL
    }

    private final ViewPager viewPager;
    /**
     * Share of the width one page takes; 1 means full width and no side padding.
     */
    private float multiScreen = 1f;
    /**
     * Any value at or below 0, such as this -1, means no height cap.
     */
    private int maxHeight = -1;

    public Guj_UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // With this off, the pager draws pages into its side padding, which is what shows the
        // neighbours.
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollMode(ScrollMode scrollMode) {
        // ViewPager scrolls horizontally, the one mode there is.
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void setMultiScreen(float ratio) {
        multiScreen = ratio;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a larger height is lowered, and the measure mode (exact, at most or unspecified) is
        // kept as given.
        if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
        }
        // Example: a width of 1080 and a multiScreen of 0.8 give (1080 * 0.2) / 2 = 108 px of
        // padding on each side, leaving 864 px per page.
        int side = (int) (MeasureSpec.getSize(widthMeasureSpec) * (1f - multiScreen) / 2);
        // Set before super.onMeasure so that the pager is measured with this padding in the same
        // pass.
        viewPager.setPadding(side, 0, side, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
