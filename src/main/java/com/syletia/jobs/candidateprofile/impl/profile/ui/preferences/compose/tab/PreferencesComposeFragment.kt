/*
 * Shows the candidate's job preferences (occupations, location, working hours, contract types and
 * salary) as a Compose screen inside a fragment, and forwards each edit to the activity-scoped
 * PreferencesViewModel. onCreateView builds a ComposeView whose content observes the view model's
 * preferences and passes them to PreferencesFlow together with callbacks. Those callbacks either
 * call the view model directly or go through tracker calls and helpers such as sendSalaryUpdate
 * and removeOccupation. The view model answers through two flows collected in setObservers once
 * the view exists: UI events, which onEvent turns into edit dialogs or snackbars, and
 * location-chooser requests, which start an activity whose result is sent back to the view model.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.location.Location
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.PreferencesConfigQuery
import com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryCurrency
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryPeriodType
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryType
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.edit.PreferencesOccupancyEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.edit.DeletePreferencesDialogFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.edit.PreferredContractTypeEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.edit.PreferredSalaryEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.edit.PreferredWorkingHoursEditFragment
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileTracker
import com.syletia.jobs.candidateprofile.impl.utils.ViewsUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PreferencesComposeFragment : Hilt_PreferencesComposeFragment() {

    /**
     * Shared with the activity, so it outlives this fragment; here it only supplies countryCode.
     */
    private val vm: CandidateProfileViewModel by activityViewModels()

    /**
     * Activity-scoped, so each activityViewModels request from this activity gets this same
     * instance. It holds the preferences, the country config, the deleted flag and the two flows
     * collected in setObservers.
     */
    internal val vmPref: PreferencesViewModel by activityViewModels()

    /**
     * Set to the ComposeView when its content is first composed. The snackbars in onEvent anchor
     * to it, so they rely on setContent having composed at least once.
     */
    private lateinit var mainContainerView: View

    /** The location chooser's answer: the chosen location is saved as the preferred one. */
    private val locationChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Location>("location")?.let(vmPref::sendLocationCandidateProfile)
    }

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * In the callbacks and in onEvent, each user action is tracked here before the matching
     * view-model call or dialog.
     */
    @Inject
    lateinit var tracker: CandidateProfileTracker

    /**
     * Lays out the whole screen: data arrives only as parameters, and actions leave through
     * callbacks, except the salary card's reset of the deleted flag, which writes vmPref directly.
     * Null preferences render empty cards: for example, preferences == null gives empty
     * occupation, working-hours and contract lists, no location, and no salary card.
     */
    @Composable
    fun PreferencesFlow(
        preferences: PreferencesPageFragment?,
        isPreferencesDeleted: Boolean,
        countryCode: String,
        countryConfig: PreferencesConfigQuery.ProfileCountryOptions?,
        openAddOccupationAction: (isFromEdit: Boolean) -> Unit,
        onRemoveItemClickAction: (occupation: String) -> Unit,
        openLocationChooserAction: (isFromEdit: Boolean) -> Unit,
        onSaveWorkingHoursAction: (workingHours: String, isFromEdit: Boolean) -> Unit,
        onSaveContractTypeAction: (contractType: String, isFromEdit: Boolean) -> Unit,
        onSaveSalaryAction: (
            salaryAmount: String,
            salaryType: Int,
            salaryPeriod: Int,
            salaryCurrency: String
        ) -> Unit,
        onCancelSalaryAction: () -> Unit,
        openDeletePreferencesDialog: () -> Unit,
    ) {
        OlxTheme {
            Surface(
                color = LocalOlxColors.current.olxGrey2Opaque
            ) {
                // The column scrolls so that cards taller than the screen stay reachable; the
                // remembered scroll state keeps the position across recompositions.
                Column(
                    Modifier.verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PreferencesCardHint()
                    // Occupations
                    PreferencesCardOccupation(
                        preferences?.preferredRoles ?: arrayListOf(),
                        openAddOccupationAction,
                        onRemoveItemClickAction
                    )

                    // Location
                    PreferencesCardLocation(
                        location = preferences?.location,
                        locationRange = preferences?.locationRange,
                        openLocationChooserAction
                    )

                    // Working hours and contract types both receive countryCode; contract types
                    // also receive the country config.
                    PreferencesCardWorkingHours(
                        preferences?.preferredWorkingHoursV2 ?: arrayListOf(),
                        countryCode,
                        onSaveWorkingHoursAction
                    )

                    PreferencesCardContractTypes(
                        preferences?.preferredContractsV2 ?: arrayListOf(),
                        countryCode,
                        countryConfig,
                        onSaveContractTypeAction
                    )
                    // The salary card is drawn only when a salary is stored. A missing currency
                    // falls back to the one SalaryCurrency maps to countryCode, and the card's
                    // dismiss callback sets vmPref.isPreferencesDeleted back to false.
                    preferences?.preferredSalary?.let {
                        PreferencesCardSalary(
                            it.amount,
                            it.type,
                            it.period,
                            it.currency ?: SalaryCurrency.withValueForCountryCode(countryCode),
                            countryConfig,
                            countryCode,
                            isPreferencesDeleted,
                            { vmPref.isPreferencesDeleted.value = false },
                            onCancelSalaryAction,
                            onSaveSalaryAction
                        )
                    }

                    // The button deletes nothing itself: in onCreateView it calls
                    // vmPref.openDeletePreferencesDialog, and the confirmation dialog appears from
                    // onEvent when OpenDeletePreferencesDialog arrives.
                    OlxTertiaryButton(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            end = 0.dp,
                            top = 16.dp,
                            bottom = 16.dp
                        ),
                        textModifier = Modifier.padding(horizontal = 2.dp),
                        text = stringResource(id = R.string.cp_preferences_delete_button),
                        onClick = {
                            openDeletePreferencesDialog()
                        }
                    )
                }
            }
        }
    }

    /**
     * Turns view-model events into UI. Each edit event first logs its tracker event with
     * isFromEdit, then shows the matching dialog on parentFragmentManager with no tag. SavedData
     * and DeletePreferencesSuccess show a snackbar on mainContainerView.
     */
    fun onEvent(event: PreferencesViewModel.UiEvent) {
        when (event) {
            is PreferencesViewModel.UiEvent.OpenDeletePreferencesDialog -> {
                tracker.trackEvent(name = "jobs_delete_preferences")
                val alertDialog = DeletePreferencesDialogFragment()
                alertDialog.show(parentFragmentManager, null)
            }
            is PreferencesViewModel.UiEvent.OpenPreferredJobsEditDialog -> {
                tracker.trackEventPosition(event.isFromEdit)
                val dialog = PreferencesOccupancyEditFragment.newInstance()
                dialog.show(parentFragmentManager, null)
            }
            is PreferencesViewModel.UiEvent.OpenPreferredWorkingHoursEditDialog -> {
                tracker.trackEventWorkingHours(event.isFromEdit)
                val dialog = PreferredWorkingHoursEditFragment()
                dialog.show(parentFragmentManager, null)
            }
            is PreferencesViewModel.UiEvent.OpenPreferredContractTypeEditDialog -> {
                tracker.trackEventContractType(event.isFromEdit)
                val dialog = PreferredContractTypeEditFragment()
                dialog.show(parentFragmentManager, null)
            }
            is PreferencesViewModel.UiEvent.OpenPreferredSalaryEditDialog -> {
                tracker.trackEventSalary(event.isFromEdit)
                val dialog = PreferredSalaryEditFragment()
                dialog.show(parentFragmentManager, null)
            }
            is PreferencesViewModel.UiEvent.SavedData -> {
                ViewsUtils.showSnackbar(
                    mainContainerView,
                    getString(R.string.changes_saved)
                )
            }
            is PreferencesViewModel.UiEvent.DeletePreferencesSuccess -> {
                ViewsUtils.showSnackbar(
                    mainContainerView,
                    getString(R.string.cp_preferences_deleted)
                )
            }
        }
    }

    /**
     * Removes oldOccupation from the given list and sends what remains as the complete new list;
     * for example, ["Driver", "Cook"] minus "Cook" sends ["Driver"]. A title not in the list does
     * nothing and sends nothing, and so does any title when the list is empty. The caller passes a
     * fresh copy of preferredRoles, so the observed page is never changed in place.
     */
    fun removeOccupation(occupations: MutableList<String>, oldOccupation: String) {
        if (occupations.contains(oldOccupation)) {
            tracker.trackEvent(name = "jobs_delete_preferred_position")
            // remove drops only the first match, so a duplicated title keeps its other copies in
            // what is sent.
            occupations.remove(oldOccupation)
            vmPref.sendJobTitlesUpdateCandidateProfile(occupations)
        }
    }

    /**
     * Converts raw salary input from the card into domain values: the two Int ids become
     * SalaryType and SalaryPeriodType, and the currency string becomes a SalaryCurrency.
     */
    fun sendSalaryUpdate(
        salaryAmount: String,
        salaryTypeRes: Int,
        salaryPeriodRes: Int,
        salaryCurrency: String
    ) {
        // A decimal comma is swapped for a point before parsing, so "2500,50" is sent as 2500.5;
        // the amount has to parse as a number after that swap.
        vmPref.sendSalaryCandidateProfile(
            salaryAmount.replace(",", ".").toDouble(),
            SalaryType.withCandidateProfileValue(salaryTypeRes),
            SalaryPeriodType.withCandidateProfileValue(salaryPeriodRes),
            SalaryCurrency.withCandidateProfileValue(salaryCurrency)
        )
    }

    /**
     * Both collectors run on viewLifecycleOwner, so they end when the view is destroyed.
     * launchWhenStarted suspends them while the view is below STARTED, so no dialog or snackbar is
     * shown while the fragment is in the background.
     */
    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vmPref.uiEvents.collect {
                onEvent(it)
            }
        }
        // This gets its own coroutine because collect suspends until its flow completes, so a
        // collect placed after the first one in the same coroutine would wait for that.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vmPref.locationChooserRequests.collect { isFromEdit ->
                tracker.trackEventLocation(isFromEdit)
                // The result returns to locationChooserLauncher, which is registered as a field so
                // that registration happens before the fragment is created, as the Activity Result
                // API requires.
                locationChooserLauncher.launch(Actions.locationChooser(requireContext()))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start here, not in onCreateView, because viewLifecycleOwner exists only after
        // onCreateView has returned the view.
        setObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The view is a ComposeView built in code; no XML layout is inflated.
        val mainView = ComposeView(requireContext())
        mainView.setContent {
            mainContainerView = mainView
            // observeAsState recomposes the screen each time the preferences LiveData changes; its
            // value is null while the LiveData holds none.
            val preferencesPage = vmPref.candidateProfilePreferences.observeAsState()
            PreferencesFlow(
                preferences = preferencesPage.value,
                vmPref.isPreferencesDeleted.value,
                vm.countryCode,
                vmPref.candidateProfileCountryConfig.value,
                { isFromEdit ->
                    vmPref.openPreferredJobEditDialog(isFromEdit)
                },
                { occupation ->
                    removeOccupation(
                        preferencesPage.value?.preferredRoles?.toMutableList() ?: arrayListOf(),
                        occupation
                    )
                },
                { isFromEdit ->
                    vmPref.openLocationChooserActivity(isFromEdit, true, true)
                },
                { workingHours, isFromEdit ->
                    tracker.trackEvent(name = "jobs_save_preferred_time")
                    // isFromEdit is passed through, so the view model can tell whether the save
                    // came from the edit path.
                    vmPref.sendWorkingHoursCandidateProfile(workingHours, isFromEdit)
                },
                { contractType, isFromEdit ->
                    tracker.trackEvent(name = "jobs_save_preferred_contract")
                    vmPref.sendContractTypesCandidateProfile(contractType, isFromEdit)
                },
                { salaryAmount, salaryType, salaryPeriod, salaryCurrency ->
                    tracker.trackEvent(name = "jobs_save_preferred_salary")
                    sendSalaryUpdate(
                        salaryAmount,
                        salaryType,
                        salaryPeriod,
                        salaryCurrency
                    )
                },
                {
                    tracker.trackEvent(name = "jobs_cancel_preferred_salary")
                    // Cancelling sends nothing; it asks the view model to reload the preferences,
                    // and the screen is redrawn from what that reload provides.
                    vmPref.reloadCandidateProfilePreferences()
                },
                { vmPref.openDeletePreferencesDialog() }
            )
        }
        return mainView
    }

    companion object {
        /**
         * Takes no arguments, because the fragment reads all of its data from the activity-scoped
         * view models.
         */
        fun newInstance(): PreferencesComposeFragment {
            return PreferencesComposeFragment()
        }
    }
}
