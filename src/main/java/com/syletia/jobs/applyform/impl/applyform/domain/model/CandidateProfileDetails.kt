package com.syletia.jobs.applyform.impl.applyform.domain.model

import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfo

/**
 * The candidate profile as the apply form reads it: how complete it is and its basic data.
 */
internal data class CandidateProfileDetails(
    val cpCompleteness: Int,
    val basicInfo: CpBasicInfo,
)
