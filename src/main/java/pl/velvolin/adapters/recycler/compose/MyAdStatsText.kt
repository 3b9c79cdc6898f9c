/*
 * Draws one row of ad statistics: a 16 dp stats icon followed by text that takes the remaining
 * width. A preview renders it with a sample string inside OlxTheme.
 */
package pl.velvolin.adapters.recycler.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P4

@Composable
fun MyAdStatsText(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the text
        // is announced.
        Image(
            painter = painterResource(com.norravia.ui.R.drawable.olx_ic_content_stats),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // The 4 dp start padding separates the text from the icon, and fillMaxWidth gives it the
        // row's leftover width. Its colour comes from the current LocalOlxColors value.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp)
                .fillMaxWidth(),
            style = P4.copy(color = LocalOlxColors.current.olxGrey4Opaque)
        )
    }
}

@Preview
@Composable
fun MyAdStatsPreview(){
    // Renders the row inside OlxTheme with a sample count string.
    OlxTheme { MyAdStatsText(text = "1.000") }
}
