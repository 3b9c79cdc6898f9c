/*
 * Preview that draws a 16 dp close icon inside the design theme, in light and night UI modes, by
 * building the Icon directly rather than delegating to another component.
 */
package com.norravia.delivery.report.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxDesignTheme
import com.norravia.ui.R

@Preview(name = "RemoveAttachmentButton - Light")
@Preview(name = "RemoveAttachmentButton - Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun RemoveAttachmentButton(){
    OlxDesignTheme{
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // announce nothing for it.
        Icon(
            modifier = Modifier
                .size(
                    16.dp
                ),
            painter = painterResource(id = R.drawable.olx_ic_close_thick),
            contentDescription = null
        )
    }
}
