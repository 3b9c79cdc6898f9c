/*
 * Hosts the pickup point text search screen and returns the chosen point to whoever launched it.
 * The Compose content renders PointPickerTextSearch with the Hilt-provided ViewModel. When a point
 * is picked, its attributes are mapped into a ServicePointUnified and a selection click is
 * tracked. The point is then put in the result intent under ARG_SERVICE_POINT, and the activity
 * finishes. Back navigation goes through the back-pressed dispatcher and sets no RESULT_OK.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.sectionflow.tracking.TrackingEvent
import com.norravia.delivery.sectionflow.tracking.TrackingEventType
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sectionflow.tracking.TrackingParameter
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PointPickerTextSearchActivity : Hilt_PointPickerTextSearchActivity() {
    /**
     * Created lazily by the viewModels delegate and kept across configuration changes, with its
     * dependencies supplied by Hilt.
     */
    val viewModel: PointPickerTextSearchViewModelImpl by viewModels()

    @Inject
    @Checkout
    lateinit var trackingHelper: TrackingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OlxTheme {
                PointPickerTextSearch(
                    viewModel = viewModel,
                    onNavigate = { point ->
                        setResult(
                            ServicePointUnified(
                                id = point.id,
                                deliveryProductId = point.attributes.deliveryProduct.id,
                                deliveryProductName = point.attributes.deliveryProduct.title,
                                address = ServicePointUnified.Address(
                                    city = point.attributes.address?.city ?: "",
                                    postalCode = point.attributes.address?.postalCode?:"",
                                    street = point.attributes.address?.street?:"",
                                ),
                                deliveryProductCode = "",
                                canPostFrom = point.attributes.canPostFrom,
                                canReceiveIn = point.attributes.canDeliverTo,
                                isActive = false,
                                coordinates = ServicePointUnified.Coordinates(
                                    latitude = point.attributes.coordinates.latitude,
                                    longitude = point.attributes.coordinates.longitude
                                ),
                                description = point.attributes.description,
                                open24by7 = point.attributes.open24by7,
                                images = null,
                            )
                        )
                    },
                    onNavigateUp = onBackPressedDispatcher::onBackPressed
                )
            }
        }
    }

    /**
     * This overload takes a ServicePointUnified and is distinct from the Activity.setResult(Int,
     * Intent) it calls. Tracking runs first, so the event is recorded before the activity closes.
     */
    private fun setResult(servicePoint: ServicePointUnified) {
        trackingHelper.handleTrackingEvent(
            TrackingEvent(
                eventType = TrackingEventType.Click.SEARCH_SELECT,
                mapOf(TrackingParameter.TOUCH_POINT_BUTTON to TOUCH_POINT)
            )
        )

        val resultIntent = Intent().apply {
            // putExtra with an object needs ServicePointUnified to be Parcelable or Serializable
            // for the point to travel in the Intent.
            putExtra(ARG_SERVICE_POINT, servicePoint)
        }
        setResult(RESULT_OK, resultIntent)
        // Finishing delivers the result to the launching screen; without it the search screen
        // would stay open.
        finish()
    }

    companion object {
        /**
         * Extra key for the result point; the reader of the result must use the same key.
         */
        const val ARG_SERVICE_POINT = "arg_service_point"

        /**
         * Value sent as the touch point button parameter of the selection tracking event.
         */
        const val TOUCH_POINT = "pick_up_point"
    }
}
