/*
 * Renders the outcome page of a business declaration flow as a full-screen scaffold whose look is
 * driven entirely by the current result. State comes from a view model, and each visual choice
 * (panel colour, icon, header, description, button labels) is looked up from that result through a
 * resources mapper. Clicks on the description link and buttons are first reported to the tracker
 * and then passed to the view model. The top-level composable collects the view model's one-off
 * events and turns them into the navigation callbacks or opens a help page in a custom tab.
 */
package com.norravia.useraccounts.ui.steps.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.ui.steps.tax.EmptyDataCollectionTracker
import com.norravia.useraccounts.R
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResultViewModel.Event
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResultViewModel.State
import com.norravia.useraccounts.ui.steps.result.mapper.BusinessDeclarationResultResourcesMapper

/**
 * The view model defaults to hiltViewModel(), so callers normally supply only the three navigation
 * callbacks and the tracker.
 */
@Composable
internal fun BusinessDeclarationResultScreen(
    viewModel: BusinessDeclarationResultViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onEditTin: () -> Unit,
    onGoToProfile: () -> Unit,
    tracker: DataCollectionTracker
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scaffoldState = rememberScaffoldState()

    // Collection is lifecycle-aware, so the state stops updating while the lifecycle is below
    // STARTED and resumes with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // System back calls onClose directly, skipping both the view model and the tracker, so it
    // leaves the screen the same way as Event.Close.
    BackHandler(onBack = onClose)

    // Keyed on Unit, so the event collector starts once when the screen enters composition and is
    // not restarted on recomposition.
    LaunchedEffect(key1 = Unit) {
        lifecycleOwner.collectLatestLifecycleFlow(viewModel.event) { event ->
            when (event) {
                Event.Close -> onClose()
                Event.EditTin -> onEditTin()
                Event.GoToProfile -> onGoToProfile()
                // The help URL is read from string resources at the moment the event arrives and
                // opened with the current context.
                Event.GoToOmnibusHelp -> {
                    val url = context.getString(R.string.uacc_trader_faq_url)
                    CustomTabsHelper.openCustomTab(context, url)
                }
            }
        }
    }

    // Runs once, so the page view reports whatever result the state holds at first composition;
    // later changes to the result are not tracked again.
    LaunchedEffect(key1 = Unit) {
        tracker.trackDeclarationResultPageView(state.result)
    }

    Scaffold(
        modifier = Modifier
            .testTag("ResultScreen")
            .fillMaxSize(),
        scaffoldState = scaffoldState
    ) { paddingValues ->
        Content(
            paddingValues = paddingValues,
            state = state,
            viewModel = viewModel,
            tracker = tracker
        )
    }
}

/**
 * Holds no state of its own apart from the scroll position; every resource lookup takes
 * state.result, so a change of result recomposes the whole page.
 */
@Composable
private fun Content(
    paddingValues: PaddingValues,
    state: State,
    viewModel: BusinessDeclarationResultViewModel,
    tracker: DataCollectionTracker
) {
    val resourcesMapper = BusinessDeclarationResultResourcesMapper

    Box(
        modifier = Modifier
            .padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is applied before and after the background so the coloured panel sits 16dp
        // inside the screen edge and the content sits 16dp inside the panel. The panel fills the
        // screen and its content scrolls inside it when taller than the panel.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(color = resourcesMapper.getBackgroundColor(state.result))
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(48.dp))
            // Decorative only, so no content description is given and accessibility services skip
            // it; with 10dp padding on each side, the 120dp icon occupies 140dp.
            Image(
                painter = painterResource(id = resourcesMapper.getIconResource(state.result)),
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .size(120.dp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                modifier = Modifier.testTag("ResultHeader"),
                text = stringResource(id = resourcesMapper.getHeaderTextResource(state.result)),
                color = tokens.text.textBrandPrimary,
                style = h3.bold().copy(textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Null when the current result has no link phrase, in which case clickableItems is
            // empty and the description renders as plain text.
            val clickableTextResId =
                resourcesMapper.getDescriptionClickableTextResource(state.result)
            OlxClickableSpannedText(
                modifier = Modifier.testTag("ResultDescription"),
                text = AnnotatedString(stringResource(id = resourcesMapper.getDescriptionTextResource(state.result))),
                clickableItems = clickableTextResId?.let {
                    // Maps the phrase to an empty value; the actions lambda below never reads it,
                    // so any tap on the phrase leads to the same handler.
                    mapOf(stringResource(id = clickableTextResId) to "")
                } ?: emptyMap(),
                textStyle = p2.copy(
                    color = tokens.text.textBrandPrimary,
                    textAlign = TextAlign.Center
                ),
                clickableTextStyle = p2.link().copy(
                    color = tokens.text.textBrandPrimary,
                    textAlign = TextAlign.Center
                ),
                actions = {
                    tracker.trackDeclarationResultHelpClick(state.result)
                    viewModel.onDescriptionClicked()
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Uses the same colour as the panel for its background; in this handler and the
            // others, tracking runs before the view model is notified.
            OlxSecondaryButton(
                modifier = Modifier.testTag("ResultPrimaryAction"),
                text = stringResource(id = resourcesMapper.getPrimaryActionTextResource(state.result)),
                backgroundColor = resourcesMapper.getBackgroundColor(state.result),
                variant = ButtonVariant.BIG,
                onClick = {
                    tracker.trackDeclarationResultPrimaryActionClick(state.result)
                    viewModel.onPrimaryActionClicked()
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The tertiary button is composed only when the mapper returns a resource. Without it,
            // the spacers above and below stack to 32dp between the primary button and the panel's
            // bottom padding.
            resourcesMapper.getSecondaryActionTextResource(state.result)
                ?.let {
                    OlxTertiaryButton(
                        modifier = Modifier.testTag("ResultSecondaryAction"),
                        text = stringResource(id = it),
                        variant = ButtonVariant.BIG,
                        onClick = {
                            tracker.trackDeclarationResultSecondaryActionClick(state.result)
                            viewModel.onSecondaryActionClicked()
                        }
                    )
                }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Wrapped in OlxTheme so that tokens and typography resolve, with no-op callbacks and an
 * EmptyDataCollectionTracker in place of real navigation and tracking.
 */
@Preview(showBackground = true)
@Composable
private fun BusinessDeclarationResultScreenPreview() {
    OlxTheme {
        BusinessDeclarationResultScreen(
            onClose = {},
            onEditTin = {},
            onGoToProfile = {},
            tracker = EmptyDataCollectionTracker()
        )
    }
}
