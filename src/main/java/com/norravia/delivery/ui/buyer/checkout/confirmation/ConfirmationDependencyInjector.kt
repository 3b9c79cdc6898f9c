/*
 * Gets a ConfirmationDependency from the Koin container reached through the given
 * ComponentCallbacks, passing the qualifier and parameters through. Each invoke does a new lookup,
 * so repeated calls depend on the Koin definition.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import android.content.ComponentCallbacks
import com.norravia.delivery.utils.ConfirmationDependency
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ConfirmationDependencyInjector(
    private val activity: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConfirmationDependency {

    override fun invoke(): ConfirmationDependency {
        return activity.getKoin().get(ConfirmationDependency::class, qualifier, parameters)
    }
}
