/*
 * Renders one instruction step as a top-aligned, start-aligned vertical stack of a 64 dp icon, a
 * bold title and a smaller description, with both texts in the primary brand text color from the
 * design tokens. A private preview function renders a sample step inside the theme wrapper.
 */
package com.norravia.delivery.report.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.common.PreviewLightDark

@Composable
fun InstructionStep(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    title: String,
    description: String
) {
    // The 16 dp vertical padding is added after whatever the caller's modifier already holds, so
    // two steps stacked directly get 32 dp between their contents.
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null content description, accessibility services skip the icon, and only the
        // title and description are announced.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            color = tokens.text.textBrandPrimary,
            style = bold(p2)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = description,
            color = tokens.text.textBrandPrimary,
            style = p3
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewInstructionStep() {
    OlxTheme {
        InstructionStep(
            iconResId = com.norravia.delivery.R.drawable.parcel,
            title = "Example Title",
            description = "Example Description"
        )
    }
}
