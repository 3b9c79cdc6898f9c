/*
 * Renders the recommended job ads block of the jobs homepage as a titled column that either lists
 * ads or shows an empty-state view. The main composable reads the ads list from RecommendedJobAds
 * and caps it at RECOMMENDATIONS_LIMIT entries until a saved showMore flag is set. It hands each
 * ad's formatted details to RecommendationAdItemView. Clicks on an item or its favorite control go
 * back to the caller together with the ad's position, so all state except the expansion flag lives
 * outside this file. Three previews cover the one-ad, over-limit and empty cases, and the test-tag
 * constants at the end let UI tests find the section, its populated state and the show-more
 * button.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.sections.recommendations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.common.PreviewLongLightDark
import com.syletia.jobs.common.jobad.models.JobAdCategoryType
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod
import com.syletia.jobs.design.recommendations.RecommendationAdItemView
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAd
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAdFormattedDetails
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAds
import com.norravia.ui.R

/**
 * Apart from the expansion flag, the caller owns the data and decides what clicks do. Both
 * callbacks receive the ad and its index in the displayed list. Because the collapsed view is a
 * prefix of the full list, that index equals the ad's index in recommendedJobAdsList whether or
 * not the section is expanded.
 */
@Composable
internal fun JobsHomepageRecommendedJobAdSection(
    recommendedJobAds: RecommendedJobAds,
    onRecommendedAdClick: (RecommendedJobAd, Int) -> Unit,
    onRecommendedAdFavoriteClick: (RecommendedJobAd, Int) -> Unit
) {
    // rememberSaveable keeps the expanded state across recomposition and saved-state restoration
    // such as rotation, so the user does not have to tap show more again. It is not keyed on the
    // list, so once expanded it stays expanded even if a new, longer list arrives.
    var showMore: Boolean by rememberSaveable { mutableStateOf(false) }
    // The header test tag sits on the outer column, so it is present in both the populated and the
    // empty state; tests tell the two apart through the with-items tag below.
    Column(
        modifier = Modifier.testTag(JOBS_HOMEPAGE_RECOMMENDED_JOB_ADS_SECTION_HEADER),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is outside the emptiness check, so it is always shown, including above the
        // empty-state view.
        Text(
            text = stringResource(id = R.string.cp_recommendations_title),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            style = H3.bold(),
            textAlign = TextAlign.Start,
        )
        // Only emptiness is checked here; a list with a single ad takes the populated branch and
        // shows no button.
        if (recommendedJobAds.recommendedJobAdsList.isNotEmpty()) {
            // This subtitle carries the with-items tag, which marks that the populated branch was
            // rendered.
            Text(
                text = stringResource(id = R.string.jobs_jh_recommendations_subtitle),
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp)
                    .testTag(JOBS_HOMEPAGE_RECOMMENDED_JOB_ADS_SECTION_WITH_ITEMS),
                style = P2,
                textAlign = TextAlign.Start,
            )
            // The inner column repeats the start padding and adds end padding, so the ad items are
            // inset on both sides, unlike the title texts above, which pad only the start.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The visible list is chosen before iteration. Example with five ads and the limit
                // of three: while collapsed, take yields ads 0 to 2 and reports indices 0, 1 and 2
                // on click; after expanding, all five are drawn with indices 0 to 4.
                recommendedJobAds.recommendedJobAdsList
                    .let {
                        // The size check lets short lists skip take and pass through unchanged.
                        // With exactly three ads the whole list is used, and by the matching
                        // condition on the button, no button appears.
                        if (showMore || it.size <= RECOMMENDATIONS_LIMIT) {
                            // Returning the list itself avoids building a new list when nothing
                            // needs trimming.
                            it
                        } else {
                            // take returns the first RECOMMENDATIONS_LIMIT elements in order, so
                            // the ads hidden while collapsed are always the tail of the list.
                            it.take(RECOMMENDATIONS_LIMIT)
                        }
                    }
                    .forEachIndexed { index, jobAd ->
                        RecommendationAdItemView(
                            adTitle = jobAd.title,
                            adLocationName = jobAd.recommendedJobAdFormattedDetails.locationText,
                            adSalaryText = jobAd.recommendedJobAdFormattedDetails.salaryText,
                            adContractType = jobAd.recommendedJobAdFormattedDetails.contractTypeText,
                            adWorkingHours = jobAd.recommendedJobAdFormattedDetails.workingHoursText,
                            adLogo = jobAd.userLogo,
                            adParams = jobAd.recommendedJobAdFormattedDetails.paramsTextList,
                            lastRefreshedTime = jobAd.recommendedJobAdFormattedDetails.adDateString,
                            salaryPeriod = jobAd.recommendedJobAdFormattedDetails.salaryPeriod,
                            salaryIncome = jobAd.recommendedJobAdFormattedDetails.salaryIncome,
                            true,
                            isUAFlag = jobAd.recommendedJobAdFormattedDetails.isUaFlag,
                            isFavorite = jobAd.isObserved,
                            onAdClick = { onRecommendedAdClick.invoke(jobAd, index) },
                            onFavoriteClick = { onRecommendedAdFavoriteClick.invoke(jobAd, index) }
                        )
                    }
            }
            // The button is shown only when the list has more than RECOMMENDATIONS_LIMIT items;
            // it disappears once showMore is true, and there is no way back to the collapsed view.
            if (!showMore && recommendedJobAds.recommendedJobAdsList.size > RECOMMENDATIONS_LIMIT) {
                // The button is centred in the outer column, while the items and titles are
                // start-aligned. Setting showMore triggers recomposition, which then draws the
                // full list and drops this button.
                OlxSecondaryButton(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag(JOBS_HOMEPAGE_RECOMMENDED_JOB_ADS_SECTION_BUTTON_SHOW_MORE),
                    text = stringResource(R.string.show_more),
                    onClick = { showMore = true },
                )
            }
        } else {
            // Reached only for an empty list. In this case no subtitle, items or button are drawn,
            // only the title above this view.
            JobsHomepageRecommendedJobAdSectionEmpty()
        }
    }
}

/**
 * Single-ad preview in light and dark themes; the list is under the limit, so no show-more button
 * appears.
 */
@PreviewLightDark
@Composable
private fun JobsHomepageRecommendedJobAdSectionPreview() {
    // The section uses styles such as H3 and P2 from the design system, so each preview wraps it
    // in OlxTheme.
    OlxTheme {
        // The callbacks are no-ops because a preview has no navigation or favorites handling to
        // trigger.
        JobsHomepageRecommendedJobAdSection(
            recommendedJobAds = RecommendedJobAds(
                recommendedJobAdsList = listOf(
                    RecommendedJobAd(
                        id = "id",
                        title = "Delivery Person",
                        description = "Delivery person job",
                        userCompanyName = "Example Company",
                        userLogo = "www.company.example",
                        isTop = true,
                        isObserved = false,
                        jobAdCategoryType = JobAdCategoryType.DELIVERY,
                        recommendedJobAdFormattedDetails = RecommendedJobAdFormattedDetails(
                            locationText = "Warszawa",
                            salaryText = "9,5 zł",
                            salaryIncome = JobAdSalaryIncome.GROSS,
                            salaryPeriod = JobAdSalaryPeriod.HOUR,
                            contractTypeText = "UOP",
                            workingHoursText = "7h/dz.",
                            isUaFlag = false,
                            adDateString = "Właśnie dodano",
                            paramsTextList = listOf("Dev")
                        )
                    )
                )
            ),
            onRecommendedAdClick = { _, _ -> },
            onRecommendedAdFavoriteClick = { _, _ -> }
        )
    }

}

/**
 * Four ads exceed the limit of three, so this preview shows the collapsed state with three items
 * and the show-more button below them.
 */
@PreviewLongLightDark
@Composable
private fun JobsHomepageRecommendedJobAdSectionLongPreview() {
    OlxTheme {
        // The single-ad data is repeated four times; only the count affects what this preview
        // shows.
        JobsHomepageRecommendedJobAdSection(
            recommendedJobAds = RecommendedJobAds(
                recommendedJobAdsList = listOf(
                    RecommendedJobAd(
                        id = "id",
                        title = "Delivery Person",
                        description = "Delivery person job",
                        userCompanyName = "Example Company",
                        userLogo = "www.company.example",
                        isTop = true,
                        isObserved = false,
                        jobAdCategoryType = JobAdCategoryType.DELIVERY,
                        recommendedJobAdFormattedDetails = RecommendedJobAdFormattedDetails(
                            locationText = "Warszawa",
                            salaryText = "9,50 zł",
                            salaryIncome = JobAdSalaryIncome.GROSS,
                            salaryPeriod = JobAdSalaryPeriod.HOUR,
                            contractTypeText = "UOP",
                            workingHoursText = "7h/dz.",
                            isUaFlag = false,
                            adDateString = "Właśnie dodano",
                            paramsTextList = listOf("Dev")
                        )
                    ),
                    RecommendedJobAd(
                        id = "id",
                        title = "Delivery Person",
                        description = "Delivery person job",
                        userCompanyName = "Example Company",
                        userLogo = "www.company.example",
                        isTop = true,
                        isObserved = false,
                        jobAdCategoryType = JobAdCategoryType.DELIVERY,
                        recommendedJobAdFormattedDetails = RecommendedJobAdFormattedDetails(
                            locationText = "Warszawa",
                            salaryText = "9,50 zł",
                            salaryIncome = JobAdSalaryIncome.GROSS,
                            salaryPeriod = JobAdSalaryPeriod.HOUR,
                            contractTypeText = "UOP",
                            workingHoursText = "7h/dz.",
                            isUaFlag = false,
                            adDateString = "Właśnie dodano",
                            paramsTextList = listOf("Dev")
                        )
                    ),
                    RecommendedJobAd(
                        id = "id",
                        title = "Delivery Person",
                        description = "Delivery person job",
                        userCompanyName = "Example Company",
                        userLogo = "www.company.example",
                        isTop = true,
                        isObserved = false,
                        jobAdCategoryType = JobAdCategoryType.DELIVERY,
                        recommendedJobAdFormattedDetails = RecommendedJobAdFormattedDetails(
                            locationText = "Warszawa",
                            salaryText = "9,50 zł",
                            salaryIncome = JobAdSalaryIncome.GROSS,
                            salaryPeriod = JobAdSalaryPeriod.HOUR,
                            contractTypeText = "UOP",
                            workingHoursText = "7h/dz.",
                            isUaFlag = false,
                            adDateString = "Właśnie dodano",
                            paramsTextList = listOf("Dev")
                        )
                    ),
                    RecommendedJobAd(
                        id = "id",
                        title = "Delivery Person",
                        description = "Delivery person job",
                        userCompanyName = "Example Company",
                        userLogo = "www.company.example",
                        isTop = true,
                        isObserved = false,
                        jobAdCategoryType = JobAdCategoryType.DELIVERY,
                        recommendedJobAdFormattedDetails = RecommendedJobAdFormattedDetails(
                            locationText = "Warszawa",
                            salaryText = "9,50 zł",
                            salaryIncome = JobAdSalaryIncome.GROSS,
                            salaryPeriod = JobAdSalaryPeriod.HOUR,
                            contractTypeText = "UOP",
                            workingHoursText = "7h/dz.",
                            isUaFlag = false,
                            adDateString = "Właśnie dodano",
                            paramsTextList = listOf("Dev")
                        )
                    )
                )
            ),
            onRecommendedAdClick = { _, _ -> },
            onRecommendedAdFavoriteClick = { _, _ -> }
        )
    }
}

/**
 * An empty list takes the else branch, so this preview shows the title followed by the empty-state
 * view.
 */
@PreviewLightDark
@Composable
private fun JobsHomepageRecommendedJobAdSectionEmptyPreview() {
    OlxTheme {
        JobsHomepageRecommendedJobAdSection(
            recommendedJobAds = RecommendedJobAds(
                recommendedJobAdsList = emptyList()
            ),
            onRecommendedAdClick = { _, _ -> },
            onRecommendedAdFavoriteClick = { _, _ -> }
        )
    }
}

/**
 * The number of ads shown before the user expands the section; the show-more button is shown
 * only when there are more ads than this.
 */
const val RECOMMENDATIONS_LIMIT = 3

/**
 * Tag on the outer column, present whether or not there are ads.
 */
const val JOBS_HOMEPAGE_RECOMMENDED_JOB_ADS_SECTION_HEADER =
    "jobs_homepage_recommended_job_ads_section_header"

/**
 * Tag on the show-more button, which is in the tree only while the section is collapsed and the
 * list is longer than RECOMMENDATIONS_LIMIT.
 */
const val JOBS_HOMEPAGE_RECOMMENDED_JOB_ADS_SECTION_BUTTON_SHOW_MORE =
    "jobs_homepage_recommended_job_ads_section_button_show_more"

/**
 * Tag on the subtitle, which is found only when the list is non-empty, so its absence identifies
 * the empty state.
 */
const val JOBS_HOMEPAGE_RECOMMENDED_JOB_ADS_SECTION_WITH_ITEMS =
    "jobs_homepage_recommended_job_ads_section_with_items"
