/*
 * Callable that returns the activity's ViewModelStore, so ViewModels obtained through it share the
 * activity's scope.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

@Suppress("unused")
internal class FallbackViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
