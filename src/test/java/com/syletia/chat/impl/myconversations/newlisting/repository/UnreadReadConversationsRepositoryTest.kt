/*
 * Exercises the repository behind the unread/read conversations listing against a strict network
 * mock. It covers the rule for the opening tab, how per-tab activity flags are built from four
 * filtered fetches, the random ad pick, and the callbacks of trash and save. Both app dispatchers
 * and the repository's scope use one unconfined test dispatcher, so each repository call finishes
 * its network work before returning and results can be asserted right after.
 */
package com.syletia.chat.impl.myconversations.newlisting.repository

import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab
import com.syletia.chat.impl.myconversations.newlisting.repository.UnreadReadConversationsRepository.InitialData
import com.syletia.chat.impl.network.models.ConversationAd
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.network.models.Respondent
import io.mockk.coEvery
import io.mockk.mockk
import java.io.IOException
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test

class UnreadReadConversationsRepositoryTest {

    /**
     * Every flag defaults to false, so each case sets only the tabs that have conversations.
     */
    private fun data(buyingUnread: Boolean = false, sellingUnread: Boolean = false, buyingRead: Boolean = false, sellingRead: Boolean = false) =
        InitialData(buyingUnread, sellingUnread, buyingRead, sellingRead)

    /**
     * Not relaxed: a call without a matching stub throws, so each stub also pins the arguments the
     * repository must send.
     */
    private val network = mockk<ChatConversationsNetwork>()
    private val dispatcher = UnconfinedTestDispatcher()
    private val repository = UnreadReadConversationsRepository(network, AppCoroutineDispatchers(dispatcher, dispatcher))
        .apply { setScope(TestScope(dispatcher)) }

    /**
     * Only the id differs between calls; isObserved being false matters to the save test.
     */
    private fun conversation(id: String) = PagedConversationModel(
        id = id, ad = ConversationAd("1"), respondent = Respondent("r"), messages = emptyList(), isObserved = false,
        isArchived = false, isReadOnly = false, unreadCount = 0, hasAttachment = false, timestamp = 0,
    )

    @Test
    fun `the listing opens on the tab with unread conversations, else on the one with any, else on the last or selling`() {
        // Buying has unread conversations, so it wins even over a last choice of SELLING.
        assertEquals(ChatConversationsTab.BUYING, data(buyingUnread = true).getDefaultTab(ChatConversationsTab.SELLING))
        // Only selling has unread conversations; buying's read ones do not outweigh that.
        assertEquals(ChatConversationsTab.SELLING, data(sellingUnread = true, buyingRead = true).getDefaultTab(null))
        // Both or neither unread: the last tab chosen wins.
        assertEquals(ChatConversationsTab.BUYING, data(buyingUnread = true, sellingUnread = true).getDefaultTab(ChatConversationsTab.BUYING))
        // Nothing chosen before: the tab with any conversation, else selling.
        assertEquals(ChatConversationsTab.BUYING, data(buyingRead = true).getDefaultTab(null))
        assertEquals(ChatConversationsTab.SELLING, data().getDefaultTab(null))
    }

    @Test
    fun `each tab's activity comes from asking the API for its unread and read conversations, a failed answer counting as none`() {
        // Arrays are compared by identity, so the filters are turned into a list to match on
        // content and order.
        coEvery { network.fetchConversations(any<Array<Filter>>()) } answers {
            when (firstArg<Array<Filter>>().toList()) {
                listOf(Filter.Buying, Filter.Unread) -> Result.success(listOf(conversation("a")))
                listOf(Filter.Selling, Filter.Read) -> Result.success(listOf(conversation("b")))
                // This failure leaves sellingUnread false, just as the empty answer for buying
                // read leaves buyingRead false.
                listOf(Filter.Selling, Filter.Unread) -> Result.failure(IOException("offline"))
                else -> Result.success(emptyList())
            }
        }
        repository.updateInitialData()
        assertEquals(data(buyingUnread = true, sellingRead = true), repository.initialData.value)
    }

    @Test
    fun `the random ad is one of the home page's first ads, and without any the caller is told it failed`() {
        val picked = mutableListOf<String>()
        coEvery { network.getFirstPageOfAds() } returns listOf("7")
        // With one ad on the page, the random pick can only be 7; the null page that follows calls
        // onFail.
        repository.getRandomAdId(onSuccess = { picked += it }, onFail = { picked += "none" })
        coEvery { network.getFirstPageOfAds() } returns null
        repository.getRandomAdId(onSuccess = { picked += it }, onFail = { picked += "none" })
        assertEquals(listOf("7", "none"), picked)
    }

    @Test
    fun `trashing and saving report the API's refusal to the caller, and trashing reports success only once the API agreed`() {
        val results = mutableListOf<String>()
        coEvery { network.moveConversationToTrash("a") } returns Result.success(Unit)
        coEvery { network.moveConversationToTrash("b") } returns Result.failure(IOException("refused"))
        // Stubbed only for true: the conversation is not observed, so the repository must ask for
        // the opposite state.
        coEvery { network.apiObserved("a", true) } returns Result.failure(IOException("refused"))
        repository.moveToTrash(conversation("a"), onSuccess = { results += "trashed a" }, onError = { results += "error ${it?.message}" })
        repository.moveToTrash(conversation("b"), onSuccess = { results += "trashed b" }, onError = { results += "error ${it?.message}" })
        repository.changeObservedStatus(conversation("a"), onError = { results += "not saved: ${it?.message}" })
        // The order shows that each callback runs before the next call starts, and that a refused
        // trash never calls onSuccess.
        assertEquals(listOf("trashed a", "error refused", "not saved: refused"), results)
    }
}
