/*
 * Groups the callbacks that an apply-success page can trigger into one immutable value:
 * cancelling, continuing the search, viewing applications, toggling a favorite ad, opening a
 * recommended ad, opening the dashboard, handling an error click, parsing a CV, plus a nested set
 * of data-collection callbacks. A companion factory builds an instance in which every callback
 * does nothing.
 */
package com.syletia.jobs.ad.impl.applysuccesspage

import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageRecommendedChosen
import com.syletia.jobs.ad.model.JobAd

/**
 * Because this is a data class holding lambdas, equality compares the lambda references, so two
 * instances built from separately created lambdas are not equal.
 */
data class ApplySuccessPageActions(
    val cancelAction: () -> Unit,
    val continueSearchAction: () -> Unit,
    val viewMyApplicationsAction: () -> Unit,
    val toggleFavoriteAd: (JobAd) -> Unit,
    val openRecommendedAdAction: (ApplySuccessPageRecommendedChosen) -> Unit,
    val openCPDashboardAction: () -> Unit,
    val onErrorClick: () -> Unit,
    val onParseCvAction: (String?) -> Unit,
    val collectingDataActions: CollectingDataActions,
) {
    companion object {
        /**
         * CollectingDataActions receives twenty positional no-op lambdas, and the fourteenth takes
         * two ignored parameters, so this list must follow that constructor's parameter order
         * exactly.
         */
        fun getEmptyActions() =
            ApplySuccessPageActions(
                cancelAction = {},
                continueSearchAction = {},
                viewMyApplicationsAction = {},
                toggleFavoriteAd = {},
                openRecommendedAdAction = {},
                openCPDashboardAction = {},
                onErrorClick = {},
                onParseCvAction = {},
                collectingDataActions = CollectingDataActions(
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                    { _, _ -> },
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                ),
            )
    }
}
