/*
 * Draws one header row for a list: a bold title, then an optional boxed uppercase label and an
 * optional small uppercase label raised near the top, each shown only when its string resource id
 * is non-null. The preview renders the row in light and dark mode with both labels absent.
 */
package com.norravia.myolx.impl.ui.content.list.item

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p4

@Composable
internal fun MyOlxHeaderItem(title: String, @StringRes labelText: Int?, @StringRes superscriptLabelText: Int?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 32.dp)
    ) {
        Text(
            text = title,
            style = bold(h4)
                .copy(color = tokens.text.textGlobalPrimary)
        )
        // A null labelText skips the boxed label entirely, and the resource string is uppercased
        // when drawn.
        labelText?.let {
            // Modifier order matters here: the 16dp padding before background keeps the gap beside
            // the title uncoloured, and the 6/2dp padding after it insets the text inside the
            // coloured box. This label is centred vertically, while the row aligns the other texts
            // to the top.
            Text(
                text = stringResource(id = it).uppercase(),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .background(
                        color = tokens.global.backgroundBrandSecondaryLight
                    )
                    .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
                    .align(Alignment.CenterVertically),
                style = bold(p4)
                    .copy(color = tokens.text.textGlobalInverse)
            )
        }
        // This label follows the boxed label, or sits right after the title when labelText is
        // null. With top alignment and a 1dp top offset it sits raised.
        superscriptLabelText?.let {
            Text(
                text = stringResource(id = it).uppercase(),
                modifier = Modifier
                    .padding(start = 4.dp, top = 1.dp),
                style = bold(ln2)
                    .copy(
                        color = tokens.text.textBrandAlternative,
                        letterSpacing = 0.8.sp
                    )
            )
        }
    }
}

@Preview(name = "Light mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun MyOlxHeaderItemPreview() {
    OlxTheme {
        // Both labels are null, so only the title is previewed.
        MyOlxHeaderItem(title ="Lorem ipsum", labelText = null, superscriptLabelText = null)
    }
}
