package com.syletia.jobs.employerpanel.shared.offers.ui.model

import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferSort

/**
 * What the offers screen's filters do: apply or clear the draft, restore it when the sheet closes,
 * show and close the sheet (tracked), open its sort and status menus, pick a sort or a status.
 * Each defaults to doing nothing.
 */
data class JobOfferFiltersActions(
    val onFiltersApply: () -> Unit = {},
    val onFiltersClear: () -> Unit = {},
    val onFiltersRestore: () -> Unit = {},
    val onFiltersShow: () -> Unit = {},
    val onFiltersClose: () -> Unit = {},
    val onFiltersSortingShow: () -> Unit = {},
    val onFiltersStatusesShow: () -> Unit = {},
    val onFilterSort: (JobOfferSort) -> Unit = {},
    val onFilterStatus: (JobOfferFilterStatus) -> Unit = {},
)
