/*
 * Defines fixed string names for the Employer Panel's Apollo client, HTTP client, interceptors and
 * auth strategy provider.
 */
package com.syletia.jobs.employerpanel.utils

object EPModuleNames {
    const val EP_APOLLO_CLIENT = "EmployerPanelApolloClient"
    const val EP_AUTH_INTERCEPTOR = "EmployerPanelAuthInterceptor"
    const val EP_AUTH_STRATEGY_PROVIDER = "EmployerPanelAuthStrategyProvider"
    const val EP_HTTP_CLIENT = "EmployerPanelHttpClient"
    const val EP_LOGGING_INTERCEPTOR = "EmployerPanelLoggingInterceptor"
}
