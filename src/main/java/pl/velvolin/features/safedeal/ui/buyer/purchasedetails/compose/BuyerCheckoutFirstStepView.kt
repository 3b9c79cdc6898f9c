/*
 * Renders the buyer's first checkout step as a loading screen, an error, or a scrollable form,
 * depending on the view model's loading state. The form shows the ad summary, shipping method
 * radio options, a pickup or address block once a method is selected, and the buyer's input
 * fields, with a continue button pinned in the bottom bar. Every user action goes straight back to
 * the view model through callbacks, so form data lives only in the view model. The composables
 * keep only the scroll state, each section's measured y position and a submit flag, which together
 * let a failed submit scroll to the first section still in error.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.common.data.openapi.extension.getFormattedPriceConsideringQuantity
import com.norravia.common.parameter.ParametersController
import com.norravia.design.components.OlxBigTertiaryButton
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.components.tag.OlxTagHighlight
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link
import com.norravia.design.utils.asAnnotatedString
import com.norravia.ui.R
import com.norravia.ui.extensions.htmlToAnnotatedString
import com.norravia.ui.view.OlxError
import com.norravia.delivery.returns.ui.LoadingScreen
import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.ui.buyer.compose.AdImageWithTextAndPriceSection
import pl.velvolin.features.safedeal.ui.buyer.compose.verticalScrollbar
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsViewModel
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.FormModel
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputFieldModel
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.OlxLoadDataError
import pl.velvolin.features.safedeal.ui.view.getLogoIcon
import pl.velvolin.features.safedeal.utils.TextUtil
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Picks one of three screens from the loading state. Loading shows the spinner screen, a form load
 * error shows the generic error view, and every other state (including a loaded one) shows the
 * form wired to the view model's handlers. The default `viewModel()` gets the instance scoped to
 * the nearest view model store owner.
 */
@Composable
internal fun BuyerCheckoutFirstStepView(viewModel: PurchaseDetailsViewModel = viewModel()) {
    // Reading `.value` here makes this composable recompose on every new state.
    // `collectAsStateWithLifecycle` stops collecting while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    when (state.loadingState) {
        PurchaseDetailsViewModel.LoadingState.Loading -> LoadingScreen()
        is PurchaseDetailsViewModel.LoadingState.LoadFormError -> OlxError(error = OlxLoadDataError())
        else -> BuyerCheckoutFirstStepForm(
            state = state,
            parametersController = viewModel.parametersController,
            onShippingMethodSelected = viewModel::selectShippingMethod,
            onInputUpdated = viewModel::updateFromData,
            onPickupPointClicked = viewModel::openCityPicker,
            onSubmitClicked = viewModel::submitForm,
        )
    }
}

/**
 * Stateless form driven entirely by `state`; the caller applies each callback's change and passes
 * back a new `FormModel`.
 */
@Composable
internal fun BuyerCheckoutFirstStepForm(
    state: FormModel,
    parametersController: ParametersController,
    onShippingMethodSelected: (Transaction.ShippingMethod) -> Unit,
    onInputUpdated: (InputFieldModel) -> Unit,
    onPickupPointClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Set to true by the continue button, which changes the key of the effect below and so
    // relaunches it after each submit.
    var formReSubmitted by remember { mutableStateOf(false) }
    // These three hold the last root y position reported by each section's `onGloballyPositioned`.
    // A section that is not composed keeps its previous value, or 0 if it never appeared.
    val shippingMethodSection = remember { mutableFloatStateOf(0f) }
    val pickupPointSection = remember { mutableFloatStateOf(0f) }
    val inputSection = remember { mutableFloatStateOf(0f) }
    // Root y of the scrolled content itself, subtracted from a section's root y to get that
    // section's distance from the top of the content.
    val offset = remember { mutableFloatStateOf(0f) }

    // After a submit attempt, scroll to the topmost section that still has an error
    LaunchedEffect(formReSubmitted) {
        // Resetting the flag lets the next submit flip it back to true. That flip is a key change,
        // which restarts the effect.
        formReSubmitted = false
        // Uses the `state` captured when the effect launched; a valid form causes no scroll.
        if (state.isFormValid) return@LaunchedEffect

        // `mutableMapOf` keeps insertion order, and the sections are inserted top to bottom, so
        // the first flagged key is the highest section with an error. Two sections reporting the
        // same y share one key, so the later section's flag replaces the earlier one.
        val mapOfSectionsPosition = mutableMapOf<Float, Boolean>().apply {
            set(shippingMethodSection.floatValue, state.shippingDataModel.showShippingMethodError)
            set(pickupPointSection.floatValue, !state.shippingDataModel.isPostDataValid())
            set(
                inputSection.floatValue,
                !state.formFields.all { it.isValid() }
            )
        }
        // Null when no section is flagged, in which case nothing scrolls.
        val topSectionWithError = mapOfSectionsPosition.filter { it.value }.keys.firstOrNull()

        topSectionWithError?.let {
            // Example: content at root y 150 and the input section at 900 scrolls to 750. The
            // section y is truncated with `toInt` and the offset is rounded.
            scrollState.animateScrollTo(it.toInt() - offset.floatValue.roundToInt())
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = tokens.global.backgroundGlobalSecondary,
        bottomBar = {
            BottomSection {
                // The flag is raised before the view model handles the submit, so the scroll check
                // runs on every press, even when the state does not change.
                formReSubmitted = true
                onSubmitClicked()
            }
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding)
                .verticalScroll(scrollState)
                .verticalScrollbar(scrollState)
                .animateContentSize()
                .onGloballyPositioned { offset.floatValue = it.positionInRoot().y },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses the first photo's link, or null when there are no photos. The price comes from
            // an extension that also takes quantity into account.
            AdImageWithTextAndPriceSection(
                title = state.ad.title,
                imageLink = state.ad.photos?.firstOrNull()?.link,
                price = state.ad.getFormattedPriceConsideringQuantity(LocalContext.current)
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Reports its root y for the error scroll; its error flag is the shipping data's
            // `showShippingMethodError`.
            SectionWithTitleLayout(
                modifier = Modifier.onGloballyPositioned {
                    shippingMethodSection.floatValue = it.positionInRoot().y
                },
                title = stringResource(R.string.delivery_ua_purchase_details_delivery_method_section_title),
                subtitle = stringResource(R.string.delivery_ua_purchase_details_delivery_method_section_subtitle)
            ) {
                ShippingMethodsContent(
                    state = state,
                    parametersController = parametersController,
                    onShippingMethodSelected = onShippingMethodSelected
                )
            }

            // The pickup or address block exists only after a shipping method is chosen. Until
            // then its stored position is stale or 0.
            if (state.shippingDataModel.selectedShippingMethod != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(tokens.global.backgroundGlobalPrimary)
                        .onGloballyPositioned {
                            // Position used when `isPostDataValid()` is false.
                            pickupPointSection.floatValue = it.positionInRoot().y
                        }
                ) {
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                        ),
                        text = stringResource(R.string.delivery_ua_purchase_details_pickup_section_title),
                        style = H4.bold().copy(color = tokens.text.textBrandPrimary),
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .background(tokens.global.backgroundGlobalPrimary)
                    ) {
                        // Each line of the current pickup point or address appears only when that
                        // part is set. Courier details also need to be non-empty.
                        state.shippingDataModel.city?.let {
                            Text(text = it.name)
                        }
                        state.shippingDataModel.postOffice?.let {
                            Text(text = it.address)
                        }
                        state.shippingDataModel.courierDetails?.formattedCourierDetails?.let {
                            if (it.isNotEmpty()) {
                                Text(text = it)
                            }
                        }
                    }

                    // The label depends on delivery type and on whether a point or address is
                    // already chosen; the click asks the view model to open the city picker.
                    OlxBigTertiaryButton(
                        text = getPickupPointBtnText(state),
                        onClick = onPickupPointClicked
                    )

                    // Shown under the button while post data is invalid; this is the same
                    // condition that flags this section for the error scroll.
                    if (state.shippingDataModel.isPostDataValid().not()) {
                        Text(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                            ),
                            text = stringResource(
                                if (state.shippingDataModel.isCourierDelivery()) {
                                    R.string.delivery_ua_purchase_details_delivery_address_not_selected_error
                                } else {
                                    R.string.delivery_ua_purchase_details_delivery_address_not_selected_error
                                }
                            ),
                            style = P4.copy(tokens.text.textGlobalError),
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Reports its root y for the error scroll; it is flagged when any form field fails
            // `isValid()`.
            SectionWithTitleLayout(
                modifier = Modifier.onGloballyPositioned {
                    inputSection.floatValue = it.positionInRoot().y
                },
                title = stringResource(R.string.delivery_ua_purchase_details_pickup_section_title),
                subtitle = stringResource(R.string.delivery_ua_purchase_details_pickup_section_subtitle)
            ) {
                // One input per field, in list order; each edit is passed to the view model
                // through `onInputUpdated`.
                state.formFields.forEach {
                    InputField(
                        field = it,
                        onFieldUpdated = onInputUpdated,
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Design-time preview of a selected, error-free item with a default parameters controller.
 */
@Preview(showBackground = true)
@Composable
private fun OlxShippingMethodItemPreview() {
    OlxTheme {
        ShippingMethodItem(
            parametersController = ParametersController(),
            shippingMethod = ShippingMethods.ShippingMethod(shippingId = Transaction.ShippingMethod.NOVAPOSHTA),
            isError = false,
            selectedShippingMethod = Transaction.ShippingMethod.NOVAPOSHTA
        ) { }
    }
}

/**
 * One radio row for a shipping method. It is selected when its id equals `selectedShippingMethod`
 * and disabled when the method is out of service. The choice is reported only as the method's id.
 */
@Composable
fun ShippingMethodItem(
    parametersController: ParametersController,
    shippingMethod: ShippingMethods.ShippingMethod,
    isError: Boolean,
    selectedShippingMethod: Transaction.ShippingMethod? = null,
    onSelected: (Transaction.ShippingMethod) -> Unit
) {

    OlxRadioOption(
        titleText = shippingMethod.name.asAnnotatedString(),
        isError = isError,
        isSelected = shippingMethod.shippingId == selectedShippingMethod,
        onSelect = { onSelected(shippingMethod.shippingId) },
        descriptionText = shippingMethod.deliveryTimeRangeInDays?.let {
            // Shown only when a delivery time range exists, formatted as min-max, for example 1
            // and 3 give "1-3".
            stringResource(
                R.string.delivery_ua_button_delivery_estimate,
                "${it.min}-${it.max}"
            ).asAnnotatedString()
        },
        isDisabled = shippingMethod.outOfService,
        iconComposable = { _, modifier ->
            Image(
                painterResource(shippingMethod.shippingId.getLogoIcon()),
                contentDescription = null,
                modifier = modifier
            )
        },
        additionalTopContentComposable = { _, modifier ->
            if (shippingMethod.isNew) {
                // Shown only for methods marked new. `Locale.ROOT` keeps the uppercasing
                // independent of the device language.
                OlxTagHighlight(
                    text = stringResource(R.string.delivery_ua_purchase_details_new_sipping_provider_label).uppercase(
                        Locale.ROOT
                    ),
                    modifier = modifier
                )
            }
        },
        additionalContentComposable = { color, modifier ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Checked in order: out of service wins even when the cost is 0, then a minimum
                // cost of exactly 0 shows free delivery, and any other cost is formatted as
                // currency through the parameters controller. The text uses the colour the radio
                // option passes in, or the brand colour when that is null.
                Text(
                    text = when {
                        shippingMethod.outOfService -> {
                            stringResource(R.string.ua_delivery_shipping_method_out_of_service)
                        }

                        shippingMethod.minDeliveryCost == 0 -> {
                            stringResource(R.string.free_delivery)
                        }

                        else -> stringResource(
                            R.string.delivery_providers_delivery_min_delivery_cost,
                            TextUtil.toCurrency(shippingMethod.minDeliveryCost, parametersController)
                        )
                    },
                    style = P3.copy(color = color ?: tokens.text.textBrandPrimary)
                )

                // The locker info and its link appear only under the selected parcel locker
                // option.
                if (shippingMethod.shippingId == Transaction.ShippingMethod.NP_POSHTOMAT && shippingMethod.shippingId == selectedShippingMethod) {
                    // The context and URL are read here in composition because the click lambda
                    // below runs outside composition and cannot call composable getters.
                    val context = LocalContext.current
                    val url = stringResource(pl.norravia.cee.R.string.delivery_ua_delivery_to_postbox_info_url)
                    Text(
                        text = htmlToAnnotatedString(content = stringResource(R.string.delivery_ua_purchase_details_np_locker_info)),
                        modifier = Modifier.padding(top = 32.dp),
                        style = P3.copy(color = color ?: tokens.text.textBrandPrimary)
                    )

                    Text(
                        text = stringResource(R.string.delivery_ua_accept_rate_learn_more),
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .clickable { OpenUrlAction(context, url)() },
                        style = P3.copy(color = color ?: tokens.text.textBrandPrimary).link()
                    )
                }
            }
        }
    )
}

/**
 * Bottom bar with the continue button; its 8 dp elevation lifts it above the scrolling content.
 */
@Composable
private fun BottomSection(onSubmitClicked: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = tokens.global.backgroundGlobalPrimary,
        elevation = 8.dp,
    ) {
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.label_continue),
            onClick = onSubmitClicked
        )
    }
}

/**
 * The first matching branch wins, so locker delivery is checked before the courier and post office
 * cases. Example: a locker with a post office chosen gives the change pickup point label, and
 * without one gives the add pickup point label.
 */
@Composable
private fun getPickupPointBtnText(model: FormModel): String {
    val shippingData = model.shippingDataModel
    return stringResource(
        when {
            shippingData.isLockerDelivery && shippingData.isPostOfficeSelected() -> {
                R.string.delivery_ua_purchase_details_pickup_change_pickup_point
            }

            shippingData.isLockerDelivery && !shippingData.isPostOfficeSelected() -> {
                R.string.delivery_ua_purchase_details_pickup_add_pickup_point
            }

            // The two courier branches together cover every courier case, so anything that reaches
            // the post office branches is not courier delivery.
            shippingData.isCourierDelivery() && shippingData.isCourierDetailsSelected() -> {
                R.string.delivery_ua_purchase_details_pickup_change_address
            }

            shippingData.isCourierDelivery() && !shippingData.isCourierDetailsSelected() -> {
                R.string.delivery_ua_purchase_details_pickup_add_address
            }

            !shippingData.isCourierDelivery() && shippingData.isPostOfficeSelected() -> {
                R.string.delivery_ua_purchase_details_pickup_change_post_office_btn
            }

            else -> {
                // Reached when no locker or courier case matched and no post office is selected.
                R.string.delivery_ua_purchase_details_pickup_add_post_office_btn
            }
        }
    )
}
