/*
 * Converts the apply form input into the GraphQL ApplicationInput for a given ad id. Each
 * attachment and the CV go through AttachmentMapper.
 */
package com.syletia.jobs.applyform.impl.applyform.data.helpers

import com.apollographql.apollo3.api.Optional
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.type.ApplicationInput
import javax.inject.Inject

internal class ApplyFormMapper @Inject constructor(
    private val attachmentMapper: AttachmentMapper
) {

    /**
     * An Optional is absent only when its value is null. A null message or a missing CV is
     * omitted, but the attachment list is a non-null result of map, so it is always sent, even
     * when empty.
     */
    fun mapApplicationInput(adId: String, applyFormInput: ApplyFormInput) = ApplicationInput(
        adID = adId,
        firstName = applyFormInput.cpBasicInfoInput.firstName,
        lastName = applyFormInput.cpBasicInfoInput.surname,
        phoneNumber = applyFormInput.cpBasicInfoInput.phoneNumber,
        // an empty e-mail is sent as absent
        emailAddress = Optional.presentIfNotNull(applyFormInput.cpBasicInfoInput.email.takeIf { it.isNotEmpty() }),
        message = Optional.presentIfNotNull(applyFormInput.messageText),
        withProfile = applyFormInput.isCpAttached,
        attachments = Optional.presentIfNotNull(applyFormInput.attachmentsInputList.map {
            attachmentMapper.mapAttachmentInput(it)
        }),
        cv = Optional.presentIfNotNull(applyFormInput.cvAttachmentInput?.let {
            attachmentMapper.mapAttachmentInput(it)
        })
    )

}
