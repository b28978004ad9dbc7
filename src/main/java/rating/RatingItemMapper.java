package rating;

import app.ui.binding.RecyclerViewItem;

import com.peldatec.scanandtranslate.R;

/**
 * Wraps a rate-alert mark as a list row (written from its caller RateAlertViewModel): layout
 * item_rate_alert_rating, bound as binding variable 3 like the other rows.
 */
public final class RatingItemMapper {
    private RatingItemMapper() {
    }

    public static RecyclerViewItem toRecyclerViewItem(RatingItemViewModel viewModel) {
        return new RecyclerViewItem(viewModel, R.layout.item_rate_alert_rating, 3, 0, 8, null);
    }
}
