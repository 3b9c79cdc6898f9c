/*
 * Renders two answer controls for an apply-questions form: a toggleable radio option, with a date
 * input under DATE options, and a free-text field that shows a validation error. Neither control
 * keeps local state. Each builds a new ApplyQuestionsUserAnswer and passes it to
 * onSetUserAnswerAction, and it shows the current answer only when the caller passes it back in.
 * Text validity comes from the supplied ApplyQuestionsValidator and is checked again on every
 * recomposition.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections.questions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxRadioButtonWithContent
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.ui.R
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator

/**
 * Draws one selectable option and emits nothing when answer is null. The option counts as selected
 * when the stored answerLabel equals this option's label, so two options with the same label would
 * both appear selected.
 */
@Composable
fun ApplyQuestionAnswerSelect(
    answer: ApplyQuestionAnswer?,
    userAnswer: ApplyQuestionsUserAnswer?,
    applyQuestionsValidator: ApplyQuestionsValidator,
    onSetUserAnswerAction: (ApplyQuestionsUserAnswer) -> Unit,
) {
    answer?.let {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OlxRadioButtonWithContent(
                onClick = {
                    val value = it.value
                    if (value != null) {
                        // Clicks on an option whose value is null do nothing. A click on the
                        // option that is already selected deselects it, and a click on any other
                        // option replaces the stored answer with this one's label and value.
                        if (userAnswer?.answerLabel != it.label) {
                            onSetUserAnswerAction.invoke(
                                ApplyQuestionsUserAnswer(
                                    questionId = it.questionId,
                                    applyQuestionType = it.type,
                                    answerLabel = it.label,
                                    answerValue = value,
                                ),
                            )
                        } else {
                            // Clearing sends an answer that carries only the questionId, so the
                            // caller overwrites the earlier selection rather than keeping it.
                            onSetUserAnswerAction.invoke(
                                ApplyQuestionsUserAnswer(questionId = it.questionId),
                            )
                        }
                    }
                },
                selected = userAnswer?.answerLabel == it.label,
                content = {
                    Text(
                        text = it.label,
                        style = P3,
                        modifier = Modifier.padding(start = 16.dp),
                    )
                },
            )
            // A DATE option also gets a date input below the radio button. It is passed
            // isInSelectAnswers = true and the same callback, so date edits flow back through the
            // same answer path.
            if (it.type == ApplyQuestionType.DATE) {
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                ApplyQuestionAnswerDate(
                    answer = it,
                    userAnswer = userAnswer,
                    isInSelectAnswers = true,
                    applyQuestionsValidator = applyQuestionsValidator,
                    onSetUserAnswerAction = onSetUserAnswerAction,
                )
            }
        }
    }
}

/**
 * A controlled text input: the field shows only what the caller stores and passes back as answer.
 */
@Composable
fun ApplyQuestionAnswerText(
    applyQuestion: ApplyQuestion,
    answer: ApplyQuestionsUserAnswer?,
    applyQuestionsValidator: ApplyQuestionsValidator,
    onSetUserAnswerAction: (ApplyQuestionsUserAnswer) -> Unit,
) {
    // A missing answer is validated as empty text
    val isTextValid = applyQuestionsValidator.isTextValid
    // This is computed from the stored answer, so the error state changes only after the caller
    // accepts a new value and recomposes.
    val isTextError = !isTextValid(answer?.answerValue.orEmpty())

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each keystroke sends a complete TEXT-typed answer for this question with the raw text,
        // and no trimming is done here.
        OlxTextField(
            value = answer?.answerValue.orEmpty(),
            onValueChange = {
                onSetUserAnswerAction.invoke(
                    ApplyQuestionsUserAnswer(
                        questionId = applyQuestion.id,
                        applyQuestionType = ApplyQuestionType.TEXT,
                        answerValue = it,
                    ),
                )
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                applyQuestion.placeholder?.let {
                    // The placeholder slot stays empty when the question has no placeholder.
                    Text(text = it)
                }
            },
            isError = isTextError,
        )
        // When the validator rejects the text, the maximum-characters message appears directly
        // below the field in the error colour.
        if (isTextError) {
            Text(
                text = stringResource(id = R.string.jobs_aq_error_maximum_characters),
                style = P4.copy(color = tokens.text.textGlobalError),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
            )
        }
    }
}
