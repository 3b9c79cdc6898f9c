/*
 * Loads one return service point's details for a detail screen and exposes them as data-binding
 * observables. Navigation arguments are read from the SavedStateHandle. The request starts when
 * the view model is created and can be rerun through fetchDetails. The loading, error and point
 * fields together describe the request's current state.
 */
package com.norravia.delivery.returns.point.picker.detail

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.returns.data.ReturnsApi
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.model.buildWorkingHoursString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReturnsServicePointDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val api: ReturnsApi,
    private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException during construction if any required argument is
     * missing; only operator may be absent.
     */
    val adId: String = checkNotNull(savedStateHandle["ad_id_key"])
    val operator: String? = savedStateHandle["operator_key"]
    private val pointId: String = checkNotNull(savedStateHandle[POINT_ID_KEY])
    val isSeller: Boolean = checkNotNull(savedStateHandle["user_is_seller"])
    val fulfillmentId: String = checkNotNull(savedStateHandle["fulfillment_id"])

    val point = ObservableField<ServicePointDetailed>()
    val error = ObservableBoolean(false)
    val loading = ObservableBoolean(false)

    init {
        fetchDetails()
    }

    fun fetchDetails() {
        // Runs on the IO dispatcher, so the observable fields are set off the main thread.
        viewModelScope.launch(dispatchers.io) {
            // Clears an earlier error so a retry shows only the loading state.
            error.set(false)
            loading.set(true)
            runCatching {
                api.getServicePoint(fulfillmentId, pointId)
            }.fold(
                onSuccess = {
                    point.set(it.data)
                    loading.set(false)
                },
                onFailure = {
                    error.set(true)
                    loading.set(false)
                }
            )
        }
    }

    /**
     * Returns an empty string both before a point has loaded and when the hours string is null.
     */
    fun getOpeningHours(context: Context): String {
        return point.get()?.buildWorkingHoursString(context).orEmpty()
    }

    companion object {
        const val POINT_ID_KEY = "point_id_key"
    }

}
