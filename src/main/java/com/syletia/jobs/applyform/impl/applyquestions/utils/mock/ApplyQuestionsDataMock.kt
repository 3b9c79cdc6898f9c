/*
 * Pairs the same mock question list with each of four answer lists. The pairs cover no answers,
 * only the first, only the fourth and all four answered.
 */
package com.syletia.jobs.applyform.impl.applyquestions.utils.mock

import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsData

object ApplyQuestionsDataMock {

    val applyQuestionsDataEmpty1Mock = ApplyQuestionsData(
        ApplyQuestionsMock.applyQuestionsListMock,
        ApplyQuestionUserAnswerMock.applyQuestionsUserAnswerEmptyListMock,
    )
    /**
     * The answer list used here puts the id "1" answer last rather than first.
     */
    val applyQuestionsDataFirstAnsweredMock = ApplyQuestionsData(
        ApplyQuestionsMock.applyQuestionsListMock,
        ApplyQuestionUserAnswerMock.applyQuestionsUserAnswerFirstAnsweredTextListMock,
    )
    val applyQuestionsDataForthAnsweredMock = ApplyQuestionsData(
        ApplyQuestionsMock.applyQuestionsListMock,
        ApplyQuestionUserAnswerMock.applyQuestionsUserAnswerForthAnsweredDateSelectListMock,
    )
    /**
     * This pairing holds the same data as the preview lambda in
     * ComposableSingletonsApplyQuestionsMainViewKt.
     */
    val applyQuestionsDataAllAnsweredMock = ApplyQuestionsData(
        ApplyQuestionsMock.applyQuestionsListMock,
        ApplyQuestionUserAnswerMock.applyQuestionsUserAnswerListMock,
    )
}
