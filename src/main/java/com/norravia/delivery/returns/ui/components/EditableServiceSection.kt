/*
 * Shows the returns summary for a chosen service point, and only when the state passed in is
 * ServicePointUiState.Selected. It picks a title from the point type and places it in a row with
 * an edit icon that passes taps to the caller's editAction. Below that it shows the point's
 * details and, when a parcel is given, the parcel's dimensions. The composable keeps no state of
 * its own, so the caller owns both the selection and what editing does. The two previews cover the
 * case with a parcel and the case without one.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.R
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.previewServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4

@Composable
fun EditableServiceSection(
    servicePoint: ServicePointUiState,
    parcel: Return.Parcel?,
    isBuyer: Boolean,
    modifier: Modifier = Modifier,
    editAction: () -> Unit,
) {
    // Any state other than Selected falls to the else branch and draws nothing, so the section
    // takes no space until a point has been chosen.
    when (servicePoint) {
        is ServicePointUiState.Selected -> {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(color = tokens.global.backgroundGlobalPrimary)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title follows the point type: DROP_OFF_POINT gives the buyer drop-off title
                // and PICK_UP_POINT gives the seller pick-up title.
                val title = when (servicePoint.type) {
                    ServicePointType.DROP_OFF_POINT -> com.norravia.ui.R.string.sd_returns_confirmation_buyer_drop_off_point_title
                    ServicePointType.PICK_UP_POINT -> com.norravia.ui.R.string.sd_returns_confirmation_seller_pick_up_point_title
                }
                Row(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight 1f lets the title fill whatever width the icon leaves, which keeps
                    // the icon at the end of the row and makes a long title wrap instead of
                    // pushing the icon out.
                    Text(
                        text = stringResource(title),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start,
                        style = bold(h4)
                    )
                    // The 18dp icon is the only clickable element here, and a tap just calls
                    // editAction, so any navigation or state change is up to the caller.
                    Image(
                        modifier = Modifier
                            .size(18.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .clickable(
                                onClick = { editAction() }
                            ),
                        painter = painterResource(id = R.drawable.ic_edit),
                        contentDescription = null
                    )
                }

                // Spacing
                Spacer(modifier = Modifier.height(16.dp))

                // The label and opening hours come from the UI state itself, while the address and
                // description are read from the attributes of the nested service point.
                ServicePointDetails(
                    label = servicePoint.label,
                    address = servicePoint.servicePoint.attributes.address,
                    description = servicePoint.servicePoint.attributes.description,
                    openingHours = servicePoint.openHours
                )
                // Package dimensions
                parcel?.let {
                    // The spacer sits inside the let together with the dimensions, so a null
                    // parcel leaves no extra gap under the details.
                    Spacer(modifier = Modifier.height(16.dp))

                    // The label and maxValue are passed by position, and the third argument is
                    // always null here.
                    PackageDimensions(
                        it.label,
                        it.maxValue,
                        null,
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * Pick-up case with a parcel whose label is Small and maxValue is 1, so the title, the details and
 * the dimensions block all appear.
 */
@Preview
@Composable
private fun PreviewEditablePickUpSection() {
    OlxTheme {
        EditableServiceSection(
            servicePoint = ServicePointUiState.Selected(
                label = "Walmart - 100 10204 95 Ave",
                type = ServicePointType.PICK_UP_POINT,
                servicePoint = previewServicePointDetailed,
                openHours = "8am-8pm",
            ),
            parcel = Return.Parcel(
                label = "Small",
                maxValue = "1",
            ),
            isBuyer = false,
            editAction = {},
        )
    }
}

/**
 * Drop-off case with a null parcel, which shows the buyer title and the layout without the
 * dimensions block.
 */
@Preview
@Composable
private fun PreviewEditableDropOffSection() {
    OlxTheme {
        EditableServiceSection(
            servicePoint = ServicePointUiState.Selected(
                label = "Walmart - 100 10204 95 Ave",
                type = ServicePointType.DROP_OFF_POINT,
                servicePoint = previewServicePointDetailed,
                openHours = "8am-8pm",
            ),
            parcel = null,
            isBuyer = true,
            editAction = {},
        )
    }
}
