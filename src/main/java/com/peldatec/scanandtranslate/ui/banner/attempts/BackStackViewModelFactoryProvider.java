/*
 * Supplies a Hilt view-model factory tied to a navigation back-stack entry, so view models made
 * through it receive Hilt dependencies. It is called when the view model is first needed. It
 * resolves the entry Lazy at that moment, and requireActivity throws if the fragment is not
 * attached.
 */
package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
public final class BackStackViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Lazy backStackEntryLazy;
    final Fragment fragment;
    final KProperty extra;

    public BackStackViewModelFactoryProvider(Fragment fragment, Lazy lazy, KProperty h_2Var) {
        super(0);
        this.fragment = fragment;
        this.backStackEntryLazy = lazy;
        this.extra = h_2Var;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        androidx.fragment.app.FragmentActivity hVarU1 = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(hVarU1, "requireActivity()");
        // Reads the same Lazy as BackStackViewModelStoreProvider, so the factory and the store
        // belong to one entry.
        NavBackStackEntry e_2Var = (NavBackStackEntry) this.backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(e_2Var, "backStackEntry");
        return androidx.hilt.navigation.HiltViewModelFactory.create(hVarU1, e_2Var);
    }
}
