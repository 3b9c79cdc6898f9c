package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The candidate profile dashboard's notifications banner: once the candidate dismisses it, it stays hidden for
 * the screen (kept in the screen's saved state).
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val isNotificationsBannerDismissed: StateFlow<Boolean> = savedStateHandle.getStateFlow(BANNER_DISMISSED, false)

    fun setNotificationBannerDismissed() {
        savedStateHandle[BANNER_DISMISSED] = true
    }

    private companion object {
        const val BANNER_DISMISSED = "notifications_banner_dismissed"
    }
}
