/*
 * Keeps one OkHttp WebSocket to the chat server open while the user is logged in and the app
 * process is in the foreground, and sends decoded events to registered listeners. After initialize
 * registers the service as a process lifecycle observer, ON_START opens the socket and ON_STOP
 * closes it. Socket callbacks are routed to onClosing, onFailure, onMessage and onOpen, which
 * maintain the shared connected flag. A failure schedules a reconnect on the main-looper handler
 * with a delay that doubles up to a cap and resets on open. Many steps clear pending handler
 * callbacks so that at most one delayed reconnect waits.
 */
package com.syletia.chat.websocket

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.syletia.chat.websocket.listeners.ChatEventListener
import com.syletia.chat.websocket.listeners.WSCounterListener
import com.syletia.chat.websocket.models.WSEvent
import com.syletia.laquesis.main.Laquesis
import app.common.core.coroutines.AppDispatchers
import app.common.core.services.BugTracker
import app.common.core.services.UserSession
import app.chat.core.config.ChatConfig
import app.chat.core.websocket.ChatWebSocketService
import app.chat.core.websocket.listeners.ChatConnectionListener
import okhttp3.Request
import okhttp3.Response
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import auth.oauth.controller.OAuthController
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal class ChatWebSocketServiceImpl(
    private val oAuthController: OAuthController,
    private val userSession: UserSession,
    private val dispatchers: AppDispatchers,
    private val bugTracker: BugTracker,
    private val wsCounterListener: WSCounterListener,
    private val chatConfig: ChatConfig
) : ChatWebSocketService, LifecycleObserver {

    /**
     * The current socket; the listener compares callbacks against it by identity so that a
     * replaced socket cannot change state.
     */
    private var webSocket: WebSocket? = null
    // Runs one open or close at a time, in the order launched, so a close and a following open keep their order.
    private val connectionDispatcher = dispatchers.io().limitedParallelism(1)
    /**
     * Holds only the delayed reconnect; removeCallbacksAndMessages(null) drops any pending one.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Iteration elsewhere locks on this set itself, as the synchronized wrapper requires; adding
     * the same listener twice keeps one entry.
     */
    private val listeners: MutableSet<ChatEventListener<*>> =
        Collections.synchronizedSet(mutableSetOf())

    /**
     * initialized gates openConnection until initialize succeeds, inBackground blocks opens after
     * ON_STOP, and connected is set by onOpen and cleared by the close and failure paths.
     */
    private val initialized = AtomicBoolean(false)
    private val inBackground = AtomicBoolean(false)
    private val connected = AtomicBoolean(false)
    /**
     * Back-off delay in milliseconds.
     */
    private var reconnectDelay = AtomicLong(INITIAL_DELAY)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Suppress("unused")
    private fun onBackground() {
        // Set before the close is launched, so any open that runs afterwards returns early.
        inBackground.set(true)
        closeConnection("going background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Suppress("unused")
    private fun onForeground() {
        inBackground.set(false)
        openConnection()
    }

    override fun openConnection() {
        GlobalScope.launch(connectionDispatcher) {
            synchronized(this@ChatWebSocketServiceImpl) {
            // Returns without effect when not initialized, logged out, in background or already
            // connected, so repeated calls while connected do nothing.
            if (!initialized.get() || !userSession.isLoggedIn() ||
                inBackground.get() || connected.get()
            ) {
                return@launch
            }

            // Drops a pending reconnect and the previous socket before building the new one.
            handler.removeCallbacksAndMessages(null)
            webSocket?.cancel()
            // The request takes its URL from chatConfig and carries the current access token as
            // the Authorization header.
            val request = OkHttp3Instrumentation.build(
                Request.Builder()
                    .url(chatConfig.getWebSocketUrl())
                    .addHeader("Authorization", oAuthController.getAccessToken())
            )
            webSocket = OkHttpClient().newWebSocket(
                request,
                object : WebSocketListener() {
                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        // A stale socket that starts closing is cancelled instead of touching
                        // state.
                        if (webSocket === this@ChatWebSocketServiceImpl.webSocket) {
                            onClosing(code)
                        } else {
                            webSocket.cancel()
                        }
                    }

                    override fun onFailure(
                        webSocket: WebSocket,
                        t: Throwable,
                        response: Response?
                    ) {
                        // Failures of stale sockets are ignored.
                        if (webSocket === this@ChatWebSocketServiceImpl.webSocket) {
                            onFailure(t, response)
                        }
                    }

                    // Messages and opens are forwarded without the identity check.
                    override fun onMessage(webSocket: WebSocket, text: String) {
                        onMessage(text)
                    }

                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        onOpen()
                    }
                }
            )
            }
        }
    }

    /**
     * Shares the single-thread dispatcher with openConnection, so it runs before any open launched
     * afterwards; reconnecting needs a new openConnection call.
     */
    override fun closeConnection(reason: String) {
        GlobalScope.launch(connectionDispatcher) {
            webSocket?.close(NORMAL_CLOSURE_STATUS, reason)
            webSocket = null
            handler.removeCallbacksAndMessages(null)
            connected.set(false)
        }
    }

    override fun addListeners(vararg l: ChatEventListener<*>): Boolean {
        // True if at least one listener was newly added.
        return listeners.addAll(l)
    }

    override fun removeListeners(vararg l: ChatEventListener<*>): Boolean {
        return listeners.removeAll(l)
    }

    override fun isConnected(): Boolean {
        return connected.get()
    }

    override fun hasTrackingListener(): Boolean {
        return synchronized(listeners) { listeners.any { it is ChatConnectionListener } }
    }

    override fun initialize() {
        GlobalScope.launch(dispatchers.io()) {
            // When Laquesis reports this flag off, initialized stays false and openConnection
            // never connects.
            if (Laquesis.isFlagEnabled("OEU2U-107")) {
                try {
                    addListeners(wsCounterListener)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(this@ChatWebSocketServiceImpl)
                    initialized.set(true)
                } catch (t: Throwable) {
                    // Undoes the listener registration and connection state, then reports the
                    // error.
                    removeListeners(wsCounterListener)
                    webSocket?.cancel()
                    handler.removeCallbacksAndMessages(null)
                    connected.set(false)
                    bugTracker.recordException(IllegalStateException("ChatWebSocketService initialization failed because of  $t"))
                    initialized.set(false)
                }
            }
        }
    }

    /**
     * Any close code other than 1000 reconnects at once without back-off; for example, 1001 calls
     * openConnection, while 1000 leaves the socket closed.
     */
    fun onClosing(code: Int) = GlobalScope.launch(dispatchers.io()) {
        webSocket?.cancel()
        handler.removeCallbacksAndMessages(null)
        connected.set(false)
        if (code != NORMAL_CLOSURE_STATUS) {
            openConnection()
        }
    }

    fun onFailure(t: Throwable, response: Response?) = GlobalScope.launch(dispatchers.io()) {
        connected.set(false)
        GlobalScope.launch(dispatchers.main()) {
            // The response, when present, is handed to oAuthController on the main dispatcher.
            response?.let {
                oAuthController.handleFailure(it)
            }
        }
        // Schedule a reconnect after the current back-off delay
        handler.removeCallbacksAndMessages(null)
        // With reconnectDelay at 5000, the retry fires after 5 s, and increaseBackoffAndReconnect
        // raises the delay to 10000 before opening, so a second failure waits 10 s.
        handler.postDelayed(
            { increaseBackoffAndReconnect() },
            reconnectDelay.get()
        )
    }

    fun onMessage(message: String) = GlobalScope.launch(dispatchers.io()) {
        val event = try {
            // Unknown keys are ignored, and a message that fails to parse is logged and dropped,
            // so listeners only receive decoded WSEvents.
            Json {
                ignoreUnknownKeys = true
            }.decodeFromString(WSEvent.serializer(), message)
        } catch (e: Exception) {
            bugTracker.logMessage(
                "ChatWebSocketListener message not parsed: $message"
            )
            null
        }
        event?.let {
            synchronized(listeners) { listeners.forEach { l -> l.dispatchEvent(it) } }
        }
        handler.removeCallbacksAndMessages(null)
    }

    fun onOpen() = GlobalScope.launch(dispatchers.io()) {
        connected.set(true)
        synchronized(listeners) { listeners.forEach { l -> l.onAttached() } }
        // A successful open resets the back-off, so the next failure waits INITIAL_DELAY again.
        reconnectDelay.set(INITIAL_DELAY)
        handler.removeCallbacksAndMessages(null)
    }

    // Doubles the reconnect delay, capped at MAX_DELAY, then reconnects
    private fun increaseBackoffAndReconnect() {
        // Sequence: 5000, 10000, 20000, 40000, then 80000 capped to 60000, and it stays at 60000
        // after that.
        reconnectDelay.apply { set((get() * 2).coerceAtMost(MAX_DELAY)) }
        openConnection()
    }

    companion object {
        const val INITIAL_DELAY = 5000L
        const val MAX_DELAY = 60000L
        /**
         * 1000 is the WebSocket normal-closure status code.
         */
        const val NORMAL_CLOSURE_STATUS = 1000
    }
}
