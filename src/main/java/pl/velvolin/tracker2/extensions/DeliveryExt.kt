package pl.velvolin.tracker2.extensions

import com.norravia.common.tracker.TrackerData

/**
 * Holds only the key name; no setter for it appears in this package.
 */
object DeliveryExt {
    const val KEY_DELIVERY_VISIBILITY = "delivery_visibility"
}

fun TrackerData.deliveryState(state: String?) {
    state?.let { data["delivery_state"] = it }
}

/**
 * The buyer's service fee goes with the event only where the market charges one (Poland).
 */
fun TrackerData.serviceFee(isPoland: Boolean, serviceFee: Int?, currency: String) {
    if (isPoland && serviceFee != null) {
        data["service_fee"] = serviceFee
        data["service_fee_currency"] = currency
    }
}
