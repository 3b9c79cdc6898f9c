package com.norravia.design.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.norravia.design.components.chip.OlxChip
import com.norravia.design.core.compose.tokens

/**
 * Toggle chip with an optional icon: grey while off, teal while on. A click reports the new
 * state through [onSelectedChanged].
 */
@Composable
fun OlxGreyTealIconChip(
    name: String,
    selected: Boolean,
    onSelectedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
) {
    OlxChip(
        text = AnnotatedString(name),
        backgroundColor = if (selected) tokens.global.backgroundBrandSecondaryLight else tokens.global.backgroundGlobalSecondary,
        modifier = modifier.clickable { onSelectedChanged(!selected) },
        prefix = icon,
    )
}
