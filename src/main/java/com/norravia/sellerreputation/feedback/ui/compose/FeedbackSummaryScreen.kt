/*
 * Renders a feedback summary as one scrolling list: a header for the given rating, then, only when
 * pending entries exist, a section title and one card per entry. The rating also supplies the
 * background colour, falling back to a theme grey when the rating or its colour is null. Each
 * card's callbacks are wrapped so the caller receives that card's entry, while the report and
 * finish actions go straight to the header. The previews render the screen for each rating from a
 * provider, in light and night modes.
 */
package com.norravia.sellerreputation.feedback.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.sellerreputation.feedback.FeedbackRating
import com.norravia.sellerreputation.feedback.ui.PendingFeedbackEntry
import com.norravia.sellerreputation.feedback.ui.compose.widgets.FeedbackRatingProvider
import com.norravia.sellerreputation.feedback.ui.compose.widgets.FeedbackSummaryHeader
import com.norravia.sellerreputation.feedback.ui.compose.widgets.PendingFeedback
import com.norravia.sellerreputation.feedback.ui.compose.widgets.SamplePendingFeedbackList
import com.norravia.ui.R

/**
 * All callbacks default to no-ops and the rating to null, so a caller can omit any of them and the
 * header still renders on the fallback grey.
 */
@Composable
fun FeedbackSummaryScreen(
    modifier: Modifier = Modifier,
    rating: FeedbackRating? = null,
    pendingFeedbacks: List<PendingFeedbackEntry> = emptyList(),
    onSkip: (PendingFeedbackEntry) -> Unit = {},
    onRateExperience: (PendingFeedbackEntry) -> Unit = {},
    onReportUser: () -> Unit = {},
    onFinish: () -> Unit = { },
) {
    val backgroundColor =
        rating?.backgroundColor?.let { colorResource(id = it) } ?: LocalOlxColors.current.grey._02_grey

    LazyColumn(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        item {
            FeedbackSummaryHeader(
                modifier = Modifier
                    .padding(top = 42.dp),
                rating = rating,
                onReportUser = onReportUser,
                onFinish = onFinish
            )
        }

        // With no pending entries, only the header is emitted, so the section title never appears
        // without cards under it.
        if (pendingFeedbacks.isNotEmpty()) {
            item {
                PendingFeedbackHeader()
            }

            // Keying on feedbackId keeps each card's state tied to its entry when the list
            // changes; Compose rejects duplicate keys, so ids must be unique. Cards get 8dp above
            // all but the first and 8dp below all but the last, which puts 16dp between
            // neighbours; with three entries the top and bottom padding is 0/8, 8/8 and 8/0. Null
            // seller and image fields reach the card as empty strings.
            itemsIndexed(
                pendingFeedbacks,
                key = { _, item -> item.feedbackId },
            ) { index, item ->
                PendingFeedback(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(
                            top = if (index > 0) 8.dp else 0.dp,
                            bottom = if (index + 1 < pendingFeedbacks.size) 8.dp else 0.dp
                        ),
                    rating = rating,
                    sellerName = item.sellerName ?: "",
                    sellerImageUrl = item.sellerImageUrl ?: "",
                    adPreviewImageUrl = item.adPreviewImageUrl ?: "",
                    onSkip = { onSkip(item) },
                    onRateExperience = { onRateExperience(item) }
                )
            }

            item {

            }
        }
    }
}

@Composable
internal fun PendingFeedbackHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider has the same 16dp horizontal inset as the cards and sits 24dp below the
        // previous item.
        Divider(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(
                    horizontal = 16.dp
                ),
            color = tokens.text.textBrandPrimary
        )
        Text(
            text = stringResource(id = R.string.srt_feedback_chained_title),
            style = h4.copy(color = tokens.text.textBrandPrimary),
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Preview(
    showBackground = true,
)
/**
 * The second preview runs in night mode and omits showBackground.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview(
    @PreviewParameter(FeedbackRatingProvider::class)
    rating: FeedbackRating,
) {
    OlxTheme {
        // The sample list gives the preview several cards, which exercises the first, middle and
        // last spacing cases.
        FeedbackSummaryScreen(
            rating = rating,
            pendingFeedbacks = SamplePendingFeedbackList(),
        )
    }
}
