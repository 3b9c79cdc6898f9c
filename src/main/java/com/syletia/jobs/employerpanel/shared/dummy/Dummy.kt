/*
 * Fixed sample domain values built as one linked set: the offer, the application and its candidate
 * feed the application details, which in turn feed the candidate application and the profile.
 * Because object properties are initialized in declaration order, each value can only refer to
 * values declared above it. Editing a source value such as jobApplication therefore also changes
 * every value copied from it further down.
 */
package com.syletia.jobs.employerpanel.shared.dummy

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNote
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationQuestion
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobAttachmentSecureUrl
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateProfile
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferTrackingParams

object Dummy {
    /**
     * Shared by jobOffer below. Its numeric fields hold distinct values (1, 11, 12, 10), so two of
     * them mixed up give a different result, and searchKeywords and url are left null.
     */
    val jobOfferTrackingParams: JobOfferTrackingParams = JobOfferTrackingParams(
        searchLocationLatitude = 1,
        searchLocationLongitude = 11,
        searchKeywords = null,
        searchResultsPaidPosition = 12,
        searchRequestId = "",
        searchResultsOrganicPosition = 10,
        url = null,
        searchLocationText = "city"
    )

    /**
     * The id "1" becomes offerId of jobApplicationDetails. The dates here and below are plain
     * strings and are never parsed.
     */
    val jobOffer = JobOffer(
        id = "1",
        title = "title",
        postedAt = "31.12.2022",
        locationCity = "city",
        locationDistrict = "district",
        status = JobOfferStatus.ACTIVE,
        isPriority = false,
        trackingParams = jobOfferTrackingParams
    )

    /**
     * The id "200" and the name are copied into jobCandidateDetails and, through it, into
     * jobCandidateProfile, so all three describe the same person.
     */
    val jobApplicationCandidate = JobApplicationCandidate(
        id = "200",
        firstName = "first",
        lastName = "last"
    )

    /**
     * The id "100", status, postedAt, isRead, rate and candidateStatus are read by
     * jobApplicationDetails, so a change here carries through to jobCandidateApplication as well.
     */
    val jobApplication = JobApplication(
        id = "100",
        status = JobApplicationStatus.UNASSIGNED,
        postedAt = "01.01.2022",
        isRead = true,
        isRejected = false,
        isArchived = false,
        hasAttachments = false,
        rate = JobApplicationRate.OK,
        candidate = jobApplicationCandidate,
        candidateStatus = JobApplicationCandidateStatus.APPLIED
    )

    val jobAttachmentSecureUrl = JobAttachmentSecureUrl("token","secureUrl")

    /**
     * The arguments are positional, so their order must follow the constructor's parameter order.
     * No other value here uses this attachment, because jobCandidateApplication gets an empty
     * list.
     */
    val jobApplicationAttachment = JobApplicationAttachment(
        "id",
        "name",
        null,
        "url",
        jobAttachmentSecureUrl,
        null,
        36,
        null
    )

    /**
     * answer is a list even for a single answer, here with one entry.
     */
    val jobApplicationQuestion = JobApplicationQuestion(
        question = "question",
        answer = listOf("answer")
    )

    val jobCandidateDetails = JobCandidateDetails(
        id = jobApplicationCandidate.id,
        firstName = jobApplicationCandidate.firstName,
        lastName = jobApplicationCandidate.lastName,
        email = "email",
        phoneNumber = "phone"
    )

    /**
     * Combines the application, the offer id and the candidate contact details. unreadMessages is
     * 0, conversations is null and the note is null in every field except lastModifiedBy.
     */
    val jobApplicationDetails = JobApplicationDetails(
        id = jobApplication.id,
        offerId = jobOffer.id,
        postedAt = jobApplication.postedAt,
        isRead = jobApplication.isRead,
        unreadMessages = 0,
        candidate = jobCandidateDetails,
        candidateStatus = jobApplication.candidateStatus,
        rate = jobApplication.rate,
        status = jobApplication.status,
        note = JobApplicationNote(
            text = null,
            lastUpdated = null,
            lastModifiedBy = 3,
            group = null
        ),
        conversations = null,
        questions = listOf(jobApplicationQuestion)
    )

    /**
     * Copies jobApplicationDetails field by field, sharing the same note and questions instances,
     * and replaces attachments with an empty list.
     */
    val jobCandidateApplication = JobCandidateApplication(
        id = jobApplicationDetails.id,
        offerId = jobApplicationDetails.offerId,
        postedAt = jobApplicationDetails.postedAt,
        isRead = jobApplicationDetails.isRead,
        unreadMessages = jobApplicationDetails.unreadMessages,
        candidate = jobApplicationDetails.candidate,
        candidateStatus = jobApplicationDetails.candidateStatus,
        rate = jobApplicationDetails.rate,
        status = jobApplicationDetails.status,
        note = jobApplicationDetails.note,
        attachments = listOf(),
        questions = jobApplicationDetails.questions
    )

    /**
     * Uses the candidate id "200" and has no attachment.
     */
    val jobCandidateProfile = JobCandidateProfile(
        id = jobCandidateDetails.id,
        attachment = null
    )

}
