package com.norravia.delivery.optin

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DeliveryOptInViewModelObservable(
    initialValue: Int?,
    private val model: DeliveryOptInViewModel
) : ObservableProperty<Int?>(initialValue) {
    /**
     * Reapplies the default category weight only while opt-in is enabled and weight-based. A first
     * value set from null, or the same value set again, is ignored.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        // Only reacts when a previously set value is replaced by a different one
        if (model.viewModelState.value.enabled == true && model.isWeightBased() && !arrayOf(
                null,
                newValue
            ).contains(oldValue)
        ) {
            model.applyDefaultCategoryWeight()
        }
    }
}
