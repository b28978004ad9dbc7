/*
 * Row model for a rewarded-video offer in the attempts bottom sheet. A layout observes its
 * visibility and button-enabled flags, and a watch click pushes an OnAttemptsClicked event into
 * the PublishSubject handed in at construction.
 */
package app.zalterix;

import androidx.databinding.ObservableBoolean;

import io.reactivex.rxjava3.subjects.PublishSubject;
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedVideoItem {
    private final PublishSubject<AttemptsBottomSheetViewModel.InnerEvent> publishSubject;
    private final ObservableBoolean visibility;
    private final ObservableBoolean buttonEnabled;

    public RewardedVideoItem(PublishSubject<AttemptsBottomSheetViewModel.InnerEvent> publishSubject) {
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.publishSubject = publishSubject;
        // Both flags start false, so the row stays hidden and its button disabled until setVisible
        // is called or a holder of getButtonEnabled sets that flag.
        this.visibility = new ObservableBoolean(false);
        this.buttonEnabled = new ObservableBoolean(false);
    }

    public final ObservableBoolean getVisibility() {
        return visibility;
    }

    public final ObservableBoolean getButtonEnabled() {
        return buttonEnabled;
    }

    public final void onWatchClick() {
        // Sends the shared singleton event with no payload, so subscribers cannot tell one click
        // from another.
        publishSubject.onNext(AttemptsBottomSheetViewModel.InnerEvent.OnAttemptsClicked.INSTANCE);
    }

    public final void setVisible(boolean isVisible) {
        visibility.set(isVisible);
    }
}
