/*
 * String names for the module's job-offers config, Apollo client, auth interceptor and strategy
 * provider, HTTP and REST clients, and logging interceptor, grouped so each is spelled in only one
 * place.
 */
package com.syletia.jobs.employerprofile.constants

object EmployerProfileModules {
    const val EMPLOYER_PROFILE_JOB_OFFERS_CONFIG = "EmployerProfileJobOffersConfig"

    const val EMPLOYER_PROFILE_APOLLO_CLIENT = "EmployerProfileApolloClient"

    const val EMPLOYER_PROFILE_AUTH_INTERCEPTOR = "EmployerProfileAuthInterceptor"
    const val EMPLOYER_PROFILE_AUTH_STRATEGY_PROVIDER = "EmployerProfileAuthStrategyProvider"
    const val EMPLOYER_PROFILE_HTTP_CLIENT = "EmployerProfileHttpClient"
    const val EMPLOYER_PROFILE_JOBS_REST_CLIENT = "EmployerProfileJobsRestClient"
    const val EMPLOYER_PROFILE_REST_CLIENT = "EmployerProfileRestClient"

    const val EMPLOYER_PROFILE_LOGGING_INTERCEPTOR = "EmployerProfileLoggingInterceptor"
}
