/*
 * Checks that ChatTracker turns a ChatEvent into a Tracker.event call. The name and the data block
 * are captured, and the block is run afterwards against a relaxed TrackerData whose getData map
 * collects what the block writes.
 */
package com.syletia.olx.chat

import com.norravia.common.data.CurrentAdsController
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.syletia.chat.eventbus.ChatEvent
import io.mockk.every
import io.mockk.mockk
import io.mockk.slot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatTrackerTest {

    @Test
    fun `a chat event is tracked under its action's name, with the ad id and the event's properties`() {
        val tracker = mockk<Tracker>(relaxed = true)
        val name = slot<String>()
        val block = slot<suspend TrackerData.() -> Unit>()
        every { tracker.event(capture(name), capture(block)) } returns Unit

        ChatTracker(tracker, false, CurrentAdsController()).track(
            ChatEvent(
                action = ChatEvent.Action.ConversationsListItemRemoveConfirm,
                properties = mapOf("ad_id" to "123", "touch_point_page" to "chat")
            )
        )
        val data = LinkedHashMap<String, Any>()
        // The captured block is a suspend lambda, so runBlocking runs it.
        runBlocking { block.captured.invoke(mockk(relaxed = true) { every { getData() } returns data }) }

        // ConversationsListItemRemoveConfirm becomes chat_conversations_list_item_remove_confirm,
        // and the event's properties land in the data map unchanged.
        assertEquals("chat_conversations_list_item_remove_confirm", name.captured)
        assertEquals("123", data["ad_id"])
        assertEquals("chat", data["touch_point_page"])
    }
}
