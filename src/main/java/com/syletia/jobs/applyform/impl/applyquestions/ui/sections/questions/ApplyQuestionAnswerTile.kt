/*
 * Renders one answer input for an apply-form question by picking a select, text or date composable
 * from the question's type, and wraps it in a padded row on the global primary background. The
 * tile holds no state. It passes the current user answer, the validator and the callback straight
 * to the chosen child, so each change the child makes comes back to the caller through
 * onSetUserAnswerAction. The other functions are light and dark previews that run fixed questions
 * through the tile with ApplyQuestionsValidator.empty and a callback that does nothing.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator

/**
 * Only the select and date branches receive answer, while the text branch receives applyQuestion.
 * Data the text input needs must therefore come through applyQuestion, not answer.
 */
@Composable
fun ApplyQuestionAnswerTile(
    applyQuestion: ApplyQuestion,
    answer: ApplyQuestionAnswer?,
    applyQuestionsUserAnswer: ApplyQuestionsUserAnswer,
    applyQuestionsValidator: ApplyQuestionsValidator,
    onSetUserAnswerAction: (ApplyQuestionsUserAnswer) -> Unit
) {
    // The row's background and 2.dp vertical padding apply even when the when block draws no
    // child, so an unhandled type still leaves a thin empty strip.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(vertical = 2.dp)
    ) {
        // The choice depends only on applyQuestion.type. Any type other than SELECT, TEXT or DATE
        // falls into the else branch and draws no input, so a new type needs its own branch here.
        when (applyQuestion.type) {
            // The select branch passes its arguments by position, so their order must follow the
            // select composable's parameter order.
            ApplyQuestionType.SELECT -> ApplyQuestionAnswerSelect(
                answer,
                applyQuestionsUserAnswer,
                applyQuestionsValidator,
                onSetUserAnswerAction
            )

            // The text branch also passes its arguments by position.
            ApplyQuestionType.TEXT -> ApplyQuestionAnswerText(
                applyQuestion,
                applyQuestionsUserAnswer,
                applyQuestionsValidator,
                onSetUserAnswerAction
            )

            // The third parameter of the date tile keeps its default value
            ApplyQuestionType.DATE -> ApplyQuestionAnswerDate(
                answer,
                applyQuestionsUserAnswer,
                applyQuestionsValidator = applyQuestionsValidator,
                onSetUserAnswerAction = onSetUserAnswerAction
            )

            else -> {

            }
        }
    }
}

/**
 * Every preview uses "100" as the question id on the question, its answers and the user answer, so
 * they all refer to the same question. Here the user answer sets only questionId, which shows a
 * select question with nothing chosen.
 */
@Composable
@PreviewLightDark
fun ApplyQuestionAnswerSelectPreview() {
    OlxTheme {
        ApplyQuestionAnswerTile(
            ApplyQuestion(
                id = "100",
                type = ApplyQuestionType.SELECT,
                label = "INT sau T",
                placeholder = null,
                answers = listOf(
                    ApplyQuestionAnswer("100", ApplyQuestionType.SELECT, "Internship", null, "25"),
                    ApplyQuestionAnswer("100", ApplyQuestionType.SELECT, "Training program", null, "26"),
                )
            ),
            null,
            ApplyQuestionsUserAnswer(questionId = "100"),
            ApplyQuestionsValidator.empty
        ) {}
    }
}

/**
 * This preview uses the same question, but the user answer repeats the values of the second listed
 * answer ("Training program", "26"), which shows the selected state.
 */
@Composable
@PreviewLightDark
fun ApplyQuestionAnswerSelectSelectedPreview() {
    OlxTheme {
        ApplyQuestionAnswerTile(
            ApplyQuestion(
                id = "100",
                type = ApplyQuestionType.SELECT,
                label = "INT sau T",
                placeholder = null,
                answers = listOf(
                    ApplyQuestionAnswer("100", ApplyQuestionType.SELECT, "Internship", null, "25"),
                    ApplyQuestionAnswer("100", ApplyQuestionType.SELECT, "Training program", null, "26"),
                )
            ),
            null,
            ApplyQuestionsUserAnswer("100", ApplyQuestionType.SELECT, "Training program", "26"),
            ApplyQuestionsValidator.empty
        ) {}
    }
}

/**
 * This is a date question with answers = null. Its user answer carries a value, so the date input
 * renders already filled.
 */
@Composable
@PreviewLightDark
fun ApplyQuestionAnswerSelectDateSelectedPreview() {
    OlxTheme {
        ApplyQuestionAnswerTile(
            ApplyQuestion(
                id = "100",
                type = ApplyQuestionType.DATE,
                label = "Data inceperii",
                placeholder = null,
                answers = null
            ),
            null,
            ApplyQuestionsUserAnswer("100", ApplyQuestionType.DATE, null, "19.06.2024"),
            ApplyQuestionsValidator.empty
        ) {}
    }
}

/**
 * This date preview has a user answer with only questionId set, which shows the date input before
 * any value is picked.
 */
@Composable
@PreviewLightDark
fun ApplyQuestionAnswerSelectDatePreview() {
    OlxTheme {
        ApplyQuestionAnswerTile(
            ApplyQuestion(
                id = "100",
                type = ApplyQuestionType.DATE,
                label = "Data inceperii ",
                placeholder = null,
                answers = null
            ),
            null,
            ApplyQuestionsUserAnswer(questionId = "100"),
            ApplyQuestionsValidator.empty
        ) {}
    }
}

/**
 * This text question has a user answer that already holds a value, which shows the filled text
 * state.
 */
@Composable
@PreviewLightDark
fun ApplyQuestionAnswerTextPreview() {
    OlxTheme {
        ApplyQuestionAnswerTile(
            ApplyQuestion(
                id = "100",
                type = ApplyQuestionType.TEXT,
                label = "Nota de studii",
                placeholder = null,
                answers = null
            ),
            null,
            ApplyQuestionsUserAnswer("100", ApplyQuestionType.TEXT, null, "70"),
            ApplyQuestionsValidator.empty
        ) {}
    }
}

/**
 * This text question has a user answer with only questionId set, which shows the empty text input.
 */
@Composable
@PreviewLightDark
fun ApplyQuestionAnswerTextEmptyPreview() {
    OlxTheme {
        ApplyQuestionAnswerTile(
            ApplyQuestion(
                id = "100",
                type = ApplyQuestionType.TEXT,
                label = "Nota de studii",
                placeholder = null,
                answers = null
            ),
            null,
            ApplyQuestionsUserAnswer(questionId = "100"),
            ApplyQuestionsValidator.empty
        ) {}
    }
}
