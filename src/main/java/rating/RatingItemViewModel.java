package rating;

import androidx.databinding.ObservableBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One mark (1 to 10) of the rate alert (written from its caller RateAlertViewModel): the mark, its
 * selected state and the callback that reports a tap on it with the mark.
 */
public final class RatingItemViewModel {
    private final int rating;
    private final Function1<Object, Unit> onSelect;
    private final ObservableBoolean selected = new ObservableBoolean(false);

    public RatingItemViewModel(int rating, Function1<Object, Unit> onSelect) {
        this.rating = rating;
        this.onSelect = onSelect;
    }

    public int getRating() {
        return rating;
    }

    public ObservableBoolean getSelected() {
        return selected;
    }

    /** A tap on the row: the view model then selects this mark only. */
    public void onClick() {
        onSelect.invoke(rating);
    }
}
