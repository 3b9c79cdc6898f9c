/*
 * Renders a job ad's header: a date and title column on the left and a clickable employer logo on
 * the right. An optional row of tags sits under the title. In that row the verified-employer tag
 * takes precedence over the matched tag, and a UA flag tag can follow either one. Tapping the
 * verified tag shows a tooltip whose visibility flag is held inside this composable. Three
 * previews cover the mixed-tag, no-tag and verified-only cases.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.design.JobAdEmployerVerifiedTag
import com.norravia.listing.ui.jobs.components.JobAdRecommendedLabel as JobAdMatchedTag
import com.norravia.listing.ui.jobs.components.JobAdUaFlagTag
import com.syletia.jobs.design.JobsAdUserLogo

@Composable
fun TitleTagsView(
    adDateString: String,
    adTitle: String,
    adUserLogo: String?,
    isMatched: Boolean,
    isUaFlag: Boolean,
    isEmployerVerified: Boolean?,
    onLogoClick: () -> Unit = {}
) {

    // The column's weight of 3 and the logo's weight of 1 split the row's width 3:1. The text
    // column gets three quarters of it.
    Row(modifier = Modifier
        .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
        ) {

        Column(
            modifier = Modifier.weight(3f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = adDateString,
                style = p5
            )
            Text(
                text = adTitle,
                modifier = Modifier.padding(top = 8.dp),
                style = h4.copy(fontWeight = FontWeight.Normal)
            )

            // A non-null isEmployerVerified is enough to compose this row, even when it is false.
            // So the row's 12dp top padding still applies when verified is false and both other
            // flags are false, although no tag is drawn.
            if (isMatched || isUaFlag || isEmployerVerified != null) {
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Verified and matched never show together: when isEmployerVerified is true,
                    // the matched tag is skipped even if isMatched is also true.
                    if (isEmployerVerified == true) {
                        Box(
                            contentAlignment = Alignment.TopStart
                        ) {
                            // remember keeps the flag across recompositions. The same MutableState
                            // object is given to OlxTooltip as visibilityState, so the click below
                            // writes straight into the tooltip's state.
                            var showTooltip = remember { mutableStateOf(false) }
                            JobAdEmployerVerifiedTag(
                                modifier = Modifier.clickable {
                                    showTooltip.value = true
                                }

                            )
                            OlxTooltip(
                                anchorEdge = AnchorEdge.Bottom,
                                visibilityState = showTooltip,
                                messageText = stringResource(R.string.jobs_verified_employer_tooltip)
                            )
                        }
                    } else if (isMatched) {
                        JobAdMatchedTag()
                    }
                    if (isUaFlag) {
                        // The 8dp start gap is added only when a tag was drawn before this one.
                        // For example, verified false with matched true gives padding, while
                        // verified null with matched false gives none.
                        JobAdUaFlagTag(
                            modifier = if (isEmployerVerified == true || isMatched) Modifier.padding(start = 8.dp) else Modifier
                        )
                    }
                }
            }
        }

        // clickable comes before size and padding, so the tap target is the whole 80dp box,
        // including the 2dp start padding.
        JobsAdUserLogo(
            modifier = Modifier
                .weight(1f)
                .clickable {
                    onLogoClick()
                }
                .size(80.dp)
                .padding(start = 2.dp),
            adUserLogo = adUserLogo
        )
    }
}

/**
 * Verified is false and matched is true, so the matched tag appears first, followed by the padded
 * UA flag tag.
 */
@PreviewLightDark
@Composable
private fun TitleTagsPreview() {
    OlxTheme {
        TitleTagsView(
            adDateString = "30.10.2044",
            adTitle = "Air defense specialist",
            adUserLogo = null,
            isEmployerVerified = false,
            isMatched = true,
            isUaFlag = true
        )
    }
}

/**
 * All flags are false and verified is null, so the tag row is skipped and only the date, title and
 * logo remain.
 */
@PreviewLightDark
@Composable
private fun TitleTagsEmptyPreview() {
    OlxTheme {
        TitleTagsView(
            adDateString = "30.10.2044",
            adTitle = "Air defense specialist",
            adUserLogo = null,
            isEmployerVerified = null,
            isMatched = false,
            isUaFlag = false
        )
    }
}

/**
 * Only verified is true, so the row shows just the verified tag, which opens the tooltip when
 * tapped.
 */
@PreviewLightDark
@Composable
private fun TitleTagsEmployerVerifiecPreview() {
    OlxTheme {
        TitleTagsView(
            adDateString = "30.10.2044",
            adTitle = "Air defense specialist",
            adUserLogo = "",
            isEmployerVerified = true,
            isMatched = false,
            isUaFlag = false
        )
    }
}
