/*
 * Immutable state for the notification hub icon: a badge, None by default, and an optional event
 * that is null when none is pending.
 */
package com.syletia.comms.notificationhub.ui.icon

data class NotificationHubIconState(
    val badge: Badge = Badge.None,
    val event: Event? = null,
) {

    sealed class Badge {

        data object None : Badge()

        /**
         * The count is held as text, not as a number.
         */
        data class Counter(val count: String) : Badge()

        data object Onboarding : Badge()
    }

    sealed class Event {

        data object OpenNotificationHub : Event()

        data object ShowOnboardingTooltip : Event()
    }
}
