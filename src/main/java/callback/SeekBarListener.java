package callback;

import app.ui.binding.ViewExtensionsKt;

/**
 * Hands a slider move to the binding, with the source id. Written from its caller
 * (SeekBarBindingImpl).
 */
public final class SeekBarListener implements ViewExtensionsKt.ProgressChangeListener {
    final SeekBarHandler mListener;
    final int mSourceId;

    public SeekBarListener(SeekBarHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onProgressChanged(int progress) {
        mListener.onProgressChanged(mSourceId, progress);
    }

    public interface SeekBarHandler {
        void onProgressChanged(int sourceId, int progress);
    }
}
