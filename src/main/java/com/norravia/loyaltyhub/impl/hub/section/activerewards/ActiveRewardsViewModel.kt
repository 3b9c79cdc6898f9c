/*
 * Keeps the user's current active rewards for the hub and derives a three-item display list and a
 * total count from them. loadData fetches rewards, drops expired or used-up ones, sorts by expiry
 * and publishes; both derived flows then recompute eagerly in viewModelScope.
 */
package com.norravia.loyaltyhub.impl.hub.section.activerewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.loyaltyhub.impl.hub.section.Section
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ActiveRewardsViewModel @Inject constructor(
    private val loyaltyHubService: LoyaltyHubService
) : ViewModel(), Section {

    private val _activeRewards = MutableStateFlow<List<RewardWithUsage>>(mutableListOf())
    val activeRewards: StateFlow<List<RewardWithUsage>> = _activeRewards.asStateFlow()

    // Limited to first 3 rewards for display in the hub
    val activeRewardsLimited: StateFlow<List<RewardWithUsage>> = activeRewards
        .map { it.take(MAX_ACTIVE_REWARDS_DISPLAYED) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    // Total count of active rewards
    val activeRewardsSize: StateFlow<Int> = activeRewards
        .map { it.size }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0
        )

    override suspend fun loadData() {
        coroutineScope {
            // getOrThrow rethrows a failed fetch to loadData's caller, leaving the previous list
            // unchanged.
            val rewards = loyaltyHubService.getActiveRewards().getOrThrow()

            // Example: five fetched rewards with one expired give four, ordered earliest expiresAt
            // first; activeRewardsLimited then shows three and activeRewardsSize is 4.
            _activeRewards.value = rewards.filter { reward ->
                !reward.isExpired && !reward.isUsedUp
            }.sortedBy { it.expiresAt }
        }
    }

    companion object {
        private const val MAX_ACTIVE_REWARDS_DISPLAYED = 3
    }
}
