/*
 * Renders a date answer to an apply question as a read-only text field that opens a date picker
 * when tapped, with an error label under it when the answer is flagged empty.
 * ApplyQuestionAnswerDate owns whether the dialog is shown and derives the error flag from the
 * current user answer. Both the field and its calendar icon open the dialog. DatePickerDialog
 * builds a new ApplyQuestionsUserAnswer from the picked date and passes it to the caller. The
 * field shows it only once the caller passes that answer back in as userAnswer.
 */
package com.syletia.jobs.applyform.impl.applyquestions.ui.sections.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsValidator
import com.syletia.jobs.design.JobsDatePicker

@Composable
fun ApplyQuestionAnswerDate(
    answer: ApplyQuestionAnswer?,
    userAnswer: ApplyQuestionsUserAnswer?,
    isInSelectAnswers: Boolean = false,
    applyQuestionsValidator: ApplyQuestionsValidator,
    onSetUserAnswerAction: (applyQuestionsUserAnswer: ApplyQuestionsUserAnswer) -> Unit
) {
    var showDialog by remember { mutableStateOf(false) }

    // With no user answer at all there is no error, and the emptiness check itself is delegated to
    // the user answer.
    val isError = userAnswer?.isUserAnswerProvidedEmptyForApplyQuestionAnswer(answer) ?: false

    // Keyed on userAnswer, so the effect reruns only when the answer changes. If the new answer
    // carries a label but is still flagged empty, the picker opens on its own.
    LaunchedEffect(userAnswer) {
        if (userAnswer?.answerLabel != null && isError) {
            showDialog = true
        }
    }

    DateSelectionTextField(
        answer = answer,
        userAnswer = userAnswer,
        isInSelectAnswers = isInSelectAnswers,
        isError = isError,
        showDialogAction = { showDialog = true }
    )
    if (isError) ErrorTextLabel()
    // The trailing lambda resets showDialog, so the picker closes on both confirm and dismiss.
    if (showDialog) DatePickerDialog(answer, applyQuestionsValidator, onSetUserAnswerAction) { showDialog = false }
}

@Composable
private fun DatePickerDialog(
    answer: ApplyQuestionAnswer?,
    validator: ApplyQuestionsValidator,
    onSetUserAnswerAction: (applyQuestionsUserAnswer: ApplyQuestionsUserAnswer) -> Unit,
    hideDialogAction: () -> Unit
) {
    // The arguments are positional: the validator's date and year checks come first, then the
    // confirm callback, then the dismiss callback.
    JobsDatePicker(
        validator.isSelectableDateValid,
        validator.isSelectableYearValid,
        { selectedDateInMillis ->
            hideDialogAction()
            answer?.let {
                // The picked milliseconds are stored as their decimal string, and the label and
                // question id are copied from the answer being answered.
                onSetUserAnswerAction(
                    ApplyQuestionsUserAnswer(
                        questionId = it.questionId,
                        applyQuestionType = ApplyQuestionType.DATE,
                        answerLabel = it.label,
                        answerValue = selectedDateInMillis.toString()
                    )
                )
            }
        },
        { hideDialogAction() }
    )
}

@Composable
private fun DateSelectionTextField(
    answer: ApplyQuestionAnswer?,
    userAnswer: ApplyQuestionsUserAnswer?,
    isInSelectAnswers: Boolean,
    isError: Boolean,
    showDialogAction: () -> Unit
) {
    // Inside select answers the field is indented 40 dp, the same start padding the error label
    // uses.
    val modifier = (if (isInSelectAnswers) Modifier.fillMaxWidth().padding(start = 40.dp) else Modifier.fillMaxWidth())
        .clickable { showDialogAction() }
    // Because the field is disabled and ignores value changes, it cannot be typed into, and taps
    // reach only the clickable modifier. The disabled text color is set to primary so the chosen
    // date does not look greyed out.
    OlxTextField(
        value = userAnswer?.getValueForApplyQuestionAnswer(answer) ?: "",
        onValueChange = {},
        modifier = modifier,
        enabled = false,
        leadingIcon = {
            val colorFilter = if (isError) ColorFilter.tint(tokens.icon.iconGlobalError) else null
            Image(
                painter = painterResource(id = com.norravia.ui.R.drawable.olx_ic_calendar_thin),
                contentDescription = null,
                modifier = Modifier.clickable { showDialogAction() },
                colorFilter = colorFilter
            )
        },
        placeholder = {
            answer?.let { answer.placeholder?.let { Text(text = it) } }
        },
        isError = isError,
        colors = validatingTextInputFieldColors(isError)
    )
}

@Composable
private fun ErrorTextLabel() {
    // The label text is the date-empty error string in the error text color.
    Text(
        text = stringResource(id = com.norravia.ui.R.string.jobs_aq_error_date_empty),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 40.dp, top = 2.dp),
        style = p4.copy(color = tokens.text.textGlobalError)
    )
}

/**
 * The only call here passes just isError, so isActive stays true.
 */
@Composable
private fun validatingTextInputFieldColors(
    isError: Boolean,
    isActive: Boolean = true
): TextFieldColors = TextFieldDefaults.textFieldColors(
    textColor = tokens.text.textGlobalPrimary,
    backgroundColor = tokens.fields.backgroundBrandFieldsActive,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    disabledTextColor = tokens.text.textGlobalPrimary,
    disabledPlaceholderColor = tokens.text.textGlobalDisabled,
    focusedIndicatorColor = when {
        // Error takes priority over the active state when picking the focused indicator color.
        isError -> tokens.border.bordersGlobalError
        isActive -> tokens.border.bordersBrandSecondary
        else -> tokens.border.bordersGlobalPrimary
    },
    errorIndicatorColor = tokens.icon.iconGlobalError,
    errorCursorColor = tokens.icon.iconGlobalError,
    placeholderColor = tokens.text.textGlobalDisabled
)
