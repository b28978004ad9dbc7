/*
 * Holds the app's language catalogue, loaded once from the database and sorted by name, and
 * answers lookups by id, ISO code or locale. Construction starts an asynchronous ML Kit query for
 * downloaded translation models, which marks matching languages AVAILABLE, and then seeds the
 * last-used cache with English and the system language. Offline status lives as a mutable field on
 * the shared LanguageInfoApp objects, so the startup query, downloads and deletions all change
 * what later lookups report. The chosen and last-used OCR and translate languages are delegated to
 * LastUsedCache.
 */
package com.peldatec.scanandtranslate.structures

import android.annotation.SuppressLint
import com.peldatec.languageslist.database.DatabaseUtils
import com.peldatec.languageslist.database.LanguageInfoApp
import com.peldatec.scanandtranslate.alertutils.RenameAlertUtils
import com.peldatec.scanandtranslate.lastused.LastUsedCache
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AllLanguagesList @Inject constructor(
    databaseUtils: DatabaseUtils,
    private val lastUsedCache: LastUsedCache,
) {

    @SuppressLint("VisibleForTests")
    private val modelManager = RemoteModelManager.getInstance()

    //Main source of data. Should be sorted by name.
    private val allLanguagesList: List<LanguageInfoApp> =
        databaseUtils.getAll().sortedBy { it.name }


    //region INIT
    init {
        // The model query finishes later, so offline status may still be unset when initLastUsed
        // and the first getters run.
        updateOfflineAvailableLanguages()
        initLastUsed()
    }

    private fun initLastUsed() {
        // getEnglishId throws when no en_GB entry exists, so construction fails unless the
        // database has one.
        val englishId = getEnglishId() //Set English as a default language.

        //Determine system language.
        val localeLanguage = Locale.getDefault().language
        val country = Locale.getDefault().country
        // For example, a locale of pt with country BR picks the pt_BR entry if present, else the
        // last pt entry, else English.
        val systemMainLanguageID = getLanguageID(localeLanguage, country)

        //Init cache.
        lastUsedCache.initLastUsedLanguages(
            englishId,
            systemMainLanguageID,
            ::saveOcrLastChosenLanguageId,
            ::saveTranslateLastChosenLanguageId
        )
    }

    private fun updateOfflineAvailableLanguages() {
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { models ->
                models.forEach { model ->
                    allLanguagesList.filter {
                        // Matching is by two-letter code only, so one model marks every entry that
                        // shares that code, whatever its region.
                        it.iso_639_1 == model.language
                    }.forEach { languageInfo ->
                        languageInfo.offlineStatus = LanguageInfoApp.OfflineStatus.AVAILABLE
                    }
                }
            }
            .addOnFailureListener {}
    }

    //endregion

    //region Getters
    fun getTranslateList(): List<LanguageInfoApp> {
        // The source list is already name-sorted, so this returns a new list in the same order.
        return allLanguagesList.sortedBy { it.name }
    }

    fun getOcrList(): List<LanguageInfoApp> {
        return allLanguagesList
            .filter { it.isGoogleOcr }
            .sortedBy { it.name }
    }

    /**
     * Reflects status at call time and may be empty until the startup query completes.
     */
    fun getOfflineAvailableLanguages(): List<LanguageInfoApp> {
        return allLanguagesList
            .filter { it.offlineStatus == LanguageInfoApp.OfflineStatus.AVAILABLE }
    }

    fun getEnglishId(): Int {
        // findLast takes the last match, and !! throws NullPointerException when there is none.
        return allLanguagesList.findLast { it.fullCode == "en_GB" }!!.id
    }

    /**
     * Returns the id of the language matching [code] and [country].
     * If no language with this code and country exists, returns the id of the last found language with this code.
     * If no language with this code exists, returns English id.
     */
    fun getLanguageID(
        code: String,
        country: String,
    ): Int {
        val languageByFullCode = allLanguagesList.findLast {
            // Expects every fullCode to contain an underscore; without one, codes[1] throws
            // IndexOutOfBoundsException.
            it.fullCode.split("_").let { codes ->
                codes[0] == code && codes[1] == country
            }
        }
        return languageByFullCode?.id ?: allLanguagesList
            .findLast { it.iso_639_1 == code }?.id
        ?: getEnglishId()
    }

    fun getLanguageISO_639_1(id: Int) = getLanguageInfo(id).iso_639_1

    fun getLanguageISO_639_2(id: Int) = getLanguageInfo(id).iso_639_2

    fun getLanguageIcon(id: Int) = getLanguageInfo(id).icon

    /**
     * Position indexes the full name-sorted list, which matches getTranslateList order but not the
     * filtered getOcrList.
     */
    fun getLanguageId(position: Int) = allLanguagesList[position].id

    fun getLanguageInfo(id: Int): LanguageInfoApp {
        // Throws for an unknown id, and every id-based getter above and below inherits that.
        return allLanguagesList.findLast { it.id == id }!!
    }

    fun getName(id: Int): String {
        return getLanguageInfo(id).name
    }

    fun getOcrLanguageId(): Int {
        return lastUsedCache.getOcrLanguage()
    }

    fun getOcrLastUsedLanguages(): List<Int> {
        return lastUsedCache.getOcrLastUsedList()
    }

    fun getTranslateLanguageId(): Int {
        return lastUsedCache.getTranslateLanguage()
    }

    fun getTranslateLastUsedLanguages(): List<Int> {
        return lastUsedCache.getTranslateLastUsedList()
    }

    //endregion

    //region Saving languages
    fun saveOcrLastChosenLanguageId(languageId: Int) {
        lastUsedCache.addOcrLastUsedLanguage(languageId)
    }

    fun saveTranslateLastChosenLanguageId(languageId: Int) {
        lastUsedCache.addTranslateLastUsedLanguage(languageId)
    }

    fun setOcrLanguageId(languageId: Int) {
        lastUsedCache.setOcrLanguage(languageId)
    }

    fun setTranslateLanguageId(languageId: Int) {
        lastUsedCache.setTranslateLanguage(languageId)
    }

    //endregion

    //region Google Ocr
    fun isGoogleOcr(id: Int): Boolean {
        return getLanguageInfo(id).isGoogleOcr
    }
    //endregion

    //region Offline package
    fun deleteOfflineLanguagePackage(language: String, id: Int) {
        // Status becomes UNAVAILABLE before the deletion request, and the result of the deletion
        // is not observed.
        updateAllIso1Languages(getLanguageInfo(id).iso_639_1,LanguageInfoApp.OfflineStatus.UNAVAILABLE)
        modelManager.deleteDownloadedModel(TranslateRemoteModel.Builder(language).build())
    }

    fun downloadOfflineLanguagePackage(id: Int, callback: () -> Unit) {
        // done is the id passed back by the download, and its status is read again because it may
        // have changed to CANCELED meanwhile.
        getLanguageInfo(id).downloadOfflinePackage { done, isSuccess ->
            //If download was canceled, remove the downloaded model.
            if (getLanguageInfo(done).offlineStatus == LanguageInfoApp.OfflineStatus.CANCELED) {
                // The canceled path neither dismisses alerts nor calls callback.
                deleteOfflineLanguagePackage(getLanguageInfo(done).iso_639_1, done)
            } else {
                RenameAlertUtils.dismissAlerts()
                if (isSuccess) {
                    updateAllIso1Languages(
                        getLanguageInfo(done).iso_639_1,
                        LanguageInfoApp.OfflineStatus.AVAILABLE
                    )
                } else {
                    updateAllIso1Languages(
                        getLanguageInfo(done).iso_639_1,
                        LanguageInfoApp.OfflineStatus.UNAVAILABLE
                    )
                }
                // Runs after both success and failure, once status is updated.
                callback()
            }
        }
    }

    fun updateAllIso1Languages(
        language: String,
        status: LanguageInfoApp.OfflineStatus,
    ) {
        // filter yields the same objects, so the new status shows through every list handed out
        // earlier.
        allLanguagesList.filter {
            it.iso_639_1 == language
        }.forEach {
            it.offlineStatus = status
        }
    }
    //endregion
}
