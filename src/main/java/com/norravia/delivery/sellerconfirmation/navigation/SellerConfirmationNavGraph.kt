/*
 * Builds the seller confirmation flow as a two-page navigation graph, an input page and a summary
 * page, hosted by SectionFlowNavHost. The section view models and the point, city and date-time
 * picker launchers are created once at graph level and handed to the pages, so the input state and
 * price survive moving between pages. The summary page's completion callback gathers values from
 * the summary, price and input view models into SuccessPageNavData and passes it to the caller.
 * Error messages from both pages appear as long snackbars on the caller's scaffold.
 */
package com.norravia.delivery.sellerconfirmation.navigation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.norravia.delivery.rebuild.geolocation.Coordinates
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.rememberLaunchPointPickerGeolocationSearch
import com.norravia.delivery.rebuild.publicApi.rememberLaunchPointPickerTextSearch
import com.norravia.delivery.rebuild.publicApi.tracking.DefaultTrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.UserType
import com.norravia.delivery.sectionflow.SectionScreenState
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sectionflow.api.models.response.PostingMethod
import com.norravia.delivery.sectionflow.api.models.response.ServicePointMode
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionViewModel
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsState
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.PickupDetailsInputViewModel
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerContract
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodSectionData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointInput
import com.norravia.delivery.sectionflow.navigation.Destination
import com.norravia.delivery.sectionflow.navigation.SectionFlowNavHost
import com.norravia.delivery.sectionflow.price.PriceData
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodData
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionData
import com.norravia.delivery.sectionflow.summary.sections.pickupdetails.PickupDetailsSummaryData
import com.norravia.delivery.sellerconfirmation.dateTimePicker.SellerConfirmationDateTimePickerContract
import com.norravia.delivery.sellerconfirmation.inputpage.SellerConfirmationInputPage
import com.norravia.delivery.sellerconfirmation.inputpage.SellerConfirmationInputScreenViewModel
import com.norravia.delivery.sellerconfirmation.inputpage.section.delivery.DeliverySectionViewModelImpl
import com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint.DropOffPointSectionViewModel
import com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker.rememberLaunchCitySearch
import com.norravia.delivery.sellerconfirmation.price.SellerConfirmationPriceViewModelImpl
import com.norravia.delivery.sellerconfirmation.success.PostingWindowInfo
import com.norravia.delivery.sellerconfirmation.success.SuccessPageNavData
import com.norravia.delivery.sellerconfirmation.summary.SellerConfirmationSummaryPage
import com.norravia.delivery.sellerconfirmation.summary.SellerConfirmationSummaryScreenViewModel
import com.norravia.ui.R
import kotlinx.coroutines.launch

/**
 * The caller owns the input screen view model and the scaffold, and supplies the exit, login,
 * app-update, title and success callbacks. The graph only composes pages and forwards those
 * callbacks to them.
 */
@Composable
internal fun SellerConfirmationNavGraph(
    inputScreenViewModel: SellerConfirmationInputScreenViewModel,
    scaffoldState: ScaffoldState,
    onNavigateToSuccess: (SuccessPageNavData) -> Unit,
    launchLoginScreen: () -> Unit,
    launchUpdateAppScreen: () -> Unit,
    updateTitle: (Int) -> Unit,
    exit: () -> Unit,
    snackbarPaddingUpdated: (Dp) -> Unit,
    modifier: Modifier = Modifier
) {
    val navController = rememberNavController()
    // These view models are requested outside any NavHost destination, so both pages share the
    // same instances. The price view model, for example, is passed to the input page and to the
    // summary page.
    val deliverySectionViewModel = hiltViewModel<DeliverySectionViewModelImpl>()
    val dropOffPointViewModel = hiltViewModel<DropOffPointSectionViewModel>()
    val priceViewModel = hiltViewModel<SellerConfirmationPriceViewModelImpl>()
    val pickupDetailsViewModel = hiltViewModel<PickupDetailsInputViewModel>()

    // Returns a single launcher for both pages. It decides between the geolocation and text search
    // when it is invoked, not here.
    val launchPointPicker = rememberLaunchPointPicker(
        inputScreenViewModel, deliverySectionViewModel, dropOffPointViewModel
    )

    val personalDetailsViewModel = hiltViewModel<PersonalDetailsViewModel>()
    val launchCityPicker = rememberLaunchCitySearch(personalDetailsViewModel)

    // Whatever the date-time picker activity returns goes straight to the pickup details view
    // model, which turns it into its own state.
    val launcher = rememberLauncherForActivityResult(contract = SellerConfirmationDateTimePickerContract()) {
        pickupDetailsViewModel.handleDateTimePickerResult(it)
    }
    // This is remembered without keys, so the same lambda instance lives across recompositions. It
    // still sends fresh values because it reads the pickup and personal details view models only
    // when it is invoked.
    val launchDateTimePicker = remember {
        {
            val selectedDate = pickupDetailsViewModel.dateTimePickerParametersData.selectedDate
            val selectedTime = pickupDetailsViewModel.dateTimePickerParametersData.selectedTime
            val type = pickupDetailsViewModel.dateTimePickerParametersData.type
            // This assumes the personal details state is a PersonalDetailsState. If it holds any
            // other type, launching the picker throws ClassCastException.
            val fulfillmentId = (personalDetailsViewModel.state.value as PersonalDetailsState).fulfillmentId
            // When the postal code, city or county field is missing or has a null value, an empty
            // string is sent to the picker instead.
            val postalCode = (personalDetailsViewModel.state.value as PersonalDetailsState).fields[InputFieldType.POSTAL_CODE]?.value.orEmpty()
            val city = (personalDetailsViewModel.state.value as PersonalDetailsState).fields[InputFieldType.CITY]?.value.orEmpty()
            val county = (personalDetailsViewModel.state.value as PersonalDetailsState).fields[InputFieldType.COUNTY]?.value.orEmpty()
            val params = DateTimePickerContract.Params(type, selectedDate, selectedTime, fulfillmentId, postalCode, city, county)
            launcher.launch(params)
        }
    }

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Each call resolves the string resource through the current context and starts its own
    // coroutine. showSnackbar suspends until the snackbar is dismissed, so a later message is
    // queued by the snackbar host rather than blocking the caller.
    val showErrorMessage: (Int) -> Unit = { errorRes: Int ->
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(errorRes), duration = SnackbarDuration.Long)
        }
    }

    // The input page moves to the summary through a route carrying the order id. The summary page
    // either returns to the input page or reports success. Its success callback throws
    // IllegalArgumentException if any of these values is absent: the delivery operator id, the
    // package spec, the price details or a PayoutMethod money transfer method. isExternalPosting
    // is true only when the posting method section's selected id is EXTERNAL_APP. The summary view
    // model is requested inside the summary destination, so its store is the summary back-stack
    // entry rather than the graph. Before popping back, the summary either asks the input view
    // model to scroll to a section or to reload its initial state, so the input page shows the
    // right content when it reappears.
    SectionFlowNavHost(
        modifier = modifier,
        navController = navController,
        inputPageContent = {
            updateTitle(R.string.dlv_confirmation_input_screen_title)

            SellerConfirmationInputPage(
                screenViewModel = inputScreenViewModel,
                deliveryViewModel = deliverySectionViewModel,
                personalDetailsViewModel = personalDetailsViewModel,
                dropOffPointViewModel = dropOffPointViewModel,
                pickupDetailsInputViewModel = pickupDetailsViewModel,
                priceViewModel = priceViewModel,
                launchPointPicker = launchPointPicker,
                launchCityPicker = launchCityPicker,
                launchDateTimePicker = launchDateTimePicker,
                launchLoginScreen = launchLoginScreen,
                launchUpdateAppScreen = launchUpdateAppScreen,
                exit = exit,
                showErrorMessage = showErrorMessage,
                snackbarPaddingUpdated = snackbarPaddingUpdated,
                proceedToSummary = { orderId: String ->
                    navController.navigate(Destination.Summary.createNavigationRoute(orderId))
                }
            )
        },
        summaryPageContent = {
            updateTitle(R.string.dlv_confirmation_input_screen_title)
            val summaryScreenViewModel = hiltViewModel<SellerConfirmationSummaryScreenViewModel>()
            SellerConfirmationSummaryPage(
                screenViewModel = summaryScreenViewModel,
                navBackAndScrollToItem = { sectionToScrollTo ->
                    inputScreenViewModel.scrollToSection(sectionToScrollTo)
                    navController.popBackStack()
                },
                dropCurrentStateAndNavBack = {
                    inputScreenViewModel.loadInitialState()
                    navController.popBackStack()
                },
                proceedToSuccessScreen = { orderId ->
                    val itemId = inputScreenViewModel.itemId.toString()
                    val operatorId = summaryScreenViewModel.visibleSections.value.filterIsInstance<DeliveryMethodData>().firstOrNull()?.deliveryOperatorId
                        ?: throw IllegalArgumentException("Required value was null.")
                    val title = (summaryScreenViewModel.screenStateFlow.value as SectionScreenState).title
                    val price = (summaryScreenViewModel.screenStateFlow.value as SectionScreenState).price
                    val priceDetails = (priceViewModel.state.value as PriceData).priceDetails ?: throw IllegalArgumentException("Required value was null.")
                    val previewImageUrl = (summaryScreenViewModel.screenStateFlow.value as SectionScreenState).image
                    val payoutMethod = summaryScreenViewModel.visibleSections.value.filterIsInstance<MoneyTransferSectionData>()
                        .firstOrNull()?.moneyTransferMethod as? PayoutMethod ?: throw IllegalArgumentException("Required value was null.")
                    val packageSpecLabel = summaryScreenViewModel.visibleSections.value.filterIsInstance<DeliveryMethodData>().firstOrNull()?.packageSpec
                        ?: throw IllegalArgumentException("Required value was null.")
                    val postWindowInfo = summaryScreenViewModel.visibleSections.value.filterIsInstance<PickupDetailsSummaryData>().firstOrNull()
                        ?.takeIf { it.start != null && it.end != null }
                        ?.let {
                            // The posting window is built only when a pickup details section
                            // exists and has both start and end. Otherwise postWindowInfo is null
                            // and the success data carries no window.
                            PostingWindowInfo(requireNotNull(it.start), requireNotNull(it.end))
                        }
                    val isExternalPosting = summaryScreenViewModel.visibleSections.value.filterIsInstance<PostingMethodSectionData>().firstOrNull()?.data?.selected?.id == PostingMethod.EXTERNAL_APP

                    val successPageNavData = SuccessPageNavData(itemId, orderId, operatorId, title, price, previewImageUrl,
                        priceDetails, payoutMethod, packageSpecLabel, isExternalPosting, postWindowInfo
                    )
                    onNavigateToSuccess(successPageNavData)
                },
                launchLoginScreen = launchLoginScreen,
                exit = exit,
                priceViewModel = priceViewModel,
                showErrorMessage = showErrorMessage
            )
        }
    )
}

/**
 * Builds the geolocation and text search launchers once per composition and returns a lambda that
 * picks between them according to the drop-off point mode.
 */
@Composable
private fun rememberLaunchPointPicker(
    inputScreenViewModel: SellerConfirmationInputScreenViewModel,
    deliverySectionViewModel: DeliverySectionViewModel,
    dropOffPointViewModel: DropOffPointSectionViewModel
): () -> Unit {
    // The parameters are built inside a lambda, so every launch reads the current fulfillment id,
    // selected delivery operator and previously chosen service point. If no operator is selected,
    // the operator id is sent as an empty string. Search is bounded to the Poland rectangle
    // defined below and tracked as a seller in the seller confirmation flow. A point picked here
    // is stored in the drop-off view model as ServicePointInput.Point.
    val pointPickerGeolocationSearchLauncher = rememberLaunchPointPickerGeolocationSearch(
        getServicePointParams = {
            PointPickerGeoSearchParams(
                flow = Flow.SellerConfirmation,
                fulfillmentId = deliverySectionViewModel.fulfillmentId,
                deliveryOperatorId = deliverySectionViewModel.state.value.data.selected?.deliveryOperatorId.orEmpty(),
                cod = "any",
                locationBounds = LocationBounds.poland,
                trackingSpec = DefaultTrackingSpec(
                    flow = Flow.SellerConfirmation,
                    userType = UserType.Seller,
                    additionalFlags = emptyList(),
                    trackingData = emptyMap()
                ),
                previouslySelectedServicePoint = dropOffPointViewModel.servicePoint
            )
        },
        onPickupPointSelected = {
            dropOffPointViewModel.updateState(ServicePointInput.Point(point = it))
        }
    )

    // The text search reads the item id from the input screen view model and the fulfillment id
    // from the drop-off view model, both at launch time.
    val launchTextSearch = rememberLaunchPointPickerTextSearch(
        getAdId = { inputScreenViewModel.itemId.toString() },
        getFulfillmentId = { dropOffPointViewModel.fulfillmentId },
        onServicePointSelected = { }
    )

    // The mode is read on each invocation. GEOLOCATION opens the map search and TEXT opens the
    // text search. A null mode throws IllegalArgumentException, and any other mode does nothing.
    return {
        when (dropOffPointViewModel.servicePointMode) {
            ServicePointMode.GEOLOCATION -> pointPickerGeolocationSearchLauncher.invoke()
            ServicePointMode.TEXT -> launchTextSearch.invoke()
            null -> throw IllegalArgumentException("drop off point mode is null")
            else -> {}
        }
    }
}

/**
 * The getter builds a new rectangle on each access from its southwest and northeast corners. It
 * covers latitudes 48.629072 to 55.120611 and longitudes 13.846873 to 24.770110, and the
 * geolocation search receives it as its location bounds.
 */
private val LocationBounds.Companion.poland: LocationBounds get() = LocationBounds(
    southwest = Coordinates(latitude = 48.629072, longitude = 13.846873),
    northeast = Coordinates(latitude = 55.120611, longitude = 24.770110)
)
