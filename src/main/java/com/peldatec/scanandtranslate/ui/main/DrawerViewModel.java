/*
 * Holds the navigation drawer's UI state and turns drawer actions into one-shot events. The
 * constructor subscribes to the billing repository's premium status and maps each status to a
 * boolean on the main thread for data binding. navigateTo and dismiss both set the bound drawer
 * state to CLOSED first, then push an event onto a PublishSubject that the screen observes.
 * Subscriptions are gathered in a CompositeDisposable and released in onCleared.
 */
package com.peldatec.scanandtranslate.ui.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import billing.BillingRepository;
import app.ui.binding.DrawerLayoutBindings;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.purchase.PremiumStatus;
import app.purchase.PremiumStatusUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class DrawerViewModel extends ViewModel {

    public enum Destination {
        CAMERA,
        TRANSLATE_HISTORY,
        OCR_HISTORY,
        SETTINGS_HISTORY
    }

    /**
     * The private constructor limits subclasses to those nested here, NavigateTo and CloseDrawer,
     * so an observer can handle events by checking these two types.
     */
    public abstract static class DrawerEvent {
        private DrawerEvent() {}

        public static final class NavigateTo extends DrawerEvent {
            private final Destination destination;

            public NavigateTo(Destination destination) {
                super();
                this.destination = destination;
            }

            public final Destination getDestination() {
                return destination;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof NavigateTo)) return false;
                NavigateTo other = (NavigateTo) o;
                // Enum constants are singletons, so reference comparison is enough for equality.
                return destination == other.destination;
            }

            @Override
            public int hashCode() {
                return destination.hashCode();
            }

            @Override
            public String toString() {
                return "NavigateTo(destination=" + destination + ")";
            }
        }

        public static final class CloseDrawer extends DrawerEvent {
            /**
             * CloseDrawer carries no data, so one shared instance is emitted for every dismissal.
             */
            public static final CloseDrawer instance = new CloseDrawer();

            private CloseDrawer() {
                super();
            }
        }
    }

    private final BillingRepository billingRepository;
    private final CompositeDisposable disposables;

    private final ObservableBoolean loading;
    private final PublishSubject<DrawerEvent> events;

    private final ObservableBoolean premiumStatus;
    private final ObservableField<DrawerLayoutBindings.DrawerState> drawerState;
    private final ObservableField<Destination> destination;

    public DrawerViewModel(BillingRepository billingRepository) {
        super();
        this.billingRepository = billingRepository;
        this.disposables = new CompositeDisposable();

        this.loading = new ObservableBoolean();
        // A PublishSubject delivers only to observers subscribed at the moment of emission; events
        // sent while nothing observes are lost.
        PublishSubject<DrawerEvent> create = PublishSubject.create();
        this.events = create;

        this.premiumStatus = new ObservableBoolean();
        this.drawerState =
                new ObservableField<>(DrawerLayoutBindings.DrawerState.CLOSED);
        // The drawer starts on the camera destination until setDestination changes it.
        this.destination = new ObservableField<>(Destination.CAMERA);

        subscribeToPremium();
    }

    private void resetDrawerState() {
        drawerState.set(DrawerLayoutBindings.DrawerState.CLOSED);
    }

    private void subscribeToPremium() {
        // observeOn moves delivery to the Android main thread before the observable boolean is
        // set, so bound views are updated from the main thread.
        disposables.add(
                billingRepository.getPremiumStatusSubject()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((PremiumStatus premiumStatus) -> {
                            this.premiumStatus.set(PremiumStatusUtils.isPremium(premiumStatus));
                        })
        );
    }

    @Override
    protected void onCleared() {
        // Disposing ends the premium subscription when the ViewModel is cleared, so later statuses
        // are no longer written to premiumStatus.
        disposables.dispose();
        super.onCleared();
    }

    public final ObservableField<DrawerLayoutBindings.DrawerState> getDrawerState() {
        return drawerState;
    }

    public final PublishSubject<DrawerEvent> getEvents() {
        return events;
    }

    public final ObservableField<Destination> getDestination() {
        return destination;
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }

    public final ObservableBoolean getPremiumStatus() {
        return premiumStatus;
    }

    public final void navigateTo(Destination destination) {
        // Closing the bound state before emitting means the drawer is already marked closed when
        // the observer handles the navigation event.
        resetDrawerState();
        events.onNext(new DrawerEvent.NavigateTo(destination));
    }

    public final void dismiss() {
        resetDrawerState();
        events.onNext(DrawerEvent.CloseDrawer.instance);
    }

    public final void setDestination(Destination destination) {
        // A null destination is ignored and the current value stays.
        if (destination != null) {
            getDestination().set(destination);
        }
    }

}
