/*
 * Serializable reply used by both verification endpoints; either field may be missing and then
 * stays null.
 */
package com.norravia.phoneverification.impl

import kotlinx.serialization.Serializable

@Serializable
class SmsVerificationResponse(
    val data: SmsVerificationData? = null,
    val error: SmsVerificationError? = null,
)
