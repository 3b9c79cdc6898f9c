/*
 * Draws one info line: a 48 dp circular badge with a 32 dp icon centred on it, then text in which
 * the given phrases are bolded. The badge and the text sit top-aligned in a full-width row, 8 dp
 * apart.
 */
package com.norravia.delivery.safeDeal.ui.safetyPackage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.norravia.design.components.bold
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

@Composable
fun InfoRow(
    imagePainter: Painter,
    text: String,
    boldPhrase: List<String>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(tokens.global.backgroundGlobalSecondary)
            )
            // Declared after the background box, so it is drawn on top of it. With no content
            // description it is treated as decorative, so the text carries the meaning.
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
            )
        }
        Text(
            text = bold(text, boldPhrase = boldPhrase),
            color = tokens.text.textBrandPrimary,
            style = p3
        )
    }
}
