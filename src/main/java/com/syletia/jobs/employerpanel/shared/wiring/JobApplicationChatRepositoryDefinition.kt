/*
 * Supplies a JobApplicationChatRepositoryImpl to Koin. The named Apollo client fills the first
 * constructor slot, and the second is found by its parameter type, so one unqualified definition
 * of that type must be visible in the scope.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationChatRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationChatRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JobApplicationChatRepositoryDefinition :
  (Scope, ParametersHolder) -> JobApplicationChatRepository {

  override fun invoke(scope: Scope, parameters: ParametersHolder): JobApplicationChatRepository =
    JobApplicationChatRepositoryImpl(
      scope.get(named("EmployerPanelSharedApolloClient")),
      scope.get()
    )
}
