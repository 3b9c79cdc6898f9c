/*
 * Carries one application to an ad: the ID, name and phone fields plus withProfile are required,
 * and every other field defaults to absent.
 */
package com.syletia.jobs.ad.impl.type

import com.apollographql.apollo3.api.Optional

/**
 * Apollo's Optional tells absent, the default here, apart from present(null), so a field a caller
 * never sets stays unset rather than null.
 */
data class ApplicationInput(
    val adID: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val emailAddress: Optional<String> = Optional.absent(),
    val message: Optional<String> = Optional.absent(),
    @Deprecated("field removed")
    val cvFileID: Optional<String> = Optional.absent(),
    @Deprecated("field removed")
    val cvFileName: Optional<String> = Optional.absent(),
    val withProfile: Boolean,
    val attachments: Optional<List<AttachmentInput>> = Optional.absent(),
    val cv: Optional<AttachmentInput> = Optional.absent(),
    val sendMessageOnBackend: Optional<Boolean> = Optional.absent(),
    val fromInvitation: Optional<Boolean> = Optional.absent(),
)
