/*
 * Holds the selected input and output languages as observable fields for data binding and decides
 * whether they may be swapped. Setting either language recomputes swapEnabled. A swap click passes
 * that flag to the injected callback and exchanges the two languages only when swapping was
 * enabled. The two request methods call the same callback only when the shared direction field
 * already matches the side they ask for.
 */
package app.languages.ui;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.language.LanguageModel;

import kotlin.Unit;

import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSwapper {

    private final ObservableField<LanguagesViewModel.LanguageDirection> languagesListType;
    /**
     * Callback supplied by the owner. The request methods pass (true, false), and onSwapClicked
     * passes the current swap flag and true.
     */
    private final Function2<Boolean, Boolean, Unit> swapLanguagesListType;
    private final ObservableBoolean swapEnabled;
    private final ObservableField<LanguageModel> inputLanguage;
    private final ObservableField<LanguageModel> outputLanguage;

    public LanguageSwapper(ObservableField<LanguagesViewModel.LanguageDirection> languagesListType, Function2<? super Boolean, ? super Boolean, Unit> swapLanguagesListType) {
        Intrinsics.checkNotNullParameter(languagesListType, "languagesListType");
        Intrinsics.checkNotNullParameter(swapLanguagesListType, "swapLanguagesListType");
        this.languagesListType = languagesListType;
        this.swapLanguagesListType = (Function2<Boolean, Boolean, Unit>) swapLanguagesListType;
        // Starts disabled until a language setter calls updateSwapEnabled.
        this.swapEnabled = new ObservableBoolean(false);
        this.inputLanguage = new ObservableField<>();
        this.outputLanguage = new ObservableField<>();
    }

    /**
     * Exchanges the two fields through a temporary so neither value is lost, and each set notifies
     * its observers.
     */
    private final void swapLanguages() {
        LanguageModel temp = this.inputLanguage.get();
        this.inputLanguage.set(this.outputLanguage.get());
        this.outputLanguage.set(temp);
    }

    public final ObservableField<LanguagesViewModel.LanguageDirection> getLanguagesListType() {
        return this.languagesListType;
    }

    public final ObservableField<LanguageModel> getInputLanguage() {
        return this.inputLanguage;
    }

    public final ObservableField<LanguageModel> getOutputLanguage() {
        return this.outputLanguage;
    }

    public final ObservableBoolean getSwapEnabled() {
        return this.swapEnabled;
    }

    public final void requestOutputSwap() {
        // When the direction field holds INPUT or null, nothing happens.
        if (this.languagesListType.get() == LanguagesViewModel.LanguageDirection.OUTPUT) {
            this.swapLanguagesListType.invoke(true, false);
        }
    }

    public final void requestInputSwap() {
        if (this.languagesListType.get() == LanguagesViewModel.LanguageDirection.INPUT) {
            this.swapLanguagesListType.invoke(true, false);
        }
    }

    /**
     * The callback runs even when swapping is disabled, with false as its first argument; only the
     * language exchange is skipped.
     */
    public final void onSwapClicked() {
        boolean direction = this.swapEnabled.get();
        this.swapLanguagesListType.invoke(direction, true);
        if (direction) {
            swapLanguages();
        }
    }

    public final void setInputLanguage(LanguageModel language) {
        Intrinsics.checkNotNullParameter(language, "language");
        this.inputLanguage.set(language);
        updateSwapEnabled();
    }

    public final void setOutputLanguage(LanguageModel language) {
        Intrinsics.checkNotNullParameter(language, "language");
        this.outputLanguage.set(language);
        updateSwapEnabled();
    }

    /**
     * Example: with no input language set and an output whose isGoogleOcr is true, enabled stays
     * true; a null output always gives false.
     */
    public final void updateSwapEnabled() {
        ObservableBoolean enabledField = this.swapEnabled;
        LanguageModel input = this.inputLanguage.get();
        boolean enabled = true;
        // swapping stays off when the input has name resource -666 or the output is not a Google OCR language
        if (!(input != null && input.getNameRes() == -666)) {
            LanguageModel output = this.outputLanguage.get();
            if (!(output != null && output.isGoogleOcr())) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        enabledField.set(enabled);
    }
}
