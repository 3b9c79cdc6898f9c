/*
 * Holds the edit-profile screen state. getUserProfile loads the profile into LiveData.
 * updateUserProfile runs the update use case and emits its result through a channel exposed as
 * resultFlow. Both run in viewModelScope on a background dispatcher and post Loading, then Loaded
 * or Error, to uiState.
 */
package pl.velvolin.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shared.common.coroutines.Dispatchers2
import app.shared.common.result.DataResult
import app.shared.common.state.UiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import platform.base.profile.usecase.GetProfileUseCase
import pl.velvolin.data.net.responses.openapi.SimpleUserProfileModel
import pl.velvolin.data.openapi.SimpleUserProfile
import pl.velvolin.profile.usecase.UpdateUserProfileUseCase

class EditProfileViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val updateProfileUseCase: UpdateUserProfileUseCase,
    private val dispatchers: Dispatchers2
) : ViewModel() {

    val uiState = MutableLiveData<UiState>()
    val profile = MutableLiveData<SimpleUserProfile>()

    /**
     * The default Channel has no buffer, so send waits until a collector of resultFlow takes the
     * value, and each result reaches only one collector.
     */
    private val channel = Channel<DataResult<SimpleUserProfileModel>>()
    val resultFlow = channel.receiveAsFlow()

    fun getUserProfile() {
        viewModelScope.launch(dispatchers.background()) {
            uiState.postValue(UiState.Loading)
            val result = getProfileUseCase.execute()
            if (result is DataResult.Success) {
                val userProfile = result.data
                profile.postValue(userProfile)
                uiState.postValue(UiState.Loaded)
            } else if (result is DataResult.Error.ExceptionError) {
                uiState.postValue(UiState.Error(result.exception))
            } else {
                uiState.postValue(UiState.Loaded)
            }
        }
    }

    fun updateUserProfile(userName: String, showPhoto: Boolean) {
        viewModelScope.launch(dispatchers.background()) {
            uiState.postValue(UiState.Loading)
            val result = updateProfileUseCase.execute(userName, showPhoto)
            channel.send(result)
            // Posted only after send returns; postValue calls made before the main thread runs can
            // merge, so observers may never see Loading.
            uiState.postValue(UiState.Loaded)
        }
    }
}
