/*
 * Serializable model of the ad verification reply, whose nested data object carries the
 * need_sms_verification flag.
 */
package com.norravia.adverification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AdVerificationResponse(val data: VerificationResponse) {

    @Serializable
    class VerificationResponse(
        @SerialName("need_sms_verification")
        val needSmsVerification: Boolean
    )
}
