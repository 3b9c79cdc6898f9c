/*
 * Loads one application's candidate profile for a preview screen and exposes the result as
 * LiveData. The application id and the buyer flag come from the SavedStateHandle, and building the
 * view model starts a fetch immediately. The fetch runs on the IO dispatcher and reports progress
 * through PreviewState. It goes to Loading, then either to Loaded once the profile and settings
 * pages are posted, or to one of the error states chosen by postErrorState.
 */
package com.syletia.candidateprofile.applyform.ui.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.candidateprofile.ApplicationProfileQuery
import com.syletia.candidateprofile.applyform.domain.usecases.ApplyFormUseCases
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import com.syletia.candidateprofile.fragment.SettingsPageFragment
import com.syletia.candidateprofile.mapper.ContractTypeMapper
import com.shared.core.coroutines.AppDispatchers
import com.shared.core.result.DataResult
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class CPPreviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val locale: Locale,
    private val applyFormUseCases: ApplyFormUseCases,
    private val dispatchers: AppDispatchers
) : ViewModel() {

    /**
     * A missing applicationCPId throws IllegalStateException while the view model is being built.
     * A missing buyer flag defaults to true.
     */
    private val applicationCpId: String = savedStateHandle.get<String>("applicationCPId")
        ?: kotlin.error("Required value was null.")
    private val isBuyer: Boolean = savedStateHandle.get<Boolean>("applicationIsBuyer")
        ?: true

    private val _state = MutableLiveData<PreviewState>()
    private val profilePage: MutableLiveData<ProfilePageFragment> = MutableLiveData()
    private val settingsPage: MutableLiveData<SettingsPageFragment> = MutableLiveData()

    init {
        loadApplicationProfile()
    }

    //region - View ----------------
    fun getProfilePage(): LiveData<ProfilePageFragment> {
        return profilePage
    }

    fun getLocale(): Locale {
        return locale
    }

    fun getState(): LiveData<PreviewState> {
        return _state
    }

    fun postErrorState(message: String?) {
        // The mapped message is matched against two fixed codes. Any other value becomes a generic
        // ErrorMessage with no text.
        when (ContractTypeMapper.map(message)) {
            "PROFILE_INCOMPLETE" -> {
                _state.postValue(PreviewState.Incomplete)
            }
            "PROFILE_NOT_VISIBLE" -> {
                _state.postValue(PreviewState.NotVisible)
            }
            else -> {
                _state.postValue(PreviewState.ErrorMessage())
            }
        }
    }

    fun isBuyer(): Boolean {
        return isBuyer
    }

    //endregion

    //region - Internal ----------------
    internal fun loadApplicationProfile(showLoading: Boolean = true) {
        // Passing false refreshes without going back to Loading, so a screen that is already
        // loaded stays on display until the new result arrives.
        if (showLoading) {
            _state.postValue(PreviewState.Loading)
        }
        // postValue is used throughout because this code runs off the main thread. If several
        // values are posted before the main thread handles them, only the last one is dispatched,
        // so a quick result may replace Loading before it is ever seen.
        viewModelScope.launch(dispatchers.io()) {
            when (val result = applyFormUseCases.getApplicationProfile(applicationCpId)) {
                is DataResult.Success -> {
                    val response = result.value
                    // If data or candidateProfile is null, the response's errors are passed to
                    // postErrorState as text instead of the pages being posted.
                    val applicationProfileData = response.data as ApplicationProfileQuery.Data?
                    val candidateProfileData = applicationProfileData?.candidateProfile
                    if (candidateProfileData != null) {
                        profilePage.postValue(candidateProfileData.applicationProfile.fragments.profilePageFragment)
                        settingsPage.postValue(candidateProfileData.settings.fragments.settingsPageFragment)
                        _state.postValue(PreviewState.Loaded)
                    } else {
                        postErrorState(response.errors.toString())
                    }
                }
                else -> {
                    _state.postValue(PreviewState.ErrorMessage())
                }
            }
        }
    }

    sealed class PreviewState {
        object Loading : PreviewState()
        object Loaded : PreviewState()
        object NotVisible : PreviewState()
        object Incomplete : PreviewState()
        data class ErrorMessage(val message: String? = null) : PreviewState()

        /**
         * Singleton states are compared with ==. ErrorMessage is matched by type instead, because
         * each error posts a new instance.
         */
        val isLoading get() = this == Loading
        val isLoaded get() = this == Loaded
        val isError get() = this is ErrorMessage
        val isIncomplete get() = this == Incomplete
        val isNotVisible get() = this == NotVisible
    }
}
