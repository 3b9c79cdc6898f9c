package pl.velvolin.features.safedeal.ui.buyer.contactdetails.model

import pl.velvolin.features.safedeal.domain.model.safedeal.CourierDetails

/** The host of a delivery picker, told of the buyer's choice. */
interface CourierDetailsPicker {
    fun onCourierDetailsSelected(courierDetails: CourierDetails)
}
