/*
 * Renders a service point section as a Compose column whose title, description and button label
 * depend on whether the point is a drop-off or a pick-up point. ServicePoint reads the point type
 * from the ui state first, then switches on the state itself: Loading and NotPresent draw nothing,
 * while Error, NotSelected and Selected share one layout. That layout adds either an error caption
 * or the chosen point's details, then a button wired to choosePickUpPoint, then an optional
 * package size block when a parcel is given. The two string helpers choose the button label, and
 * the previews feed sample states into the composable.
 */
package com.norravia.delivery.returns.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.previewReturn
import com.norravia.delivery.returns.model.previewServicePointDetailed
import com.norravia.delivery.returns.model.ServicePointType
import com.norravia.delivery.returns.servicepoint.ui.ServicePointUiState
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

@Composable
fun ServicePoint(
    modifier: Modifier = Modifier,
    servicePointUiState: ServicePointUiState,
    parcel: Return.Parcel?,
    packageSizeDescriptionVisible: Boolean,
    choosePickUpPoint: () -> Unit,
) {
    // The title and description pair is resolved before the state check, so it is computed even
    // for Loading and NotPresent. It uses only the type, so every state variant must carry one.
    val (titleId, description) = when(servicePointUiState.type) {
        ServicePointType.DROP_OFF_POINT -> R.string.sd_returns_confirmation_buyer_drop_off_point_title to
                R.string.sd_returns_confirmation_buyer_drop_off_point_description

        ServicePointType.PICK_UP_POINT -> R.string.sd_returns_confirmation_seller_pick_up_point_title to
                R.string.sd_returns_confirmation_seller_pick_up_point_description
    }

    // In the Loading and NotPresent states nothing is emitted, so the whole section disappears,
    // including its background and padding, not just its content.
    when (servicePointUiState) {
        ServicePointUiState.Loading -> { /* no-op */ }
        ServicePointUiState.NotPresent -> { /* no-op */ }

        is ServicePointUiState.Error,
        is ServicePointUiState.NotSelected,
        is ServicePointUiState.Selected -> Column(
            modifier = modifier
                .fillMaxWidth()
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(id = titleId),
                style = h4.bold(),
                textAlign = TextAlign.Start,
            )

            // In the Error state the bottom gap shrinks from 16dp to 10dp, because the error
            // caption drawn next brings its own 19dp bottom padding before the button.
            Text(
                text = stringResource(id = description),
                modifier = Modifier.padding(
                    top = 10.dp,
                    bottom = if (servicePointUiState !is ServicePointUiState.Error) 16.dp else 10.dp),
                style = p4.copy(color = tokens.text.textGlobalSecondary),
                textAlign = TextAlign.Start,
            )

            // At most one of these blocks is drawn. NotSelected has neither, so its description
            // runs straight into the button with the 16dp gap.
            if (servicePointUiState is ServicePointUiState.Error) {
                Text(
                    modifier = Modifier.padding(bottom = 19.dp),
                    text = stringResource(id = servicePointUiState.errorId),
                    style = p4,
                    color = tokens.text.textGlobalError
                )
            } else if (servicePointUiState is ServicePointUiState.Selected) {
                // The state's label is shown as the title, while address and description come from
                // the nested service point's attributes. Open hours are passed as an
                // already-prepared string.
                ServicePointDetails(
                    title = servicePointUiState.label,
                    address = servicePointUiState.servicePoint.attributes.address,
                    description = servicePointUiState.servicePoint.attributes.description,
                    openHours = servicePointUiState.openHours
                )
            }

            // The negative 16dp offset undoes the column's 16dp start padding for this button
            // only. The label is chosen as follows: Selected gets the change text, and Error or
            // NotSelected get the choose text. Both types call the same choosePickUpPoint
            // callback.
            OlxTertiaryButton(
                modifier = Modifier
                    .offset(x = (-16).dp),
                text = stringResource(
                    id = when(servicePointUiState) {
                        is ServicePointUiState.Selected -> getSelectedButtonText(servicePointUiState.type)
                        else -> getNotSelectedButtonText(servicePointUiState.type)
                    }
                ),
                textStyle = p2.bold(),
                onClick = choosePickUpPoint
            )

            // The spacer sits inside the null check, so a null parcel leaves no trailing gap.
            // packageSizeDescriptionVisible is only passed through to the package size section.
            parcel?.let { parcel ->
                Spacer(modifier = Modifier.height(16.dp))
                PackageSizeSection(
                    size = parcel.label,
                    maxValue = parcel.maxValue,
                    packageSizeDescriptionVisible = packageSizeDescriptionVisible
                )
            }
        }
    }
}

/**
 * Used by the Error and NotSelected states. For example, DROP_OFF_POINT maps to the choose
 * drop-off string.
 */
@StringRes
fun getNotSelectedButtonText(type: ServicePointType): Int = when(type) {
    ServicePointType.DROP_OFF_POINT -> R.string.sd_returns_confirmation_buyer_choose_drop_off_point
    ServicePointType.PICK_UP_POINT -> R.string.sd_returns_confirmation_seller_choose_pick_up_point
}

/**
 * Used only by the Selected state, giving the change wording for the same type.
 */
@StringRes
fun getSelectedButtonText(type: ServicePointType): Int = when(type) {
    ServicePointType.DROP_OFF_POINT -> R.string.sd_returns_confirmation_buyer_change_drop_off_point
    ServicePointType.PICK_UP_POINT -> R.string.sd_returns_confirmation_seller_change_pick_up_point
}

@Preview
@Composable
private fun PreviewNotSelectedServicePointSection() {
    OlxTheme {
        ServicePoint(
            servicePointUiState = ServicePointUiState.NotSelected(
                type = ServicePointType.DROP_OFF_POINT
            ),
            parcel = previewReturn.delivery.parcel,
            packageSizeDescriptionVisible = false,
            choosePickUpPoint = {},
        )
    }
}

/**
 * This is the only preview that shows the details block, and the only one with the package size
 * description turned on.
 */
@Preview
@Composable
private fun PreviewSelectedServicePointSection() {
    OlxTheme {
        ServicePoint(
            servicePointUiState = ServicePointUiState.Selected(
                servicePoint = previewServicePointDetailed,
                type = ServicePointType.PICK_UP_POINT,
                openHours = "Monday",
                label = "Label",
            ),
            parcel = previewReturn.delivery.parcel,
            packageSizeDescriptionVisible = true,
            choosePickUpPoint = {},
        )
    }
}

/**
 * The error caption here is a string resource id held by the state, which the composable resolves
 * with stringResource.
 */
@Preview
@Composable
private fun PreviewErrorServicePointSection() {
    OlxTheme {
        ServicePoint(
            servicePointUiState = ServicePointUiState.Error(
                type = ServicePointType.DROP_OFF_POINT,
                errorId = R.string.sd_returns_confirmation_new_fetch_error_point_caption
            ),
            parcel = previewReturn.delivery.parcel,
            packageSizeDescriptionVisible = false,
            choosePickUpPoint = {},
        )
    }
}
