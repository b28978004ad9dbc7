/*
 * Forwards checkbox checked-state changes to a shared Listener together with the source id fixed
 * at construction, so one listener can serve several bindings. It implements both CheckedCallback
 * and SwitchClickListener, overriding only onCheckedStateChanged.
 */
package com.peldatec.scanandtranslate.generated.callback;

public final class OnCheckboxStateChanged implements app.ui.binding.ViewExtensionsKt.CheckedCallback, app.ui.binding.ViewExtensionsKt.SwitchClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnCheckboxStateChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedStateChanged(boolean arg){
        mListener._internalCallbackOnCheckedStateChanged(mSourceId, arg);

    }

    public interface Listener {
        void _internalCallbackOnCheckedStateChanged(int sourceId, boolean arg);

    }
}
