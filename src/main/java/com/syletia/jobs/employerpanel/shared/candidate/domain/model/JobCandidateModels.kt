package com.syletia.jobs.employerpanel.shared.candidate.domain.model

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus

data class JobCandidateDetails(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val email: String,
    val phoneNumber: String?,
) {
    fun fullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")

    /** The name of a candidate who is gone: initials only. */
    fun shadedName(): String =
        listOfNotNull(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ") { it.first() + "***" }

    /**
     * The candidate's number: the part of a global id ("Candidate:123") after its type name.
     */
    fun globalId(): String = id.substringAfterLast(GLOBAL_ID_SEPARATOR)

    private companion object {
        const val GLOBAL_ID_SEPARATOR = ':'
    }
}

data class JobApplicationNote(
    val content: String?,
    val updatedAt: String?,
)

enum class JobApplicationAttachmentExtra {
    CV,
    CANDIDATE_PROFILE,
}

/**
 * A download link that needs the token sent with it.
 */
data class JobAttachmentSecureUrl(
    val token: String,
    val url: String,
)

/**
 * A file the candidate sent: its name, the texts shown above and below it, its type icon, and how
 * to download it (a plain link, else the link that needs its token); extraType marks the CV and
 * the generated profile CV.
 */
data class JobApplicationAttachment(
    val name: String,
    val headerText: String? = null,
    val footerText: String? = null,
    val typeIcon: String? = null,
    val secureUrl: JobAttachmentSecureUrl = JobAttachmentSecureUrl(token = "", url = ""),
    val extraType: JobApplicationAttachmentExtra? = null,
    val url: String = "",
) {
    /** The downloaded file is saved under the attachment's name. */
    val fileName: String get() = name
}

/**
 * One application as the candidate details screen shows it, with every attachment of its chat.
 */
data class JobCandidateApplication(
    val id: String,
    val offerId: String,
    val postedAt: String,
    val isRead: Boolean,
    val unreadMessages: Int,
    val candidate: JobCandidateDetails,
    val candidateStatus: JobApplicationCandidateStatus?,
    val rate: JobApplicationRate,
    val status: JobApplicationStatus,
    val note: JobApplicationNote,
    val attachments: List<JobApplicationAttachment>,
    val questions: List<JobApplicationQuestion>,
) {
    fun hasUnreadMessages(): Boolean = unreadMessages > 0

    /** The candidate answered the offer's questions. */
    fun hasAdditionalInformation(): Boolean = questions.isNotEmpty()

    /** The ad's number: the part of the offer's global id ("JobAd:123") after its type name. */
    fun offerGlobalId(): String = offerId.substringAfterLast(':')
}

/**
 * The candidate's profile on the jobs site; an attachment is there when the profile has data to
 * make a CV from.
 */
data class JobCandidateProfile(
    val id: String,
    val attachment: JobApplicationAttachment?,
) {
    fun hasData(): Boolean = attachment != null
}

data class JobApplicationReadParams(val id: String)

data class JobApplicationNoteParams(val id: String, val content: String?)

data class JobApplicationRateParams(val id: String, val rate: JobApplicationRate)

data class JobApplicationStatusParams(val id: String, val status: JobApplicationStatus)
