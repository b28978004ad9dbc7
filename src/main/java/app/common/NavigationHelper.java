/*
 * Singleton holding a guarded navigation call that moves to the target only when the controller is
 * currently at the expected destination; otherwise the call does nothing.
 */
package app.common;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationHelper {

    public static final NavigationHelper instance = new NavigationHelper();

    private NavigationHelper() {
    }

    // Default-arguments bridge: bit 4 of the mask passes a null bundle.
    public static void navigateIfCurrent$default(NavigationHelper navigationHelper, NavController navController, int currentId, int targetId, Bundle bundle, int mask, Object marker) {
        if ((mask & 4) != 0) {
            bundle = null;
        }
        navigationHelper.navigateIfCurrent(navController, currentId, targetId, bundle);
    }

    public final void navigateIfCurrent(NavController navController, int currentId, int targetId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination destination = navController.getCurrentDestination();
        boolean isCurrent = false;
        // A controller with no current destination counts as not being at currentId, so no
        // navigation happens.
        if (destination != null && currentId == destination.getId()) {
            isCurrent = true;
        }
        if (isCurrent) {
            // The bundle can be null when the caller relies on the default arguments.
            navController.navigate(targetId, bundle);
        }
    }
}
