package app.callback;

import app.billing.error.Result;
import app.camera.TakePhotoResult;
import app.ui.binding.ViewExtensionsKt;

/**
 * Hands the result of taking a photo to the binding, with the source id. Written from its caller
 * (CameraBinding).
 */
public final class CameraCallbackListener implements ViewExtensionsKt.TakePhotoListener {
    final CameraCallbackHandler mListener;
    final int mSourceId;

    public CameraCallbackListener(CameraCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onPhotoTaken(Result<TakePhotoResult> result) {
        mListener.onCameraCallback(mSourceId, result);
    }

    public interface CameraCallbackHandler {
        void onCameraCallback(int sourceId, Result<TakePhotoResult> result);
    }
}
