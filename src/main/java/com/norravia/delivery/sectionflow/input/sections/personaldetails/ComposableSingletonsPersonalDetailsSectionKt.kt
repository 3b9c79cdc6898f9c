/*
 * Preview content for CityPickerField. The first lambda stacks four pickers in a Column with 8 dp
 * between them; each gets a fixed county state, a fixed city state and a no-op callback. The
 * second lambda wraps the first in a Material Surface. Because the Surface lambda reads
 * `lambda-1`, that property has to be initialized first, and the object's declaration order
 * ensures it.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsPersonalDetailsSectionKt {
  // City picker in its empty, filled, valid and error states
  internal val `lambda-1`: @Composable () -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Both states have null values and no validation, which gives the untouched empty picker.
      CityPickerField(
        InputFieldState(null, null, null, false),
        InputFieldState(null, null, null, false),
        {}
      )
      CityPickerField(
        InputFieldState("Some county", null, null, false),
        InputFieldState("Some city", null, null, false),
        {}
      )
      // Both fields carry Valid, so the valid styling shows on county and city together.
      CityPickerField(
        InputFieldState("Some county", null, InputFieldValidation.Valid, false),
        InputFieldState("Some city", null, InputFieldValidation.Valid, false),
        {}
      )
      // County stays Valid while only city carries Error.Required, so the error state shows on one
      // field in isolation.
      CityPickerField(
        InputFieldState("Some county", null, InputFieldValidation.Valid, false),
        InputFieldState("Some city", null, InputFieldValidation.Error.Required, false),
        {}
      )
    }
  }

  /**
   * Wrapping in Surface gives the previewed fields a themed background.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    Surface(content = `lambda-1`)
  }
}
