/*
 * Wraps CardRecommendationsSwitch for a lazy list item, passing the initial checked state through
 * and adapting its no-argument callback to updateDashboardEnabled.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations.CardRecommendationsSwitch

@Composable
internal fun LazyItemScope.CardRecommendationsSwitchItem(
    initialRecommendationsSwitchState: Boolean,
    updateDashboardEnabled: (Boolean) -> Unit,
) {
    // The callback always sends true, whatever state the switch shows.
    CardRecommendationsSwitch(
        recommendationsSwitchChecked = initialRecommendationsSwitchState,
        updateDashboardEnabled = { updateDashboardEnabled(true) },
    )
}
