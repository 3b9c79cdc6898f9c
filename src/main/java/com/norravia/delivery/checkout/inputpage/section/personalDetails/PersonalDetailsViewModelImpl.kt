/*
 * Binds the shared PersonalDetailsViewModel to Hilt: the injected FulfillmentApi goes straight to
 * the base class, and this class adds no behaviour of its own.
 */
package com.norravia.delivery.checkout.inputpage.section.personalDetails

import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class PersonalDetailsViewModelImpl @Inject constructor(fulfillmentApi: FulfillmentApi) :
    PersonalDetailsViewModel(fulfillmentApi)
