/*
 * Supplies a new Apollo LoggingInterceptor with default settings. It needs nothing from the scope
 * and ignores the parameters.
 */
package com.syletia.jobs.employerpanel.shared.wiring

import com.apollographql.apollo3.network.http.LoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingInterceptorDefinition : (Scope, ParametersHolder) -> LoggingInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoggingInterceptor = LoggingInterceptor()
}
