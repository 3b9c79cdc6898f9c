/*
 * Function object that looks up a CommonService in Koin for the component it was given, using the
 * optional qualifier and parameters.
 */
package com.norravia.delivery.ui.point

import android.content.ComponentCallbacks
import com.norravia.common.util.CommonService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CommonServiceInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CommonService {
    /**
     * The Koin lookup repeats on every call, because this class keeps no reference to the result.
     */
    override operator fun invoke(): CommonService =
        thisInject.getKoin().f().j()
            .get(CommonService::class, qualifier, parameters)
}
