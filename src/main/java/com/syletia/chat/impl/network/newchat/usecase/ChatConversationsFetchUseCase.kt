/*
 * Loads conversations from the service and turns each item into a paged model that carries the
 * next-page link. The first call builds its query from filters and a limit, and later calls follow
 * the next-page URL from an earlier result.
 */
package com.syletia.chat.impl.network.newchat.usecase

import com.norravia.common.util.Mockable
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.database.toPagedModel
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.network.newchat.NewChatService
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@Mockable
@ViewModelScoped
class ChatConversationsFetchUseCase @Inject constructor(
    private val service: NewChatService,
) {
    private fun appendAllConversationsFilter(
        filtersMap: Map<String, String>
    ): Map<String, String> {
        // Adds the all-conversations filter only when the caller gave no filter with that key, so
        // the caller's own value for that key is kept.
        return when (Filter.All.type.key !in filtersMap) {
            true -> filtersMap + (Filter.All.type.key to Filter.All.value)
            false -> filtersMap
        }
    }

    suspend operator fun invoke(
        filters: Array<Filter>,
        limit: Int = DEFAULT_FETCH_LIMIT
    ): Result<List<PagedConversationModel>> {
        return runCatching {
            val filtersMap = filters
                .map { it.type.key to it.value }
                .toMap(mutableMapOf())
                .let(::appendAllConversationsFilter)

            // The limit entry is added last, so it replaces any filter that used the same key.
            val response = service.getConversations(
                filters = filtersMap + (LIMIT_KEY to limit.toString())
            )

            // Null data gives an empty list, and every item shares the response's single next
            // link.
            response.data.orEmpty().map {
                it.toPagedModel(
                    nextUrl = response.links?.next?.href
                )
            }
        }
    }

    suspend operator fun invoke(url: String?): Result<List<PagedConversationModel>> {
        return runCatching {
            val response = service.getConversations(url)
            response.data.orEmpty().map { it.toPagedModel(response.links?.next?.href) }
        }
    }

    companion object {
        private const val DEFAULT_FETCH_LIMIT = 10
        private const val LIMIT_KEY = "limit"
    }
}
