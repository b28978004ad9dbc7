/*
 * Stored folder record; defaults give dbId 0, an empty name and dateTime -1.
 */
package com.peldatec.scanandtranslate.data.ml.database.model

import androidx.annotation.Keep

@Keep
data class FolderDB(
    val dbId: Long = 0,
    var folderName: String = "",
    val dateTime: Long = -1,
)
