/*
 * A FrameLayout whose first child is an ImageView showing a frame decoded from FrameCamera's frame
 * file as the preview. setup starts or stops it and sets the started flag, which gates focus taps,
 * torch reports and captures. Torch changes go through FrameCamera, and each one is reported back
 * to the torch listener. takePhoto captures on the main thread into BitmapCache's temp path and
 * answers a TakePhotoListener with a Result.
 */
package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import app.billing.error.BillingError;
import app.billing.error.Result;
import app.camera.TakePhotoResult;
import app.common.BitmapCache;
import app.ui.binding.ViewExtensionsKt;
import app.window.WindowMetrics;
import camera.device.FrameCamera;

/**
 * Camera preview of the camera screen (layout camera_view), written from its callers (the camera
 * bindings): shows what the camera sees once set up, follows the flash request and reports the
 * torch state, shows the focus view where the user taps, and takes a photo into the temp image
 * file. The camera itself is camera.device.FrameCamera.
 */
public class CameraPerformerV2 extends FrameLayout {

    public enum TorchState { ON, OFF, UNAVAILABLE }

    private final ImageView preview;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ViewExtensionsKt.TorchStateListener torchStateListener;
    private ViewExtensionsKt.CameraErrorListener cameraErrorListener;
    private CameraFocusView focusView;
    /**
     * Set by setup with non-null metrics and cleared by setup(null); capture, focus taps and torch
     * reports all depend on it.
     */
    private boolean started;
    /**
     * True from takePhoto until its posted work has run, so overlapping requests are dropped.
     */
    private boolean capturing;

    public CameraPerformerV2(Context context) {
        this(context, null);
    }

    public CameraPerformerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 keeps the preview below children inflated from the layout, such as the focus
        // view.
        addView(preview, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTorchStateListener(ViewExtensionsKt.TorchStateListener listener) {
        torchStateListener = listener;
        // Reports at once, so a new listener learns the current state without waiting for a
        // change.
        reportTorch();
    }

    public void setCameraErrorListener(ViewExtensionsKt.CameraErrorListener listener) {
        cameraErrorListener = listener;
    }

    public void setFocusView(CameraFocusView focusView) {
        this.focusView = focusView;
    }

    /** Starts the preview for the given window; null stops it. */
    public void setup(WindowMetrics metrics) {
        if (metrics == null) {
            started = false;
            preview.setImageDrawable(null);
            reportTorch();
            return;
        }
        started = true;
        File frame = FrameCamera.frameFile();
        if (frame != null) {
            // A path that exists but is not a regular file counts as a failed setup; started stays
            // set and no torch state is reported.
            if (!frame.isFile()) {
                reportError(new BillingError.CameraInitializationFailedError());
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of each side, a sixteenth of the pixels: a 4000x3000 frame
            // becomes 1000x750.
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(frame.getPath(), options);
            preview.setImageBitmap(bitmap);
        }
        reportTorch();
    }

    public void setTorchEnabled(boolean enabled) {
        // Without a flash nothing is switched, and the report that follows says UNAVAILABLE.
        if (FrameCamera.hasFlash()) {
            FrameCamera.setTorch(enabled);
        }
        reportTorch();
    }

    /** Takes one photo into the temp image file; the result comes on the main thread. */
    public void takePhoto(ViewExtensionsKt.TakePhotoListener listener) {
        // A call made while a capture is pending, or made with no listener, returns without ever
        // answering.
        if (capturing || listener == null) {
            return;
        }
        capturing = true;
        mainHandler.post(() -> {
            Result<TakePhotoResult> result;
            // started is read when the posted work runs, so a setup(null) in between gives the
            // not-initialized failure.
            if (!started) {
                result = new Result.Failure(new BillingError.ImageCaptureNotInitializedError());
            } else {
                String path = BitmapCache.getTempImagePath(getContext());
                try {
                    FrameCamera.capture(new File(path));
                    result = new Result.Success<>(new TakePhotoResult(path));
                } catch (Exception e) {
                    result = new Result.Failure(new BillingError.CaptureFailedError());
                }
            }
            // Cleared before the listener runs, so the listener may start another capture.
            capturing = false;
            listener.onPhotoTaken(result);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && focusView != null && started) {
            focusView.showAt(event.getX(), event.getY());
        }
        // Consuming every event, the down event included, is what lets the gesture's ACTION_UP
        // reach this view.
        return true;
    }

    private void reportTorch() {
        if (torchStateListener == null) {
            return;
        }
        TorchState state;
        if (!started || !FrameCamera.hasFlash()) {
            state = TorchState.UNAVAILABLE;
        } else {
            state = FrameCamera.isTorchOn() ? TorchState.ON : TorchState.OFF;
        }
        torchStateListener.onTorchStateChanged(state);
    }

    private void reportError(BillingError error) {
        if (cameraErrorListener != null) {
            cameraErrorListener.onCameraError(error);
        }
    }
}
