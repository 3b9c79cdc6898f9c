package com.syletia.jobs.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.tokens
import com.norravia.listing.ui.jobs.components.JobAdLabel
import com.norravia.ui.R

/** The tag of a job ad that matches the candidate's preferences. */
@Composable
fun JobAdMatchedTag(modifier: Modifier = Modifier) {
    JobAdLabel(modifier, stringResource(R.string.jobs_ad_matched_label), tokens.global.backgroundBrandTertiary)
}

/** The label of a promoted job ad. */
@Composable
fun JobsAdPromotedLabel(modifier: Modifier = Modifier) {
    JobAdLabel(modifier, stringResource(R.string.promoted), tokens.global.backgroundGlobalSecondary)
}
