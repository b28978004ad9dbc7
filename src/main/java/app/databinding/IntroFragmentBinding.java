/*
 * Abstract binding for the fragment_intro layout that offers typed inflate factories and leaves
 * the IntroFragmentViewModel setter to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.intro.IntroFragmentViewModel;

public abstract class IntroFragmentBinding extends ViewDataBinding {
    protected IntroFragmentViewModel mViewModel;

    protected IntroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default binding component from DataBindingUtil so callers need
        // not pass one, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_intro, attaches it to root only when attachToRoot is
        // true, and returns the binding typed as this class.
        return ViewDataBinding.<IntroFragmentBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable IntroFragmentViewModel viewModel);
}
