package com.syletia.jobs.employerpanel.shared.applications.domain.model

import com.norravia.ui.R

/**
 * The employer's rating of an application; UNDEFINED while not rated.
 */
enum class JobApplicationRate(val imageRes: Int?) {
    UNDEFINED(null),
    OK(R.drawable.ic_rate_good),
    UNSURE(R.drawable.ic_rate_average),
    NOT_OK(R.drawable.ic_rate_bad),
}

/**
 * Where the employer put the application.
 */
enum class JobApplicationStatus(val textRes: Int) {
    UNASSIGNED(R.string.ep_application_status_unassigned),
    FOR_CONTACT(R.string.ep_application_status_for_contact),
    REJECTED(R.string.ep_application_status_rejected);

    companion object
}

/** The statuses the employer can put an application in, in menu order. */
fun JobApplicationStatus.Companion.list(): List<JobApplicationStatus> = JobApplicationStatus.entries

/** The status of that name; unassigned for a name not known. */
fun JobApplicationStatus.Companion.parse(name: String): JobApplicationStatus =
    JobApplicationStatus.entries.firstOrNull { it.name == name } ?: JobApplicationStatus.UNASSIGNED

/**
 * What the candidate did with the application; all but a plain application have a text on its card.
 */
enum class JobApplicationCandidateStatus(val textRes: Int?) {
    APPLIED(null),
    REAPPLIED(R.string.ep_application_reapplied),
    CANCELLED(R.string.ep_application_cancelled),
    REMOVED(R.string.ep_application_candidate_unavailable),
}

/**
 * A cancelled application, or one of a removed candidate, has nothing left to show.
 */
fun JobApplicationCandidateStatus.isInactive(): Boolean =
    this == JobApplicationCandidateStatus.CANCELLED || this == JobApplicationCandidateStatus.REMOVED

data class JobApplicationCandidate(
    val id: String,
    val firstName: String,
    val lastName: String?,
) {
    /**
     * The candidate's number: the part of a global id ("Candidate:123") after its type name.
     */
    fun globalId(): String = id.substringAfterLast(':')

    fun fullName(): String = listOfNotNull(firstName, lastName).joinToString(" ").trim()

    /** The name of a candidate who is gone: initials only. */
    fun shadedName(): String =
        listOfNotNull(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ") { it.first() + "***" }
}

/**
 * One application on the offer's applications list.
 */
data class JobApplication(
    val id: String,
    val status: JobApplicationStatus,
    val postedAt: String,
    val isRead: Boolean,
    val isRejected: Boolean,
    val isArchived: Boolean,
    val hasAttachments: Boolean,
    val rate: JobApplicationRate,
    val candidate: JobApplicationCandidate,
    val candidateStatus: JobApplicationCandidateStatus,
    val hasUnreadMessages: Boolean = false,
    val hasNote: Boolean = false,
) {
    /** Cancelled by the candidate, or the candidate removed: it can only be deleted. */
    val isInactive: Boolean get() = candidateStatus.isInactive()

    val isRemovable: Boolean get() = isInactive

    /** Not opened by the employer yet. */
    val isNew: Boolean get() = !isRead

    /** Something the employer has not seen: the application or its messages. */
    val isHighlighted: Boolean get() = !isRead || hasUnreadMessages
}

enum class JobApplicationsSort {
    CREATED_NEWEST,
    CREATED_OLDEST,
    UPDATED_NEWEST,
    UPDATED_OLDEST,
}

/**
 * What the applications query asks for; null fields do not filter.
 */
data class JobApplicationsParams(
    val phrase: String?,
    val sort: JobApplicationsSort,
    val status: JobApplicationStatus?,
    val rate: JobApplicationRate?,
    val isUnread: Boolean?,
    val hasNote: Boolean?,
    val hasAttachment: Boolean?,
)
