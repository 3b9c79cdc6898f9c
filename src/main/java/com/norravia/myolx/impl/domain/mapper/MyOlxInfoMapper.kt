/*
 * Combines a local user profile and wallet into the user info shown in My OLX, copying name, id,
 * balance and bonus credits.
 */
package com.norravia.myolx.impl.domain.mapper

import com.norravia.myolx.impl.domain.model.MyOlxUserInfoModel
import com.norravia.useraccounts.profile.data.model.LocalUserProfileModel
import com.norravia.useraccounts.profile.data.model.UserWalletModel
import javax.inject.Inject

class MyOlxInfoMapper @Inject constructor() {
    fun map(profile: LocalUserProfileModel, userWallet: UserWalletModel): MyOlxUserInfoModel =
        MyOlxUserInfoModel(
            name = profile.name,
            walletBalance = userWallet.walletBalance,
            creditsBonus = userWallet.creditsBonus,
            id = profile.id,
            photoUrl = if (profile.showPhoto) {
                profile.photoUrl
            } else {
                // A hidden photo yields null rather than the stored URL, even when one exists.
                null
            }
        )
}
