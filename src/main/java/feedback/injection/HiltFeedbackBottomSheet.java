/*
 * Base for the feedback bottom sheet that connects it to Hilt. On attach it wraps the host context
 * in a fragment component context, then injects the fragment once through the component cast to
 * FeedbackFragmentInjector. The component manager is created lazily under a lock and is shared by
 * generatedComponent and injection. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the default view model factory is Hilt's fragment factory, passed with the
 * arguments through SavedStateExtrasFactory.wrap.
 */
package feedback.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.peldatec.scanandtranslate.ui.settings.feedback.FeedbackBottomSheetFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFeedbackBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Lets injection run only once, although both onAttach overloads call injectFragment.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning componentContext even after super.getContext() becomes
   * null.
   */
  private boolean contextInjected;

  private void injectIfNeeded() {
    // Only the first attach builds the wrapper; later attaches reuse it, which is why
    // onAttach(Activity) checks it against the new activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views also get the component-wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking should be ok since componentManager is volatile
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so the second onAttach call skips injection.
      injected = true;
      ((FeedbackFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<FeedbackBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Refuses a re-attach to a different activity, since componentContext still wraps the first
    // one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Not attached and no flag means no context to wrap, so this returns null as Fragment itself
    // does.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
  }
}
