/*
 * Watches login events on a main-dispatcher scope owned by this class. After each login, if
 * notification permission is still missing, it opens NotificationPermissionRequestActivity from
 * the application context. init starts the collection and returns at once. The collection then
 * runs for as long as the login flow keeps emitting.
 */
package pl.velvolin.initialiser

import android.app.Application
import android.content.Context
import android.content.Intent
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.NotificationUtils
import com.syletia.olx.notification.NotificationPermissionRequestActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationPermissionInitializer @Inject constructor(
    dispatchers: AppCoroutineDispatchers,
    @ApplicationContext private val context: Context,
    private val userSessionEvents: UserSessionEvents
) : Initializer {

    private val scope = CoroutineScope(dispatchers.main)

    private fun startRequestActivity() =
        runCatching {
            val notificationPermissionRequestIntent = Intent(context, NotificationPermissionRequestActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a non-activity context.
                // EXCLUDE_FROM_RECENTS keeps the prompt out of the recent-apps list.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
            context.startActivity(notificationPermissionRequestIntent)
        }

    override fun init(application: Application) {
        scope.launch {
            userSessionEvents.loginEvent.collect {
                // The permission is checked again on every login, so a user who has already
                // granted it is never prompted.
                if (!NotificationUtils.isNotificationPermissionGranted(context)) {
                    startRequestActivity()
                }
            }
        }
    }
}
