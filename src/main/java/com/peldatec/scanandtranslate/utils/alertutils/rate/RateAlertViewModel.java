/*
 * View model for a rating dialog with scores 1 to 10: it builds ten selectable items, keeps at
 * most one selected as the user taps, and updates the submit button's color and label from the
 * selection. The click handlers log analytics and emit Dismiss, OpenStore or OnOpenFeedback events
 * on a PublishSubject for the view to act on.
 */
package com.peldatec.scanandtranslate.utils.alertutils.rate;

import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;

import app.ui.binding.RecyclerViewItem;

import com.peldatec.scanandtranslate.R;

import app.feedback.FeedbackIntentFactory;

import kotlin.Unit;

import rating.RatingItemMapper;
import rating.RatingItemViewModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RateAlertViewModel extends ViewModel {

    private final AnalyticsLogger appCenterEventUtils;
    private final ObservableField<List<RecyclerViewItem>> ratingItems;
    private final ObservableField<Integer> rateButtonText;
    private final ObservableField<Integer> buttonColor;
    private final FeedbackIntentFactory supportIntentGenerator;

    /**
     * A PublishSubject delivers only to subscribers present at emission, so an event emitted
     * before the view subscribes is not replayed.
     */
    private final PublishSubject<Event> events = PublishSubject.create();

    public RateAlertViewModel(AnalyticsLogger appCenterEventUtils,
                              FeedbackIntentFactory supportIntentGenerator) {
        this.supportIntentGenerator = supportIntentGenerator;
        this.ratingItems = new ObservableField<>();
        // Initial label and color shown before any rating is chosen; onRatingChanged replaces
        // both.
        this.rateButtonText = new ObservableField<>(R.string.rate_now);
        this.buttonColor = new ObservableField<>(R.color.titleAndIconsColor);
        this.appCenterEventUtils = appCenterEventUtils;

        // Constructing the model logs the show event and fills ratingItems, so getRatingItems
        // holds a list from the start.
        appCenterEventUtils.logRateAlertShow();
        loadRatingItems();
    }

    public ObservableField<Integer> getRateButtonText() {
        return rateButtonText;
    }

    public ObservableField<Integer> getButtonColor() {
        return buttonColor;
    }

    public PublishSubject<Event> getEvents() {
        return events;
    }

    public ObservableField<List<RecyclerViewItem>> getRatingItems() {
        return ratingItems;
    }

    /**
     * Only logs; unlike onCloseClicked, no Dismiss event is emitted.
     */
    public void onNotNowClicked() {
        appCenterEventUtils.logRateAlertSkip();
    }

    public void onCloseClicked() {
        appCenterEventUtils.logRateAlertCancel();
        this.events.onNext(Event.Dismiss.INSTANCE);
    }

    public void onSubmitClicked() {
        // With no item selected nothing is logged or emitted, so submitting does nothing.
        RatingItemViewModel ratingViewModel = findSelectedItem();
        if (ratingViewModel != null) {
            appCenterEventUtils.logRateNote(ratingViewModel.getRating());
            // Threshold 7: a score of 8, 9 or 10 opens the store and 1 through 7 opens feedback,
            // the same split onRatingChanged uses for the button label.
            if (ratingViewModel.getRating() > 7) {
                getEvents().onNext(Event.OpenStore.INSTANCE);
            } else {
                getEvents().onNext(new Event.OnOpenFeedback(supportIntentGenerator.createSuggestionIntent()));
            }
        }
    }

    /**
     * The private constructor limits subclasses to the three nested ones; Dismiss and OpenStore
     * are singletons, while OnOpenFeedback carries an Intent and compares equal by it.
     */
    public abstract static class Event {

        private Event() {
        }

        public static final class Dismiss extends Event {

            public static final Dismiss INSTANCE = new Dismiss();

            private Dismiss() {
            }
        }

        public static final class OpenStore extends Event {

            public static final OpenStore INSTANCE = new OpenStore();

            private OpenStore() {
            }
        }

        public static final class OnOpenFeedback extends Event {

            private final Intent intent;

            public OnOpenFeedback(Intent intent) {
                this.intent = intent;
            }

            public final Intent getIntent() {
                return intent;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof OnOpenFeedback)) {
                    return false;
                }
                OnOpenFeedback other = (OnOpenFeedback) o;
                return Objects.equals(intent, other.intent);
            }

            @Override
            public int hashCode() {
                return intent.hashCode();
            }

            @Override
            public String toString() {
                return "OnOpenFeedback(intent=" + intent + ")";
            }
        }
    }

    private List<RatingItemViewModel> createRatingItems() {
        List<RatingItemViewModel> ratingItems = new ArrayList<>(10);
        for (int intValue = 1; intValue <= 10; intValue++) {
            // The value passed to each item's callback is read as a Number and handed to
            // onRatingChanged as the selected rating.
            ratingItems.add(new RatingItemViewModel(intValue, selectedItem -> {
                onRatingChanged(((Number) selectedItem).intValue());
                return Unit.INSTANCE;
            }));
        }

        return ratingItems;
    }

    private RatingItemViewModel findSelectedItem() {
        List<RecyclerViewItem> items = ratingItems.get();
        if (items != null) {
            for (RecyclerViewItem item: items) {
                // The first item whose selected flag is true is returned; updateSelection keeps at
                // most one flag set.
                if (((RatingItemViewModel) item.getData()).getSelected().get()) {
                    return (RatingItemViewModel) item.getData();
                }
            }
        }

        return null;
    }

    private void loadRatingItems() {
        List<RatingItemViewModel> ratingViewModels = createRatingItems();
        // Items are wrapped through RatingItemMapper and published in one set call, so observers
        // see the complete list at once.
        List<RecyclerViewItem> items = new ArrayList<>(ratingViewModels.size());
        for (RatingItemViewModel ratingViewModel: ratingViewModels) {
            items.add(RatingItemMapper.toRecyclerViewItem(ratingViewModel));
        }
        ratingItems.set(items);
    }

    private void onRatingChanged(int rating) {
        updateSelection(rating);

        buttonColor.set(R.color.colorAccent);


        // Example: tapping 8 sets the label to R.string.rate and tapping 7 sets R.string.feedback;
        // the accent color is applied for any rating.
        rateButtonText.set((rating > 7 ? R.string.rate : R.string.feedback));
    }

    private void updateSelection(int selectedRate) {
        List<RecyclerViewItem> items = ratingItems.get();
        if (items != null) {
            List<RatingItemViewModel> viewModelList = new ArrayList<>(items.size());
            for (RecyclerViewItem recyclerViewItem: items) {
                viewModelList.add((RatingItemViewModel) recyclerViewItem.getData());
            }
            for (RatingItemViewModel ratingViewModel: viewModelList) {
                // Sets selected on the item whose rating equals selectedRate and clears it on all
                // others; a rating outside 1 to 10 clears them all.
                ratingViewModel.getSelected().set(ratingViewModel.getRating() == selectedRate);
            }
        }
    }
}
