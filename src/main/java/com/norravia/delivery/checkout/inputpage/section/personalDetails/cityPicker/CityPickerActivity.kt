/*
 * Hosts the Compose city search screen and returns the chosen City to its caller. The view model
 * supplies search state to CitySearch. Choosing a city logs a tracking click, puts the city into
 * the result intent and finishes the activity. Cancel is routed through the back dispatcher
 * instead.
 */
package com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class CityPickerActivity : Hilt_CityPickerActivity() {

    companion object {
        internal const val TOUCH_POINT = "delivery_purchase_city"

        internal const val ARG_CITY = "arg_city"
    }

    private val viewModel: CityPickerViewModel by viewModels()

    @Checkout
    @Inject
    lateinit var trackingHelper: TrackingHelper

    /**
     * The result must be set before finish() so that CitySearchContract.parseResult sees RESULT_OK
     * and the ARG_CITY extra.
     */
    private fun setResult(city: City) {
        trackingHelper.handleTrackingEvent(
            event = TrackingEvent(
                eventType = Click.SEARCH_SELECT,
                params = mapOf(TrackingParameter.TOUCH_POINT_BUTTON to TOUCH_POINT)
            )
        )
        val resultIntent = Intent()
        resultIntent.putExtra(ARG_CITY, city)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                // Cancel sets no result, so if the activity closes this way the contract returns
                // null.
                CitySearch(viewModel, onCitySelected = { city: City -> setResult(city) }, onCancelClick = onBackPressedDispatcher::onBackPressed)
            }
        }
    }
}
