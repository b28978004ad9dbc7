/*
 * Defines the common base of the settings list rows and the closed set of actions they publish.
 * Each row holds its MenuKind, label, layout resource and a PublishSubject shared with the screen;
 * a row's click or change handler pushes a SettingsAction into that subject, and its subscriber
 * decides what happens. Actions without data are single shared instances, while actions carrying a
 * value compare and hash by that value. createBinding wraps a row and its layout in a
 * RecyclerViewItem for a data-bound list.
 */
package settings.items;

import io.reactivex.rxjava3.subjects.PublishSubject;
import app.language.LanguageModel;
import app.menu.AppSettings;
import app.menu.MenuItemFactory.MenuKind;
import app.ui.binding.RecyclerViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses choose the layout resource in their constructor call; getLayoutId returns it and
 * createBinding builds the list item from it.
 */
public abstract class SettingsItem {

    /**
     * The private constructor means only classes nested in SettingsAction can extend it, so the
     * action set is closed and a subscriber can branch over these types with instanceof.
     */
    public static abstract class SettingsAction {

        private SettingsAction() {}

        /**
         * Each parameterless action has one shared instance and a private constructor, and keeps
         * Object's identity equals, so that instance is the only value of its type and ==
         * comparison works.
         */
        public final static class ShowAboutAction extends SettingsAction {
            public final static ShowAboutAction instance = new ShowAboutAction();

            private ShowAboutAction() {}
        }

        public final static class ShowRateAction extends SettingsAction {
            public final static ShowRateAction instance = new ShowRateAction();

            private ShowRateAction() {}
        }

        public final static class ShowRestoreAction extends SettingsAction {
            public final static ShowRestoreAction instance = new ShowRestoreAction();

            private ShowRestoreAction() {}
        }

        public final static class ShowHelpAction extends SettingsAction {
            public final static ShowHelpAction instance = new ShowHelpAction();

            private ShowHelpAction() {}
        }

        public final static class ShowLicenseAction extends SettingsAction {
            public final static ShowLicenseAction instance = new ShowLicenseAction();

            private ShowLicenseAction() {}
        }

        public final static class ShowTermsAction extends SettingsAction {
            public final static ShowTermsAction instance = new ShowTermsAction();

            private ShowTermsAction() {}
        }

        public final static class ShowPrivacyAction extends SettingsAction {
            public final static ShowPrivacyAction instance = new ShowPrivacyAction();

            private ShowPrivacyAction() {}
        }

        public final static class ShowPremiumAction extends SettingsAction {
            public final static ShowPremiumAction instance = new ShowPremiumAction();

            private ShowPremiumAction() {}
        }


        public final static class ShowSupportAction extends SettingsAction {
            public final static ShowSupportAction instance = new ShowSupportAction();

            private ShowSupportAction() {}
        }

        public final static class ShowThemeAction extends SettingsAction {
            public final static ShowThemeAction instance = new ShowThemeAction();

            private ShowThemeAction() {}
        }

        public final static class ShowLanguageAction extends SettingsAction {
            public final static ShowLanguageAction instance = new ShowLanguageAction();

            private ShowLanguageAction() {}
        }

        /**
         * Carries the chosen LanguageModel; equality and hash delegate to the model, so two
         * actions for equal models are equal.
         */
        public final static class LanguageAction extends SettingsAction {
            @NotNull
            private final LanguageModel languageInfo;

            public LanguageAction(@NotNull LanguageModel languageInfoApp) {
                super();
                languageInfo = languageInfoApp;
            }

            @NotNull
            public final LanguageModel getLanguageInfo() {
                return languageInfo;
            }

            /**
             * areEqual compares through the model's equals and tolerates null on either side.
             */
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof LanguageAction)) {
                    return false;
                }
                LanguageAction otherLanguageAction = (LanguageAction) other;
                if (!Intrinsics.areEqual(languageInfo, otherLanguageAction.languageInfo)) {
                    return false;
                }

                return true;
            }

            /**
             * Matches equals: equal models give equal hashes. hashCode is called on the model
             * directly, so a null model would throw here.
             */
            @Override
            public int hashCode() {
                return languageInfo.hashCode();
            }

            @Override
            public String toString() {
                return "Language(languageInfoApp=" + languageInfo + ")";
            }
        }


        /**
         * Carries the slider position unchanged from TextSizeSliderItem.onProgressChanged;
         * equality and hash use progress only, so TextSizeAction(12) hashes to 12.
         */
        public final static class TextSizeAction extends SettingsAction {
            private final int progress;

            public TextSizeAction(int progress) {
                this.progress = progress;
            }

            public final int getProgress() {
                return progress;
            }

            @Override
            public String toString() {
                return "TextSize(progress=" + progress + ")";
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }

                if (!(other instanceof TextSizeAction)) {
                    return false;
                }

                if (progress != ((TextSizeAction) other).progress) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                return progress;
            }
        }

        /**
         * Carries the new switch state; the hash is 1 for true and 0 for false, so the two
         * possible values never collide.
         */
        public final static class AutoSaveAction extends SettingsAction {
            private final boolean value;

            public AutoSaveAction(boolean value) {
                this.value = value;
            }

            public final boolean getValue() {
                return value;
            }

            @Override
            public String toString() {
                return "AutoSave(value=" + value + ")";
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }

                if (!(other instanceof AutoSaveAction)) {
                    return false;
                }

                if (value != ((AutoSaveAction) other).value) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                return (value ? 1 : 0);
            }
        }

        /**
         * Carries a BorderColor callback; equality is by the function object, and a lambda without
         * its own equals compares by identity, so two actions match only when they hold the same
         * listener.
         */
        public static final class NotifyAction extends SettingsAction {
            private final Function1<AppSettings.BorderColor, Unit> listener;

            public NotifyAction(@NotNull Function1<? super AppSettings.BorderColor, Unit> notify) {
                super();
                // The cast drops the wildcard so getListener can return a plain Function1; any
                // callback accepting a supertype of BorderColor can take a BorderColor, so calling
                // it with one is valid.
                listener = (Function1<AppSettings.BorderColor, Unit>) notify;
            }

            @NotNull
            public final Function1<AppSettings.BorderColor, Unit> getListener() {
                return listener;
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NotifyAction)) {
                    return false;
                }
                NotifyAction otherNotifyAction = (NotifyAction) other;
                if (!Intrinsics.areEqual(listener, otherNotifyAction.listener)) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                // Uses the listener's own hash, consistent with equals above.
                return listener.hashCode();
            }

            @Override
            public String toString() {
                return "BorderColor(notify=" + listener + ")";
            }
        }

        /**
         * Mirrors TextSizeAction: equals and hashCode use progress alone, so SpeechRateAction(5)
         * equals another SpeechRateAction(5) and hashes to 5.
         */
        public final static class SpeechRateAction extends SettingsAction {
            private int progress;

            /**
             * Leaves progress at its default of 0.
             */
            protected SpeechRateAction() {
                super();
            }

            public SpeechRateAction(int progress) {
                super();
                this.progress = progress;
            }

            public final int getProgress() {
                return progress;
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }

                if (!(other instanceof SpeechRateAction)) {
                    return false;
                }

                if (progress != ((SpeechRateAction) other).progress) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                return progress;
            }

            @Override
            public String toString() {
                return "SpeechRate(progress=" + progress + ")";
            }
        }
    }




    /**
     * The base keeps its own id, label, layout and subject while subclasses keep typed copies;
     * both stay consistent only because every subclass forwards the same arguments to this
     * constructor.
     */
    @NotNull
    private final MenuKind getId;
    @NotNull
    private final String text;
    private final int layoutId;
    @NotNull
    private final PublishSubject<SettingsAction> publishSubject;

    /**
     * A null id, text or publishSubject throws before any field is set; layoutId is stored as
     * given.
     */
    public SettingsItem(@NotNull MenuKind id, @NotNull String text, int layoutId, @NotNull PublishSubject<SettingsAction> publishSubject) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishSubject, "publishSubject");
        getId = id;
        this.text = text;
        this.layoutId = layoutId;
        this.publishSubject = publishSubject;
    }

    /**
     * Not final, so a subclass may return another layout; createBinding goes through this method
     * rather than the field.
     */
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Each call builds a new RecyclerViewItem with this row as its model, so callers that need the
     * same item instance must keep the result.
     */
    @NotNull
    public final RecyclerViewItem createBinding() {
        // the mask 8 and the null marker make the constructor use its default for the fourth argument
        return new RecyclerViewItem(this, getLayoutId(), 3, 0, 8, null);
    }
}
