package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsRewardsContext
import com.norravia.loyaltyhub.model.optin.VariantIdValue

internal class RewardsContextDataPreviewParameter :
    PreviewParameterProvider<RewardsContextData> {
    /**
     * Preview-only variant with empty URLs and zero opt-in and cap values; only the 1000 points
     * per main currency unit is non-zero.
     */
    private val variant = LoyaltyPointsRewardsContext.Variant(
        optInVariant = VariantIdValue.A,
        rewardPromoLinkUrl = "",
        rewardPromoImageUrl = "",
        pointsFromOptIn = 0,
        pointsMonthlyCapAmount = 0,
        pointsAmountPerOneMainCurrencyUnit = 1000
    )

    /**
     * The first three samples have no discount or rewards with the cap reached; the last three add
     * free delivery with a formatted discount, covering 0, 100 and 300 points.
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
