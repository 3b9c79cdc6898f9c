/*
 * Holds string keys naming the apply form's HTTP client, logging and auth interceptors, auth
 * strategy provider, REST and Apollo clients. A matching set exists for file traffic, alongside a
 * cpAd key and an integer request code.
 */
package com.syletia.jobs.applyform.impl.names

object ApplyFormModuleNames {
    const val AF_HTTP_CLIENT = "ApplyFormHttpClient"
    const val AF_LOGGING_INTERCEPTOR = "ApplyFormLoggingInterceptor"
    const val AF_AUTH_INTERCEPTOR = "ApplyFormAuthInterceptor"
    const val AF_AUTH_STRATEGY_PROVIDER = "ApplyFormAuthStrategyProvider"
    const val AF_REST_CLIENT = "ApplyFormRestClient"

    const val AF_AUTH_FILE_STRATEGY_PROVIDER = "ApplyFormFileAuthStrategyProvider"
    const val AF_AUTH_FILE_INTERCEPTOR = "ApplyFormAuthFileInterceptor"
    const val AF_REST_FILE_CLIENT = "ApplyFormRestFileClient"
    const val AF_HTTP_FILE_CLIENT = "ApplyFormHttpFileClient"

    const val AF_APOLLO_CLIENT = "ApplyFormApolloClient"

    const val CP_AD = "cpAd"

    const val REQUEST_CODE_PRIVILEGES_READ_MEMORY = 2345
}
