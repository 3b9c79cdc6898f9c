/*
 * Defines the view types an ad list can switch between, along with a dropdown menu for picking
 * one. VIEW_TYPE_OPTIONS pairs each ListItemType with its key, icon and name resource, and the
 * menu draws one item per entry in the map's order. The caller owns the menu's open state as a
 * MutableState. Dismissing the menu or picking an item sets it to false, and a pick is then
 * reported through onViewTypeSelected.
 */
package com.norravia.listing.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.typography.p3
import com.norravia.listing.ListItemType
import com.norravia.ui.R

/**
 * The view types an ad list offers, each with its tracking key, icon and name.
 */
val VIEW_TYPE_OPTIONS: Map<ListItemType, Triple<String, Int, Int>> = linkedMapOf(
    ListItemType.Compact to Triple(ListItemType.Compact.key, R.drawable.olx_ic_list_view_thick, R.string.view_type_list),
    ListItemType.Gallery to Triple(ListItemType.Gallery.key, R.drawable.olx_ic_stack_thick, R.string.view_type_gallery),
    ListItemType.Grid to Triple(ListItemType.Grid.key, R.drawable.olx_ic_grid_thick, R.string.view_type_grid),
)

/**
 * getValue throws if Compact is missing from the map, so removing that entry fails as soon as this
 * property is initialised.
 */
val DEFAULT_VIEW_TYPE_OPTION: Triple<String, Int, Int> = VIEW_TYPE_OPTIONS.getValue(ListItemType.Compact)

/**
 * Menu of the view types; picking one closes the menu and reports it. The selected type is shown
 * in medium weight.
 */
@Composable
fun ViewTypeDropdownMenu(
    expanded: MutableState<Boolean>,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    selectedViewType: ListItemType = ListItemType.Compact,
    onViewTypeSelected: (ListItemType) -> Unit = {},
) {
    // The menu's open or closed state follows expanded.value, so the caller opens it by setting
    // that value to true.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        offset = offset,
    ) {
        // linkedMapOf keeps insertion order, so the items appear as Compact, Gallery, Grid. Each
        // click closes the menu before reporting the type, so the menu is already dismissed when
        // the caller reacts.
        VIEW_TYPE_OPTIONS.forEach { (type, option) ->
            DropdownMenuItem(onClick = {
                expanded.value = false
                onViewTypeSelected(type)
            }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The triple's second element is the drawable resource.
                    Icon(
                        ImageVector.vectorResource(option.second),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(Modifier.width(12.dp))
                    // The third element is the name resource. The first element, the key, is not
                    // used by this menu.
                    Text(
                        text = stringResource(option.third),
                        style = p3.copy(
                            fontWeight = if (type == selectedViewType) FontWeight.Medium else FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
