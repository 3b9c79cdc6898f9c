/*
 * Extension checks on CostsState that return false for any state other than Success. Otherwise,
 * each one returns true if at least one cost entry has the required cost type together with a
 * matching discount or disclaimer, so an empty cost list gives false.
 */
package com.norravia.delivery.checkout.adpage

import com.norravia.delivery.checkout.adpage.data.Cost
import com.norravia.delivery.checkout.adpage.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.data.Disclaimer
import com.norravia.delivery.checkout.adpage.data.Discount
import com.norravia.delivery.checkout.adpage.data.ServiceCost
import com.norravia.delivery.checkout.adpage.presentation.CostsState

/**
 * Only DeliveryCost entries count here, so a Reward discount on any other cost type does not make
 * this true.
 */
internal fun CostsState.isDeliveryReward(): Boolean = this is CostsState.Success &&
    costs.any { cost ->
        cost is DeliveryCost &&
            cost.discountType == Discount.Reward
    }

internal fun CostsState.isServiceFeeReward(): Boolean = this is CostsState.Success &&
    costs.any { cost ->
        cost is ServiceCost &&
            cost.discountType == Discount.Reward
    }

/**
 * Only the DeliveryCost disclaimer is checked, and a single entry with either disclaimer is
 * enough.
 */
internal fun CostsState.isOmnibusBasicOrOff(): Boolean = this is CostsState.Success &&
    costs.any { cost ->
        cost is DeliveryCost &&
            (
                cost.disclaimer is Disclaimer.OmnibusBasic ||
                    cost.disclaimer is Disclaimer.OmnibusOff
                )
    }
