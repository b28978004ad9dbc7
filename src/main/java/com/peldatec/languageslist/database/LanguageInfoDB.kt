/*
 * A plain data row for one language, which names its display name and icon as resource strings
 * rather than resolved values.
 */
package com.peldatec.languageslist.database

data class LanguageInfoDB(
    val dbId: Int,
    val iso_639_2: String,
    val iso_639_1: String,
    val isGoogleOcr: Boolean,
    val offlineFirebaseCode: String?,
    val huaweiCode: String?,
    val fullCode: String,
    val nameRes: String,
    val id: Int,
    val iconRes: String,
    val isOfflineOcr: Boolean

    )
