/*
 * Abstract binding for a settings row that holds a label text view and a switch view from the
 * inflated layout. It also keeps a nullable switch-row item model for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {
    protected SettingsItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView labelView,
            SwitchCompat switchView
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );
        this.labelView = labelView;
        this.switchView = switchView;
    }

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final SwitchCompat switchView;

    /**
     * Null until a subclass stores a model.
     */
    @Nullable
    protected settings.items.SwitchRowItem viewModel;
}
