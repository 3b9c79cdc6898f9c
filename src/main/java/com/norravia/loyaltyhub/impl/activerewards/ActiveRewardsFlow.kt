/*
 * Registers the ACTIVE_REWARDS destination, which renders ActiveRewardsScreen from the view
 * model's activeRewards flow together with the given currency map and locale.
 */
package com.norravia.loyaltyhub.impl.activerewards

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.loyaltyhub.impl.hub.section.activerewards.ActiveRewardsViewModel
import java.util.Locale

fun NavGraphBuilder.activeRewardsFlow(
    activeRewardsViewModel: ActiveRewardsViewModel,
    currencyMap: Map<String, String>,
    locale: Locale,
) {
    // The route literal matches the name of the ACTIVE_REWARDS entry in Navigation.
    composable("ACTIVE_REWARDS") {
        // Collected only while the lifecycle is at least started, so the screen recomposes with
        // each new value.
        val expiredRewards = activeRewardsViewModel.activeRewards.collectAsStateWithLifecycle().value
        ActiveRewardsScreen(
            expiredRewards,
            currencyMap,
            locale,
        )
    }
}
