/*
 * Tests the mapping and editing rules behind the apply questions screen, all on one shared fixture
 * of two questions. ApplyQuestionsMapper turns the query's questions into domain questions, starts
 * an answer list and builds the input that gets sent. SetUserAnswerUseCase updates that list, and
 * GetErrorStateUseCase checks a single answer against its question.
 */
package com.syletia.jobs.applyform

import com.syletia.jobs.applyform.impl.ApplyQuestionsQuery
import com.syletia.jobs.applyform.impl.applyquestions.data.helpers.ApplyQuestionsMapper
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.usecase.GetErrorStateUseCase
import com.syletia.jobs.applyform.impl.applyquestions.domain.usecase.SetUserAnswerUseCase
import com.syletia.jobs.applyform.impl.applyquestions.utils.ApplyQuestionsValidatorHelper
import com.syletia.jobs.applyform.impl.applyquestions.utils.DateFormatter
import com.syletia.jobs.applyform.impl.type.ApplyQuestionUserAnswerInput
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that the apply questions screen rests on: mapping the server's questions and answers, editing and checking answers. */
class ApplyQuestionsRulesTest {

    private val mapper = ApplyQuestionsMapper()
    /**
     * Question q-1 has type "date" and one answer option labelled "From". Question q-2 has type
     * "text" with the placeholder "Amount" and no options.
     */
    private val questions = mapper.mapApplyQuestion(
        listOf(
            ApplyQuestionsQuery.ApplyQuestion("q-1", "date", "Start", null, listOf(ApplyQuestionsQuery.Answer("date", "From", "Pick", null))),
            ApplyQuestionsQuery.ApplyQuestion("q-2", "text", "Salary", "Amount", null),
        )
    )

    @Test
    fun `the server's types map to the question types, and only answered questions are sent, one value each`() {
        assertEquals(listOf(ApplyQuestionType.DATE, ApplyQuestionType.TEXT), questions.map { it.type })
        // Each answer option carries the id of its question.
        assertEquals("q-1", questions[0].answers!!.single().questionId)
        val data = mapper.mapApplyQuestionsData(questions)
        // The starting answer list holds one entry per question, in the order of the questions.
        assertEquals(listOf("q-1", "q-2"), data.applyQuestionsUserAnswer.map { it.questionId })
        // q-1's value is only spaces, so it is left out. q-2 is sent with its value wrapped in a
        // one-item list.
        assertEquals(
            listOf(ApplyQuestionUserAnswerInput("q-2", listOf("5000"))),
            mapper.mapApplyQuestionInput(
                listOf(ApplyQuestionsUserAnswer("q-1", answerValue = "  "), ApplyQuestionsUserAnswer("q-2", ApplyQuestionType.TEXT, answerValue = "5000"))
            ),
        )
    }

    @Test
    fun `a picked date is kept as text, replacing the question's earlier answer`() {
        // clear() resets every field before set, so the millisecond value depends only on the
        // given day and time in the default time zone.
        val millis = Calendar.getInstance().apply { clear(); set(2031, Calendar.MARCH, 4, 12, 0) }.timeInMillis
        val data = SetUserAnswerUseCase(DateFormatter(Locale.ROOT), mapper)(
            ApplyQuestionsUserAnswer("q-1", ApplyQuestionType.DATE, "From", millis.toString()),
            questions,
            mapper.mapApplyQuestionsData(questions).applyQuestionsUserAnswer,
        )
        // The earlier q-1 entry is removed and the new one is added at the end, so q-2 now comes
        // first.
        assertEquals(listOf("q-2", "q-1"), data.applyQuestionsUserAnswer.map { it.questionId })
        // The epoch milliseconds, given as a string, are stored as the day formatted
        // day.month.year.
        assertEquals("04.03.2031", data.applyQuestionsUserAnswer.last().answerValue)
    }

    @Test
    fun `a text of 50 characters and a chosen date option left empty are errors`() {
        val errorState = GetErrorStateUseCase(ApplyQuestionsValidatorHelper())
        assertFalse(errorState(questions, ApplyQuestionsUserAnswer("q-2", ApplyQuestionType.TEXT, answerValue = "x".repeat(49))))
        // 49 characters are accepted and 50 give an error.
        assertTrue(errorState(questions, ApplyQuestionsUserAnswer("q-2", ApplyQuestionType.TEXT, answerValue = "x".repeat(50))))
        // An empty value under a label the question really has is an error.
        assertTrue(errorState(questions, ApplyQuestionsUserAnswer("q-1", ApplyQuestionType.DATE, "From", "")))
        // An empty date for a label that the question lacks shows no error
        assertFalse(errorState(questions, ApplyQuestionsUserAnswer("q-1", ApplyQuestionType.DATE, "Other", "")))
    }
}
