/*
 * Shows one specialization as a single row: a small filled dot, then the specialization's name,
 * both in the theme's primary text colour. Two light/dark previews render the row with short and
 * long names inside the theme.
 */
package com.syletia.services.booking.adpage.specializations.impl.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.services.specializations.impl.domain.model.Specialization
import com.norravia.ui.common.PreviewLightDark

/**
 * The caller's modifier is extended rather than replaced, so full width and the 16 dp start, end
 * and bottom padding always apply. Stacked items therefore sit 16 dp apart.
 */
@Composable
fun AdPageSpecializationItem(
    modifier: Modifier = Modifier,
    specialization: Specialization
) {
    // Read once here so the dot drawn inside the Canvas lambda and the text share the same colour.
    val fgColor = tokens.text.textGlobalPrimary
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // drawCircle without a radius fills the largest circle that fits the 6 dp canvas, which is
        // a 3 dp radius centred in the box.
        Canvas(modifier = Modifier.size(6.dp)) {
            drawCircle(color = fgColor)
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The name is capped at one line, so a long name ends in an ellipsis instead of wrapping
        // onto a second line.
        Text(
            text = specialization.name,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = p2.copy(color = fgColor)
        )
    }
}

@PreviewLightDark
@Composable
fun SpecializationItemPreview() {
    OlxTheme {
        AdPageSpecializationItem(
            modifier = Modifier,
            specialization = Specialization(key = "", name = "Laboratory")
        )
    }
}

/**
 * Stacks a medium-length name and a long lowercase name to check how the row truncates.
 */
@PreviewLightDark
@Composable
fun SpecializationItemLongTextPreview() {
    OlxTheme {
        Column {
            AdPageSpecializationItem(
                modifier = Modifier,
                specialization = Specialization(key = "", name = "Neurology and neurosurgery")
            )
            AdPageSpecializationItem(
                modifier = Modifier,
                specialization = Specialization(key = "", name = "nutrition, well-being and personal development")
            )
        }
    }
}
