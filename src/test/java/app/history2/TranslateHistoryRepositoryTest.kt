package app.history2

import android.app.Application
import app.mldb.MlDatabaseFactory
import app.mldb.TranslateInfoDaoFactory
import datetime.DateUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslateHistoryRepositoryTest {
    private val db = MlDatabaseFactory.provide(RuntimeEnvironment.getApplication())
    private val repository = TranslateHistoryRepository(TranslateInfoDaoFactory.provide(db))
    private val day = 86_400_000L

    @After
    fun close() = db.close()

    @Test
    fun savedTranslationsAreListedNewestFirst() = runBlocking {
        val now = System.currentTimeMillis()
        repository.insert(HistoryItem(fromLanguageId = 19, toLanguageId = 24, inputText = "old", date = now - 3 * day))
        val id = repository.insert(HistoryItem(fromLanguageId = 19, toLanguageId = 24, inputText = "hello", outputText = "hola"))

        val items = repository.getAllTranslateHistoryItems()
        assertEquals(listOf("hello", "old"), items.map { it.inputText })
        assertEquals(listOf(DateCategory.TODAY, DateCategory.WITHIN_SEVEN_DAYS), items.map { it.category })
        val saved = repository.getTranslateInfoById(id)!!
        assertEquals("hola", saved.outputText)
        assertEquals(24, saved.toLanguageId)
    }

    @Test
    fun renameThenDelete() = runBlocking {
        val id = repository.insert(HistoryItem(inputText = "menu"))
        val item = repository.getTranslateInfoById(id)!!
        assertTrue(repository.nameIsUnique("Trip").first())

        // TranslateHistoryViewModel.renameSelectedItem: set the name, then delete() writes it back.
        item.name = "Trip"
        repository.delete(item)
        assertEquals("Trip", repository.getTranslateInfoById(id)!!.name)
        assertFalse(repository.nameIsUnique("Trip").first())

        // TranslateHistoryViewModel.deleteSelected: insertAll() removes the checked items.
        repository.insertAll(listOf(item))
        assertTrue(repository.getAllTranslateHistoryItems().isEmpty())
    }

    @Test
    fun dateGroups() {
        val now = System.currentTimeMillis()
        assertEquals(DateCategory.TODAY, DateUtils.getDateCategory(now - 1000))
        assertEquals(DateCategory.YESTERDAY, DateUtils.getDateCategory(now - 30 * 3_600_000L))
        assertEquals(DateCategory.WITHIN_SEVEN_DAYS, DateUtils.getDateCategory(now - 5 * day))
        assertEquals(DateCategory.RECENTLY, DateUtils.getDateCategory(now - 10 * day))
    }
}
