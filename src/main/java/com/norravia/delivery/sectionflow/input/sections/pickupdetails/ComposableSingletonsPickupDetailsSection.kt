/*
 * Holds ready-made composable lambdas that render the pickup date and time fields, and the whole
 * pickup details section, with fixed state and no-op handlers. Each pair builds a field column in
 * one state and then a variant that wraps that same column in a Surface. The last two lambdas
 * render the full section, one with valid filled values and one in a loading error state. Nothing
 * here keeps or changes state.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.DateFieldState
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.TimeFieldState
import com.norravia.ui.R

internal object ComposableSingletonsPickupDetailsSection {
    /**
     * Both fields are built with only isLoading = false, so each one renders whatever default
     * value its state class supplies. The onClick handlers are empty, so tapping a field does
     * nothing.
     */
    val lambda1 = @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PickupDateField(
                state = DateFieldState(isLoading = false),
                onClick = {}
            )

            PickupTimeField(
                state = TimeFieldState(isLoading = false),
                onClick = {}
            )
        }
    }

    /**
     * This reads lambda1 while the object is being initialised. The object's properties are set in
     * the order they are declared, so lambda1 must stay above this line, or Surface would receive
     * a null content lambda. The same holds for lambda4 with lambda3 and lambda6 with lambda5.
     */
    val lambda2 = @Composable { Surface(content = lambda1) }

    /**
     * Same layout as lambda1, but both fields show their loading state.
     */
    val lambda3 = @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PickupDateField(
                state = DateFieldState(isLoading = true),
                onClick = {}
            )

            PickupTimeField(
                state = TimeFieldState(isLoading = true),
                onClick = {}
            )
        }
    }

    val lambda4 = @Composable { Surface(content = lambda3) }

    val lambda5 = @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The date and time strings are shown exactly as written, because nothing here formats
            // them.
            PickupDateField(
                state = DateFieldState(
                    value = "20 November 2023",
                    isLoading = false
                ),
                onClick = {}
            )

            PickupTimeField(
                state = TimeFieldState(
                    value = "6:00 - 10:00",
                    isLoading = false
                ),
                onClick = {}
            )
        }
    }

    val lambda6 = @Composable { Surface(content = lambda5) }

    /**
     * Both fields are marked Valid, and no errorMessage is passed. The handler ignores every input
     * event.
     */
    val lambda7 = @Composable {
        PickupDetailsSection(
            data = PickupDetailsSectionData(
                pickupDate = DateFieldState(
                    value = "20 November 2023",
                    isLoading = false,
                    validation = InputFieldValidation.Valid
                ),
                pickupTime = TimeFieldState(
                    value = "6:00 - 10:00",
                    isLoading = false,
                    validation = InputFieldValidation.Valid
                )
            ),
            onInputEvent = { _ -> }
        )
    }

    /**
     * Both fields are loading and flagged Required. The section also gets a string resource id as
     * its error message.
     */
    val lambda8 = @Composable {
        PickupDetailsSection(
            data = PickupDetailsSectionData(
                pickupDate = DateFieldState(
                    isLoading = true,
                    validation = InputFieldValidation.Error.Required
                ),
                pickupTime = TimeFieldState(
                    isLoading = true,
                    validation = InputFieldValidation.Error.Required
                ),
                errorMessage = R.string.dlv_confirmation_pickup_details_choosing_not_possible_error
            ),
            onInputEvent = { _ -> }
        )
    }
}
