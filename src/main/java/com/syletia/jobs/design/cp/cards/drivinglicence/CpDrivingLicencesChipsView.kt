/*
 * Lets the user pick driving licences from a fixed list by toggling chips, then save or cancel.
 * The selection lives in local Compose state seeded from the chosen list, and every chip tap
 * updates that state and reports only whether the tap selected or deselected. The save button is
 * enabled only when the local selection differs from the original, ignoring order. Saving hands
 * the local list to the caller; cancelling and the "no licence" button just call their callbacks.
 * The previews show the view with one licence chosen, two chosen and none.
 */
package com.syletia.jobs.design.cp.cards.drivinglicence

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.chip.OlxActionDarkChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.design.CancelSaveButtonsRow

/**
 * Preview with one of three licences preselected, so one chip renders selected and save starts
 * disabled.
 */
@PreviewLightDark
@Composable
fun CpDrivingLicencesChipsPreview() = OlxTheme {
    CpDrivingLicencesChipsView(
        listOf("Driving license B"),
        listOf(
            "Driving license B",
            "Driving license A",
            "Driving license C",
        ),
        {},
        {},
        {},
        {})
}

@PreviewLightDark
@Composable
fun CpDrivingLicencesChipsSelectedPreview() = OlxTheme {
    CpDrivingLicencesChipsView(
        listOf(
            "Driving license B",
            "Driving license A"
        ),
        listOf(
            "Driving license B",
            "Driving license A",
            "Driving license C",
        ),
        {},
        {},
        {},
        {})
}

/**
 * Preview with nothing preselected, so every chip starts unselected.
 */
@PreviewLightDark
@Composable
fun CpDrivingLicencesChipsEmptyPreview() = OlxTheme {
    CpDrivingLicencesChipsView(
        emptyList(),
        listOf(
            "Driving license B",
            "Driving license A",
            "Driving license C",
        ),
        {},
        {},
        {},
        {})
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CpDrivingLicencesChipsView(
    chosenDrivingLicences: List<String> = emptyList(),
    allDrivingLicences: List<String>,
    noDrivingLicencesKnownAction: () -> Unit,
    cancelAction: () -> Unit,
    addingDrivingLicenceAction: (List<String>) -> Unit,
    selectDrivingLicenceAction: (Boolean) -> Unit
) {
    // Seeded once because remember has no key, so a later change to chosenDrivingLicences does not
    // reset what the user has toggled.
    var selectedDriverLicences by remember {
        mutableStateOf(chosenDrivingLicences)
    }
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(com.norravia.ui.R.string.cp_preferences_add_preferred_working_hours),
            modifier = Modifier.padding(top = 8.dp),
            style = P3.copy(color = tokens.text.textBrandPrimary)
        )
        FlowRow(
            modifier = Modifier
                .padding(top = 12.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterHorizontally
            ),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Chips follow the order of allDrivingLicences; a chosen licence missing from that
            // list stays in the state and is saved, but gets no chip.
            allDrivingLicences.forEach { item ->
                val isSelected = selectedDriverLicences.contains(item)
                OlxActionDarkChip(
                    text = item,
                    selected = isSelected,
                    onClick = {
                        if (selectedDriverLicences.contains(item)) {
                            // List minus removes only the first match, so a duplicated entry would
                            // need two taps to clear.
                            selectedDriverLicences = selectedDriverLicences - item
                            // The callback receives only the new selected flag, not which licence
                            // changed.
                            selectDrivingLicenceAction(false)
                        } else {
                            selectedDriverLicences = selectedDriverLicences + item
                            selectDrivingLicenceAction(true)
                        }
                    },
                )
            }
        }
        OlxTertiaryButton(
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = stringResource(com.norravia.ui.R.string.cp_profile_not_having_driving_licence),
            textModifier = Modifier.padding(horizontal = 2.dp),
            onClick = {
                noDrivingLicencesKnownAction()
            },
        )
        // The comparison sorts both lists, so order does not matter: with chosen [B], tapping A
        // gives [B, A] and enables save, and tapping A again returns to [B] and disables it.
        CancelSaveButtonsRow(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            saveButtonEnabled = chosenDrivingLicences.sorted() != selectedDriverLicences.sorted(),
            closeAction = cancelAction,
            saveAction = {
                addingDrivingLicenceAction(selectedDriverLicences)
            }
        )
    }
}
