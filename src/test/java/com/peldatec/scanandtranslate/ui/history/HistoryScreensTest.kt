package com.peldatec.scanandtranslate.ui.history

import com.peldatec.scanandtranslate.settle
import android.app.Activity
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import app.history2.HistoryItem
import app.history2.TranslateHistoryRepository
import app.mldb.ImageDaoFactory
import app.mldb.MlDatabaseFactory
import app.mldb.TranslateInfoDaoFactory
import com.peldatec.scanandtranslate.AppStart
import com.peldatec.scanandtranslate.Screens
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ml.database.model.ImageDB
import com.peldatec.scanandtranslate.ui.edit.EditFragment
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel
import androidx.lifecycle.ViewModelProvider
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsFragment
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryFragment
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryFragment
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The history jobs from the app's start: start paywall closed, drawer taps to the history screens. */
@RunWith(RobolectricTestRunner::class)
// the editor reads and writes real images; native-lib (the component's billing key) shares this sandbox
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun tap(activity: Activity, text: String) {
        Screens.tap(activity.window.decorView, text)
        frames { true }                                       // the navigation is posted
    }

    /** As settle, letting the frames run (list layout passes are frame callbacks). */
    private fun frames(done: () -> Boolean) = settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun shown(activity: Activity) = AppStart.visibleFragment(activity as FragmentActivity)

    @Test
    fun translationHistoryThroughTheDrawerDeletesOneAndReopensAnother() {
        val history = TranslateHistoryRepository(TranslateInfoDaoFactory.provide(MlDatabaseFactory.provide(context)))
        runBlocking {
            history.insert(HistoryItem(inputText = "Hello world", outputText = "Hola mundo", name = "Greeting"))
            history.insert(HistoryItem(inputText = "Old text", outputText = "Texto viejo", name = "Old note"))
        }
        val activity = Screens.startPastPaywall(null)
        Screens.drawer(activity, R.string.translator)
        frames { true }
        assertTrue(shown(activity).toString(), shown(activity) is TranslateHistoryFragment)
        frames { shown(activity)?.view?.let { Screens.hasText(it, "Old note") } == true }
        // Select, a translation ticked, Delete on the selection bar, the app's alert confirmed
        val bar = activity.findViewById<android.view.View>(R.id.fragment_translate_history_s1)!!
        tap(activity, context.getString(R.string.menu_title_select))
        frames { bar.isShown }
        tap(activity, "Old note")
        tap(activity, context.getString(R.string.menu_title_delete))
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, context.getString(R.string.ok))
        frames { runBlocking { history.getAllTranslateHistoryItems() }.map { it.name } == listOf("Greeting") && !bar.isShown }
        tap(activity, "Greeting")
        assertTrue(shown(activity).toString(), shown(activity) is TranslateFragment)
    }

    @Test
    fun scanHistoryThroughTheDrawerOpensAScanAndTheEditorSavesIt() {
        val file = java.io.File(context.filesDir, "page.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(8, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking { ImageDaoFactory.provide(MlDatabaseFactory.provide(context)).insertImage(ImageDB(filePath = file.path, fileName = "Page", lastEditTime = System.currentTimeMillis())) }
        val activity = Screens.startPastPaywall(null)
        Screens.drawer(activity, R.string.scans)
        frames { true }
        assertTrue(shown(activity).toString(), shown(activity) is OcrHistoryFragment)
        frames { shown(activity)?.view?.let { Screens.hasText(it, "Page") } == true }
        // as on a device, the screen's first frames come before its pages are read
        val reads = mutableListOf<Runnable>()
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() { override fun executeOnDiskIO(read: Runnable) { reads += read } })
        tap(activity, "Page")
        frames { true }
        ArchTaskExecutor.getInstance().setDelegate(null)
        reads.forEach(ArchTaskExecutor.getInstance()::executeOnDiskIO)
        assertTrue(shown(activity).toString(), shown(activity) is PhotoDetailsFragment)
        frames { Screens.firstOfType(shown(activity)!!.requireView(), ViewPager2::class.java).adapter?.itemCount == 1 }
        shown(activity)!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_edit))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shown(activity).toString(), shown(activity) is EditFragment)

        // rotate and save on the editor's own view model (its rotate button): the stored scan turns
        val editor = ViewModelProvider(shown(activity)!!).get(EditFragmentViewModel::class.java)
        // the user turns the page once the editor shows it
        val page = Screens.firstOfType(shown(activity)!!.requireView(), com.peldatec.scanandtranslate.customview.bounds.BoundsView::class.java).imageView
        frames { page.drawable != null && page.width > 0 }
        editor.brightnessHandler.emitSelection(90)
        editor.onApplyClicked()
        frames { android.graphics.BitmapFactory.decodeFile(file.path).width == 4 }
    }
}
