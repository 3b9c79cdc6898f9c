package com.syletia.jobs.employerpanel.shared.applications.domain.model

/**
 * The employer's rating of an application; UNDEFINED while not rated.
 */
enum class JobApplicationRate {
    UNDEFINED,
    OK,
    UNSURE,
    NOT_OK,
}

/**
 * Where the employer put the application.
 */
enum class JobApplicationStatus {
    UNASSIGNED,
    FOR_CONTACT,
    REJECTED,
}

/**
 * What the candidate did with the application.
 */
enum class JobApplicationCandidateStatus {
    APPLIED,
    REAPPLIED,
    CANCELLED,
    REMOVED,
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
    val candidateStatus: JobApplicationCandidateStatus?,
)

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
