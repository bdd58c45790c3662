/*
 * Clips drawing to a rounded rectangle of the last size given, choosing at construction between
 * pass-through lambdas for a zero radius and lambdas that rebuild a path and clip to it;
 * updateSize must run before draw, or the clip path is empty.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class RoundedCornerClip(val radius: Float) {
    private val path = Path()
    private val resizeAction: (Float, Float) -> Unit
    private val drawAction: (Canvas, (Canvas) -> Unit) -> Unit

    init {
        // A zero radius needs no clip path, so sizing is ignored and drawing goes straight through.
        this.resizeAction =
            if (radius == 0f) { _, _ -> }
            else { width, height ->
                path.reset()
                val rect = RectF(0f, 0f, width, height)
                path.addRoundRect(rect, radius, radius, Path.Direction.CW)
                path.close()
            }

        this.drawAction =
            if (radius == 0f) { canvas, draw -> draw(canvas) }
            else { canvas, draw ->
                val restoreTo = canvas.save()
                canvas.clipPath(path)
                draw(canvas)
                // Restoring to the saved count drops the clip and any saves the draw block left
                // open, so later drawing on this canvas is unclipped.
                canvas.restoreToCount(restoreTo)
            }
    }

    fun draw(canvas: Canvas, draw: Canvas.() -> Unit) {
        drawAction(canvas, draw)
    }

    fun updateSize(width: Int, height: Int) {
        resizeAction(width.toFloat(), height.toFloat())
    }
}
