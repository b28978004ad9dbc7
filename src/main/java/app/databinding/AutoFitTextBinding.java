/*
 * Abstract data-binding base that keeps a CustomAutoFitTextView and a protected RewardedVideoItem
 * slot; its constructor only forwards the binding arguments to ViewDataBinding and stores the
 * view, leaving the binding work to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zalterix.RewardedVideoItem;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;

abstract public class AutoFitTextBinding extends ViewDataBinding {

    protected RewardedVideoItem item;
    public final CustomAutoFitTextView textView;

    protected AutoFitTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomAutoFitTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
