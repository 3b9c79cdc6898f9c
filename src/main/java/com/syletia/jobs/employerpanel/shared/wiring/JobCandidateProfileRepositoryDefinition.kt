/*
 * Resolves a JobCandidateProfileRepositoryImpl with the named Apollo client and one dependency
 * inferred by type. The definition object holds no state, so each invoke just forwards lookups to
 * the scope.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobCandidateProfileRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobCandidateProfileRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JobCandidateProfileRepositoryDefinition :
  (Scope, ParametersHolder) -> JobCandidateProfileRepository {

  override fun invoke(scope: Scope, parameters: ParametersHolder): JobCandidateProfileRepository =
    JobCandidateProfileRepositoryImpl(
      scope.get(named("EmployerPanelSharedApolloClient")),
      scope.get()
    )
}
