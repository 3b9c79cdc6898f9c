/*
 * Works out from a candidate's profile which apply success page sections still lack data and
 * whether the attached CV can be parsed. Each private check reads candidateProfileDetails or
 * locationDetails. sectionToShow gathers the missing sections in counter order, and
 * isCvParsingEligible needs every section empty plus an accepted CV extension.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile

import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageSection

data class CandidateProfileData(
    val completeness: Int = 0,
    val nameSurname: String,
    val locationDetails: LocationDetails?,
    val candidateProfileDetails: CandidateProfileDetails,
    val countryCode: String,
    val cvName: String? = null,
    var applySuccessPageSection: ApplySuccessPageSection? = null
) {
    /**
     * Elvis binds tighter than ==, so this is true only for a present location whose name is
     * empty; a null location or a null name leaves the section out.
     */
    private fun isLocationNotProvided() = locationDetails?.name?.length == 0 ?: false

    private fun isDrivingLicencesNotProvided() =
        candidateProfileDetails.drivingLicenceDetailsList == null

    private fun isLanguageDetailsNotProvided() =
        candidateProfileDetails.languageDetailsList == null

    private fun isSkillsNotProvided() = candidateProfileDetails.skillsList.isEmpty()

    private fun isAllSkillsNotProvided() =
        (isDrivingLicencesNotProvided() && isLanguageDetailsNotProvided() && isSkillsNotProvided())

    private fun isExperienceDetailsNotProvided() =
        candidateProfileDetails.experienceDetailsList == null

    private fun isEducationDetailsNotProvided() =
        candidateProfileDetails.educationDetailsNamesList.isNullOrEmpty()

    /**
     * True only when education, experience, driving licences and languages are absent, skills are
     * empty and the CV name has an allowed extension.
     */
    fun isCvParsingEligible(): Boolean =
        isEducationDetailsNotProvided() && isExperienceDetailsNotProvided() && isAllSkillsNotProvided() && isCvAllowedType()

    /**
     * Matching ignores case, so CV.PDF passes, and a null cvName always fails.
     */
    private fun isCvAllowedType(): Boolean = ALLOWED_EXTENSIONS.any {
        cvName?.endsWith(it, ignoreCase = true) == true
    }

    /**
     * Rebuilt on each read in ascending counter order, so the first entry has the lowest counter;
     * for example, empty skills plus null experience gives [SKILLS, EXPERIENCE].
     */
    val sectionToShow: List<ApplySuccessPageSection>
        get() {
            val sectionToShow = mutableListOf<ApplySuccessPageSection>()

            if (isLocationNotProvided()) sectionToShow.add(ApplySuccessPageSection.LOCATION)

            if (isDrivingLicencesNotProvided()) {
                sectionToShow.add(ApplySuccessPageSection.DRIVING_LICENCE)
            }

            if (isLanguageDetailsNotProvided()) {
                sectionToShow.add(ApplySuccessPageSection.LANGUAGES)
            }

            if (isSkillsNotProvided()) {
                sectionToShow.add(ApplySuccessPageSection.SKILLS)
            }

            if (isExperienceDetailsNotProvided()) {
                sectionToShow.add(ApplySuccessPageSection.EXPERIENCE)
            }

            return sectionToShow.toList()
        }

    companion object {
        val ALLOWED_EXTENSIONS = listOf(".pdf", ".docx", ".odt")
    }
}
