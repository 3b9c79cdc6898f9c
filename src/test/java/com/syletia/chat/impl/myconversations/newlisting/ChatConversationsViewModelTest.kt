/*
 * Checks how the conversations-list view model turns socket actions into single-conversation
 * updates and unread-counter updates, and how it picks the opening tab from the repository's first
 * tab data. The repository and counters are relaxed mocks whose calls are captured or verified.
 * The preferences object is real, so the forced-tab flag can be read back. Main is swapped for an
 * unconfined test dispatcher, so work the view model launches runs inside the call and can be
 * verified on the next line.
 */
package com.syletia.chat.impl.myconversations.newlisting

import androidx.paging.PagingData
import com.syletia.chat.impl.ChatPreferences
import com.syletia.chat.impl.myconversations.newlisting.repository.UnreadReadConversationsRepository
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.ConversationAd
import com.syletia.chat.impl.network.models.Respondent
import com.syletia.chat.impl.utils.ChatCountersProvider
import com.syletia.chat.impl.utils.DateUtils
import com.syletia.chat.impl.websocket.listeners.WSActionListener.WSConversationAction
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ChatConversationsViewModelTest {

    /**
     * Relaxed, so unstubbed calls such as updateSingleConversation and selectTab return defaults
     * and can still be verified afterwards.
     */
    private val repository = mockk<UnreadReadConversationsRepository>(relaxed = true)
    private val counters = mockk<ChatCountersProvider>(relaxed = true)
    private val preferences = ChatPreferences()
    /**
     * Starts null and is handed out as the repository's initialData, so each test chooses when tab
     * data arrives by setting its value.
     */
    private val initialData = MutableStateFlow<UnreadReadConversationsRepository.InitialData?>(null)

    /**
     * A fixed instant plus the given seconds, so only the order of the timestamps matters to the
     * view model.
     */
    private fun at(second: Long) = OffsetDateTime.of(2024, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(second)

    @Before
    fun setUp() {
        // Must run before the view model is built, since its coroutines target Main; tearDown
        // restores the real Main.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        every { repository.selectedTab } returns MutableStateFlow(ChatConversationsTab.SELLING)
        every { repository.initialData } returns initialData
        every { repository.empty } returns MutableStateFlow(false)
        every { repository.getConversations(any()) } returns flowOf(PagingData.empty())
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel() = ChatConversationsViewModel(preferences, repository, counters, mockk(relaxed = true), mockk(relaxed = true), DateUtils())

    @Test
    fun `a socket action older than the last one of its group is dropped, but the unread counter it carries still counts`() {
        val vm = viewModel()
        // The counters 2 and 1 are both checked below, and the 1 comes from the unsave that is
        // dropped.
        vm.onConversationAction("c1", at(10), 2, WSConversationAction.SAVED)
        vm.onConversationAction("c1", at(5), 1, WSConversationAction.UNSAVED)
        vm.onConversationAction("c1", at(6), null, WSConversationAction.READ_BY_OWNER)

        val updates = mutableListOf<(Conversation) -> Conversation>()
        // Captures the update lambdas in call order; exactly two means one of the three actions
        // produced no update.
        verify(exactly = 2) { repository.updateSingleConversation("c1", capture(updates)) }
        val conversation = Conversation("c1", ConversationAd("1"), Respondent("r"), unreadCount = 3)
        // Saved at 10 and read at 6 apply; the unsave at 5 is older than the save.
        assertEquals(listOf(true to 3, false to 0), updates.map { it(conversation).let { c -> c.isObserved to c.unreadCount } })
        verify { counters.updateUnreadCounter(2) }
        verify { counters.updateUnreadCounter(1) }
    }

    @Test
    fun `socket actions of one group sharing a timestamp, as from a bulk save, all apply`() {
        val vm = viewModel()
        // Both saves share second 10 in the same group; an equal time is not treated as older, so
        // each conversation gets its update.
        vm.onConversationAction("c1", at(10), null, WSConversationAction.SAVED)
        vm.onConversationAction("c2", at(10), null, WSConversationAction.SAVED)

        verify(exactly = 1) { repository.updateSingleConversation("c1", any()) }
        verify(exactly = 1) { repository.updateSingleConversation("c2", any()) }
    }

    @Test
    fun `the first tab data picks the opening tab once, a forced last tab winning over it`() {
        // SELLING is forced, while the repository shows BUYING and the first data has buying
        // unread, which would otherwise make BUYING the default.
        preferences.lastSelectedChatTab = ChatConversationsTab.SELLING
        preferences.forceLastSelectedTab.set(true)
        every { repository.selectedTab } returns MutableStateFlow(ChatConversationsTab.BUYING)
        viewModel()
        initialData.value = UnreadReadConversationsRepository.InitialData(true, false, false, false)
        // A second emission with different data must not pick a tab again.
        initialData.value = UnreadReadConversationsRepository.InitialData(true, false, true, false)
        verify(exactly = 1) { repository.selectTab(ChatConversationsTab.SELLING) }
        verify(exactly = 0) { repository.selectTab(ChatConversationsTab.BUYING) }
        // The forced flag is consumed by the first pick.
        assertEquals(false, preferences.forceLastSelectedTab.get())
    }
}
