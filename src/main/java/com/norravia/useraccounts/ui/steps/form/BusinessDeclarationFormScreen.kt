/*
 * Shows one step of a declaration form in two variants chosen by whether state.tin is null: with
 * no tin it uses personal-detail texts and hides the ID field, otherwise it uses company texts and
 * adds an ID field. BusinessDeclarationFormScreen reads state and one-off events from the view
 * model, reports page views, errors and continue clicks to the tracker, and places Content in a
 * Scaffold whose snackbar shows errors. Content wires every field to a view model change handler
 * and calls submit. A successful submit comes back as a GoToNextStep event, which is passed on to
 * onShowResult.
 */
package com.norravia.useraccounts.ui.steps.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.ui.TraderTopAppBar
import com.norravia.useraccounts.ui.FieldRequiredInfo
import com.norravia.useraccounts.ui.steps.BusinessDeclarationAddressForm
import com.norravia.useraccounts.ui.steps.BusinessDeclarationHeader
import com.norravia.useraccounts.ui.steps.BusinessDeclarationSectionHeader
import com.norravia.useraccounts.ui.steps.ItemDivider
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import com.norravia.useraccounts.validation.ValidatableTextField

@Composable
internal fun BusinessDeclarationFormScreen(
    viewModel: BusinessDeclarationFormViewModel = hiltViewModel(),
    stepNumber: Float,
    stepCount: Float,
    onSkip: () -> Unit,
    onShowResult: (result: BusinessDeclarationResult) -> Unit,
    tracker: DataCollectionTracker,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Because state is a delegated property, each read fetches the current value, so the checks
    // inside the effects below see the state at the moment they run, not a copy from the first
    // composition.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so it is not relaunched on recomposition, and it keeps the tracker and
    // onShowResult captured at its first launch; passing new values later has no effect here.
    LaunchedEffect(Unit) {
        lifecycleOwner.collectLatestLifecycleFlow(viewModel.event) { event ->
            when (event) {
                is BusinessDeclarationFormViewModel.Event.Error -> {
                    // The flag is true when tin is null, the same convention as the other tracker
                    // calls below. It is read when the error arrives.
                    val isTin = state.tin == null
                    tracker.trackDeclarationFormError(isTin)
                    // showSnackbar suspends until the snackbar is dismissed. When the event
                    // carries no message, the generic default error string is shown instead.
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = event.message ?: context.getString(R.string.error_default)
                    )
                }
                is BusinessDeclarationFormViewModel.Event.GoToNextStep -> {
                    onShowResult(event.result)
                }
            }
        }
    }

    // Runs once, so the page view is reported with whichever tin variant the state holds at first
    // composition.
    LaunchedEffect(Unit) {
        val isTin = state.tin == null
        tracker.trackDeclarationFormPageView(isTin)
    }

    Scaffold(
        modifier = Modifier
            .testTag("DeclarationFormScreen")
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            TraderTopAppBar(skipClicked = onSkip)
        },
        content = { values ->
            Content(
                values, state, viewModel, stepNumber, stepCount, tracker
            )
        },
    )
}

/**
 * Lays out the scrolling form above a fixed submit button. Every edit goes to a view model handler
 * and comes back through state; nothing is held locally.
 */
@Composable
private fun Content(
    values: PaddingValues,
    state: BusinessDeclarationFormViewModel.State,
    model: BusinessDeclarationFormViewModel,
    stepNumber: Float,
    stepCount: Float,
    tracker: DataCollectionTracker
) {
    val focusManager: FocusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .padding(values)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all the height the button does not use, so long forms
        // scroll while the submit button stays at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Same tin == null test as the section headers and the name label, so all the texts
            // switch together between the two variants.
            BusinessDeclarationHeader(
                stepNumber = stepNumber,
                stepCount = stepCount,
                headerTextId = if (state.tin == null)
                    R.string.uacc_data_no_tin_form_header
                else
                    R.string.uacc_data_non_eu_form_header,
                descriptionTextId = null
            )

            SectionHeader(
                text = stringResource(
                    id = if (state.tin == null)
                        R.string.uacc_data_no_tin_form_your_details_section_header
                    else
                        R.string.uacc_data_non_eu_form_company_details_section_header
                )
            )

            // The ID field is rendered only for the company variant. Its value, and the value of
            // every other field, is a validatable string from state, so validation feedback comes
            // from the view model.
            state.tin?.let {
                ValidatableTextField(
                    validatableString = state.tin,
                    labelId = R.string.uacc_data_non_eu_form_id_number_label,
                    onValueChange = model::onIdChanged,
                    modifier = Modifier.testTag("DeclarationFormTIN")
                )
                TextFieldSpacer()
            }

            // Rendered in both variants; only its label changes. Words capitalization suits names,
            // and ImeAction.Next moves the keyboard to the following field.
            ValidatableTextField(
                validatableString = state.name,
                labelId = if (state.tin == null) {
                    R.string.uacc_data_no_tin_form_name_label
                } else {
                    R.string.uacc_data_non_eu_form_company_name_label
                },
                onValueChange = model::onNameChanged,
                modifier = Modifier.testTag("DeclarationFormName"),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
            )

            // The 32dp gap plus the full-width divider separate the details section from the
            // address section.
            Spacer(modifier = Modifier.height(32.dp))
            ItemDivider(paddingValues = PaddingValues())

            SectionHeader(
                text = stringResource(
                    id = if (state.tin == null)
                        R.string.uacc_data_no_tin_form_address_section_header
                    else
                        R.string.uacc_data_non_eu_form_address_section_header
                )
            )

            // Each address part is passed with its own change handler, so the address form holds
            // no state of its own.
            BusinessDeclarationAddressForm(
                street = state.street,
                onStreetChange = model::onStreetChanged,
                houseNumber = state.houseNumber,
                onHouseNumberChange = model::onHouseNumberChanged,
                apartmentNumber = state.apartmentNumber,
                onApartmentNumberChange = model::onApartmentNumberChanged,
                postalCode = state.postalCode,
                onPostalCodeChange = model::onPostalCodeChanged,
                city = state.city,
                onCityChange = model::onCityChanged,
                county = state.county,
                onCountyChange = model::onCountyChanged,
                country = state.countryName,
                // The country name is not editable here
                onCountryChange = {}
            )
            FieldRequiredInfo()

        }
        // Enabled only while state.isValid() holds. loading shows progress from isInProgress,
        // which is separate from enabled.
        SubmitButtonWithProgress(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = stringResource(id = R.string.uacc_data_form_submit),
            enabled = state.isValid(),
            loading = state.isInProgress
        ) {
            // Tracks first, then clears focus so no field keeps focus or the keyboard when submit
            // starts. The result or error arrives later as an event collected above.
            tracker.trackDeclarationFormContinueClick(state.tin == null)
            focusManager.clearFocus()
            model.submit()
        }
    }
}

/**
 * Applies the same 32dp top and 24dp bottom spacing to every section header on this screen.
 */
@Composable
private fun SectionHeader(
    text: String
) = BusinessDeclarationSectionHeader(
    text = text,
    modifier = Modifier.padding(
        top = 32.dp,
        bottom = 24.dp
    )
)

/**
 * Public 24dp vertical gap placed after the ID field so it sits apart from the name field.
 */
@Composable
fun TextFieldSpacer() = Spacer(modifier = Modifier.height(24.dp))

@Preview(showBackground = true)
@Composable
private fun BusinessDeclarationNoTinFormScreenPreview() {
    OlxTheme {
    }
}
