/*
 * Exposes the employer panel's auth strategy to Koin by building an
 * EmployerPanelAuthStrategyProvider from the build config and user session. Both are resolved from
 * the calling scope, and a missing binding makes get throw.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.syletia.jobs.employerpanel.shared.network.EmployerPanelAuthStrategyProvider
import com.syletia.jobs.shared.network.ApolloAuthStrategyProvider
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.network.KmmUserSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApolloAuthStrategyProviderDefinition : (Scope, ParametersHolder) -> ApolloAuthStrategyProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApolloAuthStrategyProvider = EmployerPanelAuthStrategyProvider(
        scope.get<KmmBuildConfig>(),
        scope.get<KmmUserSession>()
    )
}
