/*
 * Declares the binding for the fullscreen translate alert layout. It keeps final references to the
 * root and source layouts, the clear, copy and speak icons, the input field, and the result card
 * with its scroll view and result text. It also holds a view model that a concrete subclass binds
 * through setViewModel. Callers get an instance through inflate, which inflates the layout and
 * returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import app.translate.TranslateViewModel2;

public abstract class AlertTranslateFullscreenBinding extends ViewDataBinding {

    /**
     * View model kept for subclasses to bind; this class never reads or writes it.
     */
    protected TranslateViewModel2 mViewModel;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    public final androidx.appcompat.widget.AppCompatImageView copyIcon;
    public final androidx.appcompat.widget.AppCompatImageView speakIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout sourceLayout;
    public final androidx.cardview.widget.CardView resultCard;
    public final android.widget.ScrollView scrollView;
    public final com.peldatec.scanandtranslate.customview.AutoEditText inputEditText;
    public final TextView resultText;

    protected AlertTranslateFullscreenBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView clearIcon, androidx.appcompat.widget.AppCompatImageView copyIcon
            , androidx.appcompat.widget.AppCompatImageView speakIcon, androidx.constraintlayout.widget.ConstraintLayout sourceLayout
            , androidx.cardview.widget.CardView resultCard, android.widget.ScrollView scrollView
            , com.peldatec.scanandtranslate.customview.AutoEditText inputEditText, TextView resultText
    ) {
        // The superclass receives the component and the number of observable fields a subclass
        // will track. The view references below are final, so each is stored once and never
        // reassigned.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.clearIcon = clearIcon;
        this.copyIcon = copyIcon;
        this.speakIcon = speakIcon;
        this.sourceLayout = sourceLayout;
        this.resultCard = resultCard;
        this.scrollView = scrollView;
        this.inputEditText = inputEditText;
        this.resultText = resultText;
    }

    public abstract void setViewModel(TranslateViewModel2 ViewModel);

    /**
     * Uses the app-wide default binding component, which stays null unless one has been set
     * through DataBindingUtil.
     */
    public static AlertTranslateFullscreenBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertTranslateFullscreenBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a window or container itself.
        return (AlertTranslateFullscreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_translate_fullscreen
                , null, false, bindingComponent);
    }
}
