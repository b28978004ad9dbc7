/*
 * Returns the view model store of a navigation back-stack entry. The Lazy looks up the entry once
 * and reuses it afterwards. View models kept there live while that entry stays on the back stack,
 * and every fragment using the same entry shares them.
 */
package com.peldatec.scanandtranslate.ui.banner.attempts;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
public final class BackStackViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy backStackEntryLazy;
    final KProperty extra;

    public BackStackViewModelStoreProvider(Lazy lazy, KProperty h_2Var) {
        super(0);
        this.backStackEntryLazy = lazy;
        this.extra = h_2Var;
    }

    @Override
    public final ViewModelStore invoke() {
        NavBackStackEntry e_2Var = (NavBackStackEntry) this.backStackEntryLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(e_2Var, "backStackEntry");
        ViewModelStore m0_2VarH = e_2Var.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(m0_2VarH, "backStackEntry.viewModelStore");
        return m0_2VarH;
    }
}
