package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.location.Location
import com.norravia.common.network.Result
import com.syletia.jobs.candidateprofile.impl.PreferencesConfigQuery
import com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment
import com.syletia.jobs.candidateprofile.impl.profile.domain.usecases.CandidatePreferencesUseCases
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryPeriod
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The candidate's job preferences, shared by the preferences tab and its edit dialogs: loads them
 * and the country's options, sends each change and then shows the saved preferences again.
 */
@HiltViewModel
class PreferencesViewModel @Inject constructor(
    private val useCases: CandidatePreferencesUseCases,
) : ViewModel() {

    private val _candidateProfilePreferences = MutableLiveData<PreferencesPageFragment>()
    val candidateProfilePreferences: LiveData<PreferencesPageFragment> = _candidateProfilePreferences

    val candidateProfileCountryConfig = mutableStateOf<PreferencesConfigQuery.ProfileCountryOptions?>(null)

    /** Set once the preferences are deleted, until the salary card has cleared its fields. */
    val isPreferencesDeleted = mutableStateOf(false)

    private val events = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents = events.receiveAsFlow()

    private val locationChooser = Channel<Boolean>(Channel.BUFFERED)

    /** Each request to choose the preferred location: whether it edits one already chosen. */
    val locationChooserRequests = locationChooser.receiveAsFlow()

    init {
        reloadCandidateProfilePreferences()
        viewModelScope.launch {
            (useCases.getProfileCountryConfigUseCase() as? Result.Success)?.let {
                candidateProfileCountryConfig.value = it.data.candidateProfile?.profileCountryOptions
            }
        }
    }

    fun reloadCandidateProfilePreferences() {
        viewModelScope.launch {
            (useCases.getPreferencesUseCase() as? Result.Success)?.data?.candidateProfile?.let {
                _candidateProfilePreferences.value = it.preferences.preferencesPageFragment
            }
        }
    }

    fun openPreferredJobEditDialog(isFromEdit: Boolean) {
        events.trySend(UiEvent.OpenPreferredJobsEditDialog(isFromEdit))
    }

    fun openDeletePreferencesDialog() {
        events.trySend(UiEvent.OpenDeletePreferencesDialog)
    }

    fun openLocationChooserActivity(isFromEdit: Boolean, singleSelect: Boolean, withRange: Boolean) {
        locationChooser.trySend(isFromEdit)
    }

    /** Saves the chosen [location], keeping the range already chosen (none: 0 km). */
    fun sendLocationCandidateProfile(location: Location) = save {
        useCases.updateLocationUseCase(location, _candidateProfilePreferences.value?.locationRange ?: 0)
    }

    fun sendJobTitlesUpdateCandidateProfile(jobTitles: MutableList<String>) = save {
        useCases.updateJobTitlesUseCase(jobTitles)
    }

    /** Adds [workingHours] to the chosen ones, or takes it out when [isSelected] is false. */
    fun sendWorkingHoursCandidateProfile(workingHours: String, isSelected: Boolean) = save {
        useCases.updateWorkingHoursUseCase(toggled(_candidateProfilePreferences.value?.preferredWorkingHoursV2, workingHours, isSelected))
    }

    /** Adds [contractType] to the chosen ones, or takes it out when [isSelected] is false. */
    fun sendContractTypesCandidateProfile(contractType: String, isSelected: Boolean) = save {
        useCases.updateContractTypesUseCase(toggled(_candidateProfilePreferences.value?.preferredContractsV2, contractType, isSelected))
    }

    fun sendSalaryCandidateProfile(
        salary: Double,
        salaryType: CandidateProfileSalaryType,
        salaryPeriod: CandidateProfileSalaryPeriod,
        salaryCurrency: String?,
    ) = save {
        useCases.updateSalaryUseCase(salary, salaryType, salaryPeriod, salaryCurrency)
    }

    fun sendDeletePreferences() {
        viewModelScope.launch {
            if (useCases.deletePreferencesUseCase() is Result.Success) {
                isPreferencesDeleted.value = true
                events.trySend(UiEvent.DeletePreferencesSuccess)
                reloadCandidateProfilePreferences()
            }
        }
    }

    private fun toggled(chosen: List<String>?, value: String, isSelected: Boolean): MutableList<String> =
        chosen.orEmpty().filter { it != value }.toMutableList().apply { if (isSelected) add(value) }

    /** Runs [call]; once it has saved, tells the tab and reloads the preferences. */
    private fun save(call: suspend () -> Result<*>) {
        viewModelScope.launch {
            if (call() is Result.Success) {
                events.trySend(UiEvent.SavedData)
                reloadCandidateProfilePreferences()
            }
        }
    }

    sealed class UiEvent {
        object OpenDeletePreferencesDialog : UiEvent()
        data class OpenPreferredJobsEditDialog(val isFromEdit: Boolean) : UiEvent()
        data class OpenPreferredWorkingHoursEditDialog(val isFromEdit: Boolean) : UiEvent()
        data class OpenPreferredContractTypeEditDialog(val isFromEdit: Boolean) : UiEvent()
        data class OpenPreferredSalaryEditDialog(val isFromEdit: Boolean) : UiEvent()
        object SavedData : UiEvent()
        object DeletePreferencesSuccess : UiEvent()
    }
}
