/*
 * Bundles the callbacks a job offers list invokes; each defaults to a lambda that does nothing, so
 * callers pass only those they handle.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.model

data class JobOffersListActions(
    val onSeeAllJobOffersClick: () -> Unit = {},
    val onAdJobOfferToFavouritesClick: (String) -> Unit = {},
    val onJobOfferClick: (String) -> Unit = {},
    val onTryAgainClick: () -> Unit = {},
    val onPostOfferClick: () -> Unit = {},
)
