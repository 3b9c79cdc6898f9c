/*
 * Function that yields the activity's ViewModelStore, scoping ViewModels to that activity.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
