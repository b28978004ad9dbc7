/*
 * Describes one language (its language codes, icon and OCR and offline flags) and manages the ML
 * Kit translation model for it. Whether the model is present is read from the application-wide
 * models1 list, which downloadOfflineTranslateModel adds to on success and
 * deleteOfflineTranslationModel removes from. Cancelling does not stop the ML Kit task. It only
 * sets isCancelled, which hides the download state and silences the callbacks, and a download that
 * still completes is then deleted. Callers hear about progress through DownloadModelCallBack and
 * about deletion through DeleteModelCallback.
 */
package com.peldatec.scanandtranslate.structures;

import android.content.Context;

import com.peldatec.scanandtranslate.ApplicationClass;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

public class LanguageInfo {

    private String languageISO_639_1;
    private String languageISO_639_2;
    private int languageIcon;
    /**
     * Set once by the caller. isOfflineTranslate, by contrast, is derived from ML Kit in the
     * constructor.
     */
    private boolean isGoogleOCR;
    private boolean isValidOffline;
    private boolean isOfflineTranslate;

    /**
     * True from the start of a download until ML Kit reports success or failure; a cancel does not
     * clear it.
     */
    private boolean isDownLoading;
    /**
     * Raised by cancelOfflineTranslationModel; cleared when a new request resumes, when a download
     * fails, or after a late-finishing model has been deleted.
     */
    private boolean isCancelled;

    LanguageInfo(String languageISO_639_1, String languageISO_639_2, int languageIcon, boolean isGoogleOCR, boolean isValidOffline) {
        this.languageISO_639_1 = languageISO_639_1;
        this.languageISO_639_2 = languageISO_639_2;
        this.languageIcon = languageIcon;
        this.isGoogleOCR = isGoogleOCR;
        this.isValidOffline = isValidOffline;
        // fromLanguageTag returns null for languages ML Kit cannot translate, so this flag is
        // fixed for the object's lifetime.
        isOfflineTranslate = TranslateLanguage.fromLanguageTag(this.languageISO_639_1) != null;
        this.isDownLoading = false;
    }

    public boolean isDownloaded(Context context) {
        boolean  isDownloaded = false;
        // Scans the whole list; a model matches when its language equals languageISO_639_1.
        for (TranslateRemoteModel translateRemoteModel : ApplicationClass.getInstance(context).models1) {
            if (translateRemoteModel.getLanguage().equals(languageISO_639_1)) {
                isDownloaded = true;
         }      }
        // A cancelled language reports not downloaded even if the model sits in the list.
        return !isCancelled && isDownloaded;
    }
    public boolean isDownLoading() { return !isCancelled && this.isDownLoading; }


    public void downloadOfflineTranslateModel(Context context,  DownloadModelCallBack downloadModelCallBack) {

        // A download still in flight after a cancel is resumed by clearing the flag, so the
        // pending task's listeners report normally again and no second download starts.
        if (this.isDownLoading && isCancelled) {
            isCancelled = false;
            downloadModelCallBack.onStartDownload();
            return;
        }

        // Set before onStartDownload so that isDownLoading() already returns true inside that
        // callback.
        isDownLoading = true;
        downloadModelCallBack.onStartDownload();

        RemoteModelManager modelManager = RemoteModelManager.getInstance();

        String languageCode = TranslateLanguage.fromLanguageTag(languageISO_639_1);
        // A language ML Kit cannot translate gets the failure callback right after
        // onStartDownload.
        if (languageCode == null) {
            downloadModelCallBack.onModelSuccessFailed();
            return;
        }

        TranslateRemoteModel model = new TranslateRemoteModel.Builder(languageCode).build();
        // A default DownloadConditions places no Wi-Fi or charging requirement on the download.
        modelManager.download(model, new DownloadConditions.Builder().build())
                .addOnSuccessListener(unused -> {
                    isDownLoading = false;
                    if (!isCancelled) {
                        downloadModelCallBack.onModelSuccessDownloaded();
                        // Recording the model here is what makes isDownloaded return true
                        // afterwards.
                        ApplicationClass.getInstance(context).models1.add(model);
                    } else //delete the model if it finished downloading after cancellation
                        modelManager.deleteDownloadedModel(model).addOnSuccessListener(unused1 -> isCancelled = false);
                })
                .addOnFailureListener(e -> {
                    isDownLoading = false;
                    // A failure after a cancel stays silent; the flag is still reset so the next
                    // request starts fresh.
                    if (!isCancelled)
                        downloadModelCallBack.onModelSuccessFailed();
                    isCancelled = false;
                });
    }

    public void deleteOfflineTranslationModel(Context context, DeleteModelCallback deleteModelCallback) {

        RemoteModelManager modelManager = RemoteModelManager.getInstance();

        String languageCode = TranslateLanguage.fromLanguageTag(languageISO_639_1);
        // Unsupported languages return without invoking the callback.
        if (languageCode == null) return;
        TranslateRemoteModel model = new TranslateRemoteModel.Builder(languageCode).build();
        // The list entry is removed and the callback fires only once ML Kit reports the deletion
        // succeeded; a failed deletion produces no callback.
        modelManager.deleteDownloadedModel(model).addOnSuccessListener(unused -> {
            ApplicationClass.getInstance(context).models1.remove(model);
            deleteModelCallback.onModelDeleted();
        });
    }

    public void cancelOfflineTranslationModel() {
        this.isCancelled = true;
    }

    boolean isValidOffline() {
        return isValidOffline;
    }

    public String getLanguageISO_639_1() {
        return languageISO_639_1;
    }

    String getLanguageISO_639_2() {
        return languageISO_639_2;
    }

    int getLanguageIcon() {
        return languageIcon;
    }

    public boolean isOfflineTranslate() {
        return isOfflineTranslate;
    }

    public boolean isGoogleOCR() {
        return isGoogleOCR;
    }

    //callback to download offline model
    public interface DownloadModelCallBack {
        void onModelSuccessDownloaded();
        /**
         * Called both when the language has no ML Kit code and when the download itself fails.
         */
        void onModelSuccessFailed();
        void onStartDownload();
    }

    //callback to delete offline model
    public interface DeleteModelCallback {
        void onModelDeleted();
    }
}
