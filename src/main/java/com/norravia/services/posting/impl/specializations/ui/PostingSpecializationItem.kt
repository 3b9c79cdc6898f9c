/*
 * Draws one selectable specialization row, with a checkbox followed by a single-line name, and
 * three previews for the unchecked, checked and long-name cases. The row keeps its own checked
 * flag, seeded from the Specialization. Each tick updates that flag and reports the
 * specialization's key and new state to the caller, who owns the overall selection.
 */
package com.norravia.services.posting.impl.specializations.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.services.specializations.impl.domain.model.Specialization
import com.norravia.ui.common.PreviewLightDark

@Composable
fun SpecializationItem(
    specialization: Specialization,
    onCheckedChange: (String, Boolean) -> Unit
) {
    // remember has no key, so this keeps the first selected value for this position. If the caller
    // later passes a Specialization with a different selected flag, the box keeps its local value
    // until the row leaves composition.
    var isChecked by remember {
        mutableStateOf(specialization.selected)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        OlxCheckbox(
            checked = isChecked,
            onCheckedChange = {
                isChecked = it
                onCheckedChange(specialization.key, it)
            }
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Limited to one line, a name that is too long is cut with an ellipsis, which is the case
        // the long-text preview shows.
        Text(
            text = specialization.name,
            style = p2.copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Unchecked row under OlxTheme. The no-op callback means a tap only flips the local flag.
 */
@PreviewLightDark
@Composable
fun SpecializationItemPreview() {
    OlxTheme {
        SpecializationItem(
            specialization = Specialization(
                key = "1",
                name = "Specialty 1",
                selected = false
            ),
            onCheckedChange = { _, _ -> }
        )
    }
}

/**
 * Same row with selected set to true, so the box starts ticked.
 */
@PreviewLightDark
@Composable
fun SpecializationItemSelectedPreview() {
    OlxTheme {
        SpecializationItem(
            specialization = Specialization(
                key = "1",
                name = "Specialty 1",
                selected = true
            ),
            onCheckedChange = { _, _ -> }
        )
    }
}

/**
 * A name too long for one line, to show the ellipsis cut.
 */
@PreviewLightDark
@Composable
fun SpecializationItemLongTextPreview() {
    OlxTheme {
        SpecializationItem(
            specialization = Specialization(
                key = "1",
                name = "Long longggggggg longggggg longggggggg longggggggg",
                selected = true
            ),
            onCheckedChange = { _, _ -> }
        )
    }
}
