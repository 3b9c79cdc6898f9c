/*
 * Hosts a Compose text search for pickup points and hands the chosen point back to whichever
 * screen launched it. When a point is picked, its search result is copied into a
 * ServicePointUnified, a click event is tracked, and the point is returned under ARG_SERVICE_POINT
 * with RESULT_OK before the activity finishes. Going back returns no point, so the launcher's
 * contract yields null.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.sectionflow.tracking.TrackingEvent
import com.norravia.delivery.sectionflow.tracking.TrackingEventType
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sectionflow.tracking.TrackingParameter
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PointPickerTextSearchActivity : Hilt_PointPickerTextSearchActivity() {

    /**
     * Injected with the SellerConfirmation qualifier. It is used only in setResult, which runs
     * from a user tap after onCreate.
     */
    @Inject
    @SellerConfirmation
    lateinit var trackingHelper: TrackingHelper

    /**
     * Activity-scoped, so it keeps search state across configuration changes.
     */
    private val viewModel: PointPickerTextSearchViewModelImpl by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OlxTheme {
                // Maps the picked result field by field. A missing address becomes empty city,
                // postal code and street, and selected and distance are fixed rather than taken
                // from the result.
                PointPickerTextSearch(viewModel, { servicePoint ->
                    val unifiedPoint = ServicePointUnified(
                        id = servicePoint.id,
                        productId = servicePoint.attributes.deliveryProduct.id,
                        productName = servicePoint.attributes.deliveryProduct.title,
                        location = ServicePointUnified.Address(
                            city = servicePoint.attributes.address?.city.orEmpty(),
                            postalCode = servicePoint.attributes.address?.postalCode.orEmpty(),
                            street = servicePoint.attributes.address?.street.orEmpty()
                        ),
                        currency = "",
                        canDeliverTo = servicePoint.attributes.canDeliverTo,
                        canPostFrom = servicePoint.attributes.canPostFrom,
                        selected = false,
                        coordinates = ServicePointUnified.Coordinates(
                            latitude = servicePoint.attributes.coordinates.latitude,
                            longitude = servicePoint.attributes.coordinates.longitude
                        ),
                        description = servicePoint.attributes.description,
                        open24by7 = servicePoint.attributes.open24by7,
                        distance = null
                    )
                    setResult(unifiedPoint)
                }, {
                    // Routes through the dispatcher so any registered back callbacks run; no
                    // result is set here.
                    onBackPressedDispatcher.onBackPressed()
                })
            }
        }
    }

    /**
     * Private overload, distinct from the framework setResult(Int, Intent) called below. It tracks
     * first, then sets the result, then finishes.
     */
    private fun setResult(servicePointUnified: ServicePointUnified) {
        trackingHelper.handleTrackingEvent(
            TrackingEvent(
                eventType = TrackingEventType.Click.SEARCH_SELECT,
                parameters = mapOf(TrackingParameter.TOUCH_POINT_BUTTON to "pick_up_point")
            )
        )
        val intent = Intent().apply {
            // This key must match the one PointPickerTextSearchContract.parseResult reads.
            putExtra(ARG_SERVICE_POINT, servicePointUnified)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val ARG_SERVICE_POINT = "arg_service_point"
        const val TOUCH_POINT = "pick_up_point"
    }
}
