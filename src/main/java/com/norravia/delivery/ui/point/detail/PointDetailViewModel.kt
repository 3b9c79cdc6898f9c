/*
 * Loads one service point's details for the detail dialog and exposes the result through
 * data-binding observables. Creating the view model starts the fetch. The fetch runs in
 * viewModelScope on the io dispatcher and switches loading and error around the use-case call.
 */
package com.norravia.delivery.ui.point.detail

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.models.ServicePoint
import com.norravia.delivery.domain.models.formatServicePoint
import com.norravia.delivery.domain.usecases.PointOfServiceDetailUseCase
import kotlinx.coroutines.launch

internal class PointDetailViewModel(
    private val pointId: String,
    private val useCase: PointOfServiceDetailUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    val point: ObservableField<ServicePoint> = ObservableField()
    val error: ObservableBoolean = ObservableBoolean(false)
    val loading: ObservableBoolean = ObservableBoolean(false)


    init {
        fetchDetails()
    }

    /**
     * Can be called again to retry. Error is cleared first, and a point from an earlier success is
     * kept if the retry fails.
     */
    fun fetchDetails() {
        viewModelScope.launch(dispatchers.io) {
            error.set(false)
            loading.set(true)
            useCase.fetchDetails(pointId).also {
                when (it) {
                    is Failure -> {
                        it.exception
                        error.set(true)
                        loading.set(false)
                    }

                    is Success -> {
                        point.set(it.data)
                        loading.set(false)
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string until a point has loaded.
     */
    fun formatAddress(context: Context) = point.get()?.formatServicePoint(context).orEmpty()
}
