/*
 * Maps a settings definition reply to Kotlin through kotlinx.serialization: an optional data
 * object carries boolean flags, and SerialName maps the snake_case JSON keys to camelCase
 * properties.
 */
package pl.velvolin.settings.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the JSON has no data key, data decodes as null, so callers must check for null before reading
 * any flag.
 */
@Serializable
class SettingsDefinitionResponse(
    val data: Data? = null
) {
    /**
     * Every flag defaults to false, so a key missing from the JSON reads as false.
     */
    @Serializable
    class Data(
        val restricted: Boolean = false,
        @SerialName("personal_details")
        val personalDetails: Boolean = false,
        val invoices: Boolean = false,
        @SerialName("upload_cv")
        val uploadCv: Boolean = false,
        @SerialName("upload_company_logo")
        val uploadCompanyLogo: Boolean = false,
        @SerialName("delete_account")
        val deleteAccount: Boolean = false,
        @SerialName("change_password")
        val changePassword: Boolean = false,
        @SerialName("change_email")
        val changeEmail: Boolean = false,
        @SerialName("change_phone")
        val changePhone: Boolean = false,
        @SerialName("change_notifications")
        val changeNotifications: Boolean = false
    )
}
