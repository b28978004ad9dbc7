/*
 * Holds the editing state for one bitmap taken from the repository: an unfiltered working copy,
 * and a displayed copy that brightness, contrast and filter settings are drawn into. Incoming edit
 * events arrive on the events subject, and the subscription made in init routes them to change
 * handlers. The same subject carries outgoing UI events such as crop alerts and save notices,
 * which handleEvent ignores. Applying in crop mode, or leaving it, can go through a single-use
 * crop callback published in cropBounds; its result crops and rescales the working copy before a
 * save or a mode switch. Saving runs in viewModelScope and reports back through events.
 */
package com.peldatec.scanandtranslate.ui.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.Paint
import android.util.Size
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.binding.BoundsViewBindings.CropCallback
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropArea
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropError
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropResult
import app.edit.ui.ProgressController
import app.edit.ui.RotationEmitter
import app.edit.ui.SelectionEmitter
import com.peldatec.scanandtranslate.editorutils.Effects
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.help.CurrentBitmapRepository
import app.menu.AppSettings

/**
 * ViewModel for image editing (crop, color correction, filters).
 */
class EditFragmentViewModel(
    private val bitmapRepository: CurrentBitmapRepository,
    private val settingsCache: AppSettings
) : ViewModel() {

    // Editor events
    sealed class Event {
        data class OnRotate(val degree: Int) : Event()
        data class OnContrastChange(val contrast: Float) : Event()
        data class OnBrightnessChange(val brightness: Int) : Event()
        data class OnFilterChange(val filterType: Int) : Event()
        object CropResetEvent : Event()
        data class ShowCropAlert(
            val positiveAction: () -> Unit,
            val negativeAction: () -> Unit
        ) : Event()
        object SaveSuccessEvent : Event()
        object SaveFinishedEvent : Event()
    }

    /**
     * Carries both directions: the emitters below and this class publish into it, and everything
     * published, including this class's own alert and save events, also reaches handleEvent.
     */
    val events = PublishSubject.create<Event>()
    private val disposables = CompositeDisposable()
    enum class EditMode { ROTATE_MODE, COLOR_CORRECTION_MODE, IMAGE_FILTER_MODE, CROP_MODE }

    val mode = ObservableField(EditMode.ROTATE_MODE)

    /**
     * Read once at construction; after that it only bounds the size a cropped image is scaled to.
     */
    private var originalBitmap: Bitmap = bitmapRepository.bitmap
    /**
     * Source image handed to applyEffects; only applyCrop replaces it.
     */
    var currentBitmap: Bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        private set

    /**
     * A separate copy, so drawing effects into the displayed bitmap leaves currentBitmap
     * untouched.
     */
    val bitmapData = ObservableField(currentBitmap.copy(Bitmap.Config.ARGB_8888, true))

    // Canvas drawing into the displayed bitmap
    private var canvas: Canvas = Canvas(bitmapData.get()!!)

    val rotation = ObservableInt(0)
    /**
     * Mode to switch to once an asynchronous crop result arrives; setMode and resetCrop clear it.
     */
    var pendingMode: EditMode? = null

    /**
     * Last single step received, whereas rotation holds the accumulated angle.
     */
    var rotationDegrees: Int = 0
        private set

    private var brightness: Int = 0

    private var contrast = 1f
    private var filterType = 0

    val brightnessHandler = SelectionEmitter(events)
    val contrastHandler = RotationEmitter(events)
    val filterHandler = ProgressController(events)

    private val colorMatrix = ColorMatrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val cropBounds = ObservableField<CropCallback>()
    val ratio = ObservableInt(settingsCache.getBorderColor().colorRes)

    /**
     * While true, crop mode acts like the other modes: Apply saves at once and switching modes
     * shows no alert. setMode sets it back to true on every entry into crop mode, so only
     * setSkipCropAlert(false) turns on the crop path.
     */
    private var skipCropAlert = true
    var cropRequested = false
        private set

    init {
        disposables.add(events.subscribe { event ->
            handleEvent(event)
        })
    }

    val imageSize: Size
        get() {
            val b = bitmapData.get()!!
            return Size(b.width, b.height)
        }

    private fun handleBoundsEvent(result: CropResult) {
        // Clearing the callback first means each crop request is answered at most once.
        cropBounds.set(null)
        when (result) {
            is CropResult.Success -> when (val cropArea = result.data) {
                is CropArea.NoArea -> {
                    // No area to cut, so continue straight to the save or the pending mode switch.
                    if (cropRequested) {
                        saveEffects()
                    } else {
                        pendingMode?.let { setMode(it) }
                    }
                }
                is CropArea.Area -> {
                    if (!cropArea.isSimpleRectangle) throw NullPointerException()
                    val selectedRect = cropArea.selectedRect
                    // The selected rectangle is in currentBitmap coordinates and must lie inside
                    // it, or createBitmap throws.
                    val croppedBitmap = Bitmap.createBitmap(
                        currentBitmap,
                        selectedRect.left,
                        selectedRect.top,
                        selectedRect.width(),
                        selectedRect.height()
                    )
                    applyCrop(croppedBitmap)
                }
            }
            is CropResult.Error -> resetCrop(result.error)
        }
    }

    private fun applyCrop(croppedBitmap: Bitmap) {
        // Scales the crop up to the largest size that fits inside the original while keeping its
        // aspect ratio: an original of 1000x800 and a crop of 500x200 give ratios 2 and 4, so the
        // result is 1000x400.
        val widthRatio = originalBitmap.width.toFloat() / croppedBitmap.width
        val heightRatio = originalBitmap.height.toFloat() / croppedBitmap.height
        val ratio = minOf(widthRatio, heightRatio)
        val width = (ratio * croppedBitmap.width).roundToInt()
        val height = (ratio * croppedBitmap.height).roundToInt()

        val scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, width, height, true)
        currentBitmap = scaledBitmap
        val newBitmapData = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)

        // The canvas is replaced before the swap, so effects drawn afterwards land in the new
        // bitmap.
        canvas = Canvas(newBitmapData)
        bitmapData.set(newBitmapData)
        // Reapplies the current brightness, contrast and filter to the cropped image.
        applyEffects()

        if (cropRequested) {
            saveEffects()
        } else {
            pendingMode?.let { setMode(it) }
        }
    }

    private fun resetCrop(error: CropError) {
        // Drops both the pending mode switch and the save request, so the editor stays in crop
        // mode.
        pendingMode = null
        cropRequested = false

        val hasMinError = error is CropError.CroppingAreaIsTooSmallError
        events.onNext(Event.CropResetEvent)
    }

    private fun onBrightnessChanged(newBrightness: Int) {
        if (newBrightness != brightness) {
            brightness = newBrightness
            applyEffects()
        }
    }

    private fun onContrastChanged(newContrast: Float) {
        if (newContrast != contrast) {
            contrast = newContrast
            applyEffects()
        }
    }

    private fun onFilterChanged(newFilterType: Int) {
        if (newFilterType != filterType) {
            filterType = newFilterType
            applyEffects()
        }
    }

    private fun onRotate(degree: Int) {
        rotationDegrees = degree
        val currentDegrees = rotation.get()
        // Only the stored angle is reduced before the step is added: 350 plus 90 stores 440, and a
        // further 90 stores 80 + 90 = 170.
        rotation.set(currentDegrees % 360 + degree)
    }

    private fun saveEffects() {
        bitmapData.get()?.let { bitmapData ->
            viewModelScope.launch {
                bitmapRepository.saveBitmap(bitmapData, rotation.get())
                events.onNext(Event.SaveSuccessEvent)
                events.onNext(Event.SaveFinishedEvent)
            }
        } ?: events.onNext(Event.SaveFinishedEvent)
    }

    private fun setMode(newMode: EditMode) {
        pendingMode = null
        if (newMode == EditMode.CROP_MODE) {
            skipCropAlert = true
        }
        mode.set(newMode)
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.OnBrightnessChange -> onBrightnessChanged(event.brightness)
            is Event.OnContrastChange -> onContrastChanged(event.contrast)
            is Event.OnFilterChange -> onFilterChanged(event.filterType)
            is Event.OnRotate -> onRotate(event.degree)
            else -> {}
        }
    }

    private fun observeCropBounds() {
        cropBounds.set(object : CropCallback {
            override fun onCropResult(result: CropResult) {
                handleBoundsEvent(result)
            }
        })
    }

    private fun applyEffects() {
        Effects.applyEffects(
            currentBitmap,
            bitmapData.get(),
            canvas,
            contrast,
            brightness,
            filterType,
            colorMatrix,
            paint
        )
        // The bitmap object is unchanged, so setting the field would not notify bindings; the
        // change is signalled explicitly.
        bitmapData.notifyChange()
    }

    fun setSkipCropAlert(value: Boolean) {
        skipCropAlert = value
    }

    fun onApplyClicked() {
        val currentMode = mode.get()
        // The crop has to be fetched from the view first, and saving waits for that result in
        // handleBoundsEvent or applyCrop.
        if (currentMode == EditMode.CROP_MODE && !skipCropAlert) {
            cropRequested = true
            observeCropBounds()
        } else {
            saveEffects()
        }
    }

    fun selectMode(selectedMode: EditMode) {
        val currentMode = mode.get()
        if (currentMode != selectedMode) {
            if (currentMode == EditMode.CROP_MODE && !skipCropAlert) {
                events.onNext(
                    Event.ShowCropAlert(
                        positiveAction = {
                            pendingMode = selectedMode
                            observeCropBounds()
                        },
                        negativeAction = {
                            setMode(selectedMode)
                        }
                    )
                )
            } else {
                setMode(selectedMode)
            }
        }
    }

    override fun onCleared() {
        // Ends the init subscription so handleEvent no longer receives events.
        disposables.dispose()
        super.onCleared()
    }
}
