/*
 * Renders a titled, searchable dropdown that picks one entry from a string-to-string map, showing
 * values and reporting the chosen key through onChosenItemAction. Typing updates searchText, which
 * both filters the menu and decides whether it opens. Picking a menu item sets the text to its
 * value and closes the menu. When the map changes, an effect enables the field and, if
 * selectedValue.key is present, fills in its value and reports that key. Tracking is called when
 * the menu is toggled and when a valid matching value is shown.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.donor_vehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.OlxTextField
import com.norravia.cyrolia.impl.view.ui.typography.p2
import com.norravia.cyrolia.utils.TrackingWrapper
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec

@Preview(showBackground = true)
@Composable
fun DropdownFieldPreview() {
    // None of these keys equals the selectedValue key below, so the preview shows an enabled,
    // empty field with no prefill.
    val map: SnapshotStateMap<String, String> = mutableStateMapOf(
        "cat_l1_id" to "5",
        "cat_l1_name" to "Motoryzacja2",
        "cat_l2_id" to "82",
        "cat_l2_name" to "Cz\u0119sci samochodowe",
        "cat_l3_id" to "1399",
        "cat_l3_name" to "Osobowe"
    )
    OLXDropdownField(
        widgetSpec = WidgetSpec(title = "Title"),
        selectedValue = WidgetEntryNode(
            key = "make:Maker:model:Model:generation:Generation"
        ),
        data = map,
        tracking = TrackingWrapper(),
        onChosenItemAction = { }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OLXDropdownField(
    modifier: Modifier = Modifier,
    widgetSpec: WidgetSpec,
    selectedValue: WidgetEntryNode,
    data: SnapshotStateMap<String, String>,
    tracking: TrackingWrapper,
    onChosenItemAction: (String) -> Unit
) {
    // Shared by the box toggle, text input, menu dismissal and item clicks; it also picks the
    // chevron direction.
    var expanded by remember { mutableStateOf(false) }
    // Holds both the shown text and the menu filter, so a chosen value also narrows the menu to
    // entries containing it.
    var searchText: String by remember { mutableStateOf("") }
    // Starts false and is only set inside the effect, so the text field stays disabled until the
    // effect has run with a non-empty map.
    var isEnabled by remember { mutableStateOf(false) }

    // Prefill the field with the value of the preselected key once it is present in the data
    LaunchedEffect(key1 = data.toMap(), block = {
        isEnabled = data.isNotEmpty()
        if (data.containsKey(selectedValue.key)) {
            // The key is known to be present, so first() cannot throw; this is the same value as
            // data[selectedValue.key]. The callback receives the key here, as with a menu click.
            searchText = data.filterKeys { it == selectedValue.key }.values.first()
            // This runs again each time the map contents change while the key is present, so the
            // callback can fire more than once for the same key.
            onChosenItemAction(selectedValue.key)
        }
    })

    // Transparent indicator colours hide the underline in every state, leaving the rounded clip as
    // the field's outline.
    val colors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )

    // The key passed as key1 is a copy of the map taken during composition, so the effect restarts
    // when entries change, not on each recomposition.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            tracking.trackStartAction()
            if (!widgetSpec.isEdit) {
                // In edit mode the box never toggles the menu, but the start action is still
                // tracked, and typing can still open the menu.
                expanded = !expanded
            }
        },
        modifier = Modifier
            .wrapContentHeight(align = Alignment.CenterVertically)
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
    ) {
        // The caller's modifier is applied here, while the outer box keeps its own fixed modifier.
        Column(
            modifier = modifier
        ) {
            Row {
                Text(
                    text = widgetSpec.title,
                    modifier = Modifier.padding(top = 2.dp, bottom = 6.dp),
                    style = TextStyle(
                        color = MaterialTheme.colors.primary,
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
            // The fixed 56.dp height keeps the row from resizing when the trailing icons change.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each keystroke sets expanded to the result of isSearchedValueIsValidIn, so the
                // menu opens or closes as the text is typed.
                OlxTextField(
                    value = searchText,
                    onValueChange = {
                        searchText = it
                        expanded = isSearchedValueIsValidIn(searchText, data.values)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    readOnly = false,
                    trailingIcon = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // With empty text neither tick nor error icon is shown, only the
                            // chevron.
                            if (searchText.isNotEmpty()) {
                                // When this check passes, the tick is drawn; otherwise the error
                                // icon is drawn.
                                if (isSearchedValueIsValidAndMatchIn(searchText, data.values)) {
                                    // Tracked once for each matching value shown in the field.
                                    LaunchedEffect(searchText) {
                                        // Keyed on searchText, so it runs again only when the text
                                        // changes while still matching.
                                        tracking.trackValidAction(searchText)
                                    }
                                    Image(
                                        painter = painterResource(R.drawable.olx_ic_tick_activated),
                                        contentDescription = null,
                                    )
                                } else {
                                    // Shown for text that fails the match check.
                                    Image(
                                        painter = painterResource(R.drawable.olx_ic_error),
                                        contentDescription = null
                                    )
                                    // With the menu closed, unmatched text is cleared, which drops
                                    // the error icon on the next composition.
                                    if (!expanded) searchText = ""
                                }
                            }
                            // The onClick lambda is empty, so the icon only mirrors expanded;
                            // opening still goes through the box's onExpandedChange.
                            IconButton(onClick = {}) {
                                Box(
                                    modifier = Modifier.defaultMinSize(48.dp, 48.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Points up while the menu is open and down while it is
                                    // closed.
                                    Icon(
                                        painter = painterResource(if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down),
                                        contentDescription = null,
                                    )
                                }
                            }
                        }
                    },
                    placeholder = { },
                    colors = colors,
                )
                // Uses the ExposedDropdownMenuBox scope, so the menu is anchored under this box.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                ) {
                    // Matching is a case-insensitive substring test. For example, "oso" keeps
                    // "Osobowe", and empty text keeps every entry.
                    data.filterValues { it.contains(searchText, ignoreCase = true) }.forEach {
                        // The callback gets the map key, while the field shows the value.
                        DropdownMenuItem(onClick = {
                            onChosenItemAction(it.key)
                            searchText = it.value
                            expanded = false
                        }) {
                            Text(text = it.value, style = p2)
                        }
                    }
                }
            }
        }
    }
}
