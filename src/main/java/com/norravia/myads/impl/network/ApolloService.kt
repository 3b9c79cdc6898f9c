/*
 * Runs Apollo queries and mutations on the named client. Each call switches to the injected io
 * dispatcher, so the client never executes on the caller's dispatcher.
 */
package com.norravia.myads.impl.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.norravia.common.domain.AppCoroutineDispatchers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class ApolloService @Inject constructor(
    @Named("MyAdsApolloClient") private val client: ApolloClient,
    private val dispatchers: AppCoroutineDispatchers
) {
    /**
     * Suspends until execute() returns, so callers on the main dispatcher get the response without
     * running the network call there.
     */
    suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D> {
        return withContext(dispatchers.io) { client.query(query).execute() }
    }

    suspend fun <D : Mutation.Data> mutation(mutation: Mutation<D>): ApolloResponse<D> {
        return withContext(dispatchers.io) {
            client.mutation(mutation)
                .execute()
        }
    }
}
