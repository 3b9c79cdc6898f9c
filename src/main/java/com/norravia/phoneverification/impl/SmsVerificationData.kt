package com.norravia.phoneverification.impl

import kotlinx.serialization.Serializable

/**
 * The data part of an SMS verification answer; the screens only check that the call succeeded.
 */
@Serializable
class SmsVerificationData(
    val status: String? = null,
)
