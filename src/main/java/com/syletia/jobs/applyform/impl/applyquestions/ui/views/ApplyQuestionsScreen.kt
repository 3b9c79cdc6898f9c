/*
 * Chooses what the question step shows from the view model's UiState. Error shows an error screen
 * with a retry action, and Success shows the full question view. Every other state shows a loading
 * screen.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norravia.ui.view.OlxErrorGeneric
import com.syletia.jobs.applyform.impl.applyquestions.actions.ApplyQuestionsActions
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator
import com.syletia.jobs.applyform.impl.applyquestions.ui.ApplyQuestionsViewModel
import com.syletia.jobs.design.ErrorScreen
import com.syletia.jobs.design.LoadingScreen

@Composable
internal fun ApplyQuestionsScreen(
    uiState: ApplyQuestionsViewModel.UiState,
    applyQuestionsValidator: ApplyQuestionsValidator,
    actions: ApplyQuestionsActions,
    onErrorClick: () -> Unit
) {
    when (uiState) {
        is ApplyQuestionsViewModel.UiState.Error -> {
            // The remember call is keyed on onErrorClick, so the retry lambda stays the same
            // across recompositions and is rebuilt only when the callback changes.
            ErrorScreen(
                error = OlxErrorGeneric(onRetry = remember(onErrorClick) { { onErrorClick() } })
            )
        }

        is ApplyQuestionsViewModel.UiState.Success -> {
            ApplyQuestionsMainView(
                uiState.applyQuestionsData,
                uiState.isErrorPresent,
                applyQuestionsValidator,
                actions
            )
        }

        else -> {
            // Any UiState other than Error or Success lands here.
            LoadingScreen()
        }
    }
}
