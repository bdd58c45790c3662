package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Stand-in for com.xiaopo.flying.sticker.Sticker (the StickerView library): an item of a StickerView, drawn through
 * its own matrix (move, scale, rotate).
 */
public abstract class Sticker {
    /**
     * Here the matrix is a public field. The real class keeps it private, behind getMatrix and
     * setMatrix.
     */
    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** The four corners (x0,y0 .. x3,y3: top-left, top-right, bottom-left, bottom-right) on the view. */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public float[] getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
