/*
 * Keeps a personal-profile edit form as Compose state, loads it from the repository and saves it
 * back. fetchPersonalData fills the editable fields and moves uiState to Loading, then to Loaded
 * or Error. The UI then edits the public fields directly. savePersonalData sends the current
 * values and passes the repository's Result to collectors of saveResult. The profile fields stay
 * null until a fetch succeeds.
 */
package com.norravia.useraccounts.profile.personal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.useraccounts.profile.data.model.PersonalProfileDefinition
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalDataViewModel @Inject constructor(private val repository: UserProfileRepository) :
    ViewModel() {
    /**
     * Null until the first fetch starts, so the UI can show neither loading nor content yet.
     */
    var uiState by mutableStateOf<UiState?>(null)
    var isSubmitting by mutableStateOf(false)

    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped. With
     * collectors, emit waits until each one receives it.
     */
    private val _saveResult = MutableSharedFlow<Result<Unit>>()

    val saveResult: SharedFlow<Result<Unit>> = _saveResult.asSharedFlow()

    var personName by mutableStateOf<String?>(null)
    var phone by mutableStateOf<String?>(null)
    var locationLabel by mutableStateOf<String?>(null)
    var cityId by mutableStateOf<String?>(null)
    var districtId by mutableStateOf<String?>(null)
    var hideUserAds by mutableStateOf<Boolean?>(null)
    /**
     * Starts as false rather than null, unlike hideUserAds, so it is always sent as a definite
     * value.
     */
    var autoCompleteDisabled by mutableStateOf(false)

    fun fetchPersonalData() {
        viewModelScope.launch {
            uiState = UiState.Loading
            runCatching {
                repository.getPersonalProfile()
            }.onSuccess { definition: PersonalProfileDefinition ->
                personName = definition.personName
                phone = definition.phone
                cityId = definition.cityId
                // Only display text for the location; savePersonalProfile sends the ids, not this
                // label.
                locationLabel = definition.locationLabel
                districtId = definition.districtId
                hideUserAds = definition.isHideUserAdsOn
                autoCompleteDisabled = definition.isAutocompleteDisabledOn
                uiState = UiState.Loaded
            }.onFailure {
                uiState = UiState.Error(it as Exception)
            }
        }
    }

    fun savePersonalData() {
        viewModelScope.launch {
            isSubmitting = true
            repository.savePersonalProfile(
                cityId = cityId,
                districtId = districtId,
                personName = personName,
                phone = phone,
                autoCompleteDisabled = autoCompleteDisabled,
                hideUserAds = hideUserAds,
            ).also { _saveResult.emit(it) }

            // Cleared only after emit returns, so the flag stays set while collectors receive the
            // result.
            isSubmitting = false
        }
    }

    sealed class UiState {
        data object Loading : UiState()
        data object Loaded : UiState()
        class Error(val error: Exception) : UiState()
    }
}
