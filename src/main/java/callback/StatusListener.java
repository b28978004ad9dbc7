package callback;

import app.menu.AppSettings;
import app.ui.binding.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a click on a settings icon row to the binding, with the source id and the function that
 * shows a newly chosen border colour in the row. Written from its caller (ScanLimitBinding).
 */
public final class StatusListener implements ViewExtensionsKt.NotifyClickListener {
    final StatusCallback mListener;
    final int mSourceId;

    public StatusListener(StatusCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onNotifyClick(Function1<AppSettings.BorderColor, Unit> notify) {
        mListener.onClick(mSourceId, notify);
    }

    public interface StatusCallback {
        void onClick(int sourceId, Function1<AppSettings.BorderColor, Unit> notify);
    }
}
