/*
 * Keeps the in-memory list of languages, loaded once and sorted by name, and looks entries up by
 * name resource id, ISO 639-1 code or full code. The constructor starts an asynchronous ML Kit
 * query that marks languages whose models are already downloaded as AVAILABLE. It then seeds
 * first-run choices through LastUsedLanguageCache, passing savers that call back into this
 * repository. Offline statuses live on the shared LanguageModel objects, so setLanguageStatus,
 * observeModels and the download callback all change the same instances the getters return.
 * Chosen-language ids are name resource ids, and -666 is the id of the auto-detect entry that
 * getLanguageById builds.
 */
package app.language2;

import android.content.Context;

import app.language.LanguageListLoader;
import app.language.LanguageModel;

import com.peldatec.scanandtranslate.R;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Holds all known languages, keeps their offline model status and gives
 * access to the last used language choices.
 */
public final class LanguageRepository {

    /**
     * Set once at construction and never replaced; its entries are changed in place by status
     * updates.
     */
    private final List<LanguageModel> languages;
    private final LastUsedLanguageCache lastUsedCache;
    private final RemoteModelManager modelManager;
    private final Context context;

    public LanguageRepository(
            LanguageListLoader databaseUtils,
            LastUsedLanguageCache lastUsedCache,
            Context context
    ) {
        Intrinsics.checkNotNullParameter(databaseUtils, "databaseUtils");
        Intrinsics.checkNotNullParameter(lastUsedCache, "lastUsedCache");
        Intrinsics.checkNotNullParameter(context, "context");

        this.lastUsedCache = lastUsedCache;
        this.context = context;
        modelManager = RemoteModelManager.getInstance();

        // Ordered by getName(); each lookup below scans from the end, so when keys repeat the last
        // entry in this order wins.
        List<LanguageModel> loadedLanguages = databaseUtils.loadLanguages();
        languages = CollectionsKt.sortedWith(loadedLanguages, new InitialLanguagesComparator());

        // Runs after languages is set, because both the listener and restoreLastUsed read it;
        // restoreLastUsed also needs an en_GB entry, or getEnglishId throws.
        observeModels();
        restoreLastUsed();
    }

    /**
     * Stores default language ids (English / device locale) if nothing was
     * chosen before.
     */
    private void restoreLastUsed() {
        // Only the language part of the default locale is matched against ISO 639-1 codes, e.g.
        // "de" for de_DE; an unknown code falls back to the English id in getLanguageId.
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");

        lastUsedCache.initDefaults(
                getEnglishId(),
                getLanguageId(language),
                new OcrLastUsedSaver(this),
                new TranslateLastUsedSaver(this)
        );
    }

    /**
     * Marks languages whose translation models are already downloaded as available.
     */
    private void observeModels() {
        // The query is asynchronous, so statuses may still be unset when the constructor returns;
        // this path only ever sets AVAILABLE and never clears it.
        modelManager.getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(models -> {
                    for (TranslateRemoteModel model : models) {
                        // Every entry sharing the model's ISO 639-1 code is marked, so variants
                        // with the same code become available together.
                        for (LanguageModel language : languages) {
                            if (Intrinsics.areEqual(language.getIso6391Code(), model.getLanguage())) {
                                language.setOfflineStatus(LanguageModel.OfflineStatus.AVAILABLE);
                            }
                        }
                    }
                })
                .addOnFailureListener(it -> {
                    // Failed to query downloaded models; cached statuses remain.
                });
    }

    /**
     * Sets every language with the ISO code of the entry found for languageId to UNAVAILABLE, then
     * asks ML Kit to delete the model named by language. The returned Task is not observed, so the
     * status changes before the deletion finishes.
     */
    public final void startDownload(String language, int languageId) {
        Intrinsics.checkNotNullParameter(language, "language");

        LanguageModel languageModel = getLanguageById(languageId);
        setLanguageStatus(languageModel.getIso6391Code(), LanguageModel.OfflineStatus.UNAVAILABLE);

        TranslateRemoteModel remoteModel = new TranslateRemoteModel.Builder(language).build();
        modelManager.deleteDownloadedModel(remoteModel);
    }

    /**
     * Downloads the model of the given language and updates its status when
     * done; a canceled download has its model removed again.
     *
     * @param languageId language id
     * @param callback invoked after the language status has been refreshed
     */
    public final void checkLanguageDownloaded(final int languageId, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        LanguageModel language = getLanguageById(languageId);
        language.download(new Function2() {
            public final void invoke(int id, boolean isAvailable) {
                LanguageModel languageModel = getLanguageById(id);
                // A download that was canceled in the meantime is undone through startDownload and
                // callback is skipped; otherwise the status follows isAvailable and callback runs
                // after it.
                if (languageModel.getOfflineStatus() == LanguageModel.OfflineStatus.CANCELED) {
                    startDownload(getLanguageById(id).getIso6391Code(), id);
                } else {
                    if (isAvailable) {
                        setLanguageStatus(getLanguageById(id).getIso6391Code(), LanguageModel.OfflineStatus.AVAILABLE);
                    } else {
                        setLanguageStatus(getLanguageById(id).getIso6391Code(), LanguageModel.OfflineStatus.UNAVAILABLE);
                    }
                    callback.invoke();
                }
            }

            @Override
            public Object invoke(Object id, Object isAvailable) {
                this.invoke(((Number) id).intValue(), ((Boolean) isAvailable).booleanValue());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Scans from the end and returns the name resource id of the last en_GB entry; checkNotNull
     * throws a NullPointerException if there is none.
     */
    public final int getEnglishId() {
        ListIterator iterator = languages.listIterator(languages.size());
        LanguageModel languageModel = null;
        while (true) {
            if (iterator.hasPrevious()) {
                Object element = iterator.previous();
                LanguageModel language = (LanguageModel) element;
                if (Intrinsics.areEqual(language.getFullCode(), "en_GB")) {
                    languageModel = (LanguageModel) element;
                    break;
                }
                continue;
            }
            break;
        }

        Intrinsics.checkNotNull(languageModel);
        return languageModel.getNameRes();
    }

    /**
     * Matches the full code without regard to case, so "EN_gb" finds en_GB; returns null when the
     * scan ends without a match.
     */
    public final LanguageModel findLanguageByCode(String fullCode) {
        Intrinsics.checkNotNullParameter(fullCode, "fullCode");

        ListIterator iterator = languages.listIterator(languages.size());
        LanguageModel languageModel = null;
        while (true) {
            if (iterator.hasPrevious()) {
                Object element = iterator.previous();
                LanguageModel language = (LanguageModel) element;
                if (!StringsKt.equals(language.getFullCode(), fullCode, true)) {
                    continue;
                }

                languageModel = (LanguageModel) element;
            }

            return languageModel;
        }
    }

    /**
     * Maps an ISO 639-1 code to a name resource id. "en" goes straight to the en_GB entry, and any
     * other code takes the last matching entry. A code with no match also yields the English id,
     * so the result is never -1 while en_GB exists.
     */
    public final int getLanguageId(String code) {
        Intrinsics.checkNotNullParameter(code, "code");

        Integer nameRes = null;
        if (!Intrinsics.areEqual(code, "en")) {
            ListIterator iterator = languages.listIterator(languages.size());
            LanguageModel languageModel = null;
            while (true) {
                if (iterator.hasPrevious()) {
                    Object element = iterator.previous();
                    LanguageModel language = (LanguageModel) element;
                    if (!Intrinsics.areEqual(language.getIso6391Code(), code)) {
                        continue;
                    }

                    languageModel = (LanguageModel) element;
                }

                if (languageModel != null) {
                    nameRes = Integer.valueOf(languageModel.getNameRes());
                }
                break;
            }

            if (nameRes != null) {
                return nameRes.intValue();
            }
        }

        return getEnglishId();
    }

    /**
     * Never returns null. An id with no entry, such as the -666 that initDefaults stores as the
     * first language, gets a newly built auto-detect model on each call, so a status set on it is
     * not kept.
     */
    public final LanguageModel getLanguageById(int id) {
        ListIterator iterator = languages.listIterator(languages.size());
        LanguageModel languageModel = null;
        while (true) {
            if (iterator.hasPrevious()) {
                Object element = iterator.previous();
                LanguageModel language = (LanguageModel) element;
                if (language.getNameRes() != id) {
                    continue;
                }

                languageModel = (LanguageModel) element;
            }

            if (languageModel == null) {
                String name = context.getString(R.string.auto_detect);
                Intrinsics.checkNotNullExpressionValue(name, "getString(R.string.auto_detect)");
                languageModel = new LanguageModel(
                        null,
                        "AUTO",
                        false,
                        null,
                        null,
                        null,
                        name,
                        -666,
                        R.drawable.auto_detect_icon,
                        false,
                        null,
                        false,
                        false,
                        7741,
                        null
                );
            }

            return languageModel;
        }
    }

    /**
     * Returns -1 until initDefaults or setFirstLanguageId has stored a value.
     */
    public final int getFirstLanguageId() {
        return lastUsedCache.getFirstLanguage();
    }

    public final List<Integer> getOcrLastUsedIds() {
        return lastUsedCache.getOcrLastUsedIds();
    }

    /**
     * Keeps entries whose isGoogleOcr() is true, whatever their offline status, and returns a new
     * list sorted by name.
     */
    public final List<LanguageModel> getDownloadedLanguages() {
        Iterable<LanguageModel> source = languages;
        Collection filtered = new ArrayList();

        for (Object element : source) {
            LanguageModel it = (LanguageModel) element;
            if (it.isGoogleOcr()) {
                filtered.add(element);
            }
        }

        return CollectionsKt.sortedWith((List) filtered, new DownloadedLanguagesComparator());
    }

    /**
     * Returns the entries that are currently AVAILABLE, in stored name order; it reflects
     * observeModels only once that query has completed.
     */
    public final List<LanguageModel> getAvailableLanguages() {
        Iterable<LanguageModel> source = languages;
        Collection filtered = new ArrayList();

        for (Object element : source) {
            LanguageModel it = (LanguageModel) element;
            if (it.getOfflineStatus() == LanguageModel.OfflineStatus.AVAILABLE) {
                filtered.add(element);
            }
        }

        return (List) filtered;
    }

    public final LanguageModel getFirstLanguage() {
        return getLanguageById(getFirstLanguageId());
    }

    public final LanguageModel getSecondLanguage() {
        return getLanguageById(getSecondLanguageId());
    }

    public final int getSecondLanguageId() {
        return lastUsedCache.getSecondLanguage();
    }

    public final List<Integer> getTranslateLastUsedIds() {
        return lastUsedCache.getTranslateLastUsedIds();
    }

    /**
     * Returns a new list sorted by the same name key used at construction, so its order matches
     * the stored one.
     */
    public final List<LanguageModel> getAllLanguagesSorted() {
        return CollectionsKt.sortedWith(languages, new AllLanguagesComparator());
    }

    /**
     * Moves the id to the front of the OCR recent list; if the list is full and lacks the id, the
     * oldest entry is dropped.
     */
    public final void saveOcrLastChosenLanguageId(int id) {
        lastUsedCache.saveOcrLastUsed(id);
    }

    public final void saveTranslateLastChosenLanguageId(int id) {
        lastUsedCache.saveTranslateLastUsed(id);
    }

    public final void setFirstLanguageId(int id) {
        lastUsedCache.setFirstLanguage(id);
    }

    public final void setSecondLanguageId(int id) {
        lastUsedCache.setSecondLanguage(id);
    }

    /**
     * language is an ISO 639-1 code; every entry with that code gets the status, and a code with
     * no match changes nothing.
     */
    public final void setLanguageStatus(String language, LanguageModel.OfflineStatus status) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(status, "status");

        Iterable<LanguageModel> source = languages;
        Collection filtered = new ArrayList();

        for (Object element : source) {
            LanguageModel it = (LanguageModel) element;
            if (Intrinsics.areEqual(it.getIso6391Code(), language)) {
                filtered.add(element);
            }
        }

        Iterator<Object> iterator = ((List) filtered).iterator();
        while (iterator.hasNext()) {
            ((LanguageModel) iterator.next()).setOfflineStatus(status);
        }
    }
}
