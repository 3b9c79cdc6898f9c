package com.syletia.jobs.design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * The "verified employer" tag of a job ad's title (the tags' shape, in the success colour).
 */
@Composable
fun JobAdEmployerVerifiedTag(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(tokens.notifications.backgroundBrandNotificationSuccess)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        text = stringResource(R.string.jobs_verified_employer_tag),
        style = p4,
    )
}
