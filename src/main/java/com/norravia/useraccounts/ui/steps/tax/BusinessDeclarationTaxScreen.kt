/*
 * Renders one step of a business declaration flow, where the user enters a tax number or, when the
 * state allows it, declares having none. The screen observes the view model's state and uses it to
 * choose between two content layouts. Text input and radio choices are passed back to view model
 * callbacks, and the bottom button calls submit. Navigation runs the other way: the view model
 * emits an event, and the screen collects it and passes the tax number to onGoForward. A page-view
 * tracking call runs when the screen first composes, and a click tracking call runs before each
 * submit.
 */
package com.norravia.useraccounts.ui.steps.tax

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.components.OlxTextField
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.ui.FieldRequiredInfo
import com.norravia.useraccounts.ui.TraderTopAppBar
import com.norravia.useraccounts.ui.steps.BusinessDeclarationHeader
import com.norravia.useraccounts.validation.ValidatableTextField

/**
 * stepNumber and stepCount go to the header unchanged. onSkip is wired only to the top bar, and
 * onGoForward is called only from the event collector, never straight from the button.
 */
@Composable
internal fun BusinessDeclarationTaxScreen(
    viewModel: BusinessDeclarationTaxViewModel = hiltViewModel(),
    stepNumber: Float,
    stepCount: Float,
    onGoForward: (taxNumber: String) -> Unit,
    onSkip: () -> Unit,
    tracker: DataCollectionTracker
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    val scaffoldState = rememberScaffoldState()

    // Keyed on Unit, so one collector starts each time the screen enters composition and survives
    // recomposition. collectLatestLifecycleFlow ties collection to the lifecycle owner. A null
    // taxNumber in the event reaches onGoForward as an empty string.
    LaunchedEffect(Unit) {
        lifecycleOwner.collectLatestLifecycleFlow(viewModel.event) { event ->
            onGoForward((event as BusinessDeclarationTaxViewModel.Event.GoToNextStep).taxNumber.orEmpty())
        }
    }

    // Fires once per entry into composition, not on every recomposition, so one visit counts as
    // one page view.
    LaunchedEffect(Unit) {
        tracker.trackTinDeclarationPageView()
    }

    Scaffold(
        scaffoldState = scaffoldState,
        modifier = Modifier
            .testTag("TaxScreen")
            .fillMaxSize(),
        topBar = {
            TraderTopAppBar(skipClicked = onSkip)
        }
    ) { paddingValues ->
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The outer column splits the height between the form area, which takes weight 1f and
        // scrolls, and the submit button. This keeps the button pinned at the bottom even when the
        // form is taller than the screen.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header and description resource ids are read from the state on each
                // recomposition rather than fixed here.
                BusinessDeclarationHeader(
                    stepNumber = stepNumber,
                    stepCount = stepCount,
                    headerTextId = state.getHeaderTextResource(),
                    descriptionTextId = state.getDescriptionTextResource()
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // emptyTaxIdAllowed picks the layout. When true, the user chooses between
                    // having a number or not. When false, a single text field is shown with a
                    // required-field note.
                    if (state.emptyTaxIdAllowed) {
                        EmptyTaxAllowedContent(
                            state = state,
                            viewModel = viewModel,
                            focusManager = focusManager
                        )
                    } else {
                        EmptyTaxNotAllowedContent(
                            state = state,
                            viewModel = viewModel,
                        )
                    }
                }
            }

            // The button is enabled only while state.canGoForward is true. The click handler first
            // tracks the click, then clears focus to end editing and hide the keyboard, then
            // submits. Moving on happens later, through the event collected above.
            SubmitButtonWithProgress(
                text = stringResource(id = R.string.uacc_data_tin_selection_submit),
                enabled = state.canGoForward,
                onClick = {
                    tracker.trackTinDeclarationContinueClick()
                    focusManager.clearFocus()
                    viewModel.submit()
                },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}

/**
 * The view model comes from the hiltViewModel default argument, and the tracker is an empty
 * implementation, so the preview needs no real tracking.
 */
@Composable
@Preview(showBackground = true)
private fun BusinessDeclarationTaxScreenPreview() {
    OlxTheme {
        BusinessDeclarationTaxScreen(
            stepNumber = 1f,
            stepCount = 5f,
            onSkip = {},
            tracker = EmptyDataCollectionTracker(),
            onGoForward = {}
        )
    }
}

/**
 * The nullable hasTaxNumberSelected drives both options. True selects the first option and shows
 * the input beneath it. False selects the second option. Null leaves both options unselected and
 * hides the input.
 */
@Composable
private fun EmptyTaxAllowedContent(
    state: BusinessDeclarationTaxViewModel.State,
    viewModel: BusinessDeclarationTaxViewModel,
    focusManager: FocusManager
) {
    OlxRadioOption(
        titleText = AnnotatedString(stringResource(id = state.getEmptyTaxAllowedTaxOptionTitleTextResource())),
        isSelected = state.hasTaxNumberSelected == true,
        onSelect = {
            viewModel.onHasTaxNumberChanged(true)
        },
        descriptionText = AnnotatedString(stringResource(id = state.getEmptyTaxAllowedTaxOptionDescriptionTextResource()))
    ) { textColor, modifier ->
        if (state.hasTaxNumberSelected == true) {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // takeIf turns a blank error into null, so whitespace-only error text neither
                // marks the field as an error nor draws an empty message line.
                val errorText = state.taxNumber.errorText?.takeIf {
                    it.isNotBlank()
                }

                // The trailing text shows the current length; after seven characters it reads "7".
                // The Done action only clears focus and does not submit.
                OlxTextField(
                    value = state.taxNumber.value,
                    onValueChange = { viewModel.onTaxNumberChanged(it) },
                    isError = !errorText.isNullOrBlank(),
                    trailingIcon = {
                        Text(text = state.taxNumber.value.length.toString())
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
                )
                errorText?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 8.dp),
                        style = p4.copy(color = tokens.text.textGlobalError)
                    )
                }
            }
        }
    }


    // Selecting this option passes false, which hides the input under the first option because
    // that input is drawn only while the value is true.
    OlxRadioOption(
        titleText = AnnotatedString(stringResource(id = state.getEmptyTaxAllowedNoTaxOptionTitleTextResource())),
        isSelected = state.hasTaxNumberSelected == false,
        onSelect = {
            viewModel.onHasTaxNumberChanged(false)
        },
        descriptionText = AnnotatedString(stringResource(id = state.getEmptyTaxAllowedNoTaxOptionDescriptionTextResource()))
    )
}

@Composable
private fun EmptyTaxNotAllowedContent(
    state: BusinessDeclarationTaxViewModel.State,
    viewModel: BusinessDeclarationTaxViewModel,
) {
    // The focus manager is read from the composition here instead of being passed in as in the
    // other layout. The keyboard type is left at its default.
    val focusManager = LocalFocusManager.current
    ValidatableTextField(
        validatableString = state.taxNumber,
        labelId = state.getEmptyTaxNotAllowedLabelTextResource(),
        onValueChange = viewModel::onTaxNumberChanged,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    )
    // The required-field note appears only in this single-field layout, not in the radio layout.
    FieldRequiredInfo(multipleFields = false)
}
