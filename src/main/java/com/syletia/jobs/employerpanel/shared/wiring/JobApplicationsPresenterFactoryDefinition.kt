/*
 * Provides a JobApplicationsPresenter.Factory from the scope and ignores parameters. Only its
 * first argument uses a qualifier; the other four are resolved by type.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.applications.ui.JobApplicationsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JobApplicationsPresenterFactoryDefinition :
  (Scope, ParametersHolder) -> JobApplicationsPresenter.Factory {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder
  ): JobApplicationsPresenter.Factory = JobApplicationsPresenter.Factory(
    scope.get(named("EmployerPanelOptimizeConfig")),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get()
  )
}
