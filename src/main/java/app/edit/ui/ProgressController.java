package app.edit.ui;

import androidx.databinding.l_2;

import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;

import ag.b_2;

public final class ProgressController {
    private final l_2 progress;
    private final b_2<EditFragmentViewModel.Event> publishSubject;

    public ProgressController(b_2<EditFragmentViewModel.Event> publishSubject) {
        this.publishSubject = publishSubject;
        // progress starts at 0.
        progress = new l_2(0);
    }

    public final l_2 getProgress() {
        return progress;
    }

    /**
     * Stores i in progress first, then emits a FilterEvent carrying the same value.
     */
    public final void setProgress(int i) {
        progress.r(i);
        publishSubject.d(new EditFragmentViewModel.Event.FilterEvent(i));
    }
}
