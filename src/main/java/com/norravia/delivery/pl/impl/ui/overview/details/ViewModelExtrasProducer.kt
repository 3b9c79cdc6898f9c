/*
 * Returns ViewModel creation extras from the supplied producer, or from the activity's defaults
 * when no producer was passed.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
