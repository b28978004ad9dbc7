package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment

/**
 * The one member of androidx.hilt:hilt-navigation-fragment that the paywall calls (the registry
 * serves no version of that library): a view model scoped to the back-stack entry of the graph
 * navGraphId, made by Hilt's factory for that entry.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { NavHostFragment.findNavController(this).getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { HiltViewModelFactory.create(requireActivity(), backStackEntry) },
    )
}
