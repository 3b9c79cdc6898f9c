/*
 * Drives a job application form for one ad. On creation it loads the candidate profile and then
 * the stored CV, exposes them and a visibility setting as LiveData, and copies the profile into a
 * shared ApplyFormData. CV upload and delete, visibility updates and the final submission each run
 * on the IO dispatcher and report progress through one ViewState stream. Submission first checks
 * that every loading state in ApplyFormData is true. It then sends the application, updates basic
 * info if the profile or CV was flagged as changed, and posts a chat message when the response
 * carries applyNew.
 */
package com.syletia.candidateprofile.applyform

import android.content.ContentResolver
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.Ad
import com.syletia.candidateprofile.CandidateProfileApplyFormQuery
import com.syletia.candidateprofile.applyform.domain.models.CpCvResponse
import com.syletia.candidateprofile.applyform.domain.usecases.ApplyFormUseCases
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import app.core.common.coroutines.Dispatchers
import app.core.common.result.DataResult
import app.jobs.candidate.ui.applyform.state.ApplyFormData
import app.jobs.candidate.utils.ContractTypeMapper
import app.jobs.chat.ConversationHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class ApplyFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val locale: Locale,
    private val applyFormUseCases: ApplyFormUseCases,
    private val conversationHelper: ConversationHelper,
    private val dispatchers: Dispatchers
) : ViewModel() {

    /**
     * Construction throws IllegalStateException when the saved state has no Ad under "cpAd";
     * applyFormData below reads ad.id, so this property must stay above it.
     */
    val ad: Ad = checkNotNull(savedStateHandle.get<Ad>("cpAd"))
    private val _state = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> get() = _state

    val isSending = ObservableBoolean(false)
    val isCvChanged = ObservableBoolean(false)
    val isProfileChanged = ObservableBoolean(false)

    val applyFormData = ApplyFormData(ad.id)

    private val _candidateProfile = MutableLiveData<CandidateProfileApplyFormQuery.CandidateProfile?>()
    val candidateProfile: LiveData<CandidateProfileApplyFormQuery.CandidateProfile?> get() = _candidateProfile
    private val _cvInfo = MutableLiveData<CpCvResponse.CpCvInfo?>()
    val cvInfo: LiveData<CpCvResponse.CpCvInfo?> get() = _cvInfo
    private val _visibility = MutableLiveData<CandidateProfileVisibility?>()
    val visibility: LiveData<CandidateProfileVisibility?> get() = _visibility

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below every field that loadCandidateProfile touches.
     */
    init {
        loadCandidateProfile()
    }

    fun postMessage(message: String) {
        applyFormData.messageLive().postValue(message)
    }

    fun setVisibility(visibility: CandidateProfileVisibility) {
        _visibility.postValue(visibility)
    }

    fun updateVisibilitySettings() {
        viewModelScope.launch(dispatchers.io()) {
            // requireNotNull throws inside the coroutine when no visibility has been set, so
            // setVisibility or loadSettingsVisibility has to run first.
            applyFormUseCases.updateVisibilitySettingsUseCase(requireNotNull(visibility.value))
            // Only this visibility value turns applying on; any other value leaves the
            // applyEnabled flag as it was.
            if (visibility.value == CandidateProfileVisibility.FOREMPLOYERSTOWHOMAPPLIED) {
                applyFormData.applyEnabledLive().postValue(true)
            }

            // The reload uses the default loading = true, so it posts Loading again and also
            // refetches the CV.
            loadCandidateProfile()
        }
    }

    fun uploadCv(contentResolver: ContentResolver, uri: Uri, extension: String?, loading: Boolean) {
        if (loading) _state.postValue(ViewState.Loading)

        viewModelScope.launch(dispatchers.io()) {
            // When the stream can't be opened, an empty byte array is uploaded rather than the
            // upload being skipped.
            val fileBytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
            val fileName = ContractTypeMapper.getFileName(uri, contentResolver)

            // Exception errors carry their throwable; any other non-success result becomes an
            // ErrorMessage with no text.
            when (val uploadResult = applyFormUseCases.sendCvUseCase(fileBytes, fileName, extension)) {
                is DataResult.Success -> {
                    if (loading) _state.postValue(ViewState.Loaded)
                    // cvInfo is replaced only when the response holds data; otherwise the previous
                    // value stays.
                    uploadResult.data.data?.let { _cvInfo.postValue(it) }
                }
                is DataResult.Error.Exception -> _state.postValue(ViewState.Error(uploadResult.error))
                else -> _state.postValue(ViewState.ErrorMessage())
            }
        }
    }

    fun refreshCvInfo() {
        // Passes the last posted CV info, which may be null, into the form data.
        applyFormData.setCvInfo(cvInfo.value)
    }

    fun loadSettingsVisibility() {
        // If any link in the settings chain is null, the visibility is posted as null.
        candidateProfile.value?.settings?.fragments?.settingsPageFragment?.let { settingsPageFragment ->
            _visibility.postValue(settingsPageFragment.visibility)
        } ?: _visibility.postValue(null)
    }

    fun deleteCv(loading: Boolean) {
        if (loading) _state.postValue(ViewState.Loading)

        viewModelScope.launch(dispatchers.io()) {
            // Local CV info is cleared only when the delete succeeded.
            when (val deleteResult = applyFormUseCases.deleteCvUseCase()) {
                is DataResult.Success -> {
                    if (loading) _state.postValue(ViewState.Loaded)

                    _cvInfo.postValue(null)
                    applyFormData.clearCvInfo()
                }
                is DataResult.Error.Exception -> _state.postValue(ViewState.Error(deleteResult.error))
                else -> _state.postValue(ViewState.ErrorMessage())
            }
        }
    }

    fun isApplyFormReady(): Boolean {
        // A short-lived observer makes each state refresh its value before it is read
        val observer = Observer<Boolean> { }
        applyFormData.loadingStates().forEach {
            it.observeForever(observer)
            it.removeObserver(observer)
        }
        // The result is false if any state holds null or false, and true if loadingStates() is
        // empty, because all() of an empty list is true.
        return applyFormData.loadingStates().all { it.value == true }
    }

    fun loadCandidateProfile(loading: Boolean = true) {
        if (loading) _state.postValue(ViewState.Loading)

        viewModelScope.launch(dispatchers.io()) {
            when (val profileResult = applyFormUseCases.getCandidateProfileUseCase()) {
                is DataResult.Success -> {
                    // A successful call that returns no profile is shown as an ErrorMessage, and
                    // no CV is fetched.
                    profileResult.data.candidateProfile?.let { profile ->
                        _candidateProfile.postValue(profile)
                        applyFormData.setCandidateProfile(profile)

                        // A failed CV fetch is ignored: the previous cvInfo stays and the profile
                        // still counts as loaded.
                        when(val cvResult = applyFormUseCases.fetchCvUseCase()) {
                            is DataResult.Success -> cvResult.data.data?.let { _cvInfo.postValue(it) }
                        }
                        if (loading) _state.postValue(ViewState.Loaded)
                    } ?: _state.postValue(ViewState.ErrorMessage())
                }
                is DataResult.Error.Exception -> _state.postValue(ViewState.Error(profileResult.error))
                else -> _state.postValue(ViewState.ErrorMessage())
            }
        }
    }

    fun sendApplyForm(chatMessageFormat: String, cpLinkFormat: String) {
        isSending.set(true)

        // When the form isn't ready, the method returns with isSending still true and nothing
        // sent; no code here sets it back to false.
        if (!isApplyFormReady()) return

        _state.postValue(ViewState.Loading)
        viewModelScope.launch(dispatchers.io()) {
            when (val applyFormResult = applyFormUseCases.sendNewApplication(applyFormData.newApplicationData())) {
                is DataResult.Success -> {
                    // Basic info is updated only after the application succeeds, and its result is
                    // not checked.
                    if (isProfileChanged.get() || isCvChanged.get()) {
                        applyFormUseCases.updateBasicInfoUseCase(applyFormData.basicInfo())
                    }

                    val applyNew = applyFormResult.data.candidateProfile?.applyNew

                    applyNew?.let {
                        val cpConversationId = applyFormData.conversationId()
                        val messageBody = applyFormData.buildChatMessage(chatMessageFormat, cpLinkFormat, applyNew)
                        // requireNotNull throws when isPublicLive has no value, ending the
                        // coroutine before Sent is posted.
                        conversationHelper.sendMessage(cpConversationId, messageBody, requireNotNull(applyFormData.isPublicLive().value))
                    }

                    // Sent is posted whether or not the response contained applyNew.
                    _state.postValue(ViewState.Sent)
                }
                is DataResult.Error.Exception -> _state.postValue(ViewState.Error(applyFormResult.error))
                else -> _state.postValue(ViewState.ErrorMessage())
            }
        }
    }

    fun setApplyEnabled(isEnabled: Boolean) {
        applyFormData.applyEnabledLive().postValue(isEnabled)
    }

    fun setCvChanged(isChanged: Boolean) {
        isCvChanged.set(isChanged)
    }

    sealed class ViewState {
        object Loaded : ViewState()
        object Loading : ViewState()
        object Sent : ViewState()
        data class ErrorMessage(val message: String? = null) : ViewState()
        data class Error(val error: Throwable) : ViewState()

        /**
         * Loading and Loaded are singletons, so equality is identity; error states and Sent count
         * as neither loading nor loaded.
         */
        fun isLoading() = this == Loading
        fun isLoaded() = this == Loaded
    }
}
