/*
 * Renders a full-screen reward redemption confirmation. From top to bottom it shows a close
 * button, a confetti banner with a two-part title, a subtitle, a slot for caller-supplied content,
 * and a grey summary panel with the reward, its price and the remaining balance. A Cancel/Redeem
 * button row sits at the bottom. The screen holds no state of its own: every tap is passed as a
 * RedeemItemViewModel.Input through the single input callback, so the caller decides what Close,
 * Cancel and Redeem do. RowItem lays out each label/value pair in the panel, and the preview shows
 * sample data in light and dark mode.
 */
package com.norravia.loyaltyhub.impl.redeem

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h1
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.loyaltyhub.impl.R
import com.norravia.ui.R as UiR

/**
 * title.first is shown large above title.second inside the banner. The three reward strings are
 * shown exactly as passed in, with no formatting. body goes between the subtitle and the summary
 * panel, and an empty lambda simply leaves a gap of the surrounding spacers.
 */
@Composable
internal fun RedeemComposable(
    title: Pair<String, String>,
    subtitle: String,
    rewardDescription: String,
    rewardPrice: String,
    rewardBalance: String,
    input: (RedeemItemViewModel.Input) -> Unit,
    body: @Composable () -> Unit,
) {

    // The column fills the whole screen, so the weighted spacer near the end has a fixed leftover
    // height to take up, and that is what pins the buttons to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getTokens().global.backgroundGlobalPrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(height = 8.dp))

        // The -8dp offset moves the 40dp touch target left into the 16dp column padding. Only the
        // button's drawing position shifts, not its layout slot. The button shows a close icon
        // and sends Close.
        IconButton(
            modifier = Modifier
                .size(40.dp)
                .offset(x = (-8).dp),
            onClick = { input(RedeemItemViewModel.Input.Close) },
        ) {
            Image(
                painter = painterResource(id = UiR.drawable.olx_ic_close_thick),
                contentDescription = null,
            )
        }

        Spacer(modifier = Modifier.height(height = 36.dp))

        // Both children are centred in the box, and the confetti image is declared first, so the
        // title text is drawn on top of it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // FillBounds stretches the picture to whatever size the image is given, ignoring its
            // aspect ratio, so it distorts instead of cropping. The 1dp border outlines the
            // banner.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = LocalOlxColors.current.olxGrey2Opaque,
                        shape = RectangleShape
                    ),
                painter = painterResource(id = R.drawable.confetti),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )

            Column(
                modifier = Modifier.padding(all = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title.first,
                    style = h1.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = title.second,
                    style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                    textAlign = TextAlign.Center,
                )
            }
        }

        Spacer(modifier = Modifier.height(height = 32.dp))

        Text(
            text = subtitle,
            style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal),
            textAlign = TextAlign.Left,
        )

        Spacer(modifier = Modifier.height(height = 16.dp))

        body()

        Spacer(modifier = Modifier.height(height = 24.dp))

        // IntrinsicSize.Min makes the grey box as tall as its padded column needs, rather than
        // letting it grow.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(color = LocalOlxColors.current.olxGrey1Opaque),
            contentAlignment = Alignment.Center,
        ) {
            // spacedBy inserts 12dp between every pair of children, including on both sides of the
            // divider. That makes the gap from each row to the divider 12dp.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Absolute.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                RowItem(
                    title = UiR.string.loyalty_hub_rewards_free_shipping_redeem_details_reward,
                    value = rewardDescription
                )

                RowItem(
                    title = UiR.string.loyalty_hub_rewards_free_shipping_redeem_details_use,
                    value = rewardPrice
                )

                // The divider separates the reward and its price from the remaining balance line.
                Divider(
                    color = LocalOlxColors.current.olxGrey3Opaque,
                    thickness = 1.dp
                )

                RowItem(
                    title = UiR.string.loyalty_hub_rewards_free_shipping_redeem_details_left,
                    value = rewardBalance
                )
            }
        }

        // Weighted children are measured after the fixed ones, so this spacer takes whatever
        // height is left. If the content above already fills the screen, the spacer collapses to
        // zero height.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weights 3 and 4 split the row width 3:7 and 4:7, and there is no gap between the
            // buttons. For example, a 360dp-wide screen minus 32dp of padding leaves 328dp, so
            // Cancel is about 140.6dp wide and Redeem about 187.4dp.
            OlxTertiaryButton(
                modifier = Modifier
                    .weight(3f)
                    .height(48.dp),
                text = stringResource(UiR.string.loyalty_hub_rewards_free_shipping_redeem_negative_button),
                onClick = { input(RedeemItemViewModel.Input.Cancel) },
            )

            OlxPrimaryButton(
                modifier = Modifier
                    .weight(4f)
                    .height(48.dp),
                text = stringResource(UiR.string.loyalty_hub_rewards_free_shipping_redeem_positive_button),
                onClick = { input(RedeemItemViewModel.Input.Redeem) },
            )
        }

        Spacer(modifier = Modifier.height(height = 8.dp))
    }
}

/**
 * Renders the screen twice, once in night mode and once in day mode. It uses fixed sample strings,
 * a no-op input and an empty body, so only the static layout is shown.
 */
@Composable
@Preview(group = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", showBackground = true)
private fun RedeemFreeShippingPreview() {
    OlxTheme {
        RedeemComposable(
            title = "Free Shipping" to "for one mobile listing",
            subtitle = "Redeem your coins for Free Shipping",
            rewardDescription = "Free Shipping on 1 Mobile Listing",
            rewardPrice = "20 coins",
            rewardBalance = "280 coins",
            input = {},
            body = {},
        )
    }
}

/**
 * The label always takes 3/7 of the row and the value 4/7, so values start at the same x position
 * in every row whatever the label length. Long text wraps inside its own share instead of pushing
 * the other column.
 */
@Composable
private fun RowItem(@StringRes title: Int, value: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.weight(3f),
            text = stringResource(title),
            style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
            textAlign = TextAlign.Left,
        )

        Text(
            modifier = Modifier.weight(4f),
            text = value,
            style = p2.bold().copy(color = LocalOlxColors.current.olxCharcoal),
            textAlign = TextAlign.Left,
        )
    }
}
