package com.syletia.jobs.employerprofile.joboffers.ui.model

/**
 * The job offers screen's callbacks; each defaults to a no-op.
 */
data class EmployerJobOffersActions(
    val onJobOfferFavourite: (String) -> Unit = {},
    val onSearchClick: () -> Unit = {},
    val onSearchChange: (String) -> Unit = {},
    val onCityDropdownOpen: (Boolean) -> Unit = {},
    val onCityFilterChange: (String?) -> Unit = {},
    val onCategoryDropdownOpen: (Boolean) -> Unit = {},
    val onCategoryFilterChange: (String?) -> Unit = {},
    val onJobOfferCardClick: (String) -> Unit = {},
)
