/*
 * Looks up a Map from the Koin container behind the given ComponentCallbacks on each call, with
 * the optional qualifier and parameters. Keys and values are star types, so callers must cast
 * them.
 */
package com.norravia.delivery.ui.seller.confirmation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectMap(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Map<*, *>> {
    override fun invoke() = thisInject.getKoin().get<Map<*, *>>(qualifier, parameters)
}
