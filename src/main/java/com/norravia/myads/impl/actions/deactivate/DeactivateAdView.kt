/*
 * Renders the ad-deactivation flow in Compose. DeactivateAdView reads the caller's
 * DeactivateAdState and shows either the reason picker (DeactivateAd) or the success screen
 * (SuccessfulDeactivation), and draws nothing for any other state. The picker keeps the chosen
 * reason index locally and reports it upward only through onSubmitResponse; any move to Loading or
 * Success must come from the caller's State. Both screens close only through onDismiss, and
 * DeactivateRadioGroup turns label strings into radio rows that report taps by index.
 */
package com.norravia.myads.impl.actions.deactivate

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
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxRadioButtonWithContent
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.bold

import com.norravia.ui.R

/**
 * Entry point that switches screens on the state. It holds no state of its own, so every screen
 * change comes from the caller updating the passed State.
 */
@Composable
fun DeactivateAdView(
    onSubmitResponse: (Int) -> Unit,
    onDismiss: () -> Unit,
    state: State<DeactivateAdState>
) {
    // Reading state.value during composition subscribes this function to the State, so a change
    // such as Options to Success recomposes and swaps the screen; any subtype other than Options
    // or Success renders an empty view.
    when (val options = state.value) {
        is DeactivateAdState.Options -> {
            DeactivateAd(
                onSubmitResponse = onSubmitResponse,
                onDismiss = onDismiss,
                state = options
            )
        }

        is DeactivateAdState.Success -> {
            SuccessfulDeactivation(onDismiss)
        }

        else -> {}
    }
}

/**
 * Reason picker: a dismiss icon, a title and description, three radio options, a confirm button
 * and a skip button. While the state is Loading, the icon and buttons are replaced by a progress
 * indicator.
 */
@Composable
fun DeactivateAd(
    onSubmitResponse: (Int) -> Unit,
    onDismiss: () -> Unit,
    state: DeactivateAdState.Options
) {
    // -1 means that no option is selected yet
    var currentSelectionIndex by rememberSaveable { mutableStateOf(-1) }
    // Loading is matched as a subtype of Options, so the Options branch above also routes the
    // loading case here rather than to a separate screen.
    val isLoading = state is DeactivateAdState.Options.Loading
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close icon is left out while loading, so the user cannot dismiss the sheet
        // mid-request.
        if (!isLoading) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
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
        // Spacers sized by top padding act as fixed vertical gaps between blocks.
        Spacer(modifier = Modifier.padding(top = 24.dp))
        Text(
            text = stringResource(id = R.string.my_ads_deactivate_question),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = H3.copy(
                color = tokens.text.textGlobalPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Text(
            text = stringResource(id = R.string.my_ads_deactivate_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = P2.bold().copy(
                color = tokens.text.textGlobalPrimary,
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.padding(top = 24.dp))
        // While loading, the options and both buttons are removed, so neither confirm nor skip can
        // fire a second onSubmitResponse. The saved selection index is kept and reappears if the
        // state returns to a non-loading Options.
        if (isLoading) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                EllipsisProgressIndicator()
            }
        } else {
            Column {
                // The order of this list fixes the index sent to onSubmitResponse. For example,
                // tapping the second label sends 1, so reordering these lines changes what each
                // index means to the caller.
                val list = listOf(
                    stringResource(R.string.my_ads_deactivate_olx),
                    stringResource(R.string.my_ads_deactivate_elsewhere),
                    stringResource(R.string.my_ads_deactivate_not_sold)
                )
                // The group does not keep the selection itself; the lambda writes the tapped index
                // back into currentSelectionIndex, which recomposes the group with the new
                // highlight.
                DeactivateRadioGroup(
                    Modifier,
                    list,
                    { currentSelectionIndex = it },
                    currentSelectionIndex
                )
                Spacer(modifier = Modifier.padding(top = 8.dp))
                // Enabled only once an option is chosen, so a tap here always sends an index from
                // 0 to 2, never -1.
                OlxPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    textModifier = Modifier.padding(vertical = 8.dp),
                    text = stringResource(R.string.my_ads_deactivate_confirm),
                    enabled = currentSelectionIndex != -1,
                    onClick = { onSubmitResponse(currentSelectionIndex) }
                )
                Spacer(modifier = Modifier.padding(top = 24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Skip reuses the -1 "nothing selected" value. Because confirm cannot send -1,
                    // the caller receiving -1 can only mean the user skipped.
                    OlxTertiaryButton(
                        text = stringResource(R.string.my_ads_deactivate_skip),
                        onClick = { onSubmitResponse(-1) },
                        textStyle = P2.bold().copy(
                            color = tokens.text.textGlobalPrimary,
                            fontWeight = FontWeight.Normal
                        ),
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                }
            }
        }
    }
}

/**
 * Previews the picker in its Init state, so the dismiss icon, options and buttons are shown rather
 * than the progress indicator.
 */
@Composable
@Preview
private fun DeactivateAdPreview() {
    OlxTheme {
        DeactivateAd(onSubmitResponse = {}, onDismiss = {}, state = DeactivateAdState.Options.Init)
    }
}

/**
 * Stateless radio list: the caller owns the selection and passes it back in as currentSelection.
 * Any value that matches no index, such as -1, highlights no row.
 */
@Composable
private fun DeactivateRadioGroup(
    modifier: Modifier,
    options: List<String>,
    onOptionSelected: (Int) -> Unit,
    currentSelection: Int
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        options.forEachIndexed { index, option ->
            val selected = currentSelection == index
            // Each row's label turns bold only when its index equals currentSelection, so exactly
            // one label is bold after a choice and none before.
            OlxRadioButtonWithContent(
                modifier = modifier.padding(bottom = 12.dp),
                selected = selected,
                onClick = { onOptionSelected(index) },
                content = {
                    Text(
                        text = option,
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, bottom = 14.dp),
                        style = P2.bold().copy(
                            color = tokens.text.textGlobalPrimary,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                        ),
                    )
                }
            )
        }
    }
}

/**
 * Confirmation screen shown after a successful deactivation. Its only action, the done button,
 * calls onDismiss, and it keeps no state of its own.
 */
@Composable
fun SuccessfulDeactivation(onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_check_teal),
            contentDescription = null
        )
        Spacer(modifier = Modifier.padding(top = 24.dp))
        Text(
            text = stringResource(id = R.string.my_ads_deactivate_confirmation_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = H3.copy(
                color = tokens.text.textGlobalPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Text(
            text = stringResource(id = R.string.my_ads_deactivate_confirmation_subtitle),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = P2.bold().copy(
                color = tokens.text.textGlobalPrimary,
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.padding(top = 24.dp))
        OlxPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(R.string.my_ads_deactivate_confirmation_done),
            onClick = { onDismiss() }
        )
    }
}

/**
 * Previews the confirmation screen with a no-op dismiss callback.
 */
@Composable
@Preview
private fun SuccessfulDeactivationPreview() {
    OlxTheme {
        SuccessfulDeactivation(onDismiss = {})
    }
}
