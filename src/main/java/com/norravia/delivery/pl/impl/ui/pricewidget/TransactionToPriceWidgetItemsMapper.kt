/*
 * Turns a transaction's order price into the rows PriceWidget shows. Each price component becomes
 * a ServiceFee, SellerTakeRate or Regular item chosen by its code. Its label is picked by the
 * locale's language, and its amount is formatted with the injected NumberFormat and a code from
 * the named currency map. A Total item built from the order total is appended, then every item is
 * sorted by index.
 */
package com.norravia.delivery.pl.impl.ui.pricewidget

import android.content.Context

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.extensions.toCurrency
import com.norravia.ui.R

import dagger.hilt.android.qualifiers.ApplicationContext

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

/**
 * Maps the [Transaction] to a list of [PriceWidgetItem]s, sorted by index, with the total as the last item.
 */
class TransactionToPriceWidgetItemsMapper @Inject constructor(
    private val numberFormat: NumberFormat,
    private val locale: Locale,
    @Named("CURRENCY_MAP") private val currencyMap: Map<String, String>,
    @ApplicationContext val context: Context,
    private val experimentHelper: ExperimentHelper,
) {

    /**
     * Both callbacks default to null, so callers can omit them and the service fee and seller take
     * rate items then receive null handlers.
     */
    fun invoke(
        transaction: Transaction,
        requestServiceFeeInvoice: (() -> Unit)? = null,
        onSellerTakeRateInfoIconClick: (() -> Unit)? = null,
    ): List<PriceWidgetItem> {
        // Indices come from each component's position, starting at 0, so they follow the order of
        // the components list.
        val priceItems: List<PriceWidgetItem> = transaction.order.price.components.mapIndexed { index, component ->
            when (component.code) {
                Transaction.Component.Code.SERVICE_FEE_PRICE -> {
                    // When the flag is on, the label comes from a string resource instead of the
                    // transaction, and the item is told it was renamed.
                    val isOfferService = experimentHelper.isFeatureFlagEnabled("DE-2170")
                    val label = if (isOfferService) {
                        context.resources.getString(R.string.sf_safety_package_name)
                    } else {
                        component.label[locale.language].orEmpty()
                    }
                    val amount = component.value.amount
                    // A currency missing from the map yields an empty code, which is still passed
                    // to toCurrency.
                    val currencyCode = currencyMap[component.value.currency].orEmpty()
                    val value = amount.toCurrency(numberFormat, currencyCode)
                    PriceWidgetItem.ServiceFee(
                        index = index,
                        label = label,
                        cost = value,
                        renameServiceFeeToSafetyPackage = isOfferService,
                        requestServiceFeeInvoice = requestServiceFeeInvoice,
                    )
                }

                Transaction.Component.Code.SELLER_TAKE_RATE_PRICE -> {
                    val label = component.label[locale.language].orEmpty()
                    val amount = component.value.amount
                    val currencyCode = currencyMap[component.value.currency].orEmpty()
                    val value = amount.toCurrency(numberFormat, currencyCode)
                    PriceWidgetItem.SellerTakeRate(
                        index = index,
                        label = label,
                        cost = value,
                        onInfoIconClick = onSellerTakeRateInfoIconClick,
                    )
                }

                else -> {
                    val label = component.label[locale.language].orEmpty()
                    val amount = component.value.amount
                    val currencyCode = currencyMap[component.value.currency].orEmpty()
                    val value = amount.toCurrency(numberFormat, currencyCode)
                    PriceWidgetItem.Regular(
                        index = index,
                        label = label,
                        cost = value,
                    )
                }
            }
        }

        val totalPriceComponent = transaction.order.price.total
        // The total takes an index equal to the component count, one above the highest component
        // index, so sorting keeps it last: three components get 0, 1 and 2, and the total gets 3.
        // With no components, the list holds only the total at 0.
        return (priceItems + PriceWidgetItem.Total(
            label = totalPriceComponent.label[locale.language].orEmpty(),
            cost = totalPriceComponent.amount.toCurrency(
                numberFormat,
                currencyMap[totalPriceComponent.currency].orEmpty(),
            ),
            index = priceItems.size,
        )).sortedBy(PriceWidgetItem::index)
    }
}
