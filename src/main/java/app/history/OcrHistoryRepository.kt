/*
 * Converts stored image and folder rows into OCR history items and back, using the image and
 * folder DAOs. An item with multiple recognized images stands for a folder row, and its databaseId
 * is then a folder id; any other item stands for a single image row. Combining moves images into a
 * newly inserted folder, separating clears their folder link and deletes the folder, and listing
 * gathers unfoldered images plus non-empty folders. Saving writes the cached bitmap to a PNG file
 * in app storage, then records it as an image row.
 */
package app.history

import android.content.Context
import android.graphics.Bitmap
import app.common.BitmapCache
import app.menu.AppSettings
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ml.database.model.FolderDB
import com.peldatec.scanandtranslate.data.ml.database.model.ImageDB
import dao.FolderDao
import dao.ImageDao
import datetime.DateUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OcrHistoryRepository(
    private val settingsCacheClient: AppSettings,
    private val imageDAO: ImageDao,
    private val folderDAO: FolderDao,
    private val context: Context
) {
    /**
     * The folder is inserted first so its generated id can be given to every moved image. Folder
     * items are emptied into it and their old folder is deleted, while single items are just
     * reassigned. Items whose rows are missing are skipped, but the new folder is still created.
     */
    suspend fun combineOcrHistoryItems(items: List<OcrHistoryItem>) {

        val nameForNewFolder = createNewFolderName()

        val folder = FolderDB(
            dbId = 0,
            folderName = nameForNewFolder,
            dateTime = Calendar.getInstance().timeInMillis
        )

        val folderId = folderDAO.insertFolder(folder)

        for (i in items) {
            if (i.hasMultipleRecognizedImages()) {
                val images = getImagesByFolderId(i.databaseId) ?: continue

                for (image in images) {
                    image.apply { this.folderId = folderId }
                    imageDAO.updateImage(image)
                }

                folderDAO.deleteFolderById(i.databaseId)
            } else {
                val image = imageDAO.getImage(i.databaseId) ?: continue

                image.apply { this.folderId = folderId }
                imageDAO.updateImage(image)
            }
        }
    }

    /**
     * Single items delete image rows and folder items delete folder rows, each row built from the
     * id alone.
     */
    suspend fun deleteOcrHistoryItems(items: List<OcrHistoryItem>) {
        imageDAO.deleteImages(items.filter { !it.hasMultipleRecognizedImages() }.map { ImageDB(it.databaseId) })
        folderDAO.deleteFolders(items.filter { it.hasMultipleRecognizedImages() }.map { FolderDB(it.databaseId) })
    }

    suspend fun getAllOcrHistoryItems(): List<OcrHistoryItem> {
        val ocrHistoryItems: MutableList<OcrHistoryItem> = mutableListOf()
        // Only images with no folder become standalone items; foldered images appear through their
        // folder below.
        imageDAO.getAllImages()?.forEach { image ->
            if (image.folderId == null) {
                ocrHistoryItems.add(OcrHistoryMapperKt.imageToOcrHistoryItem(image))
            }
        }
        folderDAO.getAllFolders()?.forEach { folder ->
            getImagesByFolderId(folder.dbId)?.let { images ->
                if (images.isNotEmpty()) {
                    ocrHistoryItems.add(OcrHistoryMapperKt.toOcrHistoryItem(folder, images))
                }
            }
        }
        return ocrHistoryItems.sortedWith(ItemComparator())
    }

    suspend fun getFolderOcrHistoryItemById(folderId: Long): OcrHistoryItem? {
        // Returns null only when the folder row is absent; a null image list gives an item with no
        // images.
        return getFolderById(folderId)?.let { OcrHistoryMapperKt.toOcrHistoryItem(it, getImagesByFolderId(folderId) ?: emptyList()) }
    }

    suspend fun getImageHistoryItemById(imageId: Long): OcrHistoryItem? {
        getImageById(imageId)?.let {
            return OcrHistoryMapperKt.imageToOcrHistoryItem(it)
        }
        return null
    }

    /**
     * Emits one value, true when no image (or folder, per isFolder) has exactly this name, and
     * also true when the DAO returns null.
     */
    suspend fun nameIsUnique(name: String, isFolder: Boolean): Flow<Boolean> {
        return flow {
            if (!isFolder) {
                emit(imageDAO.getAllImages()?.none { it.fileName == name } ?: true)
            } else {
                emit(folderDAO.getAllFolders()?.none { it.folderName == name } ?: true)
            }
        }
    }

    suspend fun saveOcrImage() {
        // Saves only when auto-save is on and the cache reports the selected image as unchanged.
        if (settingsCacheClient.isAutoSave && !BitmapCache.isSelectedImageChanged(context)) {
            val filename = "${DateUtils.formatNow()}.png"
            val file = File(context.filesDir, filename)
            saveBitmapAsPng(file)
            // saveBitmapAsPng deletes the file on any failure, so this check prevents an image row
            // that points to a missing file.
            if (!file.exists()) return
            val date = Calendar.getInstance().timeInMillis
            imageDAO.insertImage(
                ImageDB(
                    0,
                    filePath = file.absolutePath,
                    fileName = filename,
                    lastEditTime = date,
                )
            )
            // From now on, the selected image path refers to the saved copy.
            BitmapCache.setSelectedImagePath(context, file.absolutePath)
        }
    }

    private fun saveBitmapAsPng(file: File) {
        try {
            val fos = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 has no effect.
            val written = BitmapCache.getBitmap(context).compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            if (!written) file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
    }

    /**
     * Only folder items are handled; their images get a null folderId, so they later list as
     * standalone items.
     */
    suspend fun separateOcrHistoryItems(items: List<OcrHistoryItem>) {
        for (i in items) {
            if (!i.hasMultipleRecognizedImages()) continue

            getImagesByFolderId(i.databaseId)?.forEach { image ->
                image.apply { folderId = null }
                imageDAO.updateImage(image)
            }
            folderDAO.deleteFolderById(i.databaseId)
        }
    }

    /**
     * For folder items, each listed image still in the database gets the current time as
     * lastEditTime, and missing ones are skipped.
     */
    suspend fun updateOcrHistoryItem(ocrHistoryItem: OcrHistoryItem) {
        if (!ocrHistoryItem.hasMultipleRecognizedImages()) {
            imageDAO.updateImage(OcrHistoryMapperKt.toImageDb(ocrHistoryItem))
        } else {
            folderDAO.updateFolder(OcrHistoryMapperKt.toFolderDb(ocrHistoryItem))
            ocrHistoryItem.folderRecognizedImages.forEach { recognizedImage ->
                imageDAO.getImage(recognizedImage.dbId)?.let { image ->
                    image.apply { lastEditTime = Calendar.getInstance().timeInMillis }
                    imageDAO.updateImage(image)
                }
            }
        }
    }

    private suspend fun getImagesByFolderId(folderId: Long): List<ImageDB>? {
        return imageDAO.getImagesByFolderId(folderId)
    }

    private suspend fun getImageById(imageId: Long): ImageDB? {
        return imageDAO.getImage(imageId)
    }

    private suspend fun getFolderById(folderId: Long): FolderDB? {
        return folderDAO.getFolderById(folderId)
    }

    // Appends an increasing number to the base name until no folder uses it
    private suspend fun createNewFolderName(): String {
        // For example, if the base name and "base 1" are taken, the loop stops at count 2 and
        // returns "base 2"; a free base name is returned unnumbered, and a null folder list gives
        // "base 0".
        var count = 0
        val commonName = context.getString(R.string.combined)
        var name = commonName

        val folders = folderDAO.getAllFolders() ?: return "$commonName $count"
        while (folders.any { it.folderName == name }) {
            count++
            name = "$commonName $count"
        }

        if (count != 0) {
            name = "$commonName $count"
        }
        return name
    }

    /**
     * Compares with the arguments swapped, so sorting puts the newest date first.
     */
    class ItemComparator : Comparator<OcrHistoryItem> {
        override fun compare(p0: OcrHistoryItem, p1: OcrHistoryItem): Int {
            return compareValues(p1.date, p0.date)
        }
    }
}
