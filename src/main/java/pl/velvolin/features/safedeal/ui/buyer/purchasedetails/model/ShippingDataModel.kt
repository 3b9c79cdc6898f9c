package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model

import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.safedeal.City
import pl.velvolin.features.safedeal.domain.model.safedeal.CourierDetails
import pl.velvolin.features.safedeal.domain.model.safedeal.PostOffice

/**
 * The delivery part of the purchase form: the ad's shipping methods, the chosen one and where the
 * parcel goes (a pickup office in a city, or a courier's street address). [isShippingMethodSelected]
 * flips on each submit and is reset by choosing a method.
 */
data class ShippingDataModel(
    val shippingMethods: List<ShippingMethods.ShippingMethod> = emptyList(),
    val selectedShippingMethod: Transaction.ShippingMethod? = null,
    val isShippingMethodSelected: Boolean = false,
    val city: City? = null,
    val postOffice: PostOffice? = null,
    val courierDetails: CourierDetails? = null,
) {
    /** A submit without a chosen method. */
    val showShippingMethodError: Boolean
        get() = isShippingMethodSelected && selectedShippingMethod == null

    val isLockerDelivery: Boolean
        get() = selectedShippingMethod == Transaction.ShippingMethod.NP_POSHTOMAT

    fun isCourierDelivery(): Boolean = selectedShippingMethod?.isCourier == true

    fun isPostOfficeSelected(): Boolean = city != null && postOffice != null

    fun isCourierDetailsSelected(): Boolean = city != null && courierDetails != null

    /** The chosen method's destination is complete. */
    fun isPostDataValid(): Boolean = if (isCourierDelivery()) isCourierDetailsSelected() else isPostOfficeSelected()
}
