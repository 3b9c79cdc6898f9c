package com.syletia.chat.impl.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.norravia.common.core.helpers.UserSession
import com.syletia.chat.impl.network.newchat.usecase.GetCountersUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The unread conversations counter of the logged-in user. It is fetched each time the app comes to
 * the foreground (at most once per MIN_REFRESH_INTERVAL_MS) and whenever a new message is announced;
 * logged out, it reads 0.
 */
class ChatCountersProvider(
    private val appLifecycle: Lifecycle,
    private val getCountersUseCase: GetCountersUseCase,
    private val userSession: UserSession,
    private val timeProvider: () -> Long,
) : DefaultLifecycleObserver {

    private val _unreadCounter = MutableStateFlow(0)
    val unreadCounter: StateFlow<Int> = _unreadCounter.asStateFlow()

    @Volatile
    private var lastRefreshTime: Long? = null

    init {
        // Lifecycle observers are added on the main thread.
        appLifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            appLifecycle.addObserver(this@ChatCountersProvider)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        refresh(force = false)
    }

    /** Fetches the counters again; unless forced, not sooner than MIN_REFRESH_INTERVAL_MS after the last fetch. */
    fun refresh(force: Boolean = true) {
        appLifecycle.coroutineScope.launch {
            if (!userSession.isUserLoggedIn) {
                reset()
                return@launch
            }
            val now = timeProvider()
            val last = lastRefreshTime
            if (!force && last != null && now - last < MIN_REFRESH_INTERVAL_MS) return@launch
            lastRefreshTime = now
            getCountersUseCase().onSuccess { _unreadCounter.value = it.unread }
        }
    }

    /** The socket told the new count of unread conversations. */
    fun updateUnreadCounter(count: Int) {
        _unreadCounter.value = count
    }

    fun reset() {
        lastRefreshTime = null
        _unreadCounter.value = 0
    }

    companion object {
        const val MIN_REFRESH_INTERVAL_MS = 60_000L
    }
}
