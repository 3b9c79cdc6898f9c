/*
 * Holds one composable lambda, created once with this object, that draws ApplyQuestionsSection
 * from mock questions and answers instead of a live form.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections

public object `ComposableSingletons$ApplyQuestionsSectionKt` {
    internal val `lambda-1`: @androidx.compose.runtime.Composable () -> kotlin.Unit = @androidx.compose.runtime.Composable {
          // The question list and the user answers come from the mock objects. The validator and
          // the actions use the `empty` and `emptyActions` members, so the lambda needs no form
          // state passed in.
          com.syletia.jobs.applyform.impl.applyquestions.ui.sections.ApplyQuestionsSection(applyQuestionsList = com.syletia.jobs.applyform.impl.applyquestions.utils.mock.ApplyQuestionsMock.applyQuestionsListMock, applyQuestionUserAnswers = com.syletia.jobs.applyform.impl.applyquestions.utils.mock.ApplyQuestionUserAnswerMock.applyQuestionsUserAnswerListMock, applyQuestionsValidator = com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator.empty, applyQuestionsActions = com.syletia.jobs.applyform.impl.applyquestions.actions.ApplyQuestionsActions.emptyActions)
    }
}
