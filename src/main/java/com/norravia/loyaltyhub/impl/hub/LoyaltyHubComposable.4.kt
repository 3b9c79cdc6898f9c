/*
 * Renders a loyalty hub section that shows one challenge as a bordered, tappable card under a
 * section title. The caller supplies the challenge, an already formatted expiry string, Resources
 * for the plural lookup and a click callback. The composable holds no state of its own. It reads
 * the prize amount once and calls the callback only when the bordered row is tapped, not the title
 * above it.
 */
package com.norravia.loyaltyhub.impl.hub

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.bold
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.R
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import com.norravia.ui.R as UiR

// Draws the card for a supported challenge with its title, texts and chevron.
@Composable
fun Challenges(
    supportedChallenge: Challenge,
    expirationDateForDisplay: String,
    resources: Resources,
    onSupportedChallenge: () -> Unit
) {
    // Read once and used twice: as the number shown and as the plural quantity. This means the
    // prize amount must be an Int, which is what getQuantityString accepts.
    val tokensAmount = supportedChallenge.prize.tokensAmount
    Column(
        modifier = Modifier
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The section title sits outside the clickable row, so tapping it does nothing.
        Text(
            text = stringResource(id = UiR.string.loyalty_hub_challenges_title),
            style = h4.bold().copy(color = tokens.text.textGlobalPrimary)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Modifier order matters here. The border comes before clickable and padding, so it traces
        // the outer edge, and the padded area inside it also responds to taps. IntrinsicSize.Min
        // makes the row as tall as its tallest child.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    tokens.border.bordersGlobalTertiary,
                    RectangleShape
                )
                .clickable { onSupportedChallenge.invoke() }
                .padding(16.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With a null description, accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(R.drawable.sellers_list),
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives this column the width left after the icons and spacers. Long texts
            // then wrap instead of pushing the chevron off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = UiR.string.loyalty_hub_challenges_sell_title),
                    style = p2.bold().copy(color = tokens.text.textGlobalPrimary)
                )

                Spacer(modifier = Modifier.height(2.dp))

                // Builds the line as number, plural unit and subtitle joined by spaces, so the
                // word order is fixed in code. For example, 50 picks the plural form for 50 in the
                // current locale, and 1 picks the singular form in English.
                Text(
                    text = tokensAmount.toString() + " " +
                            resources.getQuantityString(
                                UiR.plurals.loyalty_hub_balance_points,
                                tokensAmount
                            ) + " " + stringResource(id = UiR.string.loyalty_hub_challenges_sell_subtitle),
                    style = p4.copy(color = tokens.text.textGlobalPrimary)
                )

                Spacer(modifier = Modifier.height(2.dp))

                // The expiry date is also passed in boldTexts, marking it as the part of the
                // joined string to emphasize.
                Text(
                    text = bold(
                        stringResource(id = UiR.string.loyalty_hub_challenges_active_until) +
                                " " +
                                expirationDateForDisplay,
                        boldTexts = listOf(expirationDateForDisplay)
                    ),
                    style = p4.copy(color = tokens.text.textGlobalPrimary)
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            // The row aligns its children to the top, so the chevron overrides that to sit at the
            // vertical centre. It is tinted with the disabled icon colour.
            Image(
                painter = painterResource(UiR.drawable.olx_ic_chevron_right_thick),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(tokens.icon.iconGlobalDisabled)
            )
        }
    }
}
