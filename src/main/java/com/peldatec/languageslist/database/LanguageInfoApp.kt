/*
 * Holds one language's codes, display data and offline state, and downloads its ML Kit translation
 * model. downloadOfflinePackage reports the outcome through a callback keyed by id. isValidOffline
 * lets callers check beforehand whether a model code exists.
 */
package com.peldatec.languageslist.database

import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel

class LanguageInfoApp(
    val iso_639_1: String,
    val iso_639_2: String,
    val isGoogleOcr: Boolean,
    val offlineFirebaseCode: String?,
    val huaweiCode: String?,
    val fullCode: String,
    val name: String,
    val id: Int,
    val icon: Int,
    var isSelected: Boolean,
    var offlineStatus: OfflineStatus,
    val isOfflineOcr: Boolean

    ) {
    fun downloadOfflinePackage(onDownloaded: (Int, Boolean) -> Unit) {
        // Without a model code no download starts, and the callback fires at once with false.
        if (offlineFirebaseCode == null) {
            onDownloaded(id, false)
            return
        }

        val manager = RemoteModelManager.getInstance()
        val model = TranslateRemoteModel.Builder(offlineFirebaseCode).build()
        val conditions = DownloadConditions.Builder().build()

        // The download runs asynchronously with default conditions. The callback fires later from
        // the Task's listeners, with true or false.
        manager.download(model, conditions)
            .addOnSuccessListener {
                onDownloaded(id, true)
            }
            .addOnFailureListener {
                onDownloaded(id, false)
            }

    }

    fun isValidOffline(): Boolean {
        return offlineFirebaseCode != null
    }
    enum class OfflineStatus {
        UNAVAILABLE,
        DOWNLOADING,
        CANCELED,
        AVAILABLE

    }
}
