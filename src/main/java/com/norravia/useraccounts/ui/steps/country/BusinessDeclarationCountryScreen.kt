/*
 * Renders the country step of a business declaration flow as a Compose screen driven by a
 * Hilt-provided view model. The screen reads two flows from the model: one-off events, where a
 * GoToNextStep event hands its country to the caller, and a UI state that picks between content,
 * an error with retry, a progress indicator or a blank body. The content shows a header, a
 * tappable field with the selected country name that is passed to the caller to open a country
 * list, and a submit button that records the click and then calls submit on the model.
 */
package com.norravia.useraccounts.ui.steps.country

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.design.components.defaultLabelTextStyle
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.data.model.CountryModel
import com.norravia.useraccounts.ui.TraderTopAppBar
import com.norravia.useraccounts.ui.FieldRequiredInfo
import com.norravia.useraccounts.ui.steps.BusinessDeclarationHeader
import com.norravia.useraccounts.ui.widgets.requiredStringResource

import pl.norravia.android.controller.toOlxError

/**
 * The step number and count are not used here; they are only passed down to the header. The model
 * defaults to the instance that Hilt scopes to the current navigation entry.
 */
@Composable
internal fun BusinessDeclarationCountryScreen(
    model: BusinessDeclarationCountryViewModel = hiltViewModel(),
    stepNumber: Float,
    stepCount: Float,
    onSkip: () -> Unit,
    onOpenCountryList: (selectedCountry: String) -> Unit,
    onGoForward: (country: CountryModel?) -> Unit,
    tracker: DataCollectionTracker
) {
    // The lifecycle owner is captured so that event collection can follow this screen's lifecycle
    // rather than the coroutine's alone.
    val owner = LocalLifecycleOwner.current
    val state = rememberScaffoldState()

    // Keyed on Unit, this effect starts once when the screen enters composition and is not
    // restarted on recomposition, so it keeps the onGoForward captured at that first run.
    LaunchedEffect(Unit) {
        owner.collectLatestLifecycleFlow(model.event) {
            // Any event other than GoToNextStep is ignored by this screen.
            when (it) {
                is BusinessDeclarationCountryViewModel.Event.GoToNextStep -> {
                    // The country can be null, because onGoForward accepts a nullable
                    // CountryModel.
                    onGoForward(it.selectedCountry)
                }
                else -> {}
            }
        }
    }

    LaunchedEffect(Unit) {
        // The page view is tracked once for each entry into composition, not on every
        // recomposition.
        tracker.trackCountrySelectionPageView()
    }

    Scaffold(
        modifier = Modifier
            .testTag("CountrySelectionScreen")
            .fillMaxSize(),
        scaffoldState = state,
        topBar = {
            TraderTopAppBar(onSkip)
        }
    ) {
        // The state is read inside the Scaffold body, so a state change recomposes only the body
        // and not the top bar.
        val uiState by model.state.collectAsStateWithLifecycle()
        when (uiState) {
            is BusinessDeclarationCountryViewModel.State.Content -> {
                // The explicit cast is needed because uiState is a delegated property, and Kotlin
                // cannot smart-cast it after the is check.
                ContentState(
                    it,
                    uiState as BusinessDeclarationCountryViewModel.State.Content,
                    onOpenCountryList,
                    model,
                    stepNumber,
                    stepCount,
                    tracker
                )
            }

            is BusinessDeclarationCountryViewModel.State.Error -> {
                OlxError(
                    error = (uiState as BusinessDeclarationCountryViewModel.State.Error).throwable.toOlxError {
                        model.fetchCountries()
                    }
                )
            }

            // In Init the body stays empty, so only the top bar is visible.
            BusinessDeclarationCountryViewModel.State.Init -> {
            }

            BusinessDeclarationCountryViewModel.State.Loading -> {
                FullScreenProgressIndicator()
            }

            else -> {}
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BusinessDeclarationCountryScreenPreview() {
    // The preview draws only an empty theme and shows none of the screen.
    OlxTheme {
    }
}


@Composable
private fun ContentState(
    values: PaddingValues,
    content: BusinessDeclarationCountryViewModel.State.Content,
    openCountryList: (name: String) -> Unit,
    model: BusinessDeclarationCountryViewModel,
    stepNumber: Float,
    stepCount: Float,
    tracker: DataCollectionTracker
) {
    // The scroll state is remembered here, so the scroll position survives recomposition while the
    // content state stays on screen.
    val state = rememberScrollState()

    Column(
        modifier = Modifier
            .padding(values)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height the submit button does not use, so the form
        // scrolls while the button stays at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .verticalScroll(state)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BusinessDeclarationHeader(
                stepNumber = stepNumber,
                stepCount = stepCount,
                headerTextId = R.string.uacc_data_country_details_header,
                descriptionTextId = R.string.uacc_data_country_details_description
            )
            Text(
                text = requiredStringResource(R.string.uacc_data_country_details_country_label),
                style = defaultLabelTextStyle(),
            )
            Spacer(modifier = Modifier.height(4.dp))

            // The order matters: clip comes before clickable so the ripple keeps the rounded
            // shape, and padding comes after clickable so the whole padded area responds to taps.
            val countryModifier = Modifier
                .background(tokens.global.backgroundGlobalSecondary, MaterialTheme.shapes.small)
                .defaultMinSize(minHeight = 50.dp)
                .clip(MaterialTheme.shapes.small)
                .clickable {
                    // The caller gets the display name of the current country, not the model
                    // object.
                    openCountryList.invoke(content.selectedCountry.name)
                }
                .padding(horizontal = 16.dp)
                .fillMaxWidth()

            Row(
                modifier = countryModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the name take the free width and pushes the chevron to the end
                // of the row.
                Text(
                    text = content.selectedCountry.name,
                    modifier = Modifier.weight(1f),
                    style = P2
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The chevron is decorative, so it has no content description and screen readers
                // skip it.
                Icon(
                    painter = painterResource(R.drawable.olx_ic_chevron_down_thin),
                    contentDescription = null,
                    tint = tokens.icon.iconGlobalPrimary
                )
            }

            FieldRequiredInfo(false)
        }
        val submitModifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)

        // The button is always enabled; this screen does not block submission.
        SubmitButtonWithProgress(
            modifier = submitModifier,
            text = stringResource(id = R.string.uacc_data_country_details_submit),
            enabled = true,
        ) {
            // The click is tracked before submit, so it is recorded whatever submit then does.
            tracker.trackCountrySelectionContinueClick()
            model.submit()
        }
    }
}
