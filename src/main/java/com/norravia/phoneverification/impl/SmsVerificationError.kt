package com.norravia.phoneverification.impl

import kotlinx.serialization.Serializable

/**
 * The error part of an SMS verification answer.
 */
@Serializable
class SmsVerificationError(
    val title: String? = null,
    val detail: String? = null,
)
