/*
 * Renders the scrollable body of a dialog that asks the user to switch automatic reposting of an
 * ad on or off. The public composable picks its title and description from repostingEnabled and
 * bolds the ad title inside the description. It then shows either a progress indicator or the
 * action buttons, depending on whether state is Loading. Dismiss, introduction and toggle events
 * go straight to the caller's lambdas, so the dialog changes only when the caller passes new
 * repostingEnabled and state values.
 */
package com.norravia.myads.impl.actions.reposting

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxSwitch
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

@Composable
fun RepostingDialog(
    adTitle: String,
    repostingEnabled: Boolean,
    onDismiss: () -> Unit,
    onIntroductionClicked: () -> Unit,
    onToggle: (Boolean) -> Unit,
    state: RepostingState
) {
    // While Loading, both the dismiss icon and the buttons are hidden, so the dialog offers no
    // control until the state changes.
    val isLoading = state is RepostingState.Loading
    // The texts describe the action a toggle would perform: an enabled ad shows the disable
    // strings, and a disabled ad shows the enable strings.
    val title: String = if (repostingEnabled) {
        stringResource(id = R.string.autoextend_disable_title)
    } else {
        stringResource(id = R.string.autoextend_enable_title)
    }
    val description = if (repostingEnabled) {
        // adTitle is passed as a format argument, so the description resource needs a placeholder
        // for it.
        stringResource(
            id = R.string.autoextend_disable_description,
            adTitle
        )
    } else {
        stringResource(
            id = R.string.autoextend_enable_description,
            adTitle
        )
    }
    Column(
        Modifier
            .padding(24.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = CenterHorizontally,
    ) {
        if (!isLoading) DismissButton(onDismiss)
        // A Spacer with only top padding has zero content, so this produces a 24 dp vertical gap.
        Spacer(modifier = Modifier.padding(top = 24.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Center,
            style = H3.copy(
                color = LocalOlxColors.current.olxCharcoal,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // bold is given adTitle as the text to emphasise, while the base style resets the weight
        // to Normal, so the surrounding description is not bold.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description
                .bold(textsToBold = listOf(adTitle)),
            textAlign = TextAlign.Center,
            style = P2.bold().copy(
                color = LocalOlxColors.current.olxCharcoal,
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // The indicator takes the buttons' place, so the switch cannot be toggled again while a
        // request is pending.
        if (isLoading) {
            EllipsisProgressIndicator()
        } else {
            RepostingButtons(
                repostingEnabled = repostingEnabled,
                onIntroductionClicked = { onIntroductionClicked() },
                onToggle = { onToggle(it) }
            )
        }
        Spacer(modifier = Modifier.padding(top = 16.dp))
    }
}

@Composable
private fun DismissButton(onDismiss: () -> Unit) {
    // Arrangement.End places the icon at the trailing edge. Its contentDescription is null, so
    // accessibility services get no label for it.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        Image(
            painter = painterResource(R.drawable.ic_dismiss),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { onDismiss() }
        )
    }
}

@Composable
private fun RepostingButtons(
    repostingEnabled: Boolean,
    onIntroductionClicked: () -> Unit,
    onToggle: (Boolean) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = CenterHorizontally
    ) {
        OlxTertiaryButton(
            text = stringResource(id = R.string.autoextend_onboarding),
            onClick = { onIntroductionClicked() }
        )

        // padding(24.dp) applies to every side, so this Spacer adds 24 + 24 = 48 dp of vertical
        // space.
        Spacer(modifier = Modifier.padding(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // checked comes only from repostingEnabled, so the displayed position follows whatever
            // value the caller passes back after onToggle.
            OlxSwitch(
                checked = repostingEnabled,
                onCheckedChange = { onToggle(it) }
            )
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(id = R.string.autoextend_action),
                style = P2.copy(
                    color = LocalOlxColors.current.olxCharcoal,
                )
            )
        }
    }
}
