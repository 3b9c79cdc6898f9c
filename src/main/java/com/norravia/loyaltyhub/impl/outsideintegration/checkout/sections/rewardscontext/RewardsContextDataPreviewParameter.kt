/*
 * Supplies sample RewardsContextData instances to Compose previews. All six cases share one
 * variant and a 2000-point monthly cap.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsRewardsContext
import com.norravia.loyaltyhub.model.optin.VariantIdValue

internal class RewardsContextDataPreviewParameter :
    PreviewParameterProvider<RewardsContextData> {
    /**
     * Preview-only variant A with empty links.
     */
    private val variant = LoyaltyPointsRewardsContext.Variant(
        id = VariantIdValue.A,
        tcLink = "",
        generalTcLink = "",
    )

    /**
     * The first three cases have no discount or rewards, all have the cap reached, and differ only
     * in points earned (100, 300, 0). The last three add free delivery with a formatted discount,
     * and only the first of them has the cap reached.
     */
    override val values: Sequence<RewardsContextData>
        get() = sequenceOf(
            RewardsContextData(variant, 100, 2000, null, true),
            RewardsContextData(variant, 300, 2000, null, true),
            RewardsContextData(variant, 0, 2000, null, true),
            RewardsContextData(variant, 100, 2000, "10 zl", true, listOf(AppliedReward.FREE_DELIVERY)),
            RewardsContextData(variant, 300, 2000, "20 zl", false, listOf(AppliedReward.FREE_DELIVERY)),
            RewardsContextData(variant, 0, 2000, "10 zl", false, listOf(AppliedReward.FREE_DELIVERY))
        )
}
