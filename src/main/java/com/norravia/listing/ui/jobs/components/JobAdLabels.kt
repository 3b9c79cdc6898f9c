package com.norravia.listing.ui.jobs.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/** The label of a job ad recommended to the candidate. */
@Composable
fun JobAdRecommendedLabel(modifier: Modifier = Modifier) {
    JobAdLabel(modifier, stringResource(R.string.job_ad_recommended_label), tokens.global.backgroundGlobalSecondary)
}

/** The tag of a job ad open to Ukrainians, in the flag's blue and yellow. */
@Composable
fun JobAdUaFlagTag(modifier: Modifier = Modifier) {
    JobAdLabel(modifier, stringResource(R.string.job_ad_ua_flag_label), UA_FLAG_YELLOW, UA_FLAG_BLUE)
}

private val UA_FLAG_BLUE = Color(0xFF0057B7)
private val UA_FLAG_YELLOW = Color(0xFFFFD700)

/** A small rounded label of the job ad cards. */
@Composable
internal fun JobAdLabel(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color = Color.Unspecified,
) {
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        text = text,
        style = p4,
        color = textColor,
    )
}
