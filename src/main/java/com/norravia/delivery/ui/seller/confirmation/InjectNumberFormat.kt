/*
 * Fetches a java.text.NumberFormat from the Koin container behind the given ComponentCallbacks on
 * every invocation, handing the optional qualifier and parameters to Koin unchanged to choose the
 * definition.
 */
package com.norravia.delivery.ui.seller.confirmation

import android.content.ComponentCallbacks
import java.text.NumberFormat
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectNumberFormat(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NumberFormat> {
    override fun invoke() = thisInject.getKoin().get<NumberFormat>(qualifier, parameters)
}
