/*
 * Holds an image while it is being edited, reading the current bitmap from the repository and
 * redrawing a separate output bitmap through ImageProcessor whenever brightness, contrast or
 * filter change. One PublishSubject is both input and output: the subscription made at
 * construction routes value and rotate events to update methods, while save, close, discard and
 * crop-alert events are emitted on it for the UI. Crop mode adds a small state machine: switching
 * modes or saving while a crop is unapplied raises an alert, remembers the pending mode or save
 * request, and resumes it from applyCrop or onCropFinished.
 */
package com.peldatec.scanandtranslate.ui.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.Paint
import android.util.Size
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldatec.scanandtranslate.data.settings.SettingsCacheClient
import com.peldatec.scanandtranslate.ui.edit.EditActivityViewModel.EditMode.CROP_MODE
import com.peldatec.scanandtranslate.ui.edit.EditActivityViewModel.EditMode.ROTATE_MODE
import com.peldatec.scanandtranslate.ui.edit.controllers.BrightnessController
import com.peldatec.scanandtranslate.ui.edit.controllers.ContrastController
import com.peldatec.scanandtranslate.ui.edit.controllers.FilterController
import com.peldatec.scanandtranslate.utils.image.ImageProcessor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.roundToInt

class EditActivityViewModel(
    private val currentBitmapRepository: CurrentBitmapRepository,
    private val settingsCacheClient: SettingsCacheClient
) : ViewModel() {

    /**
     * Handed to each controller below and also emitted on by this class.
     */
    val events: PublishSubject<EditEvent> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    val modeField = ObservableField<EditMode>(ROTATE_MODE)

    /**
     * Read once at construction; its size is the bound that applyCrop scales every crop back up or
     * down to.
     */
    private val originalBitmap: Bitmap =
        currentBitmapRepository.currentBitmap()

    /**
     * Passed as the source to createPreview, while bitmapField's bitmap is passed as the output,
     * so the two are distinct bitmaps.
     */
    var previewBitmap: Bitmap =
        originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        private set

    val bitmapField = ObservableField<Bitmap>()

    val rotationDegrees = ObservableInt(0)
    /**
     * Holds only the latest step passed to rotate, while rotationDegrees keeps the running total.
     */
    var rotationDelta = 0
        private set
    private var brightness = 0
    private var contrast = 1f
    private var filterType = 0

    /**
     * Must draw into bitmapField's current bitmap; init and applyCrop reassign the two together.
     */
    private lateinit var canvas: Canvas

    val brightnessController = BrightnessController(events)
    val filterController = FilterController(events)
    val contrastController = ContrastController(events)

    private val colorMatrix = ColorMatrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Toggled each time the preview is redrawn so bound views refresh.
    val rendering = ObservableBoolean(false)

    val cropAlert = ObservableBoolean(false)

    val filterTypeField =
        ObservableInt(settingsCacheClient.getSettings().getFilterType())

    /**
     * Starts true, so crop mode raises no alert until setCropApplied(false) is called.
     */
    private var cropApplied: Boolean = true
    private var pendingMode: EditMode? = null
    // Set when saving was requested while a crop was still unapplied.
    private var cropRequested: Boolean = false

    init {
        bitmapField.apply {
            set(previewBitmap.copy(Bitmap.Config.ARGB_8888, true))
            // Wraps the copy just stored, not previewBitmap, so drawing leaves the source
            // untouched.
            canvas = Canvas(get()!!)
        }

        // Kept in disposables so onCleared can end the subscription.
        disposables.add(
            events.subscribe { event -> onEvent(event) }
        )
    }

    private fun updateBrightness(newBrightness: Int) {
        // The equality check skips a redraw when a controller repeats the current value; the
        // contrast and filter updates follow the same rule.
        if (newBrightness != brightness) {
            brightness = newBrightness
            updatePreview()
        }
    }

    private fun updateContrast(newContrast: Float) {
        if (newContrast != contrast) {
            contrast = newContrast
            updatePreview()
        }
    }

    private fun updateFilter(newFilterType: Int) {
        if (newFilterType != filterType) {
            filterType = newFilterType
            updatePreview()
        }
    }

    private fun rotate(degree: Int) {
        rotationDelta = degree
        // The stored total is reduced modulo 360 before adding, e.g. 270 plus 90 gives 360, and a
        // further 90 gives 0 + 90 = 90.
        rotationDegrees.set((rotationDegrees.get() % 360) + degree)
    }

    private fun updatePreview() {
        ImageProcessor.createPreview(
            originBitmap = previewBitmap,
            output = bitmapField.get(),
            canvas = canvas,
            contrast = contrast,
            brightness = brightness,
            filterType = filterType,
            colorMatrix = colorMatrix,
            paint = paint
        )
        // Flipping the flag notifies observers even though bitmapField still holds the same bitmap
        // object.
        rendering.set(!rendering.get())
    }

    private fun saveEffects() {
        val editedBitmap = bitmapField.get()
        if (editedBitmap != null) {
            // SaveEvent and CloseEvent are emitted only after saveBitmap returns; with no edited
            // bitmap only CloseEvent is sent.
            viewModelScope.launch {
                currentBitmapRepository.saveBitmap(editedBitmap, rotationDegrees.get())
                events.onNext(EditEvent.SaveEvent)
                events.onNext(EditEvent.CloseEvent)
            }
        } else {
            events.onNext(EditEvent.CloseEvent)
        }
    }

    /**
     * Clears any deferred mode, and entering crop mode resets cropApplied so a new crop session
     * starts without an alert.
     */
    private fun applyMode(mode: EditMode) {
        pendingMode = null
        if (mode == CROP_MODE) {
            cropApplied = true
        }
        modeField.set(mode)
    }

    private fun onEvent(event: EditEvent) {
        when (event) {
            is EditEvent.ContrastEvent -> updateContrast(event.contrast)
            is EditEvent.FilterEvent -> updateFilter(event.filter)
            is EditEvent.BrightnessEvent -> updateBrightness(event.brightness)
            is EditEvent.RotateEvent -> rotate(event.degree)
            // These events are meant for outside observers; receiving them back through the shared
            // subject does nothing here.
            EditEvent.SaveEvent, is EditEvent.CropAlertEvent, EditEvent.DiscardEvent,
            EditEvent.CloseEvent -> Unit
        }
    }

    /**
     * A cancelled crop emits DiscardEvent and drops both the deferred mode and the deferred save;
     * an applied one resumes whichever was waiting, with a save taking priority.
     */
    fun onCropFinished(applied: Boolean) {
        cropAlert.set(false)
        if (!applied) {
            events.onNext(EditEvent.DiscardEvent)
            pendingMode = null
            cropRequested = false
            return
        }
        if (cropRequested) {
            saveEffects()
        } else {
            pendingMode?.let { applyMode(it) }
        }
    }

    fun applyCrop(bitmap: Bitmap) {
        cropAlert.set(false)

        val newWidth = bitmap.width
        val newHeight = bitmap.height

        // Example: a 1000x800 original and a 500x200 crop give scales 2 and 4; the smaller, 2,
        // yields 1000x400, which fits the original while keeping the crop's aspect ratio.
        val fitScaleX = originalBitmap.width / newWidth.toFloat()
        val fitScaleY = originalBitmap.height / newHeight.toFloat()

        val scale = min(fitScaleX, fitScaleY)

        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (newWidth * scale).roundToInt(),
            (newHeight * scale).roundToInt(),
            true
        )

        previewBitmap = scaledBitmap
        // A mutable copy becomes the new output, and updatePreview reapplies the current
        // brightness, contrast and filter to the cropped image.
        val outputBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)
        canvas = Canvas(outputBitmap)
        bitmapField.set(outputBitmap)
        updatePreview()
        if (cropRequested) {
            saveEffects()
        } else {
            pendingMode?.let { applyMode(it) }
        }
    }

    fun setCropApplied(applied: Boolean) {
        cropApplied = applied
    }

    fun setPendingMode(mode: EditMode?) {
        pendingMode = mode
    }

    fun onSaveClicked() {
        val currentMode = modeField.get()
        // Instead of saving, records the request so the crop completion path calls saveEffects.
        if (currentMode == CROP_MODE && !cropApplied) {
            cropRequested = true
            cropAlert.set(true)
        } else {
            saveEffects()
        }
    }

    fun selectMode(selectedState: EditMode) {
        val current = modeField.get()
        if (current == selectedState) return
        // The positive action defers the switch until the crop finishes and raises the crop alert;
        // the negative action switches at once.
        if (current == CROP_MODE && !cropApplied) {
            events.onNext(
                EditEvent.CropAlertEvent(
                    positiveAction = {
                        setPendingMode(selectedState)
                        cropAlert.set(true)
                    },
                    negativeAction = { applyMode(selectedState) }
                )
            )
        } else {
            applyMode(selectedState)
        }
    }

    fun previewSize(): Size {
        // Relies on bitmapField being set, which init guarantees from construction onward.
        val width = bitmapField.get()!!.width
        val height = bitmapField.get()!!.height
        return Size(width, height)
    }

    fun currentRotation(): Int = rotationDegrees.get()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Carries both controller input and UI output over the same subject.
     */
    sealed class EditEvent {

        data class ContrastEvent(
            val contrast: Float
        ) : EditEvent() {
            override fun toString(): String {
                return "OnContrastChange(contrast=$contrast)"
            }
        }

        data class BrightnessEvent(
            val brightness: Int
        ) : EditEvent() {
            override fun toString(): String {
                return "OnBrightnessChange(brightness=$brightness)"
            }
        }

        data class FilterEvent(
            val filter: Int
        ) : EditEvent() {
            override fun toString(): String {
                return "OnFilterChange(filterType=$filter)"
            }
        }

        data class RotateEvent(
            val degree: Int
        ) : EditEvent() {
            override fun toString(): String {
                return "OnRotate(degree=$degree)"
            }
        }

        object SaveEvent : EditEvent()
        object DiscardEvent : EditEvent()
        object CloseEvent : EditEvent()

        /**
         * Being a data class, equality compares the two lambda references.
         */
        data class CropAlertEvent(
            val positiveAction: () -> Unit,
            val negativeAction: () -> Unit
        ) : EditEvent() {
            override fun toString(): String {
                return "ShowCropAlert(positiveAction=$positiveAction, negativeAction=$negativeAction)"
            }
        }

    }

    /**
     * ROTATE_MODE is the initial mode; CROP_MODE is the only one with special handling in this
     * class.
     */
    enum class EditMode {
        ROTATE_MODE,
        COLOR_CORRECTION_MODE,
        IMAGE_FILTER_MODE,
        CROP_MODE,
    }

}
