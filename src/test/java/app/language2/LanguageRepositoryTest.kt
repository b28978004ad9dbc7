/*
 * Checks the seeded language list read by LanguageListLoader, and that choices made through one
 * LanguageRepository are read back by a new one built over the same loader and context. JUnit
 * builds a fresh instance for each test, so each test opens its own database and closes it at its
 * end.
 */
package app.language2

import android.app.Application
import app.language.AppDatabaseProvider
import app.language.LanguageInfoDaoFactory
import app.language.LanguageListLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabaseProvider.provideDatabase(context)
    private val loader = LanguageListLoader(LanguageInfoDaoFactory.provideLanguageInfoDao(db), context)

    /**
     * Each call builds a new repository, so what a second one reports can only come from what the
     * first stored.
     */
    private fun repository() = LanguageRepository(loader, LastUsedLanguageCache(context), context)

    @Test
    fun languageListIsLoadedFromTheSeed() {
        val languages = loader.loadLanguages()
        assertEquals(119, languages.size)
        val english = languages.single { it.fullCode == "en_GB" }
        assertEquals("English (United Kingdom)", english.name)
        assertNotEquals(0, english.iconRes)
        assertTrue(languages.none { it.isExperimentalLanguage })
        db.close()
    }

    @Test
    fun chosenLanguagesAreRemembered() {
        val first = repository()
        // First run: auto-detect as source, the device language (English) as target.
        assertEquals(-666, first.firstLanguageId)
        assertEquals("AUTO", first.firstLanguage.iso6392Code)
        assertEquals("en_GB", first.secondLanguage.fullCode)

        // The language's name resource serves as its id here, and the next repository turns it
        // back into de_DE.
        val german = first.findLanguageByCode("de_DE")!!.nameRes
        val spanish = first.getLanguageId("es")
        first.setFirstLanguageId(german)
        first.setSecondLanguageId(spanish)
        first.saveTranslateLastChosenLanguageId(german)

        val again = repository()
        assertEquals("de_DE", again.firstLanguage.fullCode)
        assertEquals(spanish, again.secondLanguageId)
        // The id saved last comes first in the list.
        assertEquals(german, again.translateLastUsedIds.first())
        db.close()
    }
}
