/*
 * Performs Hilt member injection for LanguageBar while it is being constructed. Each constructor
 * calls the matching ConstraintLayout constructor and then inject(). inject() gets the view
 * component lazily through componentManager() and casts it to the generated injector, which fills
 * the subclass's @Inject fields. Because this runs inside the superclass constructor, those fields
 * are already set when LanguageBar's constructor body starts.
 */
package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LanguageBar extends ConstraintLayout implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first componentManager() call, which the constructors trigger through
     * inject().
     */
    private ViewComponentManager componentManager;

    Hilt_LanguageBar(Context context) {
        super(context);
        inject();
    }

    Hilt_LanguageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    Hilt_LanguageBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    Hilt_LanguageBar(Context context, AttributeSet attrs, int defStyle, int defaultStyle) {
        super(context, attrs, defStyle, defaultStyle);
        inject();
    }

    protected final ViewComponentManager componentManager() {
        // Lazy creation keeps one manager per view, so every later generatedComponent() call goes
        // to the same component.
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
     * The cast assumes the component implements LanguageBar_GeneratedInjector. unsafeCast treats
     * this base as the concrete LanguageBar, which is the only subclass that gets injected here.
     */
    protected void inject() {
        ((LanguageBar_GeneratedInjector) generatedComponent())
                .injectLanguageBar(UnsafeCasts.<LanguageBar>unsafeCast(this));
    }
}
