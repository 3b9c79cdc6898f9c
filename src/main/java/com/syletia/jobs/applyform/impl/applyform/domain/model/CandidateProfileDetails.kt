package com.syletia.jobs.applyform.impl.applyform.domain.model

import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfo
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting

/**
 * The candidate profile as the apply form reads it: how complete it is, its basic data, how many
 * entries each section holds, its visibility setting and its stored CV.
 */
internal data class CandidateProfileDetails(
    val cpCompleteness: Int,
    val basicInfo: CpBasicInfo,
    val educationCount: Int = 0,
    val experienceCount: Int = 0,
    val languagesCount: Int = 0,
    val drivingLicenseCount: Int = 0,
    val skillsCount: Int = 0,
    val isHobbyFilled: Boolean = false,
    val cpVisibilitySetting: CpVisibilitySetting = CpVisibilitySetting.NONE,
    val cpCv: JobsAttachment? = null,
) {
    /**
     * A profile can go with the application once any of its sections beyond the basic data holds
     * an entry.
     */
    val isCpAvailableForApply: Boolean
        get() = educationCount + experienceCount + languagesCount + drivingLicenseCount + skillsCount > 0 ||
            isHobbyFilled
}
