/*
 * Draws a LinearLayout through RoundedCornerClip; unlike the library, this stub reads only
 * corner_radius and not the per-corner radius attributes.
 */
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import kotlin.Unit;
import unnamed.RoundedCornerClip;

/**
 * Stands in for RoundKornerLinearLayout of the library com.jcminarro:RoundKornerLayouts (not served
 * by a registry): a LinearLayout whose drawing, background included, is clipped to rounded corners
 * of app:corner_radius, through the program's RoundedCornerClip.
 */
public class RoundKornerLinearLayout extends LinearLayout {
    private final RoundedCornerClip clip;

    public RoundKornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundKornerLinearLayout);
        clip = new RoundedCornerClip(a.getDimension(R.styleable.RoundKornerLinearLayout_corner_radius, 0f));
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.updateSize(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        clip.draw(canvas, c -> {
            super.draw(c);
            return Unit.INSTANCE;
        });
    }
}
