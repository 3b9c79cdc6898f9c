/*
 * Performs a one-time dashboard scroll. When scrolLToCDB is set and the feature flag is enabled,
 * it animates the list to index 2, shows the tooltip and then clears the flag.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun dashboardFlowScrollEffect(
    fragment: DashboardComposeFragment,
    viewModel: CandidateProfileViewModel,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    showTooltip: MutableState<Boolean>,
) {
    if (viewModel.scrolLToCDB && fragment.experimentHelper.isFeatureFlagEnabled("JOBS-5872")) {
        // The work is launched in the caller's scope, so this returns at once. The tooltip waits
        // for the animation to finish, and clearing the flag last stops repeat scrolls.
        coroutineScope.launch {
            listState.animateScrollToItem(2)
            showTooltip.value = true
            viewModel.scrolLToCDB = false
        }
    }
}
