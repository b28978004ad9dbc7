/*
 * Backs one row of a language list for data binding, exposing the language model, a shared search
 * key field, a selection flag and an observable download state. User actions are not carried out
 * here but turned into LanguagesViewModel.InnerEvent objects pushed onto a PublishSubject supplied
 * by the caller, so whoever subscribes to that subject performs the download or cancellation. The
 * download state starts from the model's offline status and, within this class, changes only
 * through cancelDownload.
 */
package app.languages;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.subjects.PublishSubject;

import app.language.LanguageModel;
import app.language2.LanguageRepository;

import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItemViewModel {
    private final app.language.LanguageModel languageData;
    private final ObservableField<LanguageModel.OfflineStatus> downloadState;
    private final ObservableField<String> searchKey;
    private final LanguageRepository allLanguagesList;
    private final PublishSubject<LanguagesViewModel.InnerEvent> publishSubject;
    private final ObservableBoolean selected;
    private final boolean offlineAvailable;

    public LanguageItemViewModel(LanguageModel languageData, ObservableField<String> searchKey, LanguageRepository allLanguagesList, PublishSubject<LanguagesViewModel.InnerEvent> publishSubject) {
        Intrinsics.checkNotNullParameter(languageData, "languageData");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(allLanguagesList, "allLanguagesList");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        this.languageData = languageData;
        this.searchKey = searchKey;
        this.allLanguagesList = allLanguagesList;
        this.publishSubject = publishSubject;
        this.selected = new ObservableBoolean(false);
        // Captured once at construction, so isOfflineAvailable keeps this value even if the
        // model's offline code changes later.
        this.offlineAvailable = languageData.hasOfflineCode();
        // The AVAILABLE initial value is immediately replaced by the model's status, so the field
        // ends up holding whatever getOfflineStatus returns.
        this.downloadState = new ObservableField<>(LanguageModel.OfflineStatus.AVAILABLE);
        this.downloadState.set(languageData.getOfflineStatus());
    }

    /**
     * Only updates the bound state; no event is emitted, and onItemClick keeps routing by the
     * model's own status, not by this field.
     */
    public final void cancelDownload() {
        this.downloadState.set(LanguageModel.OfflineStatus.CANCELED);
    }

    /**
     * Does nothing for languages without an offline code. Otherwise routes by the model's status:
     * UNAVAILABLE or CANCELED emits DownloadItemClick, DOWNLOADING emits CancelDownloadItemClick,
     * and any other status, such as AVAILABLE, returns without emitting.
     */
    public final void onItemClick() {
        PublishSubject<LanguagesViewModel.InnerEvent> subject;
        LanguagesViewModel.InnerEvent obj;
        if (this.languageData.hasOfflineCode()) {
            switch (this.languageData.getOfflineStatus()) {
                case UNAVAILABLE:
                    subject = this.publishSubject;
                    obj = new LanguagesViewModel.InnerEvent.DownloadItemClick(this.languageData);
                    break;
                case CANCELED:
                    subject = this.publishSubject;
                    obj = new LanguagesViewModel.InnerEvent.DownloadItemClick(this.languageData);
                    break;
                case DOWNLOADING:
                    subject = this.publishSubject;
                    obj = new LanguagesViewModel.InnerEvent.CancelDownloadItemClick(this.languageData);
                    break;
                default:
                    return;
            }
            subject.onNext(obj);
        }
    }

    public final app.language.LanguageModel getLanguageData() {
        return this.languageData;
    }

    public final ObservableField<LanguageModel.OfflineStatus> getDownloadState() {
        return this.downloadState;
    }

    public final ObservableField<String> getSearchKey() {
        return this.searchKey;
    }

    public final ObservableBoolean getSelected() {
        return this.selected;
    }

    public final boolean isOfflineAvailable() {
        return this.offlineAvailable;
    }

    /**
     * Emits LanguageItemClick for this language every time, whatever its offline status.
     */
    public final void requestDownload() {
        PublishSubject<LanguagesViewModel.InnerEvent> subject;
        LanguagesViewModel.InnerEvent obj;
        subject = this.publishSubject;
        obj = new LanguagesViewModel.InnerEvent.LanguageItemClick(this.languageData);
        subject.onNext(obj);
    }

    public final void setSelected(boolean z) {
        this.selected.set(z);
    }
}
