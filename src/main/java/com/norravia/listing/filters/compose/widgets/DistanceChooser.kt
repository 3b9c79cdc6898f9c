/*
 * Draws a horizontal stepper: a circular minus button, a text box showing a value supplied by the
 * caller, and a circular plus button. The composable keeps no state of its own. The caller owns
 * the value, updates it when the minus or plus callbacks fire, and passes the new text back in on
 * recomposition.
 */
package com.norravia.listing.filters.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.setDrawableId
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.listing.filters.R

/**
 * A null callback turns that button's click into a no-op. An empty selectedValue still draws the
 * filled, padded box, just with no text in it.
 */
@Composable
fun DistanceChooser(
    modifier: Modifier = Modifier,
    onMinusClicked: (() -> Unit)? = null,
    onPlusClicked: (() -> Unit)? = null,
    selectedValue: String = "",
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button's own content is empty. It shows only its 2 dp brand border, and its drawable
        // id is attached through semantics.
        OutlinedButton(
            onClick = { onMinusClicked?.invoke() },
            modifier = Modifier
                .size(40.dp)
                .semantics { setDrawableId(R.drawable.ic_distance_minus) },
            shape = CircleShape,
            border = BorderStroke(2.dp, tokens.border.bordersBrandPrimary),
            contentPadding = PaddingValues(10.dp)
        ) {}

        // The padding before background leaves a 32 dp gap on each side outside the coloured box,
        // while the padding after it insets the text 16 dp inside. weight(1f) gives the text the
        // width left over after the two 40 dp buttons: in a 360 dp row that is 280 dp.
        Text(
            text = selectedValue,
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .background(
                    color = tokens.fields.backgroundBrandFieldsActive,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(16.dp)
                .weight(1f),
            style = P2.copy(color = tokens.text.textBrandPrimary)
        )
        // Mirrors the minus button, with only its click callback and drawable differing.
        OutlinedButton(
            onClick = { onPlusClicked?.invoke() },
            modifier = Modifier
                .size(40.dp)
                .semantics { setDrawableId(R.drawable.ic_distance_plus) },
            shape = CircleShape,
            border = BorderStroke(2.dp, tokens.border.bordersBrandPrimary),
            contentPadding = PaddingValues(10.dp)
        ) {}
    }
}

@Preview(showBackground = true)
@Composable
private fun DistanceChooserPreview() {
    OlxTheme {
    }
}
