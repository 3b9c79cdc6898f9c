/*
 * Loads the user's conversations as PagedConversationModel lists via executeWithMapping, either
 * from a page URL or from filters and a page size. Both overloads map results the same way:
 * requireNotNull throws if the response data is missing, and the next-page href is put on each
 * item, so it can be passed back to the URL overload.
 */
package com.syletia.chat.network.usecase

import com.syletia.chat.database.PagedConversationModel
import com.syletia.chat.network.ChatApiService
import com.syletia.chat.network.models.Filter
import d.l.b.c0.DateUtils
import d.l.b.j0.e.ChatStateResult
import d.l.b.j0.f.ConversationsFetchUseCase

open class MyConversationsFetchUseCase(
    private val restApiDataProvider: ChatApiService,
) : ConversationsFetchUseCase {

    open suspend operator fun invoke(
        url: String
    ): ChatStateResult<List<PagedConversationModel>> =

        executeWithMapping(
            apiCall = { restApiDataProvider.getMyConversations(url) },
            mapper = { response ->
                // Every model carries the link to the next page
                requireNotNull(response.data).map { conversation ->
                    val nextUrl = response.pagination?.next?.href
                    DateUtils.toPagedModel(conversation, nextUrl)
                }
            }
        )

    /**
     * Filters become query parameters keyed by field name. A later duplicate name replaces an
     * earlier one, and limit is added last, so filters status=open with limit 10 give
     * {status=open, limit=10}.
     */
    open suspend operator fun invoke(
        filters: Array<Filter>,
        limit: Int = 10
    ): ChatStateResult<List<PagedConversationModel>> =

        executeWithMapping(
            apiCall = {
                val params = filters.associate { it.field.name to it.value } +
                        ("limit" to limit.toString())
                restApiDataProvider.getMyConversations(params)
            },
            mapper = { response ->
                requireNotNull(response.data).map { conversation ->
                    val nextUrl = response.pagination?.next?.href
                    DateUtils.toPagedModel(conversation, nextUrl)
                }
            }
        )

    companion object
}
