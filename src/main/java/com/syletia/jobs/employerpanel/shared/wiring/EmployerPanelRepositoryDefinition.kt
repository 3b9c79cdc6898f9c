/*
 * Builds an EmployerPanelRepositoryImpl from the Koin scope and ignores call parameters. The first
 * argument is the Apollo client looked up by string qualifier; the second is resolved by type.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepository
import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EmployerPanelRepositoryDefinition :
  (Scope, ParametersHolder) -> EmployerPanelRepository {

  override fun invoke(scope: Scope, parameters: ParametersHolder): EmployerPanelRepository {
    return EmployerPanelRepositoryImpl(
      scope.get(named("EmployerPanelSharedApolloClient")),
      scope.get()
    )
  }
}
