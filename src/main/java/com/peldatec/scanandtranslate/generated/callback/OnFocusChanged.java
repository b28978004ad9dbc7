/*
 * Relays focus gained or lost, as a boolean, to a shared Listener with the source id fixed at
 * construction, so one listener can tell which view changed focus.
 */
package com.peldatec.scanandtranslate.generated.callback;

public final class OnFocusChanged implements app.ui.binding.ViewExtensionsKt.FocusChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnFocusChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChanged(boolean arg){
        mListener._internalCallbackOnFocusChanged(mSourceId, arg);

    }

    public interface Listener {
        void _internalCallbackOnFocusChanged(int sourceId, boolean arg);

    }
}
