/*
 * Holds reusable composable lambdas: a back-arrow icon and two preview setups of
 * DateTimePickerContent, one listing date options and one listing time options. Both previews pass
 * no-op selection and continue callbacks, so tapping changes nothing. Only the time preview sets
 * selectedOptionsTitle.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.DateTimeValueType
import com.norravia.ui.R

/**
 * Being an object, its vals are built once on first access, and the same lambda instances are then
 * reused by every caller.
 */
internal object ComposableSingletonsDateTimePickerScreenKt {

    /**
     * The null contentDescription marks the icon as decorative, so accessibility services announce
     * no label for it.
     */
    val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_shape),
            contentDescription = null
        )
    }

    // Preview content for the date step; the third parameter keeps its default
    val lambda_2: @Composable () -> Unit = {
        DateTimePickerContent(
            pickupOptions = listOf(
                PickupDateTime("Monday, 21 November 2023", null, null, DateTimeValueType.DATE),
                PickupDateTime("Sunday, 20 November 2023", null, null, DateTimeValueType.DATE)
            ),
            onOptionSelected = {},
            onContinueClicked = {},
            pickupTitle = "Pick-up date",
            currency = "1"
        )
    }

    // Preview content for the time step
    val lambda_3: @Composable () -> Unit = {
        DateTimePickerContent(
            pickupOptions = listOf(
                PickupDateTime("10:00 - 11:00", null, null, DateTimeValueType.TIME),
                PickupDateTime("22:00 - 23:00", null, null, DateTimeValueType.TIME)
            ),
            onOptionSelected = {},
            onContinueClicked = {},
            pickupTitle = "Pick-up time",
            selectedOptionsTitle = "TOMORROW, 20 NOVEMBER 2022",
            currency = "1"
        )
    }
}
