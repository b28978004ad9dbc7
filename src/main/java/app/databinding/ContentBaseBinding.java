/*
 * Base binding for a layout with an image, a frame, a clickable layout, a target container and
 * title and subtitle texts, all driven by a LanguageSwapper presenter. Subclasses locate the
 * views, pass them through the constructor and implement setPresenter to store the presenter and
 * schedule a rebind, as FragmentLanguagesBinding in this document does.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout targetContainer;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    protected app.languages.ui.LanguageSwapper presenter;

    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imageView, android.widget.FrameLayout frameLayout, android.widget.LinearLayout linearLayout, android.widget.TextView titleText, android.widget.LinearLayout targetContainer, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.targetContainer = targetContainer;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations must accept null; in FragmentLanguagesBinding the listeners then stay
     * attached but each click does nothing, and both texts are bound to null.
     */
    public abstract void setPresenter(@Nullable app.languages.ui.LanguageSwapper presenter);
}
