/*
 * Serializable request body holding the phone number and country code sent when asking for an SMS
 * verification.
 */
package com.norravia.phoneverification.impl

import kotlinx.serialization.Serializable

@Serializable
class SmsVerificationRequestParam(
    val phone: String,
    val countryCode: String,
)
