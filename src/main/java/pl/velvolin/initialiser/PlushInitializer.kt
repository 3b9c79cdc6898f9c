/*
 * Sets up the Plush push library when the app starts. It fills the injected PlushConfig with the
 * app name, debug flag, icon, accent colour, three active notification channels, a list of
 * obsolete channel ids, a custom notification factory and a token provider from FirebaseMessaging.
 * It then subscribes four listeners to the Plush publishers and only after that calls Plush.init.
 * The listeners turn push events into tracker events and library errors into bug-tracker and Ninja
 * reports. They also pass non-silent chat pushes to ChatHelper and re-register the FCM token, on
 * the main-dispatcher scope, while a user is logged in.
 */
package pl.velvolin.initialiser

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.plush.NotificationChannelConfig
import com.solrarel.plush.Plush
import com.solrarel.plush.PlushConfig
import com.solrarel.plush.events.PlushPublisher
import com.solrarel.plush.events.listeners.PlushLogListener
import com.solrarel.plush.events.listeners.PushEventListener
import com.solrarel.plush.events.listeners.PushReceivedListener
import com.solrarel.plush.fcm.events.PlushFcmPublisher
import com.solrarel.plush.fcm.events.listeners.FcmTokenListener
import com.solrarel.plush.layout.PlushFactory
import com.solrarel.plush.model.PushExtras
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.adId
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.fcm.handler.FcmTokenHandler
import com.syletia.chat.ChatHelper
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.velvolin.tracker2.extensions.conversationId
import pl.velvolin.tracker2.extensions.pushId

/**
 * Every dependency is injected. isDeveloperMode is chosen by the "isDeveloperMode" name qualifier
 * and only drives Plush's debug flag in init.
 */
class PlushInitializer @Inject constructor(
    private val plushConfig: PlushConfig,
    private val userSession: UserSession,
    @param:Named("isDeveloperMode") private val isDeveloperMode: Boolean,
    private val tracker: Tracker,
    private val bugTracker: BugTrackerInterface,
    private val chatHelper: ChatHelper,
    private val fcmTokenHandler: FcmTokenHandler,
    dispatchers: AppCoroutineDispatchers
) : Initializer {

    /**
     * Coroutines started by registerFcmToken run here on the main dispatcher, not on the thread
     * that delivered the token callback.
     */
    private val scope = CoroutineScope(dispatchers.main)

    /**
     * The message joins all three parts. For example, methodName "init", stackTrace "trace" and
     * errorName "IOException" give "init: trace (IOException)".
     */
    class PlushException(stackTrace: String, methodName: String, errorName: String) :
        RuntimeException("$methodName: $stackTrace ($errorName)")

    companion object {
        // PUSH_NOTIFICATION_CHANNEL_ID points to this value. So the first channel registered in
        // init and the factory's fallback channel share the id "default".
        const val DEFAULT_NOTIFICATION_CHANNEL_ID = "default"

        private const val NEW_MESSAGES_NOTIFICATION_CHANNEL_ID = "olx_new_messages"
        private const val NEW_ADS_NOTIFICATION_CHANNEL_ID = "olx_new_ads"

        // These ids are only handed to plushConfig.obsoleteNotificationChannelIds. None of them
        // appears among the active channels.
        private const val OBSOLETE_SERVICES_CHANNEL_ID = "olx_channel_services"
        private const val OBSOLETE_FEED_THE_DOG_CHANNEL_ID = "olx_feed_the_dog"
        private const val OBSOLETE_NEW_ADS_NOTIFICATION_CHANNEL_ID_B = "olx_new_ads_default"

        // These become the value of PARAM_TYPE in the fcm_token_registration event, telling a new
        // token apart from a refreshed one.
        private const val TOKEN_CREATE = "create"
        private const val TOKEN_UPDATE = "update"
        private const val EVENT_FCM_TOKEN_REGISTRATION = "fcm_token_registration"
        private const val PARAM_FCM_TOKEN = "fcmToken"
        private const val PARAM_TYPE = "fcm_registration_type"

        // The value under this bundle key picks the notification channel in
        // getNotificationChannelId.
        private const val EXTRA_ACTION_KEY = "actionKey"
        private const val CHAT_NEW_MESSAGE = "chat_new_message"
        private const val SAVED_SEARCH_UPDATE = "saved_search_update"

        private const val PUSH_NOTIFICATION_CHANNEL_ID = DEFAULT_NOTIFICATION_CHANNEL_ID
    }

    /**
     * Each Plush push lifecycle event maps to a short tracker event name through track. The
     * notification id is not used.
     */
    private val pushEventListener = object : PushEventListener {
        override fun onPushDismissedEvent(notificationId: Int, pushExtras: PushExtras) =
            track("pushDis", pushExtras)

        override fun onPushOpenedEvent(notificationId: Int, pushExtras: PushExtras) =
            track("pushOpn", pushExtras)

        override fun onPushReceivedEvent(pushExtras: PushExtras) =
            track("pushRcv", pushExtras)
    }

    /**
     * Plush log errors go through the same double reporting as FCM errors.
     */
    private val plushLogListener = PlushLogListener { stackTrace: String, methodName: String, errorName: String ->
        trackError(stackTrace, methodName, errorName)
    }

    /**
     * Only a push that is both non-silent and a chat message reaches ChatHelper. headerId becomes
     * null when chatMessageExtras or its data is missing, and that null is passed on unchanged.
     */
    private val pushReceivedListener =
        PushReceivedListener { pushExtras: PushExtras ->
            if (!pushExtras.isSilent && pushExtras.isChatMessage) {
                val chatNotificationExtras = pushExtras.chatMessageExtras
                val chatData = chatNotificationExtras?.data
                val headerId = chatData?.headerId
                chatHelper.onChatNotificationReceived(headerId)
            }
        }

    /**
     * All three token events try to register the token with the backend. Only the created and
     * updated events also send the token to the tracker.
     */
    private val fcmTokenListener = object : FcmTokenListener {
        override fun onFcmErrorEvent(stackTrace: String, methodName: String, errorName: String) {
            trackError(stackTrace, methodName, errorName)
        }

        override fun onTokenCreatedEvent(context: Context, token: String) {
            registerFcmToken()
            with(tracker) {
                trackEvent(
                    EVENT_FCM_TOKEN_REGISTRATION,
                    mapOf(
                        PARAM_FCM_TOKEN to token,
                        PARAM_TYPE to TOKEN_CREATE,
                    )
                )
            }
        }

        // A ready event means an existing token, so it registers again but sends no tracking
        // event.
        override fun onTokenReadyEvent(context: Context, token: String) {
            registerFcmToken()
        }

        override fun onTokenUpdatedEvent(context: Context, token: String) {
            registerFcmToken()
            with(tracker) {
                trackEvent(
                    EVENT_FCM_TOKEN_REGISTRATION,
                    mapOf(
                        PARAM_FCM_TOKEN to token,
                        PARAM_TYPE to TOKEN_UPDATE,
                    )
                )
            }
        }
    }

    /**
     * A non-zero labelRes means a string resource, which is resolved so the name follows the
     * current locale. Otherwise the plain label text is used.
     */
    private fun getAppName(context: Context): String {
        return if (context.applicationInfo.labelRes != 0) {
            context.getString(context.applicationInfo.labelRes)
        } else {
            context.applicationInfo.nonLocalizedLabel.toString()
        }
    }

    /**
     * While no user is logged in, nothing is launched. The token event is dropped here and is not
     * retried later by this class.
     */
    private fun registerFcmToken() {
        if (userSession.isUserLoggedIn) {
            scope.launch {
                fcmTokenHandler.registerFcmToken()
            }
        }
    }

    /**
     * Every push event carries canonicalPushId. Ad id and conversation id (the chat headerId) are
     * added only when chatMessageExtras is present.
     */
    private fun track(event: String, extras: PushExtras) {
        tracker.event(event) {
            pushId(extras.canonicalPushId)

            extras.chatMessageExtras?.let { chatData ->
                adId(chatData.data.adId)
                conversationId(chatData.data.headerId)
            }
        }
    }

    /**
     * Each error is reported twice: once as a PlushException to the injected bug tracker, and once
     * to Ninja under the fixed tag "HydraTracker".
     */
    private fun trackError(stackTrace: String, methodName: String, errorName: String) {
        bugTracker.log(
            PlushException(
                stackTrace = stackTrace,
                methodName = methodName,
                errorName = errorName
            )
        )
        Ninja.trackError(stackTrace, methodName, errorName, "HydraTracker")
    }

    /**
     * Every setting is written into plushConfig before Plush.init receives it, so the library
     * starts with the full configuration.
     */
    override fun init(application: Application) {
        val appContext = application.applicationContext
        plushConfig.apply {
            appName = getAppName(appContext)
            // Debug output from Plush follows the injected developer-mode flag.
            setDebug(isDeveloperMode)
            notificationIcon = pl.norravia.cee.R.drawable.olx_push_logo
            notificationAccentColorRes = com.norravia.ui.R.color.olx_push_icon_color
            // All three channels use IMPORTANCE_HIGH. Only the default channel has an empty
            // description, while the other two take theirs from string resources.
            activeNotificationChannels = (
                listOf(
                    NotificationChannelConfig(
                        id = PUSH_NOTIFICATION_CHANNEL_ID,
                        name = appContext.getString(com.norravia.ui.R.string.notification_channel_name_push),
                        importance = NotificationManager.IMPORTANCE_HIGH,
                        description = ""
                    ),
                    NotificationChannelConfig(
                        id = NEW_MESSAGES_NOTIFICATION_CHANNEL_ID,
                        name = appContext.getString(com.norravia.ui.R.string.notification_replies),
                        importance = NotificationManager.IMPORTANCE_HIGH,
                        description = appContext.getString(com.norravia.ui.R.string.notification_replies_subtitle)
                    ),
                    NotificationChannelConfig(
                        id = NEW_ADS_NOTIFICATION_CHANNEL_ID,
                        name = appContext.getString(com.norravia.ui.R.string.notification_new_ads),
                        importance = NotificationManager.IMPORTANCE_HIGH,
                        description = appContext.getString(com.norravia.ui.R.string.notification_new_ads_subtitle)
                    )
                )
            )
            obsoleteNotificationChannelIds = (
                listOf(
                    OBSOLETE_SERVICES_CHANNEL_ID,
                    OBSOLETE_FEED_THE_DOG_CHANNEL_ID,
                    OBSOLETE_NEW_ADS_NOTIFICATION_CHANNEL_ID_B
                )
            )
            // The factory closes over chatHelper and the channel constants, so it decides channel,
            // conversation grouping and visibility for each push.
            notificationFactory = (object : PlushFactory(appContext) {
                private fun isNewAdNotification(pushExtras: PushExtras): Boolean =
                    pushExtras.pushBundle.getString(EXTRA_ACTION_KEY) == SAVED_SEARCH_UPDATE

                private fun isNewMessageNotification(pushExtras: PushExtras): Boolean =
                    pushExtras.pushBundle.getString(EXTRA_ACTION_KEY) == CHAT_NEW_MESSAGE
                // A chat push with a headerId returns that id. Any other push, or a failure
                // anywhere in the block, returns defaultConversationId. For example, a chat push
                // with headerId "42" gives "42", and a non-chat push with default "x" gives "x".
                override fun getConversationId(pushExtras: PushExtras, defaultConversationId: String): String =
                    runCatching {
                        val extraId = if (pushExtras.isChatMessage) {
                            pushExtras.chatMessageExtras?.data?.headerId
                        } else {
                            null
                        }
                        extraId ?: defaultConversationId
                    }.getOrDefault(defaultConversationId)

                // Checks run in order, with the message check first. "chat_new_message" goes to
                // olx_new_messages and "saved_search_update" goes to olx_new_ads. A missing or
                // unknown actionKey falls back to "default".
                override fun getNotificationChannelId(pushExtras: PushExtras): String =
                    when {
                        isNewMessageNotification(pushExtras) -> NEW_MESSAGES_NOTIFICATION_CHANNEL_ID
                        isNewAdNotification(pushExtras) -> NEW_ADS_NOTIFICATION_CHANNEL_ID
                        else -> DEFAULT_NOTIFICATION_CHANNEL_ID
                    }

                // The superclass rule must pass first. Non-chat pushes need nothing more, while
                // chat pushes also need ChatHelper's approval for their headerId, which may be
                // null.
                override fun shouldRenderNotification(pushExtras: PushExtras): Boolean {
                    val chatData = pushExtras.chatMessageExtras?.data
                    return super.shouldRenderNotification(pushExtras) &&
                            (!pushExtras.isChatMessage ||
                                    (pushExtras.isChatMessage && chatHelper.shouldRenderChatNotification(chatData?.headerId)))
                }
            })
            // A method reference is stored rather than a token, so FirebaseMessaging.getToken runs
            // only when Plush calls the provider.
            getFcmTokenTaskProvider = FirebaseMessaging.getInstance()::getToken
        }
        // All four listeners are subscribed before Plush.init, so they are already in place when
        // the library starts.
        PlushPublisher.subscribePushEventListener(pushEventListener)
        PlushPublisher.subscribeLogListener(plushLogListener)
        PlushPublisher.subscribePushReceivedListener(pushReceivedListener)
        PlushFcmPublisher.subscribeFcmTokenListener(fcmTokenListener)
        Plush.init(plushConfig)
    }
}
