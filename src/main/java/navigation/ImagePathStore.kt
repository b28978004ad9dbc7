package navigation

import android.content.Context
import app.common.BitmapCache

/**
 * Hands a stored scan's image to the screen opened next. Written from its caller: PhotoDetailsFragment
 * saves the shown page's path before it opens the editor or the OCR screen; both read the selected
 * image through BitmapCache (app.help.CurrentBitmapRepository), so the path becomes the selected image.
 */
object ImagePathStore {
    @JvmStatic
    fun save(context: Context, path: String) {
        BitmapCache.replaceSelectedImage(context, path)
    }
}
