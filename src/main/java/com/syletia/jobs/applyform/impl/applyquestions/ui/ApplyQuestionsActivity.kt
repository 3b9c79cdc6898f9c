/*
 * Hosts the apply-questions screen. The activity draws a Compose UI from the view model's state
 * and passes the user's answers and send requests to that view model. It closes with RESULT_OK
 * when the user skips or when the state becomes Finished.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.OlxTheme
import com.syletia.jobs.applyform.impl.applyquestions.actions.ApplyQuestionsActions
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator
import com.syletia.jobs.applyform.impl.applyquestions.ui.views.ApplyQuestionsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ApplyQuestionsActivity : Hilt_ApplyQuestionsActivity() {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and is
     * shared by the composition and the flow observer.
     */
    private val viewModel: ApplyQuestionsViewModel by viewModels()

    @Composable
    private fun SetupView() = OlxTheme {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The validator and action lambdas all call back into the same view model, and retrying
        // after an error reloads with isReload = true.
        ApplyQuestionsScreen(
            uiState = uiState,
            applyQuestionsValidator = ApplyQuestionsValidator(
                isSelectableDateValid = { viewModel.isSelectableDate(it) },
                isSelectableYearValid = { viewModel.isSelectableYear(it) },
                isTextValid = { viewModel.isTextValid(it) }
            ),
            actions = ApplyQuestionsActions(
                onCloseClick = ::onCloseClicked,
                onSetUserAnswer = ::userAnswerProvided,
                onSendUserAnswers = ::sendUserAnswerProvided
            ),
            onErrorClick = { viewModel.loadData(isReload = true) }
        )
    }

    private fun onCloseClicked() {
        // The skip is tracked before finishing. It returns RESULT_OK, the same code as a completed
        // send, so the caller cannot tell the two apart by result code.
        viewModel.trackApplyQuestionsPopupSkip()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun userAnswerProvided(answer: ApplyQuestionsUserAnswer) {
        viewModel.setUserAnswer(answer)
    }

    private fun sendUserAnswerProvided() {
        viewModel.sendUserAnswers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before setContent, so watching for Finished does not depend on the
        // composition.
        setObserversListeners()
        setContent { SetupView() }
    }

    private fun setObserversListeners() {
        // Closing follows the state rather than the send call, so the activity finishes only once
        // the view model emits Finished; every other state is left to the Compose UI.
        collectLatestLifecycleFlow(viewModel.uiState) {
            when (it) {
                is ApplyQuestionsViewModel.UiState.Finished -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                else -> { /* does nothing*/
                }
            }
        }
    }
}
