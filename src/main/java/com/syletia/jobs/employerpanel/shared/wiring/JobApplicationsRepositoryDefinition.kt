/*
 * Wires JobApplicationsRepositoryImpl for Koin with the Apollo client looked up by name and two
 * dependencies resolved by type. Nothing from the ParametersHolder is used.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository
import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JobApplicationsRepositoryDefinition :
  (Scope, ParametersHolder) -> JobApplicationsRepository {

  override fun invoke(scope: Scope, parameters: ParametersHolder): JobApplicationsRepository = JobApplicationsRepositoryImpl(
    scope.get(named("EmployerPanelSharedApolloClient")),
    scope.get(),
    scope.get()
  )
}
