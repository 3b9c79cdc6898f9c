package com.norravia.useraccounts.profile.data.source.userprofile.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's contact details: the person's name, phone and default location shown in their ads.
 */
@Serializable
data class ContactDetailsResponse(
    val data: Data,
) {
    @Serializable
    data class Data(
        val person: String? = null,
        val phone: String? = null,
        val city: Place? = null,
        val district: Place? = null,
        @SerialName("autocomplete_contact_details")
        val autoCompleteContactDetails: Boolean? = null,
        @SerialName("hide_user_ads")
        val hideUserAds: Boolean = false,
    )

    @Serializable
    data class Place(
        val id: String? = null,
        val name: String? = null,
    )
}
