/*
 * Builds the HttpAuthInterceptor for the shared network stack from the credentials exchange and
 * the auth strategy provider registered under a qualifier.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.shared.network.ApolloAuthStrategyProvider
import com.syletia.jobs.shared.network.HttpAuthInterceptor
import com.syletia.jobs.shared.network.KmmCredentialsExchange
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HttpAuthInterceptorDefinition : (Scope, ParametersHolder) -> HttpAuthInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpAuthInterceptor {
        val kmmCredentialsExchange = scope.get<KmmCredentialsExchange>()
        // The name must match the qualifier used when the strategy provider is registered. Without
        // it, Koin would look for an unqualified binding instead.
        val authStrategyProvider = scope.get<ApolloAuthStrategyProvider>(named("EmployerPanelSharedAuthStrategyProvider"))
        return HttpAuthInterceptor(
            kmmCredentialsExchange,
            authStrategyProvider,
        )
    }
}
