package com.norravia.phoneverification.impl

import kotlinx.serialization.Serializable

/**
 * Request body carrying the SMS code, serialized by kotlinx.serialization as a single "code"
 * field.
 */
@Serializable
internal class SmsVerificationCodeParam(
    val code: String
)
