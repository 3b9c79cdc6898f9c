/*
 * Gives a composable a remembered launcher for the city picker. When a city comes back, the
 * callback writes the city and county into the personal details state and focuses the city field.
 * The JvmName annotation sets the JVM class name that holds this file's top-level functions.
 */
@file:JvmName("CityPickerActivityKt")

package com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsInput
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsState
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel

@Composable
internal fun rememberLaunchCitySearch(
    personalDetailsViewModel: PersonalDetailsViewModel,
): () -> Unit {
    val launcher = rememberLauncherForActivityResult(CitySearchContract()) { city ->
        if (city != null) {
            personalDetailsViewModel.updateState(PersonalDetailsInput.Input(InputFieldType.CITY, city.cityName))
            personalDetailsViewModel.updateState(
                PersonalDetailsInput.Input(
                    InputFieldType.COUNTY,
                    city.countyName
                )
            )
            personalDetailsViewModel.updateState(PersonalDetailsInput.FieldFocused(InputFieldType.CITY))
        }
    }

    // remember keeps one lambda across recompositions, and that lambda reads the fulfillment id
    // when it is clicked. The cast requires the state to hold a PersonalDetailsState.
    return remember {
        {
            val fulfillmentId = (personalDetailsViewModel.state.value as PersonalDetailsState).fulfillmentId
            launcher.launch(fulfillmentId)
        }
    }
}
