/*
 * Shows a tappable icon that opens a dropdown of menu entries and passes the chosen entry's id to
 * the caller. The open or closed state stays inside this composable: the icon tap sets it true,
 * and picking an item or dismissing the menu sets it false, so callers only supply entries and a
 * callback.
 */
package com.norravia.myads.impl.actions.myads

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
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
import com.norravia.ui.R

@Composable
internal fun ActionsDropDown(
    modifier: Modifier = Modifier,
    actions: List<ActionsMenuEntry>,
    onClick: (Int) -> Unit
) {
    // remember keeps the flag across recompositions; without it every recomposition would reset
    // the menu to closed.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = modifier.testTag("action_drop_down_testTag"),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Image(painter = painterResource(id = R.drawable.olx_ic_action),
            contentDescription = null,
            modifier = Modifier.clickable { expanded = true },
            alignment = Alignment.Center)
        // The menu is declared inside the Box, so it opens next to the icon that toggles it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            }
        ) {
            actions.forEach {
                // Each item reports its entry's id and then closes the menu. An empty actions list
                // gives an empty menu that can still be opened.
                DropdownMenuItem(
                    onClick = {
                        onClick(it.id)
                        expanded = false
                    }
                ) {
                    Text(
                        text = it.text,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}
