/*
 * On each invoke, returns a ViewModel factory or a SavedStateHandle for one back stack entry. Kind
 * 0 builds a SavedStateViewModelFactory from the entry's Application (null if the context is not
 * one), the entry and its arguments. Other kinds check the entry's lifecycle, then read the handle
 * from a SavedStateViewModel scoped to the entry.
 */
package app.navigation2

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateViewModelFactory
import app.viewmodel.ViewModelProvider

/**
 *  返回栈条目的默认 ViewModel 工厂与 SavedStateHandle
 */
class BackStackEntryViewModelFactory(val entry: NavBackStackEntry, val kind: Int)
    : () -> Any? {
    override fun invoke() = if (kind == 0) SavedStateViewModelFactory(
        entry.context?.applicationContext as? Application,
        entry,
        entry.arguments
    )
    else {
        check(entry.isAdded) {
            "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                    "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                    "reaches the CREATED state)."
        }
        val lifecycle = entry.lifecycle
        // A destroyed entry is rejected even though it was once added.
        check(lifecycle.currentState != Lifecycle.State.DESTROYED) {
            "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                    "NavBackStackEntry is destroyed."
        }
        ViewModelProvider(
            entry,
            SavedStateHandleViewModelFactory().apply {
                a = entry.savedStateRegistryOwner.savedStateRegistry
                b = lifecycle
                c = null
            }
        ).get(SavedStateViewModel::class.java).handle
    }
}
