/*
 * Shows the delivery section of an ad page's checkout. AdDeliveryCheckoutBox starts the view model
 * for one ad, collects its costs state and picks one of three layouts: success, loading or
 * failure. On success, DeliveryAvailableDetails adds up the item, service and delivery amounts and
 * formats them through the view model. It then shows one clickable row whose tap passes a
 * FormattedAdCosts bundle to the caller. All three layouts begin with DeliveryTitle and get the
 * same 16dp side and bottom padding from the entry point.
 */
package com.norravia.delivery.checkout.adpage.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.delivery.checkout.adpage.cost.CostsSectionLoadingIndicatorSmall
import com.norravia.delivery.checkout.adpage.data.Cost
import com.norravia.delivery.checkout.adpage.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.data.ItemCost
import com.norravia.delivery.checkout.adpage.data.ServiceCost
import com.norravia.delivery.checkout.adpage.presentation.AdPageViewModel
import com.norravia.delivery.checkout.adpage.presentation.AdPageViewModelImpl
import com.norravia.delivery.checkout.adpage.presentation.CostsState
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.link
import com.norravia.ui.R as UiR

@Composable
fun AdDeliveryCheckoutBox(
    adId: Int,
    modifier: Modifier = Modifier,
    model: AdPageViewModel = hiltViewModel<AdPageViewModelImpl>(),
    onDeliveryCostInfoClick: ((FormattedAdCosts) -> Unit)? = null
) {
    // The block runs only when no value is already remembered for this model, so onCreate is not
    // called again on every recomposition; a different model instance runs it again.
    rememberSaveable(model) { model.onCreate(adId) }
    val costsState = model.costsState.collectAsState()

    // Any state other than Success or Loading falls through to the failure layout.
    when (val state = costsState.value) {
        is CostsState.Success -> DeliveryAvailableDetails(
            model = model,
            costs = state.costs,
            onDeliveryCostInfoClick = onDeliveryCostInfoClick,
            modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )

        is CostsState.Loading -> DeliveryLoading(
            modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )

        else -> DeliveryFailure(
            modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}

@Composable
private fun DeliveryAvailableDetails(
    model: AdPageViewModel,
    costs: List<Cost>,
    onDeliveryCostInfoClick: ((FormattedAdCosts) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // These holders are remembered, but the loop below overwrites them on every composition.
    // totalPriceRaw is a plain local that restarts at zero, so amounts are not added twice across
    // recompositions.
    var itemPrice by remember { mutableStateOf("") }
    var serviceCost by remember { mutableStateOf("") }
    var deliveryCostRaw by remember { mutableStateOf<Int?>(null) }
    var deliveryCost by remember { mutableStateOf("") }
    var totalPriceRaw = 0
    var itemPriceCurrency by remember { mutableStateOf("") }

    // If several entries share a type, the last one's formatted string is shown, but every entry's
    // amount is added to the total. An empty list leaves all strings empty and gives a total of 0
    // with an empty currency.
    for (item in costs) {
        if (item is ItemCost) {
            itemPrice = model.formatPrice(item.price)
            totalPriceRaw += item.price.amount
            // Only the item cost sets the currency, and that currency is used for the whole sum,
            // service and delivery amounts included.
            itemPriceCurrency = item.price.currency
        } else if (item is ServiceCost) {
            serviceCost = model.formatPrice(item.price)
            totalPriceRaw += item.price.amount
        } else if (item is DeliveryCost) {
            // Delivery contributes its finalPrice, both to the raw amount kept here and to the
            // total.
            deliveryCostRaw = item.finalPrice.amount
            deliveryCost = model.formatPrice(item.finalPrice)
            totalPriceRaw += item.finalPrice.amount
        }
    }

    val totalPrice = Price(totalPriceRaw, itemPriceCurrency)
    // This stays null when no DeliveryCost entry exists. Example: item 100, service 10 and
    // delivery 15 give a total of 125, and 125 minus 15 gives 110 without delivery.
    val totalPriceWithoutDelivery = deliveryCostRaw?.let {
        Price(totalPriceRaw - it, itemPriceCurrency)
    }

    val formattedTotalPrice = model.formatPrice(amount = totalPrice)
    val formattedTotalPriceWithoutDelivery =
        totalPriceWithoutDelivery?.let {
            model.formatPrice(amount = it)
        }

    val costBoxCosts = FormattedAdCosts(
        itemPrice = itemPrice,
        serviceCost = serviceCost,
        deliveryCost = deliveryCost,
        totalPrice = formattedTotalPrice,
        totalPriceWithoutDelivery = formattedTotalPriceWithoutDelivery
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DeliveryTitle()
        Row(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .clickable {
                    // The bundle holds only formatted strings. With no callback, the tap does
                    // nothing.
                    onDeliveryCostInfoClick?.invoke(costBoxCosts)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Shows the total without delivery when a delivery entry existed, otherwise the full
            // total. The summary text and the delivery cost follow; the delivery cost is an empty
            // string if no delivery entry was seen.
            Text(
                text = "${formattedTotalPriceWithoutDelivery ?: formattedTotalPrice}"
                        + " " + stringResource(UiR.string.ad_page_checkout_price_summary) + " "
                        + "$deliveryCost",
                style = P2.link()
            )
            Icon(
                painter = painterResource(id = com.norravia.delivery.checkout.R.drawable.ic_union),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, top = 2.dp),
                tint = tokens.icon.iconBrandPrimary
            )
        }
    }
}

/**
 * Error layout, shown for any costs state that is neither loading nor success.
 */
@Composable
private fun DeliveryFailure(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DeliveryTitle()
        Text(
            text = stringResource(UiR.string.ad_page_checkout_price_error_message),
            style = P4.copy(color = tokens.text.textGlobalError)
        )
    }
}

/**
 * Placeholder layout that keeps the title visible while costs load.
 */
@Composable
private fun DeliveryLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DeliveryTitle()
        CostsSectionLoadingIndicatorSmall(modifier = Modifier.padding(vertical = 8.dp))
    }
}

/**
 * Heading shared by the success, loading and failure layouts.
 */
@Composable
private fun DeliveryTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(UiR.string.ad_page_checkout_delivery_available),
        modifier = modifier,
        style = P3.copy(color = tokens.text.textGlobalSecondary)
    )
}

@Preview(showBackground = true)
@Composable
fun Prev_AdDeliveryCheckoutBox() {
    OlxTheme {
        // Passes ad id 123, and the trailing empty lambda becomes onDeliveryCostInfoClick. The
        // model still comes from the hiltViewModel default.
        AdDeliveryCheckoutBox(123) {

        }
    }
}

/**
 * Renders the failure layout directly, without a view model or costs state.
 */
@Preview(showBackground = true)
@Composable
fun Prev_AdDeliveryCheckoutBoxFailure() {
    OlxTheme {
        DeliveryFailure()
    }
}
