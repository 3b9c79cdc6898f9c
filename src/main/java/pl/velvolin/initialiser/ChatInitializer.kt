/*
 * Forwards each session login and logout event to the chat helper and every chat event to the
 * tracker, all in a process-wide lifecycle scope, so collection is not tied to any screen.
 */
package pl.velvolin.initialiser

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norravia.common.auth.UserSessionEvents
import com.syletia.chat.ChatHelper
import com.syletia.olx.chat.ChatTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChatInitializer @Inject constructor(
    private val chatHelper: ChatHelper,
    private val userSessionEvents: UserSessionEvents,
    private val chatTracker: ChatTracker
) : Initializer {
    private val scope = ProcessLifecycleOwner.get().lifecycleScope

    private fun registerLoginEvents() {
        // These are separate launches because collect suspends, so a single coroutine would never
        // reach the logout collector.
        scope.launch { userSessionEvents.loginEvent.collect { chatHelper.onLogin() } }
        scope.launch { userSessionEvents.logoutEvent.collect { chatHelper.onLogout() } }
    }

    override fun init(application: Application) {
        registerLoginEvents()
        chatHelper.subscribeChatEvent(scope) {
            chatTracker.track(it)
        }
    }
}
