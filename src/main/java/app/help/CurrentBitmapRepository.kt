package app.help

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import app.common.BitmapCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * The selected image as the OCR and edit screens read and write it (the component's "ImageFileStorage",
 * built with the application context). Written from its callers: OcrFragmentViewModel and
 * EditFragmentViewModel read `bitmap`; EditFragmentViewModel saves the edited image with its rotation.
 * The image is the one BitmapCache has selected: the camera's temp image, or a stored scan that
 * navigation.ImagePathStore selected.
 */
class CurrentBitmapRepository(private val context: Context) {

    val bitmap: Bitmap
        get() = BitmapCache.getBitmap(context)

    /** Rotates the bitmap by the given degrees, writes it over the selected image file and caches it. */
    suspend fun saveBitmap(bitmap: Bitmap, rotation: Int) {
        val result = if (rotation % 360 == 0) {
            bitmap
        } else {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        withContext(Dispatchers.IO) {
            FileOutputStream(File(BitmapCache.getSelectedImagePath(context))).use {
                result.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        BitmapCache.setBitmap(result)
    }
}
