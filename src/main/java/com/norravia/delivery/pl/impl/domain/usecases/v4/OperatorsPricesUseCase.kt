/*
 * Fetches a price preview for one offer and item price from the delivery API and turns it into
 * formatted shipment prices keyed by operator. run calls the private fetch, keeps only the
 * shipment components, groups them by operator, and formats each amount with the injected
 * NumberFormat and the string that the currency map gives for the component's currency. Any
 * exception thrown along the way comes back as a failed Result rather than propagating. This
 * includes a network error or an operator with more than one shipment component.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v4

import com.norravia.common.core.helpers.AppIdentity
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.OperatorPrices
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceKind
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import com.norravia.delivery.pl.impl.extensions.toCurrency
import dagger.hilt.android.scopes.ViewModelScoped
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Named

@ViewModelScoped
class OperatorsPricesUseCase
@Inject
constructor(
    private val api: DeliveryApi,
    private val appIdentity: AppIdentity,
    private val numberFormat: NumberFormat,
    @Named("CURRENCY_MAP") private val currencyMap: Map<String, String>,
    private val experimentHelper: ExperimentHelper,
) {

    class Params(
        val offerId: String,
        val itemPrice: Int,
    )

    private suspend fun getOrderPricePreview(params: Params): OrderPrices =
        api.getOrderPricePreview(
            params.offerId,
            params.itemPrice,
        )

    // Components whose operator is null are dropped. If one operator has two shipment components,
    // single() throws, so the whole Result fails rather than only that operator's entry.
    suspend fun run(params: Params): Result<Map<String, OperatorPrices>> {
        return kotlin.runCatching {
            val components = getOrderPricePreview(params).data.components

            // Each operator is expected to have exactly one shipment component
            components
                .filter { it.code.kind == OrderPriceKind.SHIPMENT }
                .groupBy { it.code.operator?.value }
                .filterKeys { it != null }
                .map { it.key to it.value.single() }
                .toMap()
                .mapKeys { it.key as String }
                .mapValues { (_, component) ->
                    component.value.let {
                        // A currency missing from the map becomes an empty string, so formatting
                        // still goes ahead instead of failing.
                        val currency = currencyMap[it.currency] ?: ""
                        // The discounted and before-discount prices stay null when the component
                        // has no such amount, while the base shipment amount is always formatted.
                        OperatorPrices(
                            shipmentPrice = it.amount.toCurrency(numberFormat, currency),
                            discountedShipmentPrice = it.discountedAmount?.toCurrency(numberFormat, currency),
                            lowestPriceBeforeDiscountInPast30days = it.amountBeforeDiscount?.toCurrency(numberFormat, currency),
                            discountType = it.discountType,
                        )
                    }
                }
        }
    }
}
