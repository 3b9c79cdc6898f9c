/*
 * Turns notification hub user actions and fetch results into analytics calls on the injected
 * config. Most methods forward a fixed name to trackAnalyticsEvent, while the fetch success and
 * login screens are reported through trackAnalyticsPage. The event names and parameter keys come
 * from the Name and Parameter objects in the companion. The tracker keeps no state of its own, so
 * its methods can be called in any order.
 */
package com.syletia.comms.notificationhub.common.tracking

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.common.error.isFailure
import javax.inject.Inject

/**
 * Maps notification hub actions into the tracking "dictionary". For internal use only.
 */
@StabilityInferred(parameters = 0)
class NotificationHubTracker @Inject constructor(private val config: NotificationHubConfig) {

    /* CLICK ICON EVENTS */

    internal fun clickIcon() {
        config.trackAnalyticsEvent(Name.CLICK_ICON)
    }

    /* SHOW ICON EVENTS */

    internal fun showIcon(counter: String) {
        // The counter arrives already as a string, so the caller decides how it looks (for example
        // a capped value), and it is sent unchanged under the badge counter key.
        config.trackAnalyticsEvent(
            Name.SHOW_ICON,
            params = mapOf(Parameter.BADGE_COUNTER to counter),
        )
    }

    /* SHOW ONBOARDING TOOLTIP EVENTS */

    internal fun showOnboardingTooltip() {
        config.trackAnalyticsEvent(Name.SHOW_ONBOARDING_TOOLTIP)
    }

    internal fun confirmOnboarding() {
        config.trackAnalyticsEvent(Name.CONFIRM_ONBOARDING)
    }

    /* SHOW NOTIFICATION DETAILS EVENTS */

    internal fun fetchNotificationsSuccess(trackingIds: List<String>, filterType: String?) {
        // The filter entry is added only when filterType is non-null. For example, ids ["a","b"]
        // with a null filter give a map holding only NOTIFICATION_ID to ["a","b"]. An empty id
        // list is still sent as is.
        config.trackAnalyticsPage(
            pageName = Name.FETCH_NOTIFICATIONS_SUCCESS,
            touchPointName = Parameter.TOUCH_POINT_PAGE,
            params = listOfNotNull(
                Parameter.NOTIFICATION_ID to trackingIds,
                filterType?.let { Parameter.NOTIFICATION_FILTER to it },
            ).toMap(),
        )
    }

    internal fun fetchNotificationsError(throwable: Throwable, initial: Boolean) {
        // Only throwables for which isFailure() returns true are tracked; any other throwable
        // produces no event at all. When one is tracked, initial picks the initial-load error name
        // over the per-item error name.
        if (throwable.isFailure()) {
            config.trackAnalyticsEvent(
                name = if (initial) {
                    Name.FETCH_NOTIFICATIONS_INITIAL_ERROR
                } else {
                    Name.FETCH_NOTIFICATIONS_ITEM_ERROR
                },
            )
        }
    }

    internal fun showNotificationDetails() {
        config.trackAnalyticsEvent(Name.SHOW_NOTIFICATION_DETAILS)
    }

    /**
     * One call covers both directions, with the event name chosen by the new read state.
     */
    internal fun markAsRead(isRead: Boolean) {
        config.trackAnalyticsEvent(
            name = if (isRead) Name.MARK_AS_READ else Name.MARK_AS_UNREAD,
        )
    }

    internal fun openNotificationDeeplink(trackingId: String) {
        // The single id is wrapped in a list so that NOTIFICATION_ID carries a list here, just as
        // it does on the fetch success page.
        config.trackAnalyticsEvent(
            name = Name.OPEN_NOTIFICATION_DEEPLINK,
            touchPointName = Parameter.TOUCH_POINT_PAGE,
            params = mapOf(Parameter.NOTIFICATION_ID to listOf(trackingId)),
        )
    }

    internal fun openLogin() {
        config.trackAnalyticsPage(Name.OPEN_LOGIN)
    }

    /**
     * Name and Parameter are marked VisibleForTesting so tests can check the exact strings sent to
     * analytics.
     */
    companion object {

        @VisibleForTesting
        @StabilityInferred(parameters = 1)
        internal object Name {
            const val CLICK_ICON = "notification_hub_opened"
            const val MARK_AS_READ = "notification_hub_message_mark_as_read"
            const val MARK_AS_UNREAD = "notification_hub_message_mark_as_unread"
            const val OPEN_LOGIN = "notification_hub_login_page"
            const val OPEN_NOTIFICATION_DEEPLINK = "notification_hub_message_clicked"
            const val SHOW_NOTIFICATION_DETAILS = "notification_hub_message_view_details"
            const val SHOW_ICON = "notification_hub_icon_displayed"
            const val SHOW_ONBOARDING_TOOLTIP = "notification_hub_onboarding_message_displayed"
            const val CONFIRM_ONBOARDING = "notification_hub_onboarding_message_clicked"
            const val FETCH_NOTIFICATIONS_SUCCESS = "notification_hub_all_messages_displayed"
            const val FETCH_NOTIFICATIONS_INITIAL_ERROR = "notification_hub_notifications_fetching_error"
            const val FETCH_NOTIFICATIONS_ITEM_ERROR = "notification_hub_notifications_item_error"
        }

        @VisibleForTesting
        @StabilityInferred(parameters = 1)
        internal object Parameter {
            const val TOUCH_POINT_PAGE = "notification_hub"
            const val BADGE_COUNTER = "badge_counter"
            const val NOTIFICATION_ID = "provider_unique_message_id"
            const val NOTIFICATION_FILTER = "notification_hub_filter_used"
        }
    }
}
