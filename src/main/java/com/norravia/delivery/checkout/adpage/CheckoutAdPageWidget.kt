/*
 * Builds the checkout ad page as one column of title, costs, buy button, delivery, payment and
 * help link. The public CheckoutAdPageWidget calls the view model's onCreate(adId), collects its
 * state flows and hands plain values to a private overload, which turns them into composable
 * slots. A second private overload only lays those slots out. All external links go through a
 * single openExternalLink callback, so the preview can pass a no-op instead of opening a browser
 * tab.
 */
package com.norravia.delivery.checkout.adpage

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.common.util.CustomTabsHelper
import com.norravia.delivery.checkout.adpage.ad.AdPageViewModel
import com.norravia.delivery.checkout.adpage.ad.AdPageViewModelImpl
import com.norravia.delivery.checkout.adpage.ad.BuyWithDeliveryButton
import com.norravia.delivery.checkout.adpage.ad.CostsState
import com.norravia.delivery.checkout.adpage.ad.cost.CostSection
import com.norravia.delivery.checkout.adpage.ad.data.AdPurchaseDetailsData
import com.norravia.delivery.checkout.adpage.ad.data.PaymentMethod
import com.norravia.delivery.checkout.adpage.ad.data.Price
import com.norravia.delivery.checkout.adpage.ad.data.ShipmentMethod
import com.norravia.delivery.checkout.adpage.ad.delivery.DeliverySection
import com.norravia.delivery.checkout.adpage.ad.payment.PaymentSection
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import java.net.URL

/**
 * Set on the buy button's modifier so UI tests can find it by tag.
 */
const val BUY_WITH_DELIVERY_BUTTON_TEST_TAG = "buy_with_delivery_button_test_tag"

/**
 * adId is used only in the onCreate call, so a new adId with the same view model instance does not
 * trigger another load.
 */
@Composable
fun CheckoutAdPageWidget(
    adId: Int,
    isAdReady: Boolean,
    userIsSeller: Boolean,
    onBuyWithDeliveryClick: () -> Unit,
    viewModel: AdPageViewModel = hiltViewModel<AdPageViewModelImpl>()
) {
    // Loads the ad data once per view model, also across recreation
    val viewModelId = System.identityHashCode(viewModel)
    var loadedFor by rememberSaveable { mutableStateOf<Int?>(null) }
    // This check runs on every recomposition, but onCreate is called only when the ids differ. On
    // first composition loadedFor is null, so the load always starts once.
    if (loadedFor != viewModelId) {
        // The saved value records which view model instance was loaded, so onCreate is skipped
        // after recreation with the same view model and runs again for a new one.
        loadedFor = viewModelId
        viewModel.onCreate(adId)
    }

    val context = LocalContext.current
    // collectAsState with no initial value reads each StateFlow's current value and recomposes
    // this function whenever any of them emits.
    val costsState by viewModel.costsState.collectAsState()
    val adPurchaseDetails by viewModel.adPurchaseDetails.collectAsState()
    val canBuy by viewModel.canBuy.collectAsState()
    val helpUrl by viewModel.helpUrl.collectAsState()
    val omnibusUrl by viewModel.omnibusUrl.collectAsState()
    val safeDealUrl by viewModel.safeDealUrl.collectAsState()
    val campaignUrl by viewModel.campaignUrl.collectAsState()
    // formatPrice is a method reference, so the sections format prices through the view model.
    // openExternalLink turns the URL into a string and opens it with the current context.
    CheckoutAdPageWidget(
        isAdReady = isAdReady,
        userIsSeller = userIsSeller,
        costsState = costsState,
        formatPrice = viewModel::formatPrice,
        adPurchaseData = adPurchaseDetails,
        canBuy = canBuy,
        omnibusUrl = omnibusUrl,
        safeDealUrl = safeDealUrl,
        campaignUrl = campaignUrl,
        helpUrl = helpUrl,
        onBuyWithDeliveryClick = onBuyWithDeliveryClick,
        openExternalLink = { url -> CustomTabsHelper.openCustomTab(context, url.toString()) }
    )
}

/**
 * Preview data is fixed. formatPrice ignores its argument and always returns one string, and the
 * null omnibus, safe deal and campaign URLs make those links do nothing.
 */
@Preview
@Composable
private fun PreviewCheckoutAdPageWidget() {
    OlxTheme {
        CheckoutAdPageWidget(
            isAdReady = true,
            userIsSeller = false,
            onBuyWithDeliveryClick = { },
            costsState = CostsState(
                itemPrice = Price("1", "PLN"),
                deliveryCost = Price("0", "PLN"),
                servicesCost = Price("0", "PLN"),
                totalCost = Price("99", "PLN"),
                walletPayAllowed = true,
                isOmnibus = true,
                onlyOmnibus = false,
                omnibusDescription = "Description"
            ),
            formatPrice = { "9.99zł" },
            adPurchaseData = AdPurchaseDetailsData(
                paymentMethods = listOf(
                    PaymentMethod.WalletPay,
                    PaymentMethod.Cash
                ),
                shipmentMethods = listOf(
                    ShipmentMethod.DeliveryPoint,
                    ShipmentMethod.ByHand
                )
            ),
            canBuy = true,
            omnibusUrl = null,
            safeDealUrl = null,
            campaignUrl = null,
            helpUrl = URL("http://google.com"),
            openExternalLink = { }
        )
    }
}

/**
 * Maps plain values into the layout's slots. The buy button is visible only when the user is not
 * the seller, the ad is ready and canBuy holds. For example, isAdReady true, canBuy true and
 * userIsSeller true still hide it. A null adPurchaseData gives both method sections an empty list.
 */
@Composable
private fun CheckoutAdPageWidget(
    isAdReady: Boolean,
    userIsSeller: Boolean,
    costsState: CostsState,
    formatPrice: (Price) -> String,
    adPurchaseData: AdPurchaseDetailsData?,
    canBuy: Boolean,
    omnibusUrl: URL?,
    safeDealUrl: URL?,
    campaignUrl: URL?,
    helpUrl: URL,
    onBuyWithDeliveryClick: () -> Unit,
    openExternalLink: (URL) -> Unit
) {
    // A null safeDealUrl turns the safe deal link into a no-op rather than failing.
    CheckoutAdPageWidget(
        title = { PreviewTitle() },
        cost = {
            CostSection(
                costsState = costsState,
                formatPrice = formatPrice,
                openSafeDealLink = {
                    safeDealUrl?.let { openExternalLink(safeDealUrl) }
                },
                openOmnibusLink = {
                    val url = if (isOmnibusBasicOrOff(costsState)) {
                        // When isOmnibusBasicOrOff(costsState) is true, the campaign URL is opened
                        // instead of the omnibus URL. If whichever one is chosen is null, nothing
                        // opens.
                        campaignUrl
                    } else {
                        omnibusUrl
                    }
                    url?.let { openExternalLink(url) }
                }
            )
        },
        buyWithDeliveryButton = {
            BuyWithDeliveryButton(
                visible = !userIsSeller && isAdReady && canBuy,
                onBuyWithDeliveryClick = onBuyWithDeliveryClick,
                modifier = Modifier.testTag(BUY_WITH_DELIVERY_BUTTON_TEST_TAG)
            )
        },
        delivery = {
            DeliverySection(
                shipmentMethods = adPurchaseData?.shipmentMethods ?: emptyList()
            )
        },
        payment = {
            PaymentSection(paymentMethods = adPurchaseData?.paymentMethods ?: emptyList())
        },
        helpURL = {
            OlxDivider()
            OlxTertiaryButton(
                text = stringResource(R.string.checkout_ad_learn_more_about_olx_delivery),
                onClick = { openExternalLink(helpUrl) }
            )
        }
    )
}

/**
 * Only does layout. It renders the slots in the fixed order below, 24dp apart and centred
 * horizontally. Padding is applied before animateContentSize, so size changes of any slot animate
 * the padded column.
 */
@Composable
private fun CheckoutAdPageWidget(
    title: @Composable () -> Unit,
    cost: @Composable () -> Unit,
    buyWithDeliveryButton: @Composable () -> Unit,
    delivery: @Composable () -> Unit,
    payment: @Composable () -> Unit,
    helpURL: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(24.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title()
        cost()
        buyWithDeliveryButton()
        delivery()
        payment()
        helpURL()
    }
}
