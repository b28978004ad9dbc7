/*
 * Passes a successful crop's Bitmap to a shared Listener along with the source id fixed at
 * construction; the same Bitmap reference is handed on unchanged.
 */
package com.peldatec.scanandtranslate.generated.callback;

public final class OnCropSuccess implements com.peldatec.scanandtranslate.utils.BindingAdapters.OnCropSuccess {
    final Listener mListener;
    final int mSourceId;

    public OnCropSuccess(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCropSuccess(android.graphics.Bitmap arg){
        mListener._internalCallbackOnCropSuccess(mSourceId, arg);

    }

    public interface Listener {
        void _internalCallbackOnCropSuccess(int sourceId, android.graphics.Bitmap arg);

    }
}
