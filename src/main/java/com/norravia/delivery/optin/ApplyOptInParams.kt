/*
 * Copies the params into the view model, then initializes only when a categoryId was given.
 */
package com.norravia.delivery.optin

public suspend fun DeliveryOptInViewModel.applyOptInParams(params: OptInParams) {
    categoryId = params.categoryId
    price = params.price
    parameters = params.parameters

    if (categoryId != null) {
        initialize(isDeliveryTurnedOn)
    }
}
