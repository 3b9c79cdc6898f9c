/*
 * Shows the details of one return and lets the user open a sheet explaining how returns work.
 * ReturnDetailsScreen collects the view model's UI state and picks a loading, error or success
 * view. On success it passes the state, a shared bottom sheet state and its callbacks to
 * ReturnDetailsContent. ReturnDetailsContent stacks the list item, return method, price details,
 * trader information and help center in a scrolling column, under a modal bottom sheet. The sheet
 * is opened and closed only through coroutines launched from the screen's scope, because showing
 * and hiding it are suspend calls.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.previewReturn
import com.norravia.delivery.returns.ui.LoadingScreen
import com.norravia.delivery.returns.ui.ReturnsErrorScreen
import com.norravia.delivery.returns.ui.components.ListItem
import com.norravia.delivery.returns.ui.components.PriceDetails
import com.norravia.delivery.returns.ui.components.previewListItemState
import com.norravia.delivery.returns.ui.details.components.ReturnMethodSection
import com.norravia.delivery.returns.ui.details.components.ReturnsOverviewHelpCenter
import com.norravia.delivery.returns.ui.details.components.Toolbar
import com.norravia.delivery.returns.ui.details.components.TraderInformation
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkBottomSheet
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkState
import com.norravia.delivery.returns.ui.previewProvider.PriceDetailsStatePreviewParameterProvider
import com.norravia.delivery.returns.ui.state.PriceDetailsState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens

import kotlinx.coroutines.launch

/**
 * Design-time preview in light and dark themes; limit = 1 takes only the first PriceDetailsState
 * from the provider, so one price variant is rendered per theme.
 */
@PreviewLightDark
@Composable
private fun PreviewDetailsScreen(
    @PreviewParameter(
        provider = PriceDetailsStatePreviewParameterProvider::class,
        limit = 1,
    )
    priceDetailsState: PriceDetailsState,
) {
    // Fixed preview data; the buyer help sheet gets null ad and seller ids, so it shows without a
    // specific listing.
    val uiState = ReturnDetailsUiState.Success(
        mReturn = previewReturn,
        listItemState = previewListItemState,
        delivery = previewDeliveryState,
        howReturnsWorkState = HowReturnsWorkState.Buyer(adId = null, sellerId = null),
        priceDetails = priceDetailsState,
    )
    // Starts hidden, so the help sheet is not visible in the preview unless it is shown
    // interactively.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = false,
    )

    OlxTheme {
        // All callbacks are no-ops, and formatPrice ignores its amount and currency and always
        // returns the same label.
        ReturnDetailsContent(
            uiState = uiState,
            sheetState = sheetState,
            onDismissBottomSheet = {},
            onClickWriteToUs = {},
            onClickConfirmDetails = {},
            onClickHowReturnsWork = {},
            onClickPayForReturn = {},
            formatPrice = { _, _ -> "55 zl" },
            onClickUrl = {},
        )
    }
}

/**
 * Entry composable that binds the view model to the content; navigation actions are passed
 * straight through, while sheet handling and analytics are wired here.
 */
@Composable
internal fun ReturnDetailsScreen(
    viewModel: ReturnDetailsViewModel,
    onClickBack: () -> Unit,
    onClickGoToReturns: () -> Unit,
    onClickWriteToUs: () -> Unit,
    onClickConfirmDetails: (mReturn: Return) -> Unit,
    formatPrice: (amount: Int, currency: String) -> String,
    onClickUrl: (url: String) -> Unit,
) {
    // skipHalfExpanded = true makes show() open the sheet fully expanded instead of stopping at
    // the half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Scope tied to this composition; the click callbacks are plain functions, so the suspend
    // show() and hide() calls must be launched here.
    val coroutineScope = rememberCoroutineScope()

    // The scaffold's content padding is applied only to the success content, keeping it clear of
    // the toolbar.
    Scaffold(
        topBar = {
            Toolbar(
                onClickBack = onClickBack,
            )
        },
        content = { paddingValues ->
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            when (uiState) {
                // uiState is a delegated property, so the compiler cannot smart-cast it; the
                // success branch therefore casts it explicitly.
                ReturnDetailsUiState.Loading -> LoadingScreen()
                is ReturnDetailsUiState.Success -> ReturnDetailsContent(
                    uiState = uiState as ReturnDetailsUiState.Success,
                    sheetState = sheetState,
                    onDismissBottomSheet = {
                        coroutineScope.launch { sheetState.hide() }
                    },
                    onClickWriteToUs = onClickWriteToUs,
                    onClickConfirmDetails = onClickConfirmDetails,
                    onClickHowReturnsWork = { returnItem ->
                        viewModel.trackClickHowReturnsWork(returnItem)
                        coroutineScope.launch { sheetState.show() }
                    },
                    onClickPayForReturn = viewModel::onClickPayForReturn,
                    formatPrice = formatPrice,
                    modifier = Modifier.padding(paddingValues),
                    onClickUrl = onClickUrl,
                )

                // On error the user is offered a way back to the returns list instead of a retry.
                ReturnDetailsUiState.Error -> ReturnsErrorScreen(onClickGoToReturns)
            }
        },
    )
}

/**
 * Stateless layout for a loaded return; the caller owns sheetState, and this composable only reads
 * it, so showing and hiding stay with the caller.
 */
@Composable
fun ReturnDetailsContent(
    modifier: Modifier = Modifier,
    uiState: ReturnDetailsUiState.Success,
    sheetState: ModalBottomSheetState,
    onDismissBottomSheet: () -> Unit,
    onClickWriteToUs: () -> Unit,
    onClickConfirmDetails: (mReturn: Return) -> Unit,
    onClickHowReturnsWork: (mReturn: Return) -> Unit,
    onClickPayForReturn: () -> Unit,
    formatPrice: (amount: Int, currency: String) -> String,
    onClickUrl: (url: String) -> Unit,
) {
    // Whether the viewer is the seller decides which side of the return is shown as the other
    // trader below.
    val isSeller = uiState.listItemState.isSeller
    val sheetShape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)

    // The help sheet content is composed with the current state even while hidden, so it is ready
    // when show() is called.
    ModalBottomSheetLayout(
        sheetContent = {
            HowReturnsWorkBottomSheet(
                state = uiState.howReturnsWorkState,
                onClickUrl = onClickUrl,
                onClickClose = onDismissBottomSheet,
            )
        },
        sheetState = sheetState,
        sheetShape = sheetShape,
        content = {
            Column(
                modifier = modifier
                    .verticalScroll(state = rememberScrollState())
                    .background(tokens.global.backgroundGlobalSecondary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Top gap before the first card; the other sections are separated by 8.dp gaps.
                Spacer(modifier = Modifier.height(16.dp))

                // Wraps the callbacks so the item itself needs no Return; confirming details and
                // the info icon both pass the current uiState.mReturn upward.
                ListItem(
                    uiState.listItemState,
                    onClickConfirmDetails = { onClickConfirmDetails(uiState.mReturn) },
                    onClickInfo = { onClickHowReturnsWork(uiState.mReturn) },
                    onClickPayForReturn = onClickPayForReturn,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The return method section gets the seller flag so it can show the side of the
                // delivery that fits the viewer.
                ReturnMethodSection(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isSeller = isSeller,
                    delivery = uiState.delivery,
                    onClickUrl = onClickUrl,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Price details need no callbacks; they render only the precomputed state.
                PriceDetails(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    state = uiState.priceDetails,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Shows the other party: a seller sees the buyer's name and phone, and a buyer
                // sees the seller's. For example, with isSeller false, traderIsTheSeller is true
                // and sellerInfo is used.
                TraderInformation(
                    traderIsTheSeller = !isSeller,
                    firstName = if (isSeller) {
                        uiState.mReturn.buyerInfo.name
                    } else {
                        uiState.mReturn.sellerInfo.name
                    },
                    phoneNumber = if (isSeller) {
                        uiState.mReturn.buyerInfo.phone
                    } else {
                        uiState.mReturn.sellerInfo.phone
                    },
                    modifier = Modifier.padding(horizontal = 16.dp),
                )

                // Help center is the last block, reached by scrolling, and reuses the same
                // write-to-us callback the screen received.
                ReturnsOverviewHelpCenter(onClickWriteToUs)
            }
        },
    )
}
