/*
 * Abstract base for a binding with a divider and two auto-fitting text views; it holds the view
 * references and a presenter for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zalterix.ZalteRixItem;

import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;

public abstract class AutoFitTextBinding2 extends ViewDataBinding {
    protected ZalteRixItem presenter;
    public final View divider;
    public final CustomAutoFitTextView subtitleView;
    public final CustomAutoFitTextView titleView;

    protected AutoFitTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  View divider, CustomAutoFitTextView titleView, CustomAutoFitTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        // The constructor takes titleView before subtitleView, so a caller that passes them in the
        // other order swaps the two fields.
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
