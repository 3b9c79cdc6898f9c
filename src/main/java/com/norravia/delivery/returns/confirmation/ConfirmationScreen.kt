/*
 * Renders the confirmation step of a return, where the user reviews and edits personal details,
 * invoice data and the return method before continuing. ConfirmationScreen wraps everything in a
 * Scaffold and picks loading, content or error UI from the view model's uiState.
 * ConfirmationContent collects several view-model flows as Compose state and sends every field
 * edit back through view-model methods, so the rendered values always come from the view model. It
 * also runs two effects: one scrolls to positions the view model emits, the other shows error
 * snackbars. The previews build real view models from fixtures to show seller, buyer, B2C and C2C
 * variants.
 */
package com.norravia.delivery.returns.confirmation

import androidx.compose.foundation.ScrollState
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
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.returns.UiState
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.invoice.data.model.OptionalAddress
import com.norravia.delivery.returns.invoice.ui.InvoiceSection
import com.norravia.delivery.returns.model.Address
import com.norravia.delivery.returns.model.FulfillmentParty
import com.norravia.delivery.returns.model.Price
import com.norravia.delivery.returns.model.State
import com.norravia.delivery.returns.ui.AdImageWithTextAndPriceSection
import com.norravia.delivery.returns.ui.ConfirmationScreenToolbar
import com.norravia.delivery.returns.ui.ErrorSnackbarHost
import com.norravia.delivery.returns.ui.LoadingScreen
import com.norravia.delivery.returns.ui.PersonalDetailsSection
import com.norravia.delivery.returns.ui.PriceDetails
import com.norravia.delivery.returns.ui.RefundDetailsSection
import com.norravia.delivery.returns.ui.ReturnMethodSection
import com.norravia.delivery.returns.ui.ShowOverviewErrorScreen
import com.norravia.delivery.returns.ui.SwitchToSummaryPageButtonsSection
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import kotlin.math.roundToInt

/**
 * Sample address shared by both invoice fixtures below, so they differ only in invoice type and in
 * how the address is wrapped.
 */
private val address = Address(
    postalCode = "post",
    city = "city",
    street = "street",
    houseNumber = "1",
    apartmentNumber = "2",
    source = "source",
)

/**
 * Private-invoice fixture used by three of the four previews; its address sits inside an
 * OptionalAddress with addressEnabled set to true.
 */
internal val privateInvoice = ReturnSpec.Invoice.Private(
    reason = State.REQUIRED,
    orderId = "00000000-0000-0000-0000-000000000000",
    uuid = "returns",
    country = "Poland",
    optionalAddress = OptionalAddress(
        addressEnabled = true,
        address = address
    ),
    nip = "Anna",
    invoiceIssuerName = "Nowak"
)

/**
 * Business-invoice fixture used only by PreviewB2CSeller; unlike the private one, it takes the
 * address directly rather than through OptionalAddress.
 */
internal val businessInvoice = ReturnSpec.Invoice.Business(
    reason = State.REQUIRED,
    orderId = "00000000-0000-0000-0000-000000000000",
    uuid = "returns",
    country = "Poland",
    address = address,
    nip = "company name",
    invoiceIssuerName = "vat number"
)

/**
 * Body shown for UiState.Success; it reads all screen data from the view model and leaves
 * navigation to the callbacks passed in by the caller.
 */
@Composable
fun ConfirmationContent(
    paddingValues: PaddingValues,
    confirmationViewModel: ConfirmationViewModel,
    snackbarHostState: SnackbarHostState,
    isSeller: Boolean,
    cancelButtonOnClick: () -> Unit,
    choosePickUpPoint: () -> Unit,
    formatPrice: (Price) -> String,
) {
    // The Context is used only inside the error effect below, through resources.getString, to turn
    // a resource id into snackbar text.
    val resources = LocalContext.current
    val scrollState: ScrollState = rememberScrollState()
    // Read as a plain property rather than collected like the flows below.
    val returnOverview = confirmationViewModel.returnOverview
    // Each collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes on return, so these values always reflect the latest emission while the screen is
    // visible.
    val personalDetailsState by confirmationViewModel.personalDetailsState.collectAsStateWithLifecycle()
    val invoiceState by confirmationViewModel.invoiceState.collectAsStateWithLifecycle()
    val servicePointState by confirmationViewModel.servicePointState.collectAsStateWithLifecycle()
    val paymentMethod by confirmationViewModel.paymentMethod.collectAsStateWithLifecycle()
    val deliveryProductSelection by confirmationViewModel.deliveryProductSelection.collectAsStateWithLifecycle()
    val errorMessageResId by confirmationViewModel.errorMessageResId.collectAsStateWithLifecycle()

    // Scrolls to every position the view model emits
    LaunchedEffect(key1 = true) {
        // The constant key launches this collector once, when the content enters composition, and
        // cancels it when the content leaves. Positions arrive as floats and are rounded, so 240.6
        // scrolls to 241. Because animateScrollTo suspends until its animation ends, emissions are
        // handled one after another.
        confirmationViewModel.scrollPosition.collect {
            scrollState.animateScrollTo(it.roundToInt())
        }
    }

    // The effect exists only while an id is set and is keyed on that id, so a different id cancels
    // the current snackbar and starts a new one. onErrorMessageShown runs only after the snackbar
    // is dismissed or times out; if the effect is cancelled first, that call is skipped.
    errorMessageResId?.let {
        LaunchedEffect(key1 = errorMessageResId) {
            snackbarHostState.showSnackbar(resources.resources.getString(it), duration = SnackbarDuration.Long)
            confirmationViewModel.onErrorMessageShown()
        }
    }

    // verticalScroll comes before background and padding, so the scaffold padding and background
    // are part of the scrolled content and move with it.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(tokens.global.backgroundGlobalSecondary)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AdImageWithTextAndPriceSection(returnOverview, formatPrice)
        val delivery = returnOverview.delivery
        // setServicePointPosition reports where this section is laid out, which gives the view
        // model a target it can later emit on scrollPosition.
        ReturnMethodSection(
            delivery,
            true,
            choosePickUpPoint = choosePickUpPoint,
            servicePoint = servicePointState,
            isSeller = isSeller,
            setServicePointPosition = confirmationViewModel::setServicePointPosition
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Every edit goes to the view model, and the new value comes back through
        // personalDetailsState. onFieldPositioned reports field positions in the same way as the
        // service-point callback above.
        PersonalDetailsSection(
            personalDetailsState = personalDetailsState,
            onFirstNameChanged = confirmationViewModel::updatePersonalDetailsFirstName,
            onLastNameChanged = confirmationViewModel::updatePersonalDetailsLastName,
            onEmailChanged = confirmationViewModel::updatePersonalDetailsEmail,
            onPhoneNumberChanged = confirmationViewModel::updatePersonalDetailsPhoneNumber,
            onStreetChanged = confirmationViewModel::updatePersonalDetailsStreet,
            onHouseNumberChanged = confirmationViewModel::updatePersonalDetailsHouseNumber,
            onApartmentNumberChanged = confirmationViewModel::updatePersonalDetailsApartmentNumber,
            onPostalCodeChanged = confirmationViewModel::updatePersonalDetailsPostalCode,
            onCityChanged = confirmationViewModel::updatePersonalDetailsCity,
            onFieldPositioned = confirmationViewModel::setPersonalDetailsFieldsPosition,
        )
        // A business invoice is placed above the payment section. The Private check further down
        // places a private invoice below it, so only one of the two InvoiceSection calls renders
        // for any given invoice.
        if (invoiceState.invoice != null && invoiceState.invoice is ReturnSpec.Invoice.Business) {
            InvoiceSection(
                invoiceState = invoiceState,
                onToggleOptionalInvoice = confirmationViewModel::onToggleOptionalInvoice,
                onInvoiceStreetChanged = confirmationViewModel::updateInvoiceStreet,
                onInvoiceHouseNumberChanged = confirmationViewModel::updateInvoiceHouseNumber,
                onInvoiceApartmentNumberChanged = confirmationViewModel::updateInvoiceApartmentNumber,
                onInvoicePostalCodeChanged = confirmationViewModel::updateInvoicePostalCode,
                onInvoiceCityChanged = confirmationViewModel::updateInvoiceCity,
                onFieldPositioned = confirmationViewModel::setInvoiceFieldsPosition,
            )
        }
        // The payment section and both of its spacers appear only when a payment method is
        // present.
        paymentMethod?.let {
            Spacer(modifier = Modifier.height(8.dp))
            PaymentSection(paymentMethodName = it.paymentMethodName)
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Unlike the business branch, this branch adds a trailing spacer after the invoice
        // section.
        if (invoiceState.invoice != null && invoiceState.invoice is ReturnSpec.Invoice.Private) {
            InvoiceSection(
                invoiceState = invoiceState,
                onToggleOptionalInvoice = confirmationViewModel::onToggleOptionalInvoice,
                onInvoiceStreetChanged = confirmationViewModel::updateInvoiceStreet,
                onInvoiceHouseNumberChanged = confirmationViewModel::updateInvoiceHouseNumber,
                onInvoiceApartmentNumberChanged = confirmationViewModel::updateInvoiceApartmentNumber,
                onInvoicePostalCodeChanged = confirmationViewModel::updateInvoicePostalCode,
                onInvoiceCityChanged = confirmationViewModel::updateInvoiceCity,
                onFieldPositioned = confirmationViewModel::setInvoiceFieldsPosition,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // A null selection compares unequal to SENDER, so refund details appear only when a
        // selection exists, its party is SENDER, and the order has a price.
        if (deliveryProductSelection?.fulfillmentParty == FulfillmentParty.SENDER) {
            if (returnOverview.order.price != null) {
                Spacer(modifier = Modifier.height(8.dp))
                RefundDetailsSection()
                Spacer(modifier = Modifier.height(8.dp))
                PriceDetails(
                    purchasePrice = returnOverview.order.price,
                    formattedTitle = stringResource(R.string.sd_returns_confirmation_buyer_refund_payment_back_title),
                    formattedTotal = stringResource(R.string.sd_returns_confirmation_buyer_refund_payment_back_total_refund),
                    formatPrice = formatPrice
                )
            }
        }
        // Continue is handled by the view model through onClickReviewDetails, while cancel is
        // delegated to the caller.
        SwitchToSummaryPageButtonsSection(
            continueButtonOnClick = confirmationViewModel::onClickReviewDetails,
            cancelButtonOnClick = cancelButtonOnClick
        )
    }
    // Displays the snackbars requested by the error effect above, through the host state that
    // ConfirmationScreen owns.
    ErrorSnackbarHost(snackbarHostState)
}

/**
 * Entry point for the step. It shows the toolbar at step 1 and swaps its body according to
 * uiState.
 */
@Composable
fun ConfirmationScreen(
    viewModel: ConfirmationViewModel,
    onClickBack: () -> Unit,
    onClickCancel: () -> Unit,
    choosePickUpPoint: () -> Unit,
    redirectToReturnsOverviewFragment: () -> Unit,
    isSeller: Boolean,
    formatPrice: (Price) -> String,
) {
    // Remembered so that the same host state survives recompositions and any snackbar in progress
    // is kept.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        topBar = { ConfirmationScreenToolbar(step = 1, goBack = onClickBack) },
    ) { paddingValues ->
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Any uiState other than Loading, Success or Error leaves the body empty under the
        // toolbar.
        when (uiState) {
            UiState.Loading -> LoadingScreen()
            UiState.Success -> ConfirmationContent(
                paddingValues,
                viewModel,
                snackbarHostState,
                isSeller,
                onClickCancel,
                choosePickUpPoint,
                formatPrice = formatPrice
            )
            UiState.Error -> ShowOverviewErrorScreen(redirectToReturnsOverviewFragment)
            else -> Unit
        }
    }
}

/**
 * Each preview builds a ConfirmationViewModel from fixtures and FakeObjectMapper. Its formatPrice
 * appends the currency to the raw amount, so an amount of 100 renders as "100 PLN". This one is
 * the only preview that passes businessInvoice, so its invoice section sits above the payment
 * section.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewB2CSeller() {
    OlxTheme {
        ConfirmationScreen(
            ConfirmationViewModel(
                objMapper = FakeObjectMapper,
                returnOverview = ReturnsOverviewFixtures.returnOverviewB2CWithoutReturnMethods().dataContent,
                personalDetails = PersonalDetails.GDPR_DEFAULT,
                deliveryParties = DeliveryPartiesFixtures.dropoffDeliveryPartiesC2CWithReturnCodeAndDropoffPoint().dataContent,
                country = "Poland",
                invoice = businessInvoice,
                isProductAccessible = false
            ),
            {},
            {},
            {},
            {},
            true,
            formatPrice = { "${it.amount} PLN" },
        )
    }
}

/**
 * Uses the same fixtures as PreviewC2CBuyer but passes isSeller as true, so any difference between
 * the two comes from that flag alone.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewC2CSeller() {
    OlxTheme {
        ConfirmationScreen(
            ConfirmationViewModel(
                objMapper = FakeObjectMapper,
                returnOverview = ReturnsOverviewFixtures.returnOverviewC2CDropoff().dataContent,
                personalDetails = PersonalDetails.GDPR_DEFAULT,
                deliveryParties = DeliveryPartiesFixtures.dropoffDeliveryPartiesC2CWithReturnCodeAndDropoffPoint().dataContent,
                country = "Poland",
                invoice = privateInvoice,
                isProductAccessible = false
            ),
            {},
            {},
            {},
            {},
            true,
            formatPrice = { "${it.amount} PLN" },
        )
    }
}

/**
 * Buyer counterpart of PreviewC2CSeller, with isSeller set to false.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewC2CBuyer() {
    OlxTheme {
        ConfirmationScreen(
            ConfirmationViewModel(
                objMapper = FakeObjectMapper,
                returnOverview = ReturnsOverviewFixtures.returnOverviewC2CDropoff().dataContent,
                personalDetails = PersonalDetails.GDPR_DEFAULT,
                deliveryParties = DeliveryPartiesFixtures.dropoffDeliveryPartiesC2CWithReturnCodeAndDropoffPoint().dataContent,
                country = "Poland",
                invoice = privateInvoice,
                isProductAccessible = false
            ),
            { },
            { },
            { },
            { },
            false,
            formatPrice = { "${it.amount} PLN" },
        )
    }
}

/**
 * Combines a B2C overview with print-at-home drop-off delivery parties and a private invoice,
 * shown to a buyer.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewB2CBuyer() {
    OlxTheme {
        ConfirmationScreen(
            ConfirmationViewModel(
                objMapper = FakeObjectMapper,
                returnOverview = ReturnsOverviewFixtures.returnOverviewB2C().dataContent,
                personalDetails = PersonalDetails.GDPR_DEFAULT,
                deliveryParties = DeliveryPartiesFixtures.dropoffDeliveryPartiesB2CWithDropoffPrintAtHome().dataContent,
                country = "Poland",
                invoice = privateInvoice,
                isProductAccessible = false
            ),
            {},
            {},
            {},
            {},
            false,
            formatPrice = { "${it.amount} PLN" },
        )
    }
}
