package app.history

import android.app.Application
import android.graphics.Bitmap
import app.common.BitmapCache
import app.menu.AppSettings
import app.mldb.FolderDaoFactory
import app.mldb.ImageDaoFactory
import app.mldb.MlDatabaseFactory
import com.peldatec.scanandtranslate.data.ml.database.model.ImageDB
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OcrHistoryRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = MlDatabaseFactory.provide(context)
    private val imageDao = ImageDaoFactory.provide(db)
    private val folderDao = FolderDaoFactory.provide(db)
    private val settings = AppSettings(context)
    private val repository = OcrHistoryRepository(settings, imageDao, folderDao, context)

    @After
    fun close() = db.close()

    private suspend fun addScan(name: String, time: Long) =
        imageDao.insertImage(ImageDB(filePath = "/scans/$name.png", fileName = name, lastEditTime = time))

    @Test
    fun recognisedScanIsSavedAndListedNewestFirst() = runBlocking {
        addScan("older", System.currentTimeMillis() - 60_000)
        // As the camera does: the photo goes to the temp path, which becomes the selected image.
        val photo = File(BitmapCache.getTempImagePath(context))
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapCache.replaceSelectedImage(context, photo.absolutePath)
        settings.setAutoSave(true)

        repository.saveOcrImage()

        val items = repository.getAllOcrHistoryItems()
        assertEquals(2, items.size)
        assertEquals("older", items[1].name)
        assertTrue(File(items[0].maskPath).exists())
        assertEquals(context.filesDir, File(items[0].maskPath).parentFile)
    }

    @Test
    fun combineSplitRenameAndDelete() = runBlocking {
        val now = System.currentTimeMillis()
        addScan("a", now - 3000); addScan("b", now - 2000); addScan("c", now - 1000)
        val singles = repository.getAllOcrHistoryItems()

        repository.combineOcrHistoryItems(singles.filter { it.name != "c" })
        var items = repository.getAllOcrHistoryItems()
        val folder = items.single { it.hasMultipleRecognizedImages() }
        assertEquals("Combined", folder.name)
        assertEquals(2, folder.folderRecognizedImagesCount)
        assertEquals(2, items.size)
        assertFalse(repository.nameIsUnique("Combined", true).first())

        folder.setName("Receipts")
        repository.updateOcrHistoryItem(folder)
        assertEquals("Receipts", repository.getFolderOcrHistoryItemById(folder.databaseId)!!.name)

        repository.separateOcrHistoryItems(listOf(folder))
        items = repository.getAllOcrHistoryItems()
        assertEquals(3, items.size)
        assertTrue(folderDao.getAllFolders().isEmpty())

        repository.deleteOcrHistoryItems(items.filter { it.name == "c" })
        assertEquals(listOf("a", "b"), repository.getAllOcrHistoryItems().map { it.name }.sorted())
    }

    @Test
    fun folderNamesStayUniqueAndDeletingAFolderDeletesItsScans() = runBlocking {
        addScan("a", 1); addScan("b", 2); addScan("c", 3); addScan("d", 4)
        val items = repository.getAllOcrHistoryItems()
        repository.combineOcrHistoryItems(items.take(2))
        repository.combineOcrHistoryItems(items.drop(2))
        val folders = repository.getAllOcrHistoryItems()
        assertEquals(listOf("Combined", "Combined 1"), folders.map { it.name }.sorted())

        repository.deleteOcrHistoryItems(folders)
        assertTrue(imageDao.getAllImages().isEmpty())
    }
}
