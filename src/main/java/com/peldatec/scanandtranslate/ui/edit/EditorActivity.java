/*
 * Lets the user rotate, colour-correct, filter and crop a scanned image loaded from ScanStorage,
 * then hands the result back and writes it to disk. Three bitmaps are kept: originalBitmap as
 * loaded, sourceBitmap as the current crop of it, and editedBitmap, which EffectRenderer redraws
 * from sourceBitmap through the shared canvas whenever sharpness, brightness or contrast change.
 * onClick switches among four submenus tracked by selectedMenu and attaches the BoundsView only in
 * crop mode. Leaving crop mode or saving with a changed selection first goes through an alert or
 * applies the crop, and onCropConfirmed then resumes the held click or the save. Rotation stays a
 * view property until saveEffects bakes it into the saved bitmap.
 */
package com.peldatec.scanandtranslate.ui.edit;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.core.analytics.EventLogger;
import com.peldatec.scanandtranslate.core.analytics.ScreenEvent;
import com.peldatec.scanandtranslate.core.theme.ThemeProvider;
import com.peldatec.scanandtranslate.customview.bounds.BoundsListener;
import com.peldatec.scanandtranslate.customview.bounds.BoundsView;
import com.peldatec.scanandtranslate.image.ScanStorage;
import com.peldatec.scanandtranslate.image.editor.ColorCorrectionMenu;
import com.peldatec.scanandtranslate.image.editor.CropMenu;
import com.peldatec.scanandtranslate.image.editor.EffectRenderer;
import com.peldatec.scanandtranslate.image.editor.FilterMenu;
import com.peldatec.scanandtranslate.image.editor.RotateMenu;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import java.io.FileOutputStream;
import java.io.IOException;

import l.w;

public class EditorActivity extends BaseActivity implements EditorCallback, View.OnClickListener, BoundsListener
{
    ColorMatrix colorMatrix = new ColorMatrix();
    View rotateButton;
    View colorCorrectionButton;
    View filterButton;
    View cropButton;
    /**
     * Click held while a crop alert is open or a crop is being applied; while non-null it also
     * makes onClick skip the alert, so a replayed click goes straight through.
     */
    View pendingViewForAlerts = null;
    FrameLayout submenuContainer;
    FrameLayout editableContainer;
    ImageView editableImage;
    RotateMenu rotateMenu;
    ColorCorrectionMenu colorCorrectionMenu;
    FilterMenu filterMenu;
    CropMenu cropMenu;
    BoundsView boundsView;
    Canvas canvas;
    Paint paint;
    Bitmap originalBitmap;
    Bitmap sourceBitmap;
    Bitmap editedBitmap;
    int originalWidth, originalHeight;
    /**
     * Accumulated degrees shown as view rotation; it can grow past 360, so checks use rotation %
     * 360 or % 180.
     */
    int rotation = 0;
    int brightness = 0, contrast = 0;
    /**
     * 0 rotate, 1 colour correction, 2 filter, 3 crop.
     */
    int selectedMenu = 0;
    float sharpness = 1.0f;
    /**
     * Nine-value scratch buffer for the image matrix, allocated in onCreate before computeFitScale
     * can run.
     */
    float[] matrixValues;
    /**
     * Set when save is pressed with a crop pending, so onCropConfirmed or a positive alert
     * continues into saveEffects; a negative alert clears it.
     */
    boolean shouldSaveAndExit = false;
    ThemeProvider themeProvider;
    EventLogger eventLogger;
    CustomAlertUtils alertUtils;

    /**
     * Switches menus without cropping; marking the view as pending first keeps onClick from
     * raising the alert again.
     */
    private w deferClick(View view) {
        pendingViewForAlerts = view;
        onClick(view);
        return w.a;
    }

    /**
     * Applies the crop instead; onCropConfirmed then replays the held view through onClick.
     */
    private w deferCloseClick(View view) {
        pendingViewForAlerts = view;
        boundsView.applyCrop(this);
        return w.a;
    }

    /**
     * Runs on the thread started by saveEffects; the finish is posted to the UI thread and happens
     * even when writing fails, since the IOException is swallowed.
     */
    private void writeBitmapAndFinish(Bitmap bitmap)
    {
        try
        {
            FileOutputStream fos = new FileOutputStream(ScanStorage.getEditedImagePath(getApplicationContext()));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        }
        catch (IOException ignored) { }

        runOnUiThread(this::finish);
    }

    /**
     * Snaps the view to the previous angle reduced mod 360, then animates to the new one. Example:
     * rotation 270, +90 sets the view to 270 and animates to 360 at scale 1; the next call snaps
     * to 0 and animates to 90.
     */
    @Override
    public void rotateBy(int degrees)
    {
        rotation %= 360;
        editableImage.setRotation(rotation);
        rotation += degrees;

        // Reads the already updated rotation, so the scale matches the angle being animated to.
        float scale = computeFitScale();

        PropertyValuesHolder ths1 = PropertyValuesHolder.ofFloat("rotation", rotation);
        PropertyValuesHolder ths2 = PropertyValuesHolder.ofFloat("scaleX", scale);
        PropertyValuesHolder ths3 = PropertyValuesHolder.ofFloat("scaleY", scale);

        ObjectAnimator.ofPropertyValuesHolder(editableImage, ths1, ths2, ths3).setDuration(200).start();
    }

    public void closeClickListener(View view) {
        finish();
    }

    /**
     * Re-renders only on a real change; setContrast and setBrightness follow the same pattern.
     */
    @Override
    public void setSharpness(float sharpness)
    {
        if (sharpness != this.sharpness)
        {
            this.sharpness = sharpness;
            applyEffects();
        }
    }

    @Override
    public void resetImage()
    {
        // Returns early when the original is no longer usable, or when nothing has been cropped
        // away, since the source still matches the original.
        if (originalBitmap.isRecycled() ||
            sourceBitmap.sameAs(originalBitmap)) return;

        // Rebuilds source, edited bitmap and canvas from the original, clearing the view's bitmap
        // before the new one is set.
        sourceBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        editableImage.setImageBitmap(null);
        editedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(editedBitmap);
        editableImage.setImageBitmap(editedBitmap);

        float scale = computeFitScale();

        editableImage.setScaleX(scale);
        editableImage.setScaleY(scale);

        // The fresh editedBitmap is a plain copy, so current effects must be drawn again.
        applyEffects();
        boundsView.resetBounds();
        rescaleBitmap();
    }

    /**
     * Divisor is the smaller of 5 and the shorter side; for 1000x800 it is 5, giving 200x160.
     */
    void rescaleBitmap()
    {
        int width = sourceBitmap.getWidth(), height = sourceBitmap.getHeight();
        float scale = Math.min(5, Math.min(width, height));

        int scaledWidth = Math.round(width / scale);
        int scaledHeight = Math.round(height / scale);

        Bitmap.createScaledBitmap(sourceBitmap, scaledWidth, scaledHeight, true);
    }

    /**
     * Redraws editedBitmap in place; invalidate is needed because the view still holds the same
     * bitmap object.
     */
    void applyEffects()
    {
        EffectRenderer.render(sourceBitmap, editedBitmap, canvas, sharpness, brightness, contrast, colorMatrix, paint);
        editableImage.invalidate();
    }

    // Scale that keeps the image inside the view when it is turned sideways
    float computeFitScale()
    {
        float scale = 1.0f;

        // Upright or upside down needs no extra scaling, so scale stays 1.
        if (rotation % 180 != 0)
        {
            // The matrix scale turns bitmap size into on-screen drawable size.
            editableImage.getImageMatrix().getValues(matrixValues);

            float drawableWidth = editedBitmap.getWidth() * matrixValues[Matrix.MSCALE_X];
            float drawableHeight = editedBitmap.getHeight() * matrixValues[Matrix.MSCALE_Y];
            float viewWidth = editableImage.getWidth() - editableImage.getPaddingTop() * 2;
            float viewHeight = editableImage.getHeight() - editableImage.getPaddingTop() * 2;

            // Drawable fills the view width, so once turned its on-screen height must fit across.
            // Example: view 1000x1500, drawable 1000x750 gives min(1.5, 1.333) = 1.333, spanning
            // 1000 wide after rotation.
            if (Math.round(drawableWidth) == viewWidth)
            {
                scale = Math.min(
                    viewHeight / viewWidth,
                    viewWidth / drawableHeight
                );
            }
            else
            {
                // Otherwise the drawable fills the height. Example: view 1000x1500, drawable
                // 600x1500 gives min(0.667, 2.5) = 0.667, so the 1500 side shrinks to 1000.
                scale = Math.min(
                    viewWidth / viewHeight,
                    viewHeight / drawableWidth
                );
            }
        }

        return scale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        rotateButton = findViewById(R.id.rotateMenuButton);
        colorCorrectionButton = findViewById(R.id.colorCorrectionMenuButton);
        filterButton = findViewById(R.id.filterMenuButton);
        cropButton = findViewById(R.id.cropMenuButton);
        submenuContainer = findViewById(R.id.submenuContainer);
        editableImage = findViewById(R.id.editableImage);
        editableContainer = findViewById(R.id.editableContainer);

        rotateMenu = new RotateMenu(this);
        colorCorrectionMenu = new ColorCorrectionMenu(this);
        filterMenu = new FilterMenu(this);
        cropMenu = new CropMenu(this);

        boundsView = new BoundsView(this);
        boundsView.setImageView(editableImage);
        boundsView.setLifecycle(this);
        int color = ContextCompat.getColor(this, themeProvider.getCurrentTheme().getAccentColor());
        boundsView.setBorderColor(color);
        boundsView.setCornerColor(color);
        boundsView.setRectangularMode(true);

        rotateButton.setOnClickListener(this);
        colorCorrectionButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);

        // Copies are mutable ARGB_8888 because the canvas draws into editedBitmap.
        originalBitmap = ScanStorage.loadBitmap(this);
        sourceBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        editedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Kept as the target size that crops are scaled back to.
        originalWidth = originalBitmap.getWidth();
        originalHeight = originalBitmap.getHeight();

        rescaleBitmap();

        canvas = new Canvas(editedBitmap);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrixValues = new float[9];

        editableImage.setImageBitmap(editedBitmap);
        // Rotate is shown first to match selectedMenu's initial 0.
        rotateMenu.show(this, submenuContainer);
        rotateButton.setSelected(true);

        // Logged only on a fresh start, not when the activity is recreated.
        if (savedInstanceState == null)
        {
            eventLogger.logScreen(ScreenEvent.Edit);
        }
    }

    @Override
    public void setContrast(int contrast)
    {
        if (this.contrast != contrast)
        {
            this.contrast = contrast;
            applyEffects();
        }
    }

    public void saveEffects(View view)
    {
        // A changed crop selection is applied first; onCropConfirmed calls back here with
        // shouldSaveAndExit set, so this branch is skipped the second time.
        if (selectedMenu == 3 && !shouldSaveAndExit && !boundsView.isUnchanged()) {
            shouldSaveAndExit = true;
            boundsView.applyCrop(this);
            return;
        }

        // Detaching the listener stops further taps from starting another save.
        findViewById(R.id.saveButton).setOnClickListener(null);

        if (!originalBitmap.equals(editedBitmap) || rotation % 360 != 0)
        {
            Bitmap bitmap = editedBitmap;

            // Bakes the view rotation into pixels with a rotation matrix.
            if (rotation % 360 != 0)
            {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }

            // The bitmap is handed over in memory and RESULT_OK set before the background write
            // finishes the activity.
            ScanStorage.setBitmap(bitmap);
            setResult(RESULT_OK);

            // Effectively final copy for the lambda.
            Bitmap bitmapToWrite = bitmap;
            new Thread(() -> {
                writeBitmapAndFinish(bitmapToWrite);
            }).start();
        }
    }

    @Override
    public void onCropConfirmed(Rect region,  Point[] points)
    {
        if (!boundsView.hasSelection()) {
            throw new NullPointerException();
        }

        // Cuts from the current source, not the original, so successive crops compound.
        Bitmap cropped = Bitmap.createBitmap(sourceBitmap, region.left, region.top, region.width(), region.height());
        int newWidth = cropped.getWidth();
        int newHeight = cropped.getHeight();

        // Scales the crop to fit the original bounds at its own aspect ratio. Example: original
        // 1000x800, crop 500x200 gives min(2, 4) = 2, so 1000x400.
        float scale = Math.min(
            originalWidth / (float) newWidth,
            originalHeight / (float) newHeight
        );

        newWidth = Math.round(newWidth * scale);
        newHeight = Math.round(newHeight * scale);

        sourceBitmap = Bitmap.createScaledBitmap(cropped, newWidth, newHeight, true);
        rescaleBitmap();

        editableImage.setImageBitmap(null);
        // Starts blank; applyEffects below fills it from the new source.
        editedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(editedBitmap);
        editableImage.setImageBitmap(editedBitmap);

        scale = computeFitScale();

        editableImage.setScaleX(scale);
        editableImage.setScaleY(scale);

        applyEffects();
        boundsView.resetBounds();

        // Continues whatever the crop interrupted: the save first, otherwise the held menu click.
        if (shouldSaveAndExit) {
            saveEffects(null);
        } else if (pendingViewForAlerts != null) {
            onClick(pendingViewForAlerts);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Leaving crop mode with a changed selection asks first; deferCloseClick or deferClick
        // resume from the alert.
        if (selectedMenu == 3 && pendingViewForAlerts == null && !boundsView.isUnchanged())
        {
            alertUtils.showApplyCropAlert(() -> deferCloseClick(view), () -> deferClick(view));
            return;
        }

        // Cleared so later clicks trigger the alert again.
        pendingViewForAlerts = null;

        rotateButton.setSelected(false);
        colorCorrectionButton.setSelected(false);
        filterButton.setSelected(false);
        cropButton.setSelected(false);

        if (boundsView.isAttachedToWindow())
        {
            // The bounds overlay stays only while crop remains selected.
            if (view.getId() != R.id.cropMenuButton)
            {
                editableContainer.removeView(boundsView);
            }
        }

        View selectedButton;

        if (view.getId() == R.id.rotateMenuButton)
        {
            // The submenu is rebuilt only when the selection actually changes.
            if (selectedMenu != 0)
            {
                selectedMenu = 0;
                rotateMenu.show(this, submenuContainer);
            }

            selectedButton = rotateButton;
        }
        else if (view.getId() == R.id.colorCorrectionMenuButton)
        {
            if (selectedMenu != 1)
            {
                selectedMenu = 1;
                colorCorrectionMenu.show(this, submenuContainer);
            }

            selectedButton = colorCorrectionButton;
        }
        else if (view.getId() == R.id.filterMenuButton)
        {
            if (selectedMenu != 2)
            {
                selectedMenu = 2;
                filterMenu.show(this, submenuContainer);
            }

            selectedButton = filterButton;
        }
        else
        {
            if (selectedMenu != 3)
            {
                selectedMenu = 3;
                cropMenu.show(this, submenuContainer);
                // Added only on entering crop mode, matching the removal above.
                editableContainer.addView(boundsView);
            }

            selectedButton = cropButton;
        }

        selectedButton.setSelected(true);
    }

    @Override
    public void onAlertResult(boolean isPositive) {
        // Dropping the held click and the save leaves the user in crop mode with the selection as
        // it was.
        if (!isPositive) {
            alertUtils.dismissAlert();
            pendingViewForAlerts = null;
            shouldSaveAndExit = false;
        } else {
            // Resumes the save first, otherwise the held click.
            if (shouldSaveAndExit) {
                saveEffects(null);
            } else if (pendingViewForAlerts != null) {
                onClick(pendingViewForAlerts);
            }
        }
    }

    @Override
    public void setBrightness(int brightness)
    {
        if (brightness != this.brightness)
        {
            this.brightness = brightness;
            applyEffects();
        }
    }
}
