/*
 * Compose screen that collects the details for an ad report and renders whatever state the view
 * model currently holds. State is read from `model.state` and drives four branches: a blank init
 * screen, an error view with retry, a full-screen spinner, and the form. One-shot values from
 * `model.event` are handled separately and turned into the `onSuccess` or `onCheckEmail`
 * navigation callbacks. The form composable reads its fields from the `Content` state and sends
 * edits and the submit tap straight back to the same view model instance.
 */
package com.norravia.adreport.views.datacollection

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.design.components.OlxBigPrimaryButton
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxIcon
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import com.norravia.useraccounts.validation.ValidatableTextField
import pl.norravia.android.controller.toOlxError

/**
 * Test tags on the two input fields, so they can be located by tag; renaming them breaks any
 * lookup that uses these values.
 */
const val TAG_INPUT_NAME = "InputName"
const val TAG_INPUT_EMAIL = "InputEmail"

@Composable
internal fun AdReportDataCollectionScreen(
    model: AdReportDataCollectionViewModel = hiltViewModel(),
    onCheckEmail: (String) -> Unit,
    onSuccess: () -> Unit,
    onFinish: () -> Unit,
) {
    // Can be null when no back-dispatcher owner is provided; the back icon's safe call then makes
    // the tap do nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val scaffoldState = rememberScaffoldState()

    // The action is remembered with `onSuccess` and `onCheckEmail` as keys, so a new handler is
    // built only when one of those callbacks changes; `onFinish` is not used here.
    LifecycleFlowCollector(
        flow = model.event,
        action = remember(onSuccess, onCheckEmail) {
            { event: AdReportDataCollectionViewModel.Event ->
                if (event == AdReportDataCollectionViewModel.Event.Success) {
                    onSuccess()
                } else if (event is AdReportDataCollectionViewModel.Event.CheckEmail) {
                    onCheckEmail(event.email)
                }
            }
        }
    )
    // `imePadding` lifts the content above the soft keyboard, so the form fields and the send
    // button are not hidden while typing.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding()
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    OlxToolbarTitle(stringResource(R.string.ad_report_data_collection_toolbar_title))
                },
                navigationIcon = {
                    IconButton(onClick = { dispatcher?.onBackPressed() }) {
                        OlxIcon(IonIcons.Back)
                    }
                },
                actions = {
                    IconButton(onClick = onFinish) {
                        OlxIcon(IonIcons.Close)
                    }
                },
                backgroundColor = tokens.global.backgroundGlobalPrimary,
                contentColor = tokens.global.backgroundBrandPrimary,
                elevation = 0.dp,
            )
        },
        content = {
            when (val state = model.state.collectAsStateWithLifecycle().value) {
                // The initial state draws nothing, so the body stays empty under the top bar.
                AdReportDataCollectionViewModel.State.Init -> {
                }

                is AdReportDataCollectionViewModel.State.Error -> {
                    // Retry hands `previousState` back to the model, so recovery can return to the
                    // screen shown before the failure instead of starting over.
                    OlxError(error = state.throwable.toOlxError(onButtonClick = {
                        model.onErrorRecover(state.previousState)
                    }))
                }

                AdReportDataCollectionViewModel.State.Loading -> {
                    FullScreenProgressIndicator()
                }

                is AdReportDataCollectionViewModel.State.Content -> {
                    // `it` is the Scaffold's inner padding, passed down so the form does not sit
                    // under the top bar.
                    AdReportDataCollectionContent(
                        padding = it,
                        state = state,
                        viewModel = model
                    )
                }

                else -> {
                }
            }
        }
    )
}

/**
 * Lays out the form from a `Content` state: header, market-dependent description, optional name
 * and email fields, required-field note and privacy disclaimer in a scrolling area, with the send
 * button below it.
 */
@Composable
internal fun AdReportDataCollectionContent(
    padding: PaddingValues,
    state: AdReportDataCollectionViewModel.State.Content,
    viewModel: AdReportDataCollectionViewModel,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Scrollable form area; the submit button stays pinned below it
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.ad_report_data_collection_header),
                color = tokens.text.textBrandPrimary,
                style = h3.bold(),
            )
            Spacer(Modifier.height(16.dp))
            // Picks the EU or non-EU description string from `state.isEuMarket`.
            Text(
                text = stringResource(
                    if (state.isEuMarket) {
                        R.string.ad_report_data_collection_description_eu
                    } else {
                        R.string.ad_report_data_collection_description_non_eu
                    }
                ),
                color = tokens.text.textGlobalSecondary,
                style = p2,
            )
            Spacer(Modifier.height(24.dp))
            // Each input is shown only when its field in the state is non-null, so a state can ask
            // for name only, email only, or both.
            state.name?.let { name ->
                ValidatableTextField(
                    name,
                    R.string.ad_report_data_collection_name_label,
                    viewModel::onNameChanged,
                    Modifier.testTag(TAG_INPUT_NAME),
                )
            }
            state.email?.let { email ->
                if (state.name != null) {
                    // Adds the gap above the email field only when a name field is drawn above it;
                    // with no name field, email follows the description spacing directly.
                    Spacer(Modifier.height(24.dp))
                }
                ValidatableTextField(
                    email,
                    R.string.ad_report_data_collection_email_label,
                    viewModel::onEmailChanged,
                    Modifier.testTag(TAG_INPUT_EMAIL),
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.ad_report_data_collection_required_field),
                color = tokens.text.textBrandPrimary,
                style = p4,
            )
            // This weighted spacer takes up leftover height, so on tall screens the disclaimer is
            // pushed toward the bottom of the scroll area instead of following the note.
            Spacer(Modifier.weight(1f))
            // Only the substring from the `_clickable` resource is styled as a link. A tap on it
            // runs the trailing lambda, which opens the privacy policy link from the adreport
            // module's own resources through `CustomTabsHelper`.
            OlxClickableSpannedText(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                stringResource(R.string.ad_report_data_collection_disclaimer),
                mapOf(stringResource(R.string.ad_report_data_collection_disclaimer_clickable) to ""),
                p4.copy(color = tokens.text.textGlobalSecondary, textAlign = TextAlign.Center),
                p4.link().copy(color = tokens.text.textBrandAlternative),
            ) {
                CustomTabsHelper.openCustomTab(
                    context,
                    context.getString(com.norravia.adreport.R.string.privacy_policy_link)
                )
            }
            Spacer(Modifier.height(16.dp))
        }
        // Kept outside the scrolling column so it stays visible at any scroll position; it is
        // enabled only while `state.isValid()` returns true, and a tap calls `submitData` on the
        // model.
        OlxBigPrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.ad_report_send_report_button),
            enabled = state.isValid(),
            onClick = viewModel::submitData,
        )
    }
}
