/*
 * Defines the validation errors for the reason step. Each carries a string resource id with a
 * default, so callers can build them without passing one.
 */
package com.norravia.delivery.orderrejection.reasonstep

import androidx.annotation.StringRes
import com.norravia.ui.R

interface ReasonsError {
    @get:StringRes val resId: Int

    data class RequiredReason(
        @StringRes override val resId: Int =
            R.string
                .seller_rejection_reason_prompt_error_no_option_selected,
    ) : ReasonsError

    /**
     * value holds the server's length limit, which the message can show.
     */
    data class MaxLengthError(
        @StringRes override val resId: Int =
            R.string
                .dlv_checkout_error_max_length_literal,
        val value: Int,
    ) : ReasonsError

    data class MinLengthError(
        @StringRes override val resId: Int =
            R.string
                .dlv_checkout_error_min_length_literal,
        val value: Int,
    ) : ReasonsError

    /**
     * Used when the free-text reason is chosen and the server error is not a length error.
     */
    data class RequiredInput(
        @StringRes override val resId: Int =
            R.string
                .olx_checkout_error_field_required,
    ) : ReasonsError
}
