/*
 * Builds the basic user data model from a contact-details response. Null text becomes an empty
 * string, and the caller's flags decide which of the two privacy settings are filled and which
 * stay null.
 */
package com.norravia.useraccounts.profile.data.repository.mapper

import com.norravia.useraccounts.profile.data.model.BasicUserDataModel
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.ContactDetailsResponse
import javax.inject.Inject

class BasicUserDataMapper @Inject constructor() {

    /**
     * Business users get only useBasicInfoInMyAds. Only non-business users whose seller profile is
     * not visible get allowUsersToSeeMyProfile, which is the inverse of hideUserAds.
     */
    fun map(
        response: ContactDetailsResponse.Data,
        businessUser: Boolean,
        hasEmail: Boolean,
        sellerProfileVisible: Boolean
    ) = BasicUserDataModel(
        name = response.person ?: "",
        location = response.city?.run {
            // The inner name is the district's, so city "Oslo" with district "Nydalen" gives
            // "Oslo, Nydalen", and with no district it gives just "Oslo".
            val city = "$name${response.district?.run { ", $name" } ?: ""}"
            val district = response.district?.id
            BasicUserDataModel.Location(city, id, district)
        },
        phone = response.phone ?: "",
        hasEmail = hasEmail,
        useBasicInfoInMyAds = if (businessUser) response.autoCompleteContactDetails else null,
        allowUsersToSeeMyProfile = if (!businessUser && !sellerProfileVisible) !response.hideUserAds else null
    )
}
