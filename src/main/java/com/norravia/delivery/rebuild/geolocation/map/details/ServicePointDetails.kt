/*
 * Renders the details panel for a service point, switching on a ServicePointDetailsState between a
 * progress indicator, a server-error view with a retry button, and the point's operator, address,
 * description and opening hours with a select button. The caller owns the state and the three
 * click callbacks, and this code only reads the state and forwards clicks, so loading, retrying,
 * confirming and dismissing are all handled by whoever supplies them. A close button is drawn
 * above the content for every state. Three previews render the loading, failure and details states
 * inside OlxTheme.
 */
package com.norravia.delivery.rebuild.geolocation.map.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.rebuild.geolocation.DeliveryOperator
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.olxColors
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.ui.R

@Composable
fun ServicePointDetails(
    servicePointDetailsState: ServicePointDetailsState,
    onConfirmServicePoint: () -> Unit,
    onRetryClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 128dp minimum height keeps the panel from shrinking below that size while only the close
    // button and the small spinner are shown.
    Column(
        modifier = modifier
            .heightIn(min = 128.dp)
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // CenterEnd places the close button at the end edge, which is the right side in
        // left-to-right layouts and the left side in right-to-left ones.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            IconButton(onClick = onDismissClick) {
                Icon(Icons.Default.Close, null)
            }
        }

        // Any state value other than the three handled here falls to the else branch, which draws
        // an empty Box, so only the close button is visible.
        when (servicePointDetailsState) {
            ServicePointDetailsState.Loading -> OlxProgressIndicator()
            ServicePointDetailsState.Failure -> ServicePointDetailsError(onRetryClick)
            is ServicePointDetailsState.Details -> Details(servicePointDetailsState, onConfirmServicePoint)
            else -> Box(contentAlignment = Alignment.TopStart, modifier = Modifier) { }
        }
    }
}

@Composable
private fun ServicePointDetailsError(onRetryClick: () -> Unit) {
    // In a dark Olx palette the title is forced to white, and otherwise it keeps the inherited
    // content color; the message text below always uses olxGrey5.
    val contentColor = if (LocalOlxColors.current.isDark) Color.White else LocalContentColor.current
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.olx_ic_server_error),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.error_title_server_issue),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5.copy(color = contentColor)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.error_message_server_issue),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.olxColors.olxGrey5)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The button only invokes onRetryClick, and a fresh load is expected to arrive later as a
        // new state passed to ServicePointDetails.
        OlxPrimaryButton(
            text = stringResource(R.string.retry),
            onClick = onRetryClick
        )
    }
}

@Composable
private fun Details(
    details: ServicePointDetailsState.Details,
    onConfirmServicePoint: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The address is read with safe calls, so a point without an address still renders, with empty
    // street, postal code and city lines.
    val servicePoint = details.servicePoint
    val address = servicePoint.address
    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            // The heading shows the deliveryOperatorId string exactly as given in the state, not a
            // label taken from the service point.
            Text(
                text = details.deliveryOperatorId,
                style = H4.copy(color = tokens.text.textBrandPrimary)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = address?.street ?: "")
            // Null parts fall back to an empty string, as on the street line.
            Text(text = "${address?.postalCode ?: ""} ${address?.city ?: ""}")
            // The description is wrapped in parentheses on its own line.
            Text(text = "(${servicePoint.description})")
            Spacer(modifier = Modifier.height(16.dp))
            // The opening-hours heading appears only when open24by7 equals false, while the
            // openHours text on the next line is shown in every case.
            if (servicePoint.open24by7 == false) {
                Text(text = stringResource(R.string.dlv_point_opening_hours_b))
            }
            Text(text = details.openHours)
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The confirm callback takes no argument, so the caller must already know which service
        // point this panel shows.
        OlxPrimaryButton(
            text = stringResource(R.string.dlv_point_select),
            onClick = onConfirmServicePoint,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

/**
 * Each preview passes empty lambdas, so the buttons do nothing when clicked.
 */
@Composable
@Preview
fun ServicePointDetailsLoadingPreview() {
    OlxTheme {
        ServicePointDetails(
            servicePointDetailsState = ServicePointDetailsState.Loading,
            onConfirmServicePoint = {},
            onRetryClick = {},
            onDismissClick = {}
        )
    }
}

@Composable
@Preview
fun ServicePointDetailsFailurePreview() {
    OlxTheme {
        ServicePointDetails(
            servicePointDetailsState = ServicePointDetailsState.Failure,
            onConfirmServicePoint = {},
            onRetryClick = {},
            onDismissClick = {}
        )
    }
}

@Composable
@Preview
fun ServicePointDetailsDetailsPreview() {
    // If the "poczta" lookup returns null, the safe call below passes a null label into the
    // ServicePoint.
    val carrier = DeliveryOperator.findOperatorOrNull("poczta")
    // The ServicePoint is built from positional arguments with sample values, including an
    // address, coordinates and an empty map as the last argument.
    val point = ServicePoint(
        "poczta:123456",
        "poczta",
        carrier?.label,
        ServicePoint.Address("County", "City", "Street", "123456"),
        "Brand",
        true,
        true,
        true,
        ServicePoint.Coordinates(1.0, 2.0),
        "Description",
        true,
        emptyMap()
    )
    OlxTheme {
        ServicePointDetails(
            servicePointDetailsState = ServicePointDetailsState.Details(
                servicePoint = point,
                deliveryOperatorId = "poczta",
                openHours = "10:00-15:00"
            ),
            onConfirmServicePoint = {},
            onRetryClick = {},
            onDismissClick = {}
        )
    }
}
