/*
 * Runs the conversation helper on a real Retrofit chat service pointed at a local HTTP server,
 * checking the request each call sends and how status codes become its return values. Each test
 * swaps answer before a call, and the server records every request for later inspection.
 */
package com.syletia.chat.impl.utils

import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.impl.network.newchat.NewChatService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.logic.connection.LocalHttpServer
import pl.velvolin.serialization.JsonConverterFactory
import retrofit2.HttpException
import retrofit2.Retrofit

class ConversationHelperImplTest {

    /**
     * Read by the server at each request, so reassigning it changes only later replies.
     */
    private var answer: (LocalHttpServer.Recorded) -> Pair<Int, String> = { 200 to "" }
    private val server = LocalHttpServer { answer(it) }
    private val helper = ConversationHelperImpl(
        Retrofit.Builder()
            .baseUrl(server.url)
            .addConverterFactory(JsonConverterFactory.Factory().create(Json { ignoreUnknownKeys = true }))
            .build()
            .create(NewChatService::class.java),
        AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Unconfined),
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun `the buyer's conversation about an ad is found by ad and buyer, absent when the list is empty`() = runBlocking {
        answer = { 200 to """{"data":[{"id":"c-7","unread_count":2,"ad":{"id":"1"},"respondent":{"id":"r"}},{"id":"c-8","ad":{"id":"2"},"respondent":{"id":"r"}}]}""" }
        // c-7 is the first of the two entries returned.
        assertEquals("c-7", helper.getConversationId("123", "b-1"))
        val query = server.requests.single().path
        // The query string is passed as the failure message, to show what was actually sent.
        assertTrue(query, query.startsWith("/api/conversations?") && "ad_id=123" in query && "buyer_id=b-1" in query)

        answer = { 200 to """{"data":[]}""" }
        // An empty data list means no conversation exists.
        assertFalse(helper.assertConversationExist("123", "b-1"))

        answer = { 500 to """{"error":{"title":"down"}}""" }
        // A server error yields null rather than an exception.
        assertNull(helper.getConversationId("123", "b-1"))
    }

    @Test
    fun `a first message opens a conversation about the ad under the caller's idempotency key`() = runBlocking {
        answer = { 201 to "" }
        assertTrue(helper.sendFirstMessage("123", "Is it available?", cvAttached = true, idempotencyKey = "key-1"))
        val sent = server.requests.single()
        assertEquals("POST /api/conversations", "${sent.method} ${sent.path}")
        // Parsed and printed again so spacing does not matter, while key order still does; the
        // idempotency key is sent as message_id.
        val body = Json.parseToJsonElement(sent.body).toString()
        assertEquals("""{"message":{"message_id":"key-1","text":"Is it available?","attach_cv":true},"ad_id":"123"}""", body)

        answer = { 400 to """{"title":"Validation failed"}""" }
        assertFalse(helper.sendMessage("123", "c-7", "Hello"))
        assertEquals("/api/conversations/c-7/messages", server.requests.last().path)
    }

    @Test
    fun `blocking posts the respondent, unblocking deletes it, a refusal is a failure`() = runBlocking {
        answer = { 204 to "" }
        // A 204 with an empty body counts as success.
        assertTrue(helper.setConversationRespondentBlockedState("r-1", true).isSuccess)
        assertEquals("""{"respondent_id":"r-1"}""", server.requests.last().body)
        assertTrue(helper.setConversationRespondentBlockedState("r-1", false).isSuccess)
        assertEquals("DELETE /api/respondents/blocked/r-1", server.requests.last().let { "${it.method} ${it.path}" })

        answer = { 403 to """{"title":"Not allowed"}""" }
        val refused = helper.setConversationRespondentBlockedState("r-1", true)
        // The failure carries the HttpException, so callers can read the status code.
        assertEquals(403, (refused.exceptionOrNull() as HttpException).code())
    }
}
