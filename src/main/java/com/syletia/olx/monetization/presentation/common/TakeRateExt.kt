/*
 * Binds a take-rate variant card: fills in the commission text and wires a button that expands or
 * collapses a hint. The hint is reset to collapsed on each call, and the callback fires only on
 * expand.
 */
package com.syletia.olx.monetization.presentation.common

import android.graphics.Paint
import androidx.core.view.isVisible
import com.norravia.databinding.appendPaintFlags
import com.norravia.ui.R
import com.syletia.olx.monetization.databinding.VariantCardTakeRateBinding
import com.syletia.olx.monetization.domain.model.Variant

fun VariantCardTakeRateBinding.setUp(
    variant: Variant,
    onActionButtonClick: () -> Unit
) {
    // The fee is inserted into a format string, so its format spec decides how the number is
    // shown.
    variantTakeRateCommissionInfo.text =
        variantTakeRateCommissionInfo.context.getString(
            R.string.multipay_commission_fee_info,
            variant.takeRatePercentageFee
        )

    // Starting collapsed keeps the visibility and the button label in step with each other on
    // every bind.
    variantTakeRateCommissionHint.isVisible = false
    variantTakeRateActionButton.setText(R.string.multipay_commission_fee_hint_expand)
    variantTakeRateActionButton.appendPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
    variantTakeRateActionButton.setOnClickListener {
        // The visibility is read before the toggle, so the callback runs on expand only. A
        // collapse calls nothing.
        if (!variantTakeRateCommissionHint.isVisible) {
            onActionButtonClick()
        }

        variantTakeRateCommissionHint.isVisible = !variantTakeRateCommissionHint.isVisible

        // The label follows the new state, so expanded shows collapse and collapsed shows expand.
        variantTakeRateActionButton.setText(
            if (variantTakeRateCommissionHint.isVisible) R.string.multipay_commission_fee_hint_collapse
            else R.string.multipay_commission_fee_hint_expand
        )
    }
}
