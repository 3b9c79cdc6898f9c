/*
 * Pages the user's conversation list between the network and the local database. When the database
 * has no rows, it fetches the first page for the current filter; when the last loaded row is
 * reached, it fetches the page at the stored next-page URL. Both paths go through
 * fetchConversations, which adds online status and, under the experiment, ad images before saving
 * the rows and the next-page URL to the DAO. Progress and errors are published through the state
 * LiveData.
 */
package com.syletia.chat.database

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.chat.data.db.ConversationsDao
import app.chat.data.network.FetchResult
import app.chat.data.network.state.ChatStateResult
import app.chat.data.network.state.usecase.ChatConversationsUseCase
import app.core.common.coroutines.AppDispatchers
import com.syletia.chat.NewChatLookExperiment
import com.syletia.chat.network.models.Filter
import com.syletia.chat.network.usecase.FetchAdUseCase
import com.syletia.chat.network.usecase.FetchUserStatusesUseCase
import com.syletia.chat.network.usecase.MyConversationsFetchUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MyConversationsBoundaryCallback(
    private val scope: CoroutineScope,
    private val dispatchers: AppDispatchers,
    private val dao: ConversationsDao,
    private val conversationsUseCase: MyConversationsFetchUseCase,
    private val chatConversationsUseCase: ChatConversationsUseCase,
    private val fetchUserStatusesUseCase: FetchUserStatusesUseCase,
    private val fetchAdUseCase: FetchAdUseCase,
    private val newChatLookExperiment: NewChatLookExperiment,
    private val useChatConversations: Boolean
) : PagedList.BoundaryCallback<PagedConversationModel>() {
    /**
     * Read only when a zero-items load starts, so a change applies to the next empty-list load,
     * not to pages fetched by URL.
     */
    var filter: Filter = Filter.All
    /**
     * Set directly only in onZeroItemsLoaded; every update from the IO coroutines uses postValue.
     */
    val state = MutableLiveData<NetworkState>()

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // Set synchronously before the launch, so observers see Loading before any posted result.
        state.value = NetworkState.Loading

        scope.launch(dispatchers.io) {
            val response =
                if (useChatConversations) {
                    chatConversationsUseCase.fetchFiltered(
                        filter
                    )
                } else {
                    conversationsUseCase.fetchFiltered(
                        filter
                    )
                }

            // A failed first load becomes Failed with its payload, while a failed later page
            // becomes Paging.Retry.
            fetchConversations(
                response,
                onError = {
                    state.postValue(
                        NetworkState.Failed(
                            it
                        )
                    )
                })
        }
    }

    /**
     * coroutineScope keeps the lazy child jobs inside this call, so all of them finish or are
     * cancelled before it returns.
     */
    private suspend fun fetchConversations(
        response: ChatStateResult<List<PagedConversationModel>>,
        onError: (error: ChatStateResult.ChatStatusPayload) -> Unit = {}
    ) = coroutineScope {
        when (response) {
            is ChatStateResult.Success -> {
                val conversations = response.value
                // An empty first page inserts nothing and stores no next-page URL.
                if (conversations.isEmpty()) {
                    state.postValue(NetworkState.Empty)
                    return@coroutineScope
                }
                // Both jobs are lazy, so the status request runs first and the ad request starts
                // only if awaited. They run one after the other, and a cancelled ad job never
                // sends a request.
                val fetchUserStatusesJob = async(start = CoroutineStart.LAZY) {
                    fetchOnlineStatuses(
                        conversations
                    )
                }
                val adJob = async(start = CoroutineStart.LAZY) { fetchAds(conversations) }
                fetchUserStatusesJob.await()
                // Ad images are only loaded for the new chat look
                if (newChatLookExperiment.isEnabled()) {
                    adJob.await()
                } else {
                    adJob.cancel()
                }
                // Saved after enrichment so the stored rows already carry the online flag and ad
                // image.
                dao.insertConversations(conversations)

                // Always key 0, and the URL comes from the last conversation of this page.
                dao.insertNextPageUrl(
                    NextPageUrlModel(
                        0,
                        conversations.last().pageUrl
                    )
                )
                state.postValue(NetworkState.Paging.Done)
            }
            is ChatStateResult.ChatStatusPayload -> onError(response)
        }
    }

    private suspend fun fetchOnlineStatuses(conversations: List<PagedConversationModel>) {
        val ids = conversations.map { it.user.id }
        // Any non-success result is ignored, and the conversations' online flags stay untouched.
        when (val usersStatusesResponse = fetchUserStatusesUseCase.fetchUserStatuses(ids)) {
            is FetchResult.Success -> conversations.forEach {
                // A user missing from the response is set offline, since a null isOnline does not
                // equal true.
                it.setOnline(
                    usersStatusesResponse.value.find { user ->
                        user.id == it.user.id
                    }?.isOnline == true
                )
            }
        }
    }

    private suspend fun fetchAds(conversations: List<PagedConversationModel>) {
        val adIds = conversations.map {
            it.ad.id
        }
        val response = fetchAdUseCase.fetchAds(adIds)
        // Only ads with at least one image are used, and their first image is applied to every
        // conversation with that ad id.
        when (response) {
            is FetchResult.Success -> response.value
                ?.filter { ad -> !ad.images.isNullOrEmpty() }
                ?.forEach { ad ->
                    conversations.filter { it.ad.id == ad.id }
                        .forEach {
                            it.setAdImageUrl(ad.images?.get(0))
                        }
                }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: PagedConversationModel) {
        super.onItemAtEndLoaded(itemAtEnd)
        scope.launch(dispatchers.io) {
            val nextPageUrl = dao.getNextPageUrl()

            // No stored URL means there are no further pages.
            if (nextPageUrl == null) {
                state.postValue(NetworkState.Paging.Done)
                return@launch
            }

            state.postValue(NetworkState.Paging.InProgress)

            val response =
                if (useChatConversations) chatConversationsUseCase.fetchByUrl(nextPageUrl) else conversationsUseCase.fetchByUrl(
                    nextPageUrl
                )
            fetchConversations(response, onError = { state.postValue(NetworkState.Paging.Retry) })
        }
    }

    /**
     * Empty, Loading and Failed come from the first load, and Paging.Done comes after any
     * successful page.
     */
    sealed class NetworkState {
        object Empty : NetworkState()
        object Loading : NetworkState()
        class Failed(val errorModel: ChatStateResult.ChatStatusPayload) : NetworkState()
        sealed class Paging : NetworkState() {
            object Retry : Paging()
            object InProgress : Paging()
            object Done : Paging()
        }
    }
}
