/*
 * Renders a seller's received ratings as one lazy list that combines a score summary from
 * DetailedScoreViewModel with paged rating rows from ReceivedRatingsViewModel. The score state is
 * checked first: Loading or Error fill the list alone, and only once the score is Content does the
 * paging load state choose between progress, error or real rows. The content builder adds an
 * optional old-score row, then the detailed score block, rating rows with dividers and trailing
 * append progress or error, or the caller's empty content when there is no new score.
 * Pull-to-refresh reloads both sources together, and each row can show a copyable rating UUID.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.paging.compose.isAppending
import com.norravia.common.paging.compose.isAppendingError
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoaded
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.common.paging.compose.appendError
import com.norravia.common.paging.compose.refreshError
import com.norravia.design.components.noRippleClickable
import com.norravia.design.components.OlxRatingBar
import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.sellerreputation.data.model.AdDetailsModel
import com.norravia.sellerreputation.data.model.ReceivedRatingModel
import com.norravia.sellerreputation.ratings.RatingLevel
import com.norravia.sellerreputation.ui.DeletedLabel
import com.norravia.sellerreputation.ui.EmptyState
import com.norravia.sellerreputation.ui.LimitedRowFlow
import com.norravia.sellerreputation.ui.ListRatingDivider
import com.norravia.sellerreputation.ui.ScoreOldRatingLevel
import com.norravia.sellerreputation.ui.formatter.RatingUUIDFormatter
import com.norravia.sellerreputation.ui.rate.form.RateSellerDateFormatter
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxPagingErrorItem
import com.norravia.ui.view.OlxPagingProgressItem
import pl.norravia.android.controller.toOlxError
import com.norravia.sellerreputation.R
import com.norravia.ui.R as UiR
import kotlinx.coroutines.delay

/**
 * Milliseconds the "copied" message stays visible in RatingUUID before the UUID text fades back
 * in, since delay() reads its argument as milliseconds.
 */
const val COPIED_INFO_DURATION = 3000L

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReceivedRatingsContent(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pullRefreshEnabled: Boolean = false,
    ratingUUIDVisible: Boolean = false,
    deletedRatingsVisible: Boolean = false,
    feedbackFromBuyersExpanded: Boolean = false,
    userUUID: String? = null,
    userID: String? = null,
    scoreViewModel: DetailedScoreViewModel =
        hiltViewModel<DetailedScoreViewModel>().also {
            // The also block belongs to the default expression, so whenever the caller omits
            // scoreViewModel it runs on every execution of this composable and passes the current
            // userUUID, userID and deletedRatingsVisible to setup; the same holds for
            // setupUserUUID below.
            it.setup(userUUID, userID, deletedRatingsVisible)
        },
    ratingsViewModel: ReceivedRatingsViewModel =
        hiltViewModel<ReceivedRatingsViewModel>().also {
            it.setupUserUUID(userUUID)
        },
    emptyNewRatingContent: @Composable () -> Unit
) {
    // The tracker comes from the score view model and is shared by the help-URL and
    // deleted-tooltip click handlers built further down.
    val tracker = scoreViewModel.tracker
    val context = LocalContext.current

    val scoreState by scoreViewModel.state.collectAsStateWithLifecycle()
    val pagingItems = ratingsViewModel.receivedRatings.collectAsLazyPagingItems()

    // The monitor gets the paging items and a flag that is true only while the score state is
    // Content, so it can consider both data sources of the screen.
    ratingsViewModel.initialLoadMonitoring.monitor(
        pagingItems,
        scoreState is DetailedScoreViewModel.State.Content
    )
    ratingsViewModel.screenOnTimeMonitoring.monitor()

    // A single pull refreshes both sources: it re-fetches the score details and reloads the paging
    // source. The spinner follows only the paging refresh state.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = pagingItems.isRefreshing,
        onRefresh = {
            scoreViewModel.fetchDetails()
            pagingItems.refresh()
        }
    )

    // The gesture is active only when the caller enables it and the paging items report isLoaded,
    // so it cannot start while the list is showing its initial progress.
    Box(
        modifier = modifier.pullRefresh(pullRefreshState, pullRefreshEnabled && pagingItems.isLoaded)
    ) {
        LazyColumn(
            modifier = Modifier
                .testTag("RECEIVED_LIST_VIEW")
                .fillMaxSize()
                .background(tokens.global.backgroundGlobalPrimary),
            contentPadding = contentPadding
        ) {
            // The paging state is consulted only inside Content. Example: if the score is still
            // Loading while the ratings page has already succeeded, the list still shows a single
            // progress item.
            when (val state = scoreState) {
                DetailedScoreViewModel.State.Init -> {
                    // nothing to show
                }
                DetailedScoreViewModel.State.Loading -> {
                    fullScreenProgress()
                }
                is DetailedScoreViewModel.State.Error -> {
                    // A retry from this error re-fetches only the score details. The paging source
                    // is left as it is.
                    fullScreenError(state.throwable) {
                        scoreViewModel.fetchDetails()
                    }
                }
                is DetailedScoreViewModel.State.Content -> {
                    when {
                        // The branch order matters. Loading or refreshing wins over the error and
                        // success flags, so during a refresh the rows are replaced by one progress
                        // item. If none of these three conditions holds, the list emits nothing.
                        pagingItems.isLoading || pagingItems.isRefreshing -> {
                            fullScreenProgress()
                        }
                        pagingItems.isError -> {
                            fullScreenError(pagingItems.refreshError) {
                                pagingItems.refresh()
                            }
                        }
                        pagingItems.isSuccess || pagingItems.isEmpty -> {
                            // The handler objects fill the function-typed slots by position:
                            // OpenRatingsHelpClick becomes onMoreInfoClick, OpenRatingHelpUrlClick
                            // becomes onRatingsHelpClick, RatingDeletedInfoClick becomes
                            // onDeletedTooltipClick, and OpenRatingDetailsClick receives the uuid
                            // of a deleted rating.
                            content(
                                state,
                                pagingItems,
                                ratingUUIDVisible,
                                feedbackFromBuyersExpanded,
                                emptyNewRatingContent,
                                OpenRatingsHelpClick(context, state),
                                OpenRatingHelpUrlClick(tracker, context),
                                RatingDeletedInfoClick(tracker),
                                OpenRatingDetailsClick(context)
                            )
                        }
                    }
                }
            }
        }
        // The indicator is drawn after the list inside the same Box, so it overlays the top of the
        // list rather than scrolling with it.
        PullRefreshIndicator(pagingItems.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Builds the list for a loaded score. Rating rows appear only when newScore is present; otherwise
 * the caller's empty content is used, even if the pager holds items.
 */
private fun LazyListScope.content(
    scoreState: DetailedScoreViewModel.State.Content,
    items: LazyPagingItems<ReceivedRatingModel>,
    ratingUUIDVisible: Boolean,
    feedbackFromBuyersExpanded: Boolean,
    emptyNewRatingContent: @Composable () -> Unit,
    onMoreInfoClick: () -> Unit,
    onRatingsHelpClick: () -> Unit,
    onDeletedTooltipClick: () -> Unit,
    onDeletedLabelClick: (String) -> Unit
) {
    with(scoreState) {
        // The old score row does not depend on newScore, so it can appear above either the
        // detailed score or the empty content.
        oldScoreLevel?.let {
            item { OldRatingItem(it, onMoreInfoClick) }
        }
        // The let block ends in a statement-form if, so it yields Unit rather than null, and the
        // run fallback runs only when newScore itself is null.
        newScore?.let {
            item {
                DetailedScoreContent(
                    newScore,
                    feedbackFromBuyersExpanded,
                    onRatingsHelpClick,
                    onDeletedTooltipClick
                )
            }
            // Each row requires a non-null item at its index, so the pager must not deliver null
            // placeholders. Reading items[index] is also how Paging learns which positions are
            // visible and decides to load the next page.
            items(items.itemCount) { index ->
                val model = requireNotNull(items[index])
                ReceivedRatingItem(
                    Modifier.testTag(
                        ReceivedRatingsTestTags.createItemTag(
                            index
                        )
                    ),
                    ratingUUIDVisible,
                    model,
                    onDeletedLabelClick
                )
                // A divider follows every row except the last. With 3 items, dividers are drawn
                // after indexes 0 and 1 only.
                if (index < items.itemCount - 1) {
                    ListRatingDivider()
                }
            }
            if (items.isAppending) {
                item { ProgressItem() }
            }
            if (items.isAppendingError) {
                // The append error item's retry re-attempts only the failed page load, keeping the
                // rows already shown.
                item { OlxPagingErrorItem(items.appendError.toOlxError { items.retry() }) }
            }
        } ?: run {
            empty(emptyNewRatingContent)
        }
    }
}

private fun LazyListScope.empty(emptyStateContent: @Composable () -> Unit) {
    item {
        emptyStateContent()
    }
}

/**
 * fillParentMaxSize makes this single item take the size of the list's viewport, so the error
 * occupies the whole screen area instead of a row's height.
 */
private fun LazyListScope.fullScreenError(throwable: Throwable?, onRefresh: () -> Unit) {
    item {
        OlxError(Modifier.fillParentMaxSize(), throwable.toOlxError {
            onRefresh()
        })
    }
}

private fun LazyListScope.fullScreenProgress() {
    item { ProgressItem() }
}

@Composable
private fun ProgressItem() {
    OlxPagingProgressItem()
}

@Composable
private fun OldRatingItem(level: RatingLevel, onMoreInfoClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScoreOldRatingLevel(UiR.string.rm_score_user_old_score_level, level.scoreTitle)
        Spacer(Modifier.width(3.dp))
        // The padding comes after clickable in the modifier chain, so the tap target is the 17 dp
        // icon plus 2 dp on each side, 21 dp in total.
        Icon(
            painter = painterResource(UiR.drawable.olx_ic_basic_more),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onMoreInfoClick)
                .padding(2.dp)
                .size(17.dp)
                .testTag("OLD_SCORE_INFO_ICON"),
            tint = tokens.icon.iconGlobalSecondary
        )
    }
}

/**
 * Shows one rating: stars with an optional UUID, the ad title, buyer name and date, an optional
 * deleted label, and tag chips that collapse to a limited number of rows.
 */
@Composable
private fun ReceivedRatingItem(
    modifier: Modifier = Modifier,
    ratingUUIDVisible: Boolean,
    model: ReceivedRatingModel,
    onDeletedLabelClick: (String) -> Unit
) {
    Column(modifier = modifier.padding(16.dp)) {
        Row {
            OlxRatingBar(
                value = model.stars,
                spaceBetween = 4.dp,
                horizontalPadding = 0.dp,
                starSize = 16.dp,
                enabled = false,
                onRatingChanged = {}
            )
            // The fixed 8 dp spacer keeps a minimum gap after the stars, and the weighted spacer
            // then pushes the UUID to the end of the row.
            if (ratingUUIDVisible) {
                Spacer(Modifier.width(8.dp))
                Spacer(Modifier.weight(1f))
                RatingUUID(model.uuid)
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The weighted column takes whatever width is left after the deleted label, so long
            // titles wrap or ellipsize instead of pushing the label off screen.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = model.adDetails.title,
                    modifier = Modifier.testTag("AD_TITLE"),
                    color = tokens.text.textGlobalPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = p3.bold()
                )
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With fill = false, the name may shrink and ellipsize to keep the dot and
                    // date visible, but it does not stretch when it is short.
                    Text(
                        text = model.buyerName,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .testTag("BUYER_NAME"),
                        color = tokens.text.textGlobalPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = p3
                    )
                    // Dot separator between buyer name and date
                    Box(
                        Modifier
                            .padding(horizontal = 4.dp)
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(tokens.global.backgroundBrandPrimaryLight)
                    )
                    Text(
                        text = RateSellerDateFormatter.format(LocalContext.current, model.placedDateInMillis),
                        modifier = Modifier.testTag("RATING_DATE"),
                        color = tokens.text.textGlobalSecondary,
                        maxLines = 1,
                        style = p3
                    )
                }
            }
            // The deleted label passes this rating's uuid up through onDeletedLabelClick.
            if (model.deleted) {
                Spacer(Modifier.width(16.dp))
                DeletedLabel(
                    Modifier
                        .padding(top = 4.dp)
                        .clickable { onDeletedLabelClick(model.uuid) },
                    true
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // Saved across configuration changes. Only the overflow chip ever sets it, and only to
        // true, so once the tags are expanded they stay expanded.
        var expanded by rememberSaveable { mutableStateOf(false) }
        val tags = model.tags
        // The row limit is 2 until the chips are expanded, then Int.MAX_VALUE. The overflow lambda
        // gets the number of hidden tags and renders it as a chip; for example, 3 hidden tags give
        // "+3", and tapping it expands the list.
        LimitedRowFlow(
            Modifier.fillMaxWidth(),
            8.dp,
            if (expanded) Int.MAX_VALUE else 2,
            { hiddenCount ->
                OlxChoiceOutlineChip("+$hiddenCount", false, { expanded = true })
            }
        ) {
            for (tag in tags) {
                // Tag chips are unselected and get a null click handler, so only the overflow chip
                // reacts to taps.
                OlxChoiceOutlineChip(tag.name, false, null)
            }
        }
    }
}

@Composable
private fun RatingUUID(uuid: String) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // A plain remember, not rememberSaveable, so a configuration change brings the UUID text back
    // at once.
    var showCopiedInfo by remember { mutableStateOf(false) }

    // Hide the "copied" info again after a while
    LaunchedEffect(showCopiedInfo) {
        if (showCopiedInfo) {
            delay(COPIED_INFO_DURATION)
            showCopiedInfo = false
        }
    }

    // The two AnimatedVisibility blocks use opposite flags, so the copied message and the UUID row
    // fade in place of each other. The row cannot be tapped again while the message is showing.
    AnimatedVisibility(
        visible = showCopiedInfo,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Text(
            text = stringResource(R.string.rm_rating_uuid_copied),
            color = tokens.text.textGlobalSecondary,
            maxLines = 1,
            style = p4
        )
    }
    AnimatedVisibility(
        visible = !showCopiedInfo,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = Modifier.noRippleClickable {
                // The full raw uuid goes to the clipboard, while the text shown is
                // RatingUUIDFormatter's version of it.
                clipboardManager.setText(AnnotatedString(uuid))
                showCopiedInfo = true
            }
        ) {
            Text(
                text = RatingUUIDFormatter.format(context.resources, uuid),
                modifier = Modifier.testTag("RATING_UUID"),
                color = tokens.text.textGlobalDisabled,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = p4
            )
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.olx_ic_copy),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = tokens.icon.iconGlobalSecondary
            )
        }
    }
}

/**
 * The preview uses a deleted rating so the label is visible, empty tags so no chips show, and a
 * date of 0L passed to RateSellerDateFormatter.
 */
@Composable
@PreviewLightDark
@ExperimentalMaterialApi
private fun ReceivedRatingItemPreview() {
    OlxTheme {
        ReceivedRatingItem(
            ratingUUIDVisible = true,
            model = ReceivedRatingModel(
                uuid = "00000000-0000-0000-0000-000000000000",
                stars = 4,
                buyerName = "Sample Buyer",
                placedDateInMillis = 0L,
                deleted = true,
                tags = emptyList(),
                adDetails = AdDetailsModel(sellerName = "", title = "Sample ad title", imageUrl = "")
            ),
            onDeletedLabelClick = {}
        )
    }
}

/**
 * The preview relies on the default hiltViewModel arguments and passes an EmptyState as the
 * trailing empty-new-rating content.
 */
@Composable
@PreviewLightDark
@ExperimentalMaterialApi
private fun ReceivedRatingsContentPreview() {
    OlxTheme {
        ReceivedRatingsContent { EmptyState("No ratings yet", "") }
    }
}
