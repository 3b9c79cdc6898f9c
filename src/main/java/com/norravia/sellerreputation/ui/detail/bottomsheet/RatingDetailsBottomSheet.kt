/*
 * Shows a modal bottom sheet with the details of a placed seller rating, and what it renders
 * follows the state flow of RatingDetailsBottomSheetViewModel. The sheet starts hidden and opens
 * once on first composition. onBottomSheetHidden is reported only after the sheet has been fully
 * expanded and then returns to Hidden. Init renders nothing, Loading renders a progress indicator,
 * Error renders an error view whose button calls fetchData, and Content renders detail rows,
 * stars, rating text, tags and a close button. The close button and system back share one hide
 * lambda, so both dismissals reach the caller through the same state-watching effect.
 */
package com.norravia.sellerreputation.ui.detail.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.OlxRatingBar
import com.norravia.design.components.bold
import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.bold
import com.norravia.sellerreputation.ui.BottomSheetHandle
import com.norravia.sellerreputation.ui.DeletedLabel
import com.norravia.sellerreputation.ui.RatingDivider
import com.norravia.sellerreputation.ui.RatingTagsRow
import com.norravia.sellerreputation.ui.detail.bottomsheet.model.RatingDetailsRowModel
import com.norravia.sellerreputation.ui.rate.form.RateSellerDateFormatter
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.view.OlxError
import kotlinx.coroutines.launch
import pl.norravia.android.controller.toOlxError

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RatingDetailsBottomSheet(
    viewModel: RatingDetailsBottomSheetViewModel = hiltViewModel(),
    onBottomSheetHidden: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Remembered so it survives recomposition, and it starts false so the Hidden value the sheet
    // starts with is not reported as a dismissal.
    var shouldCallBackOnHidden by remember { mutableStateOf(false) }
    // With skipHalfExpanded set, an open sheet settles on Expanded, so the Expanded branch below
    // is reached as soon as it finishes opening.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    // Keyed on Unit, so it runs once each time the sheet enters composition and animates it open.
    LaunchedEffect(Unit) {
        scope.launch {
            sheetState.show()
        }
    }
    val bottomSheetValue = sheetState.currentValue
    // Restarts each time currentValue settles on a new value: Hidden to Expanded sets the flag,
    // then a later swipe, back press or close that settles on Hidden invokes onBottomSheetHidden.
    LaunchedEffect(bottomSheetValue) {
        // The initial Hidden state is ignored until the sheet has been expanded once
        when (bottomSheetValue) {
            ModalBottomSheetValue.Expanded -> shouldCallBackOnHidden = true
            ModalBottomSheetValue.Hidden -> if (shouldCallBackOnHidden) onBottomSheetHidden()
            else -> {}
        }
    }

    // Only starts the hide animation; the caller is notified by the effect above once currentValue
    // becomes Hidden.
    val hideBottomSheet: () -> Unit = {
        scope.launch {
            sheetState.hide()
        }
    }

    // While composed, this consumes system back so the sheet animates closed instead of the back
    // press passing to other handlers.
    BackHandler { hideBottomSheet() }

    // Collects only while the lifecycle is at least STARTED, and each new state recomposes the
    // sheet body below.
    val state by viewModel.state.collectAsStateWithLifecycle()

    ModalBottomSheetLayout(
        sheetState = sheetState, scrimColor = Color.Black.copy(alpha = 0.75f), sheetContent = {
            Box(
                modifier = Modifier.background(
                    color = tokens.global.backgroundGlobalPrimary
                )
            ) {
                // The explicit casts in the branches are needed because state is a delegated
                // property, which Kotlin cannot smart cast.
                when (state) {
                    is RatingDetailsBottomSheetViewModel.State.Content -> {
                        Content(
                            state = state as RatingDetailsBottomSheetViewModel.State.Content,
                            onClose = hideBottomSheet
                        )
                    }

                    // Init renders an empty box, so the sheet has no visible body until loading
                    // starts.
                    RatingDetailsBottomSheetViewModel.State.Init -> {}

                    RatingDetailsBottomSheetViewModel.State.Loading -> {
                        Progress()
                    }

                    is RatingDetailsBottomSheetViewModel.State.Error -> {
                        Error(
                            state = state as RatingDetailsBottomSheetViewModel.State.Error,
                            viewModel = viewModel
                        )
                    }
                }
            }
        }, content = {}
    )
}

/**
 * Lays out the loaded rating in one scrollable column, with the handle and close button centred.
 */
@Composable
private fun Content(
    state: RatingDetailsBottomSheetViewModel.State.Content,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
    ) {
        BottomSheetHandle(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(state.headerLabel),
            modifier = Modifier.fillMaxWidth(),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = p2.bold()
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The deleted label and its spacer appear only for deleted ratings.
        if (state.isDeleted) {
            DeletedLabel(Modifier, false)
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Each row model yields its display value: Text rows use the stored string, and Date rows
        // format the millisecond timestamp with the current context.
        state.rows.forEach { model ->
            val value = when (model) {
                is RatingDetailsRowModel.Text -> model.value
                is RatingDetailsRowModel.Date -> {
                    val context = LocalContext.current
                    RateSellerDateFormatter.format(context, model.dateInMillis)
                }
            }

            // The label resource and the value are combined inside RatingDetailRow, which bolds
            // the label part.
            RatingDetailRow(
                textId = model.labelStringRes, value = value, maxLines = model.maxLines
            )
            // This 4dp gap follows every row, including the last, which is why the gap before the
            // divider is 4dp plus 16dp.
            Spacer(modifier = Modifier.height(4.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
        RatingDivider()
        Spacer(modifier = Modifier.height(16.dp))
        // Display-only stars: enabled is false and the change callback ignores input.
        OlxRatingBar(
            value = state.stars,
            spaceBetween = 0.dp,
            enabled = false,
            onRatingChanged = {}
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(state.ratingText),
            modifier = Modifier.fillMaxWidth(),
            color = tokens.text.textGlobalPrimary,
            style = p3.bold()
        )
        // The tags section, including its top spacer, is skipped when there are no tags, and each
        // chip is shown unselected with no click handler.
        if (state.tags.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            RatingTagsRow {
                state.tags.forEach {
                    OlxChoiceOutlineChip(it, false, null)
                }
            }
        }
        Spacer(modifier = Modifier.height(40.dp))

        OlxTertiaryButton(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            text = stringResource(id = R.string.rm_placed_rating_details_close),
            onClick = onClose,
        )
    }
}

/**
 * Gives the error view a fixed 460dp height inside a scroll container, so a tall error layout can
 * still scroll.
 */
@Composable
private fun Error(
    state: RatingDetailsBottomSheetViewModel.State.Error,
    viewModel: RatingDetailsBottomSheetViewModel,
) {
    Box(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .height(460.dp)
    ) {
        OlxError(
            modifier = Modifier.fillMaxSize(),
            error = state.throwable.toOlxError(onButtonClick = { viewModel.fetchData() }),
        )
    }
}

@Composable
private fun Progress() {
    Box(
        modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
    ) {
        // The test tag lets UI tests find the loading indicator.
        OlxProgressIndicator(
            modifier = Modifier
                .testTag("FullScreenProgressIndicator")
                .padding(horizontal = 16.dp, vertical = 32.dp)
        )
    }
}

/**
 * Renders one detail line from a format string resource that takes the value as its argument.
 */
@Composable
private fun RatingDetailRow(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    value: String,
    maxLines: Int = 1,
) {

    // The resource is formatted twice: once with the value for the full text, and once with an
    // empty argument to get the label alone, which is passed to bold as the part to emphasise. For
    // example, a resource "Order: %1$s" with value "A1" shows "Order: A1" with "Order: " in bold.
    // Lines beyond maxLines are cut off with an ellipsis.
    Text(
        text = stringResource(
            id = textId,
            value
        ).bold(parts = listOf(stringResource(id = textId, "")))
        ,
        modifier = modifier,
        color = tokens.text.textGlobalPrimary,
        style = p3,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun RatingDetailsBottomSheetPreview() {
    OlxTheme {

    }
}
