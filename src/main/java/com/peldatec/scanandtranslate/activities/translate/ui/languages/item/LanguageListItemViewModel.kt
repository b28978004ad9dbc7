/*
 * Backs one row of the language list. It holds a LanguageInfoApp plus bindable selection and
 * offline-status fields, and turns row taps into LanguagesViewModel events on the shared
 * PublishSubject. The offline status is read from languageData once, at construction, and
 * afterwards changes only through cancelDownloadOfflinePackage.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.languages.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.peldatec.languageslist.database.LanguageInfoApp
import com.peldatec.scanandtranslate.activities.translate.ui.languages.LanguagesViewModel
import com.peldatec.scanandtranslate.structures.AllLanguagesList

import io.reactivex.subjects.PublishSubject

class LanguageListItemViewModel(val languageData: LanguageInfoApp,
                                val searchKey: ObservableField<String>,
                                val allLanguagesList: AllLanguagesList,
                                val publishSubject: PublishSubject<LanguagesViewModel.Event>) {

    val isSelected = ObservableBoolean(false)
    /**
     * Read once at construction, so it does not follow later changes in languageData.
     */
    val isValidOffline = languageData.isValidOffline

    /**
     * The AVAILABLE default is replaced by languageData's status in init.
     */
    val offlineLanguageStatus: ObservableField<LanguageInfoApp.OfflineStatus> = ObservableField(LanguageInfoApp.OfflineStatus.AVAILABLE)

    init {
        offlineLanguageStatus.set(languageData.getOfflineStatus())
    }

    fun onItemClick() {
        publishSubject.onNext(LanguagesViewModel.Event.OnLanguageItemClick(languageData))
    }

    fun downloadOffline() {
        // The decision uses languageData's current status, not offlineLanguageStatus, and rows not
        // valid offline ignore the tap. UNAVAILABLE or CANCELED requests a download, DOWNLOADING
        // requests a cancel, and any other status does nothing.
        if (languageData.isValidOffline) when (languageData.getOfflineStatus()) {
            LanguageInfoApp.OfflineStatus.UNAVAILABLE, LanguageInfoApp.OfflineStatus.CANCELED -> publishSubject.onNext(
                LanguagesViewModel.Event.OnDownloadItemClick(languageData))

            LanguageInfoApp.OfflineStatus.DOWNLOADING -> publishSubject.onNext(
                LanguagesViewModel.Event.OnCancelDownloadItemClick(languageData))

            else -> {}
        }
    }

    fun cancelDownloadOfflinePackage() {
        // Only the bound status changes here; languageData keeps its own status.
        offlineLanguageStatus.set(LanguageInfoApp.OfflineStatus.CANCELED)
    }


    fun setSelected(selected: Boolean) {
        isSelected.set(selected)
    }
}
