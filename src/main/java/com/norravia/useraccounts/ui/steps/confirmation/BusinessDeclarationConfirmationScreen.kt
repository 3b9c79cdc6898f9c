/*
 * Renders the confirmation step of the business declaration flow from a view model that supplies a
 * state flow and a one-off event flow. Events are collected once per entry into composition and
 * turned into the navigation callbacks, or into error tracking plus a snackbar. The state is
 * rendered as an error view with retry, a progress view, or a scrolling list of company and
 * contact details above submit and change buttons. The tracker is called for the page view, for
 * errors, and for both button clicks.
 */
package com.norravia.useraccounts.ui.steps.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxBanner
import com.norravia.design.components.OlxBigTertiaryButton
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.view.OlxError
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.ui.TraderTopAppBar
import com.norravia.useraccounts.ui.steps.BusinessDeclarationTestTags
import com.norravia.useraccounts.ui.steps.BusinessDeclarationHeader
import com.norravia.useraccounts.ui.steps.BusinessDeclarationSectionHeader
import com.norravia.useraccounts.ui.steps.ItemDivider
import com.norravia.useraccounts.ui.steps.confirmation.model.BusinessDataRowItem
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import pl.norravia.android.controller.toOlxError

/**
 * Wires the view model to the caller's navigation callbacks; the caller owns all navigation, and
 * this screen only reports which event arrived.
 */
@Composable
internal fun BusinessDeclarationConfirmationScreen(
    viewModel: BusinessDeclarationConfirmationViewModel = hiltViewModel(),
    stepNumber: Float?,
    stepCount: Float,
    onSkip: () -> Unit,
    onChangeTin: () -> Unit,
    onShowResult: (BusinessDeclarationResult) -> Unit,
    onAddMissingAddress: () -> Unit,
    onTaxIdSuccessfullySubmitted: () -> Unit,
    tracker: DataCollectionTracker,
) {
    // Composition locals can only be read during composition, so the owner and context are
    // captured here for the effect's coroutine to use.
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The same state is passed to the Scaffold below; the snackbar in the error branch appears
    // only because both use this one instance.
    val scaffoldState = rememberScaffoldState()

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        owner.collectLatestLifecycleFlow(viewModel.event) { e ->
            when (e) {
                is BusinessDeclarationConfirmationViewModel.Event.GoToNextStep -> {
                    onShowResult(e.result)
                }

                is BusinessDeclarationConfirmationViewModel.Event.GoAddMissingAddress -> {
                    onAddMissingAddress()
                }

                is BusinessDeclarationConfirmationViewModel.Event.TaxIdSuccessfullySubmitted -> {
                    onTaxIdSuccessfullySubmitted()
                }

                BusinessDeclarationConfirmationViewModel.Event.ChangeTin -> onChangeTin()
                is BusinessDeclarationConfirmationViewModel.Event.ErrorMessage -> {
                    // Tracked before the snackbar call, because showSnackbar suspends until the
                    // snackbar is dismissed.
                    tracker.trackDeclarationConfirmationError(e.mode)
                    // A null message falls back to a generic string resource, so a snackbar is
                    // still shown.
                    scaffoldState.snackbarHostState.showSnackbar(
                        e.message ?: context.getString(com.norravia.ui.R.string.something_went_wrong)
                    )
                }
            }
        }
    }

    // Separate from the event effect so the page view is recorded once, whatever the event
    // collection is doing.
    LaunchedEffect(Unit) {
        tracker.trackDeclarationConfirmationPageView()
    }

    Scaffold(
        modifier = Modifier
            .testTag("ConfirmationScreen")
            .fillMaxSize(),
        topBar = { TraderTopAppBar(onSkip) },
        scaffoldState = scaffoldState
    ) {
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            // Collected inside the scaffold content, so only this part recomposes when the state
            // changes.
            val state = viewModel.state.collectAsStateWithLifecycle().value
            when (state) {
                is BusinessDeclarationConfirmationViewModel.State.LoadingError -> {
                    // Keyed on the state, so the error is tracked once per failure rather than on
                    // every recomposition.
                    LaunchedEffect(state) {
                        tracker.trackDeclarationConfirmationError(state.mode)
                    }
                    // The error view is built with loadData as its callback, so a retry from it
                    // reloads the screen data.
                    OlxError(
                        error = state.throwable.toOlxError(viewModel::loadData)
                    )
                }

                // The initial state draws nothing beneath the top bar.
                BusinessDeclarationConfirmationViewModel.State.Init -> {}
                is BusinessDeclarationConfirmationViewModel.State.Loading -> {
                    // The step numbers are forwarded so the header can be drawn unless this load
                    // is a refresh.
                    ProgressState(
                        stepNumber,
                        stepCount,
                        state.isRefreshing
                    )
                }

                is BusinessDeclarationConfirmationViewModel.State.Content -> {
                    ContentState(state, viewModel, stepNumber, stepCount, tracker = tracker)
                }
            }
        }
    }
}

/**
 * Lays out the loaded data: a scrolling list above a fixed column of two buttons.
 */
@Composable
private fun ContentState(
    state: BusinessDeclarationConfirmationViewModel.State.Content,
    viewModel: BusinessDeclarationConfirmationViewModel,
    stepNumber: Float?,
    stepCount: Float,
    tracker: DataCollectionTracker,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all remaining height, keeping the button column pinned to the
        // bottom however long the list is.
        LazyColumn(
            modifier = Modifier
                .testTag("ListView")
                .weight(1f)
                .padding(bottom = 16.dp)
        ) {
            // Header, spacer and banner share one lazy item, so they scroll as a single block.
            item {
                ConfirmationHeader(stepNumber, stepCount)
                Spacer(modifier = Modifier.height(16.dp))
                // The banner text depends on hasVat: the VAT message when true, otherwise the TIN
                // message. The same choice is made for the change button label below.
                OlxBanner(
                    modifier = Modifier.padding(16.dp),
                    variant = BannerVariant.WARNING,
                    text = stringResource(
                        if (state.hasVat)
                            com.norravia.ui.R.string.uacc_data_details_confirmation_vat_banner_message
                        else
                            com.norravia.ui.R.string.uacc_data_details_confirmation_tin_banner_message
                    ),
                    icon = com.norravia.useraccounts.R.drawable.olx_ic_accounts_document
                )
            }
            item { SectionHeader(stringResource(com.norravia.ui.R.string.uacc_data_details_confirmation_company_details_header)) }
            // Each section passes its own tag prefix, so rows in the two lists get distinct test
            // tags even at the same index.
            detailsItems(state.companyDetailItems, "CompanyItem")
            item { SectionHeader(stringResource(com.norravia.ui.R.string.uacc_data_details_confirmation_contact_details_header)) }
            detailsItems(state.contactDetailItems, "ContactItem")
        }

        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While isSubmitting is true, the button shows its progress state. Clicks track first
            // and then call submit.
            SubmitButtonWithProgress(
                text = stringResource(com.norravia.ui.R.string.uacc_data_details_confirmation_submit),
                modifier = Modifier.fillMaxWidth(),
                loading = state.isSubmitting,
                onClick = {
                    tracker.trackDeclarationConfirmationSubmitClick()
                    viewModel.submit()
                }
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Like the submit button, this tracks the click before delegating to the view model.
            OlxBigTertiaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    if (state.hasVat)
                        com.norravia.ui.R.string.uacc_data_details_confirmation_change_vat
                    else
                        com.norravia.ui.R.string.uacc_data_details_confirmation_change_tin
                ),
                onClick = {
                    tracker.trackDeclarationConfirmationEditClick()
                    viewModel.onChangeTin()
                },
            )
        }
    }
}

/**
 * Shown both for the first load and for refreshes. A refresh hides the step header and shows only
 * the centred indicator and caption.
 */
@Composable
private fun ProgressState(
    stepNumber: Float?,
    stepCount: Float,
    isRefreshing: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example: isRefreshing = false with step 2 of 4 draws the header and then the indicator;
        // isRefreshing = true draws only the indicator.
        if (!isRefreshing) {
            ConfirmationHeader(stepNumber, stepCount)
        }
        // fillMaxSize with centred arrangement places the indicator in the middle of the space
        // left below the header.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EllipsisProgressIndicator()

            Spacer(modifier = Modifier.height(28.dp))

            Text(
                text = stringResource(com.norravia.ui.R.string.uacc_data_details_confirmation_progress_description),
                style = p3.bold().copy(color = tokens.text.textGlobalPrimary)
            )
        }
    }
}

/**
 * Previews the first-load variant, with the header, at step 1 of 4.
 */
@Preview(showBackground = true)
@Composable
private fun BusinessDeclarationProgressScreenPreview() {
    OlxTheme {
        ProgressState(
            stepNumber = 1f,
            stepCount = 4f,
            isRefreshing = false
        )
    }
}

/**
 * Shared header for the loading and content states. A null description means only the header text
 * resource is given.
 */
@Composable
internal fun ConfirmationHeader(stepNumber: Float?, stepCount: Float) {
    BusinessDeclarationHeader(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("ConfirmationHeader"),
        stepNumber = stepNumber,
        stepCount = stepCount,
        headerTextId = com.norravia.ui.R.string.uacc_data_details_confirmation_header,
        descriptionTextId = null,
    )
}

/**
 * Pads section titles by 16dp on every side, so they line up with the 16dp horizontal inset of the
 * rows.
 */
@Composable
internal fun SectionHeader(text: String) {
    BusinessDeclarationSectionHeader(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 16.dp
        ), text = text
    )
}

/**
 * Adds one lazy item per row. Each row's test tag is built from the prefix and the row's index in
 * the list.
 */
private fun LazyListScope.detailsItems(items: List<BusinessDataRowItem>, tagPrefix: String) {

    itemsIndexed(items) { index, item ->
        Row(
            modifier = Modifier
                .testTag(BusinessDeclarationTestTags.createItemTag(tagPrefix, index))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The label keeps its natural width, and the value takes the rest of the row through
            // weight(1f), end-aligned so values line up on the right edge.
            Text(
                text = item.label,
                style = p3.copy(color = tokens.text.textGlobalSecondary)
            )
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                text = item.value,
                style = p3.copy(color = tokens.text.textBrandPrimary),
                textAlign = TextAlign.End
            )
        }
        // Dividers go only between rows. Example: with 3 items, dividers follow indices 0 and 1
        // but not 2. An empty list adds no items and so no dividers.
        if (index != items.size - 1) {
            ItemDivider()
        }
    }
}
