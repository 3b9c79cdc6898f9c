/*
 * Loads the user's basic data from BasicUserDataRepository and exposes the result as a read-only
 * state flow. Each fetchData call sets Loading, then Loaded with the repository model or Error
 * with the thrown exception. The state lives in a MutableSaveStateFlow tied to the
 * SavedStateHandle, which is given a filter that keeps loading states out of the saved value.
 */
package com.norravia.useraccounts.profile.user.overview.basic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.useraccounts.profile.data.model.BasicUserDataModel
import com.norravia.useraccounts.profile.data.repository.BasicUserDataRepository
import com.norravia.useraccounts.profile.user.ErrorState
import com.norravia.useraccounts.profile.user.LoadingState
import com.norravia.useraccounts.profile.user.UserProfileViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileBasicDataViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userInfoRepository: BasicUserDataRepository
) : UserProfileViewModel<UserProfileBasicDataViewModel.State>() {

    /**
     * The states are Serializable so they can be written to the SavedStateHandle.
     */
    sealed interface State : Serializable {
        data object Init : State
        /**
         * The LoadingState marker is what the save filter below checks to skip this state.
         */
        object Loading : State, LoadingState
        data class Loaded(val basicInfo: BasicUserDataModel) : State
        data class Error(override val throwable: Throwable) : State, ErrorState
    }

    // Loading states are not persisted into the saved state handle
    private val _state: MutableSaveStateFlow<State> = MutableSaveStateFlow(
        savedStateHandle,
        "UserProfileBasicDataViewModel.State",
        MutableStateFlow(State.Init)
    ) { value -> value !is LoadingState }
    override val state: StateFlow<State> =
        _state.asStateFlow()

    /**
     * Each call starts its own coroutine in viewModelScope, so overlapping calls each write their
     * own result to the state.
     */
    override fun fetchData() {
        viewModelScope.launch {
            _state.value = State.Loading
            try {
                val basicUserInfoModel = userInfoRepository.getBasicUserInfoModel()
                _state.value = State.Loaded(basicInfo = basicUserInfoModel)
            } catch (throwable: Throwable) {
                // Any failure replaces Loading with Error, so observers never stay stuck in the
                // loading state.
                _state.value = State.Error(throwable)
            }
        }
    }
}
