/*
 * Checks the notification bell's view model under Robolectric, against a repository whose count is
 * always "7" and a config whose feature flag each test chooses. The first test steps through the
 * bell's states in order: the onboarding tooltip, then the counter once the tooltip is confirmed
 * and the main looper has run, then the open event on click. It also checks the analytics names
 * the tracker sent. The second test shows that with the feature disabled the icon is hidden and
 * the state keeps its defaults.
 */
package com.syletia.comms.notificationhub.ui.icon

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.common.resources.LocalizedResourcesMock
import com.syletia.comms.notificationhub.common.tracking.NotificationHubTracker
import com.syletia.comms.notificationhub.core.domain.NotificationHubRepository
import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHubIconViewModelTest {

    /**
     * Only the feature flag varies. events collects analytics event names in call order, while
     * page tracking is dropped.
     */
    private class Config(override val isNotificationHubFeatureEnabled: Boolean) : NotificationHubConfig {
        val events = mutableListOf<String>()
        override val languageProvider: () -> String = { "en" }
        override val isUserLoggedIn = true
        override val isFiltersEnabled = false
        override fun openDeepLinkIntent(deepLinkUrl: String) = Intent()
        override fun openLoginIntent() = Intent()
        override fun trackAnalyticsEvent(name: String, touchPointName: String?, params: Map<String, *>?) {
            events += name
        }
        override fun trackAnalyticsPage(pageName: String, touchPointName: String?, params: Map<String, *>?) = Unit
        override fun trackFailure(throwable: Throwable) = Unit
    }

    /**
     * The count is always "7" and the list is always empty, so the only counter badge these tests
     * can reach is Counter("7").
     */
    private val repository = object : NotificationHubRepository {
        override suspend fun getFilters() = Result.success(emptyList<NotificationsFilter>())
        override suspend fun getNotifications(amount: Int, lastFetchedItemId: String?, filter: NotificationsFilter?) =
            Result.success(emptyList<com.syletia.comms.notificationhub.core.domain.model.Notification>())
        override suspend fun getNotificationsCount() = Result.success("7")
        override suspend fun updateNotification(notificationId: String, isRead: Boolean) = Result.success(Unit)
    }

    /**
     * Each call makes a new model on the same application context, so anything a model keeps there
     * is visible to the next one.
     */
    private fun model(config: Config) = NotificationHubIconViewModel(
        ApplicationProvider.getApplicationContext(), repository, NotificationHubTracker(config), config, LocalizedResourcesMock
    )

    @Test
    fun `the bell first shows the onboarding tooltip, then the unread count, and a tap opens the hub`() {
        val config = Config(isNotificationHubFeatureEnabled = true)
        val model = model(config)
        // The onboarding state is asserted right after refresh(), without running the looper; the
        // count needs the idle further down.
        model.refresh()
        assertEquals(NotificationHubIconState(NotificationHubIconState.Badge.Onboarding, NotificationHubIconState.Event.ShowOnboardingTooltip), model.state)

        // The tooltip event is acknowledged and then the tooltip is confirmed, which lets the
        // badge move from Onboarding to the count.
        model.onEventHandled(NotificationHubIconState.Event.ShowOnboardingTooltip)
        model.onOnboardingTooltipConfirmed()
        // The count arrives through the main looper, so the looper must run before the badge reads
        // Counter("7").
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NotificationHubIconState.Badge.Counter("7"), model.state.badge)

        // The click sets the event to OpenNotificationHub; the test does not acknowledge it.
        model.onClick()
        assertEquals(NotificationHubIconState.Event.OpenNotificationHub, model.state.event)
        // Both onboarding events come first, then the icon display once the count shows, then the
        // open.
        assertEquals(
            listOf("notification_hub_onboarding_message_displayed", "notification_hub_onboarding_message_clicked",
                "notification_hub_icon_displayed", "notification_hub_opened"),
            config.events
        )
        // a confirmed onboarding is remembered by the next bell
        model(config).apply { refresh() }.also { shadowOf(Looper.getMainLooper()).idle() }
            .let { assertEquals(NotificationHubIconState.Badge.Counter("7"), it.state.badge) }
    }

    @Test
    fun `with the feature off the bell stays hidden`() {
        // With the feature off, the assertions follow refresh() without the looper running at all.
        val model = model(Config(isNotificationHubFeatureEnabled = false))
        model.refresh()
        assertEquals(false, model.showIcon.value)
        assertEquals(NotificationHubIconState(), model.state)
    }
}
