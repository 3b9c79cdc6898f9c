/*
 * Serializable holder carrying an SMS verification code as a string.
 */
package com.norravia.phoneverification.impl

import kotlinx.serialization.Serializable

@Serializable
class SmsVerificationCodeParam(
    val code: String
)
