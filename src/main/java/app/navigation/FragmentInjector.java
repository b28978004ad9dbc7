/*
 * Stores the analytics helper straight into a NavigationFragment, which getAnalytics needs before
 * onCreate logs a screen.
 */
package app.navigation;

import app.analytics.FirebaseEventUtils;

public final class FragmentInjector {

    public static void injectAnalytics(final NavigationFragment fragment, FirebaseEventUtils firebaseEventUtils) {
        fragment.analytics = firebaseEventUtils;
    }
}
