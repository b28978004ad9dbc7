/*
 * Looks up a back-stack entry by graph or destination id through the fragment's NavController. It
 * throws if no such entry is on the back stack, so callers must run it while the fragment sits
 * inside that graph.
 */
package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class NavGraphEntryProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment fragment;
    final int navGraphId;

    public NavGraphEntryProvider(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = i;
    }

    @Override
    public final NavBackStackEntry invoke() {
        return androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).getBackStackEntry(this.navGraphId);
    }
}
