/*
 * Loads service points for every configured operator as soon as the view model is created. The
 * outcome is published through two LiveData fields: viewState for loading, success or error, and
 * operatorError when some operator failed.
 */
package com.norravia.delivery.ui.point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.delivery.domain.models.PaymentMethod
import com.norravia.delivery.domain.usecases.MapItemsUseCase
import com.norravia.delivery.extensions.pmap
import kotlinx.coroutines.launch

class PointPickerViewModel(
    val isSeller: Boolean,
    val operators: List<String>,
    val paymentMethod: PaymentMethod,
    private val dispatchers: DispatcherProvider,
    private val mapItemsUseCase: MapItemsUseCase
) : ViewModel() {

    val viewState = MutableLiveData<ViewState<List<ServicePoint>>>()
    val operatorError = MutableLiveData<SingleOperatorException>()

    init {
        // Running from init means each new instance starts exactly one load, with no call needed
        // from the activity.
        fetchPointsOfService()
    }

    private fun fetchPointsOfService() {
        viewModelScope.launch(dispatchers.io) {
            // Loading is posted before any operator is queried.
            viewState.postValue(ViewState.Loading)
            // Sellers and MARKETPAY payers get COD.ANY, and every other buyer gets COD.TRUE. For
            // example, isSeller false with a different payment method gives TRUE.
            val cod = when {
                isSeller -> MapItemsUseCase.COD.ANY
                paymentMethod == PaymentMethod.MARKETPAY -> MapItemsUseCase.COD.ANY
                else -> MapItemsUseCase.COD.TRUE
            }
            var errorLoadingOperator = false
            // Operators are queried in parallel; a failing operator contributes an empty list
            val points = operators.pmap { operator ->
                try {
                    mapItemsUseCase.findPointsOfService(
                        MapItemsUseCase.Params(
                            !isSeller, cod, operator
                        )
                    )
                } catch (e: Exception) {
                    errorLoadingOperator = true
                    emptyList()
                }
            }
            // This check is on the outer list, so an empty list returned by a caught failure still
            // counts as an entry and does not produce Error.
            if (points.isEmpty()) {
                viewState.postValue(ViewState.Error(Exception()))
            } else if (errorLoadingOperator) {
                // On partial failure the flag is posted, and points from the operators that
                // answered are still shown, flattened into one list.
                operatorError.postValue(SingleOperatorException())
                viewState.postValue(ViewState.Success(points.flatten()))
            } else {
                viewState.postValue(ViewState.Success(points.flatten()))
            }
        }
    }
}
