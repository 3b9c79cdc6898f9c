/*
 * Compose building blocks for the loyalty hub: a bullet row that draws a small filled circle
 * beside caller-styled text, and a full-width tappable card that invites leaving, with a title, a
 * description and a trailing chevron. Neither keeps state, and the card reports taps only through
 * its onLeave callback.
 */
package com.norravia.loyaltyhub.impl.hub

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
fun InfoBulletPoint(text: AnnotatedString, textStyle: TextStyle, textAlign: TextAlign) {
    Row(verticalAlignment = Alignment.Top) {
        // The colour is read in the composable scope and captured, so the draw lambda below only
        // uses the resulting value.
        val bulletColor = tokens.text.textGlobalPrimary
        // Because the Row aligns to the top, the 7dp top padding lowers the 5dp bullet toward the
        // first text line.
        Canvas(
            modifier = Modifier
                .padding(top = 7.dp, start = 8.dp, end = 8.dp)
                .size(5.dp)
        ) {
            // Without a radius or center, drawCircle fills the 5dp box, giving a 2.5dp radius.
            drawCircle(color = bulletColor)
        }
        Text(
            text = text,
            style = textStyle,
            textAlign = textAlign,
        )
    }
}

@Composable
fun Leave(onLeave: () -> Unit) {
    // Background and clickable come before padding, so the grey fill and the tap target also cover
    // the 16dp inset.
    Column(
        modifier = Modifier
            .background(LocalOlxColors.current.olxGrey1Opaque)
            .clickable(onClick = onLeave)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // Weight 1f gives this column the width left after the spacer and chevron, so long
            // text wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Together with the outer 16dp padding, this spacer and the closing one leave 32dp
                // above and below the text.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.loyalty_hub_leave_title),
                    textAlign = TextAlign.Start,
                    style = p3.bold().copy(
                        color = LocalOlxColors.current.olxCharcoal
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.loyalty_hub_leave_desc),
                    textAlign = TextAlign.Start,
                    style = p3.copy(
                        color = LocalOlxColors.current.olxGrey5Opaque
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            Spacer(modifier = Modifier.width(8.dp))
            // A null contentDescription marks the chevron as decorative, and CenterVertically
            // overrides the Row's top alignment for it alone.
            Image(
                painter = painterResource(R.drawable.olx_ic_chevron_right_thick),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
