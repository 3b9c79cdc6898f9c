package com.norravia.sellerreputation.badges.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.sellerreputation.badges.Badge
import com.norravia.sellerreputation.badges.usecase.BadgePendingAchievementUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Fetches the logged-in user's badges whose level the user has not been shown yet; the main
 * screen shows them on the achieved-badge screen.
 */
@HiltViewModel
class BadgePendingAchievementViewModel @Inject constructor(
    @Named("country_code") private val countryCode: String,
    private val userSession: UserSession,
    private val pendingAchievementUseCase: BadgePendingAchievementUseCase,
) : ViewModel() {

    private val _pendingAchievements = MutableSharedFlow<List<Badge>>(replay = 1)

    /**
     * Emits once per fetch that finds new achievements; nothing when there are none. The last
     * list is replayed to a new collector until [onPendingAchievementsShown] is called.
     */
    val pendingAchievements: SharedFlow<List<Badge>> = _pendingAchievements.asSharedFlow()

    /**
     * Drops the replayed list once it has been shown, so a recreated or restarted screen does not
     * show the same badges again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun onPendingAchievementsShown() {
        _pendingAchievements.resetReplayCache()
    }

    /**
     * Does nothing for a logged-out user (badges belong to a user id).
     */
    fun fetchPendingAchievements() {
        val userId = userSession.userId
        if (!userSession.isUserLoggedIn || userId.isNullOrEmpty()) return
        viewModelScope.launch {
            val badges = pendingAchievementUseCase.fetchPendingAchievements(userId, countryCode)
            if (badges.isNotEmpty()) {
                _pendingAchievements.emit(badges)
            }
        }
    }
}
