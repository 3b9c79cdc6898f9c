package com.syletia.jobs.ad.impl.utils

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.ad.impl.network.JobAdAuthStrategyProvider

/**
 * Calls of this client go as the anonymous user, whoever is signed in.
 */
fun ApolloClient.Builder.useAnonymousAuthHeader(): ApolloClient.Builder =
    addHttpHeader(JobAdAuthStrategyProvider.AUTHORIZATION, JobAdAuthStrategyProvider.ANONYMOUS_TOKEN)
