/*
 * Supplies the activity's default ViewModelProvider factory, reading it on each call rather than
 * when the producer is constructed.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
