/*
 * Wraps a shared Listener in a java.lang.Runnable, so each run becomes a callback carrying the
 * source id fixed at construction.
 */
package com.peldatec.scanandtranslate.generated.callback;

/**
 * Inside this package the simple name Runnable means this class, hence the fully qualified
 * superinterface.
 */
public final class Runnable implements java.lang.Runnable {
    final Listener mListener;
    final int mSourceId;

    public Runnable(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run(){
        mListener._internalCallbackRun(mSourceId);

    }

    public interface Listener {
        void _internalCallbackRun(int sourceId);

    }
}
