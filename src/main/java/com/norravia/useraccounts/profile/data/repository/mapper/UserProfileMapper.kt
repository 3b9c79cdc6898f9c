/*
 * Builds profile models from either the remote profile response or the locally stored profile.
 * Social-account presence comes from whether an account type is set, not from its value.
 */
package com.norravia.useraccounts.profile.data.repository.mapper

import com.norravia.useraccounts.profile.data.model.LocalUserProfileModel
import com.norravia.useraccounts.profile.data.model.UserProfileModel
import com.norravia.useraccounts.profile.data.source.userprofile.local.UserProfileLocalDataSource
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UserProfileResponse
import javax.inject.Inject

class UserProfileMapper @Inject constructor() {

    /**
     * requireNotNull throws IllegalArgumentException when id, name, showPhoto or isBusiness is
     * missing. hasShopData is true only for a company name that is not blank, so "  " gives false.
     */
    fun map(response: UserProfileResponse): UserProfileModel {
        with(response.data) {
            return UserProfileModel(
                id = requireNotNull(id),
                uuid = uuid,
                name = requireNotNull(name),
                showPhoto = requireNotNull(showPhoto),
                photoUrl = userPhoto,
                hasSocialAccount = socialNetworkAccountType != null,
                isBusiness = requireNotNull(isBusiness),
                hasShopData = !businessData?.companyName.isNullOrBlank()
            )
        }
    }

    /**
     * Returns null when no id is stored. If an id is present but the name is missing, this throws
     * instead of returning null.
     */
    fun map(localDataSource: UserProfileLocalDataSource): LocalUserProfileModel? {
        return localDataSource.id?.let {
            with(localDataSource) {
                LocalUserProfileModel(
                    id = it,
                    name = requireNotNull(name),
                    showPhoto = showPhoto,
                    photoUrl = photoUrl,
                    hasSocialAccount = socialAccountType != null,
                    isBusiness = isBusiness
                )
            }
        }
    }
}
