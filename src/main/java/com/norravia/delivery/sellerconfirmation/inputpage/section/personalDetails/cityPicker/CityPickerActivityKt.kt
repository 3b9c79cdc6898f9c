/*
 * Gives a Compose screen a callback that opens the city picker and writes the picked city back
 * into the personal details state. The launcher sends the current fulfillment id as input. A
 * non-null City result updates the CITY field and then the COUNTY field, and after that marks CITY
 * as focused.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsInput
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsState
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel

@Composable
internal fun rememberLaunchCitySearch(personalDetailsViewModel: PersonalDetailsViewModel): () -> Unit {
    val launcher: ManagedActivityResultLauncher<String, City?> = rememberLauncherForActivityResult(
        contract = CitySearchContract()
    ) { result ->
        if (result != null) {
            personalDetailsViewModel.updateState(
                PersonalDetailsInput.Input(
                    type = InputFieldType.CITY,
                    value = result.cityName
                )
            )
            personalDetailsViewModel.updateState(
                PersonalDetailsInput.Input(
                    type = InputFieldType.COUNTY,
                    value = result.countyName
                )
            )
            // Focus is set only after both values are written, so it lands on a city field that is
            // already filled.
            personalDetailsViewModel.updateState(
                PersonalDetailsInput.FieldFocused(InputFieldType.CITY)
            )
        }
    }
    // remember keeps one lambda across recompositions, but the state is read only when it runs, so
    // the id sent is the one current at tap time; the cast requires the state to be a
    // PersonalDetailsState at that moment.
    return remember {
        {
            launcher.launch((personalDetailsViewModel.state.value as PersonalDetailsState).fulfillmentId)
        }
    }
}
