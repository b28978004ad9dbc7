/*
 * Holds final references to the nine views of a progress banner layout: a progress bar inside a
 * frame, two side icons, a status icon, a message text, a divider and two constraint layouts. It
 * declares no inflate method and no setViewModel, and this class never assigns the language item
 * model field mViewModel. The base ViewDataBinding is built before any view reference is stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.languages.LanguageItemViewModel;

public abstract class ProgressBannerBinding extends ViewDataBinding {
    protected LanguageItemViewModel mViewModel;
    public final android.widget.ProgressBar progressBar;
    /**
     * Typed as a plain View, so widget-specific methods need a cast.
     */
    public final android.view.View divider;
    public final android.widget.FrameLayout progressContainer;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.TextView messageText;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.ImageView statusIcon;

    /**
     * localFieldCount goes straight to ViewDataBinding and tells it how many observable fields a
     * subclass will track.
     */
    protected ProgressBannerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , android.view.View divider
        , android.widget.FrameLayout progressContainer
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView messageText
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.ImageView statusIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.divider = divider;
        this.progressContainer = progressContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.bottomLayout = bottomLayout;
        this.statusIcon = statusIcon;
    }
}
