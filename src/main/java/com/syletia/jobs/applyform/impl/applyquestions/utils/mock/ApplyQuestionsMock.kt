/*
 * Fixture data that pairs each raw apply-question query object, whose type is a plain string, with
 * the domain ApplyQuestion expected from it. It covers text, date, select and
 * select-with-date-option questions. Query answers carry no id, while each domain
 * ApplyQuestionAnswer repeats the id of its owning question, so shared answer fixtures are copied
 * with the new id when reused. The two lists at the end hold the four questions in the same order,
 * so element i of the query list corresponds to element i of the domain list.
 */
package com.syletia.jobs.applyform.impl.applyquestions.utils.mock

import com.syletia.jobs.applyform.impl.ApplyQuestionsQuery
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType

internal object ApplyQuestionsMock {

    // Text
    val applyQuestionQueryTextMock = ApplyQuestionsQuery.ApplyQuestion(
        id = "1",
        type = "text",
        title = "Question one:",
        hint = "hint",
        answers = null
    )

    /**
     * Domain counterpart of the query text fixture: it has the same id, title and hint, and the
     * string "text" becomes ApplyQuestionType.TEXT.
     */
    val applyQuestionTextMock = ApplyQuestion(
        id = "1",
        type = ApplyQuestionType.TEXT,
        title = "Question one:",
        hint = "hint",
        answers = null
    )

    // Date
    val applyQuestionQueryDateMock = ApplyQuestionsQuery.ApplyQuestion(
        id = "2",
        type = "date",
        title = "Question two date:",
        hint = null,
        answers = null
    )

    /**
     * Hint and answers stay null, as in the query date fixture, so null optional fields are
     * covered on both sides.
     */
    val applyQuestionDateMock = ApplyQuestion(
        id = "2",
        type = ApplyQuestionType.DATE,
        title = "Question two date:",
        hint = null,
        answers = null
    )

    // Select type
    val applyQuestionQueryAnswerMock = ApplyQuestionsQuery.Answer(
        type = "select",
        label = "Option 1",
        subType = null,
        value = "value 1"
    )

    val applyQuestionQueryAnswer2Mock = ApplyQuestionsQuery.Answer(
        type = "select",
        label = "Option 2",
        subType = null,
        value = "value 2"
    )

    val applyQuestionQuerySelectMock = ApplyQuestionsQuery.ApplyQuestion(
        id = "3",
        type = "select",
        title = "Question three select:",
        hint = null,
        answers = listOf(
            applyQuestionQueryAnswerMock,
            applyQuestionQueryAnswer2Mock
        )
    )

    /**
     * Unlike the query answer, this domain answer holds id "3", the id of the select question that
     * owns it.
     */
    val applyQuestionAnswerMock = ApplyQuestionAnswer(
        id = "3",
        type = ApplyQuestionType.SELECT,
        label = "Option 1",
        subType = null,
        value = "value 1"
    )

    val applyQuestionAnswer2Mock = ApplyQuestionAnswer(
        id = "3",
        type = ApplyQuestionType.SELECT,
        label = "Option 2",
        subType = null,
        value = "value 2"
    )

    val applyQuestionSelectMock = ApplyQuestion(
        id = "3",
        type = ApplyQuestionType.SELECT,
        title = "Question three select:",
        hint = null,
        answers = listOf(
            applyQuestionAnswerMock,
            applyQuestionAnswer2Mock
        )
    )

    // Select with date
    val applyQuestionQueryAnswer3Mock = ApplyQuestionsQuery.Answer(
        type = "date",
        label = "Option 3 - date selection",
        subType = "date",
        value = ""
    )

    val applyQuestionQuerySelectDateMock = ApplyQuestionsQuery.ApplyQuestion(
        id = "4",
        type = "select",
        title = "Question four select with date option:",
        hint = null,
        answers = listOf(
            applyQuestionQueryAnswerMock,
            applyQuestionQueryAnswer2Mock,
            applyQuestionQueryAnswer3Mock
        )
    )

    /**
     * The answer's type follows its own "date" type rather than the owning question's SELECT type,
     * and subType is passed through unchanged.
     */
    val applyQuestionAnswer3Mock = ApplyQuestionAnswer(
        id = "4",
        type = ApplyQuestionType.DATE,
        label = "Option 3 - date selection",
        subType = "date",
        value = ""
    )

    /**
     * The two plain options are reused via copy with id "4" so every answer here carries its
     * owning question's id; reusing them unchanged would leave id "3".
     */
    val applyQuestionSelectDateMock = ApplyQuestion(
        id = "4",
        type = ApplyQuestionType.SELECT,
        title = "Question four select with date option:",
        hint = null,
        answers = listOf(
            applyQuestionAnswerMock.copy(id = "4"),
            applyQuestionAnswer2Mock.copy(id = "4"),
            applyQuestionAnswer3Mock
        )
    )

    // List
    val applyQuestionsQueryListMock = listOf(
        applyQuestionQueryTextMock,
        applyQuestionQueryDateMock,
        applyQuestionQuerySelectMock,
        applyQuestionQuerySelectDateMock
    )

    /**
     * Same order as applyQuestionsQueryListMock, so the two lists can be compared element by
     * element.
     */
    val applyQuestionsListMock = listOf(
        applyQuestionTextMock,
        applyQuestionDateMock,
        applyQuestionSelectMock,
        applyQuestionSelectDateMock
    )
}
