/*
 * Response wrapper whose "data" field holds the decoded phone number.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberResponse(
    val data: PhoneNumber
)
