/*
 * Draws the confirmation screen header: a back arrow button on top, then a row with the
 * confirmation title beside a circular step indicator. The caller owns navigation through
 * onBackPressed and the current step through stepNumber. The preview renders it at step 1 inside
 * the theme.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
internal fun ConfirmationScreenToolbar(
    stepNumber: Int,
    onBackPressed: () -> Unit,
) {

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        // The back button shows a back arrow icon.
        IconButton(
            onClick = onBackPressed
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
            )
        }

        Row(
            modifier = Modifier,
        ) {
            // This is the only weighted child in the row, so the title takes all width left after
            // the indicator column is measured. The .85 value matters only relative to other
            // weighted children.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp)
                    .weight(.85f),
                text = stringResource(id = R.string.sd_returns_confirmation_title),
                style = h2.copy(color = LocalOlxColors.current.olxCharcoal),
            )


            // The 20dp top padding moves the indicator down relative to the title, which has no
            // top padding.
            Column(
                modifier = Modifier.padding(top = 20.dp, end = 16.dp, start = 0.dp, bottom = 0.dp)
            ) {
                // The indicator is split into two sections, and stepNumber is passed as the
                // selected index.
                OlxCircleProgressIndicatorWithText(
                    radius = 60.dp,
                    animationStroke = 5.dp,
                    currentSectionStroke = 3.dp,
                    currentSelectedIndex = stepNumber,
                    sections = 2f,
                    textStyle = label2.bold()
                )
            }

        }

    }
}


@Preview(showBackground = true)
@Composable
fun PreviewToolbar() {
    OlxTheme {
        ConfirmationScreenToolbar(1) {}
    }
}
