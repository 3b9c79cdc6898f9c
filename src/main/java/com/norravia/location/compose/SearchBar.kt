/*
 * Renders a full-width search text field whose text is owned by the caller: each edit goes out
 * through onSearchInputChange, and the field only changes once the new value comes back in as
 * searchInput. A search icon sits at the start of the field. A clear icon sits at the end only
 * while the input is non-empty, and tapping it sends an empty string through the same callback,
 * which then removes the icon.
 */
package com.norravia.location.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchInput: String = "",
    onSearchInputChange: (String) -> Unit,
) {
    // The clear button is only shown while there is some input
    val trailingIconContent: @Composable (() -> Unit)? = if (searchInput.isNotEmpty()) {
        {
            // This is remembered inside the icon's own slot, so it is dropped when the input
            // becomes empty and the icon leaves composition.
            val interactionSource = remember { MutableInteractionSource() }
            val iconModifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = 20.dp),
                onClick = remember(onSearchInputChange) { { onSearchInputChange("") } }
            )
            Icon(
                painter = painterResource(id = R.drawable.olx_ic_close_thick),
                contentDescription = null,
                modifier = iconModifier,
                tint = LocalOlxColors.current.olxCharcoal,
            )
        }
    } else null

    OlxTextField(
        value = searchInput,
        onValueChange = onSearchInputChange,
        modifier = modifier.fillMaxWidth(),
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.olx_ic_search),
                contentDescription = null,
            )
        },
        trailingIcon = trailingIconContent,
        placeholder = {
            Text(text = stringResource(id = R.string.search_bar_placeholder))
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun SearchBarPreview() = OlxTheme {
    // The input is left at its empty default, so the preview shows no clear icon.
    SearchBar(onSearchInputChange = {})
}
