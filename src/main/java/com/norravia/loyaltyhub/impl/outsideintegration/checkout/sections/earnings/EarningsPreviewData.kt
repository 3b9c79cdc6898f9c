/*
 * Holds the loyalty points earnings preview and the locale for the checkout earnings section, and
 * draws itself by handing the whole object to EarningsPreviewLayout.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsEarningsPreview
import java.util.Locale

/**
 * Earnings default to null, so the view model can build a starting instance before any earnings
 * are known.
 */
data class EarningsPreviewData(
    val earnings: LoyaltyPointsEarningsPreview? = null,
    val locale: Locale
): SectionData {
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        // The updateState callback and modifier are not passed on, so the layout gets only this
        // data.
        EarningsPreviewLayout(this)
    }
}
