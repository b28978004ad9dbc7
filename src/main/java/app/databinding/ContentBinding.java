/*
 * Abstract binding base that only forwards construction to ViewDataBinding and holds a nullable
 * rating item view model for a subclass to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    protected ContentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );
    }

    @Nullable
    protected rating.RatingItemViewModel viewModel;
}
