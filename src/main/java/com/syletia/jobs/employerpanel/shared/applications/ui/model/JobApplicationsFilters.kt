package com.syletia.jobs.employerpanel.shared.applications.ui.model

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate

enum class JobApplicationFilterSort {
    CREATED_NEWEST,
    CREATED_OLDEST,
    UPDATED_NEWEST,
    UPDATED_OLDEST,
}

enum class JobApplicationFilterStatus {
    ALL,
    UNASSIGNED,
    FOR_CONTACT,
    REJECTED,
}

data class JobApplicationsFilters(
    val phrase: String = "",
    val sort: JobApplicationFilterSort = JobApplicationFilterSort.CREATED_NEWEST,
    val status: JobApplicationFilterStatus = JobApplicationFilterStatus.ALL,
    val rate: JobApplicationRate? = null,
    val isUnread: Boolean = false,
    val hasNote: Boolean = false,
    val hasAttachment: Boolean = false,
) {
    companion object {
        val DEFAULT = JobApplicationsFilters()
    }
}
