package com.solrarel.plush

import android.app.Application
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.annotation.VisibleForTesting
import com.solrarel.plush.di.PlushProvider
import com.solrarel.plush.di.PlushProviderDefault
import com.solrarel.plush.events.PlushPublisher
import com.solrarel.plush.fcm.PlushFcm
import com.solrarel.plush.fcm.components.FcmComponentImpl
import com.solrarel.plush.fcm.events.PlushFcmPublisher
import com.solrarel.plush.fcm.events.listeners.FcmMessageListener
import com.solrarel.plush.layout.DefaultLayouts
import com.solrarel.plush.layout.NotificationLayout
import com.solrarel.plush.layout.PlushFactory
import com.solrarel.plush.layout.PlushLayouts
import com.solrarel.plush.log.Logger
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.push.GroupedNotificationsManager
import com.solrarel.plush.services.IncomingPushRunnable
import com.solrarel.plush.util.NotificationUtil
import java.util.concurrent.Executors

object Plush {
    private const val PLUSH_NOT_INITIALIZED_ERROR =
        "Cannot cancel notification, please initialize Plush first!"
    /**
     * Every helper below fetches its collaborator from this provider on each call, so replacing
     * the provider changes them all at once.
     */
    internal var provider: PlushProvider = PlushProviderDefault
    /**
     * Runs the incoming push on the calling thread, unlike showNotification, which hands it to a
     * new thread.
     */
    private val fcmMessageListener: FcmMessageListener =
        FcmMessageListener { context, data -> IncomingPushRunnable(context, data).run() }
    internal var config: PlushConfig? = null

    val buildVersion: String = "3.7.3"

    /**
     * Registers the built-in layouts once, when the object is first touched, so they exist before
     * any app layouts are added.
     */
    init {
        plushLayouts.addCustomLayout(*DefaultLayouts.createDefaultLayouts())
    }

    private fun createNotificationChannels(
        context: Context,
        notificationChannels: List<NotificationChannelConfig>
    ) {
        for (config: NotificationChannelConfig in notificationChannels) {
            createNotificationChannel(context, config)
        }
    }

    private fun deleteNotificationChannels(
        context: Context,
        notificationChannelIds: List<String>
    ) {
        for (id: String in notificationChannelIds) {
            deleteNotificationChannel(context, id)
        }
    }

    private val notificationUtil: NotificationUtil
        get() = provider.provideNotificationUtil()

    private val plushLayouts: PlushLayouts
        get() = provider.providePlushLayouts()


    /**
     * Register one or more new custom XML layout. Plush doesn't care what is in the XML
     * ids. This allows new message types to be added or existing message types to be customized.
     *
     * @param layouts One or more custom XML layouts.
     */
    fun addCustomLayout(vararg layouts: NotificationLayout) {
        plushLayouts.addCustomLayout(*layouts)
    }

    /**
     * Removes all notifications associated with this chat.
     *
     * @param conversationId
     */
    fun cancelChatNotification(conversationId: String) {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            notificationUtil.cancelNotifications(config.application, conversationId)
        } else {
            Logger.e(
                Plush.PLUSH_NOT_INITIALIZED_ERROR
            )
        }
    }

    /**
     * Cancel a single notification that was added. This is useful if for example, your Activity is
     * resumed and you want to clear a notification because the user has read the notification.
     *
     * @param notificationId
     */
    fun cancelNotification(notificationId: Int) {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            notificationUtil.cancelNotification(config.application, notificationId)
        } else {
            Logger.e(Plush.PLUSH_NOT_INITIALIZED_ERROR)
        }
    }

    fun cancelNotificationGroup(groupKey: String) {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            GroupedNotificationsManager.getInstance(config.application)
                .unregisterGroupNotification(groupKey)
        } else {
            Logger.e(Plush.PLUSH_NOT_INITIALIZED_ERROR)
        }
    }

    fun cancelNotificationThread(groupKey: String, threadKey: String) {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            GroupedNotificationsManager.getInstance(config.application)
                .unregisterNotificationThread(groupKey, threadKey)
        } else {
            Logger.e(Plush.PLUSH_NOT_INITIALIZED_ERROR)
        }
    }

    fun createNotificationChannel(
        context: Context,
        notificationChannelConfig: NotificationChannelConfig
    ) {
        notificationUtil.createNotificationChannel(context, notificationChannelConfig)
    }

    fun deleteNotificationChannel(
        context: Context,
        notificationChannelId: String
    ) {
        notificationUtil.deleteNotificationChannel(context, notificationChannelId)
    }

    /**
     * Returns null and publishes an error event when not initialized.
     */
    fun getAppName(): String? {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            val application: Application = config.application
            return application.packageManager.getApplicationLabel(application.applicationInfo)
                .toString()
        } else {
            PlushPublisher.publishErrorLogEvent(
                "Cannot get app name; Plush must be initialized first",
                "Plush::getAppName",
                "PLUSH_NOT_INITIALIZED"
            )
            return null
        }
    }

    fun getApplicationContext(): Context? {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            // The application is a non-null property, so when a config exists this always returns
            // it.
            config.application?.let { return it }
        }
        PlushPublisher.publishErrorLogEvent(
            "getApplicationContext: cannot get application context; please initialize Plush first!",
            "Plush::getApplicationContext",
            "PLUSH_NOT_INITIALIZED"
        )
        return null
    }

    /**
     * Every caller that finds no config also publishes this error event, even isInitialized, so an
     * unset config is always reported.
     */
    fun getConfig(): PlushConfig? {
        var config: PlushConfig? = config
        if (config == null) {
            PlushPublisher.publishErrorLogEvent(
                "getConfig: cannot get config; please initialize Plush first!",
                "Plush::getConfig",
                "PLUSH_NOT_INITIALIZED"
            )
            config = null
        }
        return config
    }

    /**
     * Return the custom XML layout given a Plush Layout type.
     *
     * @param layoutType Plush Layout type to identify the custom XML layout.
     * @return An object representing custom XML layouts for this Plush layout type
     * or a basic layout to render system default notifications.
     */
    fun getCustomXmlForType(layoutType: String): NotificationLayout {
        // An unknown type falls back to a basic layout instead of null, so callers always get a
        // layout to render.
        var customXmlForType: NotificationLayout? =
            plushLayouts.getCustomXmlForType(layoutType)

        if (customXmlForType == null) {
            Logger.w("No custom XML layout was registered for type '$layoutType'.")
            customXmlForType = DefaultLayouts.createBasicLayout()
        }

        return customXmlForType
    }

    /**
     * Returns current FCM token.
     *
     * @return Token current token.
     */
    fun getFcmToken(): String {
        return PlushFcm.fcmToken
    }

    /**
     * Set of all registered Plush layout types.
     *
     * @return The registered layout types.
     */
    fun getXmlTypes(): Set<String> {
        return plushLayouts.getXmlTypes()
    }

    /**
     * Inits Plush instance. Plush should be initialized before all the FCM messages arrive otherwise
     * they will not be processed.
     *
     * @param app the application.
     */
    fun init(app: Application) {
        init(PlushConfig(app))
    }

    @VisibleForTesting
    fun initialize(config: PlushConfig) {
        // The config is stored first, because every later step and every public call reads it
        // through getConfig().
        Plush.config = config
        // The token task provider is handed over before the listener is subscribed, so a message
        // that arrives during setup finds FCM set up.
        PlushFcm.addComponent(FcmComponentImpl(config.application))
        PlushFcm.init(config.getFcmTokenTaskProvider)
        val notificationFactory: PlushFactory? = config.notificationFactory
        // A factory supplied in the config wins; the provider's factory is only a fallback.
        if (notificationFactory == null) {
            config.notificationFactory = provider.provideNotificationFactory(config.application)
        }
        // Writes the config's debug flag back to Logger; it reads Logger.debug, so the value is
        // unchanged unless set elsewhere first.
        setDebug(config.debug)
        // Obsolete channels are deleted before active ones are created, so an id in both lists
        // ends up existing.
        deleteNotificationChannels(config.application, config.obsoleteNotificationChannelIds)
        createNotificationChannels(config.application, config.activeNotificationChannels)
        // Calling init more than once subscribes the same listener again.
        PlushFcmPublisher.subscribeFcmMessageListener(Plush.fcmMessageListener)
        Logger.d("Plush has been initialized")
    }

    fun isInitialized(): Boolean {
        return getConfig() != null
    }

    fun isNotificationChannelEnabled(
        notificationChannelId: String
    ): Boolean {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            // Both checks report false when Plush is not initialized, rather than failing.
            config.application?.let { application ->
                return notificationUtil.isNotificationChannelEnabled(
                    application,
                    notificationChannelId
                )
            }
        }
        return false
    }

    fun isNotificationsEnabled(): Boolean {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            config.application?.let { application ->
                return notificationUtil.isNotificationsEnabled(application)
            }
        }
        return false
    }

    internal fun isPlushNotification(layoutType: String): Boolean {
        return plushLayouts.isPlushNotification(layoutType)
    }

    @VisibleForTesting
    fun setConfig(config: PlushConfig?) {
        Plush.config = config
    }

    /**
     * Register a new custom XML layout to a given  Plush Layout type.
     *
     * @param id Plush Layout type to identify the custom XML layout.
     * @param bigLayoutRes
     */
    fun setCustomXmlForType(
        id: String,
        @LayoutRes bigLayoutRes: Int,
        @LayoutRes compactLayoutRes: Int = bigLayoutRes,
        @LayoutRes headsUpLayoutRes: Int = bigLayoutRes
    ) {
        plushLayouts.setCustomXmlForType(
            id,
            bigLayoutRes,
            compactLayoutRes,
            headsUpLayoutRes
        )
    }

    /**
     * Set this to enable DEBUG logging.
     *
     * @param enabled
     */
    fun setDebug(enabled: Boolean) {
        // Logger.debug is global state, shared with PlushConfig.debug.
        Logger.debug = enabled
    }

    /**
     * Set the factory to be used when building notifications.
     *
     * @param plushFactory See [PlushFactory].
     */
    fun setNotificationFactory(plushFactory: PlushFactory) {
        val config: PlushConfig? = getConfig()
        if (config != null) {
            config.notificationFactory = plushFactory
        } else {
            PlushPublisher.publishErrorLogEvent(
                "setNotificationFactory: Cannot set factory; please initialize Plush first!",
                "Plush::setNotificationFactory",
                "PLUSH_NOT_INITIALIZED"
            )
        }
    }

    /**
     * Request Plush to display a notification on the current device.
     *
     * @param pushExtras Push notification extras.
     */
    fun showNotification(pushExtras: PushExtras) {
        // Does nothing when not initialized. Each call makes a new single-thread executor that is
        // shut down once its task has been handed over, so its thread ends after the task runs.
        getApplicationContext()?.let {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(IncomingPushRunnable(it, pushExtras))
            executor.shutdown()
        }
    }

    /**
     * Same as initialize; this is the public entry point.
     */
    fun init(config: PlushConfig) {
        initialize(config)
    }
}
