package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.reward

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage

/**
 * Preview inputs: one free shipment with one use, with two uses, one product-specific shipment,
 * and two mixed rewards, covering the singular, plural and conjunction paths.
 */
internal class RewardBannerDataProvider : PreviewParameterProvider<List<RewardWithUsage>> {

    override val values: Sequence<List<RewardWithUsage>>
        get() = sequenceOf(
            listOf(
                RewardWithUsage.FreeShipment(
                    vas = "",
                    chatBlocked = false,
                    active = true,
                    outOfTime = false,
                    "",
                    data = RewardWithUsage.FreeShipment.Data(
                        maxUsage = 1,
                        used = 0
                    )
                )
            ),
            listOf(
                RewardWithUsage.FreeShipment(
                    vas = "",
                    chatBlocked = false,
                    active = true,
                    outOfTime = false,
                    "",
                    data = RewardWithUsage.FreeShipment.Data(
                        maxUsage = 2,
                        used = 0
                    )
                )
            ),
            listOf(
                RewardWithUsage.ProductSpecificFreeShipment(
                    vas = "",
                    chatBlocked = false,
                    active = true,
                    outOfTime = false,
                    "",
                    data = RewardWithUsage.ProductSpecificFreeShipment.Data(
                        task = "INPOST",
                        maxUsage = 2,
                        used = 0
                    )
                )
            ),
            listOf(
                RewardWithUsage.FreeShipment(
                    vas = "",
                    chatBlocked = false,
                    active = true,
                    outOfTime = false,
                    "",
                    data = RewardWithUsage.FreeShipment.Data(
                        maxUsage = 2,
                        used = 0
                    )
                ),
                RewardWithUsage.ServiceFeeFixedDiscount(
                    vas = "",
                    chatBlocked = false,
                    active = true,
                    outOfTime = false,
                    "",
                    data = RewardWithUsage.ServiceFeeFixedDiscount.Data(
                        value = 10,
                        2,
                        currency = "PLN",
                        maxUsage = 2,
                        used = 0
                    )
                )
            )
        )

}
