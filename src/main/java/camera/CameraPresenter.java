package camera;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.peldatec.scanandtranslate.customview.CameraPerformerV2;
import com.peldatec.scanandtranslate.ui.camera.CameraViewModel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * State of the camera controls (bottom bar and camera view), written from its callers
 * (CameraViewModel, the camera bindings): the flash request and the torch state the camera view
 * reports, the capture progress, and the three clicks. Capture and gallery clicks go to the view
 * model as inner events (AdFailed = capture, AdLoaded = gallery import).
 */
public final class CameraPresenter {
    private final BehaviorSubject<CameraViewModel.InnerEvent> innerEvents;
    /** The torch the user asked for; the camera view follows it. */
    private final ObservableBoolean resetState = new ObservableBoolean(false);
    /** The torch state the camera view reports. */
    private final ObservableField<CameraPerformerV2.TorchState> torchState =
            new ObservableField<>(CameraPerformerV2.TorchState.UNAVAILABLE);
    /** True while a photo is being taken. */
    private final ObservableBoolean visibility = new ObservableBoolean(false);

    public CameraPresenter(BehaviorSubject<CameraViewModel.InnerEvent> innerEvents) {
        this.innerEvents = innerEvents;
    }

    public ObservableBoolean getResetState() {
        return resetState;
    }

    public ObservableField<CameraPerformerV2.TorchState> getTorchState() {
        return torchState;
    }

    public void setTorchState(CameraPerformerV2.TorchState state) {
        torchState.set(state);
    }

    public ObservableBoolean getVisibility() {
        return visibility;
    }

    /** The bottom bar shows its spinner from the same flag. */
    public ObservableBoolean getLoadingState() {
        return visibility;
    }

    public void onFlashClicked() {
        if (torchState.get() != CameraPerformerV2.TorchState.UNAVAILABLE) {
            resetState.set(!resetState.get());
        }
    }

    public void onCaptureClicked() {
        if (!visibility.get()) {
            innerEvents.onNext(CameraViewModel.InnerEvent.AdFailed.INSTANCE);
        }
    }

    public void onCloseClicked() {
        innerEvents.onNext(CameraViewModel.InnerEvent.AdLoaded.INSTANCE);
    }
}
