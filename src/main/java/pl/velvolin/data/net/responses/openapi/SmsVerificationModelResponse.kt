/*
 * Wraps an optional SMS verification payload in a serializable envelope whose data defaults to
 * null.
 */
package pl.velvolin.data.net.responses.openapi

import kotlinx.serialization.Serializable
import pl.velvolin.data.openapi.SmsVerificationResponse

@Serializable
class SmsVerificationModelResponse(
    val data: SmsVerificationResponse? = null
)
