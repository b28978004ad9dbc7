/*
 * Reads language rows through the injected DAO and turns each into the app model. The stored
 * resource names are swapped for a localized string and a drawable id, both looked up at call time
 * in the application context's package.
 */
package com.peldatec.languageslist.database

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DatabaseUtils @Inject constructor(
    private val languageInfoDAO: LanguageInfoDAO,
    @ApplicationContext private val context: Context
) {

    // Resolves a string resource by name; empty when no such resource exists
    private fun toAppString(nameRes: String): String {
        // Because the name is fully qualified, the type and package arguments only act as
        // fallbacks. getIdentifier returns 0 when nothing matches, e.g. for a nameRes with no
        // string entry.
        val identifier = context.resources.getIdentifier(
            context.packageName + ":string/" + nameRes,
            "string",
            context.packageName
        )
        return if (identifier > 0) {
            context.getString(identifier)
        } else ""
    }

    /**
     * Returns 0 when no drawable has that name, and that 0 is passed on unchanged.
     */
    private fun toDrawableRes(iconRes: String): Int {
        return context.resources.getIdentifier(
            context.packageName + ":drawable/" + iconRes,
            "drawable",
            context.packageName
        )
    }

    /**
     * Every converted row starts with false and OfflineStatus.UNAVAILABLE, whatever the database
     * holds.
     */
    private fun toLanguageInfoApp(languageInfoDB: LanguageInfoDB): LanguageInfoApp {
        return LanguageInfoApp(
            languageInfoDB.iso_639_1,
            languageInfoDB.iso_639_2,
            languageInfoDB.isGoogleOcr,
            languageInfoDB.offlineFirebaseCode,
            languageInfoDB.huaweiCode,
            languageInfoDB.fullCode,
            toAppString(languageInfoDB.nameRes),
            languageInfoDB.id,
            toDrawableRes(languageInfoDB.iconRes),
            false,
            LanguageInfoApp.OfflineStatus.UNAVAILABLE,
            languageInfoDB.isOfflineOcr
        )
    }

    // Languages whose name string is missing from the app resources are left out
    fun getAll(): List<LanguageInfoApp> {
        return languageInfoDAO
            .getAll()
            .filterNotNull()
            .map { toLanguageInfoApp(it) }
            .filter { it.name != "" }
    }

    /**
     * Unlike getAll, this applies no filter, so the returned name can be empty.
     */
    fun getLanguageById(id : Int): LanguageInfoApp {
        return toLanguageInfoApp(languageInfoDAO.getLanguageBy(id))
    }

}
