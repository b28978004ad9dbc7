package androidx.hilt.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

/**
 * The one member of androidx.hilt:hilt-navigation that the screens call (the registry serves no
 * version of that library). Written from its callers: a Hilt view-model factory for a navigation
 * back-stack entry, built by Hilt's own HiltViewModelFactory.createInternal as the library does.
 */
public final class HiltViewModelFactory {

    private static final String SAVED_STATE_HANDLES = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    private HiltViewModelFactory() {
    }

    public static ViewModelProvider.Factory create(Context context, NavBackStackEntry navBackStackEntry) {
        Context activity = context;
        while (activity instanceof ContextWrapper && !(activity instanceof Activity)) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        if (!(activity instanceof Activity)) {
            throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory for a "
                    + "NavBackStackEntry but instead found: " + context);
        }
        // The entry gets the saved-state handles and creation extras that navigation 2.4+ gives it
        // (app.base.SavedStateExtrasFactory).
        if (!navBackStackEntry.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(navBackStackEntry);
        } else if (navBackStackEntry.getSavedStateRegistry().getSavedStateProvider(SAVED_STATE_HANDLES) == null) {
            // Navigation 2.3.5 moves an entry opened from a resumed screen to RESUMED before its
            // fragment asks for the view model, too late for enableSavedStateHandles: its provider
            // is registered as that call does (it restores from the registry when first read).
            navBackStackEntry.getSavedStateRegistry().registerSavedStateProvider(SAVED_STATE_HANDLES,
                    new androidx.lifecycle.SavedStateHandlesProvider(navBackStackEntry.getSavedStateRegistry(), navBackStackEntry));
        }
        return app.base.SavedStateExtrasFactory.wrap(dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal((Activity) activity,
                navBackStackEntry, navBackStackEntry.getArguments(), navBackStackEntry.getDefaultViewModelProviderFactory()),
                navBackStackEntry, navBackStackEntry.getArguments());
    }
}
