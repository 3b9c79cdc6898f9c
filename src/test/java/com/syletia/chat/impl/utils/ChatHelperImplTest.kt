/*
 * Runs the chat helper against real collaborators under Robolectric: a Retrofit chat service on a
 * local HTTP server, the counters provider with an injectable clock, the socket counter listener,
 * the active-conversation cache and real chat databases. One lifecycle owner plays the app, and
 * moving its state between CREATED and STARTED drives when counters are fetched and when socket
 * events may trigger a fetch. Replies finish on other threads and may be posted to the main
 * looper, so tests idle that looper and poll with awaitUntil rather than assert at once.
 */
package com.syletia.chat.impl.utils

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.ChatNetworkConfig
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.database.ChatDatabases
import com.syletia.chat.impl.network.newchat.NewChatService
import com.syletia.chat.impl.network.newchat.usecase.GetCountersUseCase
import com.syletia.chat.impl.utils.eventbus.ChatEventBus
import com.syletia.chat.impl.websocket.ChatWebSocketServiceImpl
import com.syletia.chat.impl.websocket.listeners.WSCounterListener
import com.syletia.chat.impl.websocket.models.WSEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvolin.logic.connection.LocalHttpServer
import pl.velvolin.serialization.JsonConverterFactory
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class ChatHelperImplTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the state can be moved from the test
         * thread.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Read inside the server lambda at each request, so changing it changes the next reply.
     */
    private var unread = 3
    private val server = LocalHttpServer { 200 to """{"data":{"unread":$unread}}""" }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val app = Owner()
    private var loggedIn = true
    /**
     * Clock handed to the counters provider, in milliseconds; tests move it to cross the
     * once-a-minute limit.
     */
    private var now = 0L
    private val session = object : UserSession {
        override fun getUserId(): String = "u-1"
        override fun isUserLoggedIn(): Boolean = loggedIn
        override fun getUserPhone(): String? = null
        override fun getUserUuid(): String? = null
    }
    private val service = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(JsonConverterFactory.Factory().create(Json { ignoreUnknownKeys = true }))
        .build()
        .create(NewChatService::class.java)
    private val counters = ChatCountersProvider(app.lifecycle, GetCountersUseCase(service), session) { now }
    private val counterListener = WSCounterListener(counters, app.lifecycle)
    private val cache = ActiveConversationCache_Factory.newInstance()
    private val helper = ChatHelperImpl_Factory.newInstance(
        ChatWebSocketServiceImpl(session, AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Main), counterListener, app.lifecycle),
        ChatDatabases(context),
        counters,
        cache,
        unusedConfig(),
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun `a chat push for the conversation on screen goes to that screen instead of a notification`() {
        val screen = Owner()
        val received = mutableListOf<String?>()
        // Registers a listener bound to the screen's lifecycle that claims conversation c-1 and
        // records what it receives.
        PushReceivedListener_Factory.newInstance(screen.lifecycle, { received += it }, { "c-1" }, cache)

        screen.registry.currentState = Lifecycle.State.RESUMED
        // While the screen is resumed, a push for its own conversation is not shown, but a push
        // for another conversation is.
        assertFalse(helper.shouldRenderChatNotification("c-1"))
        assertTrue(helper.shouldRenderChatNotification("c-2"))
        helper.onChatNotificationReceived("c-1")
        assertEquals(listOf<String?>("c-1"), received)

        // Paused, the screen no longer takes pushes: they are shown as notifications again.
        screen.registry.currentState = Lifecycle.State.STARTED
        assertTrue(helper.shouldRenderChatNotification("c-1"))
        helper.onChatNotificationReceived("c-1")
        assertEquals(1, received.size)
    }

    @Test
    fun `the unread counter is fetched on login and on the app's start at most once a minute, cleared on logout with the chat databases`() {
        // Creates an empty buying database file so its deletion on logout can be checked.
        context.openOrCreateDatabase("ChatBuyingDb.db", Context.MODE_PRIVATE, null).close()
        runBlocking { helper.onLogin() }
        awaitUntil { helper.unreadCounter.value == 3 }

        unread = 5
        // Only 30 seconds after the login fetch, so coming to the foreground must not fetch again.
        now = 30_000L
        app.registry.currentState = Lifecycle.State.STARTED
        idle()
        // Gives a stray request time to arrive before checking that none did.
        Thread.sleep(200)
        idle()
        assertEquals(3, helper.unreadCounter.value)
        assertEquals(1, server.requests.size)

        // 61 seconds after the first fetch; going to CREATED and back to STARTED is a fresh
        // foreground entry, so a fetch is due and returns 5.
        now = 61_000L
        app.registry.currentState = Lifecycle.State.CREATED
        app.registry.currentState = Lifecycle.State.STARTED
        awaitUntil { helper.unreadCounter.value == 5 }

        loggedIn = false
        runBlocking { helper.onLogout() }
        assertEquals(0, helper.unreadCounter.value)
        assertFalse(context.getDatabasePath("ChatBuyingDb.db").exists())
    }

    @Test
    fun `a new message on the socket refreshes the counter while the app is in the foreground only`() {
        val newMessage = WSEvent("new_message", JsonObject(emptyMap()))
        // The app owner has not been started yet, so this event must not cause a request.
        counterListener.dispatchEvent(newMessage)
        idle()
        Thread.sleep(200)
        idle()
        assertEquals(0, server.requests.size)

        app.registry.currentState = Lifecycle.State.STARTED
        // Entering the foreground fetches once on its own.
        awaitUntil { server.requests.size == 1 }
        // These three events together must add exactly one request; the sleep then shows that no
        // late one follows.
        counterListener.dispatchEvent(WSEvent("typing", JsonObject(emptyMap())))
        counterListener.dispatchEvent(WSEvent("new_message", null))
        counterListener.dispatchEvent(newMessage)
        awaitUntil { server.requests.size == 2 }
        Thread.sleep(200)
        assertEquals(2, server.requests.size)
    }

    @Test
    fun `the host app gets the chat screens' events`() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val events = mutableListOf<ChatEvent>()
        helper.subscribeChatEvent(scope) { events += it }
        runBlocking { ChatEventBus.publish(ChatEvent(ChatEvent.Action.ConversationDisplayed)) }
        scope.cancel()
        assertEquals(listOf(ChatEvent.Action.ConversationDisplayed), events.map { it.action })
    }

    /**
     * Runs the tasks queued on the Robolectric main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to five seconds, idling the main looper every 10 ms so posted results are
     * delivered, and fails once time runs out.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            idle()
            Thread.sleep(10)
        }
    }

    /** The socket is not set up in these tests (its flag is off), so its config is never read. */
    private fun unusedConfig(): ChatNetworkConfig =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatNetworkConfig::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as ChatNetworkConfig
}
