/*
 * Handles a terms tap in order: report the click with the ad and seller ids to the view model,
 * then open the view model's terms URL from the given context.
 */
package com.norravia.delivery.safeDeal.ui.safetyPackage

import android.content.Context
import com.norravia.common.extensions.openActionView

/**
 * openTermsAndConditions turns null ids into empty strings, so these fields are never null.
 */
private class TermsAndConditionsClick(
    private val viewModel: SafetyPackageModalBottomSheetViewModel,
    private val adId: String,
    private val sellerId: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickTermsAndConditions(adId, sellerId)
        // The URL is read from the view model at tap time, not when this object is built.
        context.openActionView(
            viewModel.termsAndConditionsUrl
        )
    }
}

/**
 * Reports the terms click and opens the terms, as the sheet's terms line does.
 */
internal fun openTermsAndConditions(
    viewModel: SafetyPackageModalBottomSheetViewModel,
    adId: String?,
    sellerId: String?,
    context: Context,
) = TermsAndConditionsClick(viewModel, adId.orEmpty(), sellerId.orEmpty(), context).invoke()
