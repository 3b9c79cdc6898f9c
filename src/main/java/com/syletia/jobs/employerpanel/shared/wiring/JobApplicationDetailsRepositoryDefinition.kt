/*
 * Creates a JobApplicationDetailsRepositoryImpl on each resolution. It passes the qualified Apollo
 * client followed by two dependencies that Koin infers from the constructor's parameter types.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JobApplicationDetailsRepositoryDefinition :
  (Scope, ParametersHolder) -> JobApplicationDetailsRepository {

  override fun invoke(scope: Scope, parameters: ParametersHolder): JobApplicationDetailsRepository =
    JobApplicationDetailsRepositoryImpl(
      scope.get(named("EmployerPanelSharedApolloClient")),
      scope.get(),
      scope.get()
    )
}
