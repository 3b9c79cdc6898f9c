package com.norravia.loyaltyhub.impl.model.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.norravia.design.core.compose.OlxTheme
import java.util.Locale

/**
 * Preview of one list entry for each item the provider yields, rendered in both light and dark
 * themes.
 */
@Composable
@PreviewLightDark
private fun ItemView(
    @PreviewParameter(RedeemableItemProvider::class) item: RedeemableItem
) {
    OlxTheme {
        val locale = Locale.getDefault()
        // Only PLN is mapped, which matches the currency of the provider's discount items.
        val currencySymbols = mapOf(
            "PLN" to "zł"
        )
        // The empty lambda stands in for the tap handler, and false is passed as the fourth
        // argument.
        item.ItemComposable(locale, currencySymbols, {}, false)
    }
}

@Composable
@Preview
private fun RedeemScreen(
    @PreviewParameter(RedeemableItemProvider::class) item: RedeemableItem
) {
    OlxTheme {
        val locale = Locale.getDefault()
        val currencySymbols = mapOf(
            "PLN" to "zł"
        )
        item.RedeemScreenComposable({}, locale, currencySymbols)
    }
}

@Composable
@Preview
private fun SuccessScreen(
    @PreviewParameter(RedeemableItemProvider::class) item: RedeemableItem
) {
    OlxTheme {
        val locale = Locale.getDefault()
        val currencySymbols = mapOf(
            "PLN" to "zł"
        )
        // An empty string is passed as the first argument, so the success screen renders without
        // that text.
        item.RedeemSuccessComposable("", { }, locale, currencySymbols)
    }
}

/**
 * Returns null when the item type is not shown in the hub, so callers must drop null results.
 */
internal fun RedeemableItemDTO.toRedeemableItem(): RedeemableItem? {
    val parsedItem = when (val dtoItem = item) {
        is RedeemableItemDTO.Item.FreeShipments -> RedeemableItem.Item.FreeShipments(
            isNew = dtoItem.isNew,
            isPromo = dtoItem.isPromo,
            itemId = dtoItem.itemId,
            price = dtoItem.price,
            market = dtoItem.market,
            freeShipments = RedeemableItem.Item.FreeShipments.FreeShipmentValue(
                expirationPeriod = dtoItem.freeShipments.expirationPeriod,
                number = dtoItem.freeShipments.number
            )
        )

        is RedeemableItemDTO.Item.ServiceFeeFixedDiscounts -> RedeemableItem.Item.ServiceFeeFixedDiscounts(
            isNew = dtoItem.isNew,
            isPromo = dtoItem.isPromo,
            itemId = dtoItem.itemId,
            price = dtoItem.price,
            market = dtoItem.market,
            serviceFeeFixedDiscounts = RedeemableItem.Item.ServiceFeeFixedDiscounts.ServiceFeeFixedDiscountsValue(
                amount = dtoItem.serviceFeeFixedDiscounts.amount,
                currency = dtoItem.serviceFeeFixedDiscounts.currency,
                number = dtoItem.serviceFeeFixedDiscounts.number,
                expirationPeriod = dtoItem.serviceFeeFixedDiscounts.expirationPeriod
            )
        )

        is RedeemableItemDTO.Item.Donation -> null
        // Donation and Unknown items have no hub model, so the whole item is discarded rather than
        // partly mapped.
        RedeemableItemDTO.Item.Unknown -> null
    }
    // Wrapping only when the item parsed means a RedeemableItem never holds a missing item.
    return parsedItem?.let {
        RedeemableItem(
            isRedeemable = isRedeemable,
            item = parsedItem,
            pointsLeftAfterRedeem = pointsLeftAfterRedeem,
            pointsLeftToRedeem = pointsLeftToRedeem
        )
    }

}
