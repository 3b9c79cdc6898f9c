/*
 * Supplies sample RedeemableItem values for Compose previews through PreviewParameterProvider, so
 * a preview bound to this provider is rendered once for each value. There are three samples: a
 * free-shipments reward and two service-fee fixed-discount rewards that differ only in isNew,
 * which shows the new and not-new states side by side. Every sample is redeemable, costs 100 and
 * has 1000 in both point fields.
 */
package com.norravia.loyaltyhub.impl.model.hub

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class RedeemableItemProvider : PreviewParameterProvider<RedeemableItem> {
    /**
     * The getter builds a new sequence and new item objects on every read, so no state is shared
     * between previews. The order of the items is the order of the preview renders.
     */
    override val values: Sequence<RedeemableItem>
        get() = sequenceOf(
            RedeemableItem(
                isRedeemable = true,
                pointsLeftAfterRedeem = 1000,
                pointsLeftToRedeem = 1000,
                item = RedeemableItem.Item.FreeShipments(
                    isNew = true,
                    isPromo = false,
                    itemId = "",
                    price = 100,
                    market = "",
                    freeShipments = RedeemableItem.Item.FreeShipments.FreeShipmentValue(
                        expirationPeriod = "",
                        number = 5
                    )
                )
            ),
            RedeemableItem(
                isRedeemable = true,
                pointsLeftAfterRedeem = 1000,
                pointsLeftToRedeem = 1000,
                item = RedeemableItem.Item.ServiceFeeFixedDiscounts(
                    isNew = true,
                    isPromo = false,
                    itemId = "",
                    price = 100,
                    market = "",
                    serviceFeeFixedDiscounts = RedeemableItem.Item.ServiceFeeFixedDiscounts.ServiceFeeFixedDiscountsValue(
                        amount = 5,
                        currency = "PLN",
                        number = 3,
                        expirationPeriod = "",
                    )
                )
            ),
            RedeemableItem(
                isRedeemable = true,
                pointsLeftAfterRedeem = 1000,
                pointsLeftToRedeem = 1000,
                item = RedeemableItem.Item.ServiceFeeFixedDiscounts(
                    isNew = false,
                    isPromo = false,
                    itemId = "",
                    price = 100,
                    market = "",
                    serviceFeeFixedDiscounts = RedeemableItem.Item.ServiceFeeFixedDiscounts.ServiceFeeFixedDiscountsValue(
                        amount = 5,
                        currency = "PLN",
                        number = 3,
                        expirationPeriod = "",
                    )
                )
            )
        )

}
