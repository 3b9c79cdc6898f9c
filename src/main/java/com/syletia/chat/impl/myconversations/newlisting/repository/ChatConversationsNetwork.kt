/*
 * Wraps the chat network use cases and the external repository to change a conversation's state,
 * page through filtered conversation listings and enrich them with ad and respondent data.
 * fetchFilteredWithLimit requests the first page with two filters and then follows each page's
 * cursor until the limit is reached or no cursor remains. If asked, it passes the result to
 * updateBatchedData. That method gets profiles and ads through fetchBatchedData and copies
 * availability, online status and ad image into each conversation. Lookup failures become empty
 * lists or null rather than exceptions.
 */
package com.syletia.chat.impl.myconversations.newlisting.repository

import com.norravia.common.util.Mockable
import com.syletia.chat.ChatExternalRepository
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.network.ConversationAction
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.network.newchat.model.ChatCounters
import com.syletia.chat.impl.network.newchat.usecase.ChatConversationStateUseCase
import com.syletia.chat.impl.network.newchat.usecase.ChatConversationsFetchUseCase
import com.syletia.chat.impl.network.newchat.usecase.GetCountersUseCase
import com.syletia.chat.impl.utils.lazyAsync
import com.syletia.chat.models.ChatAd
import com.syletia.chat.models.ChatUser
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

@Mockable
internal open class ChatConversationsNetwork @Inject constructor(
    private val externalRepository: ChatExternalRepository,
    private val chatConversationsUseCase: ChatConversationsFetchUseCase,
    private val chatConversationStateUseCase: ChatConversationStateUseCase,
    private val getCountersUseCase: GetCountersUseCase,
) {

    open suspend fun apiObserved(conversationId: String, observed: Boolean): Result<Unit> {
        return chatConversationStateUseCase.invoke(
            ConversationAction.Observed(
                conversationId,
                value = observed
            )
        )
    }

    /**
     * Moving to trash is sent as the Archived action with value true.
     */
    open suspend fun moveConversationToTrash(conversationId: String): Result<Unit> {
        return chatConversationStateUseCase.invoke(
            ConversationAction.Archived(
                conversationId,
                value = true
            )
        )
    }

    open suspend fun fetchBatchedData(
        conversations: List<PagedConversationModel>
    ): Pair<List<ChatUser>, List<ChatAd>> = coroutineScope {
        // Both lookups are started through lazyAsync inside one coroutineScope, so the call
        // returns only after both awaits finish; neither lookup throws, because each catches its
        // own failures.
        val onlineStatuses = lazyAsync { fetchOnlineStatuses(conversations) }
        val ads = lazyAsync { fetchAds(conversations) }
        Pair(onlineStatuses.await(), ads.await())
    }

    open suspend fun fetchFilteredWithLimit(
        mainFilter: Filter,
        secondFilter: Filter,
        limit: Int = Integer.MAX_VALUE,
        withBatchedData: Boolean = false,
        onError: ((Throwable) -> Unit)? = null
    ): List<PagedConversationModel> {
        // The limit is checked only between pages, so the result can exceed it: with limit 25 and
        // pages of 20, the second page is still fetched (20 < 25) and 40 conversations are
        // returned.
        val conversations = mutableListOf<PagedConversationModel>()
        var nextPageCursor: String? = null
        var result = fetchConversations(arrayOf(mainFilter, secondFilter))
        do {
            // A failed page drops everything collected so far, including earlier successful pages,
            // reports the error and ends paging, so the caller gets an empty list.
            result.onFailure {
                nextPageCursor = null
                conversations.clear()
                onError?.invoke(it)
            }.onSuccess {
                conversations.addAll(it)
                // The next cursor comes from the last conversation collected so far; a null there
                // stops the loop.
                nextPageCursor = conversations.lastOrNull()?.next
            }
            if (nextPageCursor != null && conversations.size < limit) {
                result = fetchConversations(nextPageCursor!!)
            } else {
                nextPageCursor = null
            }
        } while (nextPageCursor != null)

        if (!withBatchedData) {
            return conversations
        }

        return updateBatchedData(conversations)
    }

    open suspend fun fetchConversations(filters: Array<Filter>): Result<List<PagedConversationModel>> {
        return chatConversationsUseCase.invoke(filters)
    }

    open suspend fun fetchConversations(next: String): Result<List<PagedConversationModel>> {
        return chatConversationsUseCase.invoke(next)
    }

    open suspend fun updateBatchedData(
        conversations: List<PagedConversationModel>
    ): List<PagedConversationModel> {
        val (userStatuses, ads) = fetchBatchedData(conversations)

        return conversations.map {
            // Ads are matched by id, so a conversation whose ad was not returned, for instance
            // after a failed lookup, gets isAvailable false and a null image URL.
            val ad = ads.firstOrNull { chatAd -> chatAd.id == it.ad.id }
            // A respondent counts as online only if a returned profile with the same id reports
            // isOnline.
            val isOnline = userStatuses.any { userStatus ->
                userStatus.id == it.respondent.id
                        && userStatus.isOnline
            }

            // Update conversation with the available fields
            val updatedConversation = it.copy(
                ad = it.ad.copy(isAvailable = ad?.isAvailable ?: false),
                isOnline = isOnline,
                adImageUrl = ad?.photoUrl
            )

            updatedConversation
        }
    }

    private suspend fun fetchAds(conversations: List<PagedConversationModel>): List<ChatAd> =
        try {
            // Ids are deduplicated and split into chunks of CHUNK_DATA_SIZE, so 23 distinct ids
            // make requests of 10, 10 and 3; a failed chunk adds nothing while other chunks are
            // kept, and a thrown exception empties the whole result.
            conversations.map {
                it.ad.id
            }.distinct()
                .chunked(CHUNK_DATA_SIZE)
                .flatMap {
                    val result = externalRepository.getAds(*it.toTypedArray())
                    if (result.isSuccess) {
                        result.getOrThrow()
                    } else {
                        emptyList<ChatAd>()
                    }
                }
        } catch (exception: Throwable) {
            emptyList()
        }

    private suspend fun fetchOnlineStatuses(conversations: List<PagedConversationModel>): List<ChatUser> =
        try {
            // Respondent ids are chunked the same way to request user profiles.
            conversations.map { it.respondent.id }
                .distinct()
                .chunked(CHUNK_DATA_SIZE)
                .flatMap {
                    val result = externalRepository.getUserProfiles(*it.toTypedArray())
                    if (result.isSuccess) {
                        result.getOrThrow()
                    } else {
                        emptyList()
                    }
                }
        } catch (exception: Throwable) {
            emptyList()
        }

    /**
     * A failed counters request yields null instead of an exception.
     */
    open suspend fun getCounters(): ChatCounters? = getCountersUseCase.invoke().getOrNull()

    /**
     * Only the ids of the homepage ads are returned, or null when the request fails.
     */
    open suspend fun getFirstPageOfAds(): List<String>? = externalRepository.getHomepageAds().getOrNull()?.map { it.id }

    companion object {
        /**
         * Maximum number of ids sent in one batched request
         */
        private const val CHUNK_DATA_SIZE = 10
    }
}
