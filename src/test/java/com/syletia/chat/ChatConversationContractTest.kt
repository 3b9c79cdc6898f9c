/*
 * Checks both sides of the chat conversation contract. ChatHelper.getDeeplinkIntent builds an
 * intent for the app's own package with the new-conversation action, the deeplink source and only
 * the ids it was given. parseResult reads the refreshed item and the refresh-all flag from a
 * result intent, and falls back to null and false when they are absent.
 */
package com.syletia.chat

import android.app.Application
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatConversationContractTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun `a chat deeplink opens the conversation inside the app with only the ids it has`() {
        // Only the ad id is given, so the conversation and buyer ids must be absent as extras, not
        // present with null values.
        val intent = ChatHelper.getDeeplinkIntent(app, adId = "42", conversationId = null)

        assertEquals("com.syletia.chat.action.NEW_CONVERSATION", intent.action)
        assertEquals(app.packageName, intent.`package`)
        assertEquals("42", intent.getStringExtra(ChatConversationContract.EXTRA_AD_ID))
        assertEquals(ChatConversationContract.Source.Deeplink, intent.getSerializableExtra(ChatConversationContract.EXTRA_SOURCE))
        assertFalse(intent.hasExtra(ChatConversationContract.EXTRA_CONVERSATION_ID))
        assertFalse(intent.hasExtra(ChatConversationContract.EXTRA_BUYER_ID))
    }

    @Test
    fun `the conversation result gives the refreshed item and the refresh-all flag, or nothing`() {
        val item = Bundle().apply { putString("id", "c1") }
        val result = Intent()
            .putExtra(ChatConversationContract.RESULT_EXTRA_REFRESH, item)
            .putExtra(ChatConversationContract.RESULT_EXTRA_REFRESH_ALL, true)

        val (refresh, refreshAll) = ChatConversationContract.parseResult(0, result)
        assertEquals("c1", (refresh as Bundle).getString("id"))
        assertEquals(true, refreshAll)
        // A null result intent gives a null item and false, so callers can destructure the pair
        // without a null check.
        assertEquals(null to false, ChatConversationContract.parseResult(0, null))
        // An intent without the refresh extra gives a null item.
        assertNull(ChatConversationContract.parseResult(0, Intent()).first)
    }
}
