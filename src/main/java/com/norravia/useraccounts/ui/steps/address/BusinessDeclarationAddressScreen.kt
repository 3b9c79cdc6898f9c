/*
 * Shows the business address declaration step as a Compose screen driven by
 * BusinessDeclarationAddressViewModel. The screen collects the view model's one-shot events to
 * navigate or show a snackbar. It observes the view model's state to show nothing, a full-screen
 * spinner, an error view with retry, or the address form. Each form field reads its value from the
 * Content state and sends every edit back to a view model handler, so the view model owns the
 * input. Submitting tracks the click, clears focus and calls submit, and the outcome comes back as
 * an event.
 */
package com.norravia.useraccounts.ui.steps.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.design.components.OlxBanner
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.view.OlxError
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.R
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.ui.FieldRequiredInfo
import com.norravia.useraccounts.ui.TraderTopAppBar
import com.norravia.useraccounts.ui.steps.BusinessDeclarationAddressForm
import com.norravia.useraccounts.ui.steps.BusinessDeclarationHeader
import com.norravia.useraccounts.ui.steps.BusinessDeclarationSectionHeader
import com.norravia.useraccounts.ui.steps.address.BusinessDeclarationAddressViewModel.Event
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import pl.norravia.android.controller.toOlxError
import com.norravia.ui.R as UI

@Composable
internal fun BusinessDeclarationAddressScreen(
    model: BusinessDeclarationAddressViewModel = hiltViewModel(),
    onGoToConfirmation: () -> Unit,
    onGoToResult: (BusinessDeclarationResult) -> Unit,
    onSkip: () -> Unit,
    tracker: DataCollectionTracker
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()

    // The effect is keyed on Unit, so the event collector starts once when the screen enters
    // composition and recomposition does not restart it.
    LaunchedEffect(Unit) {
        collectLatestLifecycleFlow(lifecycleOwner, model.event) {
            when (it) {
                is Event.GoToConfirmation -> onGoToConfirmation()
                is Event.GoToResult -> onGoToResult(it.declarationResult)
                is Event.Error -> {
                    // Error events are tracked here, and State.Error is tracked separately below,
                    // so a failure is reported whichever way the view model signals it.
                    tracker.trackAddressDeclarationError()
                    // showSnackbar suspends until the snackbar is dismissed or times out. A null
                    // message falls back to the shared default error string.
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = it.message ?: context.getString(UI.string.error_default)
                    )
                }
            }
        }
        // This comes after the collector call in the same coroutine, so the page view is recorded
        // only once that call returns.
        tracker.trackAddressDeclarationPageView()
    }

    // The scaffold supplies the snackbar host used by the event handler above. Its paddingValues
    // account for the top bar and are handed to Content.
    Scaffold(
        Modifier.fillMaxSize().testTag("AddressScreen"),
        scaffoldState,
        topBar = { TraderTopAppBar(onSkip) }
    ) { paddingValues ->
        val state by model.state.collectAsStateWithLifecycle()

        // Binding the state to a local val lets each branch smart-cast it. Init and any unlisted
        // state render nothing inside the scaffold.
        when (val result = state) {
            is BusinessDeclarationAddressViewModel.State.Init -> {}
            is BusinessDeclarationAddressViewModel.State.Loading -> FullScreenProgressIndicator()
            is BusinessDeclarationAddressViewModel.State.Error -> {
                // Keyed on the error state, so this fires once per error rather than on every
                // recomposition while the state stays Error.
                LaunchedEffect(result) {
                    tracker.trackAddressDeclarationError()
                }
                // The retry button calls fetchData, which should move the state back through
                // Loading.
                OlxError(
                    error = result.throwable.toOlxError(onButtonClick = { model.fetchData() })
                )
            }
            is BusinessDeclarationAddressViewModel.State.Content -> Content(paddingValues, result, model, tracker)
            else -> {}
        }
    }
}

/**
 * The preview renders only the top bar with an empty skip action, because the full screen needs a
 * view model.
 */
@Preview(showBackground = true)
@Composable
private fun BusinessDeclarationAddressScreenPreview() {
    OlxTheme {
        TraderTopAppBar {}
    }
}

@Composable
private fun Content(
    values: PaddingValues,
    content: BusinessDeclarationAddressViewModel.State.Content,
    model: BusinessDeclarationAddressViewModel,
    tracker: DataCollectionTracker
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // SpaceBetween with a weighted first child keeps the submit button pinned to the bottom below
    // the scrolling form.
    Column(
        modifier = Modifier.padding(values).fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height the button leaves free. Tall forms therefore
        // scroll inside it while the button stays visible.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null step number and count make the header show no step progress.
            BusinessDeclarationHeader(stepNumber = null, stepCount = null, headerTextId = UI.string.uacc_data_address_form_header, descriptionTextId = null)
            Spacer(Modifier.height(32.dp))
            OlxBanner(
                text = stringResource(UI.string.uacc_data_address_form_banner_message),
                variant = BannerVariant.WARNING,
                icon = R.drawable.olx_ic_accounts_document
            )
            BusinessDeclarationSectionHeader(
                modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
                text = stringResource(UI.string.uacc_data_address_form_section_header)
            )
            // onCountryChange is an empty lambda, so any edit to the country field is dropped and
            // the field always shows countryName from state.
            BusinessDeclarationAddressForm(
                street = content.street,
                onStreetChange = model::onStreetChange,
                houseNumber = content.houseNumber,
                onHouseNumberChange = model::onHouseNumberChange,
                apartmentNumber = content.apartmentNumber,
                onApartmentNumberChange = model::onApartmentNumberChange,
                postalCode = content.postalCode,
                onPostalCodeChange = model::onPostalCodeChange,
                city = content.city,
                onCityChange = model::onCityChange,
                county = content.county,
                onCountyChange = model::onCountyChange,
                country = content.countryName,
                onCountryChange = { }
            )
            FieldRequiredInfo()
        }
        // The label depends on the tax ID status. CONFIRMED selects the confirmed-status submit
        // text, and any other status selects the default text. The button is enabled only while
        // isValid holds and shows progress while isInProgress is set.
        SubmitButtonWithProgress(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = stringResource(
                if (content.taxIdVerificationStatus == BusinessVerificationStatus.CONFIRMED) {
                    UI.string.uacc_data_status_confirmed_address_form_submit
                } else {
                    UI.string.uacc_data_address_form_submit
                }
            ),
            enabled = content.isValid,
            loading = content.isInProgress,
        ) {
            tracker.trackAddressDeclarationSubmitClick()
            // Focus is cleared before submitting so no field stays in edit mode while the request
            // runs.
            focusManager.clearFocus()
            model.submit()
        }
    }
}
