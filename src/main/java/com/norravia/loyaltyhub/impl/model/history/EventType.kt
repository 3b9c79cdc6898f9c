/*
 * Maps each loyalty history event kind to how its row is shown: a sign for the amount, a text
 * resource and an icon drawable. FREESHIPMENTS_PURCHASE and SERVICE_FEE_FIXED_DISCOUNT_PURCHASE
 * set textValue to plural resources, so resolving them needs a quantity.
 */
package com.norravia.loyaltyhub.impl.model.history

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * Text comes from the shared ui resources while icons come from this module's own drawables.
 */
enum class EventType(
    val displaySign: DisplaySign,
    @StringRes val textValue: Int,
    @DrawableRes val icon: Int,
) {
    TOPUP(
        displaySign = DisplaySign.PLUS,
        textValue = R.string.loyalty_hub_history_topup,
        icon = com.norravia.loyaltyhub.impl.R.drawable.ic_bag,
    ),
    /**
     * Plural resource: look it up with a quantity, not as a plain string.
     */
    FREESHIPMENTS_PURCHASE(
        displaySign = DisplaySign.MINUS,
        textValue = R.plurals.loyalty_hub_rewards_free_shipping,
        icon = com.norravia.loyaltyhub.impl.R.drawable.ic_truck,
    ),
    DONATION_PURCHASE(
        displaySign = DisplaySign.MINUS,
        textValue = R.string.loyalty_hub_history_donation_pah,
        icon = com.norravia.loyaltyhub.impl.R.drawable.ic_heart,
    ),
    OPT_OUT(
        displaySign = DisplaySign.MINUS,
        textValue = R.string.loyalty_hub_history_opt_out,
        icon = com.norravia.loyaltyhub.impl.R.drawable.ic_x,
    ),
    /**
     * Opting in shows no sign, while OPT_OUT is shown as a deduction.
     */
    OPT_IN(
        displaySign = DisplaySign.NONE,
        textValue = R.string.loyalty_hub_history_opt_in,
        icon = com.norravia.loyaltyhub.impl.R.drawable.ic_confetti,
    ),
    /**
     * Plural resource like FREESHIPMENTS_PURCHASE, so it also needs a quantity.
     */
    SERVICE_FEE_FIXED_DISCOUNT_PURCHASE(
        displaySign = DisplaySign.MINUS,
        textValue = R.plurals.loyalty_hub_rewards_service_fee_fixed_discount,
        icon = com.norravia.loyaltyhub.impl.R.drawable.ic_tag,
    ),
    POINTS_EXPIRED(
        displaySign = DisplaySign.MINUS,
        textValue = R.string.loyalty_hub_history_points_expired,
        icon = com.norravia.loyaltyhub.impl.R.drawable.ic_clock,
    ),
    /**
     * Shows no sign, uses the action bar title as text, and reuses the truck icon of
     * FREESHIPMENTS_PURCHASE.
     */
    UNKNOWN_FALLBACK_RESERVED_NAME(
        displaySign = DisplaySign.NONE,
        textValue = R.string.loyalty_hub_actionbar_title,
        icon = com.norravia.loyaltyhub.impl.R.drawable.ic_truck
    ),
}
