/*
 * Keeps a four-corner selection in screen coordinates over the displayed area of an ImageView,
 * draws it with a dimmed mask, and lets touches drag a corner, an edge or the whole shape inside
 * that area. updateFromImage derives the on-screen image rectangle from the ImageView's image
 * matrix, margins, padding, scale and rotation. It then fits the points to that rectangle: it
 * applies points given in bitmap pixels through setPoints, resets them to the full rectangle, or
 * rescales them proportionally. computeResultPoints reverses the rotation and scale and maps the
 * points into bitmap pixels for a CropStateListener or a caller. onDraw stores the convexity flag
 * that computeResultPoints later reads, and findExtremeIndices writes index fields that moveAll
 * reads.
 */
package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.listener.CropStateListener;

/*
Overlay that lets the user adjust a four-corner crop region over an ImageView.
 */
public class BoundsView extends View implements View.OnTouchListener, View.OnLayoutChangeListener, LifecycleObserver {
    /**
     * Pixel defaults, converted from dp once with the system display density when the class loads;
     * init falls back to them when an attribute is missing or no attributes are given.
     */
    final static int DEFAULT_EDGE_CURSOR_WIDTH = dpToPx(40);
    final static int DEFAULT_TOUCH_CORNER_RADIUS = dpToPx(24);
    final static int DEFAULT_CORNER_RADIUS = dpToPx(8);
    final static int DEFAULT_BORDER_STROKE_WIDTH = dpToPx(1);

    /**
     * Corners in this view's coordinates, kept in drawing order; edge i joins point i to point (i
     * + 1) % 4, and a reset puts them at top-left, top-right, bottom-right, bottom-left.
     */
    Point[] points;
    /**
     * Points in bitmap pixels from setPoints, held until the next successful updateFromImage
     * converts them to screen coordinates and clears this field.
     */
    Point[] pendingPoints;
    View.OnTouchListener touchListener;
    PointsChangeListener pointsChangeListener;
    /**
     * On-screen rectangle of the displayed image; every drag clamps points to it, and the mask is
     * drawn over it.
     */
    Rect bounds;
    Path polygonPath;
    Path maskPath;
    int cornerRadius;
    int touchCornerRadius;
    float edgeCursorWidth;
    boolean rectangularMode;

    boolean dragging;
    /**
     * -1 means no corner is grabbed; selectCornerAt sets it on each ACTION_DOWN.
     */
    int activeCornerIndex;
    /**
     * -1 means no edge is grabbed; selectEdgeAt sets it, but it is only consulted outside
     * rectangular mode.
     */
    int activeEdgeIndex;
    /**
     * Indices of the points with the smallest x, smallest y, largest x and largest y, written by
     * findExtremeIndices and read by moveAll to clamp a whole-shape drag.
     */
    int leftIndex, topIndex, rightIndex, bottomIndex;
    float lastTouchX;
    float lastTouchY;
    float dragOffsetX;
    float dragOffsetY;

    /**
     * Written on each onDraw, so computeResultPoints sees the convexity of the last drawn shape.
     */
    boolean isConvex;
    Paint borderPaint;
    Paint maskPaint;
    Paint invalidAreaPaint;
    Paint cornerPaint;

    ImageView imageView;
    Bitmap sourceBitmap;
    Magnifier magnifier;
    Lifecycle lifecycle;
    /**
     * Set by refresh so the next updateFromImage snaps the points to the full image rectangle
     * instead of rescaling the old ones.
     */
    boolean resetPending;

    public BoundsView(Context context) {
        super(context);
        init(context, null);
    }

    public BoundsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * Replaces the points with fresh Point objects at the rectangle's corners, so any caller still
     * holding the old Point objects no longer affects the selection.
     */
    private void resetPointsToRect(int left, int top, int right, int bottom) {
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
        points[0] = new Point(bounds.left, bounds.top);
        points[1] = new Point(bounds.right, bounds.top);
        points[2] = new Point(bounds.right, bounds.bottom);
        points[3] = new Point(bounds.left, bounds.bottom);
    }

    /**
     * Maps bitmap-pixel points to the screen. Each coordinate is multiplied by the image-matrix
     * scale and the view scale, then offset by the rectangle's top-left corner. For example, x 100
     * with matrix scale 0.5, view scale 1 and left 20 gives 20 + 50 = 70.
     */
    private void applyPendingPoints(int left, int top, int right, int bottom) {
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
        float imageScaleX = imageView.getScaleX();
        float imageScaleY = imageView.getScaleY();
        // array for scales and translates
        float[] array = new float[9];
        imageView.getImageMatrix().getValues(array);
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point();
            points[i].x = bounds.left + Math.round(pendingPoints[i].x * array[Matrix.MSCALE_X] * imageScaleX);
            points[i].y = bounds.top + Math.round(pendingPoints[i].y * array[Matrix.MSCALE_Y] * imageScaleY);
        }
        // Clearing the field makes later layout changes rescale these points rather than apply the
        // same bitmap points again.
        pendingPoints = null;
        invalidate();
    }

    /**
     * Keeps each point at the same fraction of the rectangle. For example, x 50 in old bounds
     * 0..200 is 0.25 of the width, and with new bounds 100..500 it becomes 100 + 0.25 × 400 = 200.
     */
    private void rescalePointsToBounds(int left, int top, int right, int bottom) {
        float[][] proportions = new float[2][points.length];
        for (int i = 0; i < points.length; i++) {
            proportions[0][i] = (float) (points[i].x - bounds.left) / bounds.width();
            proportions[1][i] = (float) (points[i].y - bounds.top) / bounds.height();
        }
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
        for (int i = 0; i < points.length; i++) {
            points[i].x = Math.round(bounds.left + proportions[0][i] * bounds.width());
            points[i].y = Math.round(bounds.top + proportions[1][i] * bounds.height());
        }
    }

    /**
     * Example: 8 dp at density 2.75 gives Math.round(22.0) = 22 px.
     */
    private static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void drawEdgeCursor(Canvas canvas, float startX, float startY, float endX, float endY) {
        float edgeLength = (float) distance(startX, startY, endX, endY);
        // If edge is too short, do not draw edge cursor
        if (edgeCursorWidth + 4*cornerRadius < edgeLength) {
            // Centres a segment of length edgeCursorWidth on the edge's midpoint along its
            // direction. For example, an edge from (0,0) to (100,0) with width 40 gives xKoef 40,
            // start x 0.5 × (100 − 40) = 30 and end x 70.
            float xKoef = (endX - startX) * edgeCursorWidth / edgeLength;
            float startEdgeCursorX = 0.5f*(startX + endX - xKoef);
            float endEdgeCursorX = startEdgeCursorX + xKoef;
            float yKoef = (endY - startY) * edgeCursorWidth / edgeLength;
            float startEdgeCursorY = 0.5f*(startY + endY - yKoef);
            float endEdgeCursorY = startEdgeCursorY + yKoef;
            canvas.drawLine(startEdgeCursorX, startEdgeCursorY, endEdgeCursorX, endEdgeCursorY, cornerPaint);
        }
    }

    private double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onPause() {
        // The image's layout listener is tied to the owner's start/stop, so layout changes while
        // stopped do not rebuild the points.
        if (imageView != null) {
            imageView.removeOnLayoutChangeListener(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onResume() {
        if (imageView != null) {
            imageView.addOnLayoutChangeListener(this);
        }
    }

    /**
     * A guard shared by drawing, touch handling, updates and results: each of them needs a
     * drawable, a lifecycle, attachment and a laid-out ImageView with non-zero size.
     */
    private boolean isImageUnavailable() {
        return imageView == null || imageView.getDrawable() == null || lifecycle == null || !isAttachedToWindow() || imageView.getWidth() == 0 || imageView.getHeight() == 0;
    }

    /**
     * Ray casting: a horizontal ray from (x, y) toggles the inside flag at each edge it crosses,
     * so an odd count of crossings means inside.
     */
    private boolean isPointInPolygon(int x, int y) {
        boolean inside = false;
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            // The first test only passes for edges whose ends lie on opposite sides of y, so a
            // horizontal edge never reaches the integer division that would divide by zero.
            if (points[i].y > y != points[j].y > y && x < (points[j].x - points[i].x) * (y - points[i].y) / (points[j].y - points[i].y) + points[i].x) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Reports through the listener as well as returning. A missing image or a non-convex shape
     * calls setInvalid(false), the full unchanged rectangle calls setInvalid(true), a too-small
     * result calls setInvalid(false), and success calls onResult with the bounding rectangle and
     * the points.
     */
    private Point[] computeResultPoints(CropStateListener listener, int minSize) {
        if (isImageUnavailable() || !isConvex) {
            if (listener != null) {
                listener.setInvalid(false);
            }
            return null;
        }
        if (isAxisAlignedRectangle()) {
            if (listener != null) {
                listener.setInvalid(true);
            }
            return null;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Works on copies so the on-screen points stay unchanged while they are converted.
        Point[] pointsCopy = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            pointsCopy[i] = new Point(points[i]);
        }
        // Undo rotation
        PointF imageViewCenter = new PointF(imageView.getWidth() / 2f + layoutParams.leftMargin, imageView.getHeight() / 2f + layoutParams.topMargin);
        float rotationAngle = imageView.getRotation();
        if (rotationAngle % 360 != 0) {
            rotatePoints(pointsCopy, imageViewCenter, (float) Math.toRadians(rotationAngle));
        }
        // Get coordinates relative to image's top left corner
        float scaleX = imageView.getScaleX();
        float scaleY = imageView.getScaleY();
        if (scaleX != 1 || scaleY != 1) {
            scalePoints(pointsCopy, imageViewCenter, scaleX, scaleY);
        }
        // Reverse rotation and scale must come first, since clampToImage only undoes the image
        // matrix and margins.
        clampToImage(pointsCopy);
        findExtremeIndices(pointsCopy);
        int left = pointsCopy[leftIndex].x;
        int top = pointsCopy[topIndex].y;
        int right = pointsCopy[rightIndex].x;
        int bottom = pointsCopy[bottomIndex].y;
        // Width and height are compared in bitmap pixels after clamping, so a degenerate selection
        // squeezed against an image edge fails here.
        if (right - left < minSize || bottom - top < minSize) {
            if (listener != null) {
                listener.setInvalid(false);
            }
            return null;
        }
        if (listener != null) {
            listener.onResult(new Rect(left, top, right, bottom), pointsCopy);
        }
        return pointsCopy;
    }

    /**
     * Unlike resetPointsToRect, this keeps the current bounds and only rebuilds the four corners.
     */
    public void resetToBounds() {
        points[0] = new Point(bounds.left, bounds.top);
        points[1] = new Point(bounds.right, bounds.top);
        points[2] = new Point(bounds.right, bounds.bottom);
        points[3] = new Point(bounds.left, bounds.bottom);
        invalidate();
    }

    void rotatePoints(Point[] points, PointF center, float angle) {
        for (Point point : points) {
            // The y difference is flipped so the angle is measured counter-clockwise on screen;
            // adding the view's clockwise rotation therefore undoes it. For example, centre (0,0),
            // point (10,0) and 90° give a new angle of π/2, and the point moves to (0,−10).
            double oldAngle = Math.atan2(center.y - point.y, point.x - center.x);
            double newAngle = oldAngle + angle;
            double length = distance(center.x, center.y, point.x, point.y);
            point.x = Math.round(center.x + (float)(length * Math.cos(newAngle)));
            point.y = Math.round(center.y - (float)(length * Math.sin(newAngle)));
        }
    }

    /*
    Computes the selected points in bitmap coordinates and reports them to the listener.
     */
    public void requestResultPoints(CropStateListener listener) {
        requestResultPoints(listener, 1);
    }

    public void requestResultPoints(CropStateListener listener, int minSize) {
        computeResultPoints(listener, minSize);
    }

    /**
     * Null input is ignored, and an x of -1 on the first point makes the call a no-op. Otherwise
     * the points are stored as pending and applied at once if the image is ready, or at a later
     * successful update.
     */
    public void setPoints(Point[] value, float scale) {
        if(value == null) {
            return;
        }
        if ((value[0].x == -1)) {
            return;
        }
        // Divides the caller's Point objects in place. For example, scale 2 turns (300, 200) into
        // (150, 100).
        if (scale != 1) {
            for (Point point : value) {
                point.x = Math.round(point.x / scale);
                point.y = Math.round(point.y / scale);
            }
        }
        pendingPoints = value;
        updateFromImage();
    }

    /**
     * Converts screen points to bitmap pixels in place by subtracting the image origin (matrix
     * translation plus margin plus padding) and dividing by the matrix scale, then clamps to the
     * bitmap size. For example, with origin x 20 and scale 0.5, x 70 becomes 100.
     */
    void clampToImage(Point[] points) {
        float[] imageMatrice = new float[9];
        imageView.getImageMatrix().getValues(imageMatrice);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        float zeroX = imageMatrice[Matrix.MTRANS_X] + layoutParams.leftMargin + imageView.getPaddingTop();
        float zeroY = imageMatrice[Matrix.MTRANS_Y] + layoutParams.topMargin + imageView.getPaddingTop();
        for (Point point : points) {
            point.x = Math.max(0, Math.min(sourceBitmap.getWidth(), Math.round((point.x - zeroX) / imageMatrice[Matrix.MSCALE_X])));
            point.y = Math.max(0, Math.min(sourceBitmap.getHeight(), Math.round((point.y - zeroY) / imageMatrice[Matrix.MSCALE_Y])));
        }
    }

    public Point[] getResultPoints() {
        return computeResultPoints(1);
    }

    /**
     * Strict comparisons keep the lowest index on ties. The results go into the shared fields, so
     * calling this on result copies also replaces the indices that moveAll reads.
     */
    void findExtremeIndices(Point[] points) {
        leftIndex = 0;
        topIndex = 0;
        rightIndex = 0;
        bottomIndex = 0;
        for (int i = 1; i < points.length; i++) {
            if (points[i].x < points[leftIndex].x) {
                leftIndex = i;
            }
            if (points[i].x > points[rightIndex].x) {
                rightIndex = i;
            }
            if (points[i].y < points[topIndex].y) {
                topIndex = i;
            }
            if (points[i].y > points[bottomIndex].y) {
                bottomIndex = i;
            }
        }
    }

    /*
    Computes the selected points in bitmap coordinates; returns null if the selection is invalid or smaller than `minSize`.
     */
    public Point[] computeResultPoints(int minSize) {
        return computeResultPoints(null, minSize);
    }

    /*
    Updates the bounds and points from the current image; returns false if the image is unavailable.
     */
    public boolean updateFromImage() {
        if (isImageUnavailable()) {
            return false;
        }
        // Assumes the drawable is a BitmapDrawable; any other drawable type makes this cast throw.
        sourceBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        float[] array = new float[9];
        imageView.getImageMatrix().getValues(array);
        cornerPaint.setStrokeWidth(2 * cornerRadius);
        // Get image bounds, adjusted for rotation and scale
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        int paddingTop = imageView.getPaddingTop();
        float scaleX = imageView.getScaleX();
        float scaleY = imageView.getScaleY();
        // The view's scale grows the drawn image around its centre, so each side moves out by
        // (scale − 1) × drawnSize / 2. For example, width 400, padding 0, translation 50 and scale
        // 1.5 give a drawn width of 300, a shift of 75, left −25 and right 425, which is 450 = 300
        // × 1.5 wide.
        float translateNormalX = (scaleX - 1) * (imageView.getWidth() - paddingTop - array[Matrix.MTRANS_X] * 2) / 2;
        float translateNormalY = (scaleY - 1) * (imageView.getHeight() - paddingTop - array[Matrix.MTRANS_Y] * 2) / 2;
        float boundsLeft = array[Matrix.MTRANS_X] - translateNormalX + layoutParams.leftMargin + paddingTop;
        float boundsTop = array[Matrix.MTRANS_Y] - translateNormalY + layoutParams.topMargin + paddingTop;
        float boundsRight = imageView.getWidth() - paddingTop - array[Matrix.MTRANS_X] + translateNormalX + layoutParams.leftMargin;
        float boundsBottom = imageView.getHeight() - paddingTop - array[Matrix.MTRANS_Y] + translateNormalY + layoutParams.topMargin;
        // Swap bounds, if ImageView is rotated at 90 or 270 degree
        Bitmap rotatedBitmap = null;
        // At 90° or 270° the displayed width and height trade places around the same centre. For
        // example, bounds 0..400 × 0..300 with centre (200,150) become left 50, right 350, top −50
        // and bottom 350.
        if (imageView.getRotation() % 180 != 0) {
            float boundsCenterX = (boundsRight + boundsLeft) / 2f;
            float boundsCenterY = (boundsBottom + boundsTop) / 2f;
            float boundsHalfHeight = boundsCenterY - boundsTop;
            float boundsHalfWidth = boundsCenterX - boundsLeft;
            boundsTop = boundsCenterY - boundsHalfWidth;
            boundsBottom = boundsCenterY + boundsHalfWidth;
            boundsLeft = boundsCenterX - boundsHalfHeight;
            boundsRight = boundsCenterX + boundsHalfHeight;
            // Rotate magnifier's source image
            if (magnifier != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(imageView.getRotation());
                // The magnifier gets a bitmap rotated to match the screen, so its scale factors
                // below line up with the rotated bounds.
                rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            }
        } else {
            // Copy magnifier's source image
            if (magnifier != null) {
                rotatedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        // Round the bounds to integer coordinates
        int left = Math.round(boundsLeft);
        int top = Math.round(boundsTop);
        int right = Math.round(boundsRight);
        int bottom = Math.round(boundsBottom);
        // Force new values or recompute values?
        if (pendingPoints != null) {
            applyPendingPoints(left, top, right, bottom);
        } else {
            if (resetPending || isAxisAlignedRectangle()) {
                resetPointsToRect(left, top, right, bottom);
            } else {
                rescalePointsToBounds(left, top, right, bottom);
            }
        }
        // Update magnifier
        if (rotatedBitmap != null) {
            // The scale factors are screen pixels per bitmap pixel, so the magnifier can relate
            // the bounds-relative offsets passed in onTouch to its bitmap.
            magnifier.setBitmap(rotatedBitmap, bounds.width() / (float) rotatedBitmap.getWidth(), bounds.height() / (float) rotatedBitmap.getHeight());
        }
        resetPending = false;
        invalidate();
        return true;
    }

    /**
     * Reads the styleable attributes when present, otherwise uses red and the pixel defaults;
     * rectangular mode is then left false.
     */
    void init(Context context, AttributeSet attrs) {
        int cornerColor;
        int borderColor;
        int borderStrokeWidth;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoundsView);
            borderColor = typedArray.getColor(R.styleable.BoundsView_borderColor, Color.RED);
            cornerColor = typedArray.getColor(R.styleable.BoundsView_cornerColor, Color.RED);
            borderStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.BoundsView_borderStrokeWidth, DEFAULT_BORDER_STROKE_WIDTH);
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.BoundsView_cornerRadius, DEFAULT_CORNER_RADIUS);
            touchCornerRadius = typedArray.getDimensionPixelSize(R.styleable.BoundsView_touchCornerRadius, DEFAULT_TOUCH_CORNER_RADIUS);
            edgeCursorWidth = typedArray.getDimensionPixelSize(R.styleable.BoundsView_edgeCursorWidth, DEFAULT_EDGE_CURSOR_WIDTH);
            rectangularMode = typedArray.getBoolean(R.styleable.BoundsView_rectangularMode, false);
            typedArray.recycle();
        } else {
            borderColor = Color.RED;
            borderStrokeWidth = DEFAULT_BORDER_STROKE_WIDTH;
            cornerColor = Color.RED;
            cornerRadius = DEFAULT_CORNER_RADIUS;
            touchCornerRadius = DEFAULT_TOUCH_CORNER_RADIUS;
            edgeCursorWidth = DEFAULT_EDGE_CURSOR_WIDTH;
        }
        // The four entries stay null until the first successful updateFromImage fills them, so
        // code that touches points is gated by isImageUnavailable.
        points = new Point[4];
        activeEdgeIndex = -1;
        bounds = new Rect();
        polygonPath = new Path();
        maskPath = new Path();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.argb(50, 0, 0, 0));
        invalidAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        invalidAreaPaint.setColor(Color.argb(50, 255, 0, 0));
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setColor(cornerColor);
        cornerPaint.setStrokeWidth(2 * cornerRadius);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        // Calls super directly because this class's setOnTouchListener only stores an extra
        // listener; the view itself must stay the real touch handler.
        super.setOnTouchListener(this);
    }

    /**
     * Compares both diagonals with the diagonal of bounds by exact equality and requires distinct
     * corners. While the points lie inside bounds, a diagonal can only match when its ends sit on
     * opposite corners of bounds, so true means the selection covers the whole image rectangle.
     */
    public boolean isAxisAlignedRectangle() {
        double fullLength = Math.sqrt(Math.pow(bounds.width(), 2) + Math.pow(bounds.height(), 2));
        double diagonalA = Math.sqrt(Math.pow(points[2].x - points[0].x, 2) + Math.pow(points[2].y - points[0].y, 2));
        double diagonalB = Math.sqrt(Math.pow(points[3].x - points[1].x, 2) + Math.pow(points[3].y - points[1].y, 2));
        return fullLength == diagonalA && fullLength == diagonalB && !points[0].equals(points[1]) && !points[0].equals(points[3]);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // refresh snaps the points to the full rectangle whenever the view is attached, since
        // attachment is one of the conditions isImageUnavailable checks.
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isImageUnavailable()) {
            return;
        }
        // Draw bounds
        polygonPath.reset();
        polygonPath.moveTo(points[0].x, points[0].y);
        polygonPath.lineTo(points[1].x, points[1].y);
        polygonPath.lineTo(points[2].x, points[2].y);
        polygonPath.lineTo(points[3].x, points[3].y);
        polygonPath.close();
        // Computed here because onDraw rebuilds the path after every change; computeResultPoints
        // depends on a draw having happened since the last move.
        isConvex = polygonPath.isConvex();
        // Create mask
        maskPath.reset();
        maskPath.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CCW);
        maskPath.addPath(polygonPath);
        // The bounds rectangle plus the polygon under the even-odd rule fills only the area inside
        // bounds but outside the polygon, so the selection stays undimmed.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        // Draw mask, invalid area, polygon outline, corners, cursor
        canvas.drawPath(maskPath, maskPaint);
        if (!isConvex) {
            canvas.drawPath(polygonPath, invalidAreaPaint);
        }
        canvas.drawPath(polygonPath, borderPaint);
        if (isEnabled()) {
            canvas.drawCircle(points[0].x, points[0].y, cornerRadius, cornerPaint);
            canvas.drawCircle(points[1].x, points[1].y, cornerRadius, cornerPaint);
            canvas.drawCircle(points[2].x, points[2].y, cornerRadius, cornerPaint);
            canvas.drawCircle(points[3].x, points[3].y, cornerRadius, cornerPaint);
            if (!isRectangularMode()) {
                drawEdgeCursor(canvas, points[0].x, points[0].y, points[1].x, points[1].y);
                drawEdgeCursor(canvas, points[1].x, points[1].y, points[2].x, points[2].y);
                drawEdgeCursor(canvas, points[2].x, points[2].y, points[3].x, points[3].y);
                drawEdgeCursor(canvas, points[3].x, points[3].y, points[0].x, points[0].y);
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // When the image is not ready, only a redraw is requested; onDraw then draws nothing until
        // a later update succeeds.
        if (!updateFromImage()) {
            invalidate();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true even when disabled or without an image, so every touch is consumed; the
        // external listener is only forwarded events that pass this gate.
        if (isEnabled() && !isImageUnavailable()) {
            // Fire touch event
            if (touchListener != null) {
                touchListener.onTouch(v, event);
            }
            // Define the behavior for each event of the touch
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float touchedX = event.getX();
                    float touchedY = event.getY();
                    dragging = true;
                    // Priority on press: a corner within touchCornerRadius, then an edge (not in
                    // rectangular mode), then anywhere inside the polygon to move the whole shape;
                    // a touch outside the polygon starts no drag.
                    if(selectCornerAt(touchedX, touchedY)) {
                        // Keeps the offset between the finger and the corner, so the corner does
                        // not jump under the finger when the move starts.
                        dragOffsetX = touchedX - points[activeCornerIndex].x;
                        dragOffsetY = touchedY - points[activeCornerIndex].y;
                        if (magnifier != null) {
                            magnifier.show(event.getRawX(), event.getRawY(), points[activeCornerIndex].x - bounds.left, points[activeCornerIndex].y - bounds.top);
                        }
                    } else if(!isRectangularMode() && selectEdgeAt(touchedX, touchedY)) {
                        // The edge offset is taken from its first point, so moveEdge can turn the
                        // finger position back into that point's target position.
                        int nextIndex = activeEdgeIndex != 3 ? activeEdgeIndex + 1 : 0;
                        int centerX = (points[activeEdgeIndex].x + points[nextIndex].x) / 2;
                        int centerY = (points[activeEdgeIndex].y + points[nextIndex].y) / 2;
                        dragOffsetX = touchedX - points[activeEdgeIndex].x;
                        dragOffsetY = touchedY - points[activeEdgeIndex].y;
                        if (magnifier != null) {
                            magnifier.show(event.getRawX(), event.getRawY(), centerX - bounds.left, centerY - bounds.top);
                        }
                    } else if(isPointInPolygon(Math.round(touchedX), Math.round(touchedY))) {
                        // Whole-shape moves use the change from lastTouch instead of an offset,
                        // and the extreme indices found now stay valid because all points shift
                        // together.
                        dragOffsetX = 0;
                        dragOffsetY = 0;
                        lastTouchX = touchedX;
                        lastTouchY = touchedY;
                        findExtremeIndices(points);
                    } else {
                        dragging = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        break;
                    }
                    // Subtracting the grab offset gives the target position of the grabbed corner
                    // or of the edge's first point.
                    float movedX = event.getX() - dragOffsetX;
                    float movedY = event.getY() - dragOffsetY;
                    if (activeCornerIndex != -1) {
                        moveCorner(movedX, movedY);
                        if (magnifier != null) {
                            magnifier.move(event.getRawX(), event.getRawY(), points[activeCornerIndex].x - bounds.left, points[activeCornerIndex].y - bounds.top);
                        }
                    } else if (!isRectangularMode() && activeEdgeIndex != -1) {
                        moveEdge(movedX, movedY);
                        if (magnifier != null) {
                            int nextIndex = activeEdgeIndex != 3 ? activeEdgeIndex + 1 : 0;
                            int centerX = (points[activeEdgeIndex].x + points[nextIndex].x) / 2;
                            int centerY = (points[activeEdgeIndex].y + points[nextIndex].y) / 2;
                            magnifier.show(event.getRawX(), event.getRawY(), centerX - bounds.left, centerY - bounds.top);
                        }
                    } else {
                        moveAll(movedX, movedY);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Release and cancel end the drag and notify the points listener, even when
                    // the press never grabbed anything.
                    invalidate();
                    dragging = false;
                    if (magnifier != null) {
                        magnifier.hide();
                    }
                    if (pointsChangeListener != null) {
                        pointsChangeListener.onPointsChanged();
                    }
                default:
                    break;
            }
            if (dragging) {
                invalidate();
            }
        }
        return true;
    }

    public boolean isRectangularMode() {
        return rectangularMode;
    }

    /*
  Selects the corner closest to the given point if it lies within the touch radius.
  */
    boolean selectCornerAt(float activeX, float activeY) {
        activeCornerIndex = 0;
        double minDistance = distance(points[0].x, points[0].y, activeX, activeY);
        for (int i = 1; i < points.length; i++) {
            double distance = distance(points[i].x, points[i].y, activeX, activeY);
            if (distance < minDistance) {
                minDistance = distance;
                activeCornerIndex = i;
            }
        }
        // The nearest corner is chosen first, and only then checked against the radius, so
        // overlapping touch circles resolve to the closer corner.
        if (minDistance <= touchCornerRadius) {
            return true;
        } else {
            activeCornerIndex = -1;
            return false;
        }
    }

    boolean selectEdgeAt(float activeX, float activeY) {
        for (int i = 0; i < 4; i++) {
            int end = i == 3 ? 0 : i + 1;
            float middleX = (points[i].x + points[end].x) / 2f;
            float middleY = (points[i].y + points[end].y) / 2f;
            // The midpoint test is a cheap pre-filter. It only admits touches near the middle of
            // the edge, within half the cursor width plus the touch radius.
            if (distance(middleX, middleY, activeX, activeY) < edgeCursorWidth / 2 + touchCornerRadius) {
                // A - start edge line
                // B - end edge line
                // C - touched point
                double AC = distance(points[i].x, points[i].y, activeX, activeY);
                double AB = distance(points[i].x, points[i].y, points[end].x, points[end].y);
                double BC = distance(points[end].x, points[end].y, activeX, activeY);
                // Half the perimeter of the triangle formed by the edge and the touch point.
                // Heron's formula gives the area, and 2 × area / AB is the perpendicular distance
                // from the touch to the edge line.
                double perimeter = (AC + AB + BC) / 2;
                double edgeLength = Math.sqrt(perimeter * (perimeter - AB) * (perimeter - AC) * (perimeter - BC)) * 2 / AB;
                if(edgeLength <= touchCornerRadius) {
                    // touched point is within the touch radius of the edge
                    activeEdgeIndex = i;
                    return true;
                }
            }
        }
        activeEdgeIndex = -1;
        return false;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderStrokeWidth(int strokeWidth) {
        borderPaint.setStrokeWidth(strokeWidth);
    }

    public void setCornerColor(int color) {
        cornerPaint.setColor(color);
    }

    public void setCornerRadius(int value) {
        cornerRadius = value;
        cornerPaint.setStrokeWidth(2 * cornerRadius);
        // Keeps the touch radius at least as large as the drawn dot. For example, radius 30 with
        // touch radius 24 raises the touch radius to 30.
        if(touchCornerRadius < value) {
            setTouchCornerRadius(value);
        }
    }

    public void setEdgeCursorWidth(int value) {
        edgeCursorWidth = value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    public void setImageView(ImageView imageView) {
        // Detaches the layout listener from the previous ImageView before switching. It
        // re-attaches only when the lifecycle is already RESUMED; otherwise the next ON_START
        // event does it.
        onPause();
        this.imageView = imageView;
        refresh();
        if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            onResume();
        }
    }

    public void setLifecycle(LifecycleOwner owner) {
        // Removing the observer from the previous lifecycle keeps start/stop from being delivered
        // twice. Adding it to the new lifecycle replays events up to its current state.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
        refresh();
    }

    public void setMagnifier(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    public void setOnPointsChangeListener(PointsChangeListener listener) {
        pointsChangeListener = listener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Stored and forwarded from onTouch instead of replacing the view's own handling.
        touchListener = listener;
    }

    public void setRectangularMode(boolean value) {
        rectangularMode = value;
        // Turning rectangular mode on snaps any non-rectangle back to the full bounds, because the
        // neighbour updates in moveCorner assume an axis-aligned shape.
        if (!isImageUnavailable() && isRectangularMode() && !isAxisAlignedRectangle()) {
            resetToBounds();
        }
    }

    public void setTouchCornerRadius(int value) {
        touchCornerRadius = value;
    }

    void moveCorner(float movedX, float movedY) {
        // Keep the result point inside borders
        int transformedX;
        int transformedY;
        // Clamps only in the direction of motion: moving right is capped at bounds.right, and
        // moving left is floored at bounds.left.
        if (points[activeCornerIndex].x < movedX) {
            transformedX = Math.min(Math.round(movedX), bounds.right);
        } else {
            transformedX = Math.max(Math.round(movedX), bounds.left);
        }
        if(points[activeCornerIndex].y < movedY) {
            transformedY = Math.min(Math.round(movedY), bounds.bottom);
        } else {
            transformedY = Math.max(Math.round(movedY), bounds.top);
        }
        // Keeps the shape a rectangle. If the next corner shares this corner's x, it takes the new
        // x and the previous corner takes the new y, otherwise the reverse. For example, dragging
        // corner 1 updates corner 2's x and corner 0's y.
        if(isRectangularMode()) {
            int adjacentLeftIndex = activeCornerIndex == 0 ? 3 : activeCornerIndex - 1;
            int adjacentRightIndex = activeCornerIndex == 3 ? 0 : activeCornerIndex + 1;
            if(points[adjacentRightIndex].x == points[activeCornerIndex].x) {
                points[adjacentRightIndex].x = transformedX;
                points[adjacentLeftIndex].y = transformedY;
            } else {
                points[adjacentLeftIndex].x = transformedX;
                points[adjacentRightIndex].y = transformedY;
            }
        }
        points[activeCornerIndex].x = transformedX;
        points[activeCornerIndex].y = transformedY;
    }

    void moveEdge(float movedX, float movedY) {
        int nextIndex = activeEdgeIndex != 3 ? activeEdgeIndex + 1 : 0;
        // Both endpoints move by the same delta, capped by the endpoint nearer the border in that
        // direction. For example, endpoints at x 180 and 190 with bounds.right 200 limit a delta
        // of 30 to 10.
        float deltaX = movedX - points[activeEdgeIndex].x;
        float deltaY = movedY - points[activeEdgeIndex].y;
        if(points[activeEdgeIndex].x < movedX) {
            deltaX = Math.min(deltaX, bounds.right - Math.max(points[activeEdgeIndex].x, points[nextIndex].x));
        } else {
            deltaX = Math.max(deltaX, bounds.left - Math.min(points[activeEdgeIndex].x, points[nextIndex].x));
        }
        if(points[activeEdgeIndex].y < movedY) {
            deltaY = Math.min(deltaY, bounds.bottom - Math.max(points[activeEdgeIndex].y, points[nextIndex].y));
        } else {
            deltaY = Math.max(deltaY, bounds.top - Math.min(points[activeEdgeIndex].y, points[nextIndex].y));
        }
        points[activeEdgeIndex].x = Math.round(points[activeEdgeIndex].x + deltaX);
        points[activeEdgeIndex].y = Math.round(points[activeEdgeIndex].y + deltaY);
        points[nextIndex].x = Math.round(points[nextIndex].x + deltaX);
        points[nextIndex].y = Math.round(points[nextIndex].y + deltaY);
    }

    void moveAll(float movedX, float movedY) {
        // Rounded to whole pixels. lastTouch advances by the unclamped delta, so movement blocked
        // at a border is dropped and does not carry over to later moves.
        float deltaX = Math.round(movedX - lastTouchX);
        float deltaY = Math.round(movedY - lastTouchY);
        lastTouchX += deltaX;
        lastTouchY += deltaY;
        // Not let move outside of borders
        if (deltaX > 0) {
            deltaX = Math.min(bounds.right - points[rightIndex].x, deltaX);
        } else {
            deltaX = Math.max(bounds.left - points[leftIndex].x, deltaX);
        }
        if (deltaX != 0) {
            // Deltas are whole pixels here, so the compound assignment adds them exactly.
            points[0].x += deltaX;
            points[1].x += deltaX;
            points[2].x += deltaX;
            points[3].x += deltaX;
        }
        if (deltaY > 0) {
            deltaY = Math.min(bounds.bottom - points[bottomIndex].y, deltaY);
        } else {
            deltaY = Math.max(bounds.top - points[topIndex].y, deltaY);
        }
        if (deltaY != 0) {
            points[0].y += deltaY;
            points[1].y += deltaY;
            points[2].y += deltaY;
            points[3].y += deltaY;
        }
    }

    public void refresh() {
        // Requests a full reset to the image rectangle; the flag survives a failed update and is
        // used by the next successful one.
        resetPending = true;
        updateFromImage();
    }

    void scalePoints(Point[] points, PointF imageViewCenter, float kx, float ky) {
        // Shrinks each point's distance from the centre by the inverse scale. For example, centre
        // x 200, point x 350 and scale 1.5 give 200 + 150 / 1.5 = 300.
        float k1x = 1f / kx;
        float k1y = 1f / ky;
        for (Point point : points) {
            point.x = Math.round(imageViewCenter.x + (point.x - imageViewCenter.x) * k1x);
            point.y = Math.round(imageViewCenter.y + (point.y - imageViewCenter.y) * k1y);
        }
    }

    public interface PointsChangeListener {
        void onPointsChanged();
    }
}
