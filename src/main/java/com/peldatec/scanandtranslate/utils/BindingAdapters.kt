/*
 * Data-binding adapters that turn layout attributes into view behaviour: they fill list and pager
 * adapters, load and crop the shared current bitmap, animate visibility changes, color text ranges
 * and forward view events to small callback interfaces. The image loader and the crop adapter both
 * read the bitmap held by CurrentBitmap, and the crop view only receives its image view after a
 * layout pass following the load. The pager adapter keeps its tab mediator and page callback in
 * the view tags, so each new binding can detach what the previous one attached.
 */
package com.peldatec.scanandtranslate.utils

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel
import com.peldatec.scanandtranslate.adapters.RecyclerViewAdapter
import com.peldatec.scanandtranslate.adapters.RecyclerViewItem
import com.peldatec.scanandtranslate.adapters.ViewPagerAdapter
import com.peldatec.scanandtranslate.adapters.ViewPagerItem
import com.peldatec.scanandtranslate.customview.AutoEditText
import com.peldatec.scanandtranslate.editorutils.CropView
import com.peldatec.scanandtranslate.interfaces.CropViewInterface
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Locale

object BindingAdapters {

    @BindingAdapter(value = ["items"])
    @JvmStatic
    fun setRecyclerViewItems(recyclerView: RecyclerView, items: List<RecyclerViewItem>?) {
        // The safe cast reuses an adapter of this type that is already attached, so repeated
        // bindings update one instance instead of installing a new one each time.
        var adapter = recyclerView.adapter as? RecyclerViewAdapter

        if (adapter == null) {
            adapter = RecyclerViewAdapter()
            recyclerView.adapter = adapter
        }

        // A null list is shown as an empty list rather than leaving the old data in place.
        adapter.updateData(items ?: emptyList())
    }


    @BindingAdapter(
        value = ["ccpa_body"]
    )
    @JvmStatic
    fun setCcpaBody(textView: TextView, trigger: Boolean) {
        // Without this movement method the anchor produced below would render but not respond to
        // taps.
        textView.movementMethod = LinkMovementMethod.getInstance()

        val text = textView.context.getString(R.string.ccpa_body)
        val languageCode = Locale.getDefault().language
        // The policy URL resource is a format string that takes the device's language code, so the
        // link follows the current locale.
        val ccpaUrl = String.format(textView.context.getString(R.string.privacy_policy_url, languageCode))
        // The visible title of the anchor is the privacy_policy string wrapped in curly quotes.
        val replacementText = String.format("<a href=\"%s\">”%s”</a>", ccpaUrl,
            textView.context.resources.getString(R.string.privacy_policy)
        )

        // ccpa_body must hold a format placeholder; the anchor markup is inserted there before the
        // whole string is parsed as HTML.
        val html = java.lang.String.format(text, replacementText)
        textView.text = Html.fromHtml(html)
    }

    @BindingAdapter(
        requireAll = false,
        value = ["crop_view", "image_from_current_bitmap", "update_trigger"]
    )
    @JvmStatic
    fun setImageFromCurrentBitmap(imageView: ImageView, cropView: CropView, onCurrentBitmapImageLoaded: () -> Unit,
                                  updateTrigger: Boolean) {
        // Both branches do the same steps; when no bitmap exists yet, they run inside a coroutine
        // on the main-thread scope instead of directly.
        if (CurrentBitmap.isBitmapCreated()) {
            val bitmap = CurrentBitmap.getBitmap(imageView.context)

            imageView.setImageBitmap(bitmap)
            // The callback fires as soon as the bitmap is set, before the image view has been laid
            // out again.
            onCurrentBitmapImageLoaded()

            // The crop view is handed the image view only after the next layout pass, when its
            // size reflects the new bitmap; the listener removes itself so this happens once per
            // load.
            imageView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    cropView.setImageView(imageView)
                }
            })
        } else {
            MainScope().launch {
                val bitmap = CurrentBitmap.getBitmap(imageView.context)

                imageView.setImageBitmap(bitmap)
                onCurrentBitmapImageLoaded()

                imageView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        cropView.setImageView(imageView)
                    }
                })
            }
        }
    }

    @BindingAdapter(
       requireAll = false,
        value = ["on_click_with_clear_focus", "custom_text"]
    )
    @JvmStatic
    fun clickWithClearFocus(view: View, onClickListener: Runnable, autoEditText: AutoEditText) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickListener.run()
                autoEditText.clearFocus()
            }
        })
    }

    @BindingAdapter(
       requireAll = false,
        value = ["crop_trigger", "on_crop_success", "on_crop_error"]
    )
    @JvmStatic
    fun setCropView(
        cropView: CropView,
        shouldCrop: Boolean,
        onCropSuccess: OnCropSuccess,
        onCropError: OnCropError
    ) {
        // Only a true trigger starts a crop; false leaves the crop view untouched.
        if (shouldCrop) {
            cropView.sendResult(object : CropViewInterface {
                // The bounds select a region of the current bitmap, e.g. left 10, top 20, right
                // 110, bottom 70 gives a 100 by 50 bitmap starting at (10, 20); bounds outside the
                // bitmap make createBitmap throw.
                override fun onCrop(left: Int, top: Int, right: Int, bottom: Int) {
                    val bitmap = CurrentBitmap.getBitmap(cropView.context)
                    val resultBitmap = Bitmap.createBitmap(
                        bitmap,
                        left,
                        top,
                        right - left,
                        bottom - top
                    )

                    onCropSuccess.onCropSuccess(resultBitmap)
                }

                override fun onCropError(isOriginalSize: Boolean) {
                    // When the error reports the original size, the whole current bitmap is copied
                    // into a mutable ARGB_8888 bitmap and still reported as success; otherwise the
                    // error callback runs.
                    if (isOriginalSize) {
                        val bitmap = CurrentBitmap.getBitmap(cropView.context)
                        val resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

                        onCropSuccess.onCropSuccess(resultBitmap)

                    } else {
                        onCropError.onCropError()
                    }
                }

            })
        }
    }

    @BindingAdapter(
       value = ["fading_animation_visibility"]
    )
    @JvmStatic
    fun setFadingAnimationVisibility(target: View, isVisible: Boolean) {
        // Starting a delayed transition on the root view makes the framework animate the
        // visibility change that follows; the root view must be a ViewGroup for the cast.
        TransitionManager.beginDelayedTransition(target.rootView as ViewGroup)
        target.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @BindingAdapter(
       value = ["popping_animation_visibility"]
    )
    @JvmStatic
    fun setPoppingAnimationVisibility(view: View, visible: Boolean) {
        // The view must sit in a LinearLayout, since its weight, between 0 and 1, is what grows or
        // shrinks.
        val params = view.layoutParams as LinearLayout.LayoutParams

        // Animate only when the current weight does not already match the requested state
        if (!visible && params.weight == 1f || visible && params.weight != 1f) {

            // For example, visible true with weight 0 animates 0 to 1 over 200 ms; a second call
            // with visible true while the weight is already 1 does nothing.
            val animator = if (visible) ValueAnimator.ofFloat(0f, 1f)
            else ValueAnimator.ofFloat(1f, 0f)

            animator.setDuration(200)
            animator.interpolator = LinearInterpolator()
            // Each frame writes the new weight and requests layout, because changing the params
            // object alone does not re-measure the view.
            animator.addUpdateListener { valueAnimator ->
                (view.layoutParams as LinearLayout.LayoutParams).weight =
                    valueAnimator.animatedValue as Float
                view.requestLayout()
            }
            animator.start()
        }
    }

    @BindingAdapter(
       requireAll = false,
       value = ["set_clear_icon", "on_text_changed"]
    )
    @JvmStatic
    fun onTextChanged(editText: EditText, clearIcon: ImageView, callback: OnTextChangedCallback) {
        // Clearing the text fires afterTextChanged below, which then hides the icon.
        clearIcon.setOnClickListener { editText.text.clear() }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The icon shows only while there is text, and the callback receives the full
                // current text as a String.
                clearIcon.visibility = if (editText.text.isNotEmpty()) View.VISIBLE else View.GONE
                callback.afterTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    @BindingAdapter("highlight_index_start", "highlight_index_end", "highlight_color")
    @JvmStatic
    fun setTextHighlightedByIndex(
        editText: EditText,
        indexStart: Int,
        indexEnd: Int,
        highlightColor: Int
    ) {
        // Every CharacterStyle span is removed first, so a highlight from an earlier call is
        // cleared even when no new one is set.
        val spannable = editText.text
        val spans = spannable.getSpans(0, editText.text.length, Any::class.java)
        for (span in spans) {
            if (span is CharacterStyle) spannable.removeSpan(span)
        }
        // An end index of zero or less only clears; otherwise highlightColor is treated as a color
        // resource id and applied to [start, end), e.g. 4 and 9 color characters 4 through 8.
        if (indexEnd > 0) {
            val ssb = SpannableStringBuilder(editText.text)
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    editText.context,
                    highlightColor
                )
            )
            ssb.setSpan(
                colorSpan, indexStart, indexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The text is replaced with a copy carrying the span, and focus is dropped afterwards.
            editText.setText(ssb)
            editText.clearFocus()
        }
    }

    @BindingAdapter("on_focus_changed")
    @JvmStatic
    fun setOnFocusChanged(view: View, onFocusChanged: OnFocusChanged) {
        // Every focus gain or loss is passed on as a single boolean.
        view.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged.onFocusChanged(hasFocus)
        }
    }

    @BindingAdapter("on_switch_checked")
    @JvmStatic
    fun setOnSwitchChecked(switch: SwitchCompat, onCheckedStateChanged: OnCheckboxStateChanged) {
        // Checking isPressed forwards only changes made by the user's touch, so a setChecked from
        // binding does not echo back into the callback.
        switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                onCheckedStateChanged.onCheckedStateChanged(isChecked)
            }
        }
    }

    @BindingAdapter(
        requireAll = true,
        value = ["bottom_bar_state", "bottom_bar_loading"]
    )
    @JvmStatic
    fun setBottomBarState(imageView: AppCompatImageView, state: BottomBarViewModel.BottomBarState,
                          isLoading: Boolean) {
        // TRANSLATE and OCR show the loading drawable while loading, which must be Animatable for
        // the cast and start call; LANGUAGES_LIST ignores isLoading.
        when (state) {
            BottomBarViewModel.BottomBarState.TRANSLATE -> {
                if (isLoading) {
                    imageView.setImageResource(R.drawable.ic_ocr_loading)
                    (imageView.drawable as Animatable).start()
                } else imageView.setImageResource(R.drawable.ic_translate)
            }
            BottomBarViewModel.BottomBarState.OCR -> {
                if (isLoading) {
                    imageView.setImageResource(R.drawable.ic_ocr_loading)
                    (imageView.drawable as Animatable).start()
                } else imageView.setImageResource(R.drawable.ic_ocr)
            }
            BottomBarViewModel.BottomBarState.LANGUAGES_LIST -> {
                imageView.setImageResource(R.drawable.ic_switch_language)
            }
        }
    }

    @BindingAdapter("text_with_highlight_key", "highlight_key")
    @JvmStatic
    fun setTextWithHighlightKey(textView: TextView, text: String, key: String) {
        // The search lowercases both strings with Locale.ROOT and colors only the first match,
        // e.g. text "Hello World" with key "world" colors indices 6 to 11 in the accent color.
        if (text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT)) > -1) {
            val ssb = SpannableStringBuilder(text)
            val colorSpan = ForegroundColorSpan(
                textView.context.getColor(
                    R.color
                        .colorAccent
                )
            )

            ssb.setSpan(
                colorSpan, text.toLowerCase(Locale.ROOT)
                    .indexOf(key.toLowerCase(Locale.ROOT)), text.toLowerCase(
                    Locale.ROOT
                )
                    .indexOf(key.toLowerCase(Locale.ROOT)) +
                        key.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.setText(ssb)
        } else textView.setText(text)
    }

    @BindingAdapter(requireAll = false, value = ["view_pager_adapter", "tab_layout", "on_view_pager_page_changed",
        "required_view_pager_page"])
    @JvmStatic
    fun setViewPager(viewPager: ViewPager2,
                     items: List<ViewPagerItem>?,
                     tabs: TabLayout,
                     onViewPagerPageChanged: OnViewPagerPageChanged,
                     requiredPage: Int) {
        // The same reuse pattern as the list adapter: an attached ViewPagerAdapter is kept and
        // only its data is replaced.
        var adapter = viewPager.adapter as? ViewPagerAdapter

        if (adapter == null) {
            adapter = ViewPagerAdapter()
            viewPager.adapter = adapter
        }

        // Tab titles are read from the items list passed to this call. Missing items get an empty
        // title. The mediator and page callback of an earlier binding are removed first.
        (tabs.tag as? TabLayoutMediator)?.detach()
        // The mediator is built with automatic refresh turned off and stored in the tab layout's
        // tag so the next binding can detach it.
        TabLayoutMediator(tabs, viewPager, false) { tab, position ->
            tab.text = items?.get(position)?.title ?: ""
        }.also { tabs.tag = it }.attach()

        adapter.updateData(items ?: emptyList())

        (viewPager.tag as? ViewPager2.OnPageChangeCallback)?.let { viewPager.unregisterOnPageChangeCallback(it) }
        // The callback is kept in the pager's tag so the next binding can unregister it; each
        // selected page index is forwarded to the bound listener.
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onViewPagerPageChanged.onPageChanged(position)
            }
        }.also { viewPager.tag = it })

        // -1 means no specific page is requested
        if (requiredPage != -1) viewPager.currentItem = requiredPage
    }

    @BindingAdapter(
       value = ["change_visibility_on_keyboard_state"]
    )
    @JvmStatic
    fun changeVisibilityOnKeyboardState(view: View, animated: Boolean) {
        // The listener is attached to the root view's tree and stays registered, so the check runs
        // after every layout pass of the window.
        view.rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                view.rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = view.rootView.height

                // The height hidden below the visible frame is taken as the keyboard height, e.g.
                // root 2000 and frame bottom 1200 give 800, above 300, so the view is hidden; a
                // bottom of 1900 gives 100 and it stays visible.
                val keypadHeight = screenHeight - rect.bottom

                // The keyboard is considered open when it covers more than 15% of the screen
                if (keypadHeight > screenHeight * 0.15) {
                    view.visibility = View.GONE
                } else view.visibility = View.VISIBLE

            }
        })
    }

    /**
     * Called when the crop view reports an error that is not the original-size case.
     */
    interface OnCropError {
        fun onCropError()
    }

    /**
     * Receives either the cropped region or a mutable full copy of the current bitmap.
     */
    interface OnCropSuccess {
        fun onCropSuccess(bitmap: Bitmap)
    }

    /**
     * Receives the whole field text after each edit.
     */
    interface OnTextChangedCallback {
        fun afterTextChanged(text: String)
    }

    interface OnFocusChanged {
        fun onFocusChanged(isFocused: Boolean)
    }

    /**
     * Receives only check changes the user caused by pressing the switch.
     */
    interface OnCheckboxStateChanged {
        fun onCheckedStateChanged(checked: Boolean)
    }

    /**
     * Receives each page index that ViewPager2 reports as selected.
     */
    interface OnViewPagerPageChanged {
        fun onPageChanged(page: Int)
    }
}
