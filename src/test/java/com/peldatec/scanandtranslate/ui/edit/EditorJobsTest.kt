/*
 * Drives EditFragmentViewModel directly, with no fragment, under Robolectric with native graphics.
 * openEditor writes a dark-grey 40x20 PNG, registers its path, builds the view model and appends
 * every emitted Event to events. Each test then calls the handler and mode methods the editor's
 * controls would call, presses apply and waits for SaveFinishedEvent. It then decodes the
 * overwritten file to check its size and pixels. In the crop test, the test itself plays the crop
 * frame by passing a CropResult to cropBounds.
 */
package com.peldatec.scanandtranslate.ui.edit

import com.peldatec.scanandtranslate.settle
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import app.common.BitmapCache
import app.help.CurrentBitmapRepository
import app.menu.AppSettings
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropArea
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropResult
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel.EditMode
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel.Event
import navigation.ImagePathStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobsTest {
    /**
     * The Robolectric application context, used for the files directory, the path store and the
     * bitmap cache.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The scan is read from this file and saved back to it, so the assertions decode it after each
     * save.
     */
    private val stored = File(context.filesDir, "scan.png")
    /**
     * JUnit builds a new instance for each test, so this list only holds events from the current
     * test's view model.
     */
    private val events = mutableListOf<Event>()

    /** A stored 40x20 scan, dark grey, opened in the editor from its details screen. */
    private fun openEditor(): EditFragmentViewModel {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 40, 40)) }
        stored.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The path is stored before the view model is built; the later assertions show the save
        // writes back to this file.
        ImagePathStore.save(context, stored.path)
        return EditFragmentViewModel(CurrentBitmapRepository(context), AppSettings(context)).also { vm ->
            vm.events.subscribe { events.add(it) }
        }
    }

    private fun storedImage() = BitmapFactory.decodeFile(stored.path)

    @Test
    fun rotateAdjustFilterAndSave() {
        val editor = openEditor()
        editor.brightnessHandler.emitSelection(90)            // rotate button
        editor.contrastHandler.emitRotation(250)              // brightness slider: +50
        editor.filterHandler.setProgress(3)                   // invert filter
        editor.onApplyClicked()
        // Saving completes later than onApplyClicked returns, so the checks wait until the
        // finishing event has been collected.
        settle { Event.SaveFinishedEvent in events }

        assertTrue(Event.SaveSuccessEvent in events)
        val saved = storedImage()
        // A 90 degree turn swaps the sides: 40x20 becomes 20 wide and 40 high.
        assertEquals(20, saved.width)
        assertEquals(40, saved.height)
        // inverted (255 - 40) then +50, clamped
        assertEquals(255, Color.red(saved.getPixel(5, 5)))
        // The cached bitmap must match the saved one, here by its turned width of 20.
        assertEquals(saved.width, BitmapCache.getBitmap(context).width)
    }

    @Test
    fun cropAsksBeforeLeavingThenSavesTheArea() {
        val editor = openEditor()
        editor.selectMode(EditMode.CROP_MODE)
        editor.setSkipCropAlert(false)                        // the frame was moved
        editor.selectMode(EditMode.ROTATE_MODE)
        // single() also checks that leaving crop mode with a moved frame raised exactly one alert.
        val alert = events.filterIsInstance<Event.ShowCropAlert>().single()
        alert.negativeAction()                                // discard: the mode changes, nothing is cut
        assertEquals(EditMode.ROTATE_MODE, editor.mode.get())

        // The mode change above left crop mode, so crop is entered again and the frame marked as
        // moved again.
        editor.selectMode(EditMode.CROP_MODE)
        editor.setSkipCropAlert(false)
        // In crop mode, apply only starts the save once a crop result arrives, which the next line
        // supplies.
        editor.onApplyClicked()
        // the crop frame answers with the selected area, as BoundsViewBindings.setCropCallback does
        editor.cropBounds.get()!!.onCropResult(CropResult.Success(CropArea.Area(Rect(0, 0, 10, 10), arrayOf(Point()), true)))
        settle { Event.SaveFinishedEvent in events }

        val saved = storedImage()
        assertEquals(saved.width, saved.height)               // the square area, scaled to the original's height
        assertEquals(20, saved.height)
    }
}
