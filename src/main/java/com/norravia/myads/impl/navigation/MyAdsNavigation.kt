package com.norravia.myads.impl.navigation

import com.norravia.common.data.openapi.Ad
import com.norravia.common.models.profile.ExtendedProfile
import com.norravia.myads.impl.model.MyAdModel

/**
 * Where My Ads' screens lead to outside the feature: posting's editor, the paid features
 * (promote, activate, extend, refresh), the action dialogs and the statistics screen. The app
 * implements it for the fragment that hosts the actions.
 */
internal interface MyAdsNavigation {
    fun openEditAd(adId: Int, scrollToKey: String?)

    fun openEditAdWithDeliveryTurnedOn(adId: Int, scrollToKey: String?)

    fun openReeditAd(adId: Int)

    fun openPromoteAd(adId: Int, categoryId: Int?, productPreselection: String?, vasFlow: String?)

    /** Activation of [ad] when the whole ad is known, else of the ad with [adId]. */
    fun openActivateAd(ad: Ad?, adId: Int?, vasFlow: String?)

    fun openRefreshAd(adId: Int)

    fun openExtendAd(adId: Int)

    fun openStatistics(adId: Int)

    /** The dialogs answer through the fragment result API; see OwnerActionsHelper. */
    fun openRemoveAdDialog(adId: Int)

    fun openDeactivateAdDialog(adId: Int)

    fun openRepostingDialog(adId: Int, adTitle: String, enabled: Boolean, categories: List<MyAdModel.Category>)

    fun openUserVerification()

    /** The list's discount banner, opened in full. */
    fun openDiscountDialog(banner: ExtendedProfile.DiscountBanner)
}
