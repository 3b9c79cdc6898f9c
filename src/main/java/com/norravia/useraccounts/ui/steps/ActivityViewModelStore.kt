/*
 * Returns the activity's ViewModelStore when invoked, so the store is read only at call time.
 */
package com.norravia.useraccounts.ui.steps

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
