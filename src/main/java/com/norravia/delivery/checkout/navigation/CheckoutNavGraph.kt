/*
 * Builds the checkout navigation graph: an input page and a summary page hosted by
 * SectionFlowNavHost, plus an optional loyalty page. View models created here at graph level are
 * handed to both pages, so the input and summary pages share the same instances. The input page
 * moves forward by navigating to the summary route with an order id. From the summary, the user
 * can pop back, start a web payment, or finish. Before payment launches, a success-screen snapshot
 * is stored in the summary view model's SavedStateHandle; finishing reuses that snapshot if
 * present and otherwise builds a fresh one.
 */
package com.norravia.delivery.checkout.navigation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.norravia.delivery.checkout.inputpage.CheckoutInputPage
import com.norravia.delivery.checkout.inputpage.CheckoutInputScreenViewModel
import com.norravia.delivery.checkout.inputpage.section.delivery.DeliverySectionViewModelImpl
import com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker.rememberLaunchCitySearch
import com.norravia.delivery.checkout.inputpage.section.pickuppoint.InputPickupPointSectionViewModel
import com.norravia.delivery.checkout.success.SuccessPageNavData
import com.norravia.delivery.checkout.summary.CheckoutSummaryPage
import com.norravia.delivery.checkout.summary.CheckoutSummaryScreenViewModel
import com.norravia.delivery.checkout.summary.price.SummaryPriceViewModelImpl
import com.norravia.delivery.checkout.summary.termsAndConditionsConsent.CheckoutTermsAndConditionsConsentViewModel
import com.norravia.delivery.rebuild.geolocation.Coordinates
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.rememberLaunchPointPickerGeolocationSearch
import com.norravia.delivery.rebuild.publicApi.rememberLaunchPointPickerTextSearch
import com.norravia.delivery.rebuild.publicApi.tracking.DefaultTrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.UserType
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.ServicePointMode
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionViewModel
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel
import com.norravia.delivery.sectionflow.input.sections.safedeal.SafeDealSectionData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointInput
import com.norravia.delivery.sectionflow.navigation.Destination
import com.norravia.delivery.sectionflow.navigation.SectionFlowNavHost
import com.norravia.delivery.sectionflow.price.PriceData
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodData
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionData
import com.norravia.delivery.webview.WebActivityParams
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration
import com.norravia.ui.R
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

/**
 * Composes the whole checkout flow and routes page callbacks to navigation, activity launchers and
 * the caller's lambdas; the callers handle success, login, update-app, title, snackbar padding and
 * exit.
 */
@Composable
internal fun CheckoutNavGraph(
    inputScreenViewModel: CheckoutInputScreenViewModel,
    scaffoldState: ScaffoldState,
    loyaltyCheckoutIntegration: Optional<LoyaltyCheckoutIntegration>,
    onNavigateToSuccess: (SuccessPageNavData) -> Unit,
    launchLoginScreen: () -> Unit,
    launchUpdateAppScreen: () -> Unit,
    paymentContract: ActivityResultContract<WebActivityParams, Boolean>,
    updateTitle: (Int) -> Unit,
    exit: () -> Unit,
    snackbarPaddingUpdated: (Dp) -> Unit,
    modifier: Modifier = Modifier,
) {
    val navController = rememberNavController()

    // These three view models are resolved outside the page slots and passed down, so summary
    // callbacks and the point picker read the same state the input page edits.
    val deliverySectionViewModel: DeliverySectionViewModelImpl = hiltViewModel()
    val pickupPointViewModel: InputPickupPointSectionViewModel = hiltViewModel()
    val summaryPriceViewModel = hiltViewModel<SummaryPriceViewModelImpl>()
    // The item id is turned into a string here because the point picker uses it as the ad id for
    // tracking and for text search.
    val launchPointPicker = rememberLaunchPointPicker(
        inputScreenViewModel.itemId.toString(),
        deliverySectionViewModel,
        pickupPointViewModel,
    )
    // The city picker launcher writes its result back into this personal details view model, which
    // the input page also receives.
    val personalDetailsViewModel: PersonalDetailsViewModel = hiltViewModel()
    val launchCityPicker = rememberLaunchCitySearch(personalDetailsViewModel)

    // showSnackbar suspends until the snackbar is dismissed, so each error is shown in its own
    // coroutine and the page callback returns at once.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Takes a string resource id, resolves it with the current context and shows it for
    // SnackbarDuration.Long. Each call launches its own coroutine.
    val showErrorMessage: (Int) -> Unit = { resId ->
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                context.getString(resId),
                duration = SnackbarDuration.Long,
            )
        }
    }

    // Three content slots are supplied: the input page, the summary page (its route argument is
    // ignored), and additional content that renders only when a loyalty integration is present.
    SectionFlowNavHost(
        navController = navController,
        modifier = modifier,
        inputPageContent = {
            updateTitle(R.string.dlv_checkout_input_screen_title)
            CheckoutInputPage(
                screenViewModel = inputScreenViewModel,
                deliveryViewModel = deliverySectionViewModel,
                personalDetailsViewModel = personalDetailsViewModel,
                pickupPointViewModel = pickupPointViewModel,
                launchPointPicker = launchPointPicker,
                launchCityPicker = launchCityPicker,
                launchLoginScreen = launchLoginScreen,
                launchUpdateAppScreen = launchUpdateAppScreen,
                exit = exit,
                proceedToSummary = { orderId ->
                    navController.navigate(Destination.Summary.createNavigationRoute(orderId))
                },
                showErrorMessage = showErrorMessage,
                snackbarPaddingUpdated = snackbarPaddingUpdated,
            )
        },
        summaryPageContent = { _ ->
            val summaryViewModel: CheckoutSummaryScreenViewModel = hiltViewModel()
            val launchPaymentLauncher =
                rememberLauncherForActivityResult(paymentContract) { status ->
                    summaryViewModel.paymentStatus(status)
                }

            val isReadOnlyMode by summaryViewModel.readOnlyMode.collectAsState()
            updateTitle(R.string.dlv_checkout_summary_screen_title)
            BackHandler(isReadOnlyMode) {
                // The handler is enabled only while the summary is read-only, and then back leaves
                // the whole checkout instead of returning to the input page. When it is disabled,
                // normal back navigation applies.
                exit()
            }

            val termsConsentViewModel: CheckoutTermsAndConditionsConsentViewModel = hiltViewModel()
            CheckoutSummaryPage(
                screenViewModel = summaryViewModel,
                navBackAndScrollToItem = { section: KClass<out SectionData> ->
                    inputScreenViewModel.scrollToSection(section)
                    navController.popBackStack()
                },
                dropCurrentStateAndNavBack = {
                    inputScreenViewModel.loadInitialState()
                    navController.popBackStack()
                },
                proceedToSuccessScreen = { _ ->
                    val data =
                        summaryViewModel.savedStateHandle.get<SuccessPageNavData>("SUCCESS_SCREEN_DATA")
                    onNavigateToSuccess(
                        data
                            ?: createSuccessScreenData(
                                inputScreenViewModel = inputScreenViewModel,
                                summaryViewModel = summaryViewModel,
                                summaryPriceViewModel = summaryPriceViewModel,
                            ),
                    )
                },
                launchLoginScreen = launchLoginScreen,
                launchPaymentScreen = { paymentUrl, redirectUrl ->
                    summaryViewModel.savedStateHandle["SUCCESS_SCREEN_DATA"] =
                        createSuccessScreenData(
                            inputScreenViewModel = inputScreenViewModel,
                            summaryViewModel = summaryViewModel,
                            summaryPriceViewModel = summaryPriceViewModel,
                        )
                    launchPaymentLauncher.launch(WebActivityParams(paymentUrl, redirectUrl))
                },
                handleNavigationEvent = { action -> action(navController) },
                exit = exit,
                loyaltyIntegration = loyaltyCheckoutIntegration.getOrNull(),
                priceViewModel = summaryPriceViewModel,
                termsAndConditionsConsentViewModel = termsConsentViewModel,
                showErrorMessage = showErrorMessage,
            )
        },
        additionalPageContent = {
            loyaltyCheckoutIntegration.getOrNull()?.run { getLoyaltyFlow(updateTitle) }
        },
    )
}

/**
 * Builds the success-screen data from the current values of the input, summary and price view
 * models at the moment it is called. Delivery id and delivery metadata both come from the first
 * DeliveryMethodData in visibleSections. Any required field that is missing throws
 * IllegalArgumentException through requireNotNull. For example, if no MoneyTransferSectionData is
 * visible, or its moneyTransferMethod is not a PaymentMethod, firstOrNull or the safe cast yields
 * null and the call throws. safeDealClaimWindow is the only nullable field, left null when no
 * SafeDealSectionData is visible.
 */
private fun createSuccessScreenData(
    inputScreenViewModel: CheckoutInputScreenViewModel,
    summaryViewModel: CheckoutSummaryScreenViewModel,
    summaryPriceViewModel: SummaryPriceViewModelImpl,
) = SuccessPageNavData(
    adId = inputScreenViewModel.itemId.toString(),
    flowId = inputScreenViewModel.flowId,
    title = summaryViewModel.screenStateFlow.value.title,
    price = summaryViewModel.screenStateFlow.value.price,
    image = summaryViewModel.screenStateFlow.value.image,
    deliveryId = requireNotNull(
        summaryViewModel.visibleSections.value
            .mapNotNull { it as? DeliveryMethodData }
            .firstOrNull()
            ?.deliveryOperatorId,
    ),
    priceDetails = requireNotNull(summaryPriceViewModel.state.value.priceDetails),
    paymentMethod = requireNotNull(
        summaryViewModel.visibleSections.value
            .mapNotNull { it as? MoneyTransferSectionData }
            .firstOrNull()
            ?.moneyTransferMethod as? PaymentMethod,
    ),
    buyerConfirmationMetadata = requireNotNull(
        summaryViewModel.visibleSections.value
            .mapNotNull { it as? PriceData }
            .firstOrNull()
            ?.metadata,
    ),
    deliveryMetadata = requireNotNull(
        summaryViewModel.visibleSections.value
            .mapNotNull { it as? DeliveryMethodData }
            .firstOrNull()
            ?.metadata,
    ),
    safeDealClaimWindow = summaryViewModel.visibleSections.value
        .mapNotNull { it as? SafeDealSectionData }
        .firstOrNull()
        ?.claimWindow,
)

/**
 * A bounding box passed to geolocation search. The first corner has the lower latitude and
 * longitude and the second the higher. As a getter, it builds a new LocationBounds on every
 * access.
 */
private val LocationBounds.Companion.poland
    get() = LocationBounds(
        Coordinates(latitude = 48.629072, longitude = 13.846873),
        Coordinates(latitude = 55.120611, longitude = 24.770110),
    )

/**
 * Returns one launcher that, on each call, picks text search or geolocation search according to
 * the pickup point section's current mode. Both searches write the chosen point back into the
 * pickup point view model as ServicePointInput.Point.
 */
@Composable
private fun rememberLaunchPointPicker(
    adId: String,
    deliverySectionViewModel: DeliverySectionViewModel,
    pickupPointSectionViewModel: InputPickupPointSectionViewModel,
): () -> Unit {
    // getServicePointParams is a lambda, so the delivery state is read when the search launches
    // rather than when this composes. An operator chosen after composition is still used. When no
    // delivery option is selected, an empty string is passed as the operator id.
    val launchGeolocationSearch = rememberLaunchPointPickerGeolocationSearch(
        getServicePointParams = {
            val flow = Flow.Checkout
            PointPickerGeoSearchParams(
                flow,
                deliverySectionViewModel.state.value
                    .data
                    .selected
                    ?.deliveryOperatorId
                    ?: "",
                deliverySectionViewModel.fulfillmentId,
                "any",
                LocationBounds.poland,
                DefaultTrackingSpec(
                    flow = flow,
                    userType = UserType.Buyer,
                    trackingData = mapOf(
                        "tracking_key_ad_id" to adId,
                        "tracking_key_purchase_order_id" to
                                deliverySectionViewModel.id,
                    ),
                ),
                previouslySelectedServicePoint = pickupPointSectionViewModel.servicePoint,
            )
        },
        onPickupPointSelected = { servicePoint ->
            pickupPointSectionViewModel.updateState(ServicePointInput.Point(servicePoint))
        },
    )
    // Text search takes its fulfillment id from the pickup point view model, whereas geolocation
    // search above takes it from the delivery view model.
    val launchTextSearch = rememberLaunchPointPickerTextSearch(
        getAdId = { adId },
        getFulfillmentId = { pickupPointSectionViewModel.fulfillmentId },
        onServicePointSelected = { servicePoint ->
            pickupPointSectionViewModel.updateState(ServicePointInput.Point(servicePoint))
        },
    )

    // The mode is read on each invocation, so a mode change between composition and the click is
    // respected.
    return {
        // Launching before the pickup point view model has a mode throws IllegalArgumentException
        // with this message.
        val pickupPointMode =
            requireNotNull(pickupPointSectionViewModel.servicePointMode) {
                "pickup point mode is null"
            }

        // Only TEXT and GEOLOCATION launch a search. Any other mode makes the click do nothing.
        when (pickupPointMode) {
            ServicePointMode.TEXT -> launchTextSearch()
            ServicePointMode.GEOLOCATION -> launchGeolocationSearch()
            else -> {}
        }
    }
}
