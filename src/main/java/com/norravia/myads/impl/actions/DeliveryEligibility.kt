package com.norravia.myads.impl.actions

import com.norravia.myads.impl.MyAd

/**
 * An active ad may offer turning delivery on when it is eligible for delivery but not in it yet.
 */
internal fun isEligibleForTurnOnDelivery(item: MyAd): Boolean {
    val rock = item.delivery.rock ?: return false
    return rock.eligible && rock.inDelivery != true
}
