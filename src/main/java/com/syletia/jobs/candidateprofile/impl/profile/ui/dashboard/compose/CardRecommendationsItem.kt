/*
 * Bridges the dashboard's lazy list to the CardRecommendations card. It unwraps the
 * recommendations, preferences, profile and zero-recommendations State holders into plain values
 * and forwards them with the caller's action lambdas. The only callback built here is the
 * zero-recommendations hide callback, which saves the shown time through the view model.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment
import com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment
import com.syletia.jobs.candidateprofile.impl.network.models.NotificationsSettings
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations.CardRecommendations
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation

/**
 * This must be called inside a lazy list item because it extends LazyItemScope. It keeps no state
 * of its own, so every change reaches it through the State parameters.
 */
@Composable
internal fun LazyItemScope.CardRecommendationsItem(
    fragment: DashboardComposeFragment,
    notificationsSettings: NotificationsSettings,
    isNotificationsBannerDismissed: Boolean,
    initialRecommendationsState: Boolean,
    openLocationChooserAction: () -> Unit,
    notificationOptionsAction: (Boolean) -> Unit,
    openRecommendedAdAction: (adId: String, feedId: String) -> Unit,
    openAddOccupationAction: () -> Unit,
    openAddPreferencesAction: () -> Unit,
    openProfileRecommendationsAction: () -> Unit,
    onRemoveOccupationAction: (id: String?) -> Unit,
    recommendationsState: State<List<CandidateProfileRecommendation>>,
    preferencesState: State<PreferencesPageFragment?>,
    profileInfoState: State<ProfilePageFragment?>,
    shouldShowZeroRecommendationsState: State<Boolean>,
    viewModel: CandidateProfileViewModel,
) {
    // The fragment is used as the receiver only to reach its vm property for the locale.
    with(fragment) {
        val locale = vm.locale
        // Reading each value during composition subscribes this item, so a new list, preferences
        // page or profile page recomposes the card.
        val recommendations = recommendationsState.value
        // Location and radius stay null until preferences load, while preferred occupations fall
        // back to an empty list, so the card always receives a list.
        val location = preferencesState.value?.location
        val radius = preferencesState.value?.locationRange
        val preferredOccupations = preferencesState.value?.preferredRoles ?: arrayListOf()
        val completeness = profileInfoState.value?.completeness
        val shouldShowZeroRecommendations = shouldShowZeroRecommendationsState.value
        // initialRecommendationsState becomes isRecommendationsSwitch, and each zero-state hide
        // event calls saveShownTimeZeroRecommendations.
        CardRecommendations(
            locale = locale,
            recommendations = recommendations,
            location = location,
            radius = radius,
            preferredOccupations = preferredOccupations,
            completeness = completeness,
            notificationsSettings = notificationsSettings,
            isNotificationsBannerDismissed = isNotificationsBannerDismissed,
            isRecommendationsSwitch = initialRecommendationsState,
            shouldShowZeroRecommendations = shouldShowZeroRecommendations,
            onLocationClick = openLocationChooserAction,
            notificationOptionsAction = notificationOptionsAction,
            processRecommendationAction = openRecommendedAdAction,
            openAddOccupationAction = openAddOccupationAction,
            openAddPreferencesAction = openAddPreferencesAction,
            zeroRecommendationsHidden = { viewModel.saveShownTimeZeroRecommendations() },
            openProfileRecommendationsAction = openProfileRecommendationsAction,
            onRemoveOccupationAction = onRemoveOccupationAction,
        )
    }
}
