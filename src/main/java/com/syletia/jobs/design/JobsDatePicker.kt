/*
 * Shows a themed Material 3 date picker dialog where caller-supplied predicates decide which days
 * and years can be picked, and reports the chosen day in UTC milliseconds. The picker state is
 * remembered with a SelectableDates adapter that forwards to those predicates. The confirm button
 * reads that state, while the cancel button and an outside dismissal both call the close callback.
 * The dialog and the picker share one color set so they match.
 */
package com.syletia.jobs.design

import androidx.compose.foundation.background
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * Used as the skeleton for both the shown headline and its accessibility description.
 */
const val dateFormat = "dd.MM.yyyy"

@Composable
fun JobsDatePicker(
    isSelectableDateValidator: (Long) -> Boolean,
    isSelectableYearValidator: (Int) -> Boolean,
    onSelectDateAction: (Long) -> Unit,
    onCloseAction: () -> Unit
) {
    // No initial date is given, so selectedDateMillis stays null until the user picks a day.
    val datePickerState = rememberDatePickerState(
        selectableDates = object : SelectableDates {
            // Returning false disables the day cell, so the user cannot select it.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return isSelectableDateValidator(utcTimeMillis)
            }

            // Returning false greys the year in the year list, using disabledYearContentColor.
            override fun isSelectableYear(year: Int): Boolean {
                return isSelectableYearValidator(year)
            }
        }
    )

    // Confirming does not call onCloseAction, so the caller must hide the dialog itself in
    // onSelectDateAction. With no date picked, OK does nothing and the dialog stays open.
    DatePickerDialog(
        modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
        colors = setDatePickerColors(),
        confirmButton = {
            OlxPrimaryButton(
                text = stringResource(R.string.okay),
                // Only report a date once the user has actually picked one
                onClick = { datePickerState.selectedDateMillis?.let { onSelectDateAction(it) } }
            )
        },
        dismissButton = {
            OlxSecondaryButton(
                text = stringResource(R.string.cancel),
                onClick = { onCloseAction() }
            )
        },
        onDismissRequest = { onCloseAction() }
    ) {
        // With the mode toggle, the user can also type a date, and typed dates are checked by the
        // same SelectableDates.
        DatePicker(
            state = datePickerState,
            dateFormatter = DatePickerDefaults.dateFormatter(
                selectedDateSkeleton = dateFormat,
                selectedDateDescriptionSkeleton = dateFormat
            ),
            showModeToggle = true,
            colors = setDatePickerColors()
        )
    }
}

@PreviewLightDark
@Composable
fun OlxDatePickerPreview() {
    OlxTheme {
        // Both predicates return false, so every day and year is shown disabled.
        JobsDatePicker(
            isSelectableDateValidator = { false },
            isSelectableYearValidator = { false },
            onSelectDateAction = {},
            onCloseAction = { }
        )
    }
}

/**
 * Today is marked with brand-colored text and border, and the selected day shows inverse text on a
 * brand fill.
 */
@Composable
private fun setDatePickerColors() =
    DatePickerDefaults.colors(
        containerColor = tokens.global.backgroundGlobalPrimary,
        titleContentColor = tokens.text.textGlobalPrimary,
        headlineContentColor = tokens.text.textGlobalPrimary,
        weekdayContentColor = tokens.text.textGlobalPrimary,
        subheadContentColor = tokens.text.textGlobalPrimary,
        navigationContentColor = tokens.icon.iconGlobalPrimary,
        yearContentColor = tokens.text.textGlobalPrimary,
        disabledYearContentColor = tokens.text.textGlobalDisabled,
        currentYearContentColor = tokens.text.textGlobalPrimary,
        dayContentColor = tokens.text.textGlobalPrimary,
        selectedDayContentColor = tokens.text.textGlobalInverse,
        selectedDayContainerColor = tokens.icon.iconBrandAlternative,
        todayContentColor = tokens.icon.iconBrandAlternative,
        todayDateBorderColor = tokens.icon.iconBrandAlternative
    )
