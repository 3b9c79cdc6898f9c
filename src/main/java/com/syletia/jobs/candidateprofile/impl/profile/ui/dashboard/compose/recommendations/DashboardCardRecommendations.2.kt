/*
 * Renders the candidate dashboard's recommendations section as a vertical sequence: an optional
 * notifications banner, then the preferences prompt card, then a card showing either a
 * recommendations list or an empty-state message. The notification flags come from the settings
 * data. Whether preferences are filled in comes from the location name and the occupations list.
 * All user actions arrive as callbacks and are forwarded to child composables, so the function
 * holds no remembered state and its output depends only on its parameters.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P1
import com.norravia.design.core.compose.typography.P5
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment
import com.syletia.jobs.candidateprofile.impl.network.models.NotificationsSettings
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.notifications.NotificationsBanner
import com.syletia.jobs.candidateprofile.impl.utils.TypesUtils
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import java.util.Locale

@Composable
fun CardRecommendations(
    locale: Locale,
    recommendations: List<CandidateProfileRecommendation>,
    location: PreferencesPageFragment.Location?,
    locationRange: Int?,
    occupations: List<String?>,
    profileCompleteness: Int?,
    notifications: NotificationsSettings,
    isNotificationsBannerDismissed: Boolean,
    initialPreferencesState: Boolean,
    shouldShowZeroRecommendations: Boolean,
    openLocationChooserAction: () -> Unit,
    notificationOptionsAction: (isEmailEnabled: Boolean) -> Unit,
    openRecommendedAdAction: (id: String, url: String) -> Unit,
    openAddOccupationAction: () -> Unit,
    openAddPreferencesAction: () -> Unit,
    saveZeroRecommendationsShownTime: () -> Unit,
    openProfileRecommendationsAction: () -> Unit,
    onRemoveOccupationAction: (String) -> Unit,
) {
    // A null data object or a null emailAdvices field counts as disabled; only a present value is
    // passed through TypesUtils.toBoolean.
    val emailNotificationsEnabled =
        notifications.data?.emailAdvices?.let { TypesUtils.toBoolean(it) } ?: false
    // Uses the same null handling as the email flag, applied to pushAdvices.
    val pushNotificationsEnabled =
        notifications.data?.pushAdvices?.let { TypesUtils.toBoolean(it) } ?: false
    val emailAndPushDisable = !emailNotificationsEnabled && !pushNotificationsEnabled
    // Elvis binds tighter than &&, so this reads as (name not blank, or false when the location or
    // its name is null) and occupations non-empty; for example, a name of "  " with one occupation
    // gives false.
    val shouldShowNotificationsBanner =
        location?.name?.isNotBlank() ?: false && occupations.isNotEmpty()

    // True when both email and push are off and the user has not dismissed the banner.
    val shouldShowNotificationsBannerAndDismissed =
        emailAndPushDisable && !isNotificationsBannerDismissed

    // The banner appears only when both the location-and-occupations check and the notifications
    // check hold.
    if (shouldShowNotificationsBanner) {
        if (shouldShowNotificationsBannerAndDismissed) {
            NotificationsBanner(notificationOptionsAction)
        }
    }
    // The last boolean argument is true when the location name is blank or there are no
    // occupations. A null location does not count as blank here: a null location with one
    // occupation gives false, while an empty name with one occupation gives true.
    FillUpPreferencesCard(
        location,
        locationRange,
        occupations,
        initialPreferencesState,
        shouldShowZeroRecommendations,
        recommendations.isEmpty(),
        false,
        location?.name?.isBlank() == true || occupations.isEmpty(),
        openLocationChooserAction,
        openAddOccupationAction,
        openAddPreferencesAction,
        saveZeroRecommendationsShownTime,
        onRemoveOccupationAction
    )

    // Padding comes before background in the chain, so the background colour and rounded shape
    // cover only the area inset 16 dp from the full width.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                color = tokens.global.backgroundGlobalPrimary,
                shape = RoundedCornerShape(
                    4.dp
                )
            ), elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In the empty case, both texts override the column's Start alignment with
            // CenterHorizontally and use centred text.
            if (recommendations.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.cp_empty_recommendations_title),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp
                        )
                        .align(alignment = Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = P1
                )
                Text(
                    text = stringResource(id = R.string.cp_empty_recommendations_subtitle),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 24.dp
                        )
                        .align(alignment = Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = P5
                )
            } else {
                Text(
                    text = stringResource(id = R.string.cp_recommendations_title),
                    style = H4,
                )
                // Passes locale and profileCompleteness through unchanged, together with the
                // ad-opening and profile-recommendations callbacks.
                DashboardRecommendationsList(
                    recommendations,
                    locale,
                    profileCompleteness,
                    openRecommendedAdAction,
                    openProfileRecommendationsAction
                )
            }
        }

    }
}
