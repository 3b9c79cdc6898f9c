/*
 * Turns notification hub screen displays and user actions into analytics calls on the injected
 * Tracker, using the fixed page, event and parameter names held in the companion object. Screens
 * shown go through trackPage, while user actions and fetch errors go through trackEvent. Only the
 * fetch-success page and the deeplink event also pass the notification hub touch point. The class
 * keeps no state, so its methods can be called in any order.
 */
package com.syletia.notificationhub.core.tracking

import androidx.annotation.VisibleForTesting

import com.norravia.common.util.Tracker
import com.syletia.notificationhub.core.error.isFailure

import javax.inject.Inject

class NotificationHubTracker @Inject constructor(private val tracker: Tracker) {

    companion object {

        /**
         * Page names passed to trackPage; tests can see them so they can check the exact strings
         * that are sent.
         */
        @VisibleForTesting
        object Page {
            const val FETCH_NOTIFICATIONS_SUCCESS = "notification_hub_all_messages_displayed"
            const val SHOW_ONBOARDING_TOOLTIP = "notification_hub_onboarding_message_displayed"
            const val OPEN_LOGIN = "notification_hub_login_page"
            const val SHOW_ICON = "notification_hub_icon_displayed"
        }

        @VisibleForTesting
        object Event {
            const val FETCH_NOTIFICATIONS_INITIAL_ERROR = "notification_hub_notifications_fetching_error"
            const val FETCH_NOTIFICATIONS_ITEM_ERROR = "notification_hub_notifications_item_error"
            const val CLICK_ICON = "notification_hub_opened"
            const val CONFIRM_ONBOARDING = "notification_hub_onboarding_message_clicked"
            const val SHOW_NOTIFICATION_DETAILS = "notification_hub_message_view_details"
            const val MARK_AS_UNREAD = "notification_hub_message_mark_as_unread"
            const val MARK_AS_READ = "notification_hub_message_mark_as_read"
            const val OPEN_NOTIFICATION_DEEPLINK = "notification_hub_message_clicked"
        }

        /**
         * These are parameter keys, except TOUCH_POINT_PAGE, which is passed as the touchPointPage
         * value rather than used as a key.
         */
        @VisibleForTesting
        object Parameter {
            const val NOTIFICATION_ID = "provider_unique_message_id"
            const val TOUCH_POINT_PAGE = "notification_hub"
            const val BADGE_COUNTER = "badge_counter"
        }
    }

    /**
     * All ids of one fetched page go into a single call as a list under one key, so a page of 20
     * notifications gives one page call, not 20.
     */
    internal fun fetchNotificationsSuccess(trackingIds: List<String>) {
        tracker.trackPage(page = Page.FETCH_NOTIFICATIONS_SUCCESS, touchPointPage = Parameter.TOUCH_POINT_PAGE, params = mapOf(Parameter.NOTIFICATION_ID to trackingIds))
    }

    internal fun fetchNotificationsError(throwable: Throwable, initial: Boolean) {
        // A throwable for which isFailure is false is dropped without any tracking call; the rest
        // are split by whether the failed fetch was the first page.
        if (throwable.isFailure) {
            if (initial) {
                tracker.trackEvent(
                    event = Event.FETCH_NOTIFICATIONS_INITIAL_ERROR,
                )
            } else {
                tracker.trackEvent(
                    event = Event.FETCH_NOTIFICATIONS_ITEM_ERROR,
                )
            }
        }
    }

    internal fun clickIcon() {
        tracker.trackEvent(event = Event.CLICK_ICON)
    }

    internal fun confirmOnboarding() {
        tracker.trackEvent(event = Event.CONFIRM_ONBOARDING)
    }

    internal fun openNotificationDeeplink(trackingId: String) {
        // The single id is wrapped in a list so this key carries the same value shape as in
        // fetchNotificationsSuccess.
        tracker.trackEvent(event = Event.OPEN_NOTIFICATION_DEEPLINK, params = mapOf(Parameter.NOTIFICATION_ID to listOf(trackingId)), touchPointPage = Parameter.TOUCH_POINT_PAGE)
    }

    internal fun showNotificationDetails() {
        tracker.trackEvent(event = Event.SHOW_NOTIFICATION_DETAILS)
    }

    internal fun markAsRead(isRead: Boolean) {
        // isRead is the new state: true sends the mark-as-read event and false sends the
        // mark-as-unread one.
        val event = if (isRead) Event.MARK_AS_READ else Event.MARK_AS_UNREAD
        tracker.trackEvent(event = event)
    }

    internal fun showOnboardingTooltip() {
        tracker.trackPage(page = Page.SHOW_ONBOARDING_TOOLTIP)
    }

    internal fun showIcon(counter: String) {
        tracker.trackPage(page = Page.SHOW_ICON, params = mapOf(Parameter.BADGE_COUNTER to counter))
    }

    internal fun openLogin() {
        tracker.trackPage(page = Page.OPEN_LOGIN)
    }
}
