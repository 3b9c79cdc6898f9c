/*
 * Shows the details of one delivery service point from a single state value and reports taps back
 * through the input callback as ServicePointDetailsActions. A close icon is always drawn in the
 * top-right corner. Below it, at most one branch is shown, picked in order: a loading spinner, an
 * error block with a retry button, or the point's details with a select button. If loading and
 * error are false and data is null, only the close icon appears. The three previews render each
 * branch from fixed sample state.
 */
package com.norravia.delivery.pointpicker.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.olxColors
import com.norravia.design.core.compose.typography.getH4
import com.norravia.ui.R

/**
 * Holds no state of its own. Any change after an action, such as leaving the error branch after a
 * retry, has to arrive as a new state from the caller.
 */
@Composable
fun ServicePointDetailsScreen(
    state: ServicePointDetailsState,
    input: (ServicePointDetailsActions) -> Unit,
) {
    // The 128dp minimum height keeps the panel from collapsing when only the spinner or the close
    // icon is drawn.
    Box(
        modifier = Modifier
            .heightIn(min = 128.dp)
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The modifiers apply in order: an outer 16dp end padding, a 32dp box and an 8dp inset.
        // Because clickable comes after the inset, the tappable area is the inner 16dp square
        // rather than the full 32dp box.
        Icon(
            painter = painterResource(id = R.drawable.olx_ic_close_small_thick),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 16.dp)
                .size(32.dp)
                .padding(8.dp)
                .clickable { input(ServicePointDetailsActions.OnCloseClick) },
            tint = getTokens().icon.iconGlobalPrimary
        )
        // The conditions are tested top to bottom, so loading beats error and error beats data.
        // For example, loading=true with non-null data shows only the spinner.
        when {
            state.loading -> {
                OlxProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            state.error -> {
                // The title is forced to white in dark theme and otherwise inherits the local
                // content color. The message below uses a fixed grey in both themes.
                val color = if (LocalOlxColors.current.isDark) Color.White else LocalContentColor.current

                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.olx_ic_server_error),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp),
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    Text(
                        stringResource(id = R.string.error_title_server_issue),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5.copy(color = color)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        stringResource(id = R.string.error_message_server_issue),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2.copy(
                            color = MaterialTheme.olxColors.olxGrey5
                        )
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Retry only sends OnRefreshClick. Showing the spinner again depends on the
                    // caller supplying a state with loading set.
                    OlxPrimaryButton(
                        text = stringResource(id = R.string.retry),
                        onClick = { input(ServicePointDetailsActions.OnRefreshClick) })
                }
            }

            state.data != null -> {

                // Copied into a local so the reads below use the value already checked as
                // non-null.
                val data = state.data
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = data.operator,
                            style = getH4().copy(color = getTokens().text.textBrandPrimary)
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                        // A null address or description produces empty strings rather than skipped
                        // Text calls, so those rows are still laid out, just blank.
                        Text(text = data.address?.street ?: "")
                        // Postal code and city are joined with a single space, so postalCode
                        // "12345" and city "Town" render as "12345 Town".
                        Text(text = data.address?.let { it.postalCode + " " + it.city } ?: "")
                        // A description is wrapped in parentheses, so "Description" becomes
                        // "(Description)".
                        Text(text = data.description?.let { "($it)" } ?: "")

                        Spacer(modifier = Modifier.height(16.dp))

                        // The opening-hours heading shows when open24by7 is false or null, and
                        // only an explicit true hides it. The formatted hours line below is shown
                        // in every case.
                        if (data.open24by7 != true) {
                            Text(text = stringResource(id = R.string.dlv_point_opening_hours_b))
                        }
                        Text(text = data.openingHoursFormatted)
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // The action carries no point data, so the receiver must already know which
                    // point is being selected.
                    OlxPrimaryButton(
                        modifier = Modifier.padding(end = 16.dp),
                        text = stringResource(id = R.string.dlv_point_select),
                        onClick = { input(ServicePointDetailsActions.OnSelectClick) })
                }
            }
        }
    }
}

/**
 * Uses a null address and open24by7=false, so the preview shows the blank address rows and the
 * opening-hours heading.
 */
@Preview(showBackground = true)
@Composable
private fun SPDSPreview() {
    OlxTheme {
        ServicePointDetailsScreen(
            state = ServicePointDetailsState(
                data = ServicePointDetailsData(
                    operator = "Operator",
                    address = null,
                    description = "Description",
                    openingHoursFormatted = "08:00 - 20:00",
                    open24by7 = false
                )
            ),
            input = {}
        )
    }
}

/**
 * Renders the error branch with the retry button.
 */
@Preview(showBackground = true)
@Composable
private fun SPDSErrorPreview() {
    OlxTheme {
        ServicePointDetailsScreen(
            state = ServicePointDetailsState(error = true),
            input = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SPDSLoadingPreview() {
    // Renders the spinner centred under the close icon.
    OlxTheme {
        ServicePointDetailsScreen(
            state = ServicePointDetailsState(loading = true),
            input = {}
        )
    }
}
