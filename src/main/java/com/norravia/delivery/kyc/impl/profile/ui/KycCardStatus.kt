/*
 * Draws one status line: a small icon followed by bold text, with both in the same colour. The
 * icon and text use the error colour when isError is set and the primary text colour otherwise.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p5

@Composable
internal fun KycCardStatus(
    icon: Int,
    text: String,
    isError: Boolean = false,
) {
    // Both the icon tint and the text style read this one value, so the two always change colour
    // together.
    val textColor = if (isError) {
        tokens.text.textGlobalError
    } else {
        tokens.text.textGlobalPrimary
    }

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null contentDescription marks the icon as decorative, so the text carries the meaning;
        // icon must be a drawable resource id for painterResource.
        Image(
            modifier = Modifier
                .padding(end = 6.dp)
                .size(14.dp),
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = textColor),
        )

        // This alignment overrides the Row's Top alignment for the text only, so it centres
        // against the 14dp icon when the text is shorter.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = text,
            style = p5.bold().copy(color = textColor),
        )
    }
}
