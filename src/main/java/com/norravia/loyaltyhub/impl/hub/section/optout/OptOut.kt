/*
 * Renders a full-width tappable opt-out row, with a bold title and grey description on the left
 * and a chevron on the right; tapping anywhere calls the supplied callback.
 */
package com.norravia.loyaltyhub.impl.hub.section.optout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * The function keeps no state, so any confirmation or navigation after a tap must be handled by
 * whatever onLeave does.
 */
@Composable
internal fun OptOut(
    onLeave: () -> Unit
) {
    // The modifier order matters: background comes before padding, so the grey fill covers the
    // padding, and clickable sits outside the padding, so the whole padded box is the touch
    // target.
    Column(
        Modifier
            .background(LocalOlxColors.current.olxGrey1Opaque)
            .clickable(onClick = onLeave)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text all the width left after the chevron and its 8 dp gap, so
            // long strings wrap instead of pushing the icon off the row.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Together with the outer 16 dp padding, this spacer and the one after the
                // description give 32 dp above and below the text.
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.loyalty_hub_leave_title),
                    textAlign = TextAlign.Start,
                    style = p3.bold().copy(color = LocalOlxColors.current.olxCharcoal)
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.loyalty_hub_leave_desc),
                    textAlign = TextAlign.Start,
                    style = p3.copy(color = LocalOlxColors.current.olxGrey5Opaque)
                )
                Spacer(Modifier.height(16.dp))
            }
            Spacer(Modifier.width(8.dp))
            // The null contentDescription makes accessibility services skip the icon.
            // CenterVertically overrides the Row's Top alignment for this image only.
            Image(
                painter = painterResource(id = R.drawable.olx_ic_chevron_right_thick),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}
