/*
 * Abstract binding for a layout holding two LinearLayouts, three AppCompatImageViews, a CardView
 * and a SpinKitView indicator, plus a CameraPresenter view model. The subclass passes the views
 * from the inflated layout into the constructor, which stores each one in a public final field so
 * callers can reach it directly. The subclass also implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import camera.CameraPresenter;

public abstract class SpinnerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final SpinKitView spinner;
    /**
     * Not assigned by this constructor, so it stays null until a subclass stores a presenter.
     */
    protected CameraPresenter mViewModel;

    protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout topLayout
        , LinearLayout secondLayout
        , AppCompatImageView firstIcon
        , AppCompatImageView secondIcon
        , AppCompatImageView thirdIcon
        , CardView cardView
        , SpinKitView spinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.secondLayout = secondLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.cardView = cardView;
        this.spinner = spinner;
    }

    public abstract void setViewModel(@Nullable CameraPresenter viewModel);
}
