/*
 * Loads the details of one service point for the detail dialog and exposes them as data-binding
 * observables. The id comes from saved state. Init fetches once, and fetchDetails can be called
 * again to retry. Each fetch clears error and raises loading before the request.
 */
package com.norravia.delivery.pl.impl.ui.point.detail

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.AppDispatchers
import com.norravia.delivery.pl.impl.domain.Failure
import com.norravia.delivery.pl.impl.domain.Success
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.format
import com.norravia.delivery.pl.impl.domain.usecases.PointOfServiceDetailUseCase
import kotlinx.coroutines.launch

internal class PointDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val detailUseCase: PointOfServiceDetailUseCase,
    private val dispatchers: AppDispatchers
) : ViewModel() {

    /**
     * If the id is missing, construction throws, so the dialog must be created through
     * newInstance.
     */
    private val pointId: String = savedStateHandle.get<String>("point_id_key")
        ?: throw IllegalStateException("Id is null")

    val servicePoint = ObservableField<ServicePoint>()
    val error = ObservableBoolean(false)
    val loading = ObservableBoolean(false)

    init {
        fetchDetails()
    }

    fun fetchDetails() {
        viewModelScope.launch(dispatchers.io) {
            error.set(false)
            loading.set(true)
            // Success fills servicePoint. Failure sets error and keeps any point loaded earlier.
            when (val result = detailUseCase.run(pointId)) {
                is Failure -> {
                    result.error
                    error.set(true)
                    loading.set(false)
                }
                is Success -> {
                    servicePoint.set(result.value)
                    loading.set(false)
                }
            }
        }
    }

    /**
     * Returns an empty string until details load, and after that the point formatted with the
     * given context.
     */
    fun getAddressText(context: Context): String {
        return servicePoint.get()?.let { point ->
            point.format(context)
        } ?: ""
    }
}
