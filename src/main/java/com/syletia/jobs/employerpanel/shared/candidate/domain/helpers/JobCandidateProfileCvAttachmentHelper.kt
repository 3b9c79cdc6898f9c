/*
 * Builds an attachment entry for a candidate's generated profile CV from a translated label, a PDF
 * file name made from the candidate's full name, and a secured download address for a CV generator
 * service. The staging flag and the country code choose the host, and the query names the
 * candidate, the application and the offer.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.helpers

import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobAttachmentSecureUrl
import com.syletia.jobs.employerpanel.shared.utils.EPTranslations
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.utils.TextProvider

class JobCandidateProfileCvAttachmentHelper(
    private val config: KmmBuildConfig,
    textProvider: TextProvider
) {
    /**
     * Falls back to an empty string when no translation is found, which leaves the file name as
     * "<full name> ().pdf".
     */
    private val attachmentName = textProvider.get(
        id = "ep_candidate_details_profile_attachment_name",
        context = EPTranslations.values
    ) ?: ""

    private fun getCvGeneratorUrl(): String = if (config.isStaging) {
        "https://api.${config.countryCode}.jobs-staging.example/cv-generator-employer"
    } else {
        "https://jobs-api.${config.countryCode}.example/cv-generator-employer"
    }

    private fun getFileName(application: JobApplicationDetails): String =
        "${application.candidate.fullName()} ($attachmentName).$PDF_EXT"

    private fun getUrl(application: JobApplicationDetails) =
        "${getCvGeneratorUrl()}?candID=${application.candidate.id}&appID=${application.id}&adID=${application.offerId}"

    /**
     * The token is not added to the URL; it travels beside the URL inside the secure URL.
     */
    fun getCvAttachment(
        application: JobApplicationDetails,
        token: String
    ) = JobApplicationAttachment(
        "",
        headerText = attachmentName,
        footerText = getFileName(application),
        typeIcon = "",
        secureUrl = JobAttachmentSecureUrl(token, getUrl(application)),
        extraType = JobApplicationAttachmentExtra.CANDIDATE_PROFILE
    )

    private companion object {
        @Deprecated("")
        const val PDF_EXT = "pdf"
    }
}
