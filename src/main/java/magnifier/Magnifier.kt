package magnifier

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/**
 * Round loupe laid over the crop view (customview.bounds.BoundsView): while a crop point is
 * dragged it shows the image around that point, enlarged by the zoom factor. Written from its
 * caller; it is hidden until show() and after hide().
 */
class Magnifier(context: Context) : View(context) {

    private var source: Bitmap? = null
    private var sourceScaleX = 1f
    private var sourceScaleY = 1f
    private var zoom = 2f
    private var focusX = 0f
    private var focusY = 0f
    private val drawMatrix = Matrix()
    private val clipPath = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    init {
        visibility = GONE
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    fun setStrokeWidth(width: Int) {
        strokePaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setZoom(zoom: Float) {
        this.zoom = zoom
        invalidate()
    }

    /** The bitmap shown; scaleX/scaleY map its pixels onto the on-screen image area. */
    fun setBitmap(bitmap: Bitmap, scaleX: Float, scaleY: Float) {
        source = bitmap
        sourceScaleX = scaleX
        sourceScaleY = scaleY
        invalidate()
    }

    /**
     * Shows the loupe centred on (x, y) of the on-screen image area. It sits in the top corner
     * away from the finger at (rawX, rawY), so the finger does not cover it.
     */
    fun show(rawX: Float, rawY: Float, x: Int, y: Int) {
        if (!isEnabled) return
        focusX = x.toFloat()
        focusY = y.toFloat()
        val parentView = parent as? View
        if (parentView != null) {
            val location = IntArray(2)
            parentView.getLocationOnScreen(location)
            val fingerX = rawX - location[0]
            val fingerY = rawY - location[1]
            val nearLoupe = fingerX < left + width + width / 2 && fingerY < top + height + height / 2
            translationX = if (nearLoupe) (parentView.width - width - 2 * left).toFloat() else 0f
        }
        visibility = VISIBLE
        invalidate()
    }

    fun updateFocus(rawX: Float, rawY: Float, x: Int, y: Int) {
        show(rawX, rawY, x, y)
    }

    fun hide() {
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = source ?: return
        val radius = minOf(width, height) / 2f
        clipPath.reset()
        clipPath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawColor(Color.BLACK)
        drawMatrix.reset()
        drawMatrix.setScale(sourceScaleX * zoom, sourceScaleY * zoom)
        drawMatrix.postTranslate(width / 2f - focusX * zoom, height / 2f - focusY * zoom)
        canvas.drawBitmap(bitmap, drawMatrix, null)
        canvas.restore()
        canvas.drawCircle(width / 2f, height / 2f, radius - strokePaint.strokeWidth / 2, strokePaint)
    }
}
