/*
 * Builds a JobCandidateDetailsPresenter.Factory from eight scope lookups. It has the same shape as
 * the applications presenter factory, with more arguments resolved by type.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JobCandidateDetailsPresenterFactoryDefinition :
  (Scope, ParametersHolder) -> JobCandidateDetailsPresenter.Factory {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder
  ): JobCandidateDetailsPresenter.Factory = JobCandidateDetailsPresenter.Factory(
    scope.get(named("EmployerPanelOptimizeConfig")),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get()
  )
}
