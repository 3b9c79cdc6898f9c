/*
 * Holds one shared integer constant, 40, for the dashboard recommendation cards.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

object DashboardCardRecommendations {
    const val CP_COMPLETENESS_BANNER_VALUE: Int = 40
}
