/*
 * Draws the header of the returns confirmation screen: a back button, and below it a row that
 * pairs the title with a circular step indicator. The caller supplies the step number and handles
 * back presses through onBackPressed. A preview renders step 2 inside the theme.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.OlxCircleProgressIndicatorWithText
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.label2

import com.norravia.ui.R

@Composable
fun ConfirmationScreenToolbar(
    stepNumber: Int,
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back button sits on its own line above the title, and the outer column aligns it to
        // the start.
        IconButton(
            onClick = onBackPressed
        ) {
            SDIcon(
                modifier = Modifier,
                type = RemixIcons.ArrowChevronLeft,
                iconColor = SDIconColor.Dark
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The title is the only weighted child in the row, so it takes all the width left over
            // once the indicator column has been measured, and the 0.85 value has no other effect.
            // The 16 dp side padding and bottom padding set the title apart from the indicator.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .weight(0.85f),
                text = stringResource(id = R.string.sd_returns_confirmation_title),
                style = h2.copy(
                    color = LocalOlxColors.current.olxCharcoal
                )
            )
            // The indicator column has 20 dp of top padding and the title has none, so the
            // indicator sits lower than the title's first line even though the row aligns both to
            // the top.
            Column(
                modifier = Modifier.padding(top = 20.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The step number is passed as a float, so a stepNumber of 2 becomes
                // positionOfText 2f. The indicator is 60 dp wide, with a 3 dp progress stroke over
                // a 5 dp background stroke.
                OlxCircleProgressIndicatorWithText(
                    size = 60.dp,
                    strokeWidthInBackground = 5.dp,
                    strokeWidth = 3.dp,
                    positionOfText = stepNumber.toFloat(),
                    numberOfParallelLines = 2f,
                    progressTextStyle = label2.bold()
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewToolbar() {
    // The preview is wrapped in the theme because the title takes its colour from
    // LocalOlxColors.current.
    OlxTheme {
        ConfirmationScreenToolbar(
            stepNumber = 2,
            onBackPressed = {}
        )
    }
}
