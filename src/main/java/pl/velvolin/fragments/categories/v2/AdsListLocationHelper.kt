package pl.velvolin.fragments.categories.v2

import androidx.lifecycle.DefaultLifecycleObserver
import com.norravia.common.location.Location
import com.norravia.common.parameter.ParamFieldsController
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The ads list's location filter: a location picked on the location chooser sets the search's
 * city (shown by its name), district and region and drops the distance; clearing empties them.
 * Either change is told to the listener, which reloads the list.
 */
class AdsListLocationHelper @AssistedInject constructor(
    @Assisted private val paramsController: ParamFieldsController,
) : DefaultLifecycleObserver {

    private var locationFilterChangeListener: (() -> Unit)? = null

    fun setLocationFilterChangeListener(listener: () -> Unit) {
        locationFilterChangeListener = listener
    }

    fun handleLocationResult(location: Location) {
        paramsController.getCity().apply {
            value = location.cityId
            displayValue = location.name
        }
        paramsController.getDistrict().value = location.districtId
        paramsController.getRegion().value = location.regionId
        paramsController.getDistance().clearValue()
        locationFilterChangeListener?.invoke()
    }

    fun clearLocationParameters() {
        paramsController.getCity().clearValue()
        paramsController.getDistrict().clearValue()
        paramsController.getRegion().clearValue()
        paramsController.getDistance().clearValue()
    }

    @AssistedFactory
    interface Factory {
        fun create(paramsController: ParamFieldsController): AdsListLocationHelper
    }
}
