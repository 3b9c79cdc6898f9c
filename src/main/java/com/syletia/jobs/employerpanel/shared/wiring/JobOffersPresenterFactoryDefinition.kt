/*
 * Gives Koin a JobOffersPresenter.Factory assembled from the named OptimizeConfig, the filters
 * mapper, the tracker and the offers counter use case.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOffersCounterUseCase
import com.syletia.jobs.employerpanel.shared.offers.ui.JobOffersPresenter
import com.syletia.jobs.employerpanel.shared.offers.ui.helpers.JobOffersFiltersMapper
import com.syletia.jobs.employerpanel.shared.offers.ui.helpers.JobOffersTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JobOffersPresenterFactoryDefinition : (Scope, ParametersHolder) -> JobOffersPresenter.Factory {

    /**
     * Arguments are positional, so their order must follow the Factory constructor. The config is
     * fetched under the same EmployerPanelOptimizeConfig name that the Hilt module uses.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobOffersPresenter.Factory = JobOffersPresenter.Factory(
        scope.get<OptimizeConfig>(named("EmployerPanelOptimizeConfig")),
        scope.get<JobOffersFiltersMapper>(),
        scope.get<JobOffersTracker>(),
        scope.get<GetJobOffersCounterUseCase>()
    )
}
