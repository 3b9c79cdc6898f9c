/*
 * Renders the contact-details step of a business declaration flow as a Compose screen, with email
 * and phone fields above a submit button. Each keystroke goes to viewModel.onEmailChanged or
 * onPhoneChanged, and the view model's state flows back into the fields. The button is enabled
 * only while uiState.isValid() is true; pressing it tracks the click, clears focus and calls
 * viewModel.submit(). onGoForward runs only when the view model later emits a GoToNextStep event,
 * while the top bar's skip action calls onSkip directly, bypassing the view model.
 */
package com.norravia.useraccounts.ui.steps.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.ui.TraderTopAppBar
import com.norravia.useraccounts.ui.steps.BusinessDeclarationHeader
import com.norravia.useraccounts.validation.ValidatableTextField
import com.norravia.ui.R

/**
 * viewModel defaults to a Hilt-provided instance, so callers pass only the navigation callbacks
 * and the tracker.
 */
@Composable
internal fun BusinessDeclarationContactDetailsScreen(
    viewModel: BusinessDeclarationContactDetailsViewModel = hiltViewModel(),
    onGoForward: (email: String, phone: String) -> Unit,
    onSkip: () -> Unit,
    tracker: DataCollectionTracker
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scrollState = rememberScrollState()
    val scaffoldState = rememberScaffoldState()
    // Keyed on Unit, this effect starts the event collection once when the screen enters
    // composition, not on each recomposition, and ties it to the lifecycle owner captured above.
    LaunchedEffect(Unit) {
        lifecycleOwner.collectLatestLifecycleFlow(viewModel.event) { event ->
            when (event) {
                is BusinessDeclarationContactDetailsViewModel.Event.GoToNextStep -> {
                    // The email and phone passed on come from the event, not from uiState, so the
                    // view model decides which values move to the next step.
                    onGoForward(event.email, event.phone)
                }
            }
        }
    }
    // The page view is tracked once per entry into composition; recomposition does not fire it
    // again, but leaving and re-entering composition does.
    LaunchedEffect(Unit) {
        tracker.trackContactDetailsPageView()
    }

    Scaffold(
        scaffoldState = scaffoldState,
        modifier = Modifier
            .testTag("ContactDetailsScreen")
            .fillMaxSize(),
        topBar = {
            TraderTopAppBar(skipClicked = onSkip)
        }
    ) { contentPadding ->
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // The phone field's Done action and the submit button both use this focus manager to clear
        // focus.
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this scrolling column all height left over, so the submit button
            // stays pinned below it however long the form grows.
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Marks this screen as step 1 of 4 in the header.
                BusinessDeclarationHeader(
                    stepNumber = 1f,
                    stepCount = 4f,
                    headerTextId = R.string.uacc_data_contact_details_header,
                    descriptionTextId = R.string.uacc_data_contact_details_description,
                )
                // ImeAction.Next moves the keyboard's action to the phone field, while the phone
                // field's Done clears focus instead.
                ValidatableTextField(
                    validatableString = uiState.email,
                    onValueChange = viewModel::onEmailChanged,
                    labelId = R.string.uacc_data_contact_details_email_label,
                    modifier = Modifier.testTag("ContactDetailsEmail"),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
                )
                Spacer(modifier = Modifier.height(24.dp))
                ValidatableTextField(
                    validatableString = uiState.phone,
                    onValueChange = viewModel::onPhoneChanged,
                    labelId = R.string.uacc_data_contact_details_phone_number_label,
                    modifier = Modifier.testTag("ContactDetailsPhone"),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    })
                )
                // A note about required fields sits below the inputs, inside the scrolling area.
                Text(
                    text = stringResource(id = R.string.uacc_data_fields_required),
                    style = p4.copy(color = tokens.text.textBrandPrimary),
                    modifier = Modifier.padding(top = 32.dp)
                )
            }
            // Sits outside the scrolling column so it is always visible; while isValid() is false
            // the button is disabled and its onClick cannot run.
            SubmitButtonWithProgress(
                text = stringResource(id = R.string.uacc_data_contact_details_submit),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = uiState.isValid(),
                onClick = {
                    tracker.trackContactDetailsContinueClick()
                    focusManager.clearFocus()
                    viewModel.submit()
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BusinessDeclarationContactDetailsScreenPreview() {
    // The theme wraps no content, so this preview shows only an empty themed background, not the
    // screen.
    OlxTheme {
    }
}
