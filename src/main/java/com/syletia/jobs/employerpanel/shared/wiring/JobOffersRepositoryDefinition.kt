/*
 * Creates JobOffersRepositoryImpl behind the JobOffersRepository interface. Callers depend only on
 * the interface, while this definition chooses the Apollo client and both mappers.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.employerpanel.shared.offers.data.helpers.JobOffersParamsMapper
import com.syletia.jobs.employerpanel.shared.offers.data.helpers.OfferCardMapper
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object JobOffersRepositoryDefinition : (Scope, ParametersHolder) -> JobOffersRepository {
    /**
     * The client is fetched by its qualifier, so the repository uses the employer panel's own
     * Apollo client rather than an unqualified one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JobOffersRepository =
        JobOffersRepositoryImpl(
            scope.get<ApolloClient>(named("EmployerPanelSharedApolloClient")),
            scope.get<JobOffersParamsMapper>(),
            scope.get<OfferCardMapper>()
        )
}
