/*
 * Holds two composable lambdas as object fields, so each is built once and reused wherever it is
 * referenced: one draws the business declaration header, the other draws the address form with
 * every field empty, marked as an error and ignoring input.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.ui.R
import com.norravia.useraccounts.validation.ValidatableString

internal object ComposableSingletonsBusinessDeclarationStepsComponents {
  /**
   * Shows the contact-details header as step 1 of 4, with both counts passed as floats.
   */
  internal val lambda_1: @Composable () -> Unit = {
    BusinessDeclarationHeader(
      step = 1f,
      totalSteps = 4f,
      titleText = R.string.uacc_data_contact_details_header,
      subtitleText = R.string.uacc_data_contact_details_description,
    )
  }

  /**
   * Every callback is empty, so edits never replace the error-state values. Country is passed as
   * the label text from stringResource, not as a ValidatableString.
   */
  internal val lambda_2: @Composable () -> Unit = {
    BusinessDeclarationAddressForm(
      street = ValidatableString.Companion.createRequiredEmptyErrorState(),
      onStreetValueChanged = {
      },
      companyName = ValidatableString.Companion.createRequiredEmptyErrorState(),
      onCompanyNameValueChanged = {
      },
      businessID = ValidatableString.Companion.createRequiredEmptyErrorState(),
      onBusinessIDChanged = {
      },
      website = ValidatableString.Companion.createRequiredEmptyErrorState(),
      onWebsiteChanged = {
      },
      postcode = ValidatableString.Companion.createRequiredEmptyErrorState(),
      onPostcodeChanged = {
      },
      city = ValidatableString.Companion.createRequiredEmptyErrorState(),
      onCityChanged = {
      },
      country = stringResource(R.string.uacc_data_form_country_label),
      onFocusRequested = {
      },
    )
  }
}
