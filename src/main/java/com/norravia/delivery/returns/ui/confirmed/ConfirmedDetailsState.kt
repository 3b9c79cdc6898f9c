/*
 * Holds the fixed content of a three-step return confirmation screen, with one variant for the
 * buyer and one for the seller. Each variant hands three StepState values to the sealed base, so a
 * caller can read stepOne to stepThree without branching on role.
 */
package com.norravia.delivery.returns.ui.confirmed

import com.norravia.delivery.returns.R
import com.norravia.ui.R as UiR

/**
 * Sealed so that Buyer and Seller are the only variants, which lets a when over them be
 * exhaustive.
 */
internal sealed class ConfirmedDetailsState(
    val stepOne: StepState,
    val stepTwo: StepState,
    val stepThree: StepState
) {

    /**
     * Only step two carries a string id in its last list here, the one named with a bold suffix;
     * steps one and three pass emptyList().
     */
    data object Buyer : ConfirmedDetailsState(
        StepState(
            R.drawable.ic_map_light,
            R.drawable.ic_map_dark,
            UiR.string.returns_confirmation_buyer_step_one_title,
            UiR.string.returns_confirmation_buyer_step_one_description,
            emptyList(),
        ),
        StepState(
            R.drawable.ic_delivery_illustration,
            null,
            UiR.string.returns_confirmation_buyer_step_two_title,
            UiR.string.returns_confirmation_buyer_step_two_description,
            listOf(UiR.string.returns_confirmation_buyer_step_two_description_bold)
        ),
        StepState(
            R.drawable.ic_refund_light,
            R.drawable.ic_refund_dark,
            UiR.string.returns_confirmation_buyer_step_three_title,
            UiR.string.returns_confirmation_buyer_step_three_description,
            emptyList(),
        )
    )

    /**
     * Shares step one's drawables and step two's illustration with Buyer; only step three uses a
     * different image and carries the bold string id.
     */
    data object Seller : ConfirmedDetailsState(
        StepState(
            R.drawable.ic_map_light,
            R.drawable.ic_map_dark,
            UiR.string.returns_confirmation_seller_step_one_title,
            UiR.string.returns_confirmation_seller_step_one_description,
            emptyList(),
        ),
        StepState(
            R.drawable.ic_delivery_illustration,
            null,
            UiR.string.returns_confirmation_seller_step_two_title,
            UiR.string.returns_confirmation_seller_step_two_description,
            emptyList(),
        ),
        StepState(
            R.drawable.ic_package,
            null,
            UiR.string.returns_confirmation_seller_step_three_title,
            UiR.string.returns_confirmation_seller_step_three_description,
            listOf(UiR.string.returns_confirmation_seller_step_three_description_bold)
        )
    )
}
