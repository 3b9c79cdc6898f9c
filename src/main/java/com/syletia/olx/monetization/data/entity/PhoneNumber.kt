/*
 * Holds one phone number string, read from the JSON key "phonenumber".
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumber(
    @SerialName("phonenumber")
    val phoneNumber: String,
)
