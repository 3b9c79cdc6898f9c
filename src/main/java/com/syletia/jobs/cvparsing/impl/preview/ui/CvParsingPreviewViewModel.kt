/*
 * Submits an uploaded CV for parsing, polls for the parsed result, and lets the user save the
 * resulting candidate profile. When created, it reads the file name from SavedStateHandle, gives
 * the tracker the file's extension, submits the CV and starts polling. Each poll writes the single
 * UiState flow, and that same state decides when polling stops. Saving reuses UiState to show
 * loading while keeping the displayed profile, and reports the outcome through uiEvent.
 */
package com.syletia.jobs.cvparsing.impl.preview.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.extensions.tickerFlow
import com.syletia.jobs.candidateprofile.model.CandidateProfileData
import com.syletia.jobs.cvparsing.impl.preview.domain.model.CvParsingResult
import com.syletia.jobs.cvparsing.impl.preview.domain.model.CvParsingStatus
import com.syletia.jobs.cvparsing.impl.preview.domain.usecase.GetCvParsingResultUseCase
import com.syletia.jobs.cvparsing.impl.preview.domain.usecase.SaveCandidateProfileUseCase
import com.syletia.jobs.cvparsing.impl.preview.domain.usecase.SubmitCvToParsingUseCase
import com.syletia.jobs.cvparsing.impl.preview.utils.tracking.CvParsingTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@HiltViewModel
class CvParsingPreviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val submitCvToParsingUseCase: SubmitCvToParsingUseCase,
    private val getCvParsingResultUseCase: GetCvParsingResultUseCase,
    private val saveCandidateProfileUseCase: SaveCandidateProfileUseCase,
    private val cvParsingTracker: CvParsingTracker,
) : ViewModel() {

    /**
     * Starts as a loading Success at stage 1, so the screen shows progress before the first poll
     * answers.
     */
    private val _uiState =
        MutableStateFlow<UiState>(UiState.Success(isLoading = true))
    val uiState = _uiState.asStateFlow()

    /**
     * Stays null until a save finishes; as a StateFlow, setting the same event twice in a row is
     * conflated and not emitted again, and nothing here resets it to null.
     */
    private val _uiEvent = MutableStateFlow<UiEvent?>(null)
    val uiEvent = _uiEvent.asStateFlow()

    /**
     * Takes everything after the last dot, so "my.cv.pdf" gives "pdf" and a name without a dot
     * gives the whole name.
     */
    private val cvFileType = getCvFileName().substringAfterLast(".")

    /**
     * setupTracker runs before loadData so the tracker has the file type before the click event is
     * sent; cvFileType is already set because its initializer is declared above this block.
     */
    init {
        setupTracker()
        loadData()
    }

    /**
     * Throws IllegalStateException when the key is absent, and since cvFileType calls this during
     * construction, the ViewModel then fails to be created.
     */
    private fun getCvFileName(): String = checkNotNull(savedStateHandle.get<String>(FILE_NAME_KEY))

    private fun handleCvParsingErrorResult(response: CvParsingResult) {
        _uiState.value = UiState.Error
        cvParsingTracker.trackEventCvParseFail(response.cvParsingErrorStatus)
    }

    private fun loadData() {
        cvParsingTracker.trackEventCvParseClick()
        viewModelScope.launch {
            // A failed submit sets Error and returns, so polling never starts.
            submitCvToParsingUseCase().onFailure {
                _uiState.value = UiState.Error
                return@launch
            }
            // Polls the parsing result until parsing finishes or fails
            tickerFlow(
                initialPeriod = 5.toDuration(DurationUnit.SECONDS),
                period = 10.toDuration(DurationUnit.SECONDS),
                shouldStop = { shouldStopFetchingCvParsingResult() },
                action = { fetchCvParsingResult() }
            ).collect()
        }
    }

    private fun setupTracker() {
        cvParsingTracker.setDefaultData(cvFileType)
    }

    /**
     * An error status wins over any parsing status; a null result or UNKNOWN status leaves the
     * state untouched, so the next tick simply asks again.
     */
    private suspend fun fetchCvParsingResult() {
        val cvParsingResult = getCvParsingResultUseCase()
        if (cvParsingResult?.cvParsingErrorStatus != null) {
            handleCvParsingErrorResult(cvParsingResult)
        } else if (cvParsingResult != null
            && cvParsingResult.cvParsingStatus != CvParsingStatus.UNKNOWN
        ) {
            // loadingStage counts accepted polls: from the initial stage 1, the first poll gives 2
            // and the next gives 3; it falls back to 1 only if the current state is not a Success.
            _uiState.value = UiState.Success(
                isLoading = cvParsingResult.cvParsingStatus != CvParsingStatus.FINISHED,
                loadingStage = (uiState.value as? UiState.Success)?.let {
                    it.loadingStage + 1
                } ?: 1,
                candidateProfileData = cvParsingResult.candidateProfileData
            )
            if (cvParsingResult.cvParsingStatus == CvParsingStatus.FINISHED) {
                cvParsingTracker.trackEventCvParseReview()
            }
        }
    }

    /**
     * tickerFlow's shouldStop: true once polling should end: an Error, or a Success
     * that is no longer loading (FINISHED was reached).
     */
    private fun shouldStopFetchingCvParsingResult(): Boolean {
        return uiState.value is UiState.Error ||
            (uiState.value as? UiState.Success)?.isLoading == false
    }

    fun saveCvParsedCpData(candidateProfileData: CandidateProfileData?) {
        viewModelScope.launch {
            // Shows loading while keeping the profile already on screen, not the one passed in.
            _uiState.value = UiState.Success(
                isLoading = true,
                candidateProfileData = (uiState.value as? UiState.Success)?.candidateProfileData
            )
            val isSaveSuccessful = saveCandidateProfileUseCase(
                candidateProfileData ?: return@launch,
                cvFileType
            )
            if (isSaveSuccessful) {
                cvParsingTracker.trackEventCvParseAccept()
                _uiEvent.value = UiEvent.SavingCpDateSucceed
            } else {
                _uiEvent.value = UiEvent.SavingCpDateFailed
                // Clears the loading flag but keeps the displayed profile, so the screen returns
                // to its pre-save content.
                _uiState.value = UiState.Success(
                    isLoading = false,
                    candidateProfileData = (uiState.value as? UiState.Success)?.candidateProfileData
                )
            }
        }
    }

    fun trackCvParsingReject() {
        // Reports whether the user rejected while still parsing, i.e. before any profile data
        // arrived.
        cvParsingTracker.trackEventCvParseReject(isParsing = uiState.value.isParsing())
    }

    sealed class UiState {
        data class Success(
            val isLoading: Boolean,
            val loadingStage: Int = 1,
            val candidateProfileData: CandidateProfileData? = null
        ) : UiState()

        data object Error : UiState()

        /**
         * Error gives false; Success(isLoading = true, candidateProfileData = null) gives true;
         * loading during a save, with data kept, gives false.
         */
        fun isParsing(): Boolean {
            return (this as? Success)?.isLoading == true &&
                (this as? Success)?.candidateProfileData == null
        }
    }

    sealed class UiEvent {
        data object SavingCpDateSucceed : UiEvent()
        data object SavingCpDateFailed : UiEvent()
    }

    companion object {
        /**
         * Key under which the CV file name must be present in SavedStateHandle.
         */
        const val FILE_NAME_KEY = "cv_filename"
    }
}
