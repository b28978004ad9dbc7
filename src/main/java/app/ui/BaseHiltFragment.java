/*
 * A base DialogFragment that gives its subclass dependency injection through Hilt. On attach it
 * wraps the host context in a fragment-scoped context and lazily creates a
 * FragmentComponentManager. It then asks the generated component to inject the fragment, cast to
 * RateAlertDialogFragment. getContext and the layout inflater hand out the wrapped context. The
 * default ViewModel factory is Hilt's fragment factory, passed with the fragment and its arguments
 * to SavedStateExtrasFactory.wrap.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;




public abstract class BaseHiltFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   private final Object componentLock = new Object();
   /**
    * volatile so that the double-checked locking in getComponentManager hands other threads a
    * fully built manager.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Guards inject so that both onAttach overloads, or repeated attaches, inject only once per
    * instance.
    */
   private boolean injected = false;
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext reads
    * it to decide whether to return null once the fragment has no host context.
    */
   private boolean injectedFlag;

   BaseHiltFragment() {
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // Rejects attaching to a different activity, because the wrapped context and the injected
      // objects are bound to the first one.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
        // Turns on SavedStateHandle support for this fragment during attach, before any ViewModel
        // is created.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      // Wraps the inflater's context so that views the subclass inflates see the Hilt component
      // context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         // Created only once: later calls keep the first wrapper, and the check in
         // onAttach(Activity) compares against it.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((RateAlertInjector) generatedComponent()).inject((RateAlertDialogFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public Context getContext() {
      // After detach, super.getContext() is null. In that case null is returned unless the flag is
      // set; if it is set, the wrapper from the first attach is returned.
      if (super.getContext() == null && !this.injectedFlag) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return app.base.SavedStateExtrasFactory.wrap(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()), this, getArguments());
   }
}
