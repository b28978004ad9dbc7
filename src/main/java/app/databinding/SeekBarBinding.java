/*
 * Abstract binding that exposes one BubbleSeekBar and keeps a TextSizeSliderItem view model. The
 * subclass passes in the seek bar from the inflated layout through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.BubbleSeekBar;

import settings.items.TextSizeSliderItem;

public abstract class SeekBarBinding extends ViewDataBinding {
    @NonNull
    public final BubbleSeekBar seekBar;
    protected TextSizeSliderItem mViewModel;

    protected SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BubbleSeekBar seekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
    }
}
