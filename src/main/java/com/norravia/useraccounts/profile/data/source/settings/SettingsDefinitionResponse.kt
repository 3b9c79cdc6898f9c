/*
 * Describes a JSON payload whose optional data object carries boolean flags, for decoding with
 * kotlinx.serialization.
 */
package com.norravia.useraccounts.profile.data.source.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because data defaults to null, a body without a data key still decodes.
 */
@Serializable
data class SettingsDefinitionResponse(
    val data: Data? = null,
) {
    /**
     * Any flag whose key is absent decodes as false. SerialName maps the snake_case keys to these
     * properties, and restricted is read under its own name.
     */
    @Serializable
    data class Data(
        val restricted: Boolean = false,
        @SerialName("personal_details") val personalDetails: Boolean = false,
        @SerialName("upload_cv") val uploadCv: Boolean = false,
        @SerialName("upload_company_logo") val uploadCompanyLogo: Boolean = false,
        @SerialName("delete_account") val deleteAccount: Boolean = false,
        @SerialName("change_password") val changePassword: Boolean = false,
        @SerialName("change_email") val changeEmail: Boolean = false,
        @SerialName("change_phone") val changePhone: Boolean = false,
        @SerialName("change_notifications") val changeNotifications: Boolean = false,
    )
}
