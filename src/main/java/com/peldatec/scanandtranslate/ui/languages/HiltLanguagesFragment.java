package com.peldatec.scanandtranslate.ui.languages;

import app.analytics.OpenScreenEvent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import gf.b_2;
import gf.c_2;

import app.navigation.NavigationFragment;

/**
 * Base fragment that sets up the Hilt component context and runs LanguagesFragment injection once
 * when the fragment is attached.
 */
public abstract class HiltLanguagesFragment extends NavigationFragment implements b_2 {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked creation in componentManager() never hands another thread a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Both o0 and p0 call inject(), and this flag keeps injection to a single run.
     */
    private boolean injected = false;

    HiltLanguagesFragment(OpenScreenEvent openScreenEvent, int layoutId) {
        super(openScreenEvent, layoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.b(super.u(), this);
            this.disableGetContextFix = bf.a_2.a(super.u());
        }
    }

    @Override
    public LayoutInflater B0(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.c(super.B0(bundle), this));
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LanguagesFragmentComponent) d()).injectLanguagesFragment((LanguagesFragment) gf.d_2.a(this));
    }

    @Override
    public void o0(Activity activity) {
        super.o0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach must wrap the same activity as the first one. Otherwise the stored
        // componentContext would point at a stale context.
        c_2.c(contextWrapper == null || FragmentComponentManager.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void p0(Context context) {
        super.p0(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context u() {
        // Returns null while the base context is null, unless disableGetContextFix was set when
        // the context was first built.
        if (super.u() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory v() {
        return ef.a_2.b(this, super.v());
    }
}
