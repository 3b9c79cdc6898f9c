/*
 * Renders the return confirmation step as a Scaffold whose body switches on the view model's
 * uiState and shows a full-screen error, a loading screen, or the scrollable confirmation form.
 * ConfirmationScreen collects each of the view model's flows with collectAsStateWithLifecycle and
 * hands the plain values, plus the view model itself, to ConfirmationContent. ConfirmationContent
 * lays the sections out in a fixed order and sends every field edit and click back to view model
 * methods. Scrolling works both ways: sections report their y offsets to the view model, and the
 * view model's scrollPosition is animated to. Errors arrive as a string resource id, are shown
 * once in a snackbar, and are then cleared through onErrorMessageShown.
 */
package com.norravia.delivery.returns.ui.confirmation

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.returns.data.model.FulfillmentParty
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.State
import com.norravia.delivery.returns.data.model.previewReturn
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.model.previewDeliveryProductSelection
import com.norravia.delivery.returns.domain.model.previewInvoicePrivate
import com.norravia.delivery.returns.ui.LoadingScreen
import com.norravia.delivery.returns.ui.components.AdPreview
import com.norravia.delivery.returns.ui.components.ConfirmationScreenToolbar
import com.norravia.delivery.returns.ui.components.ErrorSnackbarHost
import com.norravia.delivery.returns.ui.components.ShowOverviewErrorScreen
import com.norravia.delivery.returns.ui.components.PersonalDetailsSection
import com.norravia.delivery.returns.ui.components.PickUpInfo
import com.norravia.delivery.returns.ui.components.PriceDetails
import com.norravia.delivery.returns.ui.components.RefundDetailsSection
import com.norravia.delivery.returns.ui.components.ServicePoint
import com.norravia.delivery.returns.ui.components.SwitchToSummaryPageButtonsSection
import com.norravia.delivery.returns.ui.confirmation.components.PaymentSection
import com.norravia.delivery.returns.ui.confirmation.components.ReturnMethodSection
import com.norravia.delivery.returns.ui.confirmation.components.ReturnMethodSectionState
import com.norravia.delivery.returns.ui.confirmation.components.previewReturnMethodSectionState
import com.norravia.delivery.returns.ui.confirmation.mapper.toReturnMethodSectionState
import com.norravia.delivery.returns.ui.invoice.InvoiceSection
import com.norravia.delivery.returns.ui.invoice.InvoiceUiState
import com.norravia.delivery.returns.ui.personaldetails.PersonalDetailsUiState
import com.norravia.delivery.returns.ui.personaldetails.previewPersonalDetailsUiState
import com.norravia.delivery.returns.ui.previewProvider.PriceDetailsStatePreviewParameterProvider
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.delivery.returns.ui.state.PriceDetailsState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import kotlin.math.roundToInt

/**
 * Set on the Scaffold below so UI tests can find the root of this screen.
 */
const val CONFIRMATION_SCREEN_TEST_TAG = "CONFIRMATION_SCREEN_TEST_TAG"
/**
 * Screen entry point that depends on the concrete view model: it turns the view model's flows into
 * values and decides which of the three states to render. Navigation is handled entirely by the
 * lambdas passed in.
 */
@Composable
internal fun ConfirmationScreen(
    viewModel: ConfirmationViewModelImpl,
    onClickBack: () -> Unit,
    onClickCancel: () -> Unit,
    choosePickUpPoint: () -> Unit,
    redirectToReturnsOverviewFragment: () -> Unit,
    formatPrice: (price: Int, currency: String) -> String
) {
    // Remembered at screen level so the same host outlives recompositions of the content. It is
    // shared by the effect that shows snackbars and by ErrorSnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }

    // The toolbar always shows step 1, whatever the content state, and the back press is delegated
    // to onClickBack.
    Scaffold(
        modifier = Modifier.testTag(CONFIRMATION_SCREEN_TEST_TAG),
        topBar = {
            ConfirmationScreenToolbar(
                stepNumber = 1,
                onBackPressed = onClickBack
            )
        }
    ) { paddingValues ->
        when(val uiState = viewModel.uiState.collectAsStateWithLifecycle().value) {
            is ConfirmationScreenState.Confirmation -> {
                // These flows are collected only while the Confirmation branch is composed, so in
                // Loading or Error nothing subscribes to them.
                val personalDetailsState = viewModel.personalDetailsState.collectAsStateWithLifecycle().value
                val invoiceState = viewModel.invoiceState.collectAsStateWithLifecycle().value
                val servicePointState = viewModel.servicePointState.collectAsStateWithLifecycle().value
                val paymentMethod = viewModel.paymentMethod.collectAsStateWithLifecycle().value
                val deliveryProductSelection = viewModel.deliveryProductSelection.collectAsStateWithLifecycle().value
                val errorMessageResId = viewModel.errorMessageResId.collectAsStateWithLifecycle().value
                // Until the flow emits, 0f is used, so the first composition asks for the top of
                // the form.
                val scrollPosition = viewModel.scrollPosition.collectAsStateWithLifecycle(0f).value
                val isSeller = viewModel.isSeller.collectAsStateWithLifecycle().value
                // A null selection gives a null section state, and ConfirmationContent then leaves
                // out the return method section.
                val returnMethodState = deliveryProductSelection?.let { deliveryProductSelection ->
                    deliveryProductSelection.toReturnMethodSectionState(isSeller = isSeller)
                }
                val isDoorToDoorInfoVisible = viewModel.isDoorToDoorInfoVisible.collectAsStateWithLifecycle().value
                // The view model is passed as the ConfirmationViewModel interface, which lets the
                // preview supply a fake in its place.
                ConfirmationContent(
                    paddingValues = paddingValues,
                    confirmationViewModel = viewModel,
                    state = uiState,
                    snackbarHostState = snackbarHostState,
                    returnOverview = viewModel.returnOverview,
                    personalDetailsState = personalDetailsState,
                    invoiceState = invoiceState,
                    servicePoint = servicePointState,
                    paymentMethod = paymentMethod,
                    deliveryProductSelection = deliveryProductSelection,
                    errorMessageResId = errorMessageResId,
                    scrollPosition = scrollPosition,
                    returnMethodSectionState = returnMethodState,
                    isDoorToDoorInfoVisible = isDoorToDoorInfoVisible,
                    cancelButtonOnClick = onClickCancel,
                    choosePickUpPoint = choosePickUpPoint,
                    formatPrice = formatPrice
                )
            }
            is ConfirmationScreenState.Error -> {
                // The error state replaces the whole body, and its only action is the redirect
                // back to the returns overview.
                ShowOverviewErrorScreen(
                    redirectButtonAction = redirectToReturnsOverviewFragment
                )
            }
            is ConfirmationScreenState.Loading -> {
                LoadingScreen()
            }
        }
    }
}

/**
 * Lays out the confirmation form from already collected values. It keeps only the local scroll
 * state and reports changes through the view model's methods.
 */
@Composable
fun ConfirmationContent(
    paddingValues: PaddingValues,
    confirmationViewModel: ConfirmationViewModel,
    state: ConfirmationScreenState.Confirmation,
    snackbarHostState: SnackbarHostState,
    returnOverview: Return,
    personalDetailsState: PersonalDetailsUiState,
    invoiceState: InvoiceUiState,
    servicePoint: ServicePointUiState,
    paymentMethod : ReturnSpec.PaymentMethodSelection?,
    deliveryProductSelection: ReturnSpec.Fulfillment.DeliveryProductSelection?,
    errorMessageResId: Int?,
    scrollPosition: Float,
    returnMethodSectionState: ReturnMethodSectionState?,
    isDoorToDoorInfoVisible: Boolean,
    cancelButtonOnClick: () -> Unit,
    choosePickUpPoint: () -> Unit,
    formatPrice: (price: Int, currency: String) -> String

) {
    val context = LocalContext.current
    // The scroll offset lives only in this composition. The view model sees it only through the
    // scrollPosition it requests and the section positions it is sent.
    val scrollState = rememberScrollState()

    // Scroll to the position requested by the view model, if it differs from the current one
    LaunchedEffect(scrollPosition) {
        // Floats are rounded to whole pixels before comparing. For example, 412.6f becomes 413,
        // and if the scroll state is already at 413 no animation starts. Because the effect is
        // keyed on scrollPosition, emitting the same value again does not relaunch it.
        val scrollPositionInt = scrollPosition.roundToInt()
        if(scrollPositionInt != scrollState.value) {
            scrollState.animateScrollTo(scrollPositionInt)
        }
    }
    // The effect runs only while an id is present and is keyed on that id. A new id cancels the
    // pending snackbar and shows the new message.
    errorMessageResId?.let {
        LaunchedEffect(key1 = errorMessageResId) {
            val message = context.resources.getString(it)
            // showSnackbar suspends until the snackbar is dismissed or times out. The view model
            // is therefore told the message was shown only afterwards, and not at all if the
            // effect is cancelled first.
            snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Long)
            confirmationViewModel.onErrorMessageShown()
        }
    }
    // The scroll modifier comes before the padding, so the Scaffold insets scroll with the
    // content. The background also covers the padded area.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(tokens.global.backgroundGlobalSecondary)
            .padding(paddingValues = paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AdPreview(
            returnOverview = returnOverview,
            formatPrice = formatPrice
        )

        returnMethodSectionState?.let {
            ReturnMethodSection(state = returnMethodSectionState)
        }

        ServicePoint(
            modifier = Modifier.onGloballyPositioned {
                // Reports the service point's y offset, in pixels, within the scrolling Column.
                // The report comes from layout, so it follows changes in the height of the
                // sections above.
                confirmationViewModel.setServicePointPosition(it.positionInParent().y)
            },
            servicePointUiState = servicePoint,
            parcel = returnOverview.delivery.parcel,
            packageSizeDescriptionVisible = true,
            choosePickUpPoint = choosePickUpPoint
            )

        Spacer(modifier = Modifier.height(8.dp))

        // The updaters are passed positionally, so their order must follow
        // PersonalDetailsSection's parameter list. Swapping two of them still compiles if their
        // types match.
        PersonalDetailsSection(
            personalDetailsState,
            confirmationViewModel::updatePersonalDetailsFirstName,
            confirmationViewModel::updatePersonalDetailsLastName,
            confirmationViewModel::updatePersonalDetailsEmail,
            confirmationViewModel::updatePersonalDetailsPhoneNumber,
            confirmationViewModel::updatePersonalDetailsStreet,
            confirmationViewModel::updatePersonalDetailsHouseNumber,
            confirmationViewModel::updatePersonalDetailsApartmentNumber,
            confirmationViewModel::updatePersonalDetailsPostalCode,
            confirmationViewModel::updatePersonalDetailsCity,
            confirmationViewModel::setPersonalDetailsFieldsPosition
        )
        // The pick-up info and its spacer appear only when the view model flags door-to-door info
        // as visible.
        if (isDoorToDoorInfoVisible) {
            Spacer(modifier = Modifier.height(8.dp))

            PickUpInfo()
        }

        // Where the invoice section goes depends on the invoice type. A business invoice comes
        // before the payment section, and a private invoice comes after it.
        if (invoiceState.invoice != null && invoiceState.invoice is ReturnSpec.Invoice.Business) {
            InvoiceSection(
                invoiceState,
                confirmationViewModel::onToggleOptionalInvoice,
                confirmationViewModel::updateInvoiceStreet,
                confirmationViewModel::updateInvoiceHouseNumber,
                confirmationViewModel::updateInvoiceApartmentNumber,
                confirmationViewModel::updateInvoicePostalCode,
                confirmationViewModel::updateInvoiceCity,
                confirmationViewModel::setInvoiceFieldsPosition
            )
        }

        // A payment section appears only once a payment method selection exists, and it is wrapped
        // in 8 dp spacing above and below.
        paymentMethod?.let {
            Spacer(modifier = Modifier.height(8.dp))
            PaymentSection(payment = paymentMethod.paymentMethodName)
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The same InvoiceSection and callbacks as the business branch. Only one of the two
        // branches can match, because the invoice has a single runtime type.
        if (invoiceState.invoice != null && invoiceState.invoice is ReturnSpec.Invoice.Private) {
            InvoiceSection(
                invoiceState,
                confirmationViewModel::onToggleOptionalInvoice,
                confirmationViewModel::updateInvoiceStreet,
                confirmationViewModel::updateInvoiceHouseNumber,
                confirmationViewModel::updateInvoiceApartmentNumber,
                confirmationViewModel::updateInvoicePostalCode,
                confirmationViewModel::updateInvoiceCity,
                confirmationViewModel::setInvoiceFieldsPosition
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Refund and price details are shown only when the sender fulfils the return and the order
        // has a price. A null selection never equals SENDER, so it hides them.
        if(deliveryProductSelection?.fulfillmentParty == FulfillmentParty.SENDER && returnOverview.order.price != null) {
            Spacer(modifier = Modifier.height(8.dp))

            RefundDetailsSection()

            Spacer(modifier = Modifier.height(8.dp))

            PriceDetails(
                state = state.priceDetailsState
            )
        }

        // The review and cancel buttons always close the form. Review goes to the view model, and
        // cancel goes to the caller's lambda.
        SwitchToSummaryPageButtonsSection(
            onClickReviewDetails = confirmationViewModel::onClickReviewDetails,
            onClickCancel = cancelButtonOnClick
        )
    }
    // Sits outside the scrolling Column, so snackbars do not scroll away with the form.
    ErrorSnackbarHost(snackbarHostState = snackbarHostState)
}

/**
 * Previews the confirmation content in light and dark, using the first price details state from
 * the provider (limit = 1). A private invoice and a completed payment mean the payment section is
 * drawn above the invoice section.
 */
@Composable
@PreviewLightDark
private fun PreviewConfirmationScreen(
    @PreviewParameter(PriceDetailsStatePreviewParameterProvider::class, limit = 1,)
    priceDetailsState: PriceDetailsState
) {
    // The fake view model is given the same invoice and payment that are passed to the content
    // directly, so callbacks and displayed values agree.
    val fakeViewModel = FakeConfirmationViewModel(
        invoice = previewInvoicePrivate,
        paymentMethodSelection = ReturnSpec.PaymentMethodSelection(
            state = State.COMPLETED,
            paymentMethodName = "payment method"
        )
    )
    // errorMessageResId is null, so no snackbar effect runs, and scrollPosition 0f leaves the
    // preview at the top.
    OlxTheme {
        ConfirmationContent(
            paddingValues = PaddingValues(),
            confirmationViewModel = fakeViewModel,
            state = ConfirmationScreenState.Confirmation(
                priceDetailsState = priceDetailsState
            ),
            snackbarHostState = SnackbarHostState(),
            returnOverview = previewReturn,
            personalDetailsState = previewPersonalDetailsUiState,
            invoiceState = InvoiceUiState(invoice = previewInvoicePrivate),
            servicePoint = ServicePointUiState.NotSelected(ServicePointType.DROP_OFF_POINT),
            paymentMethod = ReturnSpec.PaymentMethodSelection(state = State.COMPLETED, paymentMethodName = "payment method"),
            deliveryProductSelection = previewDeliveryProductSelection,
            errorMessageResId = null,
            scrollPosition = 0f,
            returnMethodSectionState = previewReturnMethodSectionState,
            isDoorToDoorInfoVisible = true,
            cancelButtonOnClick = {},
            choosePickUpPoint = {},
            formatPrice = { _,_ -> "12 zl"}
        )
    }
}
