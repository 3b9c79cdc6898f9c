package com.syletia.chat.impl.websocket

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.norravia.common.core.di.FeatureFlagNames
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.ChatNetworkConfig
import com.syletia.chat.impl.websocket.listeners.ChatEventListener
import com.syletia.chat.impl.websocket.listeners.WSCounterListener
import com.syletia.chat.impl.websocket.models.WSEvent
import com.syletia.laquesis.main.Laquesis
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Keeps one socket open while the chat socket flag is on, the user is logged in and the app is in
 * the foreground. A failed socket is retried with a back-off doubling from INITIAL_DELAY up to
 * MAX_DELAY; a socket closed by the server with another code than the normal one is reopened at
 * once.
 */
class ChatWebSocketServiceImpl @Inject constructor(
    private val userSession: UserSession,
    private val dispatchers: AppCoroutineDispatchers,
    private val wsCounterListener: WSCounterListener,
    @ApplicationContext private val appLifecycle: Lifecycle,
) : ChatWebSocketService, DefaultLifecycleObserver {

    // Runs one coroutine at a time, in the order launched, so a close and a following open keep their order.
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io.limitedParallelism(1))
    private val handler = Handler(Looper.getMainLooper())
    private val client by lazy { OkHttpClient() }
    private val json = Json { ignoreUnknownKeys = true }

    @Volatile
    private var config: ChatNetworkConfig? = null

    @Volatile
    private var webSocket: WebSocket? = null

    private val listeners: MutableSet<ChatEventListener<*>> = Collections.synchronizedSet(mutableSetOf())
    private val initialized = AtomicBoolean(false)
    private val inBackground = AtomicBoolean(true)
    private val connected = AtomicBoolean(false)
    private val reconnectDelay = AtomicLong(INITIAL_DELAY)

    override fun initialize(config: ChatNetworkConfig) {
        if (!Laquesis.isFlagEnabled(FeatureFlagNames.CHAT_WEBSOCKET_FLAG)) return
        if (!initialized.compareAndSet(false, true)) return
        this.config = config
        registerListeners(wsCounterListener)
        // The process lifecycle is observed on the main thread; its start and stop open and close
        // the socket.
        handler.post { appLifecycle.addObserver(this) }
    }

    override fun onStart(owner: LifecycleOwner) {
        inBackground.set(false)
        openConnection()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Set before closing, so an openConnection running afterwards is turned away.
        inBackground.set(true)
        closeConnection("going background")
    }

    override fun openConnection() {
        scope.launch {
            val config = config
            if (config == null || !initialized.get() || !userSession.isUserLoggedIn ||
                inBackground.get() || connected.get()
            ) {
                return@launch
            }
            // A pending retry must not start a second socket after this one.
            handler.removeCallbacksAndMessages(null)
            webSocket?.cancel()
            val request = Request.Builder()
                .url(config.webSocketUrl)
                .header("Authorization", config.webSocketAuthController.getAccessToken())
                .build()
            webSocket = client.newWebSocket(request, SocketListener(config))
        }
    }

    override fun closeConnection(reason: String) {
        scope.launch {
            webSocket?.close(NORMAL_CLOSURE_STATUS, reason)
            webSocket = null
            handler.removeCallbacksAndMessages(null)
            connected.set(false)
        }
    }

    override fun registerListeners(vararg listeners: ChatEventListener<*>) {
        this.listeners.addAll(listeners)
        if (connected.get()) listeners.forEach { it.onAttached() }
    }

    override fun unregisterListeners(vararg listeners: ChatEventListener<*>) {
        this.listeners.removeAll(listeners.toSet())
    }

    override fun isConnected(): Boolean = connected.get()

    private fun snapshot(): List<ChatEventListener<*>> = synchronized(listeners) { listeners.toList() }

    private inner class SocketListener(private val config: ChatNetworkConfig) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connected.set(true)
            // A successful open resets the back-off.
            reconnectDelay.set(INITIAL_DELAY)
            handler.removeCallbacksAndMessages(null)
            snapshot().forEach { it.onAttached() }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val event = runCatching { json.decodeFromString(WSEvent.serializer(), text) }.getOrNull() ?: return
            snapshot().forEach { it.dispatchEvent(event) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.cancel()
            connected.set(false)
            // Any other code than the normal closure means the server or the network ended the
            // session: a new connection is tried right away.
            if (code != NORMAL_CLOSURE_STATUS) openConnection()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (webSocket !== this@ChatWebSocketServiceImpl.webSocket) return
            connected.set(false)
            response?.let { config.webSocketAuthController.handleFailure(it) }
            handler.removeCallbacksAndMessages(null)
            // Waits the current delay; the doubling happens when the retry runs.
            handler.postDelayed({ increaseBackoffAndReconnect() }, reconnectDelay.get())
        }
    }

    private fun increaseBackoffAndReconnect() {
        reconnectDelay.set((reconnectDelay.get() * 2).coerceAtMost(MAX_DELAY))
        openConnection()
    }

    companion object {
        const val INITIAL_DELAY = 5000L
        const val MAX_DELAY = 60000L
        const val NORMAL_CLOSURE_STATUS = 1000
    }
}
