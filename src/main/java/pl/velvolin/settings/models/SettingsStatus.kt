/*
 * Maps two kinds of settings status response onto one SettingsStatus model. Both mappers judge
 * success with the same private check, which accepts only "success" or "ok", ignoring case.
 */
package pl.velvolin.settings.models

import com.norravia.useraccounts.profile.data.source.account.model.I2SettingsStatusResponse
import kotlinx.serialization.json.JsonElement
import pl.velvolin.settings.responses.SettingsStatusResponse

data class SettingsStatus(
    val isSuccess: Boolean,
    val message: String? = null,
    val errorType: String? = null,
    val errorKey: String? = null,
    val formErrors: Map<String, String>? = null,
)

internal fun I2SettingsStatusResponse.mapToModel() = SettingsStatus(
    isSuccess = status.isSuccess(),
    message = message,
    errorType = errorType,
    errorKey = errorKey,
    formErrors = formErrors?.map { it.key to (it.value as JsonElement).toString() }?.toMap(),
)

internal fun SettingsStatusResponse.mapToModel(): SettingsStatus {
    // A missing data or status gives null, which the check treats as failure.
    val success = this.data?.status.isSuccess()
    return SettingsStatus(
        isSuccess = success,
        errorType = error?.status?.toString()
    )
}

private fun String?.isSuccess(): Boolean =
    this.equals("success", ignoreCase = true) || this.equals("ok", ignoreCase = true)
