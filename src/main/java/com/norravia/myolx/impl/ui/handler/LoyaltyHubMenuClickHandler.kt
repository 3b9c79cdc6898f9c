package com.norravia.myolx.impl.ui.handler

import android.app.Activity
import com.norravia.common.util.Tracker
import com.norravia.loyaltyhub.contract.LoyaltyHubContract
import com.norravia.myolx.impl.domain.model.LoyaltyHubMenuItemType
import javax.inject.Inject

/**
 * The rewards entry opens the loyalty hub with the My OLX menu as its launch source.
 */
internal class LoyaltyHubMenuClickHandler @Inject constructor(
    private val tracker: Tracker,
) {
    fun handleMenuClick(activity: Activity, itemType: LoyaltyHubMenuItemType) {
        when (itemType) {
            LoyaltyHubMenuItemType.LOYALTY_HUB_BALANCE -> {
                tracker.event("my_rewards_click")
                activity.startActivity(LoyaltyHubContract.createIntent(activity))
            }
        }
    }
}
