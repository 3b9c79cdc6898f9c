/*
 * Lays out a column centred both ways whose children are built only from the non-null arguments,
 * so one component serves any mix of icon, title, description and button.
 */
package com.norravia.design.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3

/**
 * Centred information state (empty list, error, success): an optional icon, title, description
 * and button, each shown only when given. The button needs both its text and [onButtonClick].
 */
@Composable
fun OlxInfoState(
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int? = null,
    title: String? = null,
    description: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, so its size or background sits outside the 16dp padding;
    // spacedBy puts 16dp only between children actually emitted and centres the group when the
    // column is taller than its content.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the icon as decorative; the title and description carry
        // the meaning.
        iconResource?.let { Image(painter = painterResource(it), contentDescription = null) }
        title?.let { Text(text = it, style = h4, color = tokens.text.textGlobalPrimary, textAlign = TextAlign.Center) }
        description?.let { Text(text = it, style = p3, color = tokens.text.textGlobalSecondary, textAlign = TextAlign.Center) }
        // If either value is missing, the button is dropped entirely and leaves no gap behind.
        if (buttonText != null && onButtonClick != null) {
            OlxPrimaryButton(text = buttonText, onClick = onButtonClick)
        }
    }
}
