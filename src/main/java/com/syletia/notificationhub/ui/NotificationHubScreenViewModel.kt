/*
 * Exposes a paged notification stream and a Compose-observed screen state, and turns user actions
 * into read-status updates, tracker calls and events. Every action goes through the private
 * updateNotification, which skips when the read flag already matches. Otherwise it runs the use
 * case in a coroutine and sets the flag only on success. A click posts an OpenDeepLink event, and
 * the UI must then call onEventHandled, which clears and tracks it.
 */
package com.syletia.notificationhub.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.syletia.notificationhub.core.tracking.NotificationHubTracker
import com.syletia.notificationhub.domain.model.Notification
import com.syletia.notificationhub.domain.usecase.UpdateNotificationUseCase
import com.syletia.notificationhub.ui.NotificationHubScreenState.Event.OpenDeepLink
import com.syletia.notificationhub.ui.list.NotificationsPagingFactory
import com.syletia.notificationhub.ui.list.notificationsPager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class NotificationHubScreenViewModel @Inject constructor(
    private val notificationsFactory: NotificationsPagingFactory,
    private val updateNotification: UpdateNotificationUseCase,
    private val tracker: NotificationHubTracker,
    internal val locale: Locale,
) : ViewModel() {

    val notifications: Flow<PagingData<Notification>> = notificationsPager {
        notificationsFactory.create()
    }

    /**
     * Compose mutable state, so composables that read state recompose whenever a copied state is
     * assigned here.
     */
    private val _state = mutableStateOf(NotificationHubScreenState())
    val state: NotificationHubScreenState
        get() = _state.value

    private fun updateNotification(
        notification: Notification,
        isRead: Boolean,
        scope: CoroutineScope = viewModelScope,
    ) {
        // Avoids a redundant use-case call; for example, opening an already-read notification
        // launches nothing.
        if (notification.isRead == isRead) return
        scope.launch {
            val result = updateNotification(notification.id, isRead)
            if (result.isSuccess) {
                // Mutates the Notification instance the caller passed in; on failure the flag
                // keeps its old value.
                notification.isRead = isRead
            }
        }
    }

    fun onEventHandled(event: NotificationHubScreenState.Event) {
        // Clearing the event stops the UI from handling the same deep link again on a later read
        // of state.
        _state.value = _state.value.copy(
            event = null
        )
        track(event)
    }

    fun onMarkNotificationAsRead(notification: Notification) {
        // Toggles the flag: a read notification becomes unread, and the other way round; the
        // tracker receives the new value.
        val updatedState = !notification.isRead
        tracker.markAsRead(updatedState)
        updateNotification(notification, updatedState)
    }

    fun onNotificationClick(notification: Notification) {
        // MainScope is not cancelled when this ViewModel is cleared, unlike viewModelScope.
        updateNotification(notification, isRead = true, scope = MainScope())
        _state.value = _state.value.copy(
            event = OpenDeepLink(
                deeplink = notification.deeplink,
                trackingId = notification.trackingId,
                showOlxProgress = false
            )
        )
    }

    fun onShowNotificationDetails(notification: Notification) {
        tracker.showNotificationDetails()
        updateNotification(notification, isRead = true)
        _state.value = _state.value.copy(
            notificationDetails = notification
        )
    }

    private fun track(event: NotificationHubScreenState.Event) {
        // OpenDeepLink is the only Event, so each handled event is tracked by its trackingId.
        when (event) {
            is OpenDeepLink -> tracker.openNotificationDeeplink(event.trackingId)
        }
    }

}
