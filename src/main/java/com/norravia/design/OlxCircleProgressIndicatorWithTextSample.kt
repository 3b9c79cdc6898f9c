/*
 * Shows one circular progress indicator with text, filled with fixed sample values, inside a
 * column padded by 4 dp and aligned to the top start.
 */
package com.norravia.design

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2

@Composable
fun OlxCircleProgressIndicatorWithTextSample() {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

            // The teal color is read from LocalOlxColors when this composes, and the 25 dp
            // foreground stroke is wider than the 15 dp light gray background stroke.
            OlxCircleProgressIndicatorWithText(
                size = 260.dp,
                color = LocalOlxColors.current.teal._05_tealPrimary,
                colorInBackground = Color.LightGray,
                strokeWidth = 25.dp,
                strokeWidthInBackground = 15.dp,
                positionOfText = 4f,
                numberOfParallelLines = 10f,
                progressTextStyle = label2.bold(),
                labelText = " / ",
            )


    }
}
