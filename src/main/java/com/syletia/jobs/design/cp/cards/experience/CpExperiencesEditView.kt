/*
 * Renders a full-screen form for creating or editing one work-experience entry, with a header, job
 * and employer fields, start and end date rows, an "ongoing" checkbox, a duties field and
 * cancel/save buttons. CpExperiencesEditView keeps the draft as an ExperienceDetailsInput in
 * remembered state, and every field callback replaces it with a modified copy, so each edit
 * recomposes the whole form. Non-null details put the form in edit mode: the header shows a delete
 * link that opens a confirmation dialog, and save reports through the edit callback instead of the
 * create callback. Error highlighting stays off until the first save tap sets a validating flag.
 */
package com.syletia.jobs.design.cp.cards.experience

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxCheckbox
import com.norravia.design.components.OlxDialog
import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.chevronLeft
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.ad.model.ExperienceDetails
import com.syletia.jobs.ad.model.ExperienceDetailsInput
import com.syletia.jobs.design.CancelSaveButtonsRow
import com.syletia.jobs.design.LimitedTextField

/**
 * Emits a Row and two Texts with no container of its own, so they stack inside whatever Column the
 * caller provides.
 */
@Composable
fun CpExperienceHeader(
    shouldShowDelete: Boolean,
    onDeleteAction: () -> Unit,
    onCloseAction: () -> Unit
) {
    Row(verticalAlignment = Alignment.Top) {
        Image(
            painter = rememberVectorPainter(OlxIcons.Navigation.chevronLeft),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .clickable { onCloseAction() },
            colorFilter = ColorFilter.tint(tokens.icon.iconBrandPrimary)
        )
        // The spacer takes weight 2 and the delete label weight 1 without fill, so the label can
        // use at most a third of the width left after the icon. It wraps to two lines rather than
        // pushing the row, and the spacer keeps the label at the right edge.
        Spacer(modifier = Modifier.weight(2f))
        if (shouldShowDelete) {
            Text(
                text = stringResource(id = R.string.cp_profile_delete_position),
                modifier = Modifier
                    .weight(1f, false)
                    .clickable { onDeleteAction() },
                textAlign = TextAlign.End,
                maxLines = 2,
                style = p5.bold()
            )
        }
    }
    // Title and hint sit outside the Row, so the caller's Column places them below the back icon
    // and delete link.
    Text(stringResource(id = R.string.cp_basic_experience), style = h2)
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(id = R.string.cp_profile_experience_hint_first),
        style = p4
    )
}

/**
 * Holds no state of its own: it reads the ongoing flag from the passed input and hands every new
 * value to the caller, who must write it back for the checkbox to change.
 */
@Composable
fun CpExperienceOngoingRow(
    experienceDetailsInput: ExperienceDetailsInput,
    onExperienceDetailsOngoingChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OlxCheckbox(
            checked = experienceDetailsInput.ongoing,
            onCheckedChange = { onExperienceDetailsOngoingChange(it) }
        )
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .clickable {
                    // Tapping the label sends the negation of the current value, so the text
                    // toggles the same flag as the checkbox. For example, ongoing false becomes
                    // true.
                    onExperienceDetailsOngoingChange(!experienceDetailsInput.ongoing)
                },
            text = stringResource(id = R.string.cp_profile_experience_still_working),
            style = p3
        )
    }
}

@PreviewLightDark
@Composable
fun CpExperiencesEditPreview() {
    OlxTheme {
        // Null details gives create mode without the delete link, and the empty lists give the
        // date rows nothing to choose from.
        CpExperiencesEditView(null, emptyList(), emptyList(), {}, {}, {}, {}, {}, {})
    }
}

/**
 * The caller owns navigation. The form only reports close, save, edit and delete requests through
 * the callbacks and never dismisses itself.
 */
@Composable
fun CpExperiencesEditView(
    details: ExperienceDetails?,
    yearsList: List<String>,
    monthsList: List<String>,
    onCloseAction: () -> Unit,
    onSaveExperienceAction: (ExperienceDetails) -> Unit,
    onEditExperienceAction: (ExperienceDetails) -> Unit,
    deleteViewDisplayedAction: () -> Unit,
    onDeleteExperienceAction: (ExperienceDetails) -> Unit,
    onCancelDeleteExperienceAction: () -> Unit
) {
    // The state object itself is handed to OlxDialog as visible, so the dialog reads the same flag
    // the delete link sets.
    val isShowingDialog = remember { mutableStateOf(false) }
    // Starts false so a fresh form shows no errors. Only the save handler turns it on, and it is
    // never turned off again.
    val isValidating = remember { mutableStateOf(false) }
    // remember has no key, so the draft is built from details only on first composition. Later
    // changes to details are ignored while this view stays composed.
    val experienceDetailsInput = remember { mutableStateOf(
        if (details != null) {
            ExperienceDetailsInput.getFromExperienceDetails(details)
        } else {
            ExperienceDetailsInput.emptyExperience
        }
    ) }

    // The delete action is wired to the positive button, which shows the "yes" label, while "no"
    // sits on the negative button; dismissing the dialog reports a cancel instead.
    OlxDialog(
        visible = isShowingDialog,
        title = stringResource(id = R.string.cp_profile_experience_delete_title),
        description = "",
        cancelButtonLabel = stringResource(id = R.string.no),
        confirmButtonLabel = stringResource(id = R.string.yes),
        onConfirmAction = {
            onDeleteExperienceAction(experienceDetailsInput.value.experienceDetails)
        },
        onCancelAction = { onCancelDeleteExperienceAction() }
    )

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The delete link appears only when editing an existing entry. Tapping it opens the
            // dialog and also reports through deleteViewDisplayedAction.
            CpExperienceHeader(
                shouldShowDelete = details != null,
                onDeleteAction = {
                    isShowingDialog.value = true
                    deleteViewDisplayedAction()
                },
                onCloseAction = onCloseAction,
            )
            // A blank or whitespace-only title is flagged only after validation starts, so an
            // untouched form does not open in an error state.
            OlxLabeledTextField(
                modifier = Modifier.padding(top = 8.dp),
                label = stringResource(id = R.string.cp_profile_experience_job_title),
                errorText = stringResource(id = R.string.cp_profile_experience_job_title_error),
                value = experienceDetailsInput.value.jobTitle,
                onValueChange = { experienceDetailsInput.value = experienceDetailsInput.value.copy(jobTitle = it) },
                isError = experienceDetailsInput.value.jobTitle.isBlank() && isValidating.value
            )
            // Blank input is stored as null, and null is shown as an empty field, so clearing the
            // text and never typing look the same.
            OlxLabeledTextField(
                modifier = Modifier.padding(top = 4.dp),
                label = stringResource(id = R.string.cp_profile_experience_company),
                value = experienceDetailsInput.value.employerName ?: "",
                onValueChange = { experienceDetailsInput.value = experienceDetailsInput.value.copy(employerName = it.takeIf { it.isNotBlank() }) },
            )

            // Negative start month or year values are passed as null, so an unset start date
            // reaches the row as no selection.
            CpExperienceDatesRow(
                R.string.cp_profile_experience_start_date,
                experienceDetailsInput.value.startMonth.takeIf { it >= 0 },
                experienceDetailsInput.value.startYear.takeIf { it >= 0 },
                monthsList,
                yearsList,
                true,
                false,
                isErrorMonth = !experienceDetailsInput.value.isStartMonthValid && isValidating.value,
                isErrorYear = !experienceDetailsInput.value.isStartYearValid && isValidating.value,
                onChangeMonth = { experienceDetailsInput.value = experienceDetailsInput.value.copy(startMonth = it) },
                onChangeYear = { experienceDetailsInput.value = experienceDetailsInput.value.copy(startYear = it) },
            )
            // End month and year are passed without the negative-to-null filter used for the start
            // date. The positional argument after the lists also flags an end date earlier than
            // the start once validation is on, and the next receives !ongoing, so ticking the
            // ongoing box flips it.
            CpExperienceDatesRow(
                R.string.cp_profile_experience_end_date,
                experienceDetailsInput.value.endMonth,
                experienceDetailsInput.value.endYear,
                monthsList,
                yearsList,
                false,
                experienceDetailsInput.value.isEndDatesEarlierThanStart && isValidating.value,
                !experienceDetailsInput.value.ongoing,
                isErrorMonth = !experienceDetailsInput.value.isEndMonthValid && isValidating.value,
                isErrorYear = !experienceDetailsInput.value.isEndYearValid && isValidating.value,
                { experienceDetailsInput.value = experienceDetailsInput.value.copy(endMonth = it) },
                { experienceDetailsInput.value = experienceDetailsInput.value.copy(endYear = it) }
            )
            // The new checkbox value is copied into the draft, which recomposes the end-date row
            // with the updated !ongoing argument.
            CpExperienceOngoingRow(experienceDetailsInput.value) {
                experienceDetailsInput.value = experienceDetailsInput.value.copy(ongoing = it)
            }
            // Description is capped at 1500 characters by LimitedTextField, and null is shown as
            // an empty field.
            LimitedTextField(
                modifier = Modifier.padding(top = 8.dp),
                label = stringResource(id = R.string.cp_profile_experience_duties),
                value = experienceDetailsInput.value.description ?: "",
                maxLength = 1500,
                onValueChange = { experienceDetailsInput.value = experienceDetailsInput.value.copy(description = it) }
            )
            // The button's enabled state uses isValid(), while the click handler below uses
            // isValidInput() to decide whether anything is reported.
            CancelSaveButtonsRow(
                saveButtonEnabled = experienceDetailsInput.value.isValid(),
                closeAction = { onCloseAction() }
            ) {
                // Set before the checks so that a rejected tap recomposes with error highlights on
                // every invalid field.
                isValidating.value = true
                // If the input passes, existing details lead to the edit callback and a new entry
                // to the save callback. If it fails, neither is called and the form stays open
                // showing errors.
                if (experienceDetailsInput.value.isValidInput() && details != null) {
                    onEditExperienceAction(experienceDetailsInput.value.experienceDetails)
                } else if (experienceDetailsInput.value.isValidInput()) {
                    onSaveExperienceAction(experienceDetailsInput.value.experienceDetails)
                }
            }
        }
    }
}
