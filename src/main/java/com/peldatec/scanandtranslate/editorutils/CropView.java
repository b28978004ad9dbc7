/*
 * Draws a crop rectangle over an ImageView, lets the user resize it by its corner handles or move
 * it whole, and turns the selection into bitmap pixel coordinates for a CropCallback. Nothing
 * happens until setImageView supplies the image and the view is attached. Then refreshCropBounds
 * reads the ImageView's matrix, padding, scale and rotation to fill imageBounds and cropRect in
 * this view's coordinates. onTouch and dragCrop then edit cropRect inside imageBounds, and onDraw
 * paints both. applyCrop works on a copy, undoing rotation and scale about this view's center
 * before clampToBitmap maps it into the bitmap.
 */
package com.peldatec.scanandtranslate.editorutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.peldatec.scanandtranslate.util.SettingsProvider;
import com.peldatec.scanandtranslate.util.ThemeColorResolver;
import com.peldatec.scanandtranslate.ui.CropCallback;

public class CropView extends View implements View.OnTouchListener {
    static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Border stroke is about one density-independent pixel, rounded to whole pixels.
     */
    static final int borderWidth = Math.round(density);

    ImageView imageView;

    /**
     * On-screen area of the displayed image; dragCrop keeps cropRect inside it, and when the two
     * are equal the crop counts as untouched and covering the whole image.
     */
    Rect imageBounds;
    Rect cropRect;

    Path path;
    Paint shadePaint;
    Paint borderPaint;
    Paint handlePaint;
    /**
     * Taken from the ImageView's top margin, which the bound calculations also use as the image's
     * offset from this view's origin.
     */
    float handleRadius;

    /**
     * Three times handleRadius, so a handle can be grabbed a little outside its drawn circle.
     */
    float touchRadius;
    boolean dragging;
    float lastX, lastY;
    /**
     * Finger position minus the grabbed corner, so the corner follows the finger without jumping
     * onto it.
     */
    float offsetX, offsetY;
    /**
     * 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left handle, -1 moving the whole rect;
     * dragCrop may switch between the corner modes mid-drag.
     */
    int dragMode;

    public CropView(Context context) {
        super(context);
        initPaints(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public void setImageView(ImageView imageView){
        this.imageView = imageView;
        // If already attached, bounds are computed now; otherwise onAttachedToWindow does it, and
        // only then is the touch listener installed.
        if (isAttachedToWindow()) {
            refreshCropBounds(true);
            setOnTouchListener(this);
        }
    }

    /**
     * Adjust crop bounds so that they wrap the image's new bounds.
     */
    private void resizeBounds(int newLeft, int newTop, int newRight, int newBottom){
        //Store crop bounds relative to image bounds before resizing
        float leftPercentage = (float) (cropRect.left - imageBounds.left) / imageBounds.width();
        // The fractions need imageBounds with non-zero width and height; e.g. an image at 0..200
        // with a crop at 50..150 gives 0.25 and 0.75, and a new image at 100..500 then places the
        // crop at 200..400.
        float topPercentage = (float) (cropRect.top - imageBounds.top) / imageBounds.height();
        float rightPercentage = (float) (cropRect.right - imageBounds.left) / imageBounds.width();
        float bottomPercentage = (float) (cropRect.bottom - imageBounds.top) / imageBounds.height();

        //Set image bounds to new bounds
        imageBounds.left = newLeft;
        imageBounds.top = newTop;
        imageBounds.right = newRight;
        imageBounds.bottom = newBottom;

        //Position crop bounds relative to new image bounds
        cropRect.left = Math.round(newLeft + imageBounds.width() * leftPercentage);
        cropRect.top = Math.round(imageBounds.top + imageBounds.height() * topPercentage);
        cropRect.right = Math.round(imageBounds.left + imageBounds.width() * rightPercentage);
        cropRect.bottom = Math.round(imageBounds.top + imageBounds.height() * bottomPercentage);
    }

    /**
     * Used by rotateRect to take the bounding box of four rotated corners.
     */
    int roundedMax(float a, float b, float c, float d){
        return Math.round(Math.max(Math.max(a, b), Math.max(c, d)));
    }

    int roundedMin(float a, float b, float c, float d){
        return Math.round(Math.min(Math.min(a, b), Math.min(c, d)));
    }

    /**
     * Dragging a corner handle resizes the crop while dragging the crop rect moves it.
     */
    void dragCrop(float x, float y){
        // x and y are the corner's target position. When it comes within 1 px of the opposite
        // edge, the mode switches to the mirrored handle and this event changes nothing, so left
        // stays below right and top above bottom; e.g. in mode 0 with right at 100, x of 99.5
        // switches to mode 1.
        if (dragMode == 0){//Top left mode
            if (x + 1f > cropRect.right) dragMode = 1;
            if (y + 1f > cropRect.bottom) dragMode = dragMode == 1 ? 2 : 3;
            if (dragMode != 0) return;
            // Only the image edge is checked here, since the switch above guards the opposite
            // edge; modes 0 and 1 then fall through to the shared top update after the chain.
            cropRect.left = Math.max(Math.round(x), imageBounds.left);
        }else if (dragMode == 1){//Top right mode
            if (x - 1f < cropRect.left) dragMode = 0;
            if (y + 1f > cropRect.bottom) dragMode = dragMode == 1 ? 2 : 3;
            if (dragMode != 1) return;
            cropRect.right = Math.min(Math.round(x), imageBounds.right);
        }else if (dragMode == 2){//Bottom right mode
            if (x - 1f < cropRect.left) dragMode = 3;
            if (y - 1f < cropRect.top) dragMode = dragMode == 2 ? 1 : 0;
            if (dragMode != 2) return;
            cropRect.right = Math.min(Math.round(x), imageBounds.right);
            cropRect.bottom = Math.min(Math.round(y), imageBounds.bottom);
            // Bottom modes return here so the shared top update at the end is skipped.
            return;
        }else if (dragMode == 3){//Bottom left mode
            if (x + 1f > cropRect.right) dragMode = 2;
            if (y - 1f < cropRect.top) dragMode = dragMode == 3 ? 0 : 1;
            if (dragMode != 3) return;
            cropRect.left = Math.max(Math.round(x), imageBounds.left);
            cropRect.bottom = Math.min(Math.round(y), imageBounds.bottom);
            return;
        }else {//Dragging entire crop rect
            // Movement is rounded to whole pixels and lastX/lastY advance by that rounded amount,
            // so fractions carry into the next event. They advance before clamping, so after the
            // rect stops at an edge, moving back moves it at once.
            int dx = Math.round(x - lastX), dy = Math.round(y - lastY);
            lastX += dx;
            lastY += dy;
            // Clamped so the rect stops at the image edge: with cropRect.right 290,
            // imageBounds.right 300 and dx 15, it moves only 10.
            if (dx > 0) dx = Math.min(imageBounds.right - cropRect.right, dx);
            else dx = Math.max(imageBounds.left - cropRect.left, dx);
            if (dx != 0) {
                cropRect.left += dx;
                cropRect.right += dx;
            }
            if (dy > 0) dy = Math.min(imageBounds.bottom - cropRect.bottom, dy);
            else dy = Math.max(imageBounds.top - cropRect.top, dy);
            if (dy == 0) return;
            cropRect.top += dy;
            cropRect.bottom += dy;
            return;
        }
        // Shared by the top-left and top-right modes, clamped to the image's top edge.
        cropRect.top = Math.max(Math.round(y), imageBounds.top);
    }

    /**
     * Calculates the current image bounds on screen. This must be refreshed if the image is ever
     * moved, scaled, rotated or changed.
     */
    public void refreshCropBounds(boolean resetCrop){
        // Before setImageView there is nothing to measure.
        if (imageView == null) return;

        float[] matrixValues = new float[9];
        imageView.getImageMatrix().getValues(matrixValues);

        handleRadius = ((FrameLayout.LayoutParams) imageView.getLayoutParams()).topMargin;
        touchRadius = handleRadius * 3f;

        //Calculate image bounds, adjusted for the view's scale
        int padding = imageView.getPaddingTop();
        // Only scaleX is read, so both axes use the same factor. The formula treats the scale as
        // applied about the ImageView's center: each side of content w wide moves out by (scale -
        // 1) * w / 2, so content 300 wide at scale 1.5 grows 75 on each side.
        float factor = imageView.getScaleX() - 1f;
        float xBufferAdjust = factor * (imageView.getWidth() - 2f * padding - 2f * matrixValues[Matrix.MTRANS_X]) / 2f;
        float yBufferAdjust = factor * (imageView.getHeight() - 2f * padding - 2f * matrixValues[Matrix.MTRANS_Y]) / 2f;

        // Non-zero for quarter turns such as 90 or 270, and negative for negative rotations; any
        // non-zero remainder triggers the swap below.
        float rotation = imageView.getRotation() % 180f;

        // Drawn content starts at the matrix translation plus padding, with the ImageView itself
        // placed handleRadius from this view's origin; the right and bottom edges mirror the left
        // and top offsets.
        float imgLeft = matrixValues[Matrix.MTRANS_X] - xBufferAdjust + handleRadius + padding;
        float imgTop = matrixValues[Matrix.MTRANS_Y] - yBufferAdjust + handleRadius + padding;
        float imgRight = imageView.getWidth() - padding - matrixValues[Matrix.MTRANS_X] + xBufferAdjust + handleRadius;
        float imgBottom = imageView.getHeight() - padding - matrixValues[Matrix.MTRANS_Y] + yBufferAdjust + handleRadius;

        //If the image is not rotated by a multiple of 180 degrees, swap its width and height around the center
        if (rotation != 0f) {
            // E.g. bounds 0..400 by 100..300 center on (200, 200) and become 100..300 by 0..400.
            float midX = (imgRight + imgLeft) / 2f, midY = (imgBottom + imgTop) / 2f;
            float halfHeight = midY - imgTop;
            float halfWidth = midX - imgLeft;
            imgTop = midY - halfWidth;
            imgBottom = midY + halfWidth;
            imgRight = halfHeight + midX;
            imgLeft = midX - halfHeight;
        }

        // An untouched crop follows the image fully; an edited one keeps its relative position.
        // Both rects start empty and equal, so the first call never reaches the division by width
        // in resizeBounds.
        if (resetCrop || imageBounds.equals(cropRect))
            setCropBounds(Math.round(imgLeft), Math.round(imgTop), Math.round(imgRight), Math.round(imgBottom));
        else resizeBounds(Math.round(imgLeft), Math.round(imgTop), Math.round(imgRight), Math.round(imgBottom));

        invalidate();
    }

    void initPaints(Context context){
        // Border and handle color come from the "border_color" setting, with -1 as its default,
        // resolved through ThemeColorResolver to a color resource.
        int color = getResources().getColor(ThemeColorResolver.getColorRes(SettingsProvider.getInstance(context).getInt("border_color", -1)));

        // Created once here and then mutated in place by every later bound update.
        imageBounds = new Rect();
        cropRect = new Rect();

        path = new Path();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dims the image outside the crop with black at alpha 50 of 255.
        shadePaint.setColor(Color.argb(50, 0, 0, 0));

        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(color);
    }

    boolean isNearPoint(float x1, float y1, float x2, float y2){
        // Euclidean distance, so each handle's grab area is a circle of touchRadius.
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2)) <= touchRadius;
    }

    void scaleRect(Rect rect, PointF center, float factor){
        // Divides by factor to undo a scale about center: with center.x 200, left 50 and factor 2,
        // left becomes 125.
        float invFactor = 1f / factor;
        rect.left = Math.round(center.x + (rect.left - center.x) * invFactor);
        rect.right = Math.round(center.x + (rect.right - center.x) * invFactor);
        rect.top = Math.round(center.y + (rect.top - center.y) * invFactor);
        rect.bottom = Math.round(center.y + (rect.bottom - center.y) * invFactor);
    }

    /**
     * Rotates a crop rect around center so that crop rect again matches its proper place in bitmap.
     */
    void rotateRect(Rect rect, PointF center, float angle){
        // save the corners of the rect as angles of vectors pointing from the center
        double topLeftAngle = angle + Math.atan2(center.y - rect.top, rect.left - center.x);
        // Y is measured upward from center, so adding angle turns each corner counterclockwise on
        // screen. E.g. center (200, 200) and rect 150..250 by 100..300 rotated by pi/2 end as
        // 100..300 by 150..250.
        double topRightAngle = angle + Math.atan2(center.y - rect.top, rect.right - center.x);
        double bottomRightAngle = angle + Math.atan2(center.y - rect.bottom, rect.right - center.x);
        double bottomLeftAngle = angle + Math.atan2(center.y - rect.bottom, rect.left - center.x);
        // vector length remains unchanged
        float topLeftLength = (float) Math.sqrt(Math.pow(center.x - rect.left, 2) + Math.pow(center.y - rect.top, 2));
        float topRightLength = (float) Math.sqrt(Math.pow(center.x - rect.right, 2) + Math.pow(center.y - rect.top, 2));
        float bottomRightLength = (float) Math.sqrt(Math.pow(center.x - rect.right, 2) + Math.pow(center.y - rect.bottom, 2));
        float bottomLeftLength = (float) Math.sqrt(Math.pow(center.x - rect.left, 2) + Math.pow(center.y - rect.bottom, 2));
        // create an empty PointF for the new locations of the rect's corners
        PointF topLeftPoint = new PointF(), topRightPoint = new PointF(), bottomRightPoint = new PointF(), bottomLeftPoint = new PointF();
        // set each corner of the rect to the point at the rotated angle from the old corner
        topLeftPoint.x = center.x + (float) (topLeftLength * Math.cos(topLeftAngle));
        topLeftPoint.y = center.y - (float) (topLeftLength * Math.sin(topLeftAngle));

        topRightPoint.x = center.x + (float) (topRightLength * Math.cos(topRightAngle));
        topRightPoint.y = center.y - (float) (topRightLength * Math.sin(topRightAngle));

        bottomRightPoint.x = center.x + (float) (bottomRightLength * Math.cos(bottomRightAngle));
        bottomRightPoint.y = center.y - (float) (bottomRightLength * Math.sin(bottomRightAngle));

        bottomLeftPoint.x = center.x + (float) (bottomLeftLength * Math.cos(bottomLeftAngle));
        bottomLeftPoint.y = center.y - (float) (bottomLeftLength * Math.sin(bottomLeftAngle));
        // Now set the rect to be a rect surrounding 4 points found from the corners of the old rect
        rect.left = roundedMin(topLeftPoint.x, topRightPoint.x, bottomRightPoint.x, bottomLeftPoint.x);
        // Bounding box of the four turned corners, exact for multiples of 90 degrees and larger
        // than the turned rect for other angles.
        rect.top = roundedMin(topLeftPoint.y, topRightPoint.y, bottomRightPoint.y, bottomLeftPoint.y);
        rect.right = roundedMax(topLeftPoint.x, topRightPoint.x, bottomRightPoint.x, bottomLeftPoint.x);
        rect.bottom = roundedMax(topLeftPoint.y, topRightPoint.y, bottomRightPoint.y, bottomLeftPoint.y);
    }

    public void applyCrop(CropCallback cropCallback){
        // A full-image crop reports skipped with true; a too-small crop below reports false.
        if (imageBounds.equals(cropRect)){//Crop covers the whole image
            cropCallback.onCropSkipped(true);
            return;
        }

        // Works on a copy so the on-screen cropRect stays in view coordinates.
        Rect cropRectCopy = new Rect(cropRect);

        // This view's center is the pivot for undoing both rotation and scale.
        float midX = (float) getWidth() / 2f, midY = (float) getHeight() / 2f;
        PointF midPoint = new PointF(midX, midY);

        //Get rotation of the image to use it in rotation of the cropRect
        float rotation = imageView.getRotation();
        // Rotation is undone before scale, so clampToBitmap receives coordinates of the unrotated,
        // unscaled ImageView.
        if (rotation % 360f != 0f) {//If rotated, map crop rect coordinates back onto the unrotated bitmap
            rotateRect(cropRectCopy, midPoint, (float) Math.toRadians(rotation));
        }

        //Resize cropRect points to involve scale
        float scale = imageView.getScaleX();
        if (scale != 1f) {
            scaleRect(cropRectCopy, midPoint, scale);
        }

        clampToBitmap(cropRectCopy);

        // The limit is in bitmap pixels after clamping; a selection under 32 pixels in either
        // dimension is treated as no crop.
        if (cropRectCopy.right - cropRectCopy.left < 32 || cropRectCopy.bottom - cropRectCopy.top < 32)
            cropCallback.onCropSkipped(false);
        else cropCallback.onCropSelected(cropRectCopy.left, cropRectCopy.top, cropRectCopy.right, cropRectCopy.bottom);
    }

    /**
     * Converts the rect from view coordinates to bitmap coordinates, clamped to the bitmap's size.
     * @param cropRectCopy rectangle to clamp
     */
    void clampToBitmap(Rect cropRectCopy){
        //Get offset of the image inside this view

        float[] matrixValues = new float[9];
        // The matrix scale and translation map drawable pixels onto the ImageView; the view's own
        // scale is not applied here because applyCrop already removed it.
        imageView.getImageMatrix().getValues(matrixValues);
        // E.g. translation 50, handleRadius 20, padding 0 and matrix scale 0.5 turn a left of 170
        // into (170 - 70) / 0.5 = 200.
        float leftBuffer = matrixValues[Matrix.MTRANS_X] + handleRadius + imageView.getPaddingTop();
        float topBuffer = matrixValues[Matrix.MTRANS_Y] + handleRadius + imageView.getPaddingTop();

        //Get original bitmap to set max allowed bounds on cropRect
        Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        //Apply scale to cropRect to get coordinates on original image while keeping them inside the bitmap
        cropRectCopy.left = Math.max(0, Math.round((cropRectCopy.left - leftBuffer) / matrixValues[Matrix.MSCALE_X]));
        cropRectCopy.top = Math.max(0, Math.round((cropRectCopy.top - topBuffer) / matrixValues[Matrix.MSCALE_Y]));
        // Left and top are floored at zero and right and bottom capped at the bitmap size; the
        // drawable must be a BitmapDrawable for the cast above to succeed.
        cropRectCopy.right = Math.min(originalBitmap.getWidth(), Math.round((cropRectCopy.right - leftBuffer) / matrixValues[Matrix.MSCALE_X]));
        cropRectCopy.bottom = Math.min(originalBitmap.getHeight(), Math.round((cropRectCopy.bottom - topBuffer) / matrixValues[Matrix.MSCALE_Y]));
    }

    /**
     * Image and crop get the same rectangle, which marks the crop as covering the whole image.
     */
    void setCropBounds(int left, int top, int right, int bottom){
        imageBounds.left = left;
        imageBounds.top = top;
        imageBounds.right = right;
        imageBounds.bottom = bottom;

        cropRect.left = left;
        cropRect.top = top;
        cropRect.right = right;
        cropRect.bottom = bottom;
    }

    /**
     * Calculate initial crop rect when the image view is ready.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Covers the case where setImageView ran before attachment; the crop is reset to the whole
        // image.
        if (imageView != null){
            refreshCropBounds(true);
            setOnTouchListener(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (imageView == null) return;

        path.reset();
        // The outer rect runs counterclockwise and the crop rect clockwise, so under the default
        // nonzero winding fill the crop area cancels out and only the band outside it is shaded.
        path.addRect(imageBounds.left, imageBounds.top, imageBounds.right, imageBounds.bottom, Path.Direction.CCW);
        path.addRect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom, Path.Direction.CW);
        canvas.drawPath(path, shadePaint);

        path.reset();
        path.moveTo(cropRect.left, cropRect.top);
        path.lineTo(cropRect.right, cropRect.top);
        path.lineTo(cropRect.right, cropRect.bottom);
        path.lineTo(cropRect.left, cropRect.bottom);
        path.close();
        canvas.drawPath(path, borderPaint);

        // Handles are circles of handleRadius centered on the four corners, the same points
        // isNearPoint tests.
        canvas.drawCircle(cropRect.left, cropRect.top, handleRadius, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.top, handleRadius, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, handleRadius, handlePaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN://----------------TOUCH BOX-----------------------
                float x = event.getX(), y = event.getY();
                dragging = true;
                // Handles are tested in this order, so when they overlap on a small crop the
                // earlier corner wins; a press inside the rect but away from the handles moves it,
                // and a press anywhere else is ignored until the next press.
                if (isNearPoint(cropRect.left, cropRect.top, x, y)){//Near top-left
                    dragMode = 0;
                    offsetX = x - cropRect.left;
                    offsetY = y - cropRect.top;
                }
                else if (isNearPoint(cropRect.right, cropRect.top, x, y)){//Near top right
                    dragMode = 1;
                    offsetX = x - cropRect.right;
                    offsetY = y - cropRect.top;
                }
                else if (isNearPoint(cropRect.right, cropRect.bottom, x, y)){//Near bottom right
                    dragMode = 2;
                    offsetX = x - cropRect.right;
                    offsetY = y - cropRect.bottom;
                }
                else if (isNearPoint(cropRect.left, cropRect.bottom, x, y)){//Near bottom left
                    dragMode = 3;
                    offsetX = x - cropRect.left;
                    offsetY = y - cropRect.bottom;
                }
                else if (cropRect.contains(Math.round(x), Math.round(y))) {
                    dragMode = -1;
                    // Whole-rect mode tracks lastX/lastY instead of a grab offset.
                    offsetX = offsetY = 0f;
                    lastX = x;
                    lastY = y;
                }
                else dragging = false;
                break;
            case MotionEvent.ACTION_UP://-------------------------LET GO-----------------------
                invalidate();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE://---------------------DRAGGING-----------------------
                if (dragging){
                    // Passes the corner's target position, the finger minus the grab offset.
                    dragCrop(event.getX() - offsetX, event.getY() - offsetY);
                }
                break;
            case MotionEvent.ACTION_CANCEL://-------------------CANCELLED-----------------------
                invalidate();
                dragging = false;
                break;
        }
        // Redraws after each event while dragging; returning true keeps this listener receiving
        // the rest of the gesture.
        if (dragging) invalidate();
        return true;
    }
}
