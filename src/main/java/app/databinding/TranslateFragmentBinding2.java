/*
 * Abstract binding for a translate screen that holds two included text-editor bindings, one for
 * the source language and one for the target language. It keeps a nullable translate view model
 * that a subclass stores through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;

public abstract class TranslateFragmentBinding2 extends ViewDataBinding {
    protected TranslateFragmentBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextEditorBinding sourceLanguageView,
            TextEditorBinding targetLanguageView
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );
        this.sourceLanguageView = sourceLanguageView;
        this.targetLanguageView = targetLanguageView;
    }

    public abstract void setViewModel(
            @Nullable TranslateViewModel ViewModel
    );

    /**
     * Each field is the binding of an included editor layout, so the editor's own views are
     * reached through it.
     */
    @NonNull
    public final TextEditorBinding sourceLanguageView;

    @NonNull
    public final TextEditorBinding targetLanguageView;

    @Nullable
    protected TranslateViewModel viewModel;
}
