/*
 * Renders the pick-up or drop-off point section of a return confirmation from a
 * ServicePointUiState. ServicePoint picks the title and description strings from the state's type.
 * Loading and NotPresent render nothing. Error, NotSelected and Selected render a padded column
 * with the title, the description, an error line or the point's details, an action button and,
 * when a parcel is given, its dimensions. The two helper functions supply the button label's
 * resource id, with "change" wording for Selected and "choose" wording otherwise.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.previewReturn
import com.norravia.delivery.returns.data.model.previewServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.ServicePointType.DROP_OFF_POINT
import com.norravia.delivery.returns.data.model.ServicePointType.PICK_UP_POINT
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Shows the NotSelected pick-up layout without a parcel, so only the title, the description and
 * the choose button appear.
 */
@Preview
@Composable
private fun PreviewNotSelectedServicePointSection() {
    OlxTheme {
        ServicePoint(
            servicePointUiState = ServicePointUiState.NotSelected(
                type = PICK_UP_POINT
            ),
            parcel = null,
            packageSizeDescriptionVisible = false
        ) {
        }
    }
}

/**
 * Shows the Error layout, where the out-of-range message appears in error colour between the
 * description and the button.
 */
@Preview
@Composable
private fun PreviewErrorServicePointSection() {
    OlxTheme {
        ServicePoint(
            servicePointUiState = ServicePointUiState.Error(
                type = PICK_UP_POINT,
                errorId = R.string.sd_returns_confirmation_seller_outrange_pick_up_point_error_message
            ),
            parcel = null,
            packageSizeDescriptionVisible = false
        ) {
        }
    }
}

/**
 * Shows the Selected layout with preview point data, and a parcel so the dimensions block appears
 * under the button.
 */
@Preview
@Composable
private fun PreviewSelectedServicePointSection() {
    OlxTheme {
        ServicePoint(
            servicePointUiState = ServicePointUiState.Selected(
                previewServicePointDetailed,
                PICK_UP_POINT,
                "Monday",
                "Label"
            ),
            parcel = previewReturn.delivery.parcel,
            packageSizeDescriptionVisible = true
        ) {
        }
    }
}

@Composable
fun ServicePoint(
    modifier: Modifier = Modifier,
    servicePointUiState: ServicePointUiState,
    parcel: Return.Parcel?,
    packageSizeDescriptionVisible: Boolean,
    choosePickUpPoint: () -> Unit
) {
    // Every state exposes a type, so this pair is computed before the state branch. Because the
    // when is exhaustive over the enum, a new ServicePointType fails to compile here and in both
    // button helpers until it is handled.
    val (titleId, descriptionId) = when (servicePointUiState.type) {
        PICK_UP_POINT -> R.string.sd_returns_confirmation_seller_pick_up_point_title to
            R.string.sd_returns_confirmation_seller_pick_up_point_description

        DROP_OFF_POINT -> R.string.sd_returns_confirmation_buyer_drop_off_point_title to
            R.string.sd_returns_confirmation_buyer_drop_off_point_description
    }

    when (servicePointUiState) {
        // Loading and NotPresent emit no composables, so the section takes no space at all.
        ServicePointUiState.Loading -> Unit
        ServicePointUiState.NotPresent -> Unit
        is ServicePointUiState.Error,
        is ServicePointUiState.NotSelected,
        is ServicePointUiState.Selected -> {
            // The resource id comes from getSelectedButtonText for Selected and from
            // getNotSelectedButtonText otherwise, which gives "change" wording once a point exists
            // and "choose" wording before that.
            val buttonText = stringResource(
                when (servicePointUiState) {
                    is ServicePointUiState.Selected -> getSelectedButtonText(servicePointUiState.type)
                    else -> getNotSelectedButtonText(servicePointUiState.type)
                }
            )
            // Only the column receives the caller's modifier; the children start from a fresh
            // Modifier.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(getTokens().global.backgroundGlobalPrimary)
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(titleId),
                    style = h4.bold(),
                    textAlign = TextAlign.Start
                )

                // An Error state trims the bottom gap to 10dp because the error text that follows
                // adds its own 19dp below it. Other states keep 16dp before the button.
                Text(
                    text = stringResource(descriptionId),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 10.dp,
                        end = 0.dp,
                        bottom = if (servicePointUiState is ServicePointUiState.Error) 10.dp else 16.dp
                    ),
                    style = p4.copy(color = getTokens().text.textGlobalSecondary),
                    textAlign = TextAlign.Start
                )

                // The inner when has to be exhaustive over the sealed state, so Loading and
                // NotPresent are listed even though the outer branch already excludes them.
                when (servicePointUiState) {
                    is ServicePointUiState.Error -> {
                        Text(
                            text = stringResource(servicePointUiState.errorId),
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 19.dp
                            ),
                            color = getTokens().text.textGlobalError,
                            style = p4
                        )
                    }

                    is ServicePointUiState.Selected -> {
                        // Address and description come from the selected point's attributes, while
                        // the opening hours and label come from the state itself.
                        val address = servicePointUiState.servicePoint.attributes.address
                        val description = servicePointUiState.servicePoint.attributes.description

                        ServicePointDetails(
                            openingHours = servicePointUiState.openHours,
                            label = servicePointUiState.label,
                            address = address,
                            description = description,
                        )
                    }

                    ServicePointUiState.Loading,
                    is ServicePointUiState.NotSelected,
                    ServicePointUiState.NotPresent ->
                        Unit
                }

                // The -16dp offset cancels the column's 16dp start padding and shifts the button
                // to the column's outer edge. The same choosePickUpPoint callback runs for both
                // point types and for all three visible states.
                OlxTertiaryButton(
                    modifier = Modifier
                        .offset(x = (-16).dp),
                    text = buttonText,
                    textStyle = p2.bold(),
                    onClick = choosePickUpPoint
                )


                // A null parcel skips both the spacer and the dimensions. Inside run, label and
                // maxValue resolve against the parcel.
                parcel?.run {
                    Spacer(modifier = Modifier.height(16.dp))
                    PackageDimensions(label, maxValue, null)
                }
            }
        }
    }
}

/**
 * Returns a string resource id that the caller resolves with stringResource.
 */
fun getNotSelectedButtonText(type: ServicePointType) =
    when (type) {
        PICK_UP_POINT -> R.string.sd_returns_confirmation_seller_choose_pick_up_point
        DROP_OFF_POINT -> R.string.sd_returns_confirmation_buyer_choose_drop_off_point
    }

/**
 * Like getNotSelectedButtonText, returns an unresolved resource id, in this case for the change
 * action.
 */
fun getSelectedButtonText(type: ServicePointType) =
    when (type) {
        PICK_UP_POINT -> R.string.sd_returns_confirmation_seller_change_pick_up_point
        DROP_OFF_POINT -> R.string.sd_returns_confirmation_buyer_change_drop_off_point
    }
