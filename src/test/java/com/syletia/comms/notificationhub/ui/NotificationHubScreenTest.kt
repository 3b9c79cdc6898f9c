/*
 * Drives the notification hub screen under Robolectric and Compose, with fake repository and
 * config objects standing in for the backend and the host app. show() wires the fakes through one
 * tracker, the paging factory and the view model into a new activity, and the test then taps the
 * UI and reads what the fakes recorded. The fakes' lists (updates, opened, events) are the state
 * the assertions read, so a scenario that asserts on events needs its own Config. Every activity
 * show() builds is kept for close(), and idle() must run after any tap that loads data or
 * navigates, before asserting.
 */
package com.syletia.comms.notificationhub.ui

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.common.resources.LocalizedResourcesMock
import com.syletia.comms.notificationhub.common.tracking.NotificationHubTracker
import com.syletia.comms.notificationhub.core.domain.NotificationHubRepository
import com.syletia.comms.notificationhub.core.domain.model.Label
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter
import com.syletia.comms.notificationhub.designSystemPreview
import com.syletia.comms.notificationhub.ui.common.NotificationHubTheme
import com.syletia.comms.notificationhub.ui.list.NotificationsPagingFactory
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import kotlin.coroutines.ContinuationInterceptor

@RunWith(RobolectricTestRunner::class)
class NotificationHubScreenTest {

    /**
     * createEmptyComposeRule launches no activity of its own; show() builds each activity and sets
     * its content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The hub's backend as the screen sees it; a failure, when set, answers every page. */
    private class Repository(var notifications: List<Notification>, var failure: Throwable? = null) : NotificationHubRepository {
        // Each mark-read call as id to isRead, in call order, whether it came from the menu or
        // from opening a notification.
        val updates = mutableListOf<Pair<String, Boolean>>()
        override suspend fun getFilters() = Result.success(emptyList<NotificationsFilter>())
        // Only the first page (no lastFetchedItemId) returns the list and any later page is empty,
        // so paging stops after one load; a set failure wins over both.
        override suspend fun getNotifications(amount: Int, lastFetchedItemId: String?, filter: NotificationsFilter?) =
            failure?.let { Result.failure(it) }
                ?: Result.success(if (lastFetchedItemId == null) notifications else emptyList())
        override suspend fun getNotificationsCount() = Result.success("")
        override suspend fun updateNotification(notificationId: String, isRead: Boolean): Result<Unit> {
            // Recorded before answering success, so the assertion sees every call the screen made.
            updates += notificationId to isRead
            return Result.success(Unit)
        }
    }

    /**
     * Feature on, user logged in and filters off; events and opened record what the screen asks
     * the host to do.
     */
    private class Config : NotificationHubConfig {
        /**
         * Analytics events and page names both land in this one list in call order, and the test
         * compares it against the tracker's names.
         */
        val events = mutableListOf<String>()
        val opened = mutableListOf<String>()
        override val languageProvider: () -> String = { "en" }
        override val isNotificationHubFeatureEnabled = true
        override val isUserLoggedIn = true
        override val isFiltersEnabled = false
        /**
         * Records the URL and returns an empty Intent; the screen reaches this through the
         * function reference passed in show().
         */
        override fun openDeepLinkIntent(deepLinkUrl: String) = Intent().also { opened += deepLinkUrl }
        override fun openLoginIntent() = Intent()
        override fun trackAnalyticsEvent(name: String, touchPointName: String?, params: Map<String, *>?) {
            events += name
        }
        override fun trackAnalyticsPage(pageName: String, touchPointName: String?, params: Map<String, *>?) {
            events += pageName
        }
        /**
         * Failures are not added to events, so the offline case can expect events to stay empty.
         */
        override fun trackFailure(throwable: Throwable) = Unit
    }

    /**
     * Every activity show() builds, in build order; close() pauses, stops and destroys each one.
     */
    private val activities = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    /**
     * The paged list runs on Compose's app-wide UI dispatcher, which outlives a Robolectric test: a
     * dispatch that an earlier test left queued (and Robolectric dropped) would keep it waiting.
     */
    @Before
    fun releaseUiDispatcher() {
        // Takes the dispatcher out of the Main coroutine context; the cast relies on Main's
        // interceptor being an AndroidUiDispatcher.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Clearing both private flags lets the next dispatch schedule a fresh callback. If the
        // field names are absent from the Compose version on the classpath, getDeclaredField
        // throws.
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { name ->
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    @After
    fun close() {
        activities.forEach { it.pause().stop().destroy() }
    }

    private fun notification(id: String, body: String) =
        Notification(id, "track-$id", body, "app://ad/$id", Label.TextLabel("2 hours ago"), "", "", false)

    /**
     * Wires the screen the way the app does: one tracker over config, shared by the paging factory
     * and the view model, so every tracked name reaches config.events. It passes a null dispatcher
     * and an empty close callback.
     */
    private fun show(repository: Repository, config: Config) {
        val tracker = NotificationHubTracker(config)
        val model = NotificationHubScreenViewModel(
            repository, NotificationsPagingFactory(repository, tracker, config), tracker, config, LocalizedResourcesMock
        )
        // setup() takes the activity through create, start and resume before content is set; the
        // controller is kept for close().
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { activities += it }
        activity.setup().get().setContent {
            NotificationHubTheme(designSystemPreview) {
                NotificationHubScreen(openDeepLinkIntent = config::openDeepLinkIntent, dispatcher = null, onCloseApp = {}, model = model)
            }
        }
        // Lets the first page load and render before the caller looks for nodes.
        idle()
    }

    /**
     * Three rounds, each advancing the main looper by 50 ms and then waiting for Compose. Work
     * posted in one round, such as a load that completes and causes recomposition, is picked up by
     * the next.
     */
    private fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            compose.waitForIdle()
        }
    }

    @Test
    fun `the hub lists notifications, marks one read from its menu, opens another's link, and shows empty and error states`() {
        val repository = Repository(listOf(notification("1", "Your ad was viewed"), notification("2", "New message")))
        val config = Config()
        show(repository, config)

        compose.onNodeWithText("Notifications").assertExists()
        // useUnmergedTree finds the label even where a row merges its children's semantics; there
        // is one label per notification.
        compose.onAllNodesWithText("2 hours ago", useUnmergedTree = true).assertCountEquals(2)
        // A long press opens the row's menu, and its "Mark as read" entry is clicked next.
        compose.onNodeWithText("Your ad was viewed", useUnmergedTree = true).performTouchInput { longClick() }
        compose.onNodeWithText("Mark as read").performClick()
        idle()
        compose.onNodeWithText("New message", useUnmergedTree = true).performClick()
        idle()

        // The menu's mark comes first, then the tap on "New message" marks that notification read
        // as well as opening its link.
        assertEquals(listOf("1" to true, "2" to true), repository.updates)
        assertEquals(listOf("app://ad/2"), config.opened)
        // Exactly these three tracker names arrive, in this order.
        assertEquals(
            listOf(
                NotificationHubTracker.Companion.Name.FETCH_NOTIFICATIONS_SUCCESS,
                NotificationHubTracker.Companion.Name.MARK_AS_READ,
                NotificationHubTracker.Companion.Name.OPEN_NOTIFICATION_DEEPLINK
            ),
            config.events
        )

        // an empty hub shows its empty state, a failed load its error; a lost connection is no failure to track
        show(Repository(emptyList()), Config())
        compose.onNodeWithText("No notifications yet").assertExists()
        compose.onNodeWithText("New notifications will show up here").assertExists()

        // A fresh Config, so its events start empty and hold only what the failed load tracks.
        val offline = Config()
        show(Repository(emptyList(), IOException("offline")), offline)
        compose.onNodeWithText("Something went wrong…").assertExists()
        // The IOException produces no analytics event, so this list stays empty.
        assertEquals(emptyList<String>(), offline.events)
    }
}
