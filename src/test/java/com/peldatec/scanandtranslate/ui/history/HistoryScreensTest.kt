/*
 * Runs whole user journeys from app start under Robolectric. Screens.startPastPaywall launches the
 * activity, the drawer opens a history screen, and taps on visible text drive navigation,
 * selection, dialogs and the editor. The database or scan file is seeded before start, through the
 * same DAO factories and repositories the app uses. Results are checked on screen, through the
 * fragment AppStart reports as visible, and in the database or the stored PNG. Navigation and list
 * layout are posted to the main looper, so each step is followed by frames, which advances the
 * looper clock 50 ms per round until its condition holds.
 */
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
import app.share.ShareFragment
import app.history2.TranslateHistoryRepository
import app.mldb.FolderDaoFactory
import app.mldb.ImageDaoFactory
import app.mldb.MlDatabaseFactory
import app.mldb.TranslateInfoDaoFactory
import com.peldatec.scanandtranslate.AppStart
import com.peldatec.scanandtranslate.Screens
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ml.database.model.FolderDB
import com.peldatec.scanandtranslate.data.ml.database.model.ImageDB
import com.peldatec.scanandtranslate.ui.edit.EditFragment
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel
import androidx.lifecycle.ViewModelProvider
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.peldatec.scanandtranslate.customview.bounds.BoundsView
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsFragment
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryFragment
import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryFragment
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    /**
     * The application context whose database and files directory the launched app also uses.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Finds the view showing the text under the window's decor view and taps it.
     */
    private fun tap(activity: Activity, text: String) {
        Screens.tap(activity.window.decorView, text)
        frames { true }                                       // the navigation is posted
    }

    /** As settle, letting the frames run (list layout passes are frame callbacks). */
    private fun frames(done: () -> Boolean) = settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * May be null before a fragment is shown, which is why callers use safe calls on it.
     */
    private fun shown(activity: Activity) = AppStart.visibleFragment(activity as FragmentActivity)

    @Test
    fun translationHistoryThroughTheDrawerDeletesOneAndReopensAnother() {
        // Built on the app's own database, so the rows inserted below are the ones the screen
        // lists.
        val history = TranslateHistoryRepository(TranslateInfoDaoFactory.provide(MlDatabaseFactory.provide(context)))
        runBlocking {
            history.insert(HistoryItem(inputText = "Hello world", outputText = "Hola mundo", name = "Greeting"))
            history.insert(HistoryItem(inputText = "Old text", outputText = "Texto viejo", name = "Old note"))
        }
        val activity = Screens.startPastPaywall(null)
        Screens.drawer(activity, R.string.translator)
        frames { true }
        // The fragment's toString is the failure message, naming the screen that showed up
        // instead.
        assertTrue(shown(activity).toString(), shown(activity) is TranslateHistoryFragment)
        // Waits until the list has bound its rows, so the later text taps can find them.
        frames { shown(activity)?.view?.let { Screens.hasText(it, "Old note") } == true }
        // Select, a translation ticked, Delete on the selection bar, the app's alert confirmed
        val bar = activity.findViewById<android.view.View>(R.id.fragment_translate_history_s1)!!
        tap(activity, context.getString(R.string.menu_title_select))
        // The selection bar appears only after Select is tapped.
        frames { bar.isShown }
        tap(activity, "Old note")
        tap(activity, context.getString(R.string.menu_title_delete))
        // The confirmation is a dialog in its own window, so its OK button is searched there
        // rather than in the activity.
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, context.getString(R.string.ok))
        // The deletion must reach the database, leaving only "Greeting", and the bar must hide
        // once the selection ends.
        frames { runBlocking { history.getAllTranslateHistoryItems() }.map { it.name } == listOf("Greeting") && !bar.isShown }
        tap(activity, "Greeting")
        // A tap on a remaining row outside selection opens the translator.
        assertTrue(shown(activity).toString(), shown(activity) is TranslateFragment)
    }

    /**
     * One file shared by the scan tests of this class; each test rewrites it before use.
     */
    private val scan = java.io.File(context.filesDir, "page.png")

    /** A stored 8x4 scan, its left half blue, opened from the drawer's scans -> its details -> Edit. */
    private fun openTheEditor(): FragmentActivity {
        val page = android.graphics.Bitmap.createBitmap(8, 4, android.graphics.Bitmap.Config.ARGB_8888)
        // New ARGB_8888 bitmaps start transparent, so only columns 0 to 3 are blue and columns 4
        // to 7 stay clear.
        android.graphics.Canvas(page).drawRect(0f, 0f, 4f, 4f, android.graphics.Paint().apply { color = android.graphics.Color.BLUE })
        scan.outputStream().use { page.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Registers the file as a scan named "Page", which is the text the scans list shows.
        runBlocking { ImageDaoFactory.provide(MlDatabaseFactory.provide(context)).insertImage(ImageDB(filePath = scan.path, fileName = "Page", lastEditTime = System.currentTimeMillis())) }
        val activity = Screens.startPastPaywall(null)
        Screens.drawer(activity, R.string.scans)
        frames { true }
        assertTrue(shown(activity).toString(), shown(activity) is OcrHistoryFragment)
        frames { shown(activity)?.view?.let { Screens.hasText(it, "Page") } == true }
        // as on a device, the screen's first frames come before its pages are read
        val reads = mutableListOf<Runnable>()
        // The delegate queues disk reads instead of running them, so the details screen lays out
        // its first frames with no pages loaded.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() { override fun executeOnDiskIO(read: Runnable) { reads += read } })
        tap(activity, "Page")
        frames { true }
        // Clearing the delegate restores the default executor, which then runs the held reads.
        ArchTaskExecutor.getInstance().setDelegate(null)
        reads.forEach(ArchTaskExecutor.getInstance()::executeOnDiskIO)
        assertTrue(shown(activity).toString(), shown(activity) is PhotoDetailsFragment)
        // The pager gets its single page only once the held reads have run.
        frames { Screens.firstOfType(shown(activity)!!.requireView(), ViewPager2::class.java).adapter?.itemCount == 1 }
        // Calls the options handler with a fake Edit item rather than tapping the toolbar.
        shown(activity)!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_edit))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shown(activity).toString(), shown(activity) is EditFragment)
        // the user goes on once the editor shows the page
        frames { page(activity).drawable != null && page(activity).width > 0 }
        return activity
    }

    /**
     * The editor's page image inside its crop frame; its parent is the BoundsView itself.
     */
    private fun page(activity: FragmentActivity) = Screens.firstOfType(shown(activity)!!.requireView(), BoundsView::class.java).imageView

    @Test
    fun scanHistoryThroughTheDrawerOpensAScanAndTheEditorSavesIt() {
        val activity = openTheEditor()
        // rotate and save on the editor's own view model (its rotate button): the stored scan turns
        val editor = ViewModelProvider(shown(activity)!!).get(EditFragmentViewModel::class.java)
        editor.brightnessHandler.emitSelection(90)
        editor.onApplyClicked()
        // Turned by 90 degrees, the 8x4 scan is 4 wide once the save reaches the file.
        frames { android.graphics.BitmapFactory.decodeFile(scan.path).width == 4 }
    }

    @Test
    fun originalSizeTakesTheCropFrameBackToTheWholePage() {
        val activity = openTheEditor()
        tap(activity, context.getString(R.string.editor_crop))
        val frame = page(activity).parent as BoundsView
        // Each round draws the activity until the laid-out frame can build a successful result.
        frames { Screens.draw(activity); frame.buildResult() is BoundsView.CropResult.Success }
        // the top-left corner dragged onto the bottom-right one: the frame is too small to cut
        val shown = page(activity).let { RectF(it.drawable.bounds).apply { it.imageMatrix.mapRect(this); offset(it.left.toFloat(), it.top.toFloat()) } }
        listOf(MotionEvent.ACTION_DOWN to PointF(shown.left, shown.top), MotionEvent.ACTION_MOVE to PointF(shown.right, shown.bottom), MotionEvent.ACTION_UP to PointF(shown.right, shown.bottom)).forEach { (action, at) ->
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0))
        }
        Screens.draw(activity)
        tap(activity, context.getString(R.string.alert_save_button))
        val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        // Saving a frame too small to cut shows the crop reset text instead of saving.
        assertTrue(Screens.hasText(alert, context.getString(R.string.alert_crop_reset_text)))
        Screens.tap(alert, context.getString(R.string.ok))
        shown(activity)!!.requireView().findViewById<View>(R.id.restoreOriginalSize)!!.performClick()
        Screens.draw(activity)
        // NoArea is the result for a frame covering the whole page.
        assertEquals(BoundsView.CropResult.Success(BoundsView.CropArea.NoArea), frame.buildResult())
        // saved uncut: the blue half is still there
        tap(activity, context.getString(R.string.alert_save_button))
        // The editor closes after the save, so its leaving marks the write as done.
        frames { shown(activity) !is EditFragment }
        // Pixel (1, 1) lies in the blue left half, which a cut of the page could have removed.
        assertEquals(android.graphics.Color.BLUE, android.graphics.BitmapFactory.decodeFile(scan.path).getPixel(1, 1))
    }

    @Test
    fun aScanOfTwoPagesOffersItsShareSheetAndTheSheetClosesWhenTheScreenTurns() {
        // A blank 8x4 PNG; both pages below point to this one file.
        scan.outputStream().use { android.graphics.Bitmap.createBitmap(8, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking {
            val db = MlDatabaseFactory.provide(context)
            // insertFolder returns the new folder's id, which ties the two pages to it.
            val folder = FolderDaoFactory.provide(db).insertFolder(FolderDB(folderName = "Pages", dateTime = System.currentTimeMillis()))
            // The pages are named p0 and p1.
            repeat(2) { ImageDaoFactory.provide(db).insertImage(ImageDB(folderId = folder, filePath = scan.path, fileName = "p$it", lastEditTime = System.currentTimeMillis())) }
        }
        val activity = Screens.startPastPaywall(null)
        Screens.drawer(activity, R.string.scans)
        frames { shown(activity)?.view?.let { Screens.hasText(it, "Pages") } == true }
        tap(activity, "Pages")
        frames { shown(activity) is PhotoDetailsFragment }
        // The folder opens as one pager holding both pages.
        frames { Screens.firstOfType(shown(activity)!!.requireView(), ViewPager2::class.java).adapter?.itemCount == 2 }
        shown(activity)!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_share))
        frames { activity.supportFragmentManager.fragments.any { it is ShareFragment } }
        // the sheet's callback is not kept: the turned screen closes the sheet instead of failing to rebuild it
        val turned = Screens.turn(activity)
        frames { true }
        // The turned activity comes back to the same details screen.
        assertTrue(shown(turned).toString(), shown(turned) is PhotoDetailsFragment)
        assertTrue(turned.supportFragmentManager.fragments.none { it is ShareFragment })
    }
}
