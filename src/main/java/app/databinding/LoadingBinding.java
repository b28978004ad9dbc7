/*
 * Base binding for a loading view made of a SpinKitView progress indicator and a message text,
 * with a RestoreRowItem as its bindable view model; a subclass fills in the views through the
 * constructor and binds the item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final com.github.ybq.android.spinkit.SpinKitView progressView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @Nullable
    @Bindable
    protected settings.items.RestoreRowItem viewModel;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.github.ybq.android.spinkit.SpinKitView progressView, androidx.appcompat.widget.AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.messageText = messageText;
    }

}
