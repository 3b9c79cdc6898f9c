/*
 * Loads the details of one service point and exposes them as a state flow for a details screen.
 * Navigation arguments in the SavedStateHandle supply the repository type, point id, ad id,
 * tracking spec and an optional operator and fulfillment id. The repository type selects which
 * injected ServicePointRepository is queried. Loading starts at construction and can be repeated
 * through fetchDetails, and each run writes loading, then data or an error flag, into the same
 * state. Dismiss and select only send tracking events.
 */
package com.norravia.delivery.pointpicker.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput
import com.norravia.delivery.pointpicker.pub.ServicePointRepository
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.TrackingEvents
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.ui.trackEvent
import com.norravia.delivery.pointpicker.util.get
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ServicePointDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val openHoursAsStringUsecase: GetOpenHoursAsStringUsecase,
    servicePointRepositorySet: Set<@JvmSuppressWildcards ServicePointRepository>,
    private val tracker: Tracker
) : ViewModel() {
    companion object {
        private const val KEY_SERVICE_FEE = "service_fee"
        const val POINT_ID_KEY = "point_id_key"
    }

    /**
     * checkNotNull makes construction fail with IllegalStateException when a required argument is
     * absent; the same holds for adId, pointId and trackingSpec, while operator and fulfillmentId
     * may be null.
     */
    private val repoType = checkNotNull(savedStateHandle.get<ServicePointRepositoryType>("service_point_picker_repo_type"))
    private val servicePointRepository: ServicePointRepository = servicePointRepositorySet.get(repoType)

    val adId: String = checkNotNull(savedStateHandle.get<String>("ad_id_key"))
    /**
     * When null, the operator label shown in the details becomes an empty string.
     */
    val operator = savedStateHandle.get<DeliveryOperatorUnified?>("operator_key")
    private val pointId = checkNotNull(savedStateHandle.get<String>(POINT_ID_KEY))
    private val trackingSpec: TrackingSpec = checkNotNull(savedStateHandle.get<TrackingSpec>("tracking_spec"))
    val fulfillmentId = savedStateHandle.get<String>("fulfillment_id")

    private val trackingEvents: TrackingEvents
        get() = trackingSpec.trackingEvents

    private val _state = MutableStateFlow(ServicePointDetailsState())
    val state = _state.asStateFlow()

    /**
     * The initial state already has loading set to true, so the screen shows progress until this
     * first fetch finishes.
     */
    init {
        fetchDetails()
    }

    fun fetchDetails() {
        viewModelScope.launch(dispatchers.io) {
            // Sets loading again so a repeated call after an error shows progress; earlier data
            // stays in place.
            _state.value = _state.value.copy(loading = true)
            val servicePointResult = servicePointRepository.getPointOfServiceDetails(pointId, fulfillmentId)

            // On failure only the flags change, so data and point from an earlier successful fetch
            // are kept alongside error set to true.
            _state.value = if (servicePointResult.isSuccess) {
                val servicePoint = servicePointResult.getOrThrow()
                val servicePointData = ServicePointDetailsData(
                    operator = operator?.getOperatorLabelWithSuffix(servicePoint.idValue).orEmpty(),
                    address = servicePoint.address,
                    description = servicePoint.description,
                    open24by7 = servicePoint.open24by7,
                    openingHoursFormatted = openHoursAsStringUsecase.invoke(OpenHourUsecaseInput(servicePoint.open24by7, servicePoint.openingHours)).orEmpty()
                )
                _state.value.copy(loading = false, error = false, data = servicePointData,
                    point = servicePoint)
            } else {
                _state.value.copy(loading = false, error = true)
            }
        }
    }

    fun onDismiss() {
        tracker.trackEvent(trackingEvents.detailsDialogPointClose, trackingSpec)

    }

    fun onSelectServicePoint() {
        // Besides the select event, the map point-touch event from the same spec is passed to
        // trackEvent.
        tracker.trackEvent(trackingEvents.detailsDialogPointSelect, trackingSpec, trackingSpec.trackingEvents.mapViewTouchPoint)
    }

}
