/*
 * Drives the notification hub repository against a hand-written in-memory service. It checks how
 * network entities become domain filters, notifications and labels, how the unread count is
 * formatted, and that failures come back inside Result instead of being thrown. The same Backend
 * instance records what the repository asked for and the updates it sent.
 */
package com.syletia.comms.notificationhub.core.domain

import com.syletia.comms.notificationhub.core.R
import com.syletia.comms.notificationhub.core.domain.model.EmptyState
import com.syletia.comms.notificationhub.core.domain.model.Label
import com.syletia.comms.notificationhub.core.network.NotificationHubService
import com.syletia.comms.notificationhub.core.network.entity.DeeplinkEntity
import com.syletia.comms.notificationhub.core.network.entity.EmptyStateEntity
import com.syletia.comms.notificationhub.core.network.entity.NotificationEntity
import com.syletia.comms.notificationhub.core.network.entity.NotificationsFilterEntity
import com.syletia.comms.notificationhub.core.network.request.UpdateNotificationRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class NotificationHubRepositoryTest {

    /** The backend as the repository sees it; count and failure are set per test. */
    private class Backend(var count: String = "0", var failure: IOException? = null) : NotificationHubService {
        val updates = mutableListOf<Pair<String, Boolean>>()
        /**
         * Starts as a marker that no call happened, so a null type sent by the repository can be
         * told apart.
         */
        var askedType: String? = "unset"

        override suspend fun getFilters() = listOf(
            NotificationsFilterEntity("all", "All", true),
            NotificationsFilterEntity("offers", "Offers", false, emptyState = EmptyStateEntity(description = "No offers")),
        )

        override suspend fun getNotifications(size: Int, nextPageToken: String?, type: String?): List<NotificationEntity> {
            // Throws before recording the type, so a failing call leaves askedType as it was.
            failure?.let { throw it }
            askedType = type
            // Epoch seconds two hours back, so the elapsed label should read as 2 hours.
            val twoHoursAgo = System.currentTimeMillis() / 1000 - 2 * 3600
            return listOf(NotificationEntity("n1", "t1", "Your ad was viewed", DeeplinkEntity("app://ad/1"), twoHoursAgo, "icon", false))
        }

        override suspend fun getNotificationsCount() = count

        override suspend fun updateNotification(notificationId: String, request: UpdateNotificationRequest) {
            updates += notificationId to request.read
        }
    }

    @Test
    fun `the hub lists filters and notifications, counts unread ones and marks them read`() = runBlocking {
        val backend = Backend(count = "3")
        val repository = NotificationHubRepositoryImpl(backend)

        val filters = repository.getFilters().getOrThrow()
        assertEquals(listOf("all", "offers"), filters.map { it.type })
        // a filter's empty state without a title falls back to the app's own title
        assertEquals(
            EmptyState(Label.StringLabel(R.string.notification_hub_empty_state_title), Label.TextLabel("No offers")),
            filters[1].emptyState,
        )

        // Passing the second filter must send its type, offers, to the service.
        val notification = repository.getNotifications(20, null, filters[1]).getOrThrow().single()
        assertEquals("offers", backend.askedType)
        assertEquals("app://ad/1", notification.deeplink)
        // The 7,200 seconds elapsed become the hours plural with quantity 2.
        assertEquals(Label.PluralsLabel(R.plurals.notification_hub_hours_ago, 2), notification.elapsedTimeLabel)

        assertEquals("3", repository.getNotificationsCount().getOrThrow())
        repository.updateNotification("n1", isRead = true).getOrThrow()
        assertEquals(listOf("n1" to true), backend.updates)
    }

    @Test
    fun `counts above 99 are capped, none is blank, and a failed call comes back as a failure`() = runBlocking {
        val backend = Backend(count = "150", failure = IOException("offline"))
        val repository = NotificationHubRepositoryImpl(backend)

        // 150 exceeds 99, so it shows as 99+.
        assertEquals("99+", repository.getNotificationsCount().getOrThrow())
        backend.count = "0"
        // A zero count gives an empty string.
        assertEquals("", repository.getNotificationsCount().getOrThrow())
        // Only getNotifications throws the failure; the count calls above still succeed while it
        // is set.
        val page = repository.getNotifications(20, "n1", null)
        assertTrue(page.isFailure)
        assertEquals("offline", page.exceptionOrNull()?.message)
    }
}
