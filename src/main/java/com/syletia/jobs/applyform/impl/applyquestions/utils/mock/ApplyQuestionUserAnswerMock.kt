/*
 * Supplies fixed answer objects for question ids "1" to "4", and lists that combine them into
 * answer states: none, first, fourth or all answered. It also supplies matching
 * ApplyQuestionUserAnswerInput values built from the same answer strings. ApplyQuestionsDataMock
 * pairs these lists with the mock questions.
 */
package com.syletia.jobs.applyform.impl.applyquestions.utils.mock

import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.type.ApplyQuestionUserAnswerInput

object ApplyQuestionUserAnswerMock {

    /**
     * The empty answers set only the id, so every other field keeps its constructor default.
     */
    val applyQuestionsUserAnswerEmpty1Mock = ApplyQuestionsUserAnswer(id = "1")
    val applyQuestionsUserAnswerEmpty2Mock = ApplyQuestionsUserAnswer(id = "2")
    val applyQuestionsUserAnswerEmpty3Mock = ApplyQuestionsUserAnswer(id = "3")
    val applyQuestionsUserAnswerEmpty4Mock = ApplyQuestionsUserAnswer(id = "4")
    val applyQuestionsUserAnswerEmptyListMock = listOf(
        applyQuestionsUserAnswerEmpty1Mock,
        applyQuestionsUserAnswerEmpty2Mock,
        applyQuestionsUserAnswerEmpty3Mock,
        applyQuestionsUserAnswerEmpty4Mock,
    )
    val applyQuestionsUserAnswerTextMock = ApplyQuestionsUserAnswer(
        id = "1",
        answerType = ApplyQuestionType.TEXT,
        question = "Question one:",
        answer = "description"
    )
    /**
     * The answer text uses the dd.MM.yyyy shape that DateFormatter.DATE_FORMAT produces.
     */
    val applyQuestionsUserAnswerDateMock = ApplyQuestionsUserAnswer(
        id = "2",
        answerType = ApplyQuestionType.DATE,
        question = "Question two date:",
        answer = "11.01.2022"
    )
    val applyQuestionsUserAnswerSelectMock = ApplyQuestionsUserAnswer(
        id = "3",
        answerType = ApplyQuestionType.SELECT,
        question = "Option 1",
        answer = "value 1"
    )

    /**
     * This answer data are provided by milliseconds date value example answer = "1766358000000".
     */
    val applyQuestionsUserAnswerDateSelectMilisecondsMock = ApplyQuestionsUserAnswer(
        id = "4",
        answerType = ApplyQuestionType.DATE,
        question = "Option 3 - date selection",
        answer = "1766358000000"
    )

    /**
     * The three id "4" variants differ only in the answer. One holds raw milliseconds, this one
     * holds formatted text, and the next holds an empty string.
     */
    val applyQuestionsUserAnswerDateSelectMock = ApplyQuestionsUserAnswer(
        id = "4",
        answerType = ApplyQuestionType.DATE,
        question = "Option 3 - date selection",
        answer = "22.12.2025"
    )

    val applyQuestionsUserAnswerDateSelectEmptyAnswerMock = ApplyQuestionsUserAnswer(
        id = "4",
        answerType = ApplyQuestionType.DATE,
        question = "Option 3 - date selection",
        answer = ""
    )
    /**
     * The answer repeats "description" (11 characters) eight times, giving 88 characters. Since 88
     * is not below TEXT_LIMIT (50), ApplyQuestionsValidatorHelper.isTextValid returns false for
     * it.
     */
    val applyQuestionsUserAnswerTextLongMock = ApplyQuestionsUserAnswer(
        id = "1",
        answerType = ApplyQuestionType.TEXT,
        question = "Question one:",
        answer = "descriptiondescriptiondescriptiondescriptiondescriptiondescriptiondescriptiondescription"
    )
    /**
     * The entries run in id order "1", "2", "3", "4".
     */
    val applyQuestionsUserAnswerListMock = listOf(
        applyQuestionsUserAnswerTextMock,
        applyQuestionsUserAnswerDateMock,
        applyQuestionsUserAnswerSelectMock,
        applyQuestionsUserAnswerDateSelectMock,
    )
    /**
     * The answered text entry for id "1" comes last, after the empty entries for ids "2" to "4".
     * This list is therefore not in id order and has no empty id "1" entry.
     */
    val applyQuestionsUserAnswerFirstAnsweredTextListMock = listOf(
        applyQuestionsUserAnswerEmpty2Mock,
        applyQuestionsUserAnswerEmpty3Mock,
        applyQuestionsUserAnswerEmpty4Mock,
        applyQuestionsUserAnswerTextMock,
    )
    /**
     * Empty entries for ids "1" to "3" are followed by the formatted date answer for id "4", so id
     * order is kept.
     */
    val applyQuestionsUserAnswerForthAnsweredDateSelectListMock = listOf(
        applyQuestionsUserAnswerEmpty1Mock,
        applyQuestionsUserAnswerEmpty2Mock,
        applyQuestionsUserAnswerEmpty3Mock,
        applyQuestionsUserAnswerDateSelectMock,
    )
    /**
     * Each input wraps a single answer string in a one-element list. The strings and ids match the
     * four entries of applyQuestionsUserAnswerListMock.
     */
    val ApplyQuestionUserAnswerInputMock = ApplyQuestionUserAnswerInput(
        questionId = "1",
        answers = listOf("description")
    )
    val ApplyQuestionUserAnswerInput2Mock = ApplyQuestionUserAnswerInput(
        questionId = "2",
        answers = listOf("11.01.2022")
    )
    val ApplyQuestionUserAnswerInput3Mock = ApplyQuestionUserAnswerInput(
        questionId = "3",
        answers = listOf("value 1")
    )
    val ApplyQuestionUserAnswerInput4Mock = ApplyQuestionUserAnswerInput(
        questionId = "4",
        answers = listOf("22.12.2025")
    )
    /**
     * The inputs are listed in the same id order as applyQuestionsUserAnswerListMock.
     */
    val applyQuestionUserAnswerInputListMock = listOf(
        ApplyQuestionUserAnswerInputMock,
        ApplyQuestionUserAnswerInput2Mock,
        ApplyQuestionUserAnswerInput3Mock,
        ApplyQuestionUserAnswerInput4Mock,
    )
}
