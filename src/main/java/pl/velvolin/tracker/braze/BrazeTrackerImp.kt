/*
 * Connects the app's user session and push notifications to Braze. Identify, anonymize, token and
 * session calls return early unless a feature flag is enabled, while device id lookup and push
 * event subscription run regardless. Identification switches Braze to the session's uuid and adds
 * a country-scoped legacy alias. Push events are forwarded to the app tracker with their message
 * id.
 */
package pl.velvolin.tracker.braze

import android.app.Activity
import android.content.Context
import com.braze.Braze
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.tracker.BrazeTracker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.velvolin.tracker2.extensions.pushId

class BrazeTrackerImp @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val userSession: UserSession,
    private val country: Country,
    private val experimentHelper: ExperimentHelper,
    private val tracker: Tracker,
) : BrazeTracker {

    private fun getBraze(): Braze = Braze.getInstance(context)

    override fun identifyUserIfLoggedIn() {
        if (!isBrazeEnabled()) return

        // A missing Braze user yields an empty id, so a logged-in session with a non-empty uuid
        // triggers identification.
        val brazeUserId = getBraze().currentUser?.userId.orEmpty()
        if (userSession.isUserLoggedIn && userSession.userUuid != brazeUserId) {
            identifyUser()
        }
    }

    override fun identifyUser() {
        if (!isBrazeEnabled()) return

        getBraze().run {
            // Without a uuid the user is not changed, yet the alias below is still added to
            // Braze's current user.
            userSession.userUuid?.let { changeUser(it) }
            currentUser?.addAlias(generateLegacyId(), ALIAS_ID)
        }
    }

    override fun anonymizeUser() {
        if (!isBrazeEnabled()) return

        // Clears all local Braze data rather than only detaching the user.
        Braze.wipeData(context)
    }

    override fun registerToken(token: String) {
        if (!isBrazeEnabled()) return

        getBraze().registeredPushToken = token
    }

    override fun startSessionForAnonymousUser(activity: Activity) {
        if (!isBrazeEnabled()) return

        getBraze().openSession(activity)
    }

    override fun getBrazeDeviceId() = getBraze().deviceId

    override fun isBrazeEnabled(): Boolean =
        experimentHelper.isFeatureFlagEnabled("MART-1341")

    override fun trackNotificationEvents() {
        getBraze().subscribeToPushNotificationEvents { event ->
            val pushId = event.messageId()
            // Received, opened and deleted pushes map to three short event names; any other type
            // is ignored.
            when (event.eventType) {
                BrazePushEventType.NOTIFICATION_RECEIVED -> track("pushRcv", pushId)
                BrazePushEventType.NOTIFICATION_OPENED -> track("pushOpn", pushId)
                BrazePushEventType.NOTIFICATION_DELETED -> track("pushDis", pushId)
                else -> Unit // no-op
            }
        }
    }

    private fun generateLegacyId(): String {
        val userId = userSession.userId
        // For example, country code pl and user id 42 give olx_pl_42.
        return "olx_${country.code}_$userId"
    }

    private fun BrazePushEvent.messageId(): String? =
        notificationPayload.notificationExtras.getString("fcmMessageId")

    private fun track(eventName: String, pushId: String?) {
        tracker.event(eventName) {
            pushId(pushId)
        }
    }

    private companion object {
        @Deprecated("must be unique among users, otherwise it will lead to overwriting user profiles and data")
        const val ALIAS_ID = "legacy_user_id"
    }
}
