/*
 * Serializable SMS verification reply whose is_valid JSON key is optional and null when absent.
 */
package pl.velvolin.data.openapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SmsVerificationResponse(
    @SerialName("is_valid")
    val isValid: Boolean? = null
)
