package com.syletia.jobs.applyform.impl.applyform.domain.usecase

import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.CandidateProfileDetails
import javax.inject.Inject

/**
 * The form's first input from the loaded profile: its basic data, and its stored CV attached when
 * there is one.
 */
internal class GetApplyFormInputUseCase @Inject constructor() {

    operator fun invoke(candidateProfileDetails: CandidateProfileDetails): ApplyFormInput {
        val isEmailOptional = false
        return ApplyFormInput(
            cpBasicInfoInput = candidateProfileDetails.basicInfo.getCpBasicInfoInput(isEmailOptional),
            isCvAttached = candidateProfileDetails.cpCv != null,
            isEmailOptional = isEmailOptional,
            cvAttachmentInput = candidateProfileDetails.cpCv
        )
    }
}
