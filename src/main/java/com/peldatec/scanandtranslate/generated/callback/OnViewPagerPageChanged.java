/*
 * Relays a view pager's new page index to a shared Listener with the source id fixed at
 * construction, so one listener can serve several pagers.
 */
package com.peldatec.scanandtranslate.generated.callback;

public final class OnViewPagerPageChanged implements app.ui.binding.ViewExtensionsKt.PageChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnViewPagerPageChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onPageChanged(int arg){
        mListener._internalCallbackOnPageChanged(mSourceId, arg);

    }

    public interface Listener {
        void _internalCallbackOnPageChanged(int sourceId, int arg);

    }
}
