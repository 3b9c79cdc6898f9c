/*
 * Renders the seller rating form as a Compose screen that reads state and one-off events from
 * RateSellerFormViewModel and sends user actions back to it. RateSellerFormScreen sets up back
 * handling, event collection and the Scaffold. Once the state is Content, it shows a lazy list
 * with an ad info section and a rating section, and places a submit button under the list. Rating
 * and tag changes travel from the rating bar and tag row through callbacks to the view model, and
 * the new state it emits recomposes the screen. Submission results leave through onSubmitResult,
 * errors appear as a snackbar, and a preview draws the same layout from a fixed Content.
 */
package com.norravia.sellerreputation.ui.rate.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.design.components.OlxRatingBar
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.Tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.sellerreputation.data.model.AdDetailsModel
import com.norravia.sellerreputation.data.model.RatingSubmitResultModel
import com.norravia.sellerreputation.data.model.TagConfiguration
import com.norravia.sellerreputation.ui.OlxTopAppBar
import com.norravia.sellerreputation.ui.RatingItemImage
import com.norravia.sellerreputation.ui.RatingTagsRow
import com.norravia.sellerreputation.ui.rate.RateSellerResult
import com.norravia.sellerreputation.ui.rate.form.RateSellerFormViewModel.Event
import com.norravia.sellerreputation.ui.rate.form.RateSellerFormViewModel.State.Content
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * onSubmitResult receives the result, selected rating and model carried by Event.SubmitResult.
 * onFinish is called only from the back handler here, after viewModel.onClose, so its empty
 * default just leaves the view model notified.
 */
@Composable
internal fun RateSellerFormScreen(
    onSubmitResult: (RateSellerResult, Int?, RatingSubmitResultModel?) -> Unit,
    onFinish: () -> Unit = {},
    viewModel: RateSellerFormViewModel = hiltViewModel()

) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // This call sits directly in the composable body rather than in an effect, so it runs again on
    // every recomposition of this function.
    viewModel.screenOnTimeMonitoring.monitor()

    // onClose runs before onFinish, so the view model is told about the close before the caller
    // navigates away.
    BackHandler {
        viewModel.onClose()
        onFinish()
    }

    // Event.SubmitResult passes its three fields unchanged to onSubmitResult. Event.Error shows a
    // generic message through the Scaffold's snackbar host, which is why scaffoldState is created
    // above rather than inside Scaffold.
    LifecycleFlowCollector(viewModel.event) {
        when (it) {
            is Event.SubmitResult -> {
                onSubmitResult(it.result, it.selectedRating, it.model)
            }

            Event.Error -> {
                scaffoldState.snackbarHostState.showSnackbar(
                    context.getString(R.string.something_went_wrong)
                )
            }
        }
    }

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates made in the background are picked up when the screen returns.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The scroll behaviour collapses the top bar as the list scrolls up. The nestedScroll modifier
    // on the Scaffold is what feeds the list's scroll deltas into it.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            OlxTopAppBar(
                title = stringResource(id = R.string.rm_rate_seller_title),
                navigationIcon = R.drawable.olx_ic_close_thin,
                scrollBehavior
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The delegated state is copied into a local val because Kotlin cannot smart-cast
                // a delegated property; without the copy, the `is Content` checks below would not
                // give typed access.
                val currentState = state

                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .background(Tokens.global.backgroundGlobalSecondary)
                ) {
                    // For any state other than Content, the list stays empty and no submit button
                    // is drawn, so only the top bar and background show.
                    if (currentState is Content) {
                        content(
                            currentState,
                            viewModel::onRatingChanged,
                            viewModel::onTagSelectionChanged
                        )
                    }
                }

                if (currentState is Content) {
                    with(currentState) {
                        val modifier = Modifier
                            .background(Tokens.global.backgroundGlobalPrimary)
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .fillMaxWidth()

                        // The enabled and loading flags come straight from Content. onClick only
                        // triggers onSubmit, and the outcome comes back later as an event rather
                        // than as a return value.
                        SubmitButtonWithProgress(
                            modifier = modifier,
                            text = stringResource(id = R.string.rm_rate_seller_submit),
                            enabled = isSubmitEnabled,
                            loading = isSubmitting,
                            onClick = { viewModel.onSubmit() }
                        )
                    }
                }
            }
        }
    )
}

/**
 * The whole form goes into a single lazy item, so both sections are composed and measured together
 * as one list entry, with 16dp spacers before, between and after them.
 */
private fun LazyListScope.content(
    content: Content,
    onRatingChanged: (Int) -> Unit,
    onTagSelectionChanged: (TagConfiguration) -> Unit,
) {
    item {
        SectionSpacer()

        AdInfoSection(content)

        SectionSpacer()

        RateSellerSection(
            content,
            onRatingChanged,
            onTagSelectionChanged
        )

        SectionSpacer()
    }
}

@Composable
private fun SectionSpacer() {
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun AdInfoSection(content: Content) {
    SectionContainer {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // The title is allowed two lines; the other values keep the default of one, and
                // anything longer is cut with an ellipsis.
                LabelAndValue(
                    labelText = stringResource(id = R.string.rm_rate_seller_item_name),
                    valueText = content.adDetailsModel.title,
                    testTag = "AD_TITLE",
                    maxLines = 2
                )

                LabelAndValueSeparator()

                // The order date is held as epoch milliseconds in Content and only turned into
                // text here, using the current context.
                LabelAndValue(
                    labelText = stringResource(id = R.string.rm_rate_seller_item_order_date),
                    valueText = RateSellerDateFormatter.format(
                        LocalContext.current,
                        content.orderDateInMillis
                    ),
                    testTag = "ORDER_DATE"
                )

                LabelAndValueSeparator()

                LabelAndValue(
                    labelText = stringResource(id = R.string.rm_rate_seller_item_seller_name),
                    valueText = content.adDetailsModel.sellerName,
                    testTag = "SELLER_NAME"
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The image has a fixed 76dp square size, while the text column takes the remaining
            // width through weight(1f) with an 8dp gap between them.
            RatingItemImage(
                modifier = Modifier.size(76.dp),
                imageUrl = content.adDetailsModel.imageUrl,
            )
        }
    }
}

/**
 * Parts of this section appear in stages. The rating bar always shows selectedRating, the caption
 * appears only when selectedRatingText is non-null, and the tag title and tags appear only when
 * isPositiveRating is non-null.
 */
@Composable
private fun RateSellerSection(
    content: Content,
    onRatingChanged: (Int) -> Unit,
    onTagSelectionChanged: (TagConfiguration) -> Unit
) {
    SectionContainer(
        verticalPadding = 24.dp
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.rm_rate_seller_rating_title),
                textAlign = TextAlign.Center,
                style = p2.bold(),
                color = Tokens.text.textGlobalPrimary
            )

            Spacer(modifier = Modifier.height(24.dp))

            OlxRatingBar(
                value = content.selectedRating,
                onRatingChanged = onRatingChanged
            )

            // selectedRatingText is a string resource id rather than text, so it is resolved here
            // and follows the device locale.
            content.selectedRatingText?.let {
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = it),
                    textAlign = TextAlign.Center,
                    style = p3,
                    color = Tokens.text.textGlobalPrimary
                )
            }

            // One flag chooses both the title and the substring passed as the bold part, so the
            // positive and negative wording stay paired.
            content.isPositiveRating?.let { isPositiveRating ->
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        id = if (isPositiveRating) R.string.rm_rate_tags_positive_title
                        else R.string.rm_rate_tags_negative_title
                    ).bold(
                        parts = listOf(
                            stringResource(
                                id = if (isPositiveRating) R.string.rm_rate_tags_positive_title_bold
                                else R.string.rm_rate_tags_negative_title_bold
                            )
                        )
                    ),
                    style = p3,
                    color = Tokens.text.textGlobalPrimary

                )

                Spacer(modifier = Modifier.height(16.dp))

                // The tag row receives the full Content and the tag callback, so tag toggles
                // follow the same path as rating changes, up to onTagSelectionChanged on the view
                // model.
                RatingTagsRow {
                    rateSellerTagsContent(
                        state = content,
                        onTagSelectionChanged = onTagSelectionChanged
                    )
                }
            }
        }
    }
}

/**
 * Emits two Texts without a wrapping layout, so they stack inside the caller's Column. The label
 * is uppercased, and the test tag goes only on the value, so UI tests find values by tags such as
 * "AD_TITLE".
 */
@Composable
private fun LabelAndValue(
    labelText: String,
    valueText: String,
    testTag: String,
    maxLines: Int = 1
) {
    Text(
        text = labelText.uppercase(),
        style = ln2.bold(),
        color = Tokens.text.textBrandPrimary
    )

    Text(
        text = valueText,
        style = p3,
        color = Tokens.text.textBrandPrimary,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.testTag(testTag)
    )
}

@Composable
private fun LabelAndValueSeparator() {
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * The first 16dp horizontal padding is applied before the background, so it acts as an outer
 * margin that leaves the list's secondary background visible at the sides. The second padding is
 * inner spacing within the primary background. With the defaults, each side gets 16dp of margin
 * plus 16dp of inner space, and RateSellerSection raises only the vertical inner space to 24dp.
 * horizontalPadding changes the inner spacing only; the outer margin stays fixed.
 */
@Composable
private fun SectionContainer(
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Tokens.global.backgroundGlobalPrimary)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * Repeats the screen body around a Content built from fixed literal values, without a Scaffold,
 * view model or top bar. The list's user scrolling is turned off and every callback does nothing.
 */
@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun RateSellerScreenPreview() {
    OlxTheme {
        with(Content(AdDetailsModel("", "", ""), 0L, 0, null, null, listOf(), listOf(), listOf(), false, false)) {
            Surface {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .background(Tokens.global.backgroundGlobalSecondary),
                        userScrollEnabled = false
                    ) {
                        // this@with names the Content, because inside the LazyColumn block the
                        // receiver `this` is the LazyListScope.
                        content(this@with, {}, {})
                    }

                    val modifier = Modifier
                        .background(Tokens.global.backgroundGlobalPrimary)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth()

                    // isSubmitEnabled and isSubmitting resolve against the Content receiver of the
                    // enclosing with block, just as in the real screen.
                    SubmitButtonWithProgress(
                        modifier = modifier,
                        text = stringResource(id = R.string.rm_rate_seller_submit),
                        enabled = isSubmitEnabled,
                        loading = isSubmitting,
                        onClick = { }
                    )
                }
            }
        }
    }

}
