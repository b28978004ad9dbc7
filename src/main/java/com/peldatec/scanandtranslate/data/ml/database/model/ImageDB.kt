/*
 * Stored image record; folderId defaults to null, and folderId, fileName and lastEditTime are
 * mutable.
 */
package com.peldatec.scanandtranslate.data.ml.database.model

import androidx.annotation.Keep

@Keep
data class ImageDB(
    val dbId: Long = 0,
    var folderId: Long? = null,
    val filePath: String = "",
    var fileName: String = "",
    var lastEditTime: Long = -1
)
