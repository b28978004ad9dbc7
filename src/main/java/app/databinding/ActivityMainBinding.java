/*
 * Declares the abstract data binding for the main activity layout. It holds final references to
 * the included drawer content binding, the drawer layout, the fragment container and the toolbar,
 * plus protected slots for two view models. A concrete subclass must implement both setters, and
 * the protected fields give it a place to keep the models.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.peldatec.scanandtranslate.ui.main.DrawerViewModel;
import com.peldatec.scanandtranslate.ui.main.MainActivityViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayoutBinding drawerContent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  protected DrawerViewModel mDrawerViewModel;

  protected MainActivityViewModel mMainActivityViewModel;

  /**
   * The superclass receives the binding component, the root view and the count of observed local
   * fields. The four view references are then stored as given.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayoutBinding drawerContent, DrawerLayout drawerLayout,
      FragmentContainerView fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setDrawerViewModel(@Nullable DrawerViewModel drawerViewModel);

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);
}
