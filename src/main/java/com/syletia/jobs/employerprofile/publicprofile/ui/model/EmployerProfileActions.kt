/*
 * Bundles eleven click callbacks into one value, so they can be passed around together instead of
 * as separate lambdas.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.model

import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerSocialSite

/**
 * Every callback defaults to a lambda that does nothing, so callers supply only the handlers they
 * need.
 */
data class EmployerProfileActions(
    val onErrorClick: () -> Unit = {},
    val onChangeObservedEmployerStatusClick: () -> Unit = {},
    val onCompanyWebsiteClick: (String) -> Unit = {},
    val onSocialMediaClick: (EmployerSocialSite) -> Unit = {},
    val onJobOfferClick: (String) -> Unit = {},
    val onChangeJobOfferObservedStatusClick: (String) -> Unit = {},
    val onSeeAllJobOffersClick: () -> Unit = {},
    val onJobOffersErrorClick: () -> Unit = {},
    val onPostJobOfferClick: () -> Unit = {},
    val onRecruitmentProcessTabClick: () -> Unit = {},
    val onShareFeedbackClick: () -> Unit = {}
)
