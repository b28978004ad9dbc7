/*
 * Lets the user rotate, color-correct, filter and crop one image loaded from ImageStorage, then
 * stores the result and returns RESULT_OK. Four bitmaps share the work: originalBitmap stays as
 * loaded, workingBitmap holds the cropped pixels, previewBitmap is redrawn from workingBitmap with
 * the current saturation, brightness and contrast through canvas, and thumbnailBitmap is a small
 * copy of workingBitmap. Rotation stays a view property until saveEffects bakes it into the saved
 * bitmap. The submenus are built with this activity and reach it through the overridden callbacks,
 * while BoundsView supplies the crop area.
 */
package com.peldatec.scanandtranslate.activities;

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
import com.peldatec.scanandtranslate.alertutils.AlertDialogs;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.customview.BoundsView;
import com.peldatec.scanandtranslate.editor.ColorMenu;
import com.peldatec.scanandtranslate.editor.CropMenu;
import com.peldatec.scanandtranslate.editor.EffectRenderer;
import com.peldatec.scanandtranslate.editor.FilterMenu;
import com.peldatec.scanandtranslate.editor.RotateMenu;
import com.peldatec.scanandtranslate.listeners.CropStateListener;
import com.peldatec.scanandtranslate.listeners.EditorListener;
import com.peldatec.scanandtranslate.utils.Analytics;
import com.peldatec.scanandtranslate.utils.ImageStorage;
import com.peldatec.scanandtranslate.utils.IntentUtils;
import com.peldatec.scanandtranslate.utils.PreferencesProvider;

import peldatec.com.iconview.IconView;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class EditorActivity extends ScanBaseActivity implements EditorListener, View.OnClickListener, CropStateListener {

    IconView rotateButton, colorButton, filterButton, cropButton;

    FrameLayout submenuContainer;

    RotateMenu rotateMenu;
    ColorMenu colorMenu;
    FilterMenu filterMenu;
    CropMenu cropMenu;

    ImageView editableImage;
    FrameLayout editableContainer;

    BoundsView boundsView;

    /**
     * originalBitmap is not changed after loading; workingBitmap and previewBitmap are replaced
     * together on crop or reload, and each replacement of previewBitmap is followed by a new
     * canvas on it.
     */
    Bitmap originalBitmap, workingBitmap, previewBitmap, thumbnailBitmap;

    /**
     * Draws into previewBitmap and is rebuilt each time previewBitmap is replaced, since a Canvas
     * stays bound to the bitmap it was built on.
     */
    Canvas canvas;
    Paint paint;
    /**
     * Reused buffer for the nine entries of the image view's matrix, read by computeFitScale.
     */
    float[] matrixValues;
    ColorMatrix colorMatrix = new ColorMatrix();

    /**
     * rotation is in degrees and can pass 360 between normalizations; selectedMenu is 0 rotate, 1
     * color, 2 filter, 3 crop, and starts at 0 to match the rotate menu shown in onCreate.
     */
    int rotation = 0,
            brightness = 0,
            contrast = 0,
            selectedMenu = 0;
    float saturation = 1.0f;
    /**
     * Size of the loaded image; crops are scaled back up to fit inside it, and reloadImage
     * compares against it to tell whether a crop was applied.
     */
    int targetWidth, targetHeight;

    @Inject CustomAlertUtils customAlertUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editor);
        Analytics.logEvent(this, "View_Edit");

        rotateButton = findViewById(R.id.rotateMenuButton);
        colorButton = findViewById(R.id.colorCorrectionMenuButton);
        filterButton = findViewById(R.id.filterMenuButton);
        cropButton = findViewById(R.id.cropMenuButton);

        submenuContainer = findViewById(R.id.submenuContainer);

        editableImage = findViewById(R.id.editableImage);
        editableContainer = findViewById(R.id.editableContainer);

        rotateMenu = new RotateMenu(this);
        colorMenu = new ColorMenu(this);
        filterMenu = new FilterMenu(this);
        cropMenu = new CropMenu(this);

        boundsView = new BoundsView(this);
        boundsView.setImageView(editableImage);
        boundsView.setLifecycle(this);

        // An unset border color index reads as -1 and is mapped to a color resource by
        // IntentUtils.getColorRes.
        int borderColor = ContextCompat.getColor(this, IntentUtils.getColorRes(PreferencesProvider.getInstance(this)
                .getInt("border_color", -1)));
        boundsView.setBorderColor(borderColor);
        boundsView.setCornerColor(borderColor);
        boundsView.setRectangularMode(true);

        rotateButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);

        originalBitmap = ImageStorage.getBitmap(this);
        // Mutable ARGB_8888 copies, so crops and effects can write pixels without touching
        // originalBitmap.
        workingBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        previewBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        targetWidth = originalBitmap.getWidth();
        targetHeight = originalBitmap.getHeight();
        // Must run after workingBitmap is set, since the thumbnail is scaled from it.
        updateThumbnail();

        canvas = new Canvas(previewBitmap);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrixValues = new float[9];

        // redraw the image
        editableImage.setImageBitmap(previewBitmap);

        // The rotate menu starts open and selected, matching the initial selectedMenu of 0.
        rotateMenu.show(this, submenuContainer);
        rotateButton.setSelected(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AlertDialogs.dismiss();
    }

    public void closeClickListener(View view) {
        finish();
    }

    //  Rotate menu operations

    @Override
    public void rotateBy(int angle) {
        // restrict to 0 -> 360
        rotation %= 360;

        // The view first snaps to the normalized angle so the animation starts within 0 to 359;
        // e.g. rotation 270 and angle 90 snap to 270, animate to 360, and computeFitScale then
        // returns 1.
        editableImage.setRotation(rotation);

        // rotation update
        rotation += angle;

        // calculate if scaling is needed and in which mode
        float scale = computeFitScale();

        // fit image inside of the image view if needed
        PropertyValuesHolder rotationValuesHolder = PropertyValuesHolder.ofFloat("rotation", rotation);
        PropertyValuesHolder xScaleValuesHolder = PropertyValuesHolder.ofFloat("scaleX", scale);
        PropertyValuesHolder yScaleValuesHolder = PropertyValuesHolder.ofFloat("scaleY", scale);

        // computeFitScale already sees the new angle, so rotation and both scales animate together
        // over 200 ms; the bitmap itself is not rotated here.
        ObjectAnimator.ofPropertyValuesHolder(editableImage, rotationValuesHolder, xScaleValuesHolder, yScaleValuesHolder)
                .setDuration(200)
                .start();
    }

    @Override
    public void setBrightness(int newValue) {
        // The preview is redrawn only on a real change, so repeated slider values cost nothing;
        // contrast and saturation follow the same rule.
        if (newValue != brightness) {
            brightness = newValue;
            applyEffects();
        }
    }

    @Override
    public void setContrast(int newValue) {
        if (contrast != newValue) {
            contrast = newValue;
            applyEffects();
        }
    }

    //  Filters callback

    @Override
    public void setSaturation(float newValue) {
        if (newValue != saturation) {
            saturation = newValue;
            applyEffects();
        }
    }

    @Override
    public void reloadImage() {

        // A working size still equal to the loaded size means no crop was applied, and a recycled
        // original cannot be copied, so both cases return without changes.
        if ((workingBitmap.getWidth() == targetWidth && workingBitmap.getHeight() == targetHeight)
                || originalBitmap.isRecycled()) {
            return;
        }

        // workingBitmap is rebuilt from the untouched original, which undoes any crop.
        workingBitmap.recycle();
        workingBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // The view drops the preview before it is recycled so it never draws a recycled bitmap;
        // the canvas is rebuilt because the old one targets that bitmap.
        editableImage.setImageBitmap(null);
        previewBitmap.recycle();
        previewBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(previewBitmap);
        editableImage.setImageBitmap(previewBitmap);

        // The fit scale is recomputed because the image size changed while the view may still be
        // turned by 90 or 270 degrees.
        float scale = computeFitScale();
        editableImage.setScaleX(scale);
        editableImage.setScaleY(scale);

        // Effects are redrawn into the new preview, then the crop overlay and the thumbnail follow
        // the new size.
        applyEffects();
        boundsView.refresh();
        updateThumbnail();
    }

    // Panel callbacks

    @Override
    public void onClick(View view) {

        // All four buttons are deselected first; exactly one is reselected below.
        rotateButton.setSelected(false);
        colorButton.setSelected(false);
        filterButton.setSelected(false);
        cropButton.setSelected(false);

        // The crop overlay only belongs to the crop menu, so any other button removes it.
        if (boundsView.isAttachedToWindow() && view.getId() != R.id.cropMenuButton) {
            editableContainer.removeView(boundsView);
        }

        int menu;

        if (view.getId() == R.id.rotateMenuButton) {
            menu = 0;
            // A menu is only shown again when switching to it, so tapping the current button keeps
            // its state.
            if (selectedMenu != menu) {
                selectedMenu = menu;
                rotateMenu.show(this, submenuContainer);
            }
            rotateButton.setSelected(true);
        } else if (view.getId() == R.id.colorCorrectionMenuButton) {
            menu = 1;
            if (selectedMenu != menu) {
                selectedMenu = menu;
                colorMenu.show(this, submenuContainer);
            }
            colorButton.setSelected(true);
        } else if (view.getId() == R.id.filterMenuButton) {
            menu = 2;
            if (selectedMenu != menu) {
                selectedMenu = menu;
                filterMenu.show(this, submenuContainer);
            }
            filterButton.setSelected(true);
        } else {
            // Any view id other than the first three is handled as the crop button.
            menu = 3;
            if (selectedMenu != menu) {
                selectedMenu = menu;
                cropMenu.show(this, submenuContainer);
                // BoundsView is added only when switching into crop, which pairs with its removal
                // above and keeps it from being added twice.
                editableContainer.addView(boundsView);
            }
            cropButton.setSelected(true);
        }
    }

    @Override
    public void onCropReset() {
        // Hands this activity to BoundsView as the receiver of the requested result points.
        boundsView.requestResultPoints(this);
    }

    @Override
    public void onCropValidityChanged(boolean valid) {
        // Only an invalid area shows the small-area alert; becoming valid again shows nothing.
        if (!valid) {
            customAlertUtils.showCropSmallAreaAlert();
        }
    }

    // Crops the working bitmap and scales the result back to the original size bounds

    @Override
    public void applyCrop(Rect bounds, Point[] points) {

        // An invalid crop area stops the call with an exception before any bitmap is touched.
        if (!boundsView.isCropAreaValid()) {
            throw new NullPointerException();
        }

        // crop the image
        Bitmap croppedBitmap = Bitmap.createBitmap(  workingBitmap, bounds.left, bounds.top,
                                                bounds.width(), bounds.height());



        // bounds are in workingBitmap pixels and must lie inside it, as Bitmap.createBitmap
        // requires.
        int width = croppedBitmap.getWidth();
        int height = croppedBitmap.getHeight();

        int newWidth;
        int newHeight;

        // The crop is scaled to fit the loaded size with its aspect ratio kept: with a 1000x800
        // target and a 500x200 crop the factors are 2.0 and 4.0, so scale 2.0 gives 1000x400.
        float scale = Math.min((float) targetWidth / width, (float) targetHeight / height);
        newWidth = Math.round(width * scale);
        newHeight = Math.round(height * scale);

        workingBitmap.recycle();

        workingBitmap = Bitmap.createScaledBitmap(croppedBitmap, newWidth, newHeight, true);
        // createScaledBitmap can hand back its source when the size is unchanged, so the crop is
        // recycled only when a different bitmap came back.
        if (croppedBitmap != workingBitmap) {
            croppedBitmap.recycle();
        }
        updateThumbnail();

        editableImage.setImageBitmap(null);
        previewBitmap.recycle();
        // A blank preview of the new size is enough, because applyEffects below fills it from
        // workingBitmap.
        previewBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(previewBitmap);
        editableImage.setImageBitmap(previewBitmap);

        float scaleF = computeFitScale();
        editableImage.setScaleX(scaleF);
        editableImage.setScaleY(scaleF);

        // Repaints the preview and lets the crop overlay adjust to the new image.
        applyEffects();
        boundsView.refresh();
    }

    public void saveBitmap(Bitmap bitmap) {
        saveBitmapToFile(bitmap);
    }

    private void saveBitmapToFile(Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(ImageStorage.getBitmapFile(getApplicationContext()));
            // PNG ignores the quality value; an IOException is swallowed by the catch below.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException ignored) {
        }
    }

    public void saveEffects(View view) {

        // The listener is cleared first so a second tap cannot start another save.
        findViewById(R.id.saveButton).setOnClickListener(null);

        Bitmap bitmapForData;

        // Saves only when the preview is a different object from the original or the view is
        // turned; otherwise the activity closes with no result set.
        if (!originalBitmap.equals(previewBitmap) || rotation % 360 != 0) {

            // A turn that is not a full circle is baked into a rotated copy; e.g. rotation 450
            // leaves 90 and yields a bitmap with width and height swapped.
            if (rotation % 360 != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmapForData = Bitmap.createBitmap(  previewBitmap, 0, 0,
                                                previewBitmap.getWidth(), previewBitmap.getHeight(), matrix, false);
            } else {
                bitmapForData = previewBitmap;
            }


            // The stored bitmap is set before finish so the caller can read it at once; only the
            // file write runs on a background thread.
            ImageStorage.setBitmap(bitmapForData);

            new Thread(() -> saveBitmap(bitmapForData)).start();

            // -1 is RESULT_OK, which PhotoDetailsActivity checks before putting the edited image
            // back into its page.
            setResult(-1);
        }

        finish();
    }

    // Redraws the preview bitmap from the working bitmap with the current effects
    void applyEffects() {

        // Passes workingBitmap as the source and previewBitmap with its canvas as the target, with
        // all three current effect values together.
        EffectRenderer.render(workingBitmap, previewBitmap, canvas,
                            saturation, brightness, contrast,
                             colorMatrix, paint);

        // invalidate makes the view redraw the changed pixels.
        editableImage.invalidate();
    }

    // Scale needed for the image to fit inside the view after rotation
    float computeFitScale() {

        // At 0 or 180 degrees the image already fits, so the scale stays 1.
        if (rotation % 180 == 0) {
            return 1f;
        }

        // The image matrix holds the scale the ImageView applied to fit the bitmap.
        editableImage.getImageMatrix().getValues(matrixValues);

        float scaledWidth = previewBitmap.getWidth() * matrixValues[Matrix.MSCALE_X];
        float scaledHeight = previewBitmap.getHeight() * matrixValues[Matrix.MSCALE_Y];

        float containerWidth = editableImage.getWidth() - (editableImage.getPaddingTop() * 2);
        float containerHeight = editableImage.getHeight() - (editableImage.getPaddingTop() * 2);

        // Detect orientation
        if (Math.round(scaledWidth) == containerWidth) {
            // When the fitted width fills the container, e.g. a 1000x600 container and a 2000x1000
            // bitmap shown at 0.5 (1000x500), the turned image gets min(600/1000, 1000/500) = 0.6.
            return Math.min(containerHeight / containerWidth,
                    containerWidth / scaledHeight);
        }

        // Otherwise the height fills the container and the ratios are taken the other way round.
        return Math.min(containerWidth / containerHeight,
                containerHeight / scaledWidth);
    }

    // Downscaled copy of the working bitmap
    void updateThumbnail() {

        // The previous thumbnail is recycled before it is replaced.
        if (thumbnailBitmap != null) {
            thumbnailBitmap.recycle();
        }

        int editedWidth, editedHeight;
        int width = workingBitmap.getWidth();
        int height = workingBitmap.getHeight();

        // The divisor is 5, or the shorter side if that is smaller, so neither side falls below
        // one pixel: 1000x800 gives 200x160, while 3x10 divides by 3 to give 1x3.
        float scale = Math.min(5, Math.min(width, height));
        editedWidth = Math.round((float) width / scale);
        editedHeight = Math.round((float) height / scale);

        thumbnailBitmap = Bitmap.createScaledBitmap(workingBitmap, editedWidth, editedHeight, true);
    }
}
