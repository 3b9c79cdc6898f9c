/*
 * Shows a card with the candidate's chosen occupations. When the list is non-empty, it shows an
 * edit icon and expandable, removable chips; when empty, it shows a single add button. The boolean
 * passed to openAddOccupationAction tells the caller which entry point was used: true from the
 * edit icon, false from the add button. Removal and opening the editor are left to the caller's
 * callbacks, while the expanded state of the chip list lives inside this composable.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.label2
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.utils.compose.ChipListExpand

import java.util.Locale

/**
 * Stateless apart from the expansion flag: the caller owns the occupation list and must recompose
 * with an updated list after a removal for the chip to disappear.
 */
@Composable
fun PreferencesCardOccupation(
    occupations: List<String>,
    openAddOccupationAction: (Boolean) -> Unit,
    onRemoveItemClickAction: (String) -> Unit,
) {
    // rememberSaveable keeps the expanded or collapsed choice across configuration changes;
    // ChipListExpand only reads it and reports toggles back through onShowMoreLessClickAction.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = LocalOlxColors.current.olxWhite,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Locale.ROOT makes the uppercasing independent of the device language, so letters
                // such as "i" are not mapped by locale-specific rules.
                val title =
                    stringResource(R.string.cp_preferences_profession_title).uppercase(
                        Locale.ROOT
                    )
                Text(
                    text = title,
                    style = label2.copy(color = LocalOlxColors.current.olxGrey4),
                )
                if (occupations.isNotEmpty()) {
                    // The edit icon sits in the same Box as the title, aligned to the end. Because
                    // padding comes after size, the 7dp inset is taken out of the 24dp box, and
                    // the click area is the padded inner region.
                    Image(
                        painter = painterResource(id = com.syletia.jobs.candidateprofile.impl.R.drawable.ic_edit_button),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                            .padding(start = 7.dp)
                            .clickable { openAddOccupationAction(true) }
                    )
                }
            }

            if (occupations.isNotEmpty()) {
                // reversed() returns a new list, so chips show the last entry first; for example,
                // [A, B, C] is shown as C, B, A. Removal passes back the string itself, so the
                // order does not affect which item is removed.
                ChipListExpand(
                    items = occupations.reversed(),
                    isExpanded = isExpanded,
                    onRemoveItemClickAction = onRemoveItemClickAction,
                    onShowMoreLessClickAction = { isExpanded = it }
                )
            } else {
                // Shown only for an empty list, so the add entry point and the edit icon never
                // appear together.
                OlxTertiaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textModifier = Modifier.padding(2.dp, 2.dp),
                    text = stringResource(id = R.string.cp_recommendations_add_job),
                    onClick = { openAddOccupationAction(false) },
                )
            }
        }
    }
}

/**
 * Renders the card in light and dark modes with six sample occupations and no-op callbacks.
 */
@PreviewLightDark
@Composable
private fun preview() {
    OlxTheme {
        PreferencesCardOccupation(
            occupations = listOf(
                "Pracownik do prac magazynowych",
                "Software Engineer",
                "Quality Assurance",
                "Android Developer",
                "Backend Developer",
                "Security Engineer"
            ),
            openAddOccupationAction = {},
            onRemoveItemClickAction = {},
        )
    }
}
