/*
 * Shows the delivery checkout widget on an ad page. The internal entry point collects the view
 * model's flows and decides whether to show anything. It then passes plain values and callbacks to
 * a private overload, which builds each section and makes every click call a tracker method before
 * acting. A third overload only places the section slots in a column. The widget appears when the
 * purchase details are active and opted in, or when checkout is disabled; in that case only the
 * title and an error message are shown.
 */
package com.norravia.delivery.checkout.adpage.widget

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.delivery.checkout.SafeDealPromoBannerClickListener
import com.norravia.delivery.checkout.SafeDealPromoBannerUiState
import com.norravia.delivery.checkout.adpage.BuyWithDeliveryButton
import com.norravia.delivery.checkout.adpage.SafeDealPromoBanner
import com.norravia.delivery.checkout.adpage.cost.CostSection
import com.norravia.delivery.checkout.adpage.data.AdPurchaseDetailsData
import com.norravia.delivery.checkout.adpage.delivery.DeliverySection
import com.norravia.delivery.checkout.adpage.isDeliveryReward
import com.norravia.delivery.checkout.adpage.isOmnibusBasicOrOff
import com.norravia.delivery.checkout.adpage.isServiceFeeReward
import com.norravia.delivery.checkout.adpage.payment.PaymentSection
import com.norravia.delivery.checkout.adpage.presentation.AdPageViewModel
import com.norravia.delivery.checkout.adpage.presentation.AdPageViewModelImpl
import com.norravia.delivery.checkout.adpage.presentation.CostsState
import com.norravia.delivery.checkout.adpage.tracking.AdPageTracker
import com.norravia.delivery.checkout.adpage.tracking.NoOpAdPageTracker
import com.norravia.delivery.checkout.adpage.previewSafeDealPromoBannerUiState
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import java.net.URL

/**
 * Set on the outer layout column so UI tests can find the whole widget.
 */
const val UNIFIED_CHECKOUT_WIDGET_TEST_TAG = "unified_checkout_widget_test_tag"

/**
 * Set on the buy-with-delivery button so UI tests can target it directly.
 */
const val BUY_WITH_DELIVERY_BUTTON_TEST_TAG = "buy_with_delivery_button_test_tag"

/**
 * Entry point: reads the view model and builds the URL-opening and buy callbacks. It renders
 * nothing unless the condition in the when block holds.
 */
@Composable
internal fun CheckoutAdPageWidget(
    adId: Int,
    isAdReady: Boolean,
    userIsSeller: Boolean,
    safeDealPromoBannerUiState: SafeDealPromoBannerUiState,
    safeDealPromoBannerClickListener: SafeDealPromoBannerClickListener?,
    adPageTracker: AdPageTracker,
    onBuyWithDeliveryClick: () -> Unit,
    viewModel: AdPageViewModel = hiltViewModel<AdPageViewModelImpl>(),
) {
    // Calls onCreate once per view model; the saved value only marks that it already ran
    rememberSaveable(viewModel) {
        // The only key is viewModel, not adId, so passing a different adId to the same view model
        // does not call onCreate again.
        viewModel.onCreate(adId = adId)
        // Any saveable value works here; 1 just gives rememberSaveable something to store.
        1
    }

    // Captured once so that both the custom-tab opener and the app-update intent below can use it.
    val context = LocalContext.current

    // Each flow is collected with lifecycle awareness, so collection pauses while the host
    // lifecycle is below started.
    val costsState by viewModel.costsState.collectAsStateWithLifecycle()
    val purchaseDetails by viewModel.adPurchaseDetails.collectAsStateWithLifecycle()
    val helpURL by viewModel.helpUrl.collectAsStateWithLifecycle()
    val omnibusUrl by viewModel.omnibusUrl.collectAsStateWithLifecycle()
    val campaignUrl by viewModel.campaignUrl.collectAsStateWithLifecycle()
    val rewardUrl by viewModel.rewardUrl.collectAsStateWithLifecycle()
    // Only an explicit true means an update is required; any other value leaves the normal buy
    // callback in place.
    val isUpdateRequired = viewModel.isUpdateRequired.collectAsStateWithLifecycle().value
    // The error state holds only when isCheckoutEnabled is exactly false. A null value, if the
    // flow emits one, does not count as an error.
    val isErrorState = viewModel.isCheckoutEnabled.collectAsStateWithLifecycle().value == false

    // Every link the widget opens goes through this lambda as a custom tab.
    val openExternalLink: (URL) -> Unit = { url ->
        CustomTabsHelper.openCustomTab(
            context,
            url.toString(),
            true
        )
    }

    // Chosen again on every recomposition from the current value. When an update is required, the
    // buy button opens the app-update screen instead of the caller's checkout flow. The inner
    // overload still sends the delivery-click tracking event first in both cases.
    val onBuyButtonClicked: () -> Unit = if (isUpdateRequired == true) {
        { context.startActivity(Actions.appUpdateOpen(context, false, R.string.dlv_app_update_message)) }
    } else {
        onBuyWithDeliveryClick
    }

    when {
        // With activeAndOptIn false or null and checkout not disabled, the widget renders nothing.
        // In the error case purchaseDetails may be null, and the inner overload copes with that
        // through orEmpty.
        purchaseDetails?.activeAndOptIn == true || isErrorState -> {
            // formatPrice is passed as a method reference, so the sections format prices without
            // holding the view model.
            CheckoutAdPageWidget(
                errorBannerVisible = isErrorState,
                isAdReady = isAdReady,
                userIsSeller = userIsSeller,
                adPageTracker = adPageTracker,
                costsState = costsState,
                formatPrice = viewModel::formatPrice,
                adPurchaseData = purchaseDetails,
                safeDealPromoBannerUiState = safeDealPromoBannerUiState,
                omnibusUrl = omnibusUrl,
                campaignUrl = campaignUrl,
                rewardUrl = rewardUrl,
                helpUrl = helpURL,
                openExternalLink = openExternalLink,
                onBuyWithDeliveryClick = onBuyButtonClicked,
                safeDealPromoBannerClickListener = safeDealPromoBannerClickListener
            )
        }
    }
}

/**
 * Preview in light and night mode with stub data. The no-op tracker and the Uninitialized costs
 * state keep it free of side effects and network data.
 */
@Composable
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
private fun PreviewCheckoutAdPageWidget() {
    OlxTheme {
        // The help URL is a placeholder, because the helpUrl parameter does not accept null.
        CheckoutAdPageWidget(
            errorBannerVisible = false,
            isAdReady = true,
            userIsSeller = false,
            adPageTracker = NoOpAdPageTracker(),
            costsState = CostsState.Uninitialized,
            formatPrice = { "$it" },
            adPurchaseData = AdPurchaseDetailsData(
                active = true,
                optIn = true,
                activeAndOptIn = true,
                shipmentMethods = emptyList(),
                paymentMethods = emptyList(),
            ),
            safeDealPromoBannerUiState = previewSafeDealPromoBannerUiState,
            omnibusUrl = null,
            campaignUrl = null,
            rewardUrl = null,
            helpUrl = URL("https://help.example"),
            onBuyWithDeliveryClick = {},
            openExternalLink = {},
            safeDealPromoBannerClickListener = null
        )
    }
}

/**
 * Turns state into section slots. Each click handler calls a tracker method before it opens a link
 * or runs a callback.
 */
@Composable
private fun CheckoutAdPageWidget(
    errorBannerVisible: Boolean,
    isAdReady: Boolean,
    userIsSeller: Boolean,
    adPageTracker: AdPageTracker,
    costsState: CostsState,
    formatPrice: (Price) -> String,
    adPurchaseData: AdPurchaseDetailsData?,
    safeDealPromoBannerUiState: SafeDealPromoBannerUiState,
    omnibusUrl: URL?,
    campaignUrl: URL?,
    rewardUrl: URL?,
    helpUrl: URL,
    onBuyWithDeliveryClick: () -> Unit,
    openExternalLink: (URL) -> Unit,
    safeDealPromoBannerClickListener: SafeDealPromoBannerClickListener?
) {
    // The buy button is enabled only when the user is not the seller and the ad is ready. The help
    // link always has a URL, because helpUrl is non-null.
    CheckoutAdPageWidget(
        errorBannerVisible = errorBannerVisible,
        title = {
            Text(
                textAlign = TextAlign.Center,
                text = stringResource(R.string.olx_delivery_widget_header_title),
            )
        },
        cost = {
            LaunchedEffect(costsState) {
                // The effect is keyed on costsState, so the loaded event fires once for each
                // distinct Success state and not on every recomposition. It lives inside the cost
                // slot, which is only composed without the error banner, so the error state never
                // sends it.
                if (costsState is CostsState.Success) adPageTracker.deliveryCostSectionLoaded(costsState)
            }

            CostSection(
                costsState = costsState,
                formatPrice = formatPrice,
                serviceFeeInfoClick = adPageTracker::trackServiceFeeInfoClick,
                onDescriptionLinkClick = {
                    adPageTracker.promotionPriceInfoClick()
                    when {
                        // The first match wins. A delivery reward opens rewardUrl; otherwise an
                        // omnibus state of basic or off opens campaignUrl; otherwise omnibusUrl
                        // opens. If the chosen URL is null, nothing opens, although the promotion
                        // click has already been tracked.
                        costsState.isDeliveryReward() -> rewardUrl
                        costsState.isOmnibusBasicOrOff() -> campaignUrl
                        else -> omnibusUrl
                    }?.let { openExternalLink(it) }
                },
                onServiceFeeDescriptionLinkClick = {
                    when {
                        // This link opens rewardUrl only for a service-fee reward state. In every
                        // other case, and whenever rewardUrl is null, the click does nothing and
                        // sends no tracking event.
                        costsState.isServiceFeeReward() -> rewardUrl?.let { openExternalLink(it) }
                    }
                }
            )
        },
        buyWithDeliveryButton = {
            BuyWithDeliveryButton(
                enabled = userIsSeller.not() && isAdReady,
                onClick = {
                    adPageTracker.trackDeliveryClick()
                    onBuyWithDeliveryClick.invoke()
                },
                modifier = Modifier
                    .testTag(BUY_WITH_DELIVERY_BUTTON_TEST_TAG)
            )
        },
        safetyPackageBanner = {
            Spacer(modifier = Modifier.height(8.dp))
            SafeDealPromoBanner(
                uiState = safeDealPromoBannerUiState,
                onSafetyPackageContentShown = { adPageTracker.trackSafeDealPromoBannerShown() },
                onClickBannerHeader = { safeDealPromoBannerClickListener?.onClickBanner() },
                onClickLearnMore = { safeDealPromoBannerClickListener?.onClickLearnMore() },
            )
        },
        delivery = {
            DeliverySection(
                shipmentMethods = adPurchaseData?.shipmentMethods.orEmpty()
            )
        },
        payment = { PaymentSection(adPurchaseData?.paymentMethods.orEmpty()) },
        helpURL = {
            OlxDivider()
            OlxTertiaryButton(
                text = stringResource(R.string.checkout_ad_learn_more_about_olx_delivery),
                onClick = {
                    adPageTracker.deliveryInfoClick()
                    openExternalLink(helpUrl)
                },
            )
        },
        errorBanner = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                text = "Payments can't be processed at the moment. Please try again.",
                color = OlxTheme.colors.error,
            )
        }
    )
}

/**
 * Layout only: places the slots and chooses between the full content and the error banner.
 */
@Composable
private fun CheckoutAdPageWidget(
    errorBannerVisible: Boolean,
    title: @Composable () -> Unit,
    cost: @Composable () -> Unit,
    buyWithDeliveryButton: @Composable () -> Unit,
    safetyPackageBanner: @Composable () -> Unit,
    delivery: @Composable () -> Unit,
    payment: @Composable () -> Unit,
    helpURL: @Composable () -> Unit,
    errorBanner: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // animateContentSize animates the height change when the content switches between the full
    // sections and the error banner.
    Column(
        modifier = modifier
            .testTag(UNIFIED_CHECKOUT_WIDGET_TEST_TAG)
            .padding(24.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title()

        // Outside the error state every section is composed. In the error state only the title and
        // the banner remain, so the buy button cannot be reached.
        if (!errorBannerVisible) {
            cost()
            // The inner column keeps the button and the promo banner free of the outer 24dp gap
            // and aligns them to the start. The banner slot adds its own 8dp spacer.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                buyWithDeliveryButton()
                safetyPackageBanner()
            }
            delivery()
            payment()
            helpURL()
        } else {
            // Replaces every section below the title while checkout is disabled.
            errorBanner()
        }
    }
}
