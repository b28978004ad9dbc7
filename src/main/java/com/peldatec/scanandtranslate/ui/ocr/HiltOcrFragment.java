package com.peldatec.scanandtranslate.ui.ocr;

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
import gf.d_2;

/**
 * Wraps the context for Hilt and runs field injection on attach, before OcrFragment reads its
 * injected members.
 */
public abstract class HiltOcrFragment extends NavigationFragment implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltOcrFragment(OpenScreenEvent appAnalyticsEvent, int fragmentId) {
        super(appAnalyticsEvent, fragmentId);
    }

    /**
     * The body runs once. Later calls keep the first wrapper and the hasHiltContext value read at
     * that time.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.u(), this);
            this.hasHiltContext = bf.a_2.a(super.u());
        }
    }

    @Override
    public LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.B0(savedInstanceState);
        return LayoutInflater.from(f_2.c(layoutInflater, this));
    }

    /**
     * Double-checked creation. The field is volatile, so a thread that skips the lock still sees a
     * fully built manager.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    /**
     * Both o0 and p0 call this on attach. The flag limits injection to one run.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OcrFragmentComponent) d()).injectOcrFragment((OcrFragment) d_2.a(this));
        }
    }

    @Override // gf.b_2
    public final Object d() {
        return getComponentManager().d();
    }

    @Override // androidx.fragment.app.Fragment
    public void o0(Activity activity) {
        super.o0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper keeps the first base context, so attaching again to another activity fails
        // this check.
        c_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void p0(Context context) {
        super.p0(context);
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public Context u() {
        // Returns null only when there is no base context and Hilt supplied none. Otherwise it
        // returns the wrapper.
        if (super.u() == null && !this.hasHiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public l0_2.b_2 v() {
        return ef.a_2.b(this, super.v());
    }
}
