/*
 * Declares the feedback bottom sheet's binding: a title and a body text view, plus a protected
 * FeedbackBottomSheetViewModel that a subclass sets through setViewModel. inflate uses the default
 * binding component and inflates the settings_suggestion_bottom_sheet layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackBottomSheetViewModel;

public abstract class SuggestionSheetBinding extends ViewDataBinding {

    protected FeedbackBottomSheetViewModel mViewModel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;

    protected SuggestionSheetBinding(Object component, View root, int index,
                                     AppCompatTextView titleText,
                                     AppCompatTextView bodyText) {
        super(component, root, index);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public static SuggestionSheetBinding inflate(
            LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuggestionSheetBinding inflateWithComponent(LayoutInflater inflater,
                                                              ViewGroup container,
                                                              boolean attachToParent,
                                                              Object component) {
        // The cast throws ClassCastException if the binding the layout maps to is not a
        // SuggestionSheetBinding. container and attachToParent pass through unchanged.
        return (SuggestionSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_suggestion_bottom_sheet,
                container, attachToParent, component);
    }

    public abstract void setViewModel(FeedbackBottomSheetViewModel viewModel);
}
