/*
 * Builds the employer panel's ApolloClient for Koin. Each call pulls the build config, the panel
 * config and two interceptors from the scope, then hands all four to provideApolloClient. The
 * parameters holder is never read, so the result depends only on what the scope holds.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.LoggingInterceptor
import com.syletia.jobs.employerpanel.shared.network.EmployerPanelConfig
import com.syletia.jobs.shared.network.HttpAuthInterceptor
import com.syletia.jobs.shared.network.KmmBuildConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ApolloClientDefinition : (Scope, ParametersHolder) -> ApolloClient {

  override fun invoke(scope: Scope, parameters: ParametersHolder): ApolloClient {
    val kmmBuildConfig = scope.get<KmmBuildConfig>()
    val employerPanelConfig = scope.get<EmployerPanelConfig>()
    // These qualifier strings must match the names the interceptors are registered under;
    // otherwise scope.get throws when the client is resolved.
    val httpAuthInterceptor = scope.get<HttpAuthInterceptor>(named("EmployerPanelSharedAuthInterceptor"))
    val loggingInterceptor = scope.get<LoggingInterceptor>(named("EmployerPanelSharedLoggingInterceptor"))
    return provideApolloClient(
      kmmBuildConfig,
      employerPanelConfig,
      httpAuthInterceptor,
      loggingInterceptor
    )
  }
}
