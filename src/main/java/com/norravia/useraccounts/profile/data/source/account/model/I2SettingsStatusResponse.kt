package com.norravia.useraccounts.profile.data.source.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The I2 API's answer to a settings form: a status ("ok"/"success" when it went through), a message
 * and, when the form was rejected, the error of each field.
 */
@Serializable
data class I2SettingsStatusResponse(
    val status: String? = null,
    val message: String? = null,
    @SerialName("error_type") val errorType: String? = null,
    @SerialName("error_key") val errorKey: String? = null,
    @SerialName("form_errors") val formErrors: Map<String, JsonElement>? = null,
) {
    fun isSuccess(): Boolean = status.equals("ok", ignoreCase = true) || status.equals("success", ignoreCase = true)
}
