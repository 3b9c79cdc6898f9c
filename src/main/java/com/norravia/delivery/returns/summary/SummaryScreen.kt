/*
 * Builds the Compose summary screen shown before a return is confirmed, stacking overview, service
 * point, personal details, invoice, payment and price sections in one scrolling column. Data comes
 * from SummaryViewModel: state and servicePointUiState are collected as flows, while
 * returnOverview and personalDetailsValues are read directly. User actions go back to the view
 * model through method references. Once state reports a confirmed return, an effect either sends a
 * buyer to the confirmed page or starts a seller's payment through the supplied callback. Two
 * private helpers turn invoice specs into titled entry lists for InfoSection.
 */
package com.norravia.delivery.returns.summary

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.returns.confirmation.PaymentMethod
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.model.Price
import com.norravia.delivery.returns.ui.AdImageWithTextAndPriceSection
import com.norravia.delivery.returns.ui.EditablePersonalDetailsSection
import com.norravia.delivery.returns.ui.EditableServiceSection
import com.norravia.delivery.returns.ui.PriceDetails
import com.norravia.delivery.returns.ui.RefundDetailsSection
import com.norravia.delivery.returns.ui.SwitchToConfirmedPageButtonsSection
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * The screen holds no state of its own beyond scroll position. The caller supplies navigation,
 * payment link handling and price formatting.
 */
@Composable
fun SummaryScreen(
    paddingValues: PaddingValues,
    summaryViewModel: SummaryViewModel,
    cancelButtonClick: () -> Unit,
    switchToConfirmedPage: () -> Unit,
    openWebViewWithPaymentLink: (PaymentState) -> Unit,
    formatPrice: (Price) -> String
) {
    val scrollState = rememberScrollState()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so these
    // values stop updating while the screen is in the background.
    val state = summaryViewModel.state.collectAsStateWithLifecycle()
    val servicePointState = summaryViewModel.servicePointUiState.collectAsStateWithLifecycle()
    // Read once per composition rather than collected like the two flows above.
    val returnOverview = summaryViewModel.returnOverview

    // Keyed on didConfirmReturn, so the effect restarts only when that flag changes.
    // Recompositions with the same value do not repeat navigation or payment, and a false value
    // does nothing.
    LaunchedEffect(state.value.didConfirmReturn) {
        if (state.value.didConfirmReturn) {
            if (state.value.isBuyer) {
                // The page switch is requested first, and only then is the view model told that
                // navigation happened.
                switchToConfirmedPage()
                summaryViewModel.onNavigateToConfirmedScreen()
            } else {
                // Sellers go to payment instead. The view model receives the callback and decides
                // when to call it with a PaymentState.
                summaryViewModel.openPayment(openWebViewWithPaymentLink)
            }
        }
    }

    // verticalScroll comes before background and padding, so the padding sits inside the scrolling
    // content and scrolls with it, and the background covers the padded area.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(color = tokens.global.backgroundGlobalSecondary)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdImageWithTextAndPriceSection(
            returnOverview = returnOverview,
            formatPrice = formatPrice
        )

        // The parcel from returnOverview.delivery is passed in as the order provider. isBuyer lets
        // the section differ by role.
        EditableServiceSection(
            servicePointUIState = servicePointState.value,
            orderProvider = returnOverview.delivery.parcel,
            isBuyer = state.value.isBuyer,
            modifier = Modifier.padding(top = 8.dp),
            onEditServicePoint = summaryViewModel::onEditServicePoint
        )

        Spacer(modifier = Modifier.height(8.dp))

        // When the view model has no personal details, this section is skipped entirely rather
        // than drawn empty.
        summaryViewModel.personalDetailsValues?.let {
            EditablePersonalDetailsSection(
                personalDetailsValues = it,
                onEditPersonalDetails = summaryViewModel::onEditPersonalDetails
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Chunks render in list order. Payment, buyer confirmation, service point, personal
        // details and product selection chunks draw nothing in this loop.
        state.value.chunks.forEach { spec ->
            when (spec) {
                is ReturnSpec.Payment -> Unit
                is ReturnSpec.Confirmation.BuyerConfirmation -> { }
                is ReturnSpec.Fulfillment.ServicePoint.DropOff -> { }
                is ReturnSpec.Fulfillment.ServicePoint.PickUp -> { }
                is ReturnSpec.Fulfillment.PersonalDetails -> { }
                is ReturnSpec.Invoice.Private -> {
                    // A private invoice is shown only when invoiceWanted is set. Otherwise both
                    // the section and its trailing spacer are left out.
                    if (spec.optionalAddress.invoiceWanted) {
                        InfoSection(
                            onEdit = summaryViewModel::onEditInvoice,
                            title = stringResource(R.string.sd_returns_invoice_title),
                            sectionDetailsEntries = createPrivateEntries(
                                spec,
                                LocalContext.current
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                is ReturnSpec.Invoice.Business -> {
                    // A business invoice has no wanted flag to check, so it is always shown.
                    InfoSection(
                        onEdit = summaryViewModel::onEditInvoice,
                        title = stringResource(R.string.sd_returns_invoice_business_title),
                        sectionDetailsEntries = createBusinessEntries(
                            spec,
                            LocalContext.current
                        )
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                }
                is ReturnSpec.PaymentMethodSelection -> {
                    // Unlike the other branches, this one needs no edit callback.
                    PaymentMethod(paymentMethodName = spec.paymentMethodName)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                is ReturnSpec.Fulfillment.DeliveryProductSelection -> {}
                is ReturnSpec.Confirmation.SellerConfirmation -> {
                    // This branch shows the seller's return cost breakdown. No spacer follows it,
                    // unlike the invoice and payment method branches.
                    PriceDetails(
                        price = spec.priceComposite,
                        productFeeLabel = stringResource(R.string.sd_returns_payment_details_title),
                        totalValueMessageLabel = stringResource(R.string.sd_returns_return_cost),
                        formatPrice = formatPrice,
                    )
                }
            }
        }

        // The refund block needs both the buyer role and a non-null order price. A seller, or a
        // buyer whose order has no price, sees neither the refund details nor the price.
        if (state.value.isBuyer && returnOverview.order.price != null) {
            RefundDetailsSection()
            Spacer(modifier = Modifier.height(8.dp))

            PriceDetails(
                price = returnOverview.order.price,
                productFeeLabel = stringResource(R.string.sd_returns_confirmation_buyer_refund_payment_back_title),
                totalValueMessageLabel = stringResource(R.string.sd_returns_confirmation_buyer_refund_payment_back_total_refund),
                formatPrice = formatPrice
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The payment button is shown only to sellers, which matches the seller path in the
        // confirmation effect above.
        SwitchToConfirmedPageButtonsSection(
            cancelButtonClick = cancelButtonClick,
            confirmReturn = summaryViewModel::confirmReturn,
            showPaymentButton = !state.value.isBuyer
        )
    }
}

/**
 * This preview uses the full seller flow overview. formatPrice returns the same fixed string for
 * every price, so the totals shown are not real amounts.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSellerSummaryScreen() {
    OlxTheme {
        SummaryScreen(
            paddingValues = PaddingValues(all = 16.dp),
            summaryViewModel = SummaryViewModel(MockThreeInPostViewModel.returnOverviewFullSellerFlow),
            cancelButtonClick = {},
            switchToConfirmedPage = {},
            openWebViewWithPaymentLink = {},
            formatPrice = { "9.55 zł Du." }
        )
    }
}

/**
 * Builds the private invoice rows in display order. A missing street, house number, city or postal
 * code becomes an empty string, so its row still appears. A missing apartment number drops that
 * row through filterNotNull. For example, a null apartmentNumber gives 7 entries, and a present
 * one gives 8.
 */
private fun createPrivateEntries(
    chunk: ReturnSpec.Invoice.Private,
    context: Context
) = listOf(
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_first_name_title),
        text = chunk.firstName
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_last_name_title),
        text = chunk.lastName
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_street_title),
        text = chunk.optionalAddress.address.streetName ?: ""
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_house_number_title),
        text = chunk.optionalAddress.address.streetNumber ?: ""
    ),
    chunk.optionalAddress.address.apartmentNumber?.let {
        // This is the only entry in the list that can be null.
        Entry(
            title = context.getString(R.string.sd_returns_confirmation_apartment_number),
            text = it
        )
    },
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_city_title),
        text = chunk.optionalAddress.address.cityName ?: ""
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_postal_code_title),
        text = chunk.optionalAddress.address.postalCode ?: ""
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_country_title),
        text = chunk.country
    )
).filterNotNull()

/**
 * Uses the same row order and empty-string rules as the private helper. Company name and tax id
 * replace first and last name, and the address is read directly from chunk.address rather than
 * through optionalAddress. It also yields 7 or 8 entries depending on the apartment number.
 */
private fun createBusinessEntries(
    chunk: ReturnSpec.Invoice.Business,
    context: Context
) = listOf(
    Entry(
        title = context.getString(R.string.sd_returns_invoice_company_name),
        text = chunk.companyName
    ),
    Entry(
        title = context.getString(R.string.sd_returns_invoice_tax_id),
        text = chunk.vatNumber
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_street_title),
        text = chunk.address.streetName ?: ""
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_house_number_title),
        text = chunk.address.streetNumber ?: ""
    ),
    chunk.address.apartmentNumber?.let {
        // When apartmentNumber is null, this let returns null, and filterNotNull then removes it.
        Entry(
            title = context.getString(R.string.sd_returns_confirmation_apartment_number),
            text = it
        )
    },
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_city_title),
        text = chunk.address.cityName ?: ""
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_postal_code_title),
        text = chunk.address.postalCode ?: ""
    ),
    Entry(
        title = context.getString(R.string.sd_returns_confirmation_country_title),
        text = chunk.country
    )
).filterNotNull()
