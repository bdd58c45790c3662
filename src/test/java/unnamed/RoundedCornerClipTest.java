/*
 * Checks RoundedCornerClip by filling a 100x100 bitmap with red through it. At radius 30 the
 * corner pixel stays transparent while the centre is red, and at radius 0 nothing is clipped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundedCornerClipTest {
    private static Bitmap fillRed(float radius) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        RoundedCornerClip clip = new RoundedCornerClip(radius);
        // The size is given before drawing, as RoundKornerLinearLayout does on a size change.
        clip.updateSize(100, 100);
        // draw takes the drawing block as a Kotlin function, so the lambda returns Unit.
        clip.draw(new Canvas(bitmap), canvas -> {
            canvas.drawColor(Color.RED);
            return Unit.INSTANCE;
        });
        return bitmap;
    }

    @Test
    public void clipsCornersOnlyWithNonZeroRadius() {
        Bitmap rounded = fillRed(30f);
        // 0 is a fully transparent pixel, because (0, 0) lies outside the 30-pixel corner arc.
        assertEquals(0, rounded.getPixel(0, 0));
        assertEquals(Color.RED, rounded.getPixel(50, 50));

        assertEquals(Color.RED, fillRed(0f).getPixel(0, 0));
    }
}
