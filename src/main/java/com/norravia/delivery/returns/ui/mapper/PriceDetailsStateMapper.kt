/*
 * Turns an optional price breakdown into a price-details UI state, formatting every shown amount
 * through the injected price formatter. When a breakdown is present, the item, shipment and
 * service-fee amounts are looked up by code, missing ones are dropped, and the rest become
 * labelled items in a fixed order, with the total formatted separately. A null breakdown gives a
 * not-available state that keeps only the title and payment type.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.returns.data.model.PriceComposite
import com.norravia.delivery.returns.domain.model.PriceCode
import com.norravia.delivery.returns.extensions.getValueByCode
import com.norravia.delivery.returns.ui.state.PriceDetailsState
import com.norravia.ui.R
import javax.inject.Inject

class PriceDetailsStateMapper @Inject constructor(
    private val formatPrice: FormatPrice,
    private val experimentHelper: ExperimentHelper,
) {

    fun mapPriceComposite(
        priceComposite: PriceComposite?,
        titleResId: Int,
        totalResId: Int,
        paymentTypeResId: Int?,
    ): PriceDetailsState {
        return priceComposite?.let {
            // The service-fee label depends on a feature flag that is checked on every call; the
            // flag changes only which label is used, not which amount is looked up.
            val serviceFeeTitle =
                if (experimentHelper.isFeatureFlagEnabled("DE-2170")) {
                    R.string.sd_safety_package_title
                } else {
                    R.string.sd_returns_confirmation_buyer_refund_payment_back_platform_service
                }
            // mapOf keeps insertion order, so the items are shown as item, delivery, then service
            // fee; codes with no value are filtered out before formatting.
            val itemsMap = mapOf(
                R.string.sd_returns_confirmation_buyer_refund_payment_back_item to it.getValueByCode(PriceCode.ITEM_PRICE)?.value,
                R.string.sd_returns_confirmation_buyer_refund_payment_back_delivery to it.getValueByCode(PriceCode.SHIPMENT_PRICE)?.value,
                serviceFeeTitle to it.getValueByCode(PriceCode.SERVICE_FEE_PRICE)?.value,
            ).filter { it.value != null }.mapValues {
                // Entries that reach this line have already passed the null filter, so this only
                // narrows the type for formatting.
                val price = it.value ?: return@mapValues null
                PriceDetailsState.Item(
                    nameResId = it.key,
                    price = formatPrice(
                        cents = price.amount,
                        currencyCode = price.currency
                    )
                )
            }

            // Unlike the line items, the total is read without a null check, so a breakdown is
            // expected to always carry one.
            val total = it.total.value

            // For example, if only the item and service-fee codes have values, the state holds two
            // items plus the total labelled with totalResId.
            PriceDetailsState.Full(
                titleResId = titleResId,
                paymentTypeResId = paymentTypeResId,
                items = itemsMap.values.filterNotNull(),
                total = PriceDetailsState.Item(
                    nameResId = totalResId,
                    price = formatPrice(
                        cents = total.amount,
                        currencyCode = total.currency,
                    )
                )
            )
        } ?: PriceDetailsState.NotAvailable(
            titleResId = titleResId,
            paymentTypeResId = paymentTypeResId,
        )
    }
}
