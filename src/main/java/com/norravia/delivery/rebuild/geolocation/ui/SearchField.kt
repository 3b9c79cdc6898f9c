/*
 * Draws a read-only search bar that shows the chosen address, or a hint when none is chosen, and
 * passes a tap on to `onSearchAddress`. Nothing is typed here; `onValueChange` ignores all input.
 */
package com.norravia.delivery.rebuild.geolocation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

@Composable
internal fun SearchField(
    selectedAddress: Address?,
    onSearchAddress: () -> Unit
) {
    // A null `selectedAddress` falls back to the localized search hint. A non-null one shows its
    // `address` text as the field value, not as a placeholder.
    val placeholder = selectedAddress?.address
        ?: stringResource(R.string.dlv_service_point_search_hint)

    // `enabled = false` keeps the keyboard from opening. The `clickable` modifier is what turns a
    // tap into the search action.
    OlxTextField(
        value = placeholder,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(tokens.global.backgroundGlobalSecondary)
            .clickable(onClick = onSearchAddress),
        enabled = false,
        leadingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_pin),
                contentDescription = null
            )
        }
    )
}
