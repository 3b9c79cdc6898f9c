/*
 * Renders a row of optional tags for a job ad: at most one highlight label, chosen by the
 * highlight type, followed by a flag tag when requested. Both previews show the flag tag, first
 * after the recommended label and then on its own.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.common.data.openapi.jobad.JobAdHighlightType
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.ui.jobs.components.JobAdRecommendedLabel
import com.norravia.listing.ui.jobs.components.JobAdUaFlagTag
import com.norravia.ui.common.PreviewLightDark

@Composable
internal fun JobAdAdditionalLabels(
    highlightType: JobAdHighlightType, showUAFlag: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An 8 dp spacer follows only a highlight label. With NONE the flag tag starts flush at
        // the row's start, and with no flag the label leaves a trailing gap.
        when (highlightType) {
            JobAdHighlightType.RECOMMENDED -> {
                JobAdRecommendedLabel()
                Spacer(modifier = Modifier.width(8.dp))
            }
            JobAdHighlightType.PROMOTED -> {
                JobAdPromotedLabel()
                Spacer(modifier = Modifier.width(8.dp))
            }
            JobAdHighlightType.NONE -> {}
        }

        // With NONE and showUAFlag false the row renders with no children.
        if (showUAFlag) {
            JobAdUaFlagTag()
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewJobAdAdditionalLabels() {
    OlxTheme {
        Row {
            JobAdAdditionalLabels(
                highlightType = JobAdHighlightType.RECOMMENDED,
                showUAFlag = true
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewJobAdAdditionalLabelsWithUAFlagOnly() {
    OlxTheme {
        Row {
            JobAdAdditionalLabels(
                highlightType = JobAdHighlightType.NONE,
                showUAFlag = true
            )
        }
    }
}
