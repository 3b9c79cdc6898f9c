package com.syletia.jobs.employerpanel.shared.applications.ui.model

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate

/**
 * What the applications screen's filters do: apply or clear the draft, restore it when the sheet
 * closes, show and close the sheet, open its sort menu, pick a sort, status or rate, and switch the
 * unread, note and attachment filters. Each defaults to doing nothing.
 */
data class JobApplicationFiltersActions(
    val onFiltersApply: () -> Unit = JobApplicationFiltersActions1,
    val onFiltersClear: () -> Unit = JobApplicationFiltersActions2,
    val onFiltersRestore: () -> Unit = JobApplicationFiltersActions3,
    val onFiltersShow: () -> Unit = JobApplicationFiltersActions4,
    val onFiltersClose: () -> Unit = JobApplicationFiltersActions5,
    val onFiltersSortingShow: () -> Unit = JobApplicationFiltersActions6,
    val onFilterSort: (JobApplicationFilterSort) -> Unit = JobApplicationFiltersActions7,
    val onFilterStatus: (JobApplicationFilterStatus) -> Unit = JobApplicationFiltersActions8,
    val onFilterRating: (JobApplicationRate?) -> Unit = JobApplicationFiltersActions9,
    val onFilterUnread: (Boolean) -> Unit = JobApplicationFiltersActions10,
    val onFilterWithNote: (Boolean) -> Unit = JobApplicationFiltersActions11,
    val onFilterWithAttachment: (Boolean) -> Unit = JobApplicationFiltersActions12,
)
