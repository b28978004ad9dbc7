/*
 * Turns grace-period notices from the billing repository into one-shot events for the main screen.
 * The constructor subscribes to the repository's delay subject, and each long it emits is wrapped
 * in a ShowGracePeriodAlert and pushed onto a PublishSubject on the main thread. It also exposes
 * bindable alert and visibility fields, and disposes its subscription in onCleared.
 */
package com.peldatec.scanandtranslate.ui.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import animation.AnimationType;
import billing.BillingRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class MainActivityViewModel extends ViewModel {
    /**
     * The private constructor keeps subclasses inside this class; ShowGracePeriodAlert is the only
     * one.
     */
    public abstract static class MainEvent {
        private MainEvent() {}

        public static final class ShowGracePeriodAlert extends MainEvent {
            private final long expireTime;

            public ShowGracePeriodAlert(long expireTime) {
                super();
                this.expireTime = expireTime;
            }

            public final long getExpireTime() {
                return expireTime;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ShowGracePeriodAlert)) return false;
                ShowGracePeriodAlert other = (ShowGracePeriodAlert) o;
                // Two alerts are equal when they carry the same expire time, e.g. two events built
                // with 1000 compare equal.
                return expireTime == other.expireTime;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(expireTime);
            }

            @Override
            public String toString() {
                return "ShowGracePeriodAlert(expireTime=" + expireTime + ")";
            }
        }

    }

    private final BillingRepository billingRepository;
    private final PublishSubject<MainEvent> events;
    private final CompositeDisposable disposables;

    /**
     * Starts empty, so observers read null until a value is set.
     */
    private final ObservableField<AnimationType> alerts;
    private final ObservableBoolean visible;

    public MainActivityViewModel(BillingRepository billingRepository) {
        super();
        this.billingRepository = billingRepository;

        PublishSubject<MainEvent> create = PublishSubject.create();
        this.events = create;

        this.disposables = new CompositeDisposable();
        this.alerts = new ObservableField<>();
        // The view starts visible.
        this.visible = new ObservableBoolean(true);

        subscribeToGracePeriod();

    }

    private void subscribeToGracePeriod() {
        disposables.add(
                billingRepository.getDelaySubject()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> events.onNext(new MainEvent.ShowGracePeriodAlert(it))));

    }

    @Override
    protected void onCleared() {
        // Ends the delay subscription so no more alerts are emitted once cleared.
        disposables.dispose();
        super.onCleared();
    }

    public final PublishSubject<MainEvent> getEvents() {
        return events;
    }

    public final ObservableField<AnimationType> getAlerts() {
        return alerts;
    }

    public final ObservableBoolean getVisible() {
        return visible;
    }

}
