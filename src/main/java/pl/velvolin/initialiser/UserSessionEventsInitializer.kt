package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Turns a finished login into the login event that carries the user's id: the login flows
 * (LoginManagerImpl, LoginHelper) announce only that the form succeeded, while chat and the
 * notification-permission request listen for loginEvent.
 */
class UserSessionEventsInitializer @Inject constructor(
    private val userSessionEvents: UserSessionEvents,
    private val userSession: UserSession,
    dispatchers: AppCoroutineDispatchers,
) : Initializer {

    private val scope = CoroutineScope(dispatchers.main)

    override fun init(application: Application) {
        scope.launch {
            userSessionEvents.loginFormSuccessEvent.collect {
                // A login whose session holds no id yet has nobody to announce.
                userSession.userId?.let { userSessionEvents.publishLogin(it) }
            }
        }
    }
}
