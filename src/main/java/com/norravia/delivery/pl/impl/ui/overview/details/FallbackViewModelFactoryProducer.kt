/*
 * Callable that returns the activity's default ViewModelProvider.Factory on every invocation, for
 * places expecting a factory-producing function.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

@Suppress("unused")
internal class FallbackViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
