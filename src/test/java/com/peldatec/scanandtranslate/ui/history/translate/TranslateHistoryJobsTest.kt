/*
 * Drives TranslateHistoryViewModel against the app's translation history table. seed inserts three
 * entries: one dated now, one just over a day ago and one ten days ago. open builds the view
 * model, records its ViewEvents and feeds RequireEditMode back into toggleEditMode as the screen
 * would, then waits for the first item list. The rows mix ProgressPresenter date headers with
 * CheckableItemViewModel entries, and the tests check grouping and order, opening an entry, rename
 * validation and deletion of a whole date group.
 */
package com.peldatec.scanandtranslate.ui.history.translate

import com.peldatec.scanandtranslate.Graph
import com.peldatec.scanandtranslate.settle
import android.app.Application
import app.analytics.AnalyticsLogger
import app.history2.HistoryItem
import app.history2.TranslateHistoryRepository
import app.mldb.MlDatabaseFactory
import app.mldb.TranslateInfoDaoFactory
import app.progress.ProgressPresenter
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel.ViewEvent
import kotlinx.coroutines.runBlocking
import listitem.CheckableItemViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
// native-lib (the billing key) loads once per JVM: these tests share the NATIVE-graphics sandbox
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class TranslateHistoryJobsTest {
    private val db = MlDatabaseFactory.provide(RuntimeEnvironment.getApplication())
    private val ads = Graph(RuntimeEnvironment.getApplication())
    private val repository = TranslateHistoryRepository(TranslateInfoDaoFactory.provide(db))
    /**
     * One day in milliseconds: 24 x 60 x 60 x 1000.
     */
    private val day = 86_400_000L
    private lateinit var viewModel: TranslateHistoryViewModel
    private val events = mutableListOf<ViewEvent>()

    @After
    fun close() { db.close(); ads.close() }

    private fun open() {
        viewModel = TranslateHistoryViewModel(repository, AnalyticsLogger(), ads.ads)
        // as the screen does: the view model's edit-mode requests come back to it
        viewModel.events.subscribe { events.add(it); if (it is ViewEvent.RequireEditMode) viewModel.toggleEditMode(it.editMode) }
        settle { viewModel.items.get() != null }
    }

    private fun rows() = viewModel.items.get()!!.map { it.data }
    /**
     * Picks the entry row by its input text; single throws on none or duplicates.
     */
    private fun row(text: String) = rows().filterIsInstance<CheckableItemViewModel>().single { it.item.inputText == text }

    private fun seed() = runBlocking {
        val now = System.currentTimeMillis()
        repository.insert(HistoryItem(inputText = "old", name = "Old", date = now - 10 * day))
        // A minute more than one day old, so the entry lands in the "yesterday" group.
        repository.insert(HistoryItem(inputText = "yesterday", name = "Yesterday", date = now - day - 60_000))
        repository.insert(HistoryItem(inputText = "new", name = "New", date = now))
    }

    @Test
    fun browseNewestFirstInDateGroupsAndReopen() {
        seed(); open()
        // The headers come in order today, yesterday, recently, one for each seeded entry.
        assertEquals(listOf(R.string.today, R.string.yesterday, R.string.recently),
            rows().filterIsInstance<ProgressPresenter>().map { it.getTextRes() })
        assertEquals(listOf("new", "yesterday", "old"),
            rows().filterIsInstance<CheckableItemViewModel>().map { it.item.inputText })

        row("new").onItemClick()
        // The click event carries the clicked entry.
        assertEquals("new", (events.last() as ViewEvent.OnItemClick).translateHistoryItem.inputText)
    }

    @Test
    fun renameRefusesADuplicateName() {
        seed(); open()
        row("new").onItemLongClick()
        // A long click turns on edit mode through the RequireEditMode round trip set up in open.
        assertTrue(viewModel.editMode.get())
        viewModel.onMenuItemClick(RoboMenuItem(R.id.text_menu_rename))
        val rename = events.filterIsInstance<ViewEvent.OnRenameEvent>().single()
        assertEquals("New", rename.oldName)

        val answers = mutableListOf<Boolean>()
        // "Old" is the name of another entry, so the first answer must be false.
        rename.predicate("Old") { answers.add(it) }
        settle { answers.size == 1 }
        rename.predicate("Fresh") { answers.add(it) }
        settle { answers.size == 2 }
        assertEquals(listOf(false, true), answers)

        rename.onSuccess("Fresh")
        // The rename is written later, so the check waits until the database holds "Fresh".
        settle { runBlocking { repository.getAllTranslateHistoryItems() }.any { it.name == "Fresh" } }
    }

    @Test
    fun selectADateGroupThenDeleteIt() {
        seed(); open()
        row("new").onItemLongClick()
        // Index 2 is the third header; its group holds only "old".
        rows().filterIsInstance<ProgressPresenter>()[2].onClick()   // "recently": select the whole group
        // The long-clicked "new" plus "old" from the group makes two.
        assertEquals(2, viewModel.selectedCount.get())
        // With two selected, rename is not offered.
        assertEquals(listOf(R.id.text_menu_delete), viewModel.menuItems.get())

        viewModel.onMenuItemClick(RoboMenuItem(R.id.text_menu_delete))
        events.filterIsInstance<ViewEvent.OnDeleteEvent>().single().deleteAction()
        // Two rows remain: the "yesterday" header and its entry.
        settle { rows().size == 2 }
        assertEquals(listOf("yesterday"), runBlocking { repository.getAllTranslateHistoryItems() }.map { it.inputText })
    }
}
