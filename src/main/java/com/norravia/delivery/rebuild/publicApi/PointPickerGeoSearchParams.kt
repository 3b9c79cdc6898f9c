package com.norravia.delivery.rebuild.publicApi

import android.os.Parcelable

import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec

import kotlinx.parcelize.Parcelize

/** Параметры экрана выбора пункта выдачи по геолокации. */
@Parcelize
data class PointPickerGeoSearchParams(
    val flow: Flow,
    val deliveryOperatorId: String?,
    val fulfillmentId: String,
    val cod: String,
    val locationBounds: LocationBounds,
    val trackingSpec: TrackingSpec,
    val prefilledAddress: Address? = null,
    val previouslySelectedServicePoint: ServicePoint? = null
) : Parcelable {
    /**
     * The launch contract reads these parameters back from the launch intent under
     * ARG_POINT_PICKER_PARAMS, so renaming this key breaks the handoff between the two sides.
     */
    companion object {
        /** Ключ, под которым передаются параметры выбора пункта выдачи. */
        const val ARG_POINT_PICKER_PARAMS = "arg_point_picker_params"
    }
}
