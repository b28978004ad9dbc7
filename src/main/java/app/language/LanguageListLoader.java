package app.language;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a list of languages from the database, resolving resources like icons and strings.
 * @property languageInfoDAO The DAO to access LanguageInfoEntity data.
 * @property context The context used for resource resolution.
 */
public final class LanguageListLoader {
    private final LanguageDao languageInfoDao;
    private final Context context;

    public LanguageListLoader(LanguageDao languageInfoDAO, Context context) {
        languageInfoDao = languageInfoDAO;
        this.context = context;
    }

    /**
     * Resolves a string resource by name.
     * @param resourceName The name of the resource.
     * @return The resolved string, or empty string if not found.
     */
    private String getStringResource(String resourceName) {
        // getIdentifier returns 0 when no resource has this name, and the check below turns that
        // into "". That empty name later drops the entry in loadLanguages.
        int resourceId = context.getResources().getIdentifier(
                context.getPackageName() + ":string/" + resourceName,
                "string",
                context.getPackageName()
        );
        return resourceId > 0 ? context.getString(resourceId) : "";
    }

    /**
     * Resolves a drawable resource by name.
     * @param resourceName The name of the resource.
     * @return The resolved resource ID, or 0 if not found.
     */
    private int getDrawableResourceId(String resourceName) {
        // Returns 0 for an unknown name; unlike a missing name, a missing icon does not remove the
        // entry.
        return context.getResources().getIdentifier(
                context.getPackageName() + ":drawable/" + resourceName,
                "drawable",
                context.getPackageName()
        );
    }

    /**
     * Converts a LanguageInfoEntity to a LanguageModel, resolving resources and setting defaults.
     * @param entity The database entity to convert.
     * @return The resulting LanguageModel.
     */
    private LanguageModel toLanguageItem(LanguageInfoEntity entity) {
        int languageId = entity.getLanguageId();
        // The local names run opposite to the getters: the value passed first comes from
        // getIso6391Code, the second from getIso6392Code.
        String iso6391Code = entity.getIso6392Code();
        String iso6392Code = entity.getIso6391Code();
        boolean googleFound = entity.isGoogleOcr();
        String offlineFirebaseCode = entity.getOfflineFirebaseCode();
        String tesseractCode = entity.getHuaweiCode();
        String fullCode = entity.getFullCode();
        String name = getStringResource(entity.getNameRes());
        int iconRes = getDrawableResourceId(entity.getIconRes());
        // Every model starts with offline status UNAVAILABLE and the tenth argument false,
        // whatever the entity holds.
        LanguageModel.OfflineStatus offlineStatus = LanguageModel.OfflineStatus.UNAVAILABLE;
        boolean offlineFound = entity.isOfflineOcr();
        boolean isExperimental = entity.isExperimentalLanguage();

        return new LanguageModel(
                iso6392Code,
                iso6391Code,
                googleFound,
                offlineFirebaseCode,
                tesseractCode,
                fullCode,
                name,
                languageId,
                iconRes,
                false,
                offlineStatus,
                offlineFound,
                isExperimental
        );
    }

    /**
     * Loads a list of languages from the database, filtering out entries with empty names.
     * @return A list of LanguageModel objects.
     */
    public List<LanguageModel> loadLanguages() {
        Iterable<LanguageInfoEntity> languageInfoEntities = CollectionsKt.filterNotNull(languageInfoDao.getAll());
        List<LanguageModel> languageItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languageInfoEntities, 10));
        for (LanguageInfoEntity entity : languageInfoEntities) {
            languageItems.add(toLanguageItem(entity));
        }

        // Drops models whose name resolved to "", either a missing string resource or an empty
        // one. An empty table yields an empty list.
        List<LanguageModel> resultList = new ArrayList<>();
        for (LanguageModel languageItem : languageItems) {
            if (!Intrinsics.areEqual(languageItem.getName(),"")) {
                resultList.add(languageItem);
            }
        }
        return resultList;
    }
}
