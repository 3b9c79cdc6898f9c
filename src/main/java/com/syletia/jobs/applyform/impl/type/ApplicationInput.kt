/*
 * Bundles the required fields of an application and a withProfile flag into one GraphQL input
 * value; every other field defaults to Absent unless the caller sets it.
 */
package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the sent input, which differs from Optional.Present(null), an
 * explicit null that the server receives.
 */
data class ApplicationInput(
    val adID: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val emailAddress: Optional<String?> = Optional.Absent,
    val message: Optional<String?> = Optional.Absent,
    @Deprecated(message = "field removed")
    val cvFileID: Optional<String?> = Optional.Absent,
    @Deprecated(message = "field removed")
    val cvFileName: Optional<String?> = Optional.Absent,
    val withProfile: Boolean,
    val attachments: Optional<List<AttachmentInput>?> = Optional.Absent,
    val cv: Optional<AttachmentInput?> = Optional.Absent,
    val sendMessageOnBackend: Optional<Boolean?> = Optional.Absent,
    val fromInvitation: Optional<Boolean?> = Optional.Absent,
)
