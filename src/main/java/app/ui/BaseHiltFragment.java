package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import dagger.hilt.android.internal.managers.f_2;

import gf.b_2;

/**
 * Hilt base that injects the fragment once and hands out a context wrapped with its component.
 */
public abstract class BaseHiltFragment extends androidx.fragment.app.e_2 implements b_2 {
   private ContextWrapper componentContext;
   private final Object componentLock = new Object();
   private volatile f_2 componentManager;
   private boolean injected = false;
   private boolean injectedFlag;

   BaseHiltFragment() {
   }

   @Override
   public void o0(Activity activity) {
      super.o0(activity);
      ContextWrapper wrapper = this.componentContext;
      // A fragment attached again to a different activity would keep a stale context, so that case
      // fails here.
      gf.c_2.c(wrapper == null || f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      // Both attach paths inject; the injected flag makes the second call do nothing.
      this.inject();
   }

   @Override
   public void p0(Context context) {
      super.p0(context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater B0(Bundle bundle) {
      // Inflation uses the component-wrapped context so views can reach injected objects.
      return LayoutInflater.from(f_2.c(super.B0(bundle), this));
   }

   protected f_2 createComponentManager() {
      return new f_2(this);
   }

   @Override
   public final Object d() {
      return this.getComponentManager().d();
   }

   /**
    * Double-checked locking; the field is volatile so other threads never see a half-built
    * manager.
    */
   public final f_2 getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * The wrapped context and flag are set on the first call only and then kept.
    */
   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = f_2.b(super.u(), this);
         this.injectedFlag = bf.a_2.a(super.u());
      }
   }

   /**
    * The casts assume the component implements RateAlertInjector and this fragment is a
    * RateAlertDialogFragment.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((RateAlertInjector)this.d()).inject((RateAlertDialogFragment)gf.d_2.a(this));
      }
   }

   @Override
   public Context u() {
      // Returns null only when the base has no context and the flag saved at first init is false.
      if (super.u() == null && !this.injectedFlag) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public l0_2.b_2 v() {
      return ef.a_2.b(this, super.v());
   }
}
