package app.callback;

import app.ui.binding.BoundsViewBindings;

/**
 * Hands a change of the crop frame's points (rectangular or not) to the binding, with the source
 * id, so one binding serves several listeners. Written from its caller (EditFragmentBinding).
 */
public final class CheckListenerImpl implements BoundsViewBindings.PointsChangeListener {
    final CheckListener mListener;
    final int mSourceId;

    public CheckListenerImpl(CheckListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onPointsChanged(boolean isRectangular) {
        mListener.onBoundsChanged(mSourceId, isRectangular);
    }

    public interface CheckListener {
        void onBoundsChanged(int sourceId, boolean isRectangular);
    }
}
