/*
 * Drives OcrHistoryViewModel and PhotoDetailsViewModel against the app's database without any
 * screen. Each test writes small PNG scans whose lastEditTime lies a given number of milliseconds
 * in the past, then opens the list view model and records its events. A subscriber also feeds
 * RequireEditMode back into setEditMode, standing in for the screen. Selection goes through item
 * clicks, menu actions through onMenuItemClick, and rebuilt waits until the item list is replaced.
 * That replacement is how a test knows a combine, recombine, rename or delete has been applied.
 * The database and Graph are closed after each test.
 */
package com.peldatec.scanandtranslate.ui.history.ocr

import com.peldatec.scanandtranslate.Graph
import com.peldatec.scanandtranslate.settle
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.BitmapFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsLogger
import app.history.OcrHistoryItem
import app.history.OcrHistoryRepository
import app.history.ocr.OcrHistoryCategoryViewModel
import app.history.ocr.OcrHistoryItemViewModel
import app.menu.AppSettings
import app.mldb.FolderDaoFactory
import app.mldb.ImageDaoFactory
import app.mldb.MlDatabaseFactory
import app.share2.ImageShareIntents
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ml.database.model.FolderDB
import com.peldatec.scanandtranslate.data.ml.database.model.ImageDB
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsViewModel
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel.Event
import kotlinx.coroutines.runBlocking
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
// native-lib (the billing key) loads once per JVM: these tests share the NATIVE-graphics sandbox
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ScanHistoryJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = MlDatabaseFactory.provide(context)
    /**
     * Only its ads member is handed to the view models.
     */
    private val ads = Graph(context)
    private val imageDao = ImageDaoFactory.provide(db)
    /**
     * Shares the DAOs built above, so rows inserted through imageDao are what the repository
     * returns.
     */
    private val repository = OcrHistoryRepository(AppSettings(context), imageDao, FolderDaoFactory.provide(db), context)
    private lateinit var viewModel: OcrHistoryViewModel
    private val events = mutableListOf<Event>()

    @After
    fun close() { db.close(); ads.close() }

    /**
     * age is subtracted from the current time, so a larger age makes an older scan.
     */
    private fun scan(name: String, age: Long) = runBlocking {
        val file = File(context.filesDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        imageDao.insertImage(ImageDB(filePath = file.path, fileName = name, lastEditTime = System.currentTimeMillis() - age))
    }

    private fun open() {
        viewModel = OcrHistoryViewModel(repository, ads.ads, AnalyticsLogger(), ImageShareIntents(context))
        // as the screen does: the view model's edit-mode requests come back to it
        viewModel.getEvents().subscribe { events.add(it); if (it is Event.RequireEditMode) viewModel.setEditMode(it.editMode) }
        // The list is loaded later, so nothing is read until the first item list is there.
        settle { viewModel.getItems().get() != null }
    }

    /**
     * Rows also hold date-group headers; only the scan rows are kept.
     */
    private fun scans() = viewModel.getItems().get()!!.map { it.data }.filterIsInstance<OcrHistoryItemViewModel>()
    /**
     * single throws when no scan, or more than one, has the name.
     */
    private fun scan(name: String) = scans().single { it.getOcrHistoryItem().name == name }
    private fun menu(id: Int) = viewModel.onMenuItemClick(RoboMenuItem(id))
    /**
     * The first scan gets a long click, which starts selecting and selects it; each later scan is
     * added with a plain click.
     */
    private fun selectForEdit(vararg names: String) {
        scan(names[0]).onLongClick()
        names.drop(1).forEach { scan(it).onClick() }
    }

    private fun rebuilt(action: () -> Unit) {
        val before = viewModel.getItems().get()
        action()
        // Compared by reference, so a rebuilt list with the same contents still counts as new.
        settle { viewModel.getItems().get() !== before }
    }

    @Test
    fun combineSplitAndShare() {
        // Ages of 3000, 2000 and 1000 ms make c the newest and a the oldest.
        scan("a", 3000); scan("b", 2000); scan("c", 1000)
        open()
        assertEquals(listOf("c", "b", "a"), scans().map { it.getOcrHistoryItem().name })

        selectForEdit("a", "b")
        // With two scans selected, only combine and delete are offered.
        assertEquals(listOf(R.id.scans_menu_combine, R.id.scans_menu_delete), viewModel.getMenuItems().get())
        rebuilt { menu(R.id.scans_menu_combine) }
        // After combining, exactly one row reports isFavorite, and it is the new folder.
        val folder = scans().single { it.isFavorite() }.getOcrHistoryItem()
        assertEquals(2, folder.folderRecognizedImagesCount)

        selectForEdit(folder.name)
        menu(R.id.scans_menu_share)
        // The event's intent carries the send intent under EXTRA_INTENT, as a chooser intent does.
        val several = events.filterIsInstance<Event.OnShare>().last().shareIntent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, several.action)
        // One stream URI for each of the folder's two pages.
        assertEquals(2, several.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
        // the screen subscribes anew (turned): the share it acted on is not sent again
        val again = mutableListOf<Event>().also { seen -> viewModel.getEvents().subscribe { seen.add(it) } }
        assertEquals(emptyList<Event>(), again)

        rebuilt { menu(R.id.scans_menu_recombine) }
        // Recombining splits the folder back into its pages: a, b and c.
        assertEquals(3, scans().size)
        selectForEdit("c")
        menu(R.id.scans_menu_share)
        assertEquals(Intent.ACTION_SEND, events.filterIsInstance<Event.OnShare>().last().shareIntent
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun renameRefusesADuplicateAndDeleteRemoves() {
        scan("a", 2000); scan("b", 1000)
        open()
        selectForEdit("b")
        menu(R.id.scans_menu_rename)
        val rename = events.filterIsInstance<Event.OnRenameEvent>().single()
        val answers = mutableListOf<Boolean>()
        // "a" is already taken, so the first answer must be false.
        rename.predicate("a") { answers.add(it) }
        // Answers arrive through the callback later, so each is awaited before the next check.
        settle { answers.size == 1 }
        rename.predicate("receipt") { answers.add(it) }
        settle { answers.size == 2 }
        assertEquals(listOf(false, true), answers)
        rebuilt { rename.onSuccess("receipt") }

        selectForEdit("a")
        menu(R.id.scans_menu_delete)
        rebuilt { events.filterIsInstance<Event.OnDeleteEvent>().single().deleteAction() }
        // Only the renamed b remains, now called "receipt".
        assertEquals(listOf("receipt"), runBlocking { repository.getAllOcrHistoryItems() }.map { it.name })
    }

    @Test
    fun selectADateGroup() {
        scan("a", 2000); scan("b", 1000)
        open()
        scan("a").onLongClick()
        // Both scans fall in one date group, so its header selects both.
        viewModel.getItems().get()!!.map { it.data }.filterIsInstance<OcrHistoryCategoryViewModel>().single().emitSelectionEvent()
        assertEquals(2, viewModel.getSelectedCount().get())
    }

    @Test
    fun openAMultiPageScanAndRenameIt() {
        scan("a", 2000); scan("b", 1000)
        open()
        selectForEdit("a", "b")
        rebuilt { menu(R.id.scans_menu_combine) }
        val folder = scans().single().getOcrHistoryItem()

        // The details view model reads the folder's id, name and folder flag from these
        // saved-state keys.
        val details = PhotoDetailsViewModel(repository, ads.ads,
            SavedStateHandle(mapOf("database_id" to folder.databaseId, "name" to folder.name, "is_folder" to true)))
        settle { details.items.get() != null }
        assertEquals(2, details.getPageNumber())
        assertEquals(2, details.items.get()!!.size)
        // The page names are the file paths of the folder's pages, in the same order.
        assertEquals(folder.folderRecognizedImages.map { it.filePath }, details.getPageNames())

        val names = mutableListOf<String>()
        details.events.subscribe { if (it is PhotoDetailsViewModel.Event.UpdateToolbarName) names.add(it.newName) }
        details.renameCurrentItem("Pages")
        // The rename is reported back as a new toolbar title.
        settle { names == listOf("Pages") }
        assertEquals("Pages", runBlocking { repository.getFolderOcrHistoryItemById(folder.databaseId) }!!.name)
        // a folder left with no pages still opens, with none
        val empty = runBlocking { FolderDaoFactory.provide(db).insertFolder(FolderDB(folderName = "Empty", dateTime = 1L)) }
        // A folder with no pages gives a count of 0 rather than no result.
        assertEquals(0, runBlocking { repository.getFolderOcrHistoryItemById(empty) }!!.folderRecognizedImagesCount)
    }
}
