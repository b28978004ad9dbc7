/*
 * Static binding adapters that the generated bindings call, one method per layout attribute, plus
 * the small listener interfaces those bindings implement. Several adapters keep state on the views
 * themselves. View tags record the attached page listener, the key of the loaded image and whether
 * the tabs are already mediated, and a weak map holds the weight animation each view is running.
 * This way, a repeated rebind with the same values does not redo the work. Many methods just
 * forward to another adapter under a second attribute name, and most click, focus and check
 * adapters clear the view's listener when given a null one.
 */
package app.ui.binding;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.peldatec.scanandtranslate.customview.CameraFocusView;
import com.peldatec.scanandtranslate.customview.CameraPerformerV2;

import java.util.List;
import java.util.Locale;

import app.billing.error.BillingError;
import app.billing.error.Result;
import app.camera.TakePhotoResult;
import app.common.DividerDecoration;
import app.menu.AppSettings;
import app.window.WindowMetrics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Binding adapters of the data-binding classes (app.databinding.*), written from their callers:
 * each static method is what a binding calls for one attribute of its layout, and the nested
 * interfaces are the listener types the bindings' callback objects implement.
 */
public final class ViewExtensionsKt {

    private ViewExtensionsKt() {
    }

    // ---- listener types ----

    public interface CameraErrorListener {
        void onCameraError(BillingError error);
    }

    public interface TorchStateListener {
        void onTorchStateChanged(CameraPerformerV2.TorchState torchState);
    }

    public interface TakePhotoListener {
        void onPhotoTaken(Result<TakePhotoResult> result);
    }

    public interface CheckedCallback {
        void onCheckedStateChanged(boolean checked);
    }

    /**
     * Same shape as CheckedCallback; setSwitchClick takes this type and reports taps on both the
     * row and the switch through it.
     */
    public interface SwitchClickListener {
        void onCheckedStateChanged(boolean checked);
    }

    public interface FocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    public interface PageChangeListener {
        void onPageChanged(int position);
    }

    /**
     * Used by setBubbleProgressListener, which reports only moves made by the user.
     */
    public interface ProgressChangeListener {
        void onProgressChanged(int progress);
    }

    /** A click that also gets a callback which shows a newly chosen border colour in the icon. */
    public interface NotifyClickListener {
        void onNotifyClick(Function1<AppSettings.BorderColor, Unit> notify);
    }

    // ---- camera (CameraBinding) ----

    public static void setTorchStateListener(CameraPerformerV2 view, TorchStateListener listener) {
        view.setTorchStateListener(listener);
    }

    public static void setCameraErrorListener(CameraPerformerV2 view, CameraErrorListener listener) {
        view.setCameraErrorListener(listener);
    }

    /** The requested torch (the presenter's flash flag). */
    public static void resetCamera(CameraPerformerV2 view, boolean torchOn) {
        view.setTorchEnabled(torchOn);
    }

    public static void bindFocusView(CameraPerformerV2 view, CameraFocusView focusView) {
        view.setFocusView(focusView);
    }

    public static void setupCamera(CameraPerformerV2 view, WindowMetrics metrics) {
        view.setup(metrics);
    }

    /** Takes a photo each time the capture flag turns true. */
    public static void takePhoto(CameraPerformerV2 view, boolean capture, TakePhotoListener listener) {
        if (capture) {
            // Each call with true starts a capture, including a repeated true; a call with false
            // neither captures nor cancels anything.
            view.takePhoto(listener);
        }
    }

    // ---- containers and lists ----

    /** Puts the given view (an ad, a list) alone into the container; a click goes to listener. */
    public static void setContainerView(ViewGroup container, View view, View.OnClickListener listener) {
        // A null view empties the container but still installs the click listener, so the empty
        // container stays clickable.
        if (view == null) {
            container.removeAllViews();
            container.setOnClickListener(listener);
            return;
        }
        // When the view is already this container's child nothing is moved, so a rebind with the
        // same ad does not detach it and add it again.
        if (view.getParent() != container) {
            ViewParent parent = view.getParent();
            // A view can have only one parent, and addView throws for a child that still has one,
            // so the view is first removed from its previous container (for example, the list's ad
            // slot when the list empties).
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.removeAllViews();
            // The width fills the container; the height follows the view's own measurement.
            container.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.setOnClickListener(listener);
    }

    /** Shows the items in a grid whose columns are the widest item's span. */
    public static void bindGridAdapter(RecyclerView recyclerView, List<RecyclerViewItem> items) {
        // A null list leaves the current layout manager, adapter and items untouched.
        if (items == null) {
            return;
        }
        // The column count is the largest span any item asks for, at least 1; for example, items
        // with spans 1, 1 and 3 give 3 columns.
        int spanCount = 1;
        for (RecyclerViewItem item : items) {
            spanCount = Math.max(spanCount, item.getSpanSize());
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        GridLayoutManager grid;
        // An existing grid manager is reused rather than replaced; only its span count is updated.
        if (manager instanceof GridLayoutManager) {
            grid = (GridLayoutManager) manager;
            grid.setSpanCount(spanCount);
        } else {
            grid = new GridLayoutManager(recyclerView.getContext(), spanCount);
            recyclerView.setLayoutManager(grid);
        }
        ItemAdapter adapter;
        if (recyclerView.getAdapter() instanceof ItemAdapter) {
            adapter = (ItemAdapter) recyclerView.getAdapter();
        } else {
            adapter = new ItemAdapter();
            recyclerView.setAdapter(adapter);
        }
        // The lookup captures this exact list and column count; the next bind installs a new
        // lookup with its own values.
        final List<RecyclerViewItem> shown = items;
        final int columns = spanCount;
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the end of the captured list count as span 1.
                int span = position < shown.size() ? shown.get(position).getSpanSize() : 1;
                // A span of 0 or less means full width, and a span larger than the column count is
                // clamped; with 3 columns, span 0 becomes 3, span 2 stays 2 and span 5 becomes 3.
                return span <= 0 ? columns : Math.min(span, columns);
            }
        });
        adapter.setItems(items);
    }

    public static void addDividerColor(RecyclerView recyclerView, int drawableRes) {
        // Any existing decoration makes this call do nothing, so repeated binds never stack
        // dividers.
        if (recyclerView.getItemDecorationCount() > 0) {
            return;
        }
        // The app's own divider: rows tagged "no_decorator" get none.
        DividerDecoration divider = new DividerDecoration(recyclerView.getContext());
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), drawableRes);
        if (drawable != null) {
            divider.setDivider(drawable);
        }
        recyclerView.addItemDecoration(divider);
    }

    public static void bindViewPager(ViewPager2 viewPager, List<TitledItem> items, PageChangeListener listener) {
        // The items are replaced only when given, but the page listener is registered even for a
        // null list; pagerAdapter creates and installs an adapter on first use.
        if (items != null) {
            pagerAdapter(viewPager).setItems(items);
        }
        registerPageListener(viewPager, listener);
    }

    /** Pages with tabs titled by the items; the selected page is index. */
    public static void bindTabLayout(ViewPager2 viewPager, List<TitledItem> items, TabLayout tabLayout,
                                     PageChangeListener listener, int index) {
        TitledItemAdapter adapter = pagerAdapter(viewPager);
        if (items != null) {
            adapter.setItems(items);
            // The tab layout's tag marks that a mediator is already attached, so later item
            // updates do not attach a second one. Each tab's title is read from the adapter at
            // that tab's position.
            if (tabLayout.getTag() == null) {
                new TabLayoutMediator(tabLayout, viewPager,
                        (tab, position) -> tab.setText(adapter.getItem(position).getTitle())).attach();
                tabLayout.setTag(Boolean.TRUE);
            }
        }
        registerPageListener(viewPager, listener);
        // The index is applied only when it lies within the adapter's current items and differs
        // from the page shown. The switch happens without a smooth scroll; with two pages, index 1
        // jumps to the second page and index 2 is ignored.
        if (index >= 0 && index < adapter.getItemCount() && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private static TitledItemAdapter pagerAdapter(ViewPager2 viewPager) {
        if (viewPager.getAdapter() instanceof TitledItemAdapter) {
            return (TitledItemAdapter) viewPager.getAdapter();
        }
        TitledItemAdapter adapter = new TitledItemAdapter();
        viewPager.setAdapter(adapter);
        return adapter;
    }

    private static void registerPageListener(ViewPager2 viewPager, PageChangeListener listener) {
        // The tag remembers the last listener registered, so binding the same listener again adds
        // no second callback.
        if (listener == null || viewPager.getTag(com.peldatec.scanandtranslate.R.id.page_listener_tag) == listener) {
            return;
        }
        viewPager.setTag(com.peldatec.scanandtranslate.R.id.page_listener_tag, listener);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageChanged(position);
            }
        });
    }

    /** Frames of the editor menus: the mode's frame shows, the others hide. */
    public static void animateFrameSwap(FrameLayout container, Enum<?> mode, FrameLayout rotateFrame,
                                        FrameLayout colorFrame, FrameLayout filterFrame, FrameLayout cropFrame) {
        // The array order maps the mode's ordinal to a frame: 0 rotate, 1 colour, 2 filter, 3
        // crop. A null mode, or an ordinal above 3, hides all four frames, and null frames are
        // skipped.
        FrameLayout[] frames = {rotateFrame, colorFrame, filterFrame, cropFrame};
        int selected = mode == null ? -1 : mode.ordinal();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] != null) {
                frames[i].setVisibility(i == selected ? View.VISIBLE : View.GONE);
            }
        }
    }

    // ---- images ----

    /** Loads a downscaled image file; the key tells a changed file from the one shown. */
    public static void loadImage(ImageView view, String path, Long key) {
        // The tag joins path and key (for example "img.png#5"), so the same file with a new key is
        // decoded again, while an unchanged pair skips decoding entirely. A null path returns
        // before any tag is stored.
        Object tag = path + "#" + key;
        if (path == null || tag.equals(view.getTag(com.peldatec.scanandtranslate.R.id.image_key_tag))) {
            return;
        }
        view.setTag(com.peldatec.scanandtranslate.R.id.image_key_tag, tag);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first decode reads only the image's dimensions, not its pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles while one more halving would keep both sides at least 256 px.
        // For a 2000×1500 image, 2 gives 1000×750 and 4 gives 500×375; 8 would give 250×187, so
        // the loop stops at 4. If the file cannot be decoded, the bounds are not positive, the
        // loop never runs and the image is set to null.
        while (bounds.outWidth / (options.inSampleSize * 2) >= 256
                && bounds.outHeight / (options.inSampleSize * 2) >= 256) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        view.setImageBitmap(bitmap);
    }

    public static void setImageResourceRes(ImageView view, int res) {
        // Resource id 0 means none and keeps the current image.
        if (res != 0) {
            view.setImageResource(res);
        }
    }

    /** While active the animated image shows (and runs), otherwise the still one. */
    public static void setAnimatedImage(ImageView view, boolean active, int stillRes, int animatedRes) {
        // The resource is set before the drawable is fetched, so start or stop acts on the
        // drawable just chosen; a drawable that is not Animatable is only shown.
        view.setImageResource(active ? animatedRes : stillRes);
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            if (active) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }

    public static void setImageResourceAnimated(ImageView view, boolean active, int stillRes, int animatedRes) {
        setAnimatedImage(view, active, stillRes, animatedRes);
    }

    public static void setBackgroundResource(View view, int res) {
        if (res != 0) {
            view.setBackgroundResource(res);
        }
    }

    /** The weight animation each view runs now: a new one takes over from it. */
    private static final java.util.Map<View, ValueAnimator> WEIGHT_ANIMATORS = new java.util.WeakHashMap<>();

    /** Grows the view to its full weight when shown and shrinks it to none when hidden (200 ms). */
    public static void animateWeight(View view, boolean visible) {
        if (!(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        // Any animation still running for this view is cancelled and removed before a new target
        // is set, so two animators never write the weight at once.
        ValueAnimator running = WEIGHT_ANIMATORS.remove(view);
        if (running != null) {
            running.cancel();
        }
        // The start value is the current weight, which may be mid-animation; a view cancelled at
        // 0.4 and then shown animates from 0.4 to 1 over the full 200 ms.
        float weight = ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
        // When the weight already equals the target, nothing starts and no map entry is added.
        if (weight != (visible ? 1f : 0f)) {
            ValueAnimator animator = ValueAnimator.ofFloat(weight, visible ? 1f : 0f);
            animator.setDuration(200L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                ((LinearLayout.LayoutParams) view.getLayoutParams()).weight = (Float) animation.getAnimatedValue();
                view.requestLayout();
            });
            // Finished animators stay in the map until replaced; because its keys are weak, an
            // entry does not keep a discarded view alive.
            WEIGHT_ANIMATORS.put(view, animator);
            animator.start();
        }
    }

    // ---- text ----

    /** Its one caller (ItemSentenceBinding) passes PremiumRowItem's tint, a colour value MenuItemFactory resolved. */
    public static void setTextColorRes(TextView view, int color) {
        if (color != 0) {
            view.setTextColor(color);
        }
    }

    public static void setVisibleIfNotEmpty(View view, String text) {
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void setTextSizeSp(TextView view, int sizeSp) {
        // A size of 0 or less keeps the current size; positive values are in sp, so they scale
        // with the user's font size setting.
        if (sizeSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    public static void setTextSizeValue(TextView view, int sizeSp) {
        setTextSizeSp(view, sizeSp);
    }

    /** A price with its period: the product id tells the period. */
    public static void setTextWithUnit(TextView view, String price, String productId) {
        if (price == null) {
            view.setText(null);
            return;
        }
        // The order of the checks settles ids that match more than one rule: "year", "annual" or
        // "12" win over "month", so "premium_12_month" reads as twelve months, and an id that
        // matches no rule shows the price alone.
        String id = productId == null ? "" : productId.toLowerCase(Locale.ROOT);
        int unit = 0;
        if (id.contains("year") || id.contains("annual") || id.contains("12")) {
            unit = com.peldatec.scanandtranslate.R.string.twelve_months;
        } else if (id.contains("month")) {
            unit = com.peldatec.scanandtranslate.R.string._1_month;
        } else if (id.contains("lifetime") || id.contains("forever")) {
            unit = com.peldatec.scanandtranslate.R.string.lifetime;
        }
        // For example, price "4.99" with id "sub_monthly" shows "4.99 / " followed by the
        // one-month string.
        view.setText(unit == 0 ? price : price + " / " + view.getContext().getString(unit));
    }

    /** In edit mode "selected/total", otherwise the total. */
    public static void setSelectionText(TextView view, boolean editMode, int selected, int total) {
        // With edit mode on and 2 of 5 selected this shows "2/5"; with edit mode off it shows "5".
        view.setText(editMode ? selected + "/" + total : String.valueOf(total));
    }

    /** Marks characters start..end of the text with the colour (spoken word). */
    public static void setHighlight(TextView view, int start, int end, int colorRes) {
        CharSequence text = view.getText();
        // A Spannable text is edited in place; plain text is wrapped in a copy, which is set back
        // on the view at the end.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        // Every background span is removed first, so at most one range is highlighted, and a call
        // with a range that fails the check below only clears the highlight.
        for (BackgroundColorSpan span : spannable.getSpans(0, spannable.length(), BackgroundColorSpan.class)) {
            spannable.removeSpan(span);
        }
        // The range must be non-empty and inside the text; on "hello", 0..5 marks the whole word,
        // while 3..3 and 2..7 mark nothing.
        if (start >= 0 && end > start && end <= spannable.length()) {
            spannable.setSpan(new BackgroundColorSpan(ContextCompat.getColor(view.getContext(), colorRes)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!(text instanceof Spannable)) {
            view.setText(spannable);
        }
    }

    public static void highlightSpans(TextView view, int start, int end, int colorRes) {
        setHighlight(view, start, end, colorRes);
    }

    /** The text with each occurrence of query (any case) in bold. */
    public static void highlightMatches(TextView view, String text, String query) {
        if (text == null) {
            view.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // A null or empty query shows the text with nothing in bold; an empty query would
        // otherwise match at every index.
        if (query != null && !query.isEmpty()) {
            int from = indexOfIgnoreCase(text, query, 0);
            while (from >= 0) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), from, from + query.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of each match, so matches never overlap; "aaa"
                // with the query "aa" bolds only 0..2.
                from = indexOfIgnoreCase(text, query, from + query.length());
            }
        }
        view.setText(spannable);
    }

    /** The first index at or after from where query occurs in text (any case), or -1. */
    private static int indexOfIgnoreCase(String text, String query, int from) {
        // The loop stops once the query no longer fits, so a query longer than the text returns -1
        // straight away; the true argument makes regionMatches ignore case.
        for (int i = from; i <= text.length() - query.length(); i++) {
            if (text.regionMatches(true, i, query, 0, query.length())) {
                return i;
            }
        }
        return -1;
    }

    // ---- clicks, focus, switches, sliders ----

    public static void setOnLongClick(View view, View.OnClickListener listener) {
        // Returning true consumes the long press, so no ordinary click follows it.
        view.setOnLongClickListener(listener == null ? null : v -> {
            listener.onClick(v);
            return true;
        });
    }

    public static void setLongClick(View view, View.OnClickListener listener) {
        setOnLongClick(view, listener);
    }

    /** A long press on the button runs the action (copy) for the text view. */
    public static void setLongPressAction(View button, Runnable action, TextView target) {
        button.setOnLongClickListener(action == null ? null : v -> {
            action.run();
            return true;
        });
    }

    /** A click on the button runs the action (copy) for the text view. */
    public static void setClickRunnable(View button, Runnable action, TextView target) {
        button.setOnClickListener(action == null ? null : v -> action.run());
    }

    public static void setFocusChangeListener(View view, FocusChangeListener listener) {
        // The listener hears every focus change, and when the view loses focus the soft keyboard
        // is also hidden for its window.
        view.setOnFocusChangeListener(listener == null ? null : (v, hasFocus) -> {
            listener.onFocusChanged(hasFocus);
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    public static void setOnFocusChanged(View view, FocusChangeListener listener) {
        setFocusChangeListener(view, listener);
    }

    /** Hides the view while the soft keyboard is open (unless visibleWithKeyboard). */
    public static void setKeyboardVisibilityListener(View view, boolean visibleWithKeyboard) {
        // the window's root once the view is attached (a page is bound before it is)
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // With visibleWithKeyboard set, the layout listener stays attached but returns at once
            // on every pass.
            if (visibleWithKeyboard) {
                return;
            }
            View root = view.getRootView();
            int heightDiff = root.getHeight() - view.getContext().getResources().getDisplayMetrics().heightPixels;
            // The keyboard counts as open when the root view is shorter than the display by more
            // than a quarter of the root's height. With a 2000 px display and a 1400 px root, the
            // difference is -600, which is below -350, so the view turns INVISIBLE and keeps its
            // space in the layout.
            boolean keyboardOpen = heightDiff < -root.getHeight() / 4;
            view.setVisibility(keyboardOpen ? View.INVISIBLE : View.VISIBLE);
        });
    }

    /** The user's own changes reach the callback; setChecked from the binding (the stored state) does not. */
    public static void setOnCheckedCallback(CompoundButton view, CheckedCallback callback) {
        view.setOnCheckedChangeListener(callback == null ? null
                : (button, checked) -> {
                    if (button.isPressed()) {
                        callback.onCheckedStateChanged(checked);
                    }
                });
    }

    /** A click on the row flips the switch and reports its new state. */
    public static void setSwitchClick(View row, SwitchClickListener listener, CompoundButton switchView) {
        row.setOnClickListener(listener == null ? null : v -> {
            // The row flips the switch from code and then reports the new state itself; the
            // switch's own listener below sees that change as unpressed, so it does not report it
            // a second time.
            switchView.setChecked(!switchView.isChecked());
            listener.onCheckedStateChanged(switchView.isChecked());
        });
        // A tap on the switch itself flips it too, and is reported the same way.
        switchView.setOnCheckedChangeListener(listener == null ? null : (button, checked) -> {
            if (button.isPressed()) {
                listener.onCheckedStateChanged(checked);
            }
        });
    }

    /** A click on the row; the listener calls notify with the chosen border colour, shown in the icon. */
    public static void setClickWithNotify(View row, NotifyClickListener listener, ImageView icon) {
        // The callback handed to the listener swaps the icon to the chosen colour's circle
        // drawable; the listener decides whether and when to call it.
        row.setOnClickListener(listener == null ? null : v -> listener.onNotifyClick(color -> {
            icon.setImageResource(color.getCircleDrawable());
            return Unit.INSTANCE;
        }));
    }

    public static void setProgressValue(SeekBar seekBar, int progress) {
        // Progress set here reaches the setBubbleProgressListener listener with fromUser false, so
        // a value pushed from the binding is not reported back.
        if (seekBar.getProgress() != progress) {
            seekBar.setProgress(progress);
        }
    }

    public static void setBubbleProgressListener(SeekBar seekBar, ProgressChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only changes made by the user are reported; values set from code, such as those
                // from setProgressValue, are ignored.
                if (fromUser) {
                    listener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
