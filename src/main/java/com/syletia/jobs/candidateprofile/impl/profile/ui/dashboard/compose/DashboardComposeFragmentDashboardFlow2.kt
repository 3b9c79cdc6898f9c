/*
 * Draws the candidate dashboard as a callable composable. Invoking an instance paints a Surface in
 * the theme's olxGrey2Opaque color and places a horizontally centered LazyColumn inside it. Every
 * state holder, callback and the view model come in through the constructor. They are forwarded,
 * in the same order, to DashboardComposeFragmentDashboardFlow211, which supplies the list's items.
 * The State wrappers are never read here, so this object only sets up the layout and leaves
 * reading them to the content builder.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import android.view.View
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import com.norravia.design.core.compose.LocalOlxColors
import com.syletia.jobs.candidateprofile.impl.applyform.domain.models.CpCvResponse
import com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment
import com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.impl.network.models.NotificationsSettings
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.model.CandidateDatabaseConsent
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation

internal class DashboardComposeFragmentDashboardFlow2(
    private val listState: LazyListState, 
    private val 
    fragment: DashboardComposeFragment, 
    private val 
    uiStateDelegate: State<CandidateProfileViewModel.UiState>, 
    private val settingsDelegate: State<SettingsPageFragment>, 
    private val notificationsSettings: NotificationsSettings, 
    private val isNotificationsBannerDismissed: Boolean, 
    private val 
    initialRecommendationsState: Boolean, 
    private val openLocationChooserAction: () -> Unit, 
    private val notificationOptionsAction: (Boolean) -> Unit, 
    private val openRecommendedAdAction: (String, String) -> Unit, 
    private val openAddOccupationAction: () -> Unit, 
    private val openAddPreferencesAction: () -> Unit, 
    private val 
    openProfileRecommendationsAction: () -> Unit, 
    private val onRemoveOccupationAction: (String) -> Unit, 
    private val recommendationsDelegate: State<List<CandidateProfileRecommendation>>, 
    private val preferencesDelegate: State<PreferencesPageFragment>, 
    private val 
    profileInfoDelegate: State<ProfilePageFragment>, 
    private val shouldShowZeroRecommendationsDelegate: State<Boolean>, 
    private val viewModel: CandidateProfileViewModel, 
    private val 
    initialRecommendationsSwitchState: Boolean, 
    private val updateDashboardEnabled: (Boolean) -> Unit, 
    private val openProfileTooltipAction: (Boolean) -> Unit, 
    private val openProfileAction: () -> Unit, 
    private val openCvOptionsAction: () -> Unit, 
    private val openVisibilityOptionsAction: () -> Unit, 
    private val cvInfoDelegate: State<CpCvResponse.CpCvInfo>, 
    private val candidateDatabaseConsent: CandidateDatabaseConsent, 
    private val showTooltip: MutableState<Boolean>, 
    private val openPreferencesAction: () -> Unit, 
    private val openPreferencesTooltipAction: (View) -> Unit, 
    private val openMyOlxNotificationsSettingsAction: () -> Unit, 
    private val openRecommendationsTurnOffDialog: () -> Unit, 
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The color comes from the LocalOlxColors composition local, so it follows whatever
        // palette is provided above this composable.
        Surface(color = LocalOlxColors.current.olxGrey2Opaque) {
            // Scroll position lives in the caller-owned listState, so it is kept when this object
            // recomposes. The content argument is the LazyListScope builder that declares the
            // items.
            LazyColumn(
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = DashboardComposeFragmentDashboardFlow211(fragment, uiStateDelegate, settingsDelegate, notificationsSettings, isNotificationsBannerDismissed, initialRecommendationsState, openLocationChooserAction, notificationOptionsAction, openRecommendedAdAction, openAddOccupationAction, openAddPreferencesAction, openProfileRecommendationsAction, onRemoveOccupationAction, recommendationsDelegate, preferencesDelegate, profileInfoDelegate, shouldShowZeroRecommendationsDelegate, viewModel, initialRecommendationsSwitchState, updateDashboardEnabled, openProfileTooltipAction, openProfileAction, openCvOptionsAction, openVisibilityOptionsAction, cvInfoDelegate, candidateDatabaseConsent, showTooltip, openPreferencesAction, openPreferencesTooltipAction, openMyOlxNotificationsSettingsAction, openRecommendationsTurnOffDialog)
            )
        }
    }
}
