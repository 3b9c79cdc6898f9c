/*
 * Loads one service point's details from the delivery API, using the point id passed in saved
 * state. It exposes the result and loading and error flags as observable fields for data binding.
 * Construction reads the navigation arguments and starts the first load, and fetchDetails can be
 * called again to retry.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.detail

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.ServiceFee
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.buildWorkingHoursString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ServicePointDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val api: DeliveryApi,
    private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException if a required argument is absent, so the view
     * model cannot be built without it; the nullable arguments simply stay null.
     */
    val adId = checkNotNull(savedStateHandle.get<String>("ad_id_key"))
    val buyerDelivery = savedStateHandle.get<String>("buyer_delivery")
    val serviceFee = savedStateHandle.get<ServiceFee>("service_fee")
    val operator = savedStateHandle.get<String>("operator_key")
    private val pointId = checkNotNull(savedStateHandle.get<String>(POINT_ID_KEY))
    val isSeller = checkNotNull(savedStateHandle.get<Boolean>("user_is_seller"))

    val point = ObservableField<ServicePoint>()
    val error = ObservableBoolean(false)
    val loading = ObservableBoolean(false)

    init {
        fetchDetails()
    }

    fun fetchDetails() {
        viewModelScope.launch(dispatchers.io) {
            // Clearing the error first lets a retry hide an earlier failure; both outcomes end
            // with loading false.
            error.set(false)
            loading.set(true)
            runCatching { api.getPointOfServiceDetails(pointId) }
                .onSuccess {
                    point.set(it.data)
                    loading.set(false)
                }.onFailure {
                    error.set(true)
                    loading.set(false)
                }
        }
    }

    /**
     * Gives an empty string until a point has loaded, or when no hours string is built.
     */
    fun getOpeningHours(context: Context) = point.get()?.buildWorkingHoursString(context) ?: ""


    companion object {
        const val POINT_ID_KEY = "point_id_key"
    }
}
