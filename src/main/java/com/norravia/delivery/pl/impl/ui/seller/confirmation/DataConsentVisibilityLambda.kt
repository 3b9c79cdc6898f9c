/*
 * Shows or hides the remember-data-consent view on the summary screen from the Boolean it
 * receives; false makes it gone.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.core.view.isVisible
import com.norravia.delivery.pl.impl.databinding.FragmentSellerConfirmationSummaryV2Binding

internal class DataConsentVisibilityLambda(
    private val binding: FragmentSellerConfirmationSummaryV2Binding,
) {
    operator fun invoke(it: Boolean) {
        binding.content.rememberDataConsent.isVisible = it
    }
}
