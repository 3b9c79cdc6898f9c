/*
 * Holds the fixed content of a three-step confirmation guide, with one object for the buyer and
 * one for the seller. Each step pairs a light image, an optional dark-mode image, and title and
 * description string resources. The images come from this module's R, and the strings come from
 * com.norravia.ui.R. Screen content is given one of the two objects and reads stepOne to
 * stepThree.
 */
package com.norravia.delivery.returns.confirmed

import com.norravia.delivery.returns.R

/**
 * The class is sealed, so a when over the state needs only the Buyer and Seller branches. The step
 * values are set at construction and never reassigned.
 */
sealed class ConfirmedDetailsState(
    val stepOne: StepState,
    val stepTwo: StepState,
    val stepThree: StepState,
) {

    /**
     * The buyer sees map, delivery and refund steps. Only the delivery step passes null for its
     * dark-mode image.
     */
    object Buyer : ConfirmedDetailsState(
        stepOne = StepState(
            imageResourceId = R.drawable.ic_map_light,
            imageResourceIdDarkMode = R.drawable.ic_map_dark,
            titleResId = com.norravia.ui.R.string.returns_confirmation_buyer_step_one_title,
            descriptionResId = com.norravia.ui.R.string.returns_confirmation_buyer_step_one_description,
        ),
        stepTwo = StepState(
            imageResourceId = R.drawable.ic_delivery_illustration,
            imageResourceIdDarkMode = null,
            titleResId = com.norravia.ui.R.string.returns_confirmation_buyer_step_two_title,
            descriptionResId = com.norravia.ui.R.string.returns_confirmation_buyer_step_two_description,
        ),
        stepThree = StepState(
            imageResourceId = R.drawable.ic_refund_light,
            imageResourceIdDarkMode = R.drawable.ic_refund_dark,
            titleResId = com.norravia.ui.R.string.returns_confirmation_buyer_step_three_title,
            descriptionResId = com.norravia.ui.R.string.returns_confirmation_buyer_step_three_description,
        )
    )

    /**
     * The seller reuses the buyer's first two images with seller strings. Its last step uses a
     * package image with no dark variant, so two of its three steps pass null.
     */
    object Seller : ConfirmedDetailsState(
        stepOne = StepState(
            imageResourceId = R.drawable.ic_map_light,
            imageResourceIdDarkMode = R.drawable.ic_map_dark,
            titleResId = com.norravia.ui.R.string.returns_confirmation_seller_step_one_title,
            descriptionResId = com.norravia.ui.R.string.returns_confirmation_seller_step_one_description,
        ),
        stepTwo = StepState(
            imageResourceId = R.drawable.ic_delivery_illustration,
            imageResourceIdDarkMode = null,
            titleResId = com.norravia.ui.R.string.returns_confirmation_seller_step_two_title,
            descriptionResId = com.norravia.ui.R.string.returns_confirmation_seller_step_two_description,
        ),
        stepThree = StepState(
            imageResourceId = R.drawable.ic_package,
            imageResourceIdDarkMode = null,
            titleResId = com.norravia.ui.R.string.returns_confirmation_seller_step_three_title,
            descriptionResId = com.norravia.ui.R.string.returns_confirmation_seller_step_three_description,
        )
    )
}
