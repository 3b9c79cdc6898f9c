/*
 * Supplies preview parameters, so an annotated preview renders once per FeedbackRating value
 * listed.
 */
package com.norravia.sellerreputation.feedback.ui.compose.widgets

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.norravia.sellerreputation.feedback.FeedbackRating

class FeedbackRatingProvider : PreviewParameterProvider<FeedbackRating> {
    /**
     * Order is Great, Good, Bad, rebuilt on each read.
     */
    override val values: Sequence<FeedbackRating>
        get() = sequenceOf(FeedbackRating.Great, FeedbackRating.Good, FeedbackRating.Bad)
}
