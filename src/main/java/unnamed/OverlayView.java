/*
 * Draws a sticker bitmap over a picture through one Matrix, which holds its position, scale and
 * rotation. The first time both the bitmap and the view size are known, place centres the sticker
 * at up to half the view. onTouchEvent checks, in order, the remove, raise and turn handles, then
 * the sticker body. It drags or turns the sticker by changing the matrix and reports actions to
 * the listener. A touch that lands on neither a handle nor the sticker returns false, so views
 * below receive it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A sticker laid over a picture: it draws its bitmap where the user drags it. While in edit it
 * shows a frame with three handles: top-left removes it, top-right raises it above the other
 * overlays, bottom-right scales and rotates it about its centre. Touches outside the sticker pass
 * on to the views below.
 */
public class OverlayView extends ImageView {
    /**
     * The mode set on touch down decides what later moves do. It returns to NONE on up or cancel.
     */
    private static final int NONE = 0, DRAG = 1, TURN = 2;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * The handle radius is 14 dp converted to pixels. It also sets the frame's line width, the
     * size of the handle marks and the touch area.
     */
    private final float radius;
    private Bitmap bitmap;
    /**
     * This flag stops the layout from being redone on every size change, so the user's moves
     * survive a resize. A new bitmap clears it and is laid out again.
     */
    private boolean placed;
    private boolean inEdit;
    private OverlayListener listener;
    private int mode = NONE;
    private float lastX, lastY;

    public interface OverlayListener {
        void onSelected(OverlayView overlayView);

        void onRemoved();

        void onRaised(OverlayView overlayView);
    }

    public OverlayView(Context context) {
        super(context);
        radius = 14 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setOperationListener(OverlayListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** Centres the sticker, sized to half the view, once both sizes are known. */
    private void place() {
        // Until the view has been measured there is nothing to fit the sticker to. onSizeChanged
        // calls this method again once the view has a size.
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Uses the smaller scale so the sticker fits half the view in both directions. Example: a
        // 1000×800 view and a 400×200 bitmap give scale min(1.25, 2.0) = 1.25, so the sticker is
        // 500×250, offset (250, 275).
        float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** The sticker's corners on screen: top-left, top-right, bottom-right, bottom-left, centre. */
    private float[] corners() {
        // The corners are mapped through the same matrix used for drawing, so the frame and
        // handles follow any rotation.
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) {
            return;
        }
        float[] p = corners();
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(Color.WHITE);
        line.setStrokeWidth(radius / 5);
        // Connects each corner to the next, and the modulo 8 joins the bottom-left corner back to
        // the top-left to close the frame.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], line);
        }
        drawHandle(canvas, p[0], p[1], Color.RED, "x");
        drawHandle(canvas, p[2], p[3], Color.rgb(0, 150, 0), "^");
        drawHandle(canvas, p[4], p[5], Color.BLUE, "o");
    }

    private void drawHandle(Canvas canvas, float x, float y, int color, String mark) {
        Paint handle = new Paint(Paint.ANTI_ALIAS_FLAG);
        handle.setColor(color);
        canvas.drawCircle(x, y, radius, handle);
        handle.setColor(Color.WHITE);
        handle.setTextSize(radius * 1.4f);
        handle.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mark, x, y + radius / 2, handle);
    }

    private boolean near(float x, float y, float hx, float hy) {
        // The touch area reaches 1.5 radii, a little wider than the drawn handle.
        return Math.hypot(x - hx, y - hy) <= radius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] p = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handles are tested before the body and only while in edit, so a tap on a
                // handle over the sticker never starts a drag. Remove and raise act on the tap
                // alone and leave the mode at NONE.
                if (inEdit && near(x, y, p[0], p[1])) {
                    if (listener != null) {
                        listener.onRemoved();
                    }
                    return true;
                }
                if (inEdit && near(x, y, p[2], p[3])) {
                    bringToFront();
                    if (listener != null) {
                        listener.onRaised(this);
                    }
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    // Turning starts without onSelected, so only a tap on the sticker body reports
                    // a selection.
                    mode = TURN;
                } else if (contains(x, y)) {
                    mode = DRAG;
                    if (listener != null) {
                        listener.onSelected(this);
                    }
                } else {
                    // Returning false here lets the touch go to the views below, which keep the
                    // rest of the gesture.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Moves are relative to the previous event, so the offset builds up in the
                    // matrix a step at a time.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN) {
                    // The centre is read from the matrix before this move. Scaling and rotating
                    // about the centre leave it in place.
                    float cx = p[8], cy = p[9];
                    double before = Math.hypot(lastX - cx, lastY - cy);
                    // A previous touch exactly on the centre would mean dividing by zero, so that
                    // step is skipped.
                    if (before > 0) {
                        // Example: centre (100, 100), last touch (150, 100), current touch (100,
                        // 160). The scale is 60 / 50 = 1.2, and the turn is 90° − 0° = 90°.
                        float scale = (float) (Math.hypot(x - cx, y - cy) / before);
                        float turn = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                        matrix.postScale(scale, scale, cx, cy);
                        matrix.postRotate(turn, cx, cy);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                // After a tap on remove or raise the mode is still NONE, so the rest of that
                // gesture is not consumed.
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return mode != NONE;
        }
    }

    /** Whether the screen point lies on the sticker. */
    private boolean contains(float x, float y) {
        // Maps the screen point back into bitmap coordinates, so the test holds for a sticker of
        // any rotation and scale. The edges count as inside.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] q = {x, y};
        inverse.mapPoints(q);
        return q[0] >= 0 && q[1] >= 0 && q[0] <= bitmap.getWidth() && q[1] <= bitmap.getHeight();
    }
}
