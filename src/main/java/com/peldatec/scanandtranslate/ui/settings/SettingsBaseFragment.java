package com.peldatec.scanandtranslate.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import app.analytics.OpenScreenEvent;

import dagger.hilt.android.internal.managers.f_2;

import gf.b_2;

import app.navigation.NavigationFragment;

/**
 * Base for SettingsFragment. It supplies the wrapped context, a lazily built component manager and
 * one-time member injection.
 */
public abstract class SettingsBaseFragment extends NavigationFragment implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile f_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    SettingsBaseFragment(final OpenScreenEvent analyticsEvent, final int viewId) {
        super(analyticsEvent, viewId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper and disableGetContext are computed together, once, from the base context at the
     * first call.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.u(), this);
            this.disableGetContext = bf.a_2.a(super.u());
        }
    }

    @Override
    public LayoutInflater B0(final Bundle savedInstanceState) {
        return LayoutInflater.from(f_2.c(super.B0(savedInstanceState), this));
    }

    public final f_2 getComponentManager() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // manager is created at most once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    // Runs the generated member injection only once.
    protected void inject() {
        if (!this.injected) {
            // Set before injecting, so a repeated call does nothing even if the first injection
            // throws.
            this.injected = true;
            ((SettingsFragmentComponent) this.d()).inject((SettingsFragment) gf.d_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    @Override
    public void o0(final Activity activity) {
        super.o0(activity);
        // Re-attaching is accepted only for the activity the existing wrapper was built on.
        // Anything else fails with this message.
        ContextWrapper wrapper = this.contextWrapper;
        gf.c_2.c(wrapper == null || f_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public void p0(final Context context) {
        super.p0(context);
        this.ensureContext();
        this.inject();
    }

    @Override
    public Context u() {
        // Returns null only when the base context is null and disableGetContext is false.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public l0_2.b_2 v() {
        return ef.a_2.b(this, super.v());
    }
}
