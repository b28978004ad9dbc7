package app.edit.ui;

import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;

import ag.b_2;

public final class RotationEmitter {
    private final b_2<EditFragmentViewModel.Event> publishSubject;

    public RotationEmitter(b_2<EditFragmentViewModel.Event> publishSubject) {
        this.publishSubject = publishSubject;
    }

    /**
     * Sends a BrightnessEvent shifted by -200, so 250 becomes 50.
     */
    public final void emitRotation(int rotation) {
        publishSubject.d(new EditFragmentViewModel.Event.BrightnessEvent(rotation - 200));
    }

    /**
     * Scales by 1/100 into a ContrastEvent, so 150 becomes 1.5f.
     */
    public final void emitZoom(int zoom) {
        publishSubject.d(new EditFragmentViewModel.Event.ContrastEvent(zoom / 100.0f));
    }
}
