/*
 * Shows the details of a single return, driven by a view model's UI state. DetailsScreen collects
 * that state inside a Scaffold with a back toolbar and picks an error, loading or success view. On
 * success it hands the loaded Return and its flags to DetailsContent. DetailsContent lays out, in
 * one vertical scroll, the return summary, the return method, the payment breakdown, the other
 * party's contact details and a help-center block, and switches labels and whose details are shown
 * on isSeller. Every user action is forwarded as a callback, except paying for the return, which
 * goes to the view model.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.returns.data.model.Price
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ReturnOverview
import com.norravia.delivery.returns.extensions.toReturnOverview
import com.norravia.delivery.returns.ui.LoadingScreen
import com.norravia.delivery.returns.ui.ReturnsErrorScreen
import com.norravia.delivery.returns.ui.components.PriceDetails
import com.norravia.delivery.returns.ui.overview.ReturnItem
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens

/**
 * Hosts the state switch. isSeller comes from the caller rather than from the state, so the same
 * loaded return can be shown from either side.
 */
@Composable
fun DetailsScreen(
    isSeller: Boolean,
    viewModel: DetailsViewModel,
    onClickBack: () -> Unit,
    onClickGoToReturns: () -> Unit,
    onClickWriteToUs: () -> Unit,
    onClickConfirmDetails: (ReturnOverview) -> Unit,
    onClickHowReturnsWork: (String, String) -> Unit,
    formatPrice: (Price) -> String,
    onClickTrackingId: (String) -> Unit,
    onClickDownloadLabel: (String) -> Unit,
) {
    // The toolbar stays in place in every state; only the body below it changes.
    Scaffold(
        topBar = {
            Toolbar(
                onClickBack = onClickBack
            )
        }
    ) { padding ->
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Copying the delegated uiState into a local lets Kotlin smart-cast it to Success in the
        // branch below, which it cannot do on a delegated property; collectAsStateWithLifecycle
        // only collects while the lifecycle is at least started.
        when (val state = uiState) {
            // The error view's only action is onClickGoToReturns.
            DetailsUiState.Error -> ReturnsErrorScreen(onClickGoToReturns)
            DetailsUiState.Loading -> LoadingScreen()
            is DetailsUiState.Success -> {
                // onClickPayForReturn is the only callback bound to the view model; every other
                // callback passes through unchanged from the caller, and the Scaffold padding is
                // forwarded so the content sits below the toolbar.
                DetailsContent(
                    returnItem = state.returnItem,
                    returnDescription = state.returnDescription,
                    isSeller = isSeller,
                    paddingValues = padding,
                    isPayForReturnButtonVisible = state.isPayForReturnButtonVisible,
                    onClickWriteToUs = onClickWriteToUs,
                    onClickConfirmDetails = onClickConfirmDetails,
                    onClickHowReturnsWork = onClickHowReturnsWork,
                    onClickPayForReturn = viewModel::onClickPayForReturn,
                    formatPrice = formatPrice,
                    onClickTrackingId = onClickTrackingId,
                    onClickDownloadLabel = onClickDownloadLabel
                )
            }
        }
    }
}

/**
 * Stateless: everything is passed in, so the previews can call it without a view model.
 */
@Composable
fun DetailsContent(
    returnItem: Return,
    returnDescription: String?,
    isSeller: Boolean,
    paddingValues: PaddingValues,
    isPayForReturnButtonVisible: Boolean,
    onClickWriteToUs: () -> Unit,
    onClickConfirmDetails: (ReturnOverview) -> Unit,
    onClickHowReturnsWork: (String, String) -> Unit,
    onClickPayForReturn: () -> Unit,
    formatPrice: (Price) -> String,
    onClickTrackingId: (String) -> Unit,
    onClickDownloadLabel: (String) -> Unit
) {
    // Modifiers apply outermost first: scroll, then background, then the Scaffold padding. Because
    // background comes before padding, the secondary background also fills the padded inset, and
    // that inset scrolls along with the content.
    Column(
        modifier =
            Modifier
                .verticalScroll(state = rememberScrollState())
                .background(tokens.global.backgroundGlobalSecondary)
                .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Converts the Return to the ReturnOverview shape the overview list item takes, so the
        // details screen reuses the same card.
        ReturnItem(
            returnItem = returnItem.toReturnOverview(),
            returnDescription = returnDescription,
            isSeller = isSeller,
            isPayForReturnButtonVisible = isPayForReturnButtonVisible,
            onClickConfirmDetails = onClickConfirmDetails,
            onClickHowReturnsWork = onClickHowReturnsWork,
            // The item itself is not clickable on the details screen
            {},
            onClickPayForReturn = onClickPayForReturn,
            formatPrice = formatPrice,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // isClickable is false here, so the method section is shown for reading only, while
        // tracking-id and label actions are still passed through.
        ReturnMethodSection(
            isClickable = false,
            isSeller = isSeller,
            delivery = returnItem.delivery,
            onClickTrackingId = onClickTrackingId,
            onClickDownloadLabel = onClickDownloadLabel
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Only the order's price is passed. The total-row label reads as the return cost for a
        // seller and as the total price for a buyer.
        PriceDetails(
            modifier = Modifier.padding(horizontal = 16.dp),
            order = returnItem.order.price,
            title = stringResource(com.norravia.ui.R.string.returns_overview_details_payment_details),
            totalPricesText = if (isSeller)
                stringResource(com.norravia.ui.R.string.sd_returns_return_cost)
            else
                stringResource(com.norravia.ui.R.string.returns_overview_details_total_price),
            onlinePricesText = stringResource(com.norravia.ui.R.string.returns_overview_details_online_payment),
            formatPrice = formatPrice
        )
        // The sellerName and sellerPhone parameters below receive whichever party the viewer is
        // not, and isBuyer is the inverse of isSeller.
        Spacer(modifier = Modifier.height(8.dp))
        // If the returns page is for the seller display buyer information & vice versa
        TraderInformation(
            isBuyer = !isSeller,
            sellerName = if (isSeller) returnItem.buyerInfo.name
            else returnItem.sellerInfo.name,

            sellerPhone = if (isSeller) returnItem.buyerInfo.phone
            else returnItem.sellerInfo.phone,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // The help-center block at the end receives only the write-to-us action.
        ReturnsOverviewHelpCenter(onClickWriteToUs)
    }
}

/**
 * Seller preview with the pay-for-return button visible and formatPrice as a plain
 * currency-and-value template.
 */
@Preview
@Composable
fun PreviewSellerDetailsScreen() {
    OlxTheme {
        // returnDescription is the toString() of an OrderDescription, and every callback is a
        // no-op.
        DetailsContent(
            returnItem = SAMPLE_ITEMS_WITH_PICKUP_AND_DROPOFF.first(),
            returnDescription = OrderDescription(
                title = "Title",
                subText = "Sub-text"
            ).toString(),
            isSeller = true,
            paddingValues = PaddingValues(16.dp),
            onClickWriteToUs = { },
            onClickConfirmDetails = {},
            onClickHowReturnsWork = {_, _ ->},
            onClickDownloadLabel = {},
            onClickTrackingId = {},
            formatPrice = {
                "In the Year ${it.currency} ${it.value}"
            },
            onClickPayForReturn = { },
            isPayForReturnButtonVisible = true,
        )
    }
}

/**
 * Buyer preview of the same sample item with the button hidden, so comparing the two shows the
 * label and counterpart swaps.
 */
@Preview
@Composable
fun PreviewBuyerDetailsScreen() {
    OlxTheme {
        DetailsContent(
            returnItem = SAMPLE_ITEMS_WITH_PICKUP_AND_DROPOFF.first(),
            returnDescription = OrderDescription(
                title = "Title",
                subText = "Sub-text"
            ).toString(),
            isSeller = false,
            paddingValues = PaddingValues(16.dp),
            onClickWriteToUs = { },
            onClickConfirmDetails = {},
            onClickHowReturnsWork = {_, _ ->},
            formatPrice = {
                "In the Year ${it.currency} ${it.value}"
            },
            onClickTrackingId = {},
            onClickDownloadLabel = {},
            onClickPayForReturn = {},
            isPayForReturnButtonVisible = false
        )
    }
}
