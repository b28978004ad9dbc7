package app.edit.ui;

import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;

import ag.b_2;

public final class SelectionEmitter {
    private final b_2<EditFragmentViewModel.Event> publishSubject;

    public SelectionEmitter(b_2<EditFragmentViewModel.Event> publishSubject) {
        this.publishSubject = publishSubject;
    }

    /**
     * The value goes unchanged into a RotateEvent.
     */
    public final void emitSelection(int selection) {
        publishSubject.d(new EditFragmentViewModel.Event.RotateEvent(selection));
    }
}
