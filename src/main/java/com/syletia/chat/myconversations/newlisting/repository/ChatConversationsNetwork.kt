/*
 * Routes conversation-list network work to one of two back ends, picked per call by two migration
 * flags: migrationFirst for state changes (observed and trash) and migrationSecond for fetching
 * lists. State-change methods report through onSuccess or onError callbacks, and the old back
 * end's errors are mapped to the same ChatStatusPayload type the new one returns.
 * fetchFilteredWithLimit loads a first filtered page, follows cursors for more pages, then calls
 * fetchBatchedData. fetchBatchedData writes online status and first ad image straight into the
 * PagedConversationModel objects, in chunks of 40 ids.
 */
package com.syletia.chat.myconversations.newlisting.repository

import com.syletia.chat.database.PagedConversationModel
import com.syletia.chat.network.models.Filter
import com.syletia.chat.network.newchat.usecase.ChatConversationStateUseCase
import com.syletia.chat.network.usecase.ConversationStateChangeUseCase
import com.syletia.chat.network.usecase.FetchAdUseCase
import com.syletia.chat.network.usecase.FetchUserStatusesUseCase
import com.syletia.chat.network.usecase.MyConversationsFetchUseCase
import app.chat.core.domain.ChangeStateResult
import app.chat.core.domain.TrashStateRequest
import app.chat.core.domain.state.ChatStateResult
import app.chat.core.domain.state.usecase.ChatConversationsUseCase
import app.chat.core.domain.ads.GetFirstPageOfAdsUseCase
import app.chat.core.common.ChatStatusDisplay
import app.chat.core.common.MigrationFlag
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Both flags are read on every call rather than once at construction, so changing a flag affects
 * the next request.
 */
open class ChatConversationsNetwork(
    private val conversationsUseCase: MyConversationsFetchUseCase,
    private val chatConversationsUseCase: ChatConversationsUseCase,
    private val fetchUserStatusesUseCase: FetchUserStatusesUseCase,
    private val fetchAdUseCase: FetchAdUseCase,
    private val conversationStateChangeUseCase: ConversationStateChangeUseCase,
    private val chatConversationStateUseCase: ChatConversationStateUseCase,
    private val getFirstPageOfAdsUseCase: GetFirstPageOfAdsUseCase,
    private val migrationFirst: MigrationFlag,
    private val migrationSecond: MigrationFlag
) {
    open suspend fun apiObserved(
        conversationId: String,
        enabled: Boolean,
        onError: (error: ChatStateResult.ChatStatusPayload) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (migrationFirst.isEnabled()) {
            chatApiObserved(conversationId, enabled, onError, onSuccess)
        } else {
            oldApiObserved(conversationId, enabled, onError, onSuccess)
        }
    }

    private suspend fun chatApiObserved(
        conversationId: String,
        enabled: Boolean,
        onError: (error: ChatStateResult.ChatStatusPayload) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Sends a ChangeRequest carrying the enabled value; a Success result calls onSuccess and a
        // ChatStatusPayload result is passed to onError as is.
        when (val result = chatConversationStateUseCase.execute(TrashStateRequest.ChangeRequest(conversationId, enabled))) {
            is ChatStateResult.Success -> onSuccess()
            is ChatStateResult.ChatStatusPayload -> onError(result)
        }
    }

    private suspend fun oldApiObserved(
        conversationId: String,
        enabled: Boolean,
        onError: (error: ChatStateResult.ChatStatusPayload) -> Unit,
        onSuccess: () -> Unit
    ) {
        // The old use case returns ChangeStateResult, so its Error is converted with
        // ChatStatusDisplay.Mapper to keep one error type for callers of apiObserved.
        when (val data = conversationStateChangeUseCase.changeState(TrashStateRequest.ChangeRequest(conversationId, enabled))) {
            is ChangeStateResult.Success -> onSuccess()
            is ChangeStateResult.Error -> onError(ChatStatusDisplay.Mapper.map(data))
        }
    }

    open suspend fun fetchBatchedData(conversations: List<PagedConversationModel>) = coroutineScope {
        // An empty list returns before any job is created, so no status or ad request is made.
        if (conversations.isEmpty()) return@coroutineScope
        // Lazy jobs only start when awaited, so statuses are loaded before ads
        val onlineStatuses = async(start = CoroutineStart.LAZY) {
            fetchOnlineStatuses(conversations)
        }
        val ads = async(start = CoroutineStart.LAZY) {
            fetchAds(conversations)
        }
        // If the status job throws, await rethrows, coroutineScope fails, and the ads job is
        // cancelled without ever starting.
        onlineStatuses.await()
        ads.await()
    }

    private suspend fun fetchAds(conversations: List<PagedConversationModel>) {
        // Duplicate ad ids are removed before chunking, e.g. 85 distinct ids give requests of 40,
        // 40 and 5. A chunk whose result is not Success leaves imageUrl unchanged on its
        // conversations.
        conversations.map { it.ad.id }.distinct().chunked(40).forEach { chunk ->
                val chunked = fetchAdUseCase.fetchAds(chunk)
                if (chunked is ChangeStateResult.Success) {
                    chunked.data?.filter { !it.images.isNullOrEmpty() }?.forEach { ad ->
                        conversations.filter { it.ad.id == ad.id }.forEach {
                            // get(0) cannot be out of range because ads with null or empty images
                            // were filtered out above; every conversation sharing that ad id gets
                            // the same first image.
                            it.imageUrl = ad.images?.get(0)
                        }
                    }
                }
            }
    }

    private suspend fun fetchOnlineStatuses(conversations: List<PagedConversationModel>) {
        // User ids are deduplicated and requested 40 at a time, like the ads. A failed chunk
        // leaves online unchanged for its users.
        conversations
                .map { it.user.id }
                .distinct()
                .chunked(40)
                .forEach { chunk ->
                    val result = fetchUserStatusesUseCase.fetchUserStatuses(chunk)
                    if (result is ChangeStateResult.Success) {
                        // Only conversations whose user is in this chunk are visited. Those users
                        // missing from this chunk's reply are set offline.
                        conversations.filter { it.user.id in chunk }.forEach { model ->
                            result.data.find { it.id == model.user.id }.let {
                                // A user absent from the reply gives null here, and the comparison
                                // with true turns that into false.
                                model.online = it?.isOnline == true
                            }
                        }
                    }
                }
    }

    /**
     * fetchFilteredWithLimit passes a page cursor as conversationId, so this also serves as the
     * next-page request.
     */
    open suspend fun fetchConversation(conversationId: String): ChatStateResult<List<PagedConversationModel>> = if (migrationSecond.isEnabled()) {
        chatConversationsUseCase.fetchById(conversationId)
    } else {
        conversationsUseCase.fetchByUrl(conversationId)
    }

    open suspend fun fetchByFilters(filters: Array<Filter>): ChatStateResult<List<PagedConversationModel>> = if (migrationSecond.isEnabled()) {
        chatConversationsUseCase.fetchFiltered(filters = filters)
    } else {
        conversationsUseCase.fetchFiltered(filters = filters)
    }

    /**
     * The limit is checked only before each extra page, so the result can go past it. For example,
     * with limit 50 and pages of 40, sizes go 40 then 80 and the loop stops. Any failed request
     * clears the list, calls onError if given, and returns an empty list.
     */
    open suspend fun fetchFilteredWithLimit(
        filter: Filter,
        otherFilter: Filter,
        limit: Int = Int.MAX_VALUE,
        onError: ((error: ChatStateResult.ChatStatusPayload) -> Unit)? = null
    ): List<PagedConversationModel> {
        val filteredConversations: MutableList<PagedConversationModel> = mutableListOf()
        val fetchFiltered = fetchByFilters(arrayOf(filter, otherFilter))
        when (fetchFiltered) {
            is ChatStateResult.Success -> {
                filteredConversations.addAll(fetchFiltered.data)
                // The cursor is always taken from the last model in the whole list, and a null
                // cursor means there are no more pages.
                var cursor: String? = filteredConversations.lastOrNull()?.cursor
                while (cursor != null && filteredConversations.size < limit) {
                    when (val fetchConversation = fetchConversation(cursor)) {
                        is ChatStateResult.Success -> {
                            filteredConversations.addAll(fetchConversation.data)
                            cursor = filteredConversations.lastOrNull()?.cursor
                        }
                        is ChatStateResult.ChatStatusPayload -> {
                            // Partial results are dropped so callers never get a half-loaded
                            // listing; setting cursor to null ends the loop.
                            filteredConversations.clear()
                            onError?.invoke(fetchConversation)
                            cursor = null
                        }
                    }
                }
            }
            is ChatStateResult.ChatStatusPayload -> {
                filteredConversations.clear()
                onError?.invoke(fetchFiltered)
            }
        }
        // Enrichment runs even after an error, but the cleared list makes fetchBatchedData return
        // at once.
        fetchBatchedData(filteredConversations)
        return filteredConversations
    }

    /**
     * Any result that is not Success becomes null, so callers cannot tell failure types apart.
     */
    open suspend fun getFirstPageOfAds(): ChatStateResult.Success<List<String>>? = getFirstPageOfAdsUseCase.execute() as? ChatStateResult.Success

    open suspend fun hasAnyWithFilters(filters: Array<Filter>): Boolean? {
        val fetchFiltered = if (migrationSecond.isEnabled()) {
            // Asks for at most one match, which is enough to answer whether any exists.
            chatConversationsUseCase.fetchFiltered(*filters, limit = 1)
        } else {
            conversationsUseCase.fetchFiltered(*filters, limit = 1)
        }
        // Returns null on failure or missing data, so callers can tell an error apart from a real
        // empty result (false).
        return (fetchFiltered as? ChatStateResult.Success)?.data?.any()
    }

    open suspend fun moveConversationToTrash(
        conversationId: String,
        onError: (error: ChatStateResult.ChatStatusPayload) -> Unit,
        onSuccess: () -> Unit
    ) {
        if (migrationFirst.isEnabled()) {
            // Same flow as apiObserved, but sends Params with true instead of a ChangeRequest
            // built from a caller value.
            when (val result = chatConversationStateUseCase.execute(TrashStateRequest.Params(conversationId, true))) {
                is ChatStateResult.Success -> onSuccess()
                is ChatStateResult.ChatStatusPayload -> onError(result)
            }
        } else {
            when (val data = conversationStateChangeUseCase.changeState(TrashStateRequest.Params(conversationId, true))) {
                is ChangeStateResult.Success -> onSuccess()
                is ChangeStateResult.Error -> onError(ChatStatusDisplay.Mapper.map(data))
            }
        }
    }

    companion object
}
