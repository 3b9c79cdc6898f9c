/*
 * Runs an apply-for-job form screen: it loads the candidate's profile, exposes the form input, CV,
 * profile visibility and screen state as flows, and sends the finished application. The ad stored
 * under "cpAd" in the saved state is read at construction and mapped once into the job ad used for
 * sending and display. The first load starts from init, and it sets up tracking defaults before
 * the page event is fired. Uploads and removals report progress through a separate upload state,
 * so the main screen state stays on its content. A successful send is delivered once through an
 * event channel, not through the screen state.
 */
package com.syletia.jobs.applyform.impl.applyform.ui

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.applyform.impl.applyform.data.helpers.ApplyFormJobAdMapper
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormData
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormError
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormTrackingParams
import com.syletia.jobs.applyform.impl.applyform.domain.model.CandidateProfileDetails
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.attachments.AttachmentUploadError
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfoInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.DownloadCvAttachmentUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.GetApplyFormInputUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.GetCandidateProfileDetailsUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.RemoveCvUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.SendApplyFormUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.SetCpVisibilitySettingsUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.UploadNewAttachmentUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.UploadNewCvUseCase
import com.syletia.jobs.applyform.impl.tracking.ApplyFormTrackerHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class ApplyFormViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val applyFormJobAdMapper: ApplyFormJobAdMapper,
    private val getCandidateProfileDetailsUseCase: GetCandidateProfileDetailsUseCase,
    private val uploadNewCvUseCase: UploadNewCvUseCase,
    private val removeCvUseCase: RemoveCvUseCase,
    private val uploadNewAttachmentUseCase: UploadNewAttachmentUseCase,
    private val setCpVisibilitySettingsUseCase: SetCpVisibilitySettingsUseCase,
    private val sendApplyFormUseCase: SendApplyFormUseCase,
    private val downloadCvAttachmentUseCase: DownloadCvAttachmentUseCase,
    private val getApplyFormInputUseCase: GetApplyFormInputUseCase,
    private val applyFormTrackerHelper: ApplyFormTrackerHelper,
    private val experimentHelper: ExperimentHelper,
) : ViewModel() {

    /**
     * Starts at Loading. It moves to Success or Error only from loadData and sendApplyForm.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = _uiState.asStateFlow()
    /**
     * Progress of the CV and attachment operations. It starts at Saved, so an idle form shows no
     * spinner.
     */
    private val _uploadUiState = MutableStateFlow<UiUploadState>(UiUploadState.Saved)
    val uploadUiState = _uploadUiState.asStateFlow()
    /**
     * A buffered channel holds events sent while no one collects. Through receiveAsFlow, each
     * event reaches only one collector.
     */
    private val _uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents = _uiEvents.receiveAsFlow()

    private val _cvAttachment = MutableStateFlow<JobsAttachment?>(null)
    val cvAttachment: StateFlow<JobsAttachment?> get() = _cvAttachment
    private val _cpVisibilitySettings = MutableStateFlow(CpVisibilitySetting.NONE)
    val cpVisibilitySettings: StateFlow<CpVisibilitySetting> get() = _cpVisibilitySettings
    private val _applyFormInput =
        MutableStateFlow(ApplyFormInput(CpBasicInfoInput.emptyCpBasicInfoInput))
    val applyFormInput: StateFlow<ApplyFormInput> get() = _applyFormInput

    /**
     * Reads the saved state again on every access. If the "cpAd" entry is missing, checkNotNull
     * throws an IllegalStateException.
     */
    private val cpAd: Ad
        get() = checkNotNull(savedStateHandle.get<Ad>("cpAd"))
    /**
     * Mapped once at construction, so a missing "cpAd" makes creating the ViewModel fail, not a
     * later call.
     */
    private val jobAd = applyFormJobAdMapper.mapAd(cpAd)

    /**
     * The flag is queried on first access and then cached for the ViewModel's lifetime.
     */
    val isApplyQuestionsAvailable by lazy {
        experimentHelper.isFeatureFlagEnabled(
            "JOBS-7169"
        )
    }

    init {
        loadData()
    }

    fun getJobAd() = jobAd

    /**
     * With isReload the state goes back to Loading first. On the init call it is already Loading,
     * so no extra emission is needed.
     */
    fun loadData(isReload: Boolean = false) {
        viewModelScope.launch {
            if (isReload) {
                _uiState.emit(UiState.Loading)
            }
            // A failed or null profile result becomes null through getOrNull, and both cases show
            // LOADING_DATA_ERROR.
            getCandidateProfileDetailsUseCase.invoke().getOrNull().let {
                if (it == null) {
                    _uiState.emit(UiState.Error(ApplyFormError.LOADING_DATA_ERROR))
                } else {
                    emitApplyFormDetails(it)
                    // Runs on every successful load, so a reload sets the tracking defaults again
                    // and fires the page event again.
                    setupAndStartTracking(
                        applyFormJobAdMapper.mapApplyFormTrackingParameters(
                            cpAd,
                            it
                        )
                    )
                }
            }
        }
    }

    fun uploadAttachment(uri: Uri) {
        viewModelScope.launch {
            _uploadUiState.emit(UiUploadState.Loading)
            uploadNewAttachmentUseCase.invoke(uri).let { result ->
                if (result.isFailure) {
                    // The failure's exception message is matched against the enum entry names. A
                    // message equal to an entry's name selects that entry, and a null or unknown
                    // message falls back to OTHER.
                    val resultError =
                        AttachmentUploadError.entries.find { it.name == result.exceptionOrNull()?.message }
                            ?: AttachmentUploadError.OTHER
                    _uploadUiState.emit(
                        UiUploadState.Error(
                            resultError
                        )
                    )
                } else {
                    // Saved is emitted even when the success value is null, and in that case the
                    // list stays unchanged.
                    _uploadUiState.emit(UiUploadState.Saved)
                    result.getOrNull()?.let {
                        // Appends to a copy of the current list, so a repeated upload adds a
                        // second entry, not a replacement.
                        val newList = applyFormInput.value.attachmentsInputList.toMutableList()
                        newList.add(it)
                        updateApplyFormInput(
                            applyFormInput.value.copy(
                                attachmentsInputList = newList
                            )
                        )
                        applyFormTrackerHelper.attachmentUploadSuccessfulClick()
                    }
                }
            }
        }
    }

    fun setCpVisibilitySettings(cpVisibilitySetting: CpVisibilitySetting) {
        viewModelScope.launch {
            // A failed call gives null, so nothing changes and no error is shown.
            setCpVisibilitySettingsUseCase.invoke(cpVisibilitySetting).getOrNull()?.let {
                _cpVisibilitySettings.emit(it)
                // Only a visible setting forces isCpAttached to true. A non-visible setting leaves
                // the flag as it was, so it never flips back to false here.
                if (CpVisibilitySetting.isCpVisible(it)) {
                    updateApplyFormInput(
                        applyFormInput.value.copy(
                            isCpAttached = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the input passed in, not the applyFormInput flow value.
     */
    fun sendApplyForm(applyFormInput: ApplyFormInput) {
        viewModelScope.launch {
            _uiState.emit(UiState.Loading)
            // On success the screen state stays at Loading, and the application id is delivered
            // only through the SavedApplyFormData event. A null result shows
            // SENDING_APPLY_FORM_ERROR.
            sendApplyFormUseCase.invoke(jobAd.id, applyFormInput)?.also {
                applyFormTrackerHelper.applyFormSent(applyFormInput, cpAd)
                _uiEvents.send(UiEvent.SavedApplyFormData(it))
            } ?: _uiState.emit(UiState.Error(ApplyFormError.SENDING_APPLY_FORM_ERROR))
        }
    }

    fun uploadCv(uri: Uri) {
        viewModelScope.launch {
            _uploadUiState.emit(UiUploadState.Loading)
            // The current CV, or null, is passed with the new file to the use case.
            uploadNewCvUseCase.invoke(uri, cvAttachment.value).let { result ->
                if (result.isFailure) {
                    // Errors are mapped the same way as in uploadAttachment: by enum name, with
                    // OTHER as the fallback.
                    val resultError =
                        AttachmentUploadError.entries.find { it.name == result.exceptionOrNull()?.message }
                            ?: AttachmentUploadError.OTHER
                    _uploadUiState.emit(
                        UiUploadState.Error(
                            resultError
                        )
                    )
                } else {
                    _uploadUiState.emit(UiUploadState.Saved)
                    result.getOrNull()?.let {
                        _cvAttachment.emit(it)
                        // isCvAttached is set only when a CV value came back, keeping the flag in
                        // line with the cvAttachment flow.
                        updateApplyFormInput(applyFormInput.value.copy(isCvAttached = true))
                        applyFormTrackerHelper.cvUploadSuccessfulClick()
                    }
                }
            }
        }
    }

    fun removeCv() {
        viewModelScope.launch {
            _uploadUiState.emit(UiUploadState.Loading)
            removeCvUseCase.invoke().let { result ->
                if (result.isFailure) {
                    // Unlike the uploads, every removal failure is reported as OTHER, whatever the
                    // exception says.
                    _uploadUiState.emit(UiUploadState.Error(AttachmentUploadError.OTHER))
                } else {
                    _uploadUiState.emit(UiUploadState.Saved)
                    // The CV is cleared and the flag is set to false together, which undoes what
                    // uploadCv set.
                    _cvAttachment.emit(null)
                    updateApplyFormInput(applyFormInput.value.copy(isCvAttached = false))
                    applyFormTrackerHelper.cvRemoveClick()
                }
            }
        }
    }

    /**
     * Makes no remote call. Loading and then Saved are emitted back to back, and only the local
     * list changes.
     */
    fun removeAttachment(jobsAttachment: JobsAttachment) {
        viewModelScope.launch {
            _uploadUiState.emit(UiUploadState.Loading)
            _uploadUiState.emit(UiUploadState.Saved)
            updateApplyFormInput(
                applyFormInput.value.copy(
                    attachmentsInputList =
                    applyFormInput.value.attachmentsInputList.filter { it.fileId != jobsAttachment.fileId }
                )
            )
            applyFormTrackerHelper.attachmentRemoveClick()
        }
    }

    /**
     * Replaces the whole input, emitting it from a coroutine on viewModelScope. Callers build the
     * new value by copying applyFormInput.value.
     */
    fun updateApplyFormInput(applyFormInput: ApplyFormInput) {
        viewModelScope.launch {
            _applyFormInput.emit(applyFormInput)
        }
    }

    /**
     * Runs without a coroutine. The download is skipped when no CV is held, but the click is
     * tracked either way.
     */
    fun downloadCvAttachment() {
        cvAttachment.value?.let { downloadCvAttachmentUseCase.invoke(it) }
        applyFormTrackerHelper.cvDownloadClick()
    }

    /**
     * Input, CV and visibility are emitted before Success, so a screen reacting to Success already
     * finds the profile's values in the other flows.
     */
    private suspend fun emitApplyFormDetails(candidateProfileDetails: CandidateProfileDetails) {
        _applyFormInput.emit(getApplyFormInputUseCase.invoke(candidateProfileDetails))
        _cvAttachment.emit(candidateProfileDetails.cpCv)
        _cpVisibilitySettings.emit(candidateProfileDetails.cpVisibilitySetting)
        _uiState.emit(UiState.Success(ApplyFormData(jobAd, candidateProfileDetails)))
    }

    /**
     * setDefaultData is called before applyFormPage, so the page event is sent after the defaults
     * are set.
     */
    private fun setupAndStartTracking(trackingParams: ApplyFormTrackingParams) {
        applyFormTrackerHelper.setDefaultData(trackingParams)
        applyFormTrackerHelper.applyFormPage()
    }

    /* Tracking section */
    fun trackEditBasicDataAction() {
        applyFormTrackerHelper.applyEditAction()
    }

    fun trackCpPreviewClick() {
        applyFormTrackerHelper.cpPreviewClick()
    }

    fun trackApplyPhoneAction(isLeavingValid: Boolean) {
        applyFormTrackerHelper.applyPhoneAction(isLeavingValid)
    }

    fun trackApplyEmailAction(isLeavingValid: Boolean) {
        applyFormTrackerHelper.applyEmailAction(isLeavingValid)
    }

    fun trackApplySurnameAction(isLeavingValid: Boolean) {
        applyFormTrackerHelper.applySurnameAction(isLeavingValid)
    }

    fun trackApplyNameAction(isLeavingValid: Boolean) {
        applyFormTrackerHelper.applyNameAction(isLeavingValid)
    }

    fun trackCpUploadAttachClick(isAttaching: Boolean) {
        applyFormTrackerHelper.cpUploadAttachClick(isAttaching)
    }

    fun trackApplySaveDataSelectClick(isSelected: Boolean) {
        applyFormTrackerHelper.applySaveDataSelectClick(isSelected)
    }

    fun trackCvExpandClick() {
        applyFormTrackerHelper.cvExpandClick()
    }

    fun trackCvUploadAttachClick(isAttached: Boolean) {
        applyFormTrackerHelper.cvUploadAttachClick(isAttached)
    }

    fun trackCvUploadSelectClick() {
        applyFormTrackerHelper.cvUploadSelectClick()
    }

    fun trackAttachmentsExpandClick() {
        applyFormTrackerHelper.attachmentsExpandClick()
    }

    fun trackApplyMessageClick() {
        applyFormTrackerHelper.applyMessageClick()
    }

    fun trackApplyCvAddClick(jobsAttachment: JobsAttachment?) {
        applyFormTrackerHelper.applyCvAddClick()
        // The let/elvis pair turns the attachment into a presence flag: null gives false, and any
        // attachment gives true.
        applyFormTrackerHelper.applyFormAttachmentsPage(jobsAttachment?.let { true } ?: false)
    }

    fun trackApplyAttachmentAddClick(jobsAttachment: JobsAttachment?) {
        applyFormTrackerHelper.applyAttachmentAddClick()
        // The page flag is derived the same way as in trackApplyCvAddClick: true only for a
        // non-null attachment.
        applyFormTrackerHelper.applyFormAttachmentsPage(jobsAttachment?.let { true } ?: false)
    }

    fun trackAttachmentUploadSelectClick() {
        applyFormTrackerHelper.attachmentUploadSelectClick()
    }

    /**
     * Main screen state. Error holds the loading or sending failure, and Success holds the job ad
     * with the loaded profile.
     */
    sealed class UiState {
        data object Loading : UiState()
        data class Success(
            val applyFormData: ApplyFormData
        ) : UiState()

        data class Error(val applyFormError: ApplyFormError) : UiState()
    }

    sealed class UiUploadState {
        data object Loading : UiUploadState()
        data object Saved : UiUploadState()
        /**
         * extension defaults to null, and none of the error paths here set it.
         */
        data class Error(
            val attachmentUploadError: AttachmentUploadError,
            val extension: String? = null
        ) : UiUploadState()

        /**
         * Both helpers compare against the singleton objects, so an Error state is neither loading
         * nor saved.
         */
        fun isLoading() = this == Loading
        fun isSaved() = this == Saved
    }

    sealed class UiEvent {
        /**
         * Holds the value returned by sendApplyFormUseCase after a successful send.
         */
        data class SavedApplyFormData(val applicationId: String) : UiEvent()
    }
}
