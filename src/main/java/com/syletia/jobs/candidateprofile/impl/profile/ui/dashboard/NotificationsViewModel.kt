package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.jobs.candidateprofile.impl.profile.domain.usecases.CandidateProfileUseCases
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The candidate profile dashboard's notifications banner: once the candidate dismisses it, it stays hidden for
 * the screen (kept in the screen's saved state). The notifications prompt turns on the channels that the candidate
 * ticks.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCases: CandidateProfileUseCases,
    private val tracker: CandidateProfileTracker,
) : ViewModel() {

    val isNotificationsBannerDismissed: StateFlow<Boolean> = savedStateHandle.getStateFlow(BANNER_DISMISSED, false)

    fun setNotificationBannerDismissed() {
        savedStateHandle[BANNER_DISMISSED] = true
    }

    /** Sends the ticked channels as daily notifications; an unticked one is left as it is. */
    fun setNotifications(push: Boolean, email: Boolean) {
        viewModelScope.launch {
            useCases.updateNotificationSettings(
                email = CandidateProfileNotificationFrequency.everyday.takeIf { email },
                push = CandidateProfileNotificationFrequency.everyday.takeIf { push },
            )
        }
    }

    fun trackNotificationPageEvent() = tracker.trackPage("jobs_preferred_notifications")

    fun trackSelectNotificationsSettings() = tracker.trackEvent("jobs_select_preferred_notifications")

    fun trackCancelNotificationsSettings() = tracker.trackEvent("jobs_cancel_preferred_notifications")

    private companion object {
        const val BANNER_DISMISSED = "notifications_banner_dismissed"
    }
}
