/*
 * Renders the driving-licence part of a profile screen: a header, then either a read-only tile of
 * chosen licences or an editing chip view, plus a prompt when licences are unknown.
 * CpDrivingLicencesSection holds the only state, a remembered isEditing flag. The header edit icon
 * and the tile's add button switch it on. Each callback passed to the chip view switches it off
 * before forwarding to the caller's action. Null and empty chosen lists are kept distinct: null
 * shows the no-licence prompt, while empty shows placeholder text.
 */
package com.syletia.jobs.design.cp.cards.drivinglicence

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.chip.OlxIndicativeLightChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.extensions.htmlString

/**
 * Light and dark preview with three chosen licences, so the tile lists chips and the header shows
 * the edit icon.
 */
@PreviewLightDark
@Composable
fun CpDrivingLicencesPreview() {
    OlxTheme {
        CpDrivingLicencesSection(
            listOf("A", "B", "C"),
            listOf("A", "B", "C", "K1", "A1", "D"),
            {}, {}, {}, { _ -> }, {}, { _ -> }
        )
    }
}

/**
 * The caller owns the chosen list and receives every user intent through the lambdas. This
 * composable only decides which view is visible, and selectDrivingLicenceAction is passed straight
 * to the chip view.
 */
@Composable
fun CpDrivingLicencesSection(
    chosenDrivingLicences: List<String>?,
    allDrivingLicences: List<String>,
    openAddingDrivingLicenceAction: () -> Unit,
    openEditingDrivingLicenceAction: () -> Unit,
    noDrivingLicencesKnownAction: () -> Unit,
    addingDrivingLicenceAction: (List<String>) -> Unit,
    cancelAddingDrivingLicenceAction: () -> Unit,
    selectDrivingLicenceAction: (Boolean) -> Unit
) {
    // Remembered in composition only, so it starts false each time the section enters composition
    // and is not tied to the chosen list.
    var isEditing by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Opening edit from the header icon and opening add from the tile both flip the same flag.
        // The same chip view appears either way, and only the forwarded action differs.
        DrivingLicenceHeaderTitle(chosenDrivingLicences,isEditing) {
            isEditing = true
            openEditingDrivingLicenceAction()
        }
        if (!isEditing) {
            DrivingLicenceTile(Modifier.align(Alignment.CenterHorizontally),chosenDrivingLicences) {
                isEditing = true
                openAddingDrivingLicenceAction()
            }
        } else {
            // The chip view needs a non-null list, so an unknown (null) selection enters editing
            // with nothing preselected.
            CpDrivingLicencesChipsView(
                chosenDrivingLicences ?: emptyList(),
                allDrivingLicences,
                {
                    isEditing = false
                    noDrivingLicencesKnownAction()
                },
                {
                    isEditing = false
                    cancelAddingDrivingLicenceAction()
                },
                {
                    isEditing = false
                    addingDrivingLicenceAction(it)
                },
                selectDrivingLicenceAction
            )
        }
        // Shown only for null and only outside editing. An empty list gets the tile's empty text
        // instead of this prompt.
        if(chosenDrivingLicences == null && !isEditing) {
            NoDrivingLicenceSection(noDrivingLicencesKnownAction)
        }
    }
}

/**
 * Preview of the empty-but-known case: the tile shows the empty text, with no chips, no edit icon
 * and no prompt.
 */
@PreviewLightDark
@Composable
fun CpDrivingLicencesSectionEmptyPreview() {
    OlxTheme {
        CpDrivingLicencesSection(
            emptyList(),
            listOf("A", "B", "C", "K1", "A1", "D"),
            {}, {}, {}, { _ -> }, {}, { _ -> }
        )
    }
}

@Composable
fun DrivingLicenceHeaderTitle(chosenDrivingLicences: List<String>?, isEditing: Boolean, openEditingDrivingLicenceAction: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.cp_profile_driving_licence).uppercase(),
            modifier = Modifier
                .padding(bottom = 4.dp)
                .align(Alignment.CenterStart),
            style = label2
        )
        // A null list makes the safe call yield null, which is not true, so the edit icon needs a
        // non-empty list and must be outside editing.
        if (chosenDrivingLicences?.isNotEmpty() == true && !isEditing) {
            Image(
                painterResource(com.syletia.jobs.design.R.drawable.ic_edit_button),
                null,
                Modifier
                    .size(24.dp)
                    .padding(start = 7.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { openEditingDrivingLicenceAction() }
            )
        }
    }
}
@Composable
fun DrivingLicenceTile(modifier: Modifier, chosenDrivingLicences: List<String>?, openAddingDrivingLicenceAction: () -> Unit) {
    // There are three outcomes: empty shows placeholder text, null shows nothing, and a non-empty
    // list shows chips. The add button follows in every case.
    if(chosenDrivingLicences?.isEmpty() == true){
        Text(
            text = stringResource(R.string.cp_profile_empty),
            style = p4
        )
    } else chosenDrivingLicences?.let { DrivingLicencesList(modifier,it) }
    // The caller's centering modifier is reused here and on the chip list, so both are centered in
    // the parent Column.
    OlxTertiaryButton(
        text = htmlString(stringResource(R.string.cp_profile_add_driving_license)).toString(),
        onClick = openAddingDrivingLicenceAction,
        modifier = modifier.padding(top = 4.dp),
        contentPadding = PaddingValues(0.dp),
        textModifier = Modifier.padding(horizontal = 2.dp)
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DrivingLicencesList(modifier: Modifier = Modifier, chosenDrivingLicences: List<String>) {
    // Wraps chips onto new rows when they exceed the width, with 8dp between chips and 10dp
    // between rows.
    FlowRow(
        modifier = modifier.padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        chosenDrivingLicences.forEach {
            OlxIndicativeLightChip(
                label = it
            )
        }
    }
}
@Composable
fun NoDrivingLicenceSection(noDrivingLicencesKnownAction: () -> Unit) {
    // The fixed 20dp height keeps the text and the zero-padding button on one compact line.
    Row(
        modifier = Modifier.height(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.cp_no_driving_licence),
            style = p4
        )
        // Styled as inline body text in the disabled text colour token rather than the button's
        // default text style.
        OlxTertiaryButton(
            text = stringResource(R.string.cp_profile_click_here),
            onClick = noDrivingLicencesKnownAction,
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier.padding(start = 4.dp),
            textStyle = p4.copy(color = getTokens().text.textGlobalDisabled),
        )
    }
}
