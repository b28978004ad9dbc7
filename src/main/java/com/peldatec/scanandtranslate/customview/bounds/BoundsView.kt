/*
 * Shows an image with a draggable four-point crop polygon on top of it and converts that polygon
 * into bitmap pixel coordinates. The image view, an overlay view and a magnifier are stacked as
 * children, and drawChild paints the dimming mask, the border, the corner dots and the edge
 * cursors when the overlay is drawn. updateCropRect derives the on-screen image bounds (cropRect)
 * from the image matrix, rotation and scale, then places the crop points in one of three ways:
 * from pending points, by a reset to the bounds, or by a proportional remap. Touches grab a
 * corner, an edge or the interior, and each move is clamped to cropRect. buildResult needs a
 * drawable, a lifecycle from setLifecycle and a laid-out image; it undoes the image rotation and
 * scale, then maps the points into bitmap pixels.
 */
package com.peldatec.scanandtranslate.customview.bounds

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.peldatec.scanandtranslate.R
import magnifier.Magnifier
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The view installs itself as its own touch listener, and this lint check about click handling is
 * silenced for that.
 */
@SuppressLint("ClickableViewAccessibility")
class BoundsView : FrameLayout, View.OnTouchListener, View.OnLayoutChangeListener, LifecycleObserver {

    private val minSize = 50

    private val defaultBorderColor = Color.RED
    private val defaultCornerColor = Color.RED
    /**
     * Default sizes are converted from dp with the system display density, so they are ready
     * before the constructor body reads them.
     */
    private val defaultEdgeCursorWidth: Int = dpToPx(40f)
    private val defaultTouchCornerRadius: Int = dpToPx(24f)
    private val defaultCornerRadius: Int = dpToPx(8f)
    private val defaultBorderStrokeWidth: Int = dpToPx(1f)
    private val defaultEnabled = true
    private val defaultMagnifierZoom = 2f
    private val defaultMagnifierBorderColor = Color.WHITE
    private val defaultMagnifierBorderStrokeWidth: Int = dpToPx(2.5f)
    private val defaultMagnifierSize: Int = dpToPx(135f)
    /**
     * The constructor reads this only as the fallback when the magnifier attribute is absent.
     */
    private var magnifierEnabled = false

    /**
     * Screen-space bounds of the displayed image inside this view. Every corner, edge and
     * whole-area move is clamped to it, and the mask is drawn over it.
     */
    private val cropRect = Rect()
    private val cropPath = Path()
    private val maskPath = Path()
    /**
     * A first x of -1 marks points that are not placed yet; drawChild and setCropPoints both test
     * for it.
     */
    private val cropPoints = arrayOf(Point(-1, -1), Point(-1, -1), Point(-1, -1), Point(-1, -1))
    /**
     * Assigned in the constructor once the styled attributes are read.
     */
    private lateinit var borderPaint: Paint
    private lateinit var maskPaint: Paint
    private lateinit var invalidPaint: Paint
    private lateinit var cornerPaint: Paint
    val imageView: ImageView
    private val overlayView: View
    private val magnifier: Magnifier
    private var lifecycle: Lifecycle? = null
    private var dragging = false
    /**
     * Refreshed on each overlay draw from the crop path, so buildResult sees the shape as it was
     * last drawn.
     */
    private var convex = false
    /**
     * Indices into a point array of its leftmost, topmost, rightmost and bottommost points, filled
     * by findExtremeIndices and read by moveCropArea and buildResult.
     */
    private var leftIndex = 0
    private var topIndex = 0
    private var rightIndex = 0
    private var bottomIndex = 0
    private var cornerRadius = defaultCornerRadius
    private var touchCornerRadius = defaultTouchCornerRadius
    private var edgeCursorWidth = defaultEdgeCursorWidth.toFloat()
    private var rectangularMode = true
    /**
     * Points given to setCropPoints, held in image units until updateCropRect can convert them
     * into view coordinates; cleared once applied.
     */
    private var pendingPoints: Array<Point>? = null
    /**
     * Forces the next successful updateCropRect to place the points on the full bounds instead of
     * remapping them.
     */
    private var needsRectReset = false
    /**
     * External listener. setOnTouchListener stores it here instead of replacing this view's own
     * handler, and onTouch forwards every handled event to it first.
     */
    private var touchListener: OnTouchListener? = null
    /**
     * Finger position at the previous event, used only for whole-area drags.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Distance from the finger to the grabbed point at ACTION_DOWN. It is subtracted on each move
     * so the point does not jump under the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Index of the grabbed corner, or -1 when none; set by hitTestCorner.
     */
    private var selectedCorner = -1
    /**
     * Start index of the grabbed edge, or -1; set by hitTestEdge.
     */
    private var activePointIndex = -1
    private var pointsChangeListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var borderColor = defaultBorderColor
        var cornerColor = defaultCornerColor
        var borderStrokeWidth = defaultBorderStrokeWidth
        var magnifierEnabled = this.magnifierEnabled
        var magnifierBorderColor = defaultMagnifierBorderColor
        var magnifierBorderStrokeWidth = defaultMagnifierBorderStrokeWidth
        var magnifierZoom = defaultMagnifierZoom
        var magnifierSize = defaultMagnifierSize
        if (attrs != null) {
            // Attributes are read by their position in the styleable array, and each falls back to
            // its default when unset.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoundsView)
            borderColor = typedArray.getColor(0, defaultBorderColor)
            cornerColor = typedArray.getColor(2, defaultCornerColor)
            borderStrokeWidth = typedArray.getDimensionPixelSize(1, defaultBorderStrokeWidth)
            cornerRadius = typedArray.getDimensionPixelSize(3, defaultCornerRadius)
            touchCornerRadius = typedArray.getDimensionPixelSize(11, defaultTouchCornerRadius)
            edgeCursorWidth = typedArray.getDimensionPixelSize(4, defaultEdgeCursorWidth).toFloat()
            rectangularMode = typedArray.getBoolean(5, true)
            magnifierBorderColor = typedArray.getColor(8, defaultMagnifierBorderColor)
            magnifierBorderStrokeWidth = typedArray.getDimensionPixelSize(9, defaultMagnifierBorderStrokeWidth)
            magnifierZoom = typedArray.getFloat(10, defaultMagnifierZoom)
            magnifierEnabled = typedArray.getBoolean(6, magnifierEnabled)
            magnifierSize = typedArray.getDimensionPixelSize(7, defaultMagnifierSize)
            typedArray.recycle()
        }
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderStrokeWidth.toFloat()
        }
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Translucent black that shades the part of the bounds outside the polygon.
            color = Color.argb(50, 0, 0, 0)
        }
        invalidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Translucent red laid over the polygon while it is not convex.
            color = Color.argb(50, 255, 0, 0)
        }
        cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = cornerColor
            // The stroke width equals the dot diameter, so edge cursors drawn with this paint are
            // as thick as the corner dots, and the round cap rounds their ends.
            strokeWidth = (cornerRadius * 2).toFloat()
            strokeCap = Paint.Cap.ROUND
        }
        imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            id = R.id.crop_image_view_id
        }
        overlayView = View(context)
        magnifier = Magnifier(context).apply {
            setStrokeColor(magnifierBorderColor)
            setStrokeWidth(magnifierBorderStrokeWidth)
            setZoom(magnifierZoom)
            setEnabled(magnifierEnabled)
        }
        // Inset by the corner radius so dots sitting on the image border are not clipped by this
        // view's edges.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        })
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(magnifier, LayoutParams(magnifierSize, magnifierSize).apply {
            setMargins(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        })
        // Calls super directly so the override's reset logic does not run during construction;
        // FrameLayout otherwise skips its own drawing.
        super.setWillNotDraw(false)
        // Uses super because the override only stores an external listener.
        super.setOnTouchListener(this)
        activePointIndex = -1
    }

    fun setMagnifierEnabled(enabled: Boolean) {
        magnifier.setEnabled(enabled)
    }

    /**
     * Finds an edge whose midpoint lies within touchCornerRadius plus half the cursor width, and
     * whose line lies within touchCornerRadius of the touch. The start index of that edge goes
     * into activePointIndex, or -1 if none matches. Example: radius 24 and cursor width 40 pixels
     * give a 44 pixel midpoint window.
     */
    private fun hitTestEdge(x: Float, y: Float): Boolean {
        for (i in 0..3) {
            val nextIndex = if (i == 3) 0 else i + 1
            val p1 = cropPoints[i]
            val p2 = cropPoints[nextIndex]

            val midX = (p1.x + p2.x) / 2f
            val midY = (p1.y + p2.y) / 2f

            val distanceToMid = distance(
                midX.toDouble(), midY.toDouble(),
                x.toDouble(), y.toDouble()
            )

            // A cheap first filter, so a touch on the line's extension far beyond the edge ends is
            // ignored.
            if (distanceToMid < touchCornerRadius + edgeCursorWidth / 2) {
                // Distance from the touch point to the edge line via Heron's formula
                val a = distance(p1.x.toDouble(), p1.y.toDouble(), x.toDouble(), y.toDouble())
                val b = distance(p1.x.toDouble(), p1.y.toDouble(), p2.x.toDouble(), p2.y.toDouble())
                val c = distance(p2.x.toDouble(), p2.y.toDouble(), x.toDouble(), y.toDouble())
                val s = (a + b + c) / 2.0
                val area = sqrt(s * (s - a) * (s - b) * (s - c))
                // Height of the triangle over base b, which is twice the area divided by the base.
                // If both edge ends coincide, b is 0 and the result is not finite, so the
                // comparison below fails for that edge.
                val dist = 2.0 * area / b
                if (dist <= touchCornerRadius) {
                    activePointIndex = i
                    return true
                }
            }
        }
        activePointIndex = -1
        return false
    }

    // Even-odd ray casting test against the crop polygon
    private fun containsPoint(x: Int, y: Int): Boolean {
        // Each edge whose y range spans y and whose crossing lies right of x toggles the result.
        // The first condition makes yi and yj differ, so the division never divides by zero, and
        // integer division truncates the crossing x.
        val n = cropPoints.size
        var inside = false
        var j = n - 1
        for (i in 0 until n) {
            val xi = cropPoints[i].x
            val yi = cropPoints[i].y
            val xj = cropPoints[j].x
            val yj = cropPoints[j].y
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside
            }
            j = i
        }
        return inside
    }

    /**
     * Returns NoArea while the points still match the full bounds; otherwise it returns the points
     * in bitmap space plus their bounding rectangle. It returns errors when the view is not ready,
     * the shape is not convex, or the result is too small. It works on a copy, so the on-screen
     * points stay untouched, but the shared extreme indices are overwritten.
     */
    fun buildResult(minResultSize: Int = 1): CropResult {
        if (isNotReady()) {
            return CropResult.Error(CropError.NotReadyError())
        }
        // convex comes from the last overlay draw, not from the current points.
        if (!convex) {
            return CropResult.Error(CropError.PathNotConvexError())
        }
        if (isRectangular()) {
            return CropResult.Success(CropArea.NoArea)
        }
        val layoutParams = imageView.layoutParams as LayoutParams
        val resultPoints = copyPoints(cropPoints)
        // Center of the image view in this view's coordinates: its margin plus half its size. The
        // rotation and scale are undone about this point.
        val pivotPoint = PointF(
            layoutParams.leftMargin + imageView.width / 2f,
            layoutParams.topMargin + imageView.height / 2f
        )
        val rotationAngle = imageView.rotation
        // Whole turns, including 0, are skipped.
        if (rotationAngle % 360 != 0f) {
            rotatePoints(resultPoints, pivotPoint, Math.toRadians(rotationAngle.toDouble()).toFloat())
        }
        val scaleX = imageView.scaleX
        val scaleY = imageView.scaleY
        if (scaleX != 1f || scaleY != 1f) {
            scalePoints(resultPoints, pivotPoint, scaleX, scaleY)
        }
        mapToBitmap(resultPoints)
        // Overwrites the extreme indices that moveCropArea also uses; a drag after this recomputes
        // them on ACTION_DOWN.
        findExtremeIndices(resultPoints)
        val left = resultPoints[leftIndex].x
        val top = resultPoints[topIndex].y
        val right = resultPoints[rightIndex].x
        val bottom = resultPoints[bottomIndex].y
        // Example: with the default of 1, a result whose left and right map to the same bitmap
        // column is rejected.
        if (right - left < minResultSize || bottom - top < minResultSize) {
            return CropResult.Error(CropError.CroppingAreaIsTooSmallError())
        }
        val selectedRect = Rect(left, top, right, bottom)
        return CropResult.Success(CropArea.Area(selectedRect, resultPoints, isRectangularMode()))
    }

    private fun isNotReady(): Boolean {
        // A null lifecycle counts as not ready, so setLifecycle must be called before drawing,
        // touching or building a result.
        return imageView.drawable == null || lifecycle == null || imageView.width == 0 || imageView.height == 0
    }

    private fun distance(x1: Double, y1: Double, x2: Double, y2: Double): Double {
        return sqrt((x1 - x2).pow(2) + (y1 - y2).pow(2))
    }

    /**
     * Translates both ends of the active edge by one offset, taken from the target minus the edge
     * start point, and limits it so neither end leaves cropRect. Call only after hitTestEdge set
     * activePointIndex, since -1 is out of range. Example: cropRect.right 500, ends at x 400 and
     * 450, and a target 100 right of the start give offsetX min(100, 50) = 50.
     */
    fun moveActiveEdge(x: Float, y: Float) {
        val j = if (activePointIndex == 3) 0 else activePointIndex + 1
        val p1 = cropPoints[activePointIndex]
        val p2 = cropPoints[j]
        val dx = x - p1.x
        val dy = y - p1.y
        // Only the side the edge moves toward is limited: rightward against the larger end x,
        // leftward against the smaller.
        val offsetX = if (p1.x < x) {
            min(dx, (cropRect.right - max(p1.x, p2.x)).toFloat())
        } else {
            max(dx, (cropRect.left - min(p1.x, p2.x)).toFloat())
        }
        val offsetY = if (cropPoints[activePointIndex].y < y) {
            min(dy, (cropRect.bottom - max(cropPoints[activePointIndex].y, p2.y)).toFloat())
        } else {
            max(dy, (cropRect.top - min(cropPoints[activePointIndex].y, p2.y)).toFloat())
        }
        // Both ends get the same rounded offset, so the edge keeps its direction and length.
        cropPoints[activePointIndex].x += offsetX.roundToInt()
        cropPoints[activePointIndex].y += offsetY.roundToInt()
        cropPoints[j].x += offsetX.roundToInt()
        cropPoints[j].y += offsetY.roundToInt()
    }

    /**
     * Divides each point's distance from the pivot by the scale factor, in place, which undoes a
     * view scale about that pivot. Example: pivot x 200, point x 300 and scaleX 2 give 200 + 100 *
     * 0.5 = 250.
     */
    fun scalePoints(points: Array<Point>, pivotPoint: PointF, scaleX: Float, scaleY: Float) {
        val invertedScaleX = 1f / scaleX
        val invertedScaleY = 1f / scaleY
        for (point in points) {
            point.x = (pivotPoint.x + (point.x - pivotPoint.x) * invertedScaleX).roundToInt()
            point.y = (pivotPoint.y + (point.y - pivotPoint.y) * invertedScaleY).roundToInt()
        }
    }

    /**
     * Puts the existing point objects on the bounds' corners clockwise from top-left, notifies the
     * listener and redraws.
     */
    fun resetToRect() {
        cropPoints[0].x = cropRect.left
        cropPoints[0].y = cropRect.top
        cropPoints[1].x = cropRect.right
        cropPoints[1].y = cropRect.top
        cropPoints[2].x = cropRect.right
        cropPoints[2].y = cropRect.bottom
        cropPoints[3].x = cropRect.left
        cropPoints[3].y = cropRect.bottom
        pointsChangeListener?.invoke()
        invalidate()
    }

    /**
     * Rotates each point in place about targetPoint by angle radians. The y difference is negated
     * so that atan2 works with y pointing up, the angle is added, and sin is subtracted on the way
     * back, so a positive angle turns points counter-clockwise on screen. Example: pivot (0,0),
     * point (10,0) and angle pi/2 give radius 10 and a = pi/2, so the point moves to (0,-10).
     */
    fun rotatePoints(editablePoints: Array<Point>, targetPoint: PointF, angle: Float) {
        for (point in editablePoints) {
            val radius = distance(
                targetPoint.x.toDouble(),
                targetPoint.y.toDouble(),
                point.x.toDouble(),
                point.y.toDouble()
            )
            val a =
                atan2((targetPoint.y - point.y).toDouble(), (point.x - targetPoint.x).toDouble()) + angle
            point.x = (targetPoint.x + cos(a) * radius).roundToInt()
            point.y = (targetPoint.y - radius * sin(a)).roundToInt()
        }
    }

    /**
     * Takes points in image pixels multiplied by imageScale, divides them in place in the caller's
     * array, and queues them. They reach cropPoints only when updateCropRect next runs while the
     * view is ready. Example: imageScale 2 turns x 400 into 200. A null array or a first x of -1
     * is ignored.
     */
    fun setCropPoints(points: Array<Point>?, imageScale: Float) {
        if (points == null || points[0].x == -1) {
            return
        }
        val editablePoints: Array<Point> = points.also {
            if (imageScale != 1f) {
                for (point in it) {
                    point.x = (point.x / imageScale).roundToInt()
                    point.y = (point.y / imageScale).roundToInt()
                }
            }
        }
        pendingPoints = editablePoints
        updateCropRect()
    }

    // Converts view coordinates into bitmap pixel coordinates
    fun mapToBitmap(points: Array<Point>) {
        // Subtracts the image's screen offset (matrix translation, layout margin and padding),
        // divides by the matrix scale, and clamps the result to 0 through the bitmap size. The
        // drawable must be a BitmapDrawable. Example: translation 10, margin 8, padding 0, scale
        // 0.5 and x 118 give (118 - 18) / 0.5 = 200.
        val matrixValues = FloatArray(9)
        imageView.imageMatrix.getValues(matrixValues)
        val layoutParams = imageView.layoutParams as LayoutParams
        val offsetX = matrixValues[Matrix.MTRANS_X] + layoutParams.leftMargin + imageView.paddingLeft
        val offsetY = matrixValues[Matrix.MTRANS_Y] + layoutParams.topMargin + imageView.paddingTop
        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
        for (point in points) {
            point.x = max(
                0,
                min(bitmap.width, ((point.x - offsetX) / matrixValues[Matrix.MSCALE_X]).roundToInt())
            )
            point.y = max(
                0,
                min(bitmap.height, ((point.y - offsetY) / matrixValues[Matrix.MSCALE_Y]).roundToInt())
            )
        }
    }

    /**
     * Hooks the overlay child, which is drawn after the image view, so the mask and the handles
     * land above the image; other children draw as usual.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        if (child != overlayView) {
            return super.drawChild(canvas, child, drawingTime)
        }
        when {
            isNotReady() -> return super.drawChild(canvas, child, drawingTime)
            willNotDraw() -> return super.drawChild(canvas, child, drawingTime)
            // Points not placed yet trigger a reset, which invalidates, so the shape appears on a
            // later frame.
            cropPoints[0].x == -1 -> {
                markNeedsRectReset()
                return super.drawChild(canvas, child, drawingTime)
            }
        }
        cropPath.reset()
        cropPath.moveTo(cropPoints[0].x.toFloat(), cropPoints[0].y.toFloat())
        cropPath.lineTo(cropPoints[1].x.toFloat(), cropPoints[1].y.toFloat())
        cropPath.lineTo(cropPoints[2].x.toFloat(), cropPoints[2].y.toFloat())
        cropPath.lineTo(cropPoints[3].x.toFloat(), cropPoints[3].y.toFloat())
        cropPath.close()
        // A self-crossing or folded quadrilateral makes this false, and buildResult then refuses
        // it.
        convex = cropPath.isConvex
        maskPath.reset()
        // The bounds rectangle plus the polygon, filled even-odd, shades only the part of the
        // bounds outside the polygon.
        maskPath.addRect(
            cropRect.left.toFloat(),
            cropRect.top.toFloat(),
            cropRect.right.toFloat(),
            cropRect.bottom.toFloat(),
            Path.Direction.CCW
        )
        maskPath.addPath(cropPath)
        maskPath.fillType = Path.FillType.EVEN_ODD
        canvas.drawPath(maskPath, maskPaint)
        if (!convex) {
            canvas.drawPath(cropPath, invalidPaint)
        }
        canvas.drawPath(cropPath, borderPaint)
        // Handles are hidden while the view is disabled, matching onTouch, which ignores touches
        // then.
        if (isEnabled) {
            for (i in 0..3) {
                canvas.drawCircle(
                    cropPoints[i].x.toFloat(),
                    cropPoints[i].y.toFloat(),
                    cornerRadius.toFloat(),
                    cornerPaint
                )
            }
            // Edge cursors appear only in free mode, the only mode in which edges can be dragged.
            if (!isRectangularMode()) {
                for (i in 0..3) {
                    val j = if (i == 3) 0 else i + 1
                    drawEdgeCursor(
                        canvas,
                        cropPoints[i].x.toFloat(),
                        cropPoints[i].y.toFloat(),
                        cropPoints[j].x.toFloat(),
                        cropPoints[j].y.toFloat()
                    )
                }
            }
        }
        return super.drawChild(canvas, child, drawingTime)
    }

    // Draws a short segment along the edge, centered on its midpoint
    private fun drawEdgeCursor(canvas: Canvas, x1: Float, y1: Float, x2: Float, y2: Float) {
        // Edges too short for the cursor plus room for two corner dots are skipped; with radius 8
        // and cursor 40 an edge must exceed 72 pixels.
        val edgeLength = distance(x1.toDouble(), y1.toDouble(), x2.toDouble(), y2.toDouble()).toFloat()
        if (cornerRadius * 4 + edgeCursorWidth >= edgeLength) return
        // dx and dy scale the edge direction to the cursor length, and the start is half a cursor
        // back from the midpoint. Example: a horizontal edge from x 0 to 200 with cursor 40 gives
        // dx 40, start 80, end 120.
        val dx = (x2 - x1) * edgeCursorWidth / edgeLength
        val startX = (x1 + x2 - dx) * 0.5f
        val dy = (y2 - y1) * edgeCursorWidth / edgeLength
        val startY = (y1 + y2 - dy) * 0.5f
        val endX = startX + dx
        val endY = startY + dy
        canvas.drawLine(startX, startY, endX, endY, cornerPaint)
    }

    /**
     * Always consumes the event, even when disabled or not ready, so views underneath never
     * receive it. ACTION_DOWN picks, in order, a corner, an edge (free mode only) or the interior;
     * a touch outside all of them ends dragging for the gesture.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (isEnabled && !isNotReady() && !willNotDraw()) {
            touchListener?.onTouch(v, event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x
                    val y = event.y
                    dragging = true
                    // hitTestCorner also sets selectedCorner, which the move branch checks first.
                    val cornerHit = hitTestCorner(x, y)
                    if (cornerHit) {
                        touchOffsetX = x - cropPoints[selectedCorner].x
                        touchOffsetY = y - cropPoints[selectedCorner].y
                        if (magnifier.isEnabled) {
                            val rawX = event.rawX
                            val rawY = event.rawY
                            magnifier.show(
                                rawX,
                                rawY,
                                cropPoints[selectedCorner].x - cropRect.left,
                                cropPoints[selectedCorner].y - cropRect.top
                            )
                        }
                    } else {
                        // In rectangular mode hitTestEdge is not called, so activePointIndex keeps
                        // its earlier value; the move branch checks the mode too.
                        val edgeHit = !isRectangularMode() && hitTestEdge(x, y)
                        if (edgeHit) {
                            val j = if (activePointIndex == 3) 0 else activePointIndex + 1
                            val midX = (cropPoints[activePointIndex].x + cropPoints[j].x) / 2
                            val midY = (cropPoints[activePointIndex].y + cropPoints[j].y) / 2
                            // The offset is measured from the edge start point, matching
                            // moveActiveEdge, which measures from that point.
                            touchOffsetX = x - cropPoints[activePointIndex].x
                            touchOffsetY = y - cropPoints[activePointIndex].y
                            if (magnifier.isEnabled) {
                                val rawX = event.rawX
                                val rawY = event.rawY
                                magnifier.show(
                                    rawX,
                                    rawY,
                                    midX - cropRect.left,
                                    midY - cropRect.top
                                )
                            }
                        } else {
                            // Interior drags need no offset. The last touch and the extreme
                            // indices are recorded so moveCropArea can clamp each step.
                            val containPoint = containsPoint(x.roundToInt(), y.roundToInt())
                            if (containPoint) {
                                touchOffsetX = 0f
                                touchOffsetY = 0f
                                lastTouchX = x
                                lastTouchY = y
                                findExtremeIndices(cropPoints)
                            } else {
                                dragging = false
                            }
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (dragging) {
                        val x = event.x - touchOffsetX
                        val y = event.y - touchOffsetY
                        when {
                            // A grabbed corner wins over an edge, and an edge wins over a
                            // whole-area move.
                            selectedCorner != -1 -> {
                                moveCorner(x, y)
                                if (magnifier.isEnabled) {
                                    val rawX = event.rawX
                                    val rawY = event.rawY
                                    magnifier.updateFocus(
                                        rawX,
                                        rawY,
                                        cropPoints[selectedCorner].x - cropRect.left,
                                        cropPoints[selectedCorner].y - cropRect.top
                                    )
                                }
                            }
                            !isRectangularMode() && activePointIndex != -1 -> {
                                moveActiveEdge(x, y)
                                if (magnifier.isEnabled) {
                                    val j = if (activePointIndex == 3) 0 else activePointIndex + 1
                                    val midX = (cropPoints[activePointIndex].x + cropPoints[j].x) / 2
                                    val midY = (cropPoints[activePointIndex].y + cropPoints[j].y) / 2
                                    val rawX = event.rawX
                                    val rawY = event.rawY
                                    magnifier.show(
                                        rawX,
                                        rawY,
                                        midX - cropRect.left,
                                        midY - cropRect.top
                                    )
                                }
                            }
                            else -> {
                                moveCropArea(x, y)
                            }
                        }
                    }
                }
                // Ends the gesture and notifies the listener once; moves do not notify.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    invalidate()
                    dragging = false
                    magnifier.hide()
                    pointsChangeListener?.invoke()
                }
            }
            // Redraws after every handled event while a drag is active.
            if (dragging) {
                invalidate()
            }
        }
        return true
    }

    /**
     * Shifts all points by the finger's change since the last event, limited so the extreme point
     * on that side stays inside cropRect. Example: rightmost point at 480, cropRect.right 500 and
     * deltaX 35 give an offset of 20.
     */
    private fun moveCropArea(x: Float, y: Float) {
        val deltaX = x - lastTouchX
        val offsetX = when {
            deltaX > 0 -> min((cropRect.right - cropPoints[rightIndex].x).toFloat(), deltaX)
            else -> max((cropRect.left - cropPoints[leftIndex].x).toFloat(), deltaX)
        }
        if (offsetX != 0f) {
            for (point in cropPoints) {
                point.x += offsetX.toInt()
            }
        }
        lastTouchX = x
        val deltaY = y - lastTouchY
        val offsetY = when {
            deltaY > 0 -> min((cropRect.bottom - cropPoints[bottomIndex].y).toFloat(), deltaY)
            else -> max((cropRect.top - cropPoints[topIndex].y).toFloat(), deltaY)
        }
        if (offsetY != 0f) {
            for (point in cropPoints) {
                point.y += offsetY.toInt()
            }
        }
        lastTouchY = y
    }

    /**
     * Picks the nearest corner, with ties kept at the lower index, and selects it only if it lies
     * within touchCornerRadius; otherwise selectedCorner becomes -1.
     */
    fun hitTestCorner(x: Float, y: Float): Boolean {
        var minDistance = distance(
            cropPoints[0].x.toDouble(),
            cropPoints[0].y.toDouble(),
            x.toDouble(),
            y.toDouble()
        )
        var closestCorner = 0
        for (i in 1 until cropPoints.size) {
            val distance =
                distance(cropPoints[i].x.toDouble(), cropPoints[i].y.toDouble(), x.toDouble(), y.toDouble())
            if (distance < minDistance) {
                minDistance = distance
                closestCorner = i
            }
        }
        return if (minDistance <= touchCornerRadius) {
            selectedCorner = closestCorner
            true
        } else {
            selectedCorner = -1
            false
        }
    }

    /**
     * The flag stays set if updateCropRect returns early, so the reset happens on the next
     * successful call.
     */
    private fun markNeedsRectReset() {
        needsRectReset = true
        updateCropRect()
    }

    /**
     * Returns false without changes when not ready. The image size is the image view size minus
     * twice the matrix translation (the letterbox FIT_CENTER leaves), times the view scale,
     * centered in this view. Example: image view 400x300, translation (0, 50), scale 1 and this
     * view 416x316 give a 400x200 image at left 8, top 58.
     */
    fun updateCropRect(): Boolean {
        if (isNotReady()) {
            return false
        }
        val matrixValues = FloatArray(9)
        imageView.imageMatrix.getValues(matrixValues)
        // Resyncs the dot paint with cornerRadius, which setCornerRadius can change.
        cornerPaint.strokeWidth = (cornerRadius * 2).toFloat()
        val imageWidth = (imageView.width.toFloat() - matrixValues[Matrix.MTRANS_X] * 2) * imageView.scaleX
        val imageHeight = (imageView.height.toFloat() - matrixValues[Matrix.MTRANS_Y] * 2) * imageView.scaleY
        val left = (width - imageWidth) / 2
        val top = (height - imageHeight) / 2
        var right = left + imageWidth
        var bottom = top + imageHeight
        var newTop = top
        var newLeft = left
        var magnifierBitmap: Bitmap? = null
        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
        // A quarter-turn swaps width and height around the center. Example: bounds 0..400 by
        // 0..200 have center (200,100) and become 100..300 by -100..300.
        if (imageView.rotation % 180 != 0f) {
            // Swap width and height around the center for a quarter-turn rotation
            val centerX = (right + left) / 2
            val centerY = (bottom + top) / 2
            newLeft = centerX - (centerY - top)
            newTop = centerY - (centerX - left)
            right = centerX + (centerY - top)
            bottom = centerY + (centerX - left)
            if (magnifier.isEnabled) {
                // The magnifier gets the bitmap rotated to match what is on screen.
                val matrixRotate = Matrix()
                matrixRotate.postRotate(imageView.rotation)
                magnifierBitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrixRotate, true)
            }
        } else {
            if (magnifier.isEnabled) {
                magnifierBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        // Pending points take priority, then a forced or still-rectangular reset; otherwise the
        // points are remapped proportionally into the new bounds.
        if (pendingPoints != null) {
            applyPendingPoints(newLeft.toInt(), newTop.toInt(), right.toInt(), bottom.toInt())
        } else if (needsRectReset || isRectangular()) {
            resetPointsToRect(newLeft.toInt(), newTop.toInt(), right.toInt(), bottom.toInt())
        } else {
            remapPointsToRect(newLeft.toInt(), newTop.toInt(), right.toInt(), bottom.toInt())
        }
        // Passes the ratio of screen bounds to bitmap size, so the magnifier can relate view
        // offsets to bitmap pixels.
        magnifierBitmap?.let {
            magnifier.setBitmap(
                it,
                cropRect.width().toFloat() / it.width,
                cropRect.height().toFloat() / it.height
            )
        }
        needsRectReset = false
        invalidate()
        return true
    }

    /**
     * Converts each pending point from image pixels to view pixels by the matrix scale entries
     * (indices 0 and 4 are the x and y scale) and the view scale, offset by the bounds origin. It
     * needs at least four pending points and replaces the point objects.
     */
    private fun applyPendingPoints(left: Int, top: Int, right: Int, bottom: Int) {
        cropRect.set(left, top, right, bottom)
        val imageScaleX = imageView.scaleX
        val imageScaleY = imageView.scaleY
        val matrixValues = FloatArray(9)
        imageView.imageMatrix.getValues(matrixValues)
        for (i in cropPoints.indices) {
            val point = Point()
            point.x = cropRect.left + (pendingPoints!![i].x * matrixValues[0] * imageScaleX).roundToInt()
            point.y = cropRect.top + (pendingPoints!![i].y * matrixValues[4] * imageScaleY).roundToInt()
            cropPoints[i] = point
        }
        pendingPoints = null
        pointsChangeListener?.invoke()
    }

    private fun copyPoints(points: Array<Point>): Array<Point> {
        // Builds fresh Point objects for exactly four points, so edits to the copy never reach
        // cropPoints.
        return Array(4) { i -> Point(points[i].x, points[i].y) }
    }

    /**
     * Writes into the shared index fields; on ties the lower index is kept.
     */
    fun findExtremeIndices(points: Array<Point>) {
        leftIndex = 0
        topIndex = 0
        rightIndex = 0
        bottomIndex = 0
        for (i in 1 until points.size) {
            if (points[i].x < points[leftIndex].x) leftIndex = i
            if (points[i].x > points[rightIndex].x) rightIndex = i
            if (points[i].y < points[topIndex].y) topIndex = i
            if (points[i].y > points[bottomIndex].y) bottomIndex = i
        }
    }

    // True when both diagonals of the crop points match the diagonal of the bounds
    fun isRectangular(): Boolean {
        // Also rejects the case where corner 0 coincides with corner 1 or 3. Example: 300 by 400
        // bounds have a 500 diagonal, which must equal the distance of 0 to 2 and of 1 to 3
        // exactly.
        val diagonalLength =
            sqrt(cropRect.width().toDouble().pow(2) + cropRect.height().toDouble().pow(2))
        val crossLine1 =
            sqrt((cropPoints[2].x - cropPoints[0].x).toDouble().pow(2) + (cropPoints[2].y - cropPoints[0].y).toDouble().pow(2))
        val crossLine2 =
            sqrt((cropPoints[3].x - cropPoints[1].x).toDouble().pow(2) + (cropPoints[3].y - cropPoints[1].y).toDouble().pow(2))
        return diagonalLength == crossLine1 && diagonalLength == crossLine2 && cropPoints[0] != cropPoints[1] && cropPoints[0] != cropPoints[3]
    }

    /**
     * Keeps each point's relative position when the bounds change. Example: x 150 in old bounds
     * with left 100 and width 200 is 0.25; in new bounds with left 50 and width 400 it becomes
     * 150.
     */
    private fun remapPointsToRect(left: Int, top: Int, right: Int, bottom: Int) {
        val relativeX = Array(cropPoints.size) { 0f }
        val relativeY = Array(cropPoints.size) { 0f }
        for (i in cropPoints.indices) {
            relativeX[i] = (cropPoints[i].x - cropRect.left).toFloat() / cropRect.width()
            relativeY[i] = (cropPoints[i].y - cropRect.top).toFloat() / cropRect.height()
        }
        cropRect.set(left, top, right, bottom)
        for (i in cropPoints.indices) {
            cropPoints[i].x = (cropRect.left + cropRect.width() * relativeX[i]).roundToInt()
            cropPoints[i].y = (cropRect.top + cropRect.height() * relativeY[i]).roundToInt()
        }
        pointsChangeListener?.invoke()
    }

    /**
     * Replaces the point objects, so references taken earlier no longer track the shape.
     */
    private fun resetPointsToRect(left: Int, top: Int, right: Int, bottom: Int) {
        cropRect.set(left, top, right, bottom)
        cropPoints[0] = Point(cropRect.left, cropRect.top)
        cropPoints[1] = Point(cropRect.right, cropRect.top)
        cropPoints[2] = Point(cropRect.right, cropRect.bottom)
        cropPoints[3] = Point(cropRect.left, cropRect.bottom)
        pointsChangeListener?.invoke()
    }

    /**
     * Clamps the target only on the side the finger moves toward: rightward it caps at
     * cropRect.right, otherwise it floors at cropRect.left, and likewise for y.
     */
    private fun moveCorner(x: Float, y: Float) {
        var currentX = x
        var currentY = y
        currentX = if (cropPoints[selectedCorner].x < currentX) {
            min(currentX.roundToInt(), cropRect.right).toFloat()
        } else {
            max(currentX.roundToInt(), cropRect.left).toFloat()
        }
        currentY = if (cropPoints[selectedCorner].y < currentY) {
            min(currentY.roundToInt(), cropRect.bottom).toFloat()
        } else {
            max(currentY.roundToInt(), cropRect.top).toFloat()
        }
        if (isRectangularMode()) {
            // Keep the neighbouring corners aligned so the shape stays a rectangle
            val left = if (selectedCorner == 0) 3 else selectedCorner - 1
            val right = if (selectedCorner == 3) 0 else selectedCorner + 1
            when {
                // For a top-left corner 0 the else branch runs, so corner 3 takes its x and corner
                // 1 its y. The first branch covers orders where the next corner shares x and the
                // previous one shares y.
                cropPoints[right].x == cropPoints[selectedCorner].x && cropPoints[left].y == cropPoints[selectedCorner].y -> {
                    cropPoints[right].x = currentX.roundToInt()
                    cropPoints[left].y = currentY.roundToInt()
                }
                else -> {
                    cropPoints[left].x = currentX.roundToInt()
                    cropPoints[right].y = currentY.roundToInt()
                }
            }
        }
        cropPoints[selectedCorner].x = currentX.roundToInt()
        cropPoints[selectedCorner].y = currentY.roundToInt()
    }

    private fun dpToPx(dp: Float): Int {
        // Uses the system display density, not the view's context, so it can run during property
        // initialisation.
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).roundToInt()
    }

    /**
     * Updates the dot size and raises the touch radius to at least the dot radius. It re-insets
     * the image and the magnifier so the dots fit inside this view.
     */
    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
        cornerPaint.strokeWidth = (radius * 2).toFloat()
        if (touchCornerRadius < radius) {
            setTouchCornerRadius(radius)
        }
        (imageView.layoutParams as LayoutParams).setMargins(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        (magnifier.layoutParams as LayoutParams).setMargins(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        imageView.requestLayout()
    }

    fun setCornerColor(color: Int) {
        cornerPaint.color = color
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
    }

    fun setBorderStrokeWidth(strokeWidth: Int) {
        borderPaint.strokeWidth = strokeWidth.toFloat()
    }

    /**
     * Takes effect at the next draw; no redraw is requested here.
     */
    fun setEdgeCursorWidth(cursorWidth: Int) {
        edgeCursorWidth = cursorWidth.toFloat()
    }

    fun setMagnifierBorderStrokeWidth(strokeWidth: Int) {
        magnifier.setStrokeWidth(strokeWidth)
    }

    fun setMagnifierSize(size: Int) {
        magnifier.layoutParams = LayoutParams(size, size)
    }

    fun setMagnifierZoom(zoom: Float) {
        magnifier.setZoom(zoom)
    }

    fun setMagnifierBorderStrokeColor(color: Int) {
        magnifier.setStrokeColor(color)
    }

    /**
     * Turning drawing back on from off schedules a reset of the points to the bounds, because
     * drawChild skips the overlay while drawing is off.
     */
    override fun setWillNotDraw(willNotDraw: Boolean) {
        if (!willNotDraw && willNotDraw()) {
            markNeedsRectReset()
        }
        super.setWillNotDraw(willNotDraw)
    }

    /**
     * Redraws because the handles depend on isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        invalidate()
    }

    /**
     * Stored, not installed; onTouch forwards events to it.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        touchListener = l
    }

    /**
     * Used by both corner and edge hit testing.
     */
    fun setTouchCornerRadius(touchRadius: Int) {
        touchCornerRadius = touchRadius
    }

    fun setRectangularMode(rectangularMode: Boolean) {
        this.rectangularMode = rectangularMode
        // Switching on while ready snaps a non-rectangular shape back to the bounds.
        if (!isNotReady() && isRectangularMode() && !isRectangular()) { resetToRect() }
    }

    fun isRectangularMode() = rectangularMode

    fun setImageBitmap(bitmap: Bitmap) {
        // The layout listener is detached while the image changes and reattached only when
        // already started. Otherwise ON_START attaches it.
        onStop()
        imageView.setImageBitmap(bitmap)
        // If the view is not ready yet, needsRectReset stays set and the next successful
        // updateCropRect places the points on the new image.
        markNeedsRectReset()
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            onStart()
        }
    }

    fun setLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycle?.removeObserver(this)
        // A non-null lifecycle is part of readiness. An observer added to an owner that has
        // already started is brought up to its state, which runs onStart.
        lifecycle = lifecycleOwner.lifecycle.apply { addObserver(this@BoundsView) }
        updateCropRect()
    }

    /**
     * Attaches the layout listener so image layout changes recompute the bounds.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        imageView.addOnLayoutChangeListener(this)
    }

    /**
     * Detaches the listener, so no recomputation happens while stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        imageView.removeOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Recomputes the bounds and points; when not ready, it only redraws.
        if (!updateCropRect()) {
            invalidate()
        }
    }

    /**
     * Called after resets, remaps, applied pending points, and at the end of each gesture.
     */
    fun setOnPointsChangeListener(listener: () -> Unit) {
        pointsChangeListener = listener
    }

    /**
     * Outcome of buildResult: either a CropArea or a CropError.
     */
    sealed class CropResult {
        data class Success(val data: CropArea) : CropResult()
        data class Error(val error: CropError) : CropResult()
    }

    /**
     * Area holds the bitmap-space rectangle and points plus the mode flag; NoArea means the shape
     * still covers the full bounds.
     */
    sealed class CropArea {
        class Area(
            val selectedRect: Rect,
            val points: Array<Point>,
            val isSimpleRectangle: Boolean
        ) : CropArea()

        object NoArea : CropArea()
    }

    /**
     * Each error carries a fixed negative code and a message as defaults.
     */
    sealed class CropError {
        data class NotReadyError(
            val code: Int? = -4,
            val message: String? = "boundsView is not ready"
        ) : CropError()

        data class PathNotConvexError(
            val code: Int? = -5,
            val message: String? = "path not convex"
        ) : CropError()

        data class CroppingAreaIsTooSmallError(
            val code: Int? = -6,
            val message: String? = "Cropping area is too small"
        ) : CropError()
    }
}
