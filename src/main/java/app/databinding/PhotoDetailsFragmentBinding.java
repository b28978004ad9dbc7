/*
 * Declares the photo details screen's binding: the pager and the ad container views, plus a
 * protected PhotoDetailsViewModel that a subclass fills through setViewModel. Callers get an
 * instance by inflating the fragment_photo_details layout, which yields whichever binding subclass
 * that layout maps to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsViewModel;

public abstract class PhotoDetailsFragmentBinding extends ViewDataBinding {

    protected PhotoDetailsViewModel mPhotoDetailsViewModel;
    public final ViewPager2 viewPager;
    public final FrameLayout adContainer;

    protected PhotoDetailsFragmentBinding(Object component, View root, int index,
                                          ViewPager2 viewPager,
                                          FrameLayout adContainer) {
        super(component, root, index);
        this.viewPager = viewPager;
        this.adContainer = adContainer;
    }

    public static PhotoDetailsFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoDetailsFragmentBinding inflateWithComponent(LayoutInflater inflater,
                                                                   ViewGroup container,
                                                                   boolean attachToParent,
                                                                   Object component) {
        // inflateInternal returns the binding the layout maps to. The cast throws
        // ClassCastException if that binding is not of this type. container and attachToParent
        // pass through unchanged.
        return (PhotoDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_details,
                container, attachToParent, component);
    }

    public abstract void setViewModel(PhotoDetailsViewModel viewModel);
}
