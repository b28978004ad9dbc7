/*
 * Holds typed references to a text editor's views: back, clear, search and microphone buttons, the
 * editor container, card and layout, a scroll view and an AutoEditText. It also holds a protected
 * TranslateViewModel2 that a subclass sets through setViewModel. The class itself binds no data;
 * it only stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.translate.TranslateViewModel2;
import com.peldatec.scanandtranslate.customview.AutoEditText;

public abstract class TextEditorBinding extends ViewDataBinding {

    protected TranslateViewModel2 mViewModel;
    public final AppCompatImageView backButton;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView searchButton;
    public final ConstraintLayout editorContainer;
    public final CardView editorCard;
    public final ConstraintLayout editorLayout;
    public final ScrollView scrollView;
    public final AutoEditText editText;
    public final AppCompatImageView micButton;

    protected TextEditorBinding(Object component, View root, int index,
                                AppCompatImageView backButton,
                                AppCompatImageView clearButton,
                                AppCompatImageView searchButton,
                                ConstraintLayout editorContainer,
                                CardView editorCard,
                                ConstraintLayout editorLayout,
                                ScrollView scrollView,
                                AutoEditText editText,
                                AppCompatImageView micButton) {
        // index goes to the base binding as its count of observable fields. The views are stored
        // in the order given, without null checks.
        super(component, root, index);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.editorContainer = editorContainer;
        this.editorCard = editorCard;
        this.editorLayout = editorLayout;
        this.scrollView = scrollView;
        this.editText = editText;
        this.micButton = micButton;
    }

    public abstract void setViewModel(TranslateViewModel2 viewModel);
}
