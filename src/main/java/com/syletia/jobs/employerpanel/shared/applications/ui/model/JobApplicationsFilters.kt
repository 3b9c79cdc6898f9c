package com.syletia.jobs.employerpanel.shared.applications.ui.model

import com.norravia.ui.R
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate

enum class JobApplicationFilterSort(val textRes: Int) {
    CREATED_NEWEST(R.string.ep_application_sort_created_newest),
    CREATED_OLDEST(R.string.ep_application_sort_created_oldest),
    UPDATED_NEWEST(R.string.ep_application_sort_updated_newest),
    UPDATED_OLDEST(R.string.ep_application_sort_updated_oldest);

    companion object
}

/** The sorts the filters offer, in menu order. */
fun JobApplicationFilterSort.Companion.list(): List<JobApplicationFilterSort> = JobApplicationFilterSort.entries

/** The sort of that name; the default one for a name not known. */
fun JobApplicationFilterSort.Companion.parse(name: String): JobApplicationFilterSort =
    JobApplicationFilterSort.entries.firstOrNull { it.name == name } ?: JobApplicationFilterSort.CREATED_NEWEST

enum class JobApplicationFilterStatus(val textRes: Int) {
    ALL(R.string.ep_application_filter_status_all),
    UNASSIGNED(R.string.ep_application_status_unassigned),
    FOR_CONTACT(R.string.ep_application_status_for_contact),
    REJECTED(R.string.ep_application_status_rejected);

    companion object
}

/** The statuses the filters offer, in chip order. */
fun JobApplicationFilterStatus.Companion.list(): List<JobApplicationFilterStatus> = JobApplicationFilterStatus.entries

/** The status of that name; all for a name not known. */
fun JobApplicationFilterStatus.Companion.parse(name: String): JobApplicationFilterStatus =
    JobApplicationFilterStatus.entries.firstOrNull { it.name == name } ?: JobApplicationFilterStatus.ALL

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
