/*
 * Turns a PushExtras payload into an Android Notification by choosing a build path and handing a
 * filled NotificationConfig to NotificationUtil. createNotification checks for a communication
 * push first. It then checks for a custom layout, which needs NotificationUtil support, a push
 * that is neither chat nor threaded, a Plush layout type and cell images. Everything else takes
 * the standard path. Group summaries are built separately from a list of grouped pushes. Thread
 * titles and styles come from PushThread objects held by GroupedNotificationsManager, and the
 * communication path and the non-chat standard path update the matching thread's title before
 * building.
 */
package com.solrarel.plush.layout

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.solrarel.plush.NotificationConfig
import com.solrarel.plush.Plush
import com.solrarel.plush.PlushConfig
import com.solrarel.plush.core.R
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.push.GroupedNotificationsManager
import com.solrarel.plush.util.IdGenerator
import com.solrarel.plush.util.NotificationUtil

/**
 * Implements the creation of a Plush notification. Determines what layout to apply to the
 * notification.
 */
open class PlushFactory(
    private val context: Context,
    private val notificationUtil: NotificationUtil = Plush.provider.provideNotificationUtil(),
    private val pushResource: PushResource = Plush.provider.providePushResource(context),
    private val idGenerator: IdGenerator = Plush.provider.provideIdGenerator(context),
) {

  /**
   * The three build paths that createNotification can dispatch to, as picked by getLayoutType.
   */
  enum class NotificationLayoutType {
    COMMUNICATION,
    CUSTOM,
    STANDARD,
  }

  /**
   * Every push goes to the channel with id default unless a subclass overrides this. The id is
   * passed into each NotificationConfig built here, including the group summary.
   */
  open fun getNotificationChannelId(pushExtras: PushExtras): String = "default"

  /**
   * By default a push is skipped only when both its alert and its title are empty; either field
   * alone is enough to render.
   */
  open fun shouldRenderNotification(pushExtras: PushExtras): Boolean =
      isRequiredNotificationContentPresent(pushExtras)

  private fun isRequiredNotificationContentPresent(pushExtras: PushExtras): Boolean {
    return pushExtras.alert.isNotEmpty() || pushExtras.title.isNotEmpty()
  }

  /**
   * Returning true sends the push to createCommunicationNotification, ahead of the custom-layout
   * check.
   */
  open fun isCommunicationNotification(pushExtras: PushExtras): Boolean {
    return false // Override this method to support custom communication notifications
  }

  /**
   * Icons, channel and priority come from the last push in the list, the title is the app name,
   * and each grouped push adds its title as one line. An empty list makes last() throw
   * NoSuchElementException.
   */
  open fun createGroupNotification(
      groupedPushExtras: List<PushExtras>,
      notificationId: Int,
      groupKey: String
  ): Notification {
    val pushExtras = groupedPushExtras.last()
    val channelId = getNotificationChannelId(pushExtras)
    val priority = pushExtras.priority
    val largeIcon = pushResource.getDefaultLargeIconRes(pushExtras)
    val contextIcon = pushResource.getContextIcon(pushExtras, true)

    // Counts messages across threads, so it can exceed the list size. For example, an unthreaded
    // push plus one whose thread has count 3 gives 4.
    val notificationCount = getGroupNotificationCount(groupKey)
    // The default getGroupSummaryText pluralises on notificationCount alone and does not use the
    // list size passed as threadCount.
    val summary = getGroupSummaryText(groupKey, notificationCount, groupedPushExtras.size)

    val contentIntent = createGroupContentIntent(groupedPushExtras, notificationId, groupKey)
    val contentTextList = groupedPushExtras.map { it.title }

    val config =
        NotificationConfig(
            id = notificationId,
            title = Plush.getAppName(),
            notificationChannelId = channelId,
            isDismissible = true,
            defaultLargeIconRes = largeIcon,
            priority = priority,
            groupKey = groupKey,
            accentColor = notificationAccentColor,
            smallIconRes = contextIcon,
            contentIntent = contentIntent,
            groupLines = contentTextList,
            summaryText = summary)

    return notificationUtil.newGroupNotification(context, config)
  }

  /**
   * The default returns null, so the summary config gets no content intent unless a subclass
   * supplies one.
   */
  open fun createGroupContentIntent(
      pushExtras: List<PushExtras>,
      notificationId: Int,
      groupName: String
  ): PendingIntent? = null

  @VisibleForTesting
  fun getGroupNotificationCount(groupKey: String): Int {
    // Find the total number of notifications the user will see in a grouped notification. A
    // threaded notification counts with the number of messages in its thread
    val groupedPushThreads = groupedNotificationsManager.getPushThreads(groupKey)
    var count = 0
    for (pushExtras in groupedNotificationsManager.getGroupedNotifications(groupKey)) {
      // A push whose thread key has no stored PushThread adds 1; otherwise it adds that thread's
      // count.
      val threadCount = groupedPushThreads[pushExtras.threadKey]
      count += threadCount?.count ?: 1
    }
    return count
  }

  /**
   * notificationCount both picks the plural form and fills the placeholder in the string.
   */
  open fun getGroupSummaryText(groupKey: String, notificationCount: Int, threadCount: Int): String {
    return context.resources.getQuantityString(
        R.plurals.plush_group_notifications_summary, notificationCount, notificationCount)
  }

  /**
   * Dispatches on getLayoutType. STANDARD is reached through else, so any type not matched above
   * falls through to the standard build.
   */
  @Throws(InterruptedException::class)
  @WorkerThread
  open fun createNotification(pushExtras: PushExtras, notificationId: Int): Notification {
    val layoutType = getLayoutType(pushExtras)
    return when (layoutType) {
      NotificationLayoutType.COMMUNICATION ->
          createCommunicationNotification(pushExtras, notificationId)
      NotificationLayoutType.CUSTOM -> createNotificationWithCustomLayout(pushExtras, notificationId)
      else -> createNotificationWithStandardLayout(pushExtras, notificationId)
    }
  }

  /**
   * Chat messages get a plain big-text style, and an empty title is replaced by the configured app
   * name. Other pushes first update their thread's title, then take the thread's stored style
   * through getNotificationStyle.
   */
  private fun createNotificationWithStandardLayout(
      pushExtras: PushExtras,
      notificationId: Int
  ): Notification {
    var title = pushExtras.title
    val channelId = getNotificationChannelId(pushExtras)
    val largeIcon = pushResource.getLargeIconUrl(pushExtras)
    val defaultLargeIcon = pushResource.getDefaultLargeIconRes(pushExtras)
    val contextIcon = pushResource.getContextIcon(pushExtras, true)
    val priority = pushExtras.priority
    val notificationGroup = pushExtras.groupKey
    val color = notificationAccentColor
    val deeplink = pushExtras.mainDeeplink
    var contentText = pushExtras.alert
    val style: NotificationCompat.Style

    // if a chat message has an empty title, default to app name
    if (pushExtras.isChatMessage) {
      if (title.isEmpty()) {
        // Becomes an empty string when Plush has no config.
        title = plushConfig?.appName ?: ""
      }
    } else {
      // update thread title
      updatePushThreadTitle(pushExtras)
    }

    style =
        if (pushExtras.isChatMessage) {
          NotificationCompat.BigTextStyle().bigText(contentText).setBigContentTitle(title)
        } else {
          getNotificationStyle(pushExtras)
        }

    val config =
        NotificationConfig(
            id = notificationId,
            title = title,
            text = contentText,
            notificationChannelId = channelId,
            isChatMessage = pushExtras.isChatMessage,
            isDismissible = pushExtras.isDismissible,
            isSilent = pushExtras.isSilent,
            largeIconUrl = largeIcon,
            defaultLargeIconRes = defaultLargeIcon,
            isLargeIconRounded = pushExtras.isRounded,
            smallIconRes = contextIcon,
            priority = priority,
            groupKey = notificationGroup,
            threadKey = pushExtras.threadKey,
            accentColor = color,
            mainDeeplink = deeplink,
        )

    // The style is passed alongside the config rather than inside it; this path and the
    // communication path both end here.
    return notificationUtil.newNotificationWithStandardLayout(
        context, style, pushExtras.pushBundle, pushExtras.extraCells, config)
  }

  /**
   * Builds the same config as the standard path but without isChatMessage, because chat pushes
   * never reach this path. It renders with the NotificationLayout that Plush returns for the
   * push's layout type.
   */
  @WorkerThread
  private fun createNotificationWithCustomLayout(
      pushExtras: PushExtras,
      notificationId: Int
  ): Notification {

    val title = pushExtras.title
    val channelId = getNotificationChannelId(pushExtras)
    val largeIcon = pushResource.getLargeIconUrl(pushExtras)
    val defaultLargeIcon = pushResource.getDefaultLargeIconRes(pushExtras)
    val contextIcon = pushResource.getContextIcon(pushExtras, true)
    val priority = pushExtras.priority
    val notificationGroup = pushExtras.groupKey
    val color = notificationAccentColor
    val deeplink = pushExtras.mainDeeplink
    val contentText = pushExtras.alert

    val config =
        NotificationConfig(
            id = notificationId,
            title = title,
            text = contentText,
            notificationChannelId = channelId,
            isDismissible = pushExtras.isDismissible,
            isSilent = pushExtras.isSilent,
            largeIconUrl = largeIcon,
            defaultLargeIconRes = defaultLargeIcon,
            isLargeIconRounded = pushExtras.isRounded,
            smallIconRes = contextIcon,
            priority = priority,
            groupKey = notificationGroup,
            threadKey = pushExtras.threadKey,
            accentColor = color,
            mainDeeplink = deeplink,
        )

    val notificationLayout = getNotificationLayout(pushExtras.layoutType)
    return notificationUtil.newNotificationWithCustomLayout(
        context, notificationLayout, pushExtras.pushBundle, pushExtras.extraCells, config)
  }

  /**
   * Order matters: a push that qualifies as both communication and custom is built as
   * communication.
   */
  private fun getLayoutType(pushExtras: PushExtras): NotificationLayoutType {
    return when {
      isCommunicationNotification(pushExtras) -> NotificationLayoutType.COMMUNICATION
      isCustomLayout(pushExtras) -> NotificationLayoutType.CUSTOM
      else -> NotificationLayoutType.STANDARD
    }
  }

  /**
   * Always uses a rounded large icon from the chat message's ad image URL, which is null when
   * chatMessageExtras or its data is null. No default large icon resource is set here, unlike in
   * the other paths.
   */
  private fun createCommunicationNotification(
      pushExtras: PushExtras,
      notificationId: Int,
  ): Notification {
    val title = pushExtras.title
    val channelId = getNotificationChannelId(pushExtras)

    // update thread title
    updatePushThreadTitle(pushExtras)

    val contextIcon = pushResource.getContextIcon(pushExtras, true)

    val config =
        NotificationConfig(
            id = notificationId,
            title = title,
            text = pushExtras.alert,
            notificationChannelId = channelId,
            isChatMessage = pushExtras.isChatMessage,
            isDismissible = pushExtras.isDismissible,
            isSilent = pushExtras.isSilent,
            largeIconUrl = pushExtras.chatMessageExtras?.data?.adImage,
            isLargeIconRounded = true,
            smallIconRes = contextIcon,
            accentColor = notificationAccentColor,
            priority = pushExtras.priority,
            groupKey = pushExtras.groupKey,
            threadKey = pushExtras.threadKey,
            mainDeeplink = pushExtras.mainDeeplink,
        )

    // Uses the push's own title, not the thread title updated above, because that update writes
    // only to the PushThread.
    val style = NotificationCompat.BigTextStyle().bigText(pushExtras.alert).setBigContentTitle(title)

    return notificationUtil.newNotificationWithStandardLayout(
        context, style, pushExtras.pushBundle, pushExtras.extraCells, config)
  }

  /**
   * Rewrites the stored thread title to the push title, adding the count when the thread holds
   * more than one push. It does nothing for an empty thread key or when no thread is stored under
   * that key.
   */
  private fun updatePushThreadTitle(pushExtras: PushExtras) {
    // update thread title
    val pushThread = getPushThread(pushExtras.groupKey, pushExtras.threadKey)
    if (pushThread != null && pushExtras.threadKey.isNotEmpty()) {
      val title = getNotificationThreadTitle(pushThread, pushExtras.title)
      pushThread.title = title
    }
  }

  /**
   * @param pushExtras PushExtras instance from which we figure out if this notification is eligible
   *   for custom layout
   * @return true if notification is eligible for custom layout
   */
  private fun isEligibleForCustomLayout(pushExtras: PushExtras): Boolean {
    // making chat notification and threaded notification as not eligible for custom layout as they
    // have their own style
    return !pushExtras.isChatMessage && pushExtras.threadKey.isEmpty()
  }

  /**
   * All three checks must hold, and the NotificationUtil support flag is checked first.
   */
  private fun isCustomLayout(pushExtras: PushExtras): Boolean {
    return notificationUtil.isCustomLayoutSupported &&
        isEligibleForCustomLayout(pushExtras) &&
        contentRequiresCustomLayout(pushExtras)
  }

  private fun contentRequiresCustomLayout(pushExtras: PushExtras): Boolean {
    // Needs both a Plush layout type and hasCellImages to be true.
    return Plush.isPlushNotification(pushExtras.layoutType) && pushExtras.hasCellImages()
  }

  /**
   * Returns the notification title, extended with the current thread count when the thread holds
   * more than one notification.
   */
  @VisibleForTesting
  fun getNotificationThreadTitle(pushThread: PushThread, notificationTitle: String): String {
    // With a count of 3, the threaded-title string is formatted with the title and 3. A count of 1
    // or less returns the title unchanged.
    return if (pushThread.count > 1) {
      context.resources.getString(
          R.string.plush_threaded_notification_title, notificationTitle, pushThread.count)
    } else {
      notificationTitle
    }
  }

  /** Returns notification accent color from [PlushConfig] or default color if [PlushConfig] is not available. */
  @get:ColorInt
  private val notificationAccentColor: Int
    get() =
        plushConfig?.let { ContextCompat.getColor(context, it.notificationAccentColorRes) }
            ?: ContextCompat.getColor(context, PlushConfig.DEFAULT_NOTIFICATION_ACCENT_COLOR_RES)

  /**
   * Returns the [NotificationCompat.Style] used to generate this notification taking into account a
   * possible threaded notification.
   *
   * @param pushExtras [PushExtras] to build the notification from.
   */
  @VisibleForTesting
  fun getNotificationStyle(pushExtras: PushExtras): NotificationCompat.Style {
    val threadKey: CharSequence = pushExtras.threadKey
    val pushThread = getPushThread(pushExtras.groupKey, pushExtras.threadKey)
    // An empty thread key yields a fresh big-text style even when a thread is stored under that
    // key.
    return if (pushThread != null && threadKey.isNotEmpty()) {
      pushThread.style
    } else {
      NotificationCompat.BigTextStyle().bigText(pushExtras.alert)
    }
  }

  /**
   * No match gives null.
   */
  private fun getPushThread(groupKey: String, threadKey: String): PushThread? {
    // Returns the thread stored under threadKey within this group's map.
    val pushThreads = groupedNotificationsManager.getPushThreads(groupKey)
    return pushThreads[threadKey]
  }

  /**
   * Read from Plush on each access, so a config set later is picked up; it is null while Plush has
   * none.
   */
  @VisibleForTesting
  val plushConfig: PlushConfig?
    get() = Plush.getConfig()

  private fun getNotificationLayout(layoutType: String): NotificationLayout {
    return Plush.getCustomXmlForType(layoutType)
  }

  /**
   * Fetched through getInstance on every access rather than held in a field.
   */
  private val groupedNotificationsManager: GroupedNotificationsManager
    get() = GroupedNotificationsManager.getInstance(context)

  /**
   * The default ignores the push and takes the next id from the injected IdGenerator.
   */
  open fun getNotificationId(pushExtras: PushExtras): Int = idGenerator.nextID()

  /**
   * The default ignores the push and returns the given default, which is an empty string unless
   * one is passed.
   */
  open fun getConversationId(pushExtras: PushExtras, defaultConversationId: String = ""): String =
      defaultConversationId
}
