/*
 * Abstract base for the attempts bottom-sheet layout that holds an AttemptsBottomSheetViewModel
 * and inflates the layout into an optional parent. A subclass such as AttemptsListBinding supplies
 * setViewModel and the view updates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel;

public abstract class AttemptsBottomSheetBinding extends ViewDataBinding {
    protected AttemptsBottomSheetViewModel mViewModel;

    protected AttemptsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static AttemptsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater rules: with attachToRoot true the view is added to root,
        // otherwise root only supplies layout parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AttemptsBottomSheetBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AttemptsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_attempts_bottom_sheet, root, attachToRoot, component);
    }

    public abstract void setViewModel(AttemptsBottomSheetViewModel viewModel);

}
