/*
 * Backs a profile-editing screen with a display name and a show-my-photo checkbox. On creation it
 * fetches the profile unless restored state already holds data, falling back to the local profile
 * if the fetch fails. State is kept in a flow tied to the SavedStateHandle under a fixed key,
 * while one-time outcomes go through a separate nullable event flow. Submitting sends the trimmed
 * name and checkbox value to the repository, then either signals success, puts an error on the
 * name field, or emits a general error.
 */
package com.norravia.useraccounts.profile.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutate
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.profile.data.model.LocalUserProfileModel
import com.norravia.useraccounts.profile.data.model.UserProfileModel
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository
import com.norravia.useraccounts.profile.data.repository.exception.UpdateUserProfileException
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableStringValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val repository: UserProfileRepository,
    internal val validator: ValidatableStringValidator,
    private val tracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    
    /**
     * The key string is what ties the saved entry to this state, so changing it loses previously
     * saved state.
     */
    private val _state = MutableSaveStateFlow(savedStateHandle, "EditProfileComposeViewModel.State", MutableStateFlow(INITIAL_STATE))
    internal val state: StateFlow<State> = _state
    private val currentState: State
        get() = _state.value
    
    /**
     * Null means no pending outcome; onSubmit resets it to null before each request.
     */
    private val _event: MutableStateFlow<Event?> = MutableStateFlow(null)
    internal val event: StateFlow<Event?> = _event.asStateFlow()
    
    private fun getUserProfile() {
        viewModelScope.launch {
            _state.mutate { it.copy(isLoading = true) }
            runCatching { repository.getUserProfile() }
                .onSuccess { showUserProfile(it) }
                .onFailure {
                    // Fall back to the locally cached profile when the remote fetch fails
                    showLocalUserProfile(requireNotNull(repository.getLocalUserProfile()))
                    // The error is still emitted after the local fallback, so the screen can
                    // report the failed fetch while showing cached values.
                    _event.value = (Event.Error(it))
                }
        }
        
    }
    
    /**
     * Both mappers set hasData to true, which stops init from fetching again when this state is
     * restored.
     */
    private fun showLocalUserProfile(profile: LocalUserProfileModel) {
        _state.mutate {
            it.copy(
                isLoading = false,
                name = validator.validate(it.name, profile.name),
                userPhotoUrl = profile.photoUrl,
                showMyPhotoAvailable = profile.hasSocialAccount,
                showMyPhotoChecked = profile.showPhoto,
                hasData = true,
            )
        }
    }
    
    private fun showUserProfile(profile: UserProfileModel) {
        _state.mutate {
            it.copy(
                isLoading = false,
                name = validator.validate(it.name, profile.name),
                userPhotoUrl = profile.photoUrl,
                showMyPhotoAvailable = profile.hasSocialAccount,
                showMyPhotoChecked = profile.showPhoto,
                hasData = true,
            )
        }
    }
    
    init {
        // After state restoration hasData may already be true, and then no fetch runs.
        if (!currentState.hasData) {
            getUserProfile()
        }
    }
    
    internal fun onShowMyPhotoChanged(checked: Boolean) {
        _state.mutate { it.copy(showMyPhotoChecked = checked) }
    }
    
    internal fun onSubmit() {
        tracker.trackEvent("my_olx_settings_edit_profile_save")
        
        viewModelScope.launch {
            _state.mutate { it.copy(isLoading = true) }
            // StateFlow drops values equal to the current one, so without this reset a second
            // ProfileChangeSuccess would not be emitted.
            _event.value = null
            
            // A snapshot taken after the loading flag is set; only the sent value is trimmed, so a
            // name of "  Ana " is sent as "Ana" while the field keeps its spaces.
            val state = currentState
            runCatching {
                repository.updateUserProfile(state.name.value.trim(), state.showMyPhotoChecked)
            }.onSuccess {
                _state.mutate { it.copy(isLoading = false) }
                _event.value = Event.ProfileChangeSuccess
            }.onFailure {
                // A name-field rejection shows its messageToUser under the name field and emits no
                // event; any other failure becomes an Error event.
                when (it) {
                    is UpdateUserProfileException.WrongNameFieldException ->
                        _state.mutate { state -> state.copy(isLoading = false, name = state.name.copy(errorText = it.messageToUser)) }
                    else -> {
                        _state.mutate { it.copy(isLoading = false) }
                        _event.value = Event.Error(it)
                    }
                }
            }
        }
    }
    
    internal fun onUserNameChanged(newName: String) {
        _state.mutate { it.copy(name = validator.validate(it.name, newName)) }
    }
    
    internal fun onUserNameFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            tracker.trackEvent("my_olx_settings_edit_profile_name")
        }
    }
    
    data class State(
        @Transient val isLoading: Boolean,
        val name: ValidatableString,
        val userPhotoUrl: String?,
        val showMyPhotoAvailable: Boolean,
        val showMyPhotoChecked: Boolean,
        val hasData: Boolean,
    ) : Serializable
    
    sealed interface Event {
        data class Error(val throwable: Throwable) : Event
        data object ProfileChangeSuccess : Event
    }
    
    companion object {
        /**
         * hasData is false here, which makes init load the profile on a fresh start.
         */
        internal val INITIAL_STATE = State(
            isLoading = false,
            ValidatableString("", true),
            userPhotoUrl = null,
            showMyPhotoAvailable = false,
            showMyPhotoChecked = false,
            hasData = false
        )
    }
    
}
