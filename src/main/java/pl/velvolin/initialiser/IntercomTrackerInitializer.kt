package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.tracker.IntercomTracker
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the customer-messaging service's contact phone in step with the session: the signed-in
 * user's phone on login, none after logout. Without an IntercomTracker bound nothing is done.
 */
class IntercomTrackerInitializer @Inject constructor(
    private val intercomTracker: Optional<IntercomTracker>,
    private val userSessionEvents: UserSessionEvents,
    private val userSession: UserSession,
    dispatchers: AppCoroutineDispatchers,
) : Initializer {

    private val scope = CoroutineScope(dispatchers.main)

    override fun init(application: Application) {
        val tracker = intercomTracker.getOrNull() ?: return
        scope.launch { userSessionEvents.loginEvent.collect { tracker.updateUserPhone(userSession.userPhone) } }
        scope.launch { userSessionEvents.logoutEvent.collect { tracker.updateUserPhone(null) } }
    }
}
