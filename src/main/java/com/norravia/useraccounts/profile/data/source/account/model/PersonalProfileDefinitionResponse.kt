package com.norravia.useraccounts.profile.data.source.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The personal settings form as the I2 API sends it; the switches come as 1 (on) or 0.
 */
@Serializable
data class PersonalProfileDefinitionResponse(
    @SerialName("autocomplete_disabled") val autocompleteDisabled: Int? = null,
    @SerialName("city_id") val cityId: String? = null,
    @SerialName("district_id") val districtId: String? = null,
    @SerialName("hide_user_ads") val hideUserAds: Int? = null,
    @SerialName("location_label") val locationLabel: String? = null,
    val person: String? = null,
    val phone: String? = null,
)
