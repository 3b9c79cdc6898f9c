/*
 * Holds a user's basic profile fields as a Serializable data class, with an optional location made
 * of a name and optional city and district ids.
 */
package com.norravia.useraccounts.profile.data.model

import java.io.Serializable

data class BasicUserDataModel(
    val name: String,
    val location: Location?,
    val phone: String,
    val hasEmail: Boolean,
    val useBasicInfoInMyAds: Boolean?,
    val allowUsersToSeeMyProfile: Boolean?,
) : Serializable {

    data class Location(
        val name: String,
        val cityId: String? = null,
        val districtId: String? = null
    ) : Serializable
}
