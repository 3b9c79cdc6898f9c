/*
 * Serializable request body carrying a phone number and its country code.
 */
package com.syletia.posting.models.v1

import kotlinx.serialization.Serializable

@Serializable
class SmsVerificationRequestParam(
    val phone: String,
    val countryCode: String
) {
}
