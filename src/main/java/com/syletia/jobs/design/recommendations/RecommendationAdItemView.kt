/*
 * Renders a clickable card for one recommended job ad with Jetpack Compose. The public composable
 * stacks the title, salary, location, contract and hours rows beside a logo, then a flow of extra
 * parameters, a divider and a tags row. A private helper builds the salary line from optional
 * income and period resources. The tags row shows at most one of the matched or promoted labels,
 * an optional flag tag, the refresh time and a favorite toggle. No state is held here: the click
 * callbacks pass straight through, and two constants at the end supply the test tags.
 */
package com.syletia.jobs.design.recommendations

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p5
import com.norravia.listing.ui.FavoriteIcon
import com.norravia.listing.ui.jobs.components.JobAdUaFlagTag
import com.norravia.ui.R
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod
import com.syletia.jobs.design.JobAdAdditionalParamsFlow
import com.syletia.jobs.design.JobParameterIconRow
import com.syletia.jobs.design.JobAdMatchedTag
import com.syletia.jobs.design.JobsAdPromotedLabel
import com.syletia.jobs.design.JobsAdUserLogo

/**
 * Callers must pass the title, the refresh time and both click callbacks. Every other input has a
 * default, and nullable text values are handed to the row composables unchanged.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecommendationAdItemView(
    adTitle: String,
    adLocationName: String? = null,
    adSalaryText: String? = null,
    adContractType: String? = null,
    adWorkingHours: String? = null,
    adLogo: String? = null,
    adParams: List<String>? = listOf(),
    lastRefreshedTime: String,
    salaryPeriod: JobAdSalaryPeriod? = JobAdSalaryPeriod.MONTHLY,
    salaryIncome: JobAdSalaryIncome? = JobAdSalaryIncome.GROSS,
    isMatched: Boolean = false,
    isPromoted: Boolean = false,
    isFavorite: Boolean = false,
    isUAFlag: Boolean = false,
    isVisited: Boolean = false,
    isOutline: Boolean = false,
    onAdClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {

   val cardModifier = Modifier
       .fillMaxWidth()
       .padding(vertical = 4.dp)
       .testTag(RECOMMENDED_JOB_AD)

    // A border is drawn only when isOutline is true; with zero elevation the card stays flat, so
    // the border is its only outline.
    val cardBorder = if (isOutline) BorderStroke(1.dp, tokens.global.backgroundBrandTertiary) else null
    val cardElevation = 0.dp

    Card(
        modifier = cardModifier,
        border = cardBorder,
        elevation = cardElevation,
        onClick = onAdClick
    ) {

        // Visited ads draw the title in the disabled text colour. No other text in the card uses
        // this colour.
        val adTextColor = if (isVisited) {
            tokens.text.textGlobalDisabled
        } else {
            tokens.text.textGlobalPrimary
        }

        Column(modifier = Modifier.padding(12.dp).fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The weights 4 and 1 split the row so the text column gets four fifths of the
                // width and the logo gets one fifth.
                Column(modifier = Modifier.weight(4f)) {
                    Text(text = adTitle, maxLines = 2, style = p3.copy(adTextColor))
                    JobAdSalarySection(adSalaryText, salaryPeriod, salaryIncome)
                    JobParameterIconRow(icon = R.drawable.ic_jobs_location, value = adLocationName)
                    JobParameterIconRow(icon = R.drawable.ic_jobs_briefcase, value = adContractType)
                    JobParameterIconRow(icon = R.drawable.ic_jobs_clock, value = adWorkingHours)
                }
                JobsAdUserLogo(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 2.dp),
                    adUserLogo = adLogo
                )
            }


            // adParams is nullable, and orEmpty turns null into an empty list so the flow always
            // receives a list.
            JobAdAdditionalParamsFlow(adParamsTexts = adParams.orEmpty())

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            )

            TagsRow(
                lastRefreshedTime = lastRefreshedTime,
                isMatched = isMatched,
                isPromoted = isPromoted,
                isFavorite = isFavorite,
                isUAFlag = isUAFlag,
                onFavoriteClick = onFavoriteClick,
            )
        }
    }
}

@Composable
private fun TagsRow(
    lastRefreshedTime: String,
    isMatched: Boolean,
    isPromoted: Boolean,
    isFavorite: Boolean,
    isUAFlag: Boolean,
    onFavoriteClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // when stops at the first true branch, so if both isMatched and isPromoted are true, only
        // the matched tag is shown.
        when {
            isMatched -> JobAdMatchedTag()
            isPromoted -> JobsAdPromotedLabel()
        }

        if (isUAFlag) {
            // Start padding is added only when a label comes before the flag; otherwise the flag
            // sits flush at the row start.
            val modifier = if (isMatched || isPromoted) {
                Modifier.padding(start = 8.dp)
            } else {
                Modifier
            }
            JobAdUaFlagTag(modifier = modifier)
        }

        // The 0.7 fraction takes 70% of the width left after the tags, and the Box gets the rest
        // to push the favorite icon to the end.
        Text(
            text = lastRefreshedTime,
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth(0.7f)
            ,
            maxLines = 2,
            style = p5.copy(tokens.text.textGlobalSecondary)
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            FavoriteIcon(
                onFavoriteClick,
                isFavorite,
                Modifier
                    .size(20.dp)
                    .testTag(RECOMMENDED_JOB_AD_FAVORITE_BUTTON)
                )
        }
    }
}

@Composable
private fun JobAdSalarySection(
    adSalaryText: String?,
    salaryPeriod: JobAdSalaryPeriod?,
    salaryIncome: JobAdSalaryIncome?
) {
    // These locals shadow the parameters. Income text gets a trailing space and period text does
    // not: with salary "5000", income text A and period text B the value is "5000 A B". With both
    // null it is "5000 " with a trailing space.
    val salaryIncome = salaryIncome?.textId?.let { "${stringResource(it)} " } ?: ""
    val salaryPeriod = salaryPeriod?.textId?.let { stringResource(it) } ?: ""
    // The whole salary row is skipped when adSalaryText is null. The resource strings above are
    // still resolved either way.
    adSalaryText?.let {
        JobParameterIconRow(
            icon = R.drawable.ic_jobs_wallet,
            value = "$it $salaryIncome$salaryPeriod",
        )
    }
}

@Preview
@Composable
private fun PreviewJobsAdItem() {
    OlxTheme { }
}

/**
 * Test tag on the card and on its favorite icon, for UI tests that locate these nodes.
 */
const val RECOMMENDED_JOB_AD = "recommended_job_ad"
const val RECOMMENDED_JOB_AD_FAVORITE_BUTTON = "recommended_job_ad_favorite_button"
