/*
 * Supplies the activity's ViewModelStore, reading it on each call instead of at construction.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
