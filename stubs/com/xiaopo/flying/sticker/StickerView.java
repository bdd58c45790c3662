package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;

/**
 * Stand-in for com.xiaopo.flying.sticker.StickerView (wuapnjie's StickerView library): a layer of stickers. The selected sticker shows a border, a delete icon (top left) and a
 * zoom icon (bottom right, drag to scale and rotate); drag moves it, two fingers scale and rotate it, a tap on it
 * reports a click. Locked, it draws the stickers only and takes no touches.
 */
public class StickerView extends FrameLayout {
    /**
     * The library's listener also has onStickerFlipped, which this one lacks because this stub
     * draws no flip icon.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private static final int NONE = 0, DRAG = 1, ZOOM_ICON = 2, TWO_FINGER = 3, DELETE_ICON = 4;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;
    private Sticker handlingSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private int mode = NONE;
    private float downX, downY, midX, midY, oldDistance, oldRotation;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        iconPaint.setTextAlign(Paint.Align.CENTER);
        iconPaint.setTextSize(iconRadius * 1.2f);
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    /** A moved sticker keeps its centre inside the view. */
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    /** Centred, scaled to half the view, and selected. */
    public StickerView addSticker(final Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker));
            return this;
        }
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    /** The selected sticker gives way to the given one, in its place. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(handlingSticker);
        if (index < 0 || sticker == null) {
            return false;
        }
        if (sticker != handlingSticker) {
            sticker.matrix.set(handlingSticker.matrix);
            stickers.set(index, sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || handlingSticker == null) {
            return;
        }
        float[] c = handlingSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        // Each icon here is a coloured circle with a letter on it. The library draws configurable
        // icon drawables instead, and by default adds a flip icon at the top right.
        drawIcon(canvas, c[0], c[1], Color.RED, "X");
        drawIcon(canvas, c[6], c[7], Color.BLUE, "Z");
    }

    private void drawIcon(Canvas canvas, float x, float y, int color, String label) {
        iconPaint.setColor(color);
        canvas.drawCircle(x, y, iconRadius, iconPaint);
        iconPaint.setColor(Color.WHITE);
        canvas.drawText(label, x, y + iconRadius * 0.4f, iconPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                mode = NONE;
                if (handlingSticker != null) {
                    float[] c = handlingSticker.getMappedCorners();
                    if (Math.hypot(x - c[0], y - c[1]) <= iconRadius * 1.5) {
                        mode = DELETE_ICON;
                    } else if (Math.hypot(x - c[6], y - c[7]) <= iconRadius * 1.5) {
                        mode = ZOOM_ICON;
                        float[] center = handlingSticker.getMappedCenter();
                        midX = center[0];
                        midY = center[1];
                        oldDistance = (float) Math.hypot(x - midX, y - midY);
                        oldRotation = (float) Math.toDegrees(Math.atan2(y - midY, x - midX));
                    }
                }
                if (mode == NONE) {
                    handlingSticker = null;
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            handlingSticker = stickers.get(i);
                            mode = DRAG;
                            break;
                        }
                    }
                }
                invalidate();
                if (handlingSticker == null) {
                    return false;
                }
                downMatrix.set(handlingSticker.matrix);
                if (listener != null) {
                    listener.onStickerTouchedDown(handlingSticker);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    mode = TWO_FINGER;
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    oldDistance = fingerDistance(event);
                    oldRotation = fingerRotation(event);
                    downMatrix.set(handlingSticker.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return true;
                }
                if (mode == DRAG) {
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        float[] center = handlingSticker.getMappedCenter();
                        handlingSticker.matrix.postTranslate(clamp(center[0], getWidth()) - center[0],
                                clamp(center[1], getHeight()) - center[1]);
                    }
                } else if (mode == ZOOM_ICON && oldDistance > 0) {
                    transform((float) Math.hypot(x - midX, y - midY) / oldDistance,
                            (float) Math.toDegrees(Math.atan2(y - midY, x - midX)) - oldRotation);
                } else if (mode == TWO_FINGER && event.getPointerCount() >= 2 && oldDistance > 0) {
                    transform(fingerDistance(event) / oldDistance, fingerRotation(event) - oldRotation);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(x, y);
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    private void onTouchUp(float x, float y) {
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        boolean moved = Math.hypot(x - downX, y - downY) > touchSlop;
        // This stub deletes only if the finger stayed within the touch slop. The library's delete
        // icon removes the sticker on release, even after a move.
        if (mode == DELETE_ICON && !moved) {
            stickers.remove(sticker);
            handlingSticker = null;
            invalidate();
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
        } else if (mode == DRAG && !moved) {
            long now = System.currentTimeMillis();
            if (listener != null) {
                listener.onStickerClicked(sticker);
                if (now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    listener.onStickerDoubleTapped(sticker);
                }
            }
            lastClickTime = now;
        } else if (mode == DRAG && listener != null) {
            listener.onStickerDragFinished(sticker);
        } else if ((mode == ZOOM_ICON || mode == TWO_FINGER) && listener != null) {
            listener.onStickerZoomFinished(sticker);
        }
    }

    private void transform(float scale, float rotation) {
        handlingSticker.matrix.set(downMatrix);
        handlingSticker.matrix.postScale(scale, scale, midX, midY);
        handlingSticker.matrix.postRotate(rotation, midX, midY);
    }

    private static float clamp(float value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    private static float fingerDistance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float fingerRotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
