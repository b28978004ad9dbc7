/*
 * Dagger module that builds an AllLanguagesList from the DatabaseUtils and LastUsedCache instances
 * supplied by the graph.
 */
package com.peldatec.scanandtranslate.di

import com.peldatec.languageslist.database.DatabaseUtils
import com.peldatec.scanandtranslate.lastused.LastUsedCache
import com.peldatec.scanandtranslate.structures.AllLanguagesList

import dagger.Module
import dagger.Provides

@Module
object AllLanguagesListModule {

    /**
     * No scope annotation, so each injection of AllLanguagesList gets a new instance.
     */
    @Provides
    fun providesAllLangList(databaseUtils: DatabaseUtils, lastUsedCache: LastUsedCache): AllLanguagesList {
        return AllLanguagesList(databaseUtils, lastUsedCache)
    }

}
