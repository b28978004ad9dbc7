/*
 * Converts two integer inputs into edit events on a caller-supplied subject: emitRotation yields a
 * brightness event and emitZoom yields a contrast event.
 */
package app.edit.ui;

import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;

import io.reactivex.subjects.PublishSubject;

public final class RotationEmitter {
    private final PublishSubject<EditFragmentViewModel.Event> publishSubject;

    public RotationEmitter(PublishSubject<EditFragmentViewModel.Event> publishSubject) {
        this.publishSubject = publishSubject;
    }

    /**
     * Sends an OnBrightnessChange shifted by -200, so 250 becomes 50.
     */
    public final void emitRotation(int rotation) {
        publishSubject.onNext(new EditFragmentViewModel.Event.OnBrightnessChange(rotation - 200));
    }

    /**
     * Scales by 1/100 into an OnContrastChange, so 150 becomes 1.5f.
     */
    public final void emitZoom(int zoom) {
        // Dividing by the float 100.0f keeps the fraction; with the integer 100 the value 150
        // would become 1.
        publishSubject.onNext(new EditFragmentViewModel.Event.OnContrastChange(zoom / 100.0f));
    }
}
