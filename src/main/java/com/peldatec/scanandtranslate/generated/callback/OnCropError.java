/*
 * Forwards a crop failure to a shared Listener with the source id fixed at construction, so one
 * listener can handle errors from several crop bindings.
 */
package com.peldatec.scanandtranslate.generated.callback;

public final class OnCropError implements com.peldatec.scanandtranslate.utils.BindingAdapters.OnCropError {
    final Listener mListener;
    final int mSourceId;

    public OnCropError(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCropError(){
        mListener._internalCallbackOnCropError(mSourceId);

    }

    public interface Listener {
        void _internalCallbackOnCropError(int sourceId);

    }
}
