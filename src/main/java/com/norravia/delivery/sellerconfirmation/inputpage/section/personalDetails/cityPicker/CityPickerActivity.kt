/*
 * Hosts the city search screen, a Compose CitySearch bound to an injected CityPickerViewModel,
 * which closes either by back navigation or by returning the chosen City. On selection, a click
 * event is tracked first. Then the City is put into a result Intent under ARG_CITY with RESULT_OK,
 * and the activity finishes. CitySearchContract reads that same key back in the caller.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class CityPickerActivity : Hilt_CityPickerActivity() {

    @Inject
    @SellerConfirmation
    lateinit var trackingHelper: TrackingHelper

    private val viewModel: CityPickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OlxTheme {
                CitySearch(
                    viewModel = viewModel,
                    onCitySelected = { city ->
                        setResult(city)
                    },
                    onCancelClick = {
                        onBackPressedDispatcher.onBackPressed()
                    }
                )
            }
        }
    }

    private fun setResult(city: City) {
        trackingHelper.handleTrackingEvent(
            event = TrackingEvent(
                eventType = Click.SEARCH_SELECT,
                params = mapOf(TrackingParameter.TOUCH_POINT_BUTTON to TOUCH_POINT)
            )
        )
        val data = Intent()
        data.putExtra(ARG_CITY, city)
        // RESULT_OK is required, because the contract drops the City for any other code; finish()
        // follows so the picker closes as soon as one city is chosen.
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {

        const val ARG_CITY = "arg_city"
        /**
         * Same string as the trackingTouchPoint passed to the base search view model, so select
         * and search events share one touch point.
         */
        const val TOUCH_POINT = "delivery_purchase_city"
    }
}
