/*
 * Shows the result screen after a seller rating and turns one-shot view-model events into
 * navigation. RateSellerResultScreen reads state from RateSellerResultViewModel, starts
 * screen-time monitoring, and collects the event flow in one effect tied to the lifecycle owner.
 * Every event first calls onFinish, and all but Finish then start another activity. Content draws
 * the icon, header, an optional clickable description, an optional primary button and a secondary
 * button, and sends each tap back to the view model, which chooses the event to emit.
 */
package com.norravia.sellerreputation.ui.rate.result

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.blockreport.ReportUserActivityContract
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link
import com.norravia.sellerreputation.ui.pending.PendingRatingsListActivity
import com.norravia.sellerreputation.ui.rate.RateSellerActivity
import com.norravia.sellerreputation.ui.rate.result.actions.RateSellerResultActionType
import com.norravia.ui.common.PreviewLightDark

@Composable
fun RateSellerResultScreen(
    onFinish: () -> Unit,
    viewModel: RateSellerResultViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scaffoldState = rememberScaffoldState()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // monitor() is called directly in the composable body, so it runs again on every recomposition
    // of this function.
    viewModel.screenOnTimeMonitoring.monitor()

    // The Unit key starts this collector once, when the screen enters composition. Recomposition
    // does not restart it, and it is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = Unit) {
        lifecycleOwner.collectLatestLifecycleFlow(viewModel.event) { event ->
            when (event) {
                RateSellerResultViewModel.Event.Finish -> {
                    // Finish only closes this screen and opens nothing.
                    onFinish()
                }

                RateSellerResultViewModel.Event.GoToHomepage -> {
                    onFinish()
                    // In each branch onFinish runs before startActivity, so the next screen opens
                    // while this one is already closing.
                    context.startActivity(Actions.homepageOpen(context))
                }

                is RateSellerResultViewModel.Event.RateNextSeller -> {
                    onFinish()
                    // nextRatingUUID from the event picks which rating the new rating flow opens.
                    context.startActivity(RateSellerActivity.createIntent(context, event.nextRatingUUID))
                }
                RateSellerResultViewModel.Event.ShowPendingRatings -> {
                    onFinish()
                    context.startActivity(Intent(context, PendingRatingsListActivity::class.java).apply {
                        // With CLEAR_TOP, an existing PendingRatingsListActivity in the task is
                        // brought forward and the activities above it are removed, so the list is
                        // not stacked twice.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    })

                }

                is RateSellerResultViewModel.Event.ReportAd -> {
                    onFinish()
                    // The ad report is opened for the adId that the event carries.
                    context.startActivity(Actions.adReportOpen(context, event.adId))
                }

                is RateSellerResultViewModel.Event.ReportSeller -> {
                    onFinish()
                    // The report screen is opened with the block option shown and marked as coming
                    // from a rating, for the ad and seller in the event.
                    context.startActivity(
                        ReportUserActivityContract.createIntent(
                            context,
                            ReportUserActivityContract.Params(
                                event.adId,
                                sellerId = event.sellerId,
                                showBlockUser = true,
                                isFromRating = true
                            )
                        )
                    )
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        content = { paddingValues ->
            Content(
                paddingValues = paddingValues,
                state = state,
                viewModel = viewModel
            )
        }
    )
}

@Composable
private fun Content(
    paddingValues: PaddingValues,
    state: RateSellerResultViewModel.State,
    viewModel: RateSellerResultViewModel
) {
    Box(
        modifier = Modifier.padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. The first 16dp padding is a margin outside the light blue
        // background, and the second is an inset inside it. Content therefore starts 32dp from the
        // scaffold edge and scrolls within the coloured area.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(LocalOlxColors.current.blue._01_blueBgLight)
                .padding(16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(48.dp))
            // The icon is chosen by state.iconResourceId. With a null contentDescription, screen
            // readers skip the image.
            Image(
                painter = painterResource(state.iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .size(120.dp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The test tags on this text and on the buttons below let UI tests find each element.
            Text(
                modifier = Modifier.testTag("RESULT_HEADER"),
                text = state.header,
                color = tokens.text.textBrandPrimary,
                style = H4.bold().copy(
                    textAlign = TextAlign.Center
                )
            )
            // When description is null, its 12dp spacer and text are both skipped, and the 24dp
            // spacer follows the header directly.
            state.description?.let { description ->
                Spacer(modifier = Modifier.height(12.dp))
                // Each action type name goes in as a string and is turned back with valueOf in the
                // click callback, so it must match a RateSellerResultActionType constant or
                // valueOf throws IllegalArgumentException. If two actions share the same text,
                // associate keeps only the last one.
                OlxClickableSpannedText(
                    modifier = Modifier.testTag("RESULT_DESCRIPTION"),
                    text = AnnotatedString(description),
                    // Clickable span text mapped to the name of its action type
                    clickableItems = state.descriptionActions.associate { it.text to it.type.name },
                    textStyle = P3.copy(
                        color = tokens.text.textBrandPrimary,
                        textAlign = TextAlign.Center
                    ),
                    clickableTextStyle = P3.link().copy(
                        color = tokens.text.textBrandPrimary,
                        textAlign = TextAlign.Center
                    ),
                    action = { typeText -> viewModel.onDescriptionClicked(RateSellerResultActionType.valueOf(typeText)) }
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            // When primaryAction is null, the button and its trailing 16dp spacer are both left
            // out, so the secondary button sits 24dp below the text.
            state.primaryAction?.let { primaryAction ->
                OlxSecondaryButton(
                    modifier = Modifier.testTag("RESULT_PRIMARY_ACTION"),
                    text = primaryAction.text,
                    onClick = viewModel::onPrimaryActionClicked,
                    variant = ButtonVariant.BIG,
                    textAlign = TextAlign.Center,
                    backgroundColor = LocalOlxColors.current.blue._01_blueBgLight,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The secondary action is drawn in every state, so the screen always has a way to
            // leave.
            OlxTertiaryButton(
                modifier = Modifier.testTag("RESULT_SECONDARY_ACTION"),
                text = state.secondaryAction.text,
                onClick = viewModel::onSecondaryActionClicked,
                variant = ButtonVariant.BIG
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
@ExperimentalMaterialApi
@PreviewLightDark
private fun RateSellerResultScreenPreview() {
    // The preview renders only an empty theme and shows none of the screen content.
    OlxTheme {
    }
}
