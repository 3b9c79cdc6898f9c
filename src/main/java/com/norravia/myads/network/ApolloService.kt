/*
 * Executes Apollo queries and mutations on the injected IO dispatcher. It returns the raw
 * ApolloResponse, so callers such as the repository must inspect data and errors themselves.
 */
package com.norravia.myads.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.norravia.common.domain.AppCoroutineDispatchers

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.withContext

internal class ApolloService @Inject constructor(
    @Named("MyAdsApolloClient") private val client: ApolloClient,
    private val dispatchers: AppCoroutineDispatchers,
) {

    suspend fun <D : Mutation.Data> mutation(mutation: Mutation<D>): ApolloResponse<D> =
        withContext(dispatchers.io) {
            client.mutation(mutation).execute()
        }

    /**
     * Switching to dispatchers.io keeps the blocking network work off the caller's dispatcher;
     * execute() suspends until a single response arrives.
     */
    suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D> =
        withContext(dispatchers.io) {
            client.query(query).execute()
        }
}
