package com.peldatec.scanandtranslate.ui.banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import app.analytics.OpenScreenEvent;
import app.navigation.NavigationFragment;

import dagger.hilt.android.internal.managers.f_2;

import gf.b_2;
import gf.c_2;

/**
 * Base fragment that builds the Hilt component context and injects SubscriptionBannerFragment
 * members when attached.
 */
public abstract class HiltBaseFragment extends NavigationFragment implements b_2 {
    private ContextWrapper componentContext;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean contextInjected;
    private boolean injected = false;

    HiltBaseFragment(OpenScreenEvent event, int i) {
        super(event, i);
    }

    private void initContext() {
        // Built at most once; later calls reuse the same wrapped context.
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.u(), this);
            this.contextInjected = bf.a_2.a(super.u());
        }
    }

    @Override
    public LayoutInflater B0(Bundle bundle) {
        return LayoutInflater.from(f_2.c(super.B0(bundle), this));
    }

    /**
     * Double-checked locking: the volatile field lets other threads see the finished manager, and
     * the lock makes createComponentManager run at most once.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // Both o0 and p0 call inject; the flag makes every call after the first a no-op.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SubscriptionBannerFragmentInjector) d()).inject((SubscriptionBannerFragment) gf.d_2.a(this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public void o0(Activity activity) {
        super.o0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with this message when the fragment is attached again with a different Context
        // than the wrapped one.
        c_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void p0(Context context) {
        super.p0(context);
        initContext();
        inject();
    }

    @Override
    public Context u() {
        // Returns null before any host context exists, unless the context was already injected.
        if (super.u() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public l0_2.b_2 v() {
        return ef.a_2.b(this, super.v());
    }
}
