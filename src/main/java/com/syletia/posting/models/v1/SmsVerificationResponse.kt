/*
 * Serializable wrapper for an SMS verification reply, carrying a result and/or an error.
 */
package com.syletia.posting.models.v1

import com.norravia.phoneverification.impl.SmsVerificationData
import com.norravia.phoneverification.impl.SmsVerificationError
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be absent.
 */
@Serializable
class SmsVerificationResponse(
    val data: SmsVerificationData? = null,
    val error: SmsVerificationError? = null
) {
}
