/*
 * Builds the candidate dashboard's rows for a lazy list from callbacks and state handed in at
 * construction. The class is a function object over LazyListScope, so it can be passed straight to
 * a lazy list as its content. State-wrapped inputs are read on each call, while plain values stay
 * fixed at construction. Nothing is emitted until the UI state is loaded. After that, the
 * dashboardEnabled setting picks the full recommendations row or the toggle row and gates a
 * trailing disable button, a feature flag gates the consent row, and the other rows always follow
 * in a fixed order.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.applyform.domain.models.CpCvResponse
import com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment
import com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.impl.network.models.NotificationsSettings
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.notifications.DashboardCardNotifications
import com.syletia.jobs.candidateprofile.model.CandidateDatabaseConsent
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation

/**
 * Some inputs are State and others are bare values, so notificationsSettings,
 * candidateDatabaseConsent and the Boolean flags keep their construction-time values. Settings,
 * profile, preferences, CV and recommendations reflect whatever their State holds when invoke
 * runs.
 */
private class DashboardFlowLazyColumnContent(
    private val dashboardFragment: DashboardComposeFragment,
    private val uiState: State<CandidateProfileViewModel.UiState>,
    private val settings: State<SettingsPageFragment?>,
    private val notificationsSettings: NotificationsSettings?,
    private val isNotificationsBannerDismissed: Boolean,
    private val initialRecommendationsState: Boolean,
    private val openLocationChooserAction: () -> Unit,
    private val notificationOptionsAction: (Boolean) -> Unit,
    private val openRecommendedAdAction: (itemId: String, url: String) -> Unit,
    private val openAddOccupationAction: () -> Unit,
    private val openAddPreferencesAction: () -> Unit,
    private val openProfileRecommendationsAction: () -> Unit,
    private val onRemoveOccupationAction: (id: String) -> Unit,
    private val recommendations: State<List<CandidateProfileRecommendation?>?>,
    private val preferences: State<PreferencesPageFragment?>,
    private val profileInfo: State<ProfilePageFragment?>,
    private val shouldShowZeroRecommendations: State<Boolean>,
    private val viewModel: CandidateProfileViewModel,
    private val initialRecommendationsSwitchState: Boolean,
    private val updateDashboardEnabled: (isToggleOn: Boolean) -> Unit,
    private val openProfileTooltipAction: (Boolean) -> Unit,
    private val openProfileAction: () -> Unit,
    private val openCvOptionsAction: () -> Unit,
    private val openVisibilityOptionsAction: () -> Unit,
    private val cvInfo: State<CpCvResponse.CpCvInfo?>,
    private val candidateDatabaseConsent: CandidateDatabaseConsent?,
    private val showTooltip: MutableState<Boolean>,
    private val openPreferencesAction: () -> Unit,
    private val openPreferencesTooltipAction: (View) -> Unit,
    private val openMyOlxNotificationsSettingsAction: () -> Unit,
    private val openRecommendationsTurnOffDialog: () -> Unit,
) : (LazyListScope) -> Unit {

    // Items carry no keys, so they are identified by position and shift when a conditional row
    // appears or disappears. For example, with the UI state loaded, dashboardEnabled false and the
    // flag off, the list holds four rows: Item2, Item3, Item5 and the notifications card.
    override fun invoke(lazyColumn: LazyListScope) {

        // While the UI state is not loaded, no items are added and the list stays empty. No
        // loading placeholder is produced here.
        if (uiState.value.isLoaded) {
            with(lazyColumn) {
                // The comparison with true treats null settings the same as a disabled dashboard,
                // so the toggle row appears until settings arrive with dashboardEnabled set.
                if (settings.value?.dashboardEnabled == true) {
                    item {
                        DashboardFlowItem1(
                            dashboardFragment,
                            notificationsSettings,
                            isNotificationsBannerDismissed,
                            initialRecommendationsState,
                            openLocationChooserAction,
                            notificationOptionsAction,
                            openRecommendedAdAction,
                            openAddOccupationAction,
                            openAddPreferencesAction,
                            openProfileRecommendationsAction,
                            onRemoveOccupationAction,
                            recommendations,
                            preferences,
                            profileInfo,
                            shouldShowZeroRecommendations,
                            viewModel
                        )
                    }
                } else {
                    item {
                        DashboardFlowItem2(
                            initialRecommendationsSwitchState,
                            updateDashboardEnabled
                        )
                    }
                }
                // This profile row gets the State objects themselves rather than their current
                // values, so it reads profile, CV and settings on its own.
                item {
                    DashboardFlowItem3(
                        openProfileTooltipAction,
                        openProfileAction,
                        openCvOptionsAction,
                        openVisibilityOptionsAction,
                        profileInfo,
                        cvInfo,
                        settings,
                    )
                }
                // The flag is checked again on every invocation. The key string is passed as
                // written, and while the flag is off the consent row and its tooltip state are
                // simply not used.
                if (dashboardFragment.experimentHelper.isFeatureFlagEnabled("JOBS-5872")) {
                    item {
                        DashboardFlowItem4(
                            candidateDatabaseConsent,
                            showTooltip,
                            viewModel,
                        )
                    }
                }
                item {
                    DashboardFlowItem5(
                        openPreferencesAction,
                        openPreferencesTooltipAction,
                        preferences
                    )
                }
                // This card is always emitted once the UI state is loaded, even when
                // notificationsSettings is null. How a null value is shown depends on the card.
                item {
                    DashboardCardNotifications(
                        notificationsSettings,
                        openMyOlxNotificationsSettingsAction
                    )
                }
                // This repeats the condition from the top branch, so the disable button only
                // appears together with Item1. Both go away at the same time when the dashboard is
                // switched off.
                if (settings.value?.dashboardEnabled == true) {
                    item {
                        OlxTertiaryButton(
                            Modifier.padding(top = 10.dp, bottom = 16.dp),
                            Modifier.padding(horizontal = 2.dp),
                            stringResource(R.string.cp_recommendations_disable_off),
                            onClick = {
                                openRecommendationsTurnOffDialog()
                            },
                        )
                    }
                }
            }
        }
    }
}
