/*
 * Builds the checkout summary screen from a fixed, ordered set of section view models plus any
 * sections the loyalty integration contributes. The navigation callbacks are wrapped in one
 * remembered EventHandler, which sections use to navigate, open URLs, show errors or open a bottom
 * sheet. That sheet's content lives in local state: the showBottomSheet event stores new content
 * and then expands the sheet. The screen view model is initialized with the section list before
 * the sections are rendered by SummarySectionScreen inside a ModalBottomSheetLayout, and submit is
 * routed back to the screen view model.
 */
package com.norravia.delivery.checkout.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.delivery.checkout.summary.donation.DonationSummaryViewModel
import com.norravia.delivery.checkout.summary.prefillDecision.PrefillDecisionViewModel
import com.norravia.delivery.checkout.summary.price.SummaryPriceViewModelImpl
import com.norravia.delivery.sectionflow.EventHandler
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionScreenInputs
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.summary.SummarySectionScreen
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodSectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.invoice.InvoiceSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.personalDetails.PersonalDetailsSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsViewModel
import com.norravia.delivery.sectionflow.summary.sections.servicePoint.ServicePointSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent.TermsAndConditionsConsentViewModel
import com.norravia.delivery.sectionflow.termsAndConditions.TermsAndConditionsViewModel
import com.norravia.design.core.compose.tokens
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration
import com.norravia.ui.R
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Most section view models default to hiltViewModel, but termsAndConditionsConsentViewModel has no
 * default and must be supplied by the caller. A null loyaltyIntegration simply adds no extra
 * sections.
 */
@Composable
internal fun CheckoutSummaryPage(
    screenViewModel: CheckoutSummaryScreenViewModel,
    navBackAndScrollToItem: (KClass<out SectionData>) -> Unit,
    dropCurrentStateAndNavBack: () -> Unit,
    proceedToSuccessScreen: (orderId: String) -> Unit,
    launchLoginScreen: () -> Unit,
    launchPaymentScreen: (paymentRequired: String, orderId: String) -> Unit,
    handleNavigationEvent: ((NavController.() -> Unit) -> Unit),
    exit: () -> Unit,
    loyaltyIntegration: LoyaltyCheckoutIntegration? = null,// Contributes extra loyalty sections to the summary
    deliveryMethodSectionViewModel: DeliveryMethodSectionViewModel = hiltViewModel(),
    paymentMethodSummaryViewModel: MoneyTransferSectionViewModel = hiltViewModel(),
    servicePointSummaryViewModel: ServicePointSummaryViewModel = hiltViewModel(),
    recipientDetailsViewModel: PersonalDetailsSummaryViewModel = hiltViewModel(),
    prefillDecisionViewModel: PrefillDecisionViewModel = hiltViewModel(),
    sellerDetailsViewModel: SellerDetailsViewModel = hiltViewModel(),
    invoiceSummaryViewModel: InvoiceSummaryViewModel = hiltViewModel(),
    donationSummaryViewModel: DonationSummaryViewModel = hiltViewModel(),
    termsAndConditionsViewModel: TermsAndConditionsViewModel = hiltViewModel(),
    priceViewModel: SummaryPriceViewModelImpl = hiltViewModel(),
    termsAndConditionsConsentViewModel: TermsAndConditionsConsentViewModel,
    showErrorMessage: (Int) -> Unit,
) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // State to hold the content of the sheet
    var sheetContent: @Composable (() -> Unit) -> Unit by remember { mutableStateOf(value = { }) }
    // The sheet starts hidden, and with skipHalfExpanded set, showing it goes straight to fully
    // expanded rather than stopping halfway.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // hide and show are suspend functions that animate the sheet, so they are launched in the
    // composition's coroutine scope; remembering them keeps the same lambda instance across
    // recompositions.
    val hideSheet = remember<() -> Unit> {
        { scope.launch { state.hide() } }
    }

    val showSheet = remember<() -> Unit> {
        { scope.launch { state.show() } }
    }

    // Remembered with no keys, so the handler keeps the callbacks captured on the first
    // composition. In showBottomSheet, sheetContent is assigned before showSheet runs, so the
    // sheet opens with the new content rather than the previous one.
    val eventHandler = remember {
        EventHandler(
            SummaryEventHandler(
                navBackAndScrollToItem,
                dropCurrentStateAndNavBack,
                launchPaymentScreen,
            ),
            proceedToSuccessScreen,
            { url ->
                CustomTabsHelper.openCustomTab(context = context, url = url)
            },
            showErrorMessage,
            launchLoginScreen,
            exit = exit,
            navigate = {
                handleNavigationEvent { navigate(it) }
            },
            showBottomSheet = {
                sheetContent = it
                showSheet()
            },

            screenStateHolderViewModel = screenViewModel,
        )
    }

    // Rebuilt on every recomposition, in a fixed order: loyalty sections go after price and before
    // prefill decision. If loyaltyIntegration is null or returns an empty list, nothing is
    // inserted there. The same list goes to initScreenOnce, to sectionInput and to
    // SummarySectionScreen.
    val sectionVMs = buildList<SectionViewModel<*, *>> {
        add(deliveryMethodSectionViewModel)
        add(servicePointSummaryViewModel)
        add(recipientDetailsViewModel)
        add(paymentMethodSummaryViewModel)
        add(donationSummaryViewModel)
        add(invoiceSummaryViewModel)
        add(sellerDetailsViewModel)
        add(priceViewModel)
        addAll(loyaltyIntegration?.getSectionVMs() ?: emptyList())
        add(prefillDecisionViewModel)
        add(termsAndConditionsConsentViewModel)
        add(termsAndConditionsViewModel)
    }

    // Remembered so SectionScreenInputs receives a stable submit lambda instead of a new one on
    // each recomposition.
    val submitClick = remember {
        { screenViewModel.handleSubmitButton() }
    }

    // Initializes each screen view model once, with the list built on that composition; the one
    // kept across a configuration change is not initialized again
    remember(screenViewModel) {
        // Keyed on screenViewModel, so this runs again only if a different screen view model
        // instance is passed in.
        screenViewModel.initScreenOnce(sectionVMs)
    }

    // Determine button title based on read-only mode and payment method
    val summaryState by paymentMethodSummaryViewModel.state.collectAsStateWithLifecycle()
    val isReadOnly by screenViewModel.readOnlyMode.collectAsStateWithLifecycle()
    // Read-only mode wins over the payment method. For example, readOnly true with BANK_TRANSFER
    // gives the re-enter payment title; readOnly false with BANK_TRANSFER gives the submit-and-pay
    // title; any other method gives the plain submit title.
    val submitButtonTitle = when {
        isReadOnly -> R.string.dlv_checkout_summary_reenter_payment_button
        summaryState.moneyTransferMethod == PaymentMethod.BANK_TRANSFER ->
            R.string.dlv_checkout_summary_submit_pay_button

        else -> R.string.dlv_checkout_summary_submit_button
    }

    // The scrim is 75% opaque black behind the open sheet, and zero elevation means the sheet
    // casts no shadow.
    val scrim = Color.Black.copy(alpha = 0.75f)
    val shape = RoundedCornerShape(4.dp)
    val sheetElevation: Dp = 0.dp

    // The sheet draws a 40 by 4 dp rounded bar centered at the top, then the current sheetContent.
    // That content receives hideSheet so it can close the sheet itself.
    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 24.dp)
                    .size(40.dp, 4.dp)
                    .background(
                        color = tokens.misc.backgroundBrandDisabled,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .align(Alignment.CenterHorizontally)
            )
            sheetContent(hideSheet)
        },
        scrimColor = scrim,
        sheetShape = shape,
        sheetElevation = sheetElevation,
    ) {
        Column {
            // sectionInput hands the whole section list to updateState on each item it is called
            // with, and the submit button's title follows the read-only and payment-method choice
            // above.
            SummarySectionScreen(
                screenViewModel,
                SectionScreenInputs(
                    sectionInput = { it.updateState(sectionVMs) },
                    submit = submitClick
                ),
                buttonTitle = submitButtonTitle,
                sectionVMs = sectionVMs,
                summaryEventHandler = eventHandler
            )
        }
    }
}
