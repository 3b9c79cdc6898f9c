/*
 * Builds the list of five localized conversation safety tips. The delivery type injected through
 * Koin decides the last three: any value other than None gets the standard tips 3 to 5, while None
 * gets their non-delivery variants.
 */
package com.syletia.chat.utils

import android.content.Context
import com.norravia.common.R
import com.norravia.common.enums.DeliveryType
import org.koin.core.context.KoinContextHandler
import org.koin.core.qualifier.named

object SafetyTipsUtil {

    /**
     * Resolved lazily from Koin on first use, so a Koin context defining "delivery_type" must be
     * started before getSafetyTips is first called.
     */
    private val deliveryType: DeliveryType by lazy {
        KoinContextHandler.get().get<DeliveryType>(named("delivery_type"))
    }

    fun getSafetyTips(context: Context): ArrayList<String> {
        // For example, DeliveryType.None takes the else branch, giving tips 1 and 2 followed by
        // the three non_delivery strings.
        val reasons: ArrayList<String> = if (deliveryType != DeliveryType.None) {
            arrayListOf<String>().apply {
                add(context.getString(R.string.conversation_safety_tip_1))
                add(context.getString(R.string.conversation_safety_tip_2))
                add(context.getString(R.string.conversation_safety_tip_3))
                add(context.getString(R.string.conversation_safety_tip_4))
                add(context.getString(R.string.conversation_safety_tip_5))
            }

        } else {
            arrayListOf<String>().apply {
                add(context.getString(R.string.conversation_safety_tip_1))
                add(context.getString(R.string.conversation_safety_tip_2))
                add(context.getString(R.string.conversation_safety_tip_3_non_delivery))
                add(context.getString(R.string.conversation_safety_tip_4_non_delivery))
                add(context.getString(R.string.conversation_safety_tip_5_non_delivery))
            }
        }
        return reasons
    }
}
