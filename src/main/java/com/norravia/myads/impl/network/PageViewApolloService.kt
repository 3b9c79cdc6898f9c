/*
 * Runs queries and mutations against the page-view gateway client, moving each execute call onto
 * the IO dispatcher so callers on any dispatcher can suspend on it.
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

class PageViewApolloService @Inject constructor(
    @Named(MYADS_PAGE_VIEW_APOLLO_CLIENT)
    private val client: ApolloClient,
    private val dispatchers: AppCoroutineDispatchers
) {

    suspend fun <D : Mutation.Data> mutation(
        mutation: Mutation<D>
    ): ApolloResponse<D> {
        // withContext suspends the caller until execute finishes and returns its ApolloResponse
        // unchanged.
        return withContext(dispatchers.io) {
            client.mutation(mutation).execute()
        }
    }

    suspend fun <D : Query.Data> query(
        query: Query<D>
    ): ApolloResponse<D> {
        return withContext(dispatchers.io) {
            client.query(query = query).execute()
        }
    }
}
