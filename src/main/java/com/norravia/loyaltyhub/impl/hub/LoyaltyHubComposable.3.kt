/*
 * Stateless composable that draws the balance card from caller-supplied values and reports history
 * clicks back through a callback, so the caller owns both the balance and whether the button is
 * enabled. A full-width column stacks two rows: a header with the label and history button, and a
 * value row with the animated number followed by a token icon.
 */
package com.norravia.loyaltyhub.impl.hub

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H1
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R as UiR

/*
 * Balance card of the loyalty hub screen: shows the balance with an
 * animated value and a history button.
 */

@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
fun Balance(
    balance: Int,
    onShowHistory: () -> Unit,
    showHistoryEnabled: Boolean
) {
    // Background comes before padding in the modifier chain, so the white fill also covers the
    // 16dp padded border.
    Column(
        modifier = Modifier
            .background(LocalOlxColors.current.olxWhite)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween in a full-width row pins the label to the start edge and the button to the
        // end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(UiR.string.loyalty_hub_balance_have),
                style = H4.bold().copy(color = tokens.text.textBrandPrimary)
            )
            // When showHistoryEnabled is false the button does not respond to clicks, so
            // onShowHistory is not invoked.
            OlxTertiaryButton(
                text = stringResource(UiR.string.loyalty_hub_balance_show_history),
                onClick = { onShowHistory() },
                enabled = showHistoryEnabled
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The animation is keyed on balance: a change from 120 to 150 fades the old text out
            // while the new one fades in, and a recomposition with the same value does not
            // animate; the content lambda reads targetCount so the outgoing text keeps showing 120
            // during the fade.
            AnimatedContent(
                targetState = balance,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "BalanceAnimation",
            ) { targetCount ->
                Text(
                    text = targetCount.toString(),
                    style = H1.bold().copy(color = tokens.text.textBrandPrimary),
                    textAlign = TextAlign.Center
                )
            }

            // Keeps an 8dp gap between the number and the icon whatever the number's width.
            Spacer(modifier = Modifier.width(8.dp))

            // A null contentDescription makes accessibility services treat the icon as decorative;
            // the number text carries the value.
            Image(
                painter = painterResource(id = com.norravia.loyaltyhub.impl.R.drawable.ic_token),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
        }
    }
}
