package com.syletia.jobs.employerpanel.shared.candidate.data.helpers

import com.syletia.jobs.employerpanel.shared.apollo.GetCandidateProfileCompletenessQuery
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateProfile

class CandidateProfileMapper {
    /**
     * A profile filled in at all (completeness above 0) has data to build a CV from: it gets the
     * candidate-profile attachment, whose name and link come later with the generator's token.
     */
    fun mapJobCandidateProfile(profile: GetCandidateProfileCompletenessQuery.GetProfileData): JobCandidateProfile =
        JobCandidateProfile(
            id = profile.candidateId,
            attachment = profile.candidateProfile
                ?.takeIf { it.completeness > 0 }
                ?.let { JobApplicationAttachment(name = "", extraType = JobApplicationAttachmentExtra.CANDIDATE_PROFILE) },
        )
}
