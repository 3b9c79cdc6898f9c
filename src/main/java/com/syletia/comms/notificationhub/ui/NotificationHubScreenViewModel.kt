/*
 * Holds the notification hub screen state in Compose-observable state and connects it to the
 * repository, tracker and paging factory. The paging source is built from whatever filter is
 * selected in state, so a filter click invalidates the source and the pager rebuilds with the new
 * filter. When filters are enabled, they are loaded once during init. Item actions change the UI
 * flags on the item state and persist read status through the repository. Events are one-shot: a
 * click stores an event in state, the UI handles it and calls onEventHandled, which clears the
 * event and tracks it.
 */
package com.syletia.comms.notificationhub.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.common.tracking.NotificationHubTracker
import com.syletia.comms.notificationhub.core.domain.NotificationHubRepository
import com.syletia.comms.notificationhub.core.domain.model.EmptyState
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter
import com.syletia.comms.notificationhub.ui.filters.NotificationsFiltersState
import com.syletia.comms.notificationhub.ui.list.NotificationItemState
import com.syletia.comms.notificationhub.ui.list.NotificationsPagingFactory
import com.syletia.comms.notificationhub.ui.list.notificationsPager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class NotificationHubScreenViewModel @Inject constructor(
    private val repository: NotificationHubRepository,
    private val notificationsFactory: NotificationsPagingFactory,
    private val tracker: NotificationHubTracker,
    private val config: NotificationHubConfig,
    val localizedResources: LocalizedResources
) : ViewModel() {

    // Current UI state
    var state by mutableStateOf(NotificationHubScreenState())
        private set

    // Paginated notifications for the currently selected filter
    val notifications: Flow<PagingData<Notification>> = notificationsPager {
        // This lambda runs each time the pager needs a new source, so it reads the filter selected
        // at that moment rather than the one at construction time.
        notificationsFactory.createSource(state.filtersState.selectedFilter)
    }.flow.cachedIn(viewModelScope)

    private val shouldShowFilters: Boolean
        get() = config.isFiltersEnabled

    init {
        if (shouldShowFilters) {
            viewModelScope.launch {
                // A failed fetch is tracked and then treated as an empty list, and an empty list
                // leaves the default state unchanged. Otherwise the first filter marked isDefault
                // is selected; if none is marked, selectedFilter is null and the empty state falls
                // back to EmptyState.DEFAULT.
                repository.getFilters()
                    .onFailure(config::trackFailure)
                    .getOrDefault(emptyList())
                    .takeIf { it.isNotEmpty() }
                    ?.also { filters ->
                        val defaultFilter = filters.find { it.isDefault }
                        state = state.copy(
                            filtersState = NotificationsFiltersState(true, defaultFilter, filters),
                            emptyState = defaultFilter?.emptyState ?: EmptyState.DEFAULT
                        )
                    }
            }
        }
    }

    fun isUserLoggedIn(): Boolean = config.isUserLoggedIn

    private fun track(event: NotificationHubScreenState.Event) {
        when (event) {
            is NotificationHubScreenState.Event.OpenDeepLink ->
                event.trackingId.let(tracker::openNotificationDeeplink)
        }
    }

    /**
     * Updates a notification item state and syncs with the backend.
     */
    private fun updateNotification(
        itemState: NotificationItemState,
        isRead: Boolean,
        scope: CoroutineScope = viewModelScope
    ) {
        // Skips the backend call when the item already has the target status; for example,
        // clicking a notification that is already read sends no request.
        if (itemState.isRead == isRead) {
            return
        }

        // The item's isRead flag changes only after the repository succeeds, so a failed update
        // leaves the item showing its old status.
        scope.launch {
            repository.updateNotification(
                itemState.notification.id,
                isRead
            )
                .onFailure(config::trackFailure)
                .onSuccess { itemState.isRead = isRead }
        }
    }

    /**
     * Closes the notification actions menu.
     */
    fun onDismissNotificationMenu(itemState: NotificationItemState) {
        itemState.dropdownMenuExpanded = false
    }

    /**
     * Clears the handled event and tracks it.
     */
    fun onEventHandled(event: NotificationHubScreenState.Event) {
        // The event stays in state until it is cleared here, so clearing it stops the UI from
        // handling the same deep link twice.
        state = state.copy(event = null)
        track(event)
    }

    /**
     * Updates the selected notification filter.
     */
    fun onFilterClick(filter: NotificationsFilter) {
        // Invalidating the source makes the pager call the source factory again, which reads the
        // selected filter from state.
        notificationsFactory.invalidateSource()

        // Update both filter and empty state in a single state copy operation
        state = state.copy(
            filtersState = state.filtersState.copy(selectedFilter = filter),
            emptyState = filter.emptyState ?: EmptyState.DEFAULT
        )
    }

    /**
     * Toggles the read status of a notification.
     */
    fun onMarkNotificationAsRead(itemState: NotificationItemState) {
        itemState.dropdownMenuExpanded = false
        // Toggles the status, so a read item becomes unread and vice versa; the tracker receives
        // the new value.
        val isRead = !itemState.isRead
        tracker.markAsRead(isRead)
        updateNotification(itemState, isRead)
    }

    /**
     * Marks a notification as read and requests opening its deep link.
     */
    fun onNotificationClick(itemState: NotificationItemState) {
        // The update runs in MainScope instead of viewModelScope, so it is not cancelled if the
        // ViewModel is cleared when the deep link navigates away.
        updateNotification(itemState, true, MainScope())
        state = state.copy(
            event = NotificationHubScreenState.Event.OpenDeepLink(
                deeplink = itemState.notification.deeplink,
                trackingId = itemState.notification.trackingId
            )
        )
    }

    /**
     * Opens the notification actions menu.
     */
    fun onNotificationLongClick(itemState: NotificationItemState) {
        itemState.dropdownMenuExpanded = true
    }

    /**
     * Tracks when user opens the login screen.
     */
    fun onOpenLogin() {
        tracker.openLogin()
    }

    /**
     * Shows the notification details modal.
     */
    fun onShowNotificationDetails(itemState: NotificationItemState) {
        itemState.dropdownMenuExpanded = false // Hide the dropdown menu
        tracker.showNotificationDetails()

        // Opening the details marks the item as read; this does nothing if it is already read.
        updateNotification(itemState, true)

        state = state.copy(
            notificationDetails = itemState.notification // Show modal
        )
    }
}
