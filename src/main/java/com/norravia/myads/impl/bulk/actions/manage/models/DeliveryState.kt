package com.norravia.myads.impl.bulk.actions.manage.models

/**
 * The state of one ad's delivery on the manage delivery list, as its opt-in loads.
 */
sealed interface DeliveryState {
    data object Loading : DeliveryState
    data object NotEnabled : DeliveryState
    data object Error : DeliveryState
    data class Enabled(val deliveryData: DeliveryData) : DeliveryState
}

fun DeliveryState.isLoaded(): Boolean = this is DeliveryState.Enabled || this == DeliveryState.NotEnabled
