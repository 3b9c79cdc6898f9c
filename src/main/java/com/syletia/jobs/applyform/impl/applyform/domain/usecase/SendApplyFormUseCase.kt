/*
 * Submits an application for one ad in three ordered steps: it may save the basic info, it may
 * fetch a CV copy, and then it sends the input with that attachment set.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.usecase

import com.syletia.jobs.applyform.impl.applyform.data.repository.ApplyFormRepository
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

internal class SendApplyFormUseCase @Inject constructor(private val applyFormRepository: ApplyFormRepository) {
    suspend operator fun invoke(adId: String, applyFormInput: ApplyFormInput) = coroutineScope {
        if (applyFormInput.isSaveBasicInfoOn) {
            applyFormRepository.saveCpBasicInfo(applyFormInput.cpBasicInfoInput)
        }
        val attachment = if (applyFormInput.isCvAttached) {
            applyFormRepository.getCopyCV().getOrNull()
        } else {
            null
        }
        // If the CV fetch fails, the attachment stays null and the application is still sent; if
        // the send fails, the result is null rather than an exception.
        applyFormRepository.sendNewApply(adId, applyFormInput.copy(cvAttachmentInput = attachment)).getOrNull()
    }
}
