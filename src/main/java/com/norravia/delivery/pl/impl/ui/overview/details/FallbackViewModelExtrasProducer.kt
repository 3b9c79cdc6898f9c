/*
 * Supplies ViewModel creation extras, calling the given producer when one exists and using the
 * activity's default extras only when the producer is null.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("unused")
internal class FallbackViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
