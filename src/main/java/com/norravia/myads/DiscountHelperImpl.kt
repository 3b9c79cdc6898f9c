/*
 * Supplies the current user's discount banner from their extended profile and remembers which
 * banner the user closed, so that banner is not offered again. getDiscountBanner hides a banner
 * whose hashCode equals the value onDiscountClosed last stored.
 */
package com.norravia.myads

import com.norravia.common.models.profile.ExtendedProfile
import com.norravia.myads.impl.list.headers.discount.DiscountHelper
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.settings.wallet.ExtendedProfileUseCase
import javax.inject.Inject

class DiscountHelperImpl @Inject constructor(
    private val extendedProfileUseCase: ExtendedProfileUseCase,
    private val userNameProvider: UserNameProvider
) : DiscountHelper {
    override suspend fun getDiscountBanner(): ExtendedProfile.DiscountBanner? {
        // Without a non-empty numeric user id, no profile lookup is made and the result is null.
        val userId = userNameProvider.numericUserId?.takeIf { it.isNotEmpty() } ?: return null
        return extendedProfileUseCase
            .execute(ExtendedProfileUseCase.Params(userId))
            .getOrNull()
            ?.discountBanner
            // Only show a banner the user hasn't dismissed yet
            ?.takeIf { userNameProvider.lastDiscountBannerHash != it.hashCode() }
    }

    /**
     * Callers should pass the banner's hashCode(), because that is the value getDiscountBanner
     * compares against.
     */
    override fun onDiscountClosed(discountBannerHash: Int) {
        userNameProvider.lastDiscountBannerHash = discountBannerHash
    }
}
