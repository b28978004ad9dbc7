/*
 * Describes one language option: its codes, a name, integer resource ids, three flags and a
 * mutable offline status. The long synthetic constructor fills in defaults chosen by a bit mask,
 * then delegates to the full constructor. download fetches the ML Kit translation model for
 * offlineFirebaseCode and reports the outcome to a callback together with nameRes. It leaves
 * offlineStatus unchanged; only setOfflineStatus changes that field.
 */
package app.language;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanguageModel {
    /**
     * The mask constructor sets this to UNAVAILABLE by default, and afterwards only
     * setOfflineStatus changes it.
     */
    public enum OfflineStatus {
        UNAVAILABLE,
        DOWNLOADING,
        CANCELED,
        AVAILABLE
    }

    private final String fullCode;
    private final int iconRes;
    private final String iso6391Code;
    private final String iso6392Code;
    private final String name;
    private final int nameRes;
    private final String huaweiCode;
    private final boolean googleOcr;
    private final String offlineFirebaseCode;
    private boolean downloaded;
    private OfflineStatus offlineStatus;
    private final boolean offlineOcr;
    private final boolean experimentalLanguage;

    public LanguageModel(String iso6391Code, String iso6392Code, boolean googleOcr, String offlineFirebaseCode, String huaweiCode,
                         String fullCode, String name, int nameRes, int iconRes, boolean downloaded, OfflineStatus offlineStatus,
                         boolean offlineOcr, boolean experimentalLanguage) {
        this.iso6391Code = iso6391Code;
        this.iso6392Code = iso6392Code;
        this.googleOcr = googleOcr;
        this.offlineFirebaseCode = offlineFirebaseCode;
        this.huaweiCode = huaweiCode;
        this.fullCode = fullCode;
        this.name = name;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.downloaded = downloaded;
        this.offlineStatus = offlineStatus;
        this.offlineOcr = offlineOcr;
        this.experimentalLanguage = experimentalLanguage;
    }

    // Applies the default value of every parameter whose bit is set in mask.
    public /* synthetic */ LanguageModel(String iso6391Code, String iso6392Code, boolean googleOcr, String offlineFirebaseCode, String huaweiCode,
                                        String fullCode, String name, int nameRes, int iconRes, boolean downloaded,
                                        OfflineStatus offlineStatus, boolean offlineOcr, boolean experimentalLanguage, int mask,
                                        DefaultConstructorMarker marker) {
        // Bits 2 (iso6392Code), 64 (name), 128 (nameRes) and 256 (iconRes) have no default, so
        // those arguments are always passed through. Example: mask 1536 sets bits 512 and 1024, so
        // downloaded becomes false and the status becomes UNAVAILABLE, while every other argument
        // is kept.
        this((mask & 1) != 0 ? "" : iso6391Code, iso6392Code, (mask & 4) != 0 ? false : googleOcr, (mask & 8) != 0 ? null : offlineFirebaseCode,
                (mask & 16) != 0 ? null : huaweiCode, (mask & 32) != 0 ? "" : fullCode, name, nameRes, iconRes, (mask & 512) != 0 ? false : downloaded,
                (mask & 1024) != 0 ? OfflineStatus.UNAVAILABLE : offlineStatus, (mask & 2048) != 0 ? false : offlineOcr,
                (mask & 4096) == 0 && experimentalLanguage);
    }

    public final void download(Function2<? super Integer, ? super Boolean, Unit> onDownloaded) {
        // Without a model code nothing is requested, and the callback runs at once on the calling
        // thread with false.
        if (offlineFirebaseCode == null) {
            onDownloaded.invoke(nameRes, false);
            return;
        }

        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        TranslateRemoteModel options = new TranslateRemoteModel.Builder(offlineFirebaseCode).build();
        // No requirements are set on the builder.
        DownloadConditions conditions = new DownloadConditions.Builder().build();

        // The callback runs later from these listeners, with nameRes and true on success or false
        // on failure; a canceled task triggers neither listener.
        modelManager.download(options, conditions)
                .addOnSuccessListener(result -> onDownloaded.invoke(nameRes, true))
                .addOnFailureListener(exception -> onDownloaded.invoke(nameRes, false));
    }

    public final String getFullCode() {
        return fullCode;
    }
    public final int getIconRes() {
        return iconRes;
    }
    public final int getNameRes() {
        return nameRes;
    }
    public final String getIso6391Code() {
        return iso6391Code;
    }
    public final String getIso6392Code() {
        return iso6392Code;
    }
    public final String getName() {
        return name;
    }
    public final OfflineStatus getOfflineStatus() {
        return offlineStatus;
    }
    // An entry whose name resource is the sentinel -666.
    public final boolean isPlaceholder() {
        return nameRes == -666;
    }
    public final boolean isExperimentalLanguage() {
        return experimentalLanguage;
    }
    public final boolean isGoogleOcr() {
        return googleOcr;
    }
    public final boolean isOfflineOcr() {
        return offlineOcr;
    }
    /**
     * True exactly when download would ask the model manager instead of reporting false at once.
     */
    public final boolean hasOfflineCode() {
        return offlineFirebaseCode != null;
    }
    /**
     * download does not call this, so status changes come only from outside code.
     */
    public final void setOfflineStatus(OfflineStatus offlineStatus) {
        this.offlineStatus = offlineStatus;
    }
}
