/*
 * Bundles every callback for user actions on a job ad into one value, so callers pass a single
 * object. The companion factory builds an instance whose callbacks all do nothing.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import com.syletia.jobs.ad.impl.jobad.domain.model.EmployerParams
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationActionData
import com.syletia.jobs.ad.model.JobAd

/**
 * Being a data class, equality compares the lambda references, so two instances built from freshly
 * created lambdas are never equal.
 */
data class JobAdActions(
    val onBackPressAction: () -> Unit,
    val onFavoriteAdToggleAction: () -> Unit,
    val onShareAdAction: () -> Unit,
    val onSeeMyApplicationsAction: () -> Unit,
    val onMapLocationAction: () -> Unit,
    val onReportAdAction: () -> Unit,
    val onAskEmployerAction: () -> Unit,
    val onRecommendedAdClickAction: (JobAdRecommendationActionData) -> Unit,
    val onFavoriteRecommendationAdToggleAction: (JobAd) -> Unit,
    val onCallSmsOpenAction: () -> Unit,
    val onApplyFormOpenAction: () -> Unit,
    val onSeeEmployerClickAction: (EmployerParams?, String) -> Unit,
    val onCompanyInfoClickAction: (String) -> Unit,
) {
    companion object {
        /**
         * Each call returns a new instance. The two-argument callback needs explicit `_, _`
         * parameters, while the one-argument ones ignore the implicit `it`.
         */
        fun getEmptyActions() = JobAdActions(
            onBackPressAction = {},
            onFavoriteAdToggleAction = {},
            onShareAdAction = {},
            onSeeMyApplicationsAction = {},
            onMapLocationAction = {},
            onReportAdAction = {},
            onAskEmployerAction = {},
            onRecommendedAdClickAction = {},
            onFavoriteRecommendationAdToggleAction = {},
            onCallSmsOpenAction = {},
            onApplyFormOpenAction = {},
            onSeeEmployerClickAction = { _, _ -> },
            onCompanyInfoClickAction = {},
        )
    }
}
