/*
 * Draws the 16 dp left-chevron icon, tinted with the primary icon token, that MapContent also uses
 * inside its back button.
 */
package com.syletia.chat.impl.map

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsConversationMapActivityKt {
    @Composable
    operator fun invoke() {
        // A null contentDescription means accessibility services announce nothing for this icon.
        Icon(
            painter = painterResource(R.drawable.olx_ic_chevron_left_thick),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tokens.icon.iconGlobalPrimary,
        )
    }
}
