/*
 * Provides a fixed OptimizeConfig with the application progress slider enabled and a refresh
 * debounce of 300, ignoring the scope and any parameters.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OptimizeConfigDefinition : (Scope, ParametersHolder) -> OptimizeConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OptimizeConfig = OptimizeConfig(
        applicationProgressSliderEnabled = true,
        refreshDebounce = 300L
    )
}
