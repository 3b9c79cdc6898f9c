/*
 * Shows a card listing the working hours options offered for a country as toggleable chips,
 * marking those whose raw value is in the chosen list. The composable keeps no state of its own.
 * Selection comes only from chosenWorkingHours, and a click only reports the raw value and the
 * intended new state through the callback. The caller must therefore update the list for a chip to
 * change. A preview renders it in light and dark themes.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p3
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.WorkingHoursType

import com.norravia.ui.R

/**
 * The working hours section on a Preferences tab
 */
@Composable
internal fun PreferencesCardWorkingHours(
    chosenWorkingHours: List<String>,
    countryCode: String,
    onChipClickAction: (String, Boolean) -> Unit,
) {
    // The options come from WorkingHoursType for the given country, and the chips are laid out in
    // the order this returns.
    val allWorkingHours = WorkingHoursType.valuesForCountry(countryCode)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = LocalOlxColors.current.olxWhite,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is upper-cased at render time, so the string resource can keep its normal
            // casing.
            val title = stringResource(R.string.cp_preferences_working_hours_title).uppercase()
            Text(
                text = title,
                style = label2.copy(color = LocalOlxColors.current.olxGrey4),
            )
            val addPreferred = stringResource(R.string.cp_preferences_add_preferred_working_hours)
            Text(
                text = addPreferred,
                modifier = Modifier.padding(top = 8.dp),
                style = p3.copy(color = LocalOlxColors.current.olxGrey5Opaque),
            )

            // Chips wrap onto a new line when the row is full. The spacing adds to each chip's own
            // 2dp padding, so neighbours sit 2+8+2 = 12dp apart horizontally and 2+10+2 = 14dp
            // apart vertically.
            FlowRow(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                allWorkingHours.forEach { type ->
                    val text = stringResource(type.textValue)
                    // Membership is checked by raw value, so duplicates in chosenWorkingHours
                    // change nothing, and chosen values not offered for this country are not
                    // shown.
                    val selected = chosenWorkingHours.contains(type.rawValue)
                    // Clicking toggles the option: passes the raw value and whether it becomes selected
                    OlxChoiceOutlineChip(
                        text = text,
                        selected = selected,
                        onClick = {
                            onChipClickAction(type.rawValue, !chosenWorkingHours.contains(type.rawValue))
                        },
                        modifier = Modifier.padding(2.dp),
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun preview() {
    OlxTheme {
        // The callback ignores clicks and the list stays empty, so every chip in the preview stays
        // unselected.
        PreferencesCardWorkingHours(
            chosenWorkingHours = emptyList(),
            countryCode = "",
            onChipClickAction = { _, _ -> },
        )
    }
}
