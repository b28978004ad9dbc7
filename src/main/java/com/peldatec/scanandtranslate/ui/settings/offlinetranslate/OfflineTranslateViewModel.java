/*
 * Builds the offline-language settings list and turns language taps into confirmation events.
 * loadItems asks the MenuItemFactory for items wired to settingTypeEvents, turns each into a list
 * item, publishes the list and subscribes afresh to that subject. A LanguageAction arriving there
 * goes out on languageClicks as a LanguageClickEvent whose onSuccess starts the download through
 * LanguageRepository and then reloads the list. The fragment listens to languageClicks, and
 * onCleared disposes the subscriptions held here.
 */
package com.peldatec.scanandtranslate.ui.settings.offlinetranslate;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.ui.binding.RecyclerViewItem;
import app.language.LanguageModel;
import app.language2.LanguageRepository;
import app.menu.MenuItemFactory;
import settings.items.SettingsItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineTranslateViewModel extends ViewModel {

    private final MenuItemFactory settingsRepository;
    private final LanguageRepository allLanguagesList;

    /**
     * Events emitted while nobody is subscribed are dropped, as with any PublishSubject.
     */
    private final io.reactivex.rxjava3.subjects.PublishSubject<Event> languageClicks;

    /**
     * Holds only the settingTypeEvents subscription; loadItems clears and refills it.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    /**
     * Empty until the constructor's loadItems call; each reload replaces the list.
     */
    private final ObservableField<List<RecyclerViewItem>> items;

    public OfflineTranslateViewModel(MenuItemFactory settingsRepository,
                                     LanguageRepository allLanguagesList) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(allLanguagesList, "allLanguagesList");
        this.settingsRepository = settingsRepository;
        this.allLanguagesList = allLanguagesList;

        io.reactivex.rxjava3.subjects.PublishSubject<Event> languageClicks = io.reactivex.rxjava3.subjects.PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(languageClicks, "create()");
        this.languageClicks = languageClicks;

        io.reactivex.rxjava3.subjects.PublishSubject<SettingsItem.SettingsAction> settingTypeEvents = io.reactivex.rxjava3.subjects.PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(settingTypeEvents, "create<SettingItemViewModel.SettingsTypeEvent>()");
        // Must be assigned before loadItems runs below, because loadItems passes it to
        // buildMenuItems and subscribes to it.
        this.settingTypeEvents = settingTypeEvents;

        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

        this.items = new ObservableField<>();

        // Loading in the constructor means the list is already set when the fragment binds the
        // view model.
        this.loadItems();
    }

    private final io.reactivex.rxjava3.subjects.PublishSubject<SettingsItem.SettingsAction> settingTypeEvents;

    // Rebuilds the list of setting items and listens to their events.
    private final void loadItems() {
        ObservableField<List<RecyclerViewItem>> items = this.items;

        Iterable<SettingsItem> settingItems =
                settingsRepository.buildMenuItems(settingTypeEvents, null);

        Collection<RecyclerViewItem> destination =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(settingItems, 10));

        for (SettingsItem item : settingItems) {
            destination.add(item.createBinding());
        }

        items.set((List<RecyclerViewItem>) destination);
        // Clearing first keeps a single subscription across reloads; without it, after two reloads
        // one LanguageAction would reach handleSettingsTypeEvent three times and emit three click
        // events.
        this.disposables.clear();
        this.disposables.add(settingTypeEvents.subscribe((action) -> {
            handleSettingsTypeEvent(action);
        }));
    }

    private final void handleSettingsTypeEvent(SettingsItem.SettingsAction action) {
        // Only LanguageAction is forwarded; other actions are ignored.
        if (action instanceof SettingsItem.SettingsAction.LanguageAction) {
            // The download doesn't start here: the event carries that work as onSuccess, and the
            // fragment runs it from the alert callback.
            languageClicks.onNext(
                    new Event.LanguageClickEvent(
                    ((SettingsItem.SettingsAction.LanguageAction) action).getLanguageInfo(),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            runAction();
                            return Unit.INSTANCE;
                        }

                        public final void runAction() {
                            // Passes the tapped language's ISO 639-1 code and name resource, then
                            // rebuilds the list, which also renews the settingTypeEvents
                            // subscription.
                            allLanguagesList.startDownload(
                                    ((SettingsItem.SettingsAction.LanguageAction) action)
                                            .getLanguageInfo().getIso6391Code(),
                                    ((SettingsItem.SettingsAction.LanguageAction) action)
                                            .getLanguageInfo().getNameRes()
                            );

                            loadItems();
                        }
                    }
            ));
        }
    }

    @Override
    protected void onCleared() {
        // Disposes the settingTypeEvents subscription; languageClicks itself is not completed
        // here.
        disposables.dispose();
        super.onCleared();
    }

    public final io.reactivex.rxjava3.subjects.PublishSubject<Event> getLanguageClicks() {
        return languageClicks;
    }

    public final ObservableField<List<RecyclerViewItem>> getItems() {
        return items;
    }

    /**
     * The private constructor allows only subclasses nested in this class.
     */
    public abstract static class Event {
        private Event() {
        }

        /**
         * Carries the tapped language and the action to run once the user confirms.
         */
        public static final class LanguageClickEvent extends Event {
            private final LanguageModel selectedLanguage;
            private final Function0<Unit> onSuccess;

            public LanguageClickEvent(LanguageModel selectedLanguage, Function0<Unit> onSuccess) {
                super();
                this.selectedLanguage = selectedLanguage;
                this.onSuccess = onSuccess;
            }

            public Function0<Unit> getOnSuccess() {
                return this.onSuccess;
            }

            public LanguageModel getSelectedLanguage() {
                return this.selectedLanguage;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof LanguageClickEvent)) {
                    return false;
                } else {
                    LanguageClickEvent event = (LanguageClickEvent) other;
                    if (!Intrinsics.areEqual(this.selectedLanguage, event.selectedLanguage)) {
                        return false;
                    } else {
                        // onSuccess is compared with equals; the callbacks made in
                        // handleSettingsTypeEvent don't override it, so two events for the same
                        // language with different callbacks are unequal.
                        return Intrinsics.areEqual(this.onSuccess, event.onSuccess);
                    }
                }
            }

            @Override
            public int hashCode() {
                // Computes 31 × hash(selectedLanguage) + hash(onSuccess); unlike equals it calls
                // hashCode directly, so both fields must be non-null.
                int result = this.selectedLanguage.hashCode();
                return result * 31 + this.onSuccess.hashCode();
            }

            @Override
            public String toString() {
                return "LanguageClickEvent(selectedLanguage=" + this.selectedLanguage + ", onSuccess=" + this.onSuccess + ")";
            }
        }
    }
}
