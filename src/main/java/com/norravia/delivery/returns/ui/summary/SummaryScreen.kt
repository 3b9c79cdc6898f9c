/*
 * Renders the summary step of a return flow in Jetpack Compose and drives what happens once the
 * details are confirmed. `SummaryScreen` collects the view model's UI and service-point state
 * flows. It shows a loading, summary or error body, and sends a page-view event. When the state
 * becomes `DetailsConfirmed`, it either navigates on or starts payment. `SummaryScreenContent`
 * lays out a scrolling column of sections built from the state's chunks and from view-model
 * properties. Two helpers turn invoice chunks into label/value rows for `InfoSection`.
 */
package com.norravia.delivery.returns.ui.summary

import android.content.Context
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.LoadingScreen
import com.norravia.delivery.returns.ui.ReturnsErrorScreen
import com.norravia.delivery.returns.ui.components.AdPreview
import com.norravia.delivery.returns.ui.components.ConfirmationScreenToolbar
import com.norravia.delivery.returns.ui.components.EditablePersonalDetailsSection
import com.norravia.delivery.returns.ui.components.EditableServiceSection
import com.norravia.delivery.returns.ui.components.PickUpInfo
import com.norravia.delivery.returns.ui.components.PriceDetails
import com.norravia.delivery.returns.ui.components.RefundDetailsSection
import com.norravia.delivery.returns.ui.components.SwitchToConfirmedPageButtonsSection
import com.norravia.delivery.returns.ui.confirmation.components.PaymentMethod
import com.norravia.delivery.returns.ui.confirmation.mapper.toReturnMethodSectionState
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.delivery.returns.ui.summary.components.Entry
import com.norravia.delivery.returns.ui.summary.components.InfoSection
import com.norravia.delivery.returns.ui.summary.components.ReturnMethodSummarySection
import com.norravia.delivery.returns.ui.summary.state.PaymentState
import com.norravia.delivery.returns.ui.summary.state.SummaryUiState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * Applied to the scrolling column in `SummaryScreenContent`, so UI tests can locate the summary
 * body.
 */
const val SUMMARY_SCREEN_TEST_TAG = "SUMMARY_SCREEN_TEST_TAG"

/**
 * The host supplies the navigation and payment callbacks. `formatPrice` is passed through to
 * `AdPreview` unchanged.
 */
@Composable
internal fun SummaryScreen(
    viewModel: SummaryViewModel,
    trackerHelper: TrackerHelper,
    onBackPressed: () -> Unit,
    redirectToReturnsOverviewFragment: () -> Unit,
    cancelButtonClick: () -> Unit,
    switchToConfirmedPage: () -> Unit,
    openWebViewWithPaymentLink: (PaymentState) -> Unit,
    formatPrice: (Int, String) -> String
) {
    // Each new emitted value recomposes the screen and restarts the effect keyed on `uiState`
    // below. Collection pauses while the lifecycle is below started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val servicePoint by viewModel.servicePointUiState.collectAsStateWithLifecycle()

    // The effect is keyed on the state value, so it runs again only when `uiState` changes by
    // equality. A repeated equal `DetailsConfirmed` does not fire the navigation or payment a
    // second time.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is SummaryUiState.DetailsConfirmed -> {
                // For buyers, the host navigation callback runs first and the view model is
                // notified afterwards. Otherwise the view model's `openPayment` receives the
                // callback that opens a web view for a `PaymentState`.
                if (state.isBuyer) {
                    switchToConfirmedPage()
                    viewModel.onNavigateToConfirmedScreen()
                } else {
                    viewModel.openPayment(openWebViewWithPaymentLink)
                }
            }

            else -> {}
        }
    }

    Scaffold(
        topBar = {
            ConfirmationScreenToolbar(
                stepNumber = 2,
                onBackPressed = onBackPressed
            )
        },
        modifier = Modifier,
        content = { padding ->
            when (val state = uiState) {
                // `DetailsConfirmed` shows a spinner rather than content while the effect above
                // navigates or opens payment.
                SummaryUiState.EditDetails, SummaryUiState.Loading, is SummaryUiState.DetailsConfirmed -> {
                    LoadingScreen()
                }

                is SummaryUiState.Summary -> {
                    // Keyed on `Unit`, so the page view is sent once when the `Summary` branch
                    // enters composition. It is not sent again for later `Summary` states, but it
                    // is sent again if another branch is shown in between. A missing ad id reaches
                    // the tracker as the text "null", because Kotlin's `toString` on null gives
                    // that string.
                    LaunchedEffect(Unit) {
                        trackerHelper.pageView(
                            TrackingEvent.SUMMARY_SCREEN,
                            viewModel.returnOverview?.adInfo?.id.toString(),
                            viewModel.returnOverview?.sellerInfo?.id
                        )
                    }
                    SummaryScreenContent(
                        paddingValues = padding,
                        summaryViewModel = viewModel,
                        state = state,
                        servicePoint = servicePoint,
                        cancelButtonClick = cancelButtonClick,
                        formatPrice = formatPrice
                    )
                }

                SummaryUiState.Error -> {
                    // The error page view carries no ad or seller ids.
                    LaunchedEffect(Unit) {
                        trackerHelper.pageView(TrackingEvent.SUMMARY_SCREEN)
                    }
                    ReturnsErrorScreen(
                        redirectToReturnsOverviewFragment
                    )
                }
            }
        }
    )
}

@Composable
private fun SummaryScreenContent(
    paddingValues: PaddingValues,
    summaryViewModel: SummaryViewModel,
    state: SummaryUiState.Summary,
    servicePoint: ServicePointUiState,
    cancelButtonClick: () -> Unit,
    formatPrice: (Int, String) -> String
) {
    val scrollState = rememberScrollState()
    // Read from the view model rather than from `state`. When it is null, the personal details
    // section is left out.
    val personalDetailsValues = summaryViewModel.personalDetailsValues
    // Takes only the first `DeliveryProductSelection` chunk, mapped with the inverted buyer flag.
    // With chunks [`PersonalDetails`, selection A, selection B], only A is shown; with no
    // selection chunk the value is null and the section is skipped.
    val returnMethod = state.chunks.filterIsInstance<ReturnSpec.Fulfillment.DeliveryProductSelection>()
        .map { it.toReturnMethodSectionState(!state.isBuyer) }.firstOrNull()

    // `verticalScroll` comes before `background` and `padding`, so the background and the scaffold
    // padding belong to the scrolled content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(color = tokens.global.backgroundGlobalSecondary)
            .padding(paddingValues)
            .testTag(SUMMARY_SCREEN_TEST_TAG)
    ) {
        AdPreview(state.returnItem, formatPrice)
        Spacer(modifier = Modifier.height(8.dp))
        if (returnMethod != null) {
            ReturnMethodSummarySection(
                deliveryMethodTitle = returnMethod.deliveryMethodTitle,
                parcel = returnMethod.deliveryProductSelectionParcel
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Always shown, whatever the chunks contain. Editing is delegated to the view model.
        EditableServiceSection(
            servicePoint = servicePoint,
            parcel = state.returnItem.delivery.parcel,
            isBuyer = state.isBuyer,
            editAction = summaryViewModel::onEditServicePoint
        )
        Spacer(modifier = Modifier.height(8.dp))
        if (personalDetailsValues != null) {
            EditablePersonalDetailsSection(
                personalDetailsValues = personalDetailsValues,
                switchToEditPage = summaryViewModel::onEditPersonalDetails
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Chunks render in list order. The chunk types matched to `Unit` draw nothing here, and
        // any unmatched type falls into `else` and is ignored. `StaticInfo` adds the pick-up info
        // block.
        state.chunks.forEach {
            when (it) {
                is ReturnSpec.Fulfillment.PersonalDetails -> Unit
                is ReturnSpec.Confirmation.BuyerConfirmation -> Unit
                is ReturnSpec.Fulfillment.ServicePoint.DropOff -> Unit
                is ReturnSpec.Fulfillment.ServicePoint.PickUp -> Unit
                is ReturnSpec.Fulfillment.DeliveryProductSelection -> Unit
                is ReturnSpec.StaticInfo -> PickUpInfo()
                is ReturnSpec.Invoice.Business -> {
                    // `LocalContext.current` is read during composition so the helper can resolve
                    // string resources. A business invoice is always shown.
                    InfoSection(
                        title = stringResource(R.string.sd_returns_invoice_business_title),
                        entries = createBusinessEntries(it, LocalContext.current),
                        onClickEditButton = summaryViewModel::onEditInvoice
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                is ReturnSpec.Invoice.Private -> {
                    // A private invoice section appears only when the buyer asked for an invoice.
                    // Otherwise the chunk adds nothing, not even a spacer.
                    if (it.optionalAddress.invoiceWanted) {
                        InfoSection(
                            title = stringResource(R.string.sd_returns_invoice_title),
                            entries = createPrivateEntries(it, LocalContext.current),
                            onClickEditButton = summaryViewModel::onEditInvoice
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                is ReturnSpec.Payment -> Unit
                is ReturnSpec.PaymentMethodSelection -> {
                    PaymentMethod(payment = it.paymentMethodName)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                is ReturnSpec.Confirmation.SellerConfirmation -> state.priceDetailsState?.let { priceDetailsState ->
                    PriceDetails(state = priceDetailsState)
                }
                else -> {}
            }
        }
        val priceDetailsState = state.priceDetailsState
        // For buyers, the refund section and price details are appended after all chunks. Both are
        // skipped when there is no price state.
        if (state.isBuyer && priceDetailsState != null) {
            Spacer(modifier = Modifier.height(8.dp))
            RefundDetailsSection()
            Spacer(modifier = Modifier.height(8.dp))
            PriceDetails(state = priceDetailsState)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // `isSeller` is the inverse of `isBuyer`. Confirming goes straight to the view model's
        // `confirmReturn`.
        SwitchToConfirmedPageButtonsSection(
            cancelButtonOnClick = cancelButtonClick,
            confirmReturn = summaryViewModel::confirmReturn,
            isSeller = !state.isBuyer
        )
    }
}

/**
 * Builds rows in a fixed order. A null street, house number, city or postal code becomes an empty
 * value, so its row still appears. A null apartment number yields a null element, which
 * `filterNotNull` drops: seven rows instead of eight.
 */
private fun createBusinessEntries(
    chunk: ReturnSpec.Invoice.Business,
    context: Context
): List<Entry> {
    return arrayOf(
        Entry(context.getString(R.string.sd_returns_invoice_company_name), chunk.companyName),
        Entry(context.getString(R.string.sd_returns_invoice_tax_id), chunk.vatNumber),
        Entry(context.getString(R.string.sd_returns_confirmation_street_title), chunk.address.streetName.orEmpty()),
        Entry(context.getString(R.string.sd_returns_confirmation_house_number_title), chunk.address.streetNumber.orEmpty()),
        chunk.address.apartmentNumber?.let {
            Entry(context.getString(R.string.sd_returns_confirmation_apartment_number), it)
        },
        Entry(context.getString(R.string.sd_returns_confirmation_city_title), chunk.address.cityName.orEmpty()),
        Entry(context.getString(R.string.sd_returns_confirmation_postal_code_title), chunk.address.postalCode.orEmpty()),
        Entry(context.getString(R.string.sd_returns_confirmation_country_title), chunk.country),
    ).filterNotNull()
}

/**
 * Same row order and apartment handling as the business rows, but with first and last name in
 * place of company and tax id. The address is read from `optionalAddress`.
 */
private fun createPrivateEntries(
    chunk: ReturnSpec.Invoice.Private,
    context: Context
): List<Entry> {
    return arrayOf(
        Entry(context.getString(R.string.sd_returns_confirmation_first_name_title), chunk.firstName),
        Entry(context.getString(R.string.sd_returns_confirmation_last_name_title), chunk.lastName),
        Entry(context.getString(R.string.sd_returns_confirmation_street_title), chunk.optionalAddress.address.streetName.orEmpty()),
        Entry(context.getString(R.string.sd_returns_confirmation_house_number_title), chunk.optionalAddress.address.streetNumber.orEmpty()),
        chunk.optionalAddress.address.apartmentNumber?.let {
            Entry(context.getString(R.string.sd_returns_confirmation_apartment_number), it)
        },
        Entry(context.getString(R.string.sd_returns_confirmation_city_title), chunk.optionalAddress.address.cityName.orEmpty()),
        Entry(context.getString(R.string.sd_returns_confirmation_postal_code_title), chunk.optionalAddress.address.postalCode.orEmpty()),
        Entry(context.getString(R.string.sd_returns_confirmation_country_title), chunk.country),
    ).filterNotNull()
}

@PreviewLightDark
@Composable
private fun PreviewSellerSummaryScreen() {
    OlxTheme {
    }
}
