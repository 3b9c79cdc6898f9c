/*
 * Drives an apply-questions screen by exposing one UiState stream that moves through Loading,
 * Success, Error and Finished. On creation it maps the ad stored in saved state and loads the
 * questions for its id. While the state is Success, setUserAnswer rebuilds the answer data and an
 * error flag, and sendUserAnswers submits the held answers with an application id taken from saved
 * state. Tracking methods read the ad again from saved state, and the validation methods forward
 * to a helper without touching state.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.applyform.impl.applyform.data.helpers.ApplyFormJobAdMapper
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormJobAd
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsData
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.usecase.GetApplyQuestionsUseCase
import com.syletia.jobs.applyform.impl.applyquestions.domain.usecase.GetErrorStateUseCase
import com.syletia.jobs.applyform.impl.applyquestions.domain.usecase.SaveApplyQuestionsAnswersUseCase
import com.syletia.jobs.applyform.impl.applyquestions.domain.usecase.SetUserAnswerUseCase
import com.syletia.jobs.applyform.impl.applyquestions.utils.ApplyQuestionsValidatorHelper
import com.syletia.jobs.applyform.impl.tracking.ApplyQuestionsTrackerHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class ApplyQuestionsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getApplyQuestionsUseCase: GetApplyQuestionsUseCase,
    private val saveApplyQuestionsAnswersUseCase: SaveApplyQuestionsAnswersUseCase,
    private val getErrorStateUseCase: GetErrorStateUseCase,
    private val setUserAnswerUseCase: SetUserAnswerUseCase,
    private val validatorHelper: ApplyQuestionsValidatorHelper,
    private val applyFormJobAdMapper: ApplyFormJobAdMapper,
    private val applyQuestionsTrackerHelper: ApplyQuestionsTrackerHelper
) : ViewModel() {

    /**
     * Runs at construction, before the init block, because Kotlin initializes members in textual
     * order; getAd throws IllegalStateException if "cpAd" is absent, so the ViewModel cannot be
     * created without it.
     */
    private val jobAd: ApplyFormJobAd = applyFormJobAdMapper.mapAd(getAd())

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        loadData(isReload = false)
    }

    fun loadData(isReload: Boolean) {
        viewModelScope.launch {
            // On a reload the current state, such as Error, stays visible until the new result
            // arrives instead of switching to Loading.
            if (isReload.not()) _uiState.value = UiState.Loading
            val data = getApplyQuestionsUseCase.invoke(jobAd.id)
            if (data != null) {
                _uiState.value = UiState.Success(data)
                // Runs after every successful load, reloads included, so one screen can report
                // several shows.
                trackApplyQuestionsPopupShow()
            } else {
                _uiState.value = UiState.Error
            }
        }
    }

    fun sendUserAnswers() {
        viewModelScope.launch {
            // Submission needs loaded questions; once this coroutine sets Loading, any later call
            // returns here until a result arrives.
            val currentState = _uiState.value as? UiState.Success ?: return@launch
            _uiState.value = UiState.Loading
            val data = saveApplyQuestionsAnswersUseCase.invoke(
                applicationId = getApplicationId(),
                answersList = currentState.applyQuestionsData.applyQuestionsUserAnswer
            )
            if (data != null) {
                _uiState.value = UiState.Finished
                trackApplyQuestionsPopupSend(currentState.applyQuestionsData.applyQuestionsUserAnswer)
            } else {
                // Error replaces the Success state, so the answers are no longer held in uiState
                // after a failed save.
                _uiState.value = UiState.Error
            }
        }
    }

    private fun getAd(): Ad = checkNotNull(savedStateHandle["cpAd"])

    /**
     * Throws IllegalStateException when no value is stored under KEY_APPLICATION_ID.
     */
    private fun getApplicationId(): String = checkNotNull(savedStateHandle[KEY_APPLICATION_ID])

    fun setUserAnswer(applyQuestionsUserAnswer: ApplyQuestionsUserAnswer) {
        viewModelScope.launch {
            // Answers arriving during Loading, Error or Finished are dropped.
            val currentState = _uiState.value as? UiState.Success ?: return@launch
            val newQuestionsUserAnswer = setUserAnswerUseCase.invoke(
                applyQuestionsUserAnswer,
                currentState.applyQuestionsData.applyQuestionsList,
                currentState.applyQuestionsData.applyQuestionsUserAnswer
            )
            // The flag is computed from the single changed answer against the question list, not
            // from every stored answer.
            val isErrorState = getErrorStateUseCase.invoke(
                currentState.applyQuestionsData.applyQuestionsList,
                applyQuestionsUserAnswer
            )
            // isErrorPresent is replaced on each edit, so it reflects only the most recent answer.
            _uiState.value = UiState.Success(
                applyQuestionsData = newQuestionsUserAnswer,
                isErrorPresent = isErrorState
            )
        }
    }

    /**
     * Success carries the questions with the answers so far; Finished marks a completed save.
     */
    sealed class UiState {
        data class Success(val applyQuestionsData: ApplyQuestionsData, val isErrorPresent: Boolean = false) : UiState()
        data object Error : UiState()
        data object Loading : UiState()
        data object Finished : UiState()
    }

    /**
     * These validators are stateless pass-throughs, callable in any UiState.
     */
    fun isTextValid(text: String): Boolean {
        return validatorHelper.isTextValid(text)
    }

    fun isSelectableDate(dateLong: Long): Boolean {
        return validatorHelper.isSelectableDate(dateLong)
    }

    fun isSelectableYear(year: Int): Boolean {
        return validatorHelper.isSelectableYear(year)
    }

    // Tracking

    private fun trackApplyQuestionsPopupSend(applyQuestionsUserAnswersList: List<ApplyQuestionsUserAnswer>) {
        // The ad is read again from saved state for each tracking call rather than reusing jobAd.
        applyQuestionsTrackerHelper.applyQuestionsPopupSend(getAd(), applyQuestionsUserAnswersList)
    }

    private fun trackApplyQuestionsPopupShow() {
        applyQuestionsTrackerHelper.applyQuestionsPopup(getAd())
    }

    fun trackApplyQuestionsPopupSkip() {
        applyQuestionsTrackerHelper.applyQuestionsPopupSkip(getAd())
    }

    companion object {
        /**
         * Saved-state key that getApplicationId reads; the application id must be stored under it
         * before sendUserAnswers runs.
         */
        const val KEY_APPLICATION_ID = "applicationId"
    }
}
