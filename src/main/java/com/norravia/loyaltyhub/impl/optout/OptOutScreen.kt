/*
 * Shows a full-screen confirmation that lists the member's point balance and active reward count
 * before they leave the loyalty hub, and sends each user choice back as an OptOutViewModel.Inputs
 * event. The caller passes two State<Int> values and an input callback. Reading those states
 * during composition makes the two numbers recompose whenever their values change. The screen has
 * no state of its own, so every action (Close, Cancel, OptOut) is left to whatever handles the
 * callback.
 */
package com.norravia.loyaltyhub.impl.optout

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.loyaltyhub.impl.optout.OptOutViewModel.Inputs
import com.norravia.ui.R

/**
 * Reads balance.value and activeRewardsRealSize.value directly as text, so a 0 or negative number
 * is shown as it stands with no special empty case.
 */
@Composable
fun OptOutScreen(balance: State<Int>, activeRewardsRealSize: State<Int>, inputs: (OptOutViewModel.Inputs) -> Unit) {
    // Surface stacks its children, so the two Columns below are drawn over each other rather than
    // one after the other.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LocalOlxColors.current.olxWhite
    ) {
        // Holds only the 40dp circular tap target. Its 8dp padding puts the target over the close
        // icon drawn by the second Column, whose image has no click handler of its own.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tap area for closing the screen
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { inputs(Inputs.Close) },
                contentAlignment = Alignment.Center,
            ) {
            }
        }
        // Drawn above the tap-target Column; it carries the visible content and the two action
        // buttons.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Purely visual close icon (contentDescription is null). Closing works through the Box
            // in the first Column, not through this image.
            Image(
                modifier = Modifier.padding(4.dp),
                painter = painterResource(id = R.drawable.olx_ic_close_thick),
                contentDescription = null
            )
            // This weight and the one before the buttons split the leftover height equally, so the
            // middle block sits centred between the close icon and the button row.
            Spacer(modifier = Modifier.weight(1F))
            // Only this image is centred horizontally; the other children keep the Column's Start
            // alignment.
            Image(
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.olx_feedback_bad_done),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(48.dp))
            Text(
                text = stringResource(R.string.loyalty_hub_leave_confirm_title),
                style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.loyalty_hub_leave_confirm_desc),
                style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.loyalty_hub_leave_confirm_have),
                style = p3.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(8.dp))
            // IntrinsicSize.Min makes the grey panel only as tall as the smallest height its
            // content needs. fillMaxWidth spans the Column's width inside its 16dp padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(color = LocalOlxColors.current.olxGrey1Opaque),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Weights 3f and 4f split the row 3:4, so with 350dp of width the label gets
                    // 150dp and the value gets 200dp. The rewards row and the button row use the
                    // same split, so their columns line up.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.weight(3f),
                            text = stringResource(R.string.loyalty_hub_leave_confirm_points),
                            style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                            textAlign = TextAlign.Left
                        )
                        // Reading balance.value here subscribes this composition to the state, so
                        // a new balance redraws the number without the caller re-invoking the
                        // screen.
                        Text(
                            modifier = Modifier.weight(4f),
                            text = balance.value.toString(),
                            style = p2.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                            textAlign = TextAlign.Left
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.weight(3f),
                            text = stringResource(R.string.loyalty_hub_leave_confirm_rewards),
                            style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                            textAlign = TextAlign.Left
                        )
                        // Same recomposition behaviour as the balance value, for the active reward
                        // count.
                        Text(
                            modifier = Modifier.weight(4f),
                            text = activeRewardsRealSize.value.toString(),
                            style = p2.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                            textAlign = TextAlign.Left
                        )
                    }
                }
            }
            // Pairs with the weighted Spacer above the illustration and pushes the buttons to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1F))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The secondary action takes the narrower 3/7 share and sends Inputs.Cancel.
                OlxTertiaryButton(
                    modifier = Modifier
                        .weight(3f)
                        .height(48.dp),
                    text = stringResource(R.string.loyalty_hub_leave_confirm_negative_button),
                    onClick = { inputs(Inputs.Cancel) }
                )
                // The wider 4/7 button sends Inputs.OptOut. That is the only event on this screen
                // that asks to leave.
                OlxPrimaryButton(
                    modifier = Modifier
                        .weight(4f)
                        .height(48.dp),
                    text = stringResource(R.string.loyalty_hub_leave_confirm_positive_button),
                    onClick = { inputs(Inputs.OptOut) }
                )
            }
        }
    }
}

/**
 * Renders the screen once in dark mode and once in light mode. The suppression covers
 * mutableStateOf created without remember, which a static preview never mutates.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(group = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", showBackground = true)
@Composable
fun OptOutPreview() {
    OlxTheme {
        // Zero values and an input callback that ignores every event let the layout be previewed
        // without a view model.
        OptOutScreen(
            balance = mutableStateOf(0),
            activeRewardsRealSize = mutableStateOf(0),
            inputs = {}
        )
    }
}
