/*
 * Holds a composable lambda that renders ApplyQuestionsMainView once with fixed mock input. That
 * input is the mock question list paired with answers for all four ids, a false flag, the empty
 * validator and the empty actions instance.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.views

import androidx.compose.runtime.Composable
import com.syletia.jobs.applyform.impl.applyquestions.actions.ApplyQuestionsActions
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsData
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator
import com.syletia.jobs.applyform.impl.applyquestions.utils.mock.ApplyQuestionUserAnswerMock
import com.syletia.jobs.applyform.impl.applyquestions.utils.mock.ApplyQuestionsMock

/**
 * The lambda is stored in an object property, so every caller gets the same instance instead of a
 * new one per use.
 */
internal object ComposableSingletonsApplyQuestionsMainViewKt {

    /**
     * Main view content filled with mocked questions and all of them answered.
     */
    internal val lambda1: @Composable () -> Unit = {
        ApplyQuestionsMainView(
            ApplyQuestionsData(
                ApplyQuestionsMock.applyQuestionsListMock,
                ApplyQuestionUserAnswerMock.applyQuestionsUserAnswerListMock
            ),
            false,
            ApplyQuestionsValidator.empty,
            ApplyQuestionsActions.emptyActions
        )
    }
}
