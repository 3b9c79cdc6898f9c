/*
 * Renders one apply-form question as a padded card: a bold numbered heading, then answer tiles
 * that all share the same user answer, validator and callback. The user's answer for the question
 * is found by id before anything is drawn. A light/dark preview shows a text question with no
 * predefined answers.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.syletia.jobs.applyform.impl.R
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator

@Composable
fun ApplyQuestionTile(
    index: Int,
    applyQuestion: ApplyQuestion,
    applyQuestionsUserAnswer: List<ApplyQuestionsUserAnswer>,
    applyQuestionsValidator: ApplyQuestionsValidator,
    onSetUserAnswerAction: (ApplyQuestionsUserAnswer) -> Unit,
) {
    // first throws if no entry's questionId matches applyQuestion.id, so the caller must supply an
    // answer for every rendered question. If several entries match, the earliest one is used.
    val answer = applyQuestionsUserAnswer.first { it.questionId == applyQuestion.id }

    Column(
        modifier = Modifier
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is zero-based, so index 0 is shown as question 1. The number goes into the
        // format resource as a string, together with the label.
        Text(
            text = stringResource(id = R.string.number_question_string, (index + 1).toString(), applyQuestion.label),
            modifier = Modifier.padding(bottom = 4.dp),
            style = p3.bold(),
        )

        val answers = applyQuestion.answers
        // A null list and an empty list both take the else branch, so every question gets at least
        // one tile; otherwise there is one tile per option.
        if (!answers.isNullOrEmpty()) {
            answers.forEach { questionAnswer ->
                ApplyQuestionAnswerTile(applyQuestion, questionAnswer, answer, applyQuestionsValidator, onSetUserAnswerAction)
            }
        } else {
            // No predefined answers: render a single tile without an answer option
            ApplyQuestionAnswerTile(applyQuestion, null, answer, applyQuestionsValidator, onSetUserAnswerAction)
        }
    }
}

@PreviewLightDark
@Composable
fun ApplyQuestionTilePreview() {
    OlxTheme {
        // Index 1 shows as question 2. The answer's questionId matches the question id, so the
        // lookup succeeds.
        ApplyQuestionTile(
            index = 1,
            applyQuestion = ApplyQuestion(
                id = "qwerty",
                type = ApplyQuestionType.TEXT,
                label = "what's your name?",
                placeholder = null,
                answers = null,
            ),
            applyQuestionsUserAnswer = listOf(
                ApplyQuestionsUserAnswer(
                    questionId = "qwerty",
                    answerValue = "123456",
                ),
            ),
            applyQuestionsValidator = ApplyQuestionsValidator.empty,
            onSetUserAnswerAction = {},
        )
    }
}
