/*
 * Gives a composable a callback that opens the date/time picker activity described by the contract
 * and sends its result back to the pickup details view model. Each call builds the launch
 * parameters from the pickup view model's picker data and from the address fields in the personal
 * details state.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.PickupDetailsInputViewModel

@Composable
internal fun <T : DateTimePickerActivity> rememberPickupDateTime(
    pickupDetailsInputViewModel: PickupDetailsInputViewModel,
    personalDetailsViewModel: PersonalDetailsViewModel,
    contract: DateTimePickerContract<T>
) : () -> Unit {
    // Every result the contract produces is passed unchanged to handleDateTimePickerResult.
    val launcher = rememberLauncherForActivityResult(contract = contract) {
        pickupDetailsInputViewModel.handleDateTimePickerResult(it)
    }

    // Created once; reads the current view model state each time it is invoked
    return remember {
        {
            // remember has no keys, so the lambda keeps the launcher and the view model instances
            // from the first composition.
            val selectedDate =
                pickupDetailsInputViewModel.dateTimePickerParametersData.selectedDate
            val selectedTime =
                pickupDetailsInputViewModel.dateTimePickerParametersData.selectedTime
            val type = pickupDetailsInputViewModel.dateTimePickerParametersData.type
            // The fulfillment id and address are read from state.value when the callback runs, not
            // when it was built.
            val fulfillmentId = personalDetailsViewModel.state.value.fulfillmentId
            // A missing POSTAL_CODE, CITY or COUNTY field is sent as an empty string, so a form
            // with no COUNTY entry gives county = "".
            val postalCode =
                personalDetailsViewModel.state.value.fields[InputFieldType.POSTAL_CODE]?.value ?: ""
            val city = personalDetailsViewModel.state.value.fields[InputFieldType.CITY]?.value ?: ""
            val county = personalDetailsViewModel.state.value.fields[InputFieldType.COUNTY]?.value ?: ""

            // The arguments are positional, so they must stay in the Params constructor's order:
            // type, date, time, fulfillment id, postal code, city, county.
            launcher.launch(
                DateTimePickerContract.Params(
                    type,
                    selectedDate,
                    selectedTime,
                    fulfillmentId,
                    postalCode,
                    city,
                    county
                )
            )
        }
    }
}
