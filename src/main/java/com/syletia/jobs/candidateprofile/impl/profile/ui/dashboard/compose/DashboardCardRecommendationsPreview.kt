/*
 * Provides sample data and composable previews that render the candidate-profile dashboard cards
 * with fixed values and no-op callbacks. A shared list of two recommendations feeds both
 * CardDashboardPreview and CardRecommendationsPreview. Each preview wraps its content in OlxTheme
 * and then a Surface tinted with the theme's olxGrey2Opaque color, so the theme is in place before
 * LocalOlxColors is read. CardDashboardPreview stacks several cards in a scrolling column and
 * picks its content from two flags, while the other two previews each show a single card.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.CandidateProfileRecommendationsQuery
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryPeriod
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileVisibility

import java.util.Locale

/**
 * Two fixed recommendations that differ in salary period (monthly vs hourly), city, district and
 * publish date, so a card can be previewed with both variants; deepLink is empty in both.
 */
val recommendations: List<CandidateProfileRecommendationsQuery.Recommendation> = arrayListOf(
    CandidateProfileRecommendationsQuery.Recommendation(
        id = "1",
        title = "Tytuł 1",
        salaryMin = 1000.0,
        salaryMax = 2000.0,
        salaryPeriod = CandidateProfileSalaryPeriod.monthly,
        salaryCurrency = "PLN",
        cityName = "Poznań",
        districtName = "Górczyn",
        publishedAt = "2021-02-03T10:15:30+01:00",
        jobType = "fulltime",
        jobTypeOlx = "contract",
        dataSource = "cp",
        deepLink = "",
    ),
    CandidateProfileRecommendationsQuery.Recommendation(
        id = "2",
        title = "Tytuł 2",
        salaryMin = 3000.0,
        salaryMax = 4000.0,
        salaryPeriod = CandidateProfileSalaryPeriod.hourly,
        salaryCurrency = "PLN",
        cityName = "Warszawa",
        districtName = "Praga",
        publishedAt = "2021-01-15T10:15:30+01:00",
        jobType = "parttime",
        jobTypeOlx = "part",
        dataSource = "cp",
        deepLink = "",
    )
)

/**
 * With the default flags, both true, this shows the recommendations card, basic info, preferences
 * and the tertiary button, in that order from top to bottom.
 */
@Composable
fun CardDashboardPreview(
    isLoaded: Boolean = true,
    dashboardEnabled: Boolean = true // enable vs disable recommendations
) {
    OlxTheme {
        // This is read inside OlxTheme, so the grey comes from the colors that theme provides.
        Surface(color = LocalOlxColors.current.olxGrey2Opaque) {
            // verticalScroll lets the stacked cards grow taller than the screen, and
            // rememberScrollState keeps the scroll position across recompositions.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When isLoaded is false, the column stays empty and only the grey surface is
                // drawn.
                if (isLoaded) {
                    if (dashboardEnabled) {
                        // The arguments here are positional, so their order must match the
                        // parameter order CardRecommendations declares; reordering that
                        // declaration would silently shift these values.
                        CardRecommendations(
                            Locale("pl", "PL"),
                            recommendations,
                            null,
                            null,
                            arrayListOf("Tester", "Akrobata"),
                            78,
                            null,
                            true,
                            true,
                            {},
                            {},
                            { _, _ -> },
                            {},
                            {},
                            {},
                            {},
                            {},
                        )
                    } else {
                        // Shown instead of the recommendations card when dashboardEnabled is
                        // false; isEnabled is still passed as true here.
                        CardRecommendationsSwitch(isEnabled = true, onEnable = {})
                    }

                    // A completeness of 78 matches the value given to the recommendations card
                    // above, so both cards show the same percentage.
                    CardBasicInfo(
                        completeness = 78,
                        isEditMode = true,
                        fullName = "Jan Kowalski",
                        phone = "600000000",
                        email = "jan.kowalski@mail.example",
                        cvFileName = "cv.pdf",
                        visibility = CandidateProfileVisibility.forEmployersToWhomApplied,
                        onClick = {},
                        onEnable = {},
                        onDisable = {},
                        onSettings = {}
                    )

                    // All lists are empty and jobType and salary are null, so this previews the
                    // preferences card with nothing filled in.
                    CardPreferences(
                        categories = arrayListOf(),
                        jobType = null,
                        locations = arrayListOf(),
                        employmentType = arrayListOf(),
                        salary = null,
                        onClick = {},
                        onEnable = {}
                    )

                    // disable button
                    OlxTertiaryButton(
                        Modifier.padding(top = 10.dp, bottom = 16.dp),
                        Modifier.padding(horizontal = 2.dp),
                        stringResource(R.string.cp_recommendations_disable_off),
                        onClick = {}
                    )
                }
            }
        }
    }
}

/**
 * Standalone recommendations card called with named arguments; any parameter not named here keeps
 * its default value.
 */
@Composable
fun CardRecommendationsPreview() {
    OlxTheme {
        Surface(color = LocalOlxColors.current.olxGrey2Opaque) {
            CardRecommendations(
                locale = Locale("pl", "PL"),
                recommendations = recommendations,
                skills = arrayListOf("Tester", "Akrobata"),
                completeness = 78,
                showCompleteness = true,
                onOpenApp = {},
                onOpenSettings = {},
                onSkip = {},
                onDisable = {},
                onSendAnalytics = {_, _ ->},
                onPrevious = {},
                onNext = {},
                onPreviewProfile = {},
                onAddLike = {},
                onRemoveLike = {},
                onSendBuryEvent = {},
            )
        }
    }
}

/**
 * Previews the fill-up-preferences prompt at 76 percent completeness, a different value from the
 * 78 used by the other previews.
 */
@Composable
fun CardFillUpPreferencesPreview() {
    OlxTheme {
        Surface(color = LocalOlxColors.current.olxGrey2Opaque) {
            CardFillUpPreferences(
                completeness = 76,
                onSkip = {},
                onClick = {}
            )
        }
    }
}
