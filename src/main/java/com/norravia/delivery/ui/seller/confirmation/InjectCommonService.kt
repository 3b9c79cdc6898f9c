/*
 * Resolves CommonService from the Koin container reached through the given ComponentCallbacks,
 * looking it up on each call with the optional qualifier and parameters; whether the instance is
 * shared depends on its Koin definition.
 */
package com.norravia.delivery.ui.seller.confirmation

import android.content.ComponentCallbacks
import com.norravia.common.util.CommonService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectCommonService(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CommonService> {
    override fun invoke() = thisInject.getKoin().get<CommonService>(qualifier, parameters)
}
