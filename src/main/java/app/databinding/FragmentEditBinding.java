/*
 * Exposes the edit screen's root LinearLayout and its five FrameLayouts (top, left, center, right,
 * bottom) with a bindable EditFragmentViewModel, and provides static factories that inflate the
 * fragment_editor layout into a concrete binding. Callers inflate through the three-argument
 * inflate, then hand the view model to setViewModel so the subclass can bind it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.FrameLayout topFrame;
    @NonNull
    public final android.widget.FrameLayout leftFrame;
    @NonNull
    public final android.widget.FrameLayout centerFrame;
    @NonNull
    public final android.widget.FrameLayout rightFrame;
    @NonNull
    public final android.widget.FrameLayout bottomFrame;
    @Bindable
    protected com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel viewModel;

    protected FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout root, android.widget.FrameLayout topFrame, android.widget.FrameLayout leftFrame, android.widget.FrameLayout centerFrame, android.widget.FrameLayout rightFrame, android.widget.FrameLayout bottomFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.topFrame = topFrame;
        this.leftFrame = leftFrame;
        this.centerFrame = centerFrame;
        this.rightFrame = rightFrame;
        this.bottomFrame = bottomFrame;
    }

    public abstract void setViewModel(@Nullable com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel viewModel);

    /**
     * Uses DataBindingUtil's default component, so callers need not pass one, and delegates to the
     * four-argument overload.
     */
    @NonNull
    public static FragmentEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates fragment_editor with the given parent and attach flag and returns
     * its binding; the cast holds only if that layout's binding class extends FragmentEditBinding.
     */
    @NonNull
    @Deprecated
    public static FragmentEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEditBinding)inflateInternal(inflater, com.peldatec.scanandtranslate.R.layout.fragment_editor, root, attachToRoot, bindingComponent);
    }
}
