/*
 * Produces ViewModel creation extras on demand: the producer's result when a producer is given,
 * otherwise the activity's default extras.
 */
package com.norravia.useraccounts.ui.steps

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was passed, because a producer's result
        // cannot itself be null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
