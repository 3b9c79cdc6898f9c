/*
 * Holds fixed composable lambdas that render the returns UI components with canned sample data,
 * grouped into one nested object per component. Each lambda takes no input and builds its
 * arguments inline, using MutableStateFlow instances seeded with placeholder strings for the
 * personal details form and shared preview models for returns and service points. Every callback
 * passed in is empty, so clicks do nothing.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.delivery.returns.R
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.previewReturn
import com.norravia.delivery.returns.data.model.previewServicePointDetailed
import com.norravia.delivery.returns.domain.model.confirmation.PersonalDetailsAddressValues
import com.norravia.delivery.returns.domain.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import kotlinx.coroutines.flow.MutableStateFlow

object ComposableSingletons {

    object AdPreviewKt {
        /**
         * The trailing lambda ignores both of its arguments and always yields the same fixed text.
         */
        internal val lambda1: @Composable () -> Unit = {
            AdPreview(previewReturn) { _, _ ->
                "55 zl"
            }
        }
    }

    object EditablePersonalDetailsSectionKt {
        /**
         * Each field is its own MutableStateFlow, so the section can observe and update every
         * value separately; the apartment number starts as an empty string, unlike the other
         * fields.
         */
        internal val lambda1: @Composable () -> Unit = {
            EditablePersonalDetailsSection(
                PersonalDetailsValues(
                    firstName = MutableStateFlow("firstName"),
                    lastName = MutableStateFlow("lastName"),
                    phoneNumber = MutableStateFlow("phoneNumber"),
                    email = MutableStateFlow("email"),
                    address = PersonalDetailsAddressValues(
                        street = MutableStateFlow("street"),
                        buildingNumber = MutableStateFlow("12"),
                        apartmentNumber = MutableStateFlow(""),
                        postalCode = MutableStateFlow("24"),
                        city = MutableStateFlow("city")
                    )
                ),
                onAddressClick = {}
            )
        }
    }

    object EditableServiceSectionKt {
        /**
         * Pick-up point with no selected service, covering the case where nothing has been chosen
         * yet.
         */
        internal val lambda1: @Composable () -> Unit = {
            EditableServiceSection(
                servicePointState = ServicePointUiState.Selected(
                    point = previewServicePointDetailed,
                    type = ServicePointType.PICK_UP_POINT,
                    openingHoursVisibleDay = "Monday",
                    formattedDate = "Label"
                ),
                selectedService = null,
                canSelectReturnType = true,
                onChangeClick = {}
            )
        }
        /**
         * Same arguments as lambda1 but with a drop-off point and a Parcel return selected, so
         * both service states can be rendered.
         */
        internal val lambda2: @Composable () -> Unit = {
            EditableServiceSection(
                servicePointState = ServicePointUiState.Selected(
                    point = previewServicePointDetailed,
                    type = ServicePointType.DROP_OFF_POINT,
                    openingHoursVisibleDay = "Monday",
                    formattedDate = "Label"
                ),
                selectedService = Return.Parcel(
                    "label",
                    "maxValue"
                ),
                canSelectReturnType = true,
                onChangeClick = {}
            )
        }
    }

    object ConfirmationToolbarViewKt {
        /**
         * The back icon has a null content description, so accessibility services treat it as
         * decorative and do not announce it.
         */
        internal val lambda1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_back_shape),
                contentDescription = null
            )
        }
        /**
         * The title is given as the integer 1, and the back callback does nothing.
         */
        internal val lambda2: @Composable () -> Unit = {
            ConfirmationScreenToolbar(
                toolbarTitle = 1,
                onBackClick = {}
            )
        }
    }
}
