/*
 * Performs Hilt member injection for LanguageListView while it is being constructed. Each
 * constructor calls the matching LinearLayout constructor and then inject(). inject() gets the
 * view component lazily through componentManager() and casts it to the generated injector, which
 * sets the subclass's @Inject adapter field. The field is therefore ready before
 * LanguageListView's constructor body hands it to its RecyclerView.
 */
package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LanguageListView extends LinearLayout implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first componentManager() call, which the constructors trigger through
     * inject().
     */
    private ViewComponentManager componentManager;

    Hilt_LanguageListView(Context context) {
        super(context);
        inject();
    }

    Hilt_LanguageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    Hilt_LanguageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    Hilt_LanguageListView(Context context, AttributeSet attrs, int defStyle, int defaultStyle) {
        super(context, attrs, defStyle, defaultStyle);
        inject();
    }

    protected final ViewComponentManager componentManager() {
        // Lazy creation keeps one manager per view, so repeated generatedComponent() calls return
        // the same component.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    // Override this to change the ViewComponentManager used. Must not return null.
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The cast assumes the component implements LanguageListView_GeneratedInjector. unsafeCast
     * treats this base as the concrete LanguageListView being injected.
     */
    protected void inject() {
        ((LanguageListView_GeneratedInjector) generatedComponent())
                .injectLanguageListView(UnsafeCasts.<LanguageListView>unsafeCast(this));
    }
}
