package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;

/**
 * Base binding holding the source and target language selectors. The subclass implements
 * setViewModel and stores the model in viewModel.
 */
public abstract class TranslateFragmentBinding2 extends ViewDataBinding {
    protected TranslateFragmentBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LanguageSelectorView sourceLanguageView,
            LanguageSelectorView targetLanguageView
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

    @NonNull
    public final LanguageSelectorView sourceLanguageView;

    @NonNull
    public final LanguageSelectorView targetLanguageView;

    @Nullable
    protected TranslateViewModel viewModel;
}
