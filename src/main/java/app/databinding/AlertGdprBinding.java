/*
 * Abstract base for the alert_gdpr layout that exposes its title, message and action text views
 * and keeps a Presenter slot for subclasses to bind. It inflates the layout through the data
 * binding library with the default component. Subclasses fill the view fields through the
 * constructor and implement setPresenter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;

import gdpr.Presenter;

public abstract class AlertGdprBinding extends ViewDataBinding {
    public final TextView actionText;
    public final AppCompatTextView messageText;
    public final TextView titleText;
    /**
     * Written by a subclass's setPresenter and read by that subclass's click handling.
     */
    protected Presenter presenter;

    protected AlertGdprBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, AppCompatTextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public static AlertGdprBinding inflate(LayoutInflater inflater) {
        // No parent is passed and attachToRoot is false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertGdprBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AlertGdprBinding>inflateInternal(inflater, R.layout.alert_gdpr, null, false, component);
    }

    public abstract void setPresenter(Presenter presenter);

}
