/*
 * Draws a screen header as a vertical stack: a back button that calls onClickBack, a title below
 * it inset 16dp, and a 16dp spacer before the content that follows. The title defaults to the
 * returns details title resource, and any string resource id can replace it.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h2
import com.norravia.ui.R

@Preview(showBackground = true)
@Composable
fun PreviewToolbar() {
    OlxTheme {
        // The trailing lambda fills onClickBack, so the preview shows the default title with a
        // back action that does nothing.
        Toolbar {}
    }
}

@Composable
fun Toolbar(
    @StringRes titleResId: Int = R.string.returns_overview_details_title,
    onClickBack: () -> Unit
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onClickBack,
            content = { BackArrowDefault() }
        )
        Text(
            text = stringResource(titleResId),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = h2.copy(color = tokens.text.textGlobalPrimary)
        )

        Spacer(Modifier.height(16.dp))
    }
}
