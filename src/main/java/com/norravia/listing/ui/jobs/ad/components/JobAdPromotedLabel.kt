/*
 * Shows the shared promoted text as a job ad label on the secondary background.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.tokens
import com.norravia.listing.ui.jobs.components.JobAdLabel
import com.norravia.ui.R

/** The label of a promoted job ad. */
@Composable
internal fun JobAdPromotedLabel(modifier: Modifier = Modifier) {
    // Uses the same promoted string as the listing cards' PromotedLabel, but draws it through
    // JobAdLabel with rounded corners.
    JobAdLabel(modifier, stringResource(R.string.promoted), tokens.global.backgroundGlobalSecondary)
}
