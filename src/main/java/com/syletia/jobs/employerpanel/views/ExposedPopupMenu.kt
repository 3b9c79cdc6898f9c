/*
 * Draws a dropdown picker: an optional label, then a clickable row with the current choice and a
 * chevron, with the option menu anchored in the same Box. Only the open/closed flag lives inside
 * the composable. The selection belongs to the caller, so the row's text changes only after the
 * caller passes a new selectedOption in response to onItemClick.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.syletia.jobs.employerpanel.views.model.ChoiceOption

/**
 * Test tag prefix of the menu's row, followed by its title.
 */
const val EXPOSED_POPUP_MENU = "ExposedPopupMenu"

/**
 * A titled row showing the selected option; a click on it tells [onRowClick] and opens the menu of
 * [items], whose picked option goes to [onItemClick]. The caller owns the selection.
 */
@Composable
fun ExposedPopupMenu(
    modifier: Modifier = Modifier,
    title: String? = null,
    items: List<ChoiceOption>,
    selectedOption: ChoiceOption,
    onRowClick: () -> Unit = {},
    onItemClick: (ChoiceOption) -> Unit = {},
) {
    // The menu starts closed. remember keeps the flag across recompositions but not across a
    // recreated activity, so the menu reopens closed.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        // When the title is null, SectionLabel returns early and draws nothing, so the row sits at
        // the top of the column.
        SectionLabel(label = title)
        // Putting the row and the DropdownMenu in one Box makes the menu open anchored at the
        // row's position.
        Box {
            // The test tag is the prefix, an underscore and the title. For example, title "Status"
            // gives "ExposedPopupMenu_Status", and a null title gives "ExposedPopupMenu_", so
            // untitled menus share one tag.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // onRowClick runs before the menu opens, and the caller cannot stop the
                        // opening.
                        onRowClick()
                        expanded = true
                    }
                    .padding(vertical = 8.dp)
                    .testTag(EXPOSED_POPUP_MENU + "_" + title.orEmpty()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the text take all width left over by the chevron, keeping the
                // icon at the end.
                Text(
                    text = selectedOption.text,
                    modifier = Modifier.weight(1f),
                    style = p2.copy(color = tokens.text.textGlobalPrimary),
                )
                // The chevron is decorative; its null contentDescription keeps it out of
                // accessibility output.
                Icon(
                    painter = painterResource(R.drawable.olx_ic_chevron_down_thin),
                    contentDescription = null,
                    tint = tokens.icon.iconGlobalPrimary,
                )
            }
            // A tap outside the menu or back only closes it; no item callback fires.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The bold mark compares with ==, so it relies on ChoiceOption's equals. Picking
                // the already selected option still calls onItemClick.
                items.forEach { item ->
                    PopupMenuItem(
                        text = item.text,
                        selected = item == selectedOption,
                        onClick = {
                            onItemClick(item)
                            expanded = false
                        },
                    )
                }
            }
        }
    }
}
