/*
 * Maps candidate profile data between the GraphQL query and mutation types and the apply form's
 * domain models, in both directions. mapCandidateProfileDetails is the main path. From one profile
 * query result it gathers completeness, basic info, visibility, CV and section counts, calling the
 * smaller mappers of this class. The visibility mapper and the basic info input mapper turn domain
 * values back into GraphQL types for mutations. Profile CV creation dates are formatted by the
 * injected JobsAttachmentDatesMapper.
 */
package com.syletia.jobs.applyform.impl.applyform.data.helpers

import com.apollographql.apollo3.api.Optional
import com.syletia.jobs.applyform.impl.CandidateProfileApplyFormQuery
import com.syletia.jobs.applyform.impl.CopyCvMutation
import com.syletia.jobs.applyform.impl.SaveBasicInfoMutation
import com.syletia.jobs.applyform.impl.applyform.domain.model.CandidateProfileDetails
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfo
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfoInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import com.syletia.jobs.applyform.impl.type.CandidateProfileBasicInfoInput
import com.syletia.jobs.applyform.impl.type.CandidateProfileVisibility
import com.syletia.jobs.common.jobad.helpers.JobsAttachmentDatesMapper
import javax.inject.Inject

internal class CandidateProfileDetailsMapper @Inject constructor(
   private val applyFormDateFormatter: JobsAttachmentDatesMapper
) {

    /**
     * Only the two matching settings have a GraphQL value; any other setting, NONE included, gives
     * null.
     */
    fun mapCandidateProfileVisibility(cpVisibilitySetting: CpVisibilitySetting): CandidateProfileVisibility? =
        when (cpVisibilitySetting) {
            CpVisibilitySetting.FOR_EMPLOYERS_TO_WHOM_APPLIED -> CandidateProfileVisibility.forEmployersToWhomApplied
            CpVisibilitySetting.HIDDEN -> CandidateProfileVisibility.hidden
            else -> null
        }

    /**
     * The copy-CV result has no token or creation date here, so those keep the constructor's
     * defaults.
     */
    fun mapCpCvJobsAttachment(cpCvData: CopyCvMutation.CopyCV) = JobsAttachment(
        fileName = cpCvData.name,
        fileId = cpCvData.id,
        fileUrl = cpCvData.url,
    )

    /**
     * Unlike the copy result, a profile CV keeps its download token, and its creation date is
     * formatted as day, month and year.
     */
    fun mapCpCvJobsAttachment(cpCvData: CandidateProfileApplyFormQuery.Cv) = JobsAttachment(
        fileName = cpCvData.name,
        fileId = cpCvData.id,
        fileUrl = cpCvData.downloadURL,
        fileToken = cpCvData.downloadToken,
        createdAt = applyFormDateFormatter.formatUploadedAtDayMonthYearDate(cpCvData.createdAt)
    )

    /**
     * A null phone number or e-mail becomes an empty string.
     */
    fun mapCpBasicInfo(mutationBasicInfo: SaveBasicInfoMutation.BasicInfo1): CpBasicInfo {
        return CpBasicInfo(
            firstName = mutationBasicInfo.firstName,
            surname = mutationBasicInfo.lastName,
            phoneNumber = mutationBasicInfo.phoneNumber.orEmpty(),
            email = mutationBasicInfo.emailAddress.orEmpty()
        )
    }

    /**
     * A null basic info yields the shared CpBasicInfo.emptyCpBasicInfo rather than null.
     */
    fun mapCpBasicInfo(cpBasicInfoData: CandidateProfileApplyFormQuery.BasicInfo?): CpBasicInfo {
        return if (cpBasicInfoData != null) {
            CpBasicInfo(
                firstName = cpBasicInfoData.firstName,
                surname = cpBasicInfoData.lastName,
                phoneNumber = cpBasicInfoData.phoneNumber.orEmpty(),
                email = cpBasicInfoData.emailAddress.orEmpty()
            )
        } else {
            CpBasicInfo.emptyCpBasicInfo
        }
    }

    fun mapCandidateProfileDetails(candidateProfileData: CandidateProfileApplyFormQuery.CandidateProfile): CandidateProfileDetails {
        val cpCompleteness = candidateProfileData.profile.completeness
        val basicInfo = mapCpBasicInfo(candidateProfileData.profile.basicInfo)
        val cpVisibilitySetting = mapCpVisibilitySetting(candidateProfileData.settings.visibility)
        val cpCvJobsAttachment =
            candidateProfileData.cv?.let { mapCpCvJobsAttachment(it) }
        // Education is read as a non-null list, while the other sections count as 0 when absent.
        // For example, experience null and skills with three entries give experienceCount 0 and
        // skillsCount 3.
        val educationCount = candidateProfileData.profile.education.size
        val experienceCount = candidateProfileData.profile.experience?.size ?: 0
        val languagesCount = candidateProfileData.profile.languages?.size ?: 0
        val drivingLicenseCount = candidateProfileData.profile.drivingLicense?.size ?: 0
        val skillsCount = candidateProfileData.profile.skills?.size ?: 0
        // A hobby counts as filled only when it is neither null nor empty.
        val isHobbyFilled = !candidateProfileData.profile.hobby.isNullOrEmpty()

        return CandidateProfileDetails(
            cpCompleteness = cpCompleteness,
            basicInfo = basicInfo,
            educationCount = educationCount,
            experienceCount = experienceCount,
            languagesCount = languagesCount,
            drivingLicenseCount = drivingLicenseCount,
            skillsCount = skillsCount,
            isHobbyFilled = isHobbyFilled,
            cpVisibilitySetting = cpVisibilitySetting,
            cpCv = cpCvJobsAttachment
        )
    }

    /**
     * A null or unknown visibility maps to NONE. The two known values map back to the same pairs
     * used by mapCandidateProfileVisibility.
     */
    fun mapCpVisibilitySetting(cpVisibilitySetting: CandidateProfileVisibility?): CpVisibilitySetting =
        when (cpVisibilitySetting) {
            CandidateProfileVisibility.forEmployersToWhomApplied -> CpVisibilitySetting.FOR_EMPLOYERS_TO_WHOM_APPLIED
            CandidateProfileVisibility.hidden -> CpVisibilitySetting.HIDDEN
            else -> CpVisibilitySetting.NONE
        }

    /**
     * The phone number is always sent as present, even when it is an empty string; only the e-mail
     * can be omitted.
     */
    fun mapCandidateProfileBasicInfoInput(cpBasicInfoInput: CpBasicInfoInput) = CandidateProfileBasicInfoInput(
        firstName = cpBasicInfoInput.firstName,
        lastName = cpBasicInfoInput.surname,
        // an empty e-mail is sent as absent
        emailAddress = Optional.presentIfNotNull(cpBasicInfoInput.email.takeIf { it.isNotEmpty() }),
        phoneNumber = Optional.present(cpBasicInfoInput.phoneNumber)
    )

}
