/*
 * Shows a titled month and year picker for an experience date, with error messages that the caller
 * switches on. The shown month and year are kept in local saveable state, seeded once from the
 * given positions. Each pick updates that state and is reported through the callbacks. Month
 * positions are 1-based indexes into monthsList, while year positions are the year numbers
 * themselves, matched against yearsList as text. The component does no date checks of its own:
 * every error flag comes from the caller.
 */
package com.syletia.jobs.design.cp.cards.experience

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.syletia.jobs.design.SpinnerStringsView

@Composable
fun CpExperienceDatesRow(
    @StringRes titleRes: Int,
    selectedMonthPosition: Int? = null,
    selectedYearPosition: Int? = null,
    monthsList: List<String>,
    yearsList: List<String>,
    isRequired: Boolean,
    isEarlierError: Boolean,
    isEnabled: Boolean = true,
    isErrorMonth: Boolean = false,
    isErrorYear: Boolean = false,
    onChangeMonth: (newPosition: Int) -> Unit,
    onChangeYear: (newPosition: Int) -> Unit
) {
    // Placeholder text shown in a spinner while no value is selected; it is also what each spinner
    // gets if the given position finds nothing.
    val choose = stringResource(id = R.string.cp_profile_choose)
    // Fall back to the "choose" placeholder when the given value is not in the list
    val initialMonth = selectedMonthPosition?.let { position ->
        monthsList.getOrNull(position - 1)
    } ?: choose
    // rememberSaveable uses initialMonth only on first composition and keeps the choice across
    // configuration changes, so a later change to selectedMonthPosition does not reset the shown
    // month. For example, position 3 gives monthsList[2], while position 0 gives getOrNull(-1),
    // which is null, so the placeholder is shown.
    var selectedMonth by rememberSaveable { mutableStateOf(initialMonth) }
    // The year position is read as a year value, not an index: 2020 selects the entry "2020", and
    // a year absent from yearsList leaves the placeholder.
    val initialYear = selectedYearPosition?.let { position ->
        yearsList.find { it == position.toString() }
    } ?: choose
    var selectedYear by rememberSaveable { mutableStateOf(initialYear) }
    Text(
        text = stringResource(id = titleRes),
        modifier = Modifier.padding(top = 6.dp),
        style = p3.bold()
    )
    // Both columns use weight(1F), so the month and year pickers split the row width equally.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(top = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(end = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.cp_month),
                style = p4
            )
            SpinnerStringsView(
                selectedText = selectedMonth,
                stringsList = monthsList,
                isEnabled = isEnabled,
                onChosenItemAction = {
                    selectedMonth = it
                    onChangeMonth(monthsList.indexOf(it) + 1)
                }
            )
            // isRequired selects which of the two message resources is shown.
            if (isErrorMonth) {
                Text(
                    text = stringResource(
                        id = if (isRequired) R.string.cp_profile_experience_choose_month_start else R.string.cp_profile_experience_choose_end_month
                    ),
                    modifier = Modifier.padding(top = 2.dp),
                    style = p5.copy(
                        color = tokens.text.textGlobalError
                    )
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.cp_year),
                style = p4
            )
            SpinnerStringsView(
                selectedText = selectedYear,
                stringsList = yearsList,
                isEnabled = isEnabled,
                onChosenItemAction = {
                    selectedYear = it
                    onChangeYear(it.toInt())
                }
            )
            if (isErrorYear) {
                Text(
                    text = stringResource(
                        id = if (isRequired) R.string.cp_profile_experience_choose_month_start else R.string.cp_profile_experience_choose_end_month
                    ),
                    modifier = Modifier.padding(top = 2.dp),
                    style = p5
                )
            }
        }
    }

    // Shown below the row, across both columns; the caller decides when the start date is later
    // than the end date.
    if (isEarlierError) {
        Text(
            text = stringResource(id = R.string.date_of_start_earlier_that_end),
            modifier = Modifier.padding(top = 2.dp),
            style = p5.copy(
                color = tokens.text.textGlobalError
            )
        )
    }
}
