/*
 * Loads the service points shown in the point picker. Arguments from SavedStateHandle decide which
 * points are requested, and init starts a single background load. That load calls the map-items
 * use case once per operator and merges the returned lists. Results go out through two LiveData
 * fields: points moves from Loading to Error or Success, and singleOperatorError signals that some
 * operators failed while others still returned points. Init runs after the property initializers,
 * so isSeller, paymentMethod and operators are already set when the request is built.
 */
package com.norravia.delivery.pl.impl.ui.point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.AppDispatchers
import com.norravia.delivery.pl.impl.domain.Result
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.usecases.MapItemsUseCase
import com.norravia.delivery.pl.impl.extensions.flatMapConcurrently
import kotlinx.coroutines.launch

class PointPickerViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: AppDispatchers,
    private val useCase: MapItemsUseCase,
) : ViewModel() {
    /**
     * If is_seller or payment_method is missing, construction throws, so the screen must always be
     * opened with both arguments.
     */
    val isSeller: Boolean = savedStateHandle.get<Boolean>("is_seller")
        ?: throw IllegalStateException("Is Seller not specified")
    val paymentMethod: PaymentMethod =
        savedStateHandle.get<PaymentMethod>("payment_method")
            ?: throw IllegalStateException("Payment Method not specified")
    /**
     * If no operator list is passed, every DeliveryOperator title is queried.
     */
    val operators: List<String> =
        savedStateHandle.get<List<String>>("extra_key_operators")
            ?: DeliveryOperator.values().map { it.title }

    /**
     * Updates are made with postValue because they run on the io dispatcher, not the main thread.
     */
    val points: MutableLiveData<Result<List<MapItem>>> = MutableLiveData()
    val singleOperatorError = MutableLiveData<SingleOperatorException>()

    init {
        fetchPointsOfService()
    }

    private fun fetchPointsOfService() {
        viewModelScope.launch(dispatchers.io) {
            points.postValue(Result.Loading)

            // Sellers and Marketpay buyers see every point, other buyers only points that accept cash on delivery
            val cod = when {
                // Sellers get ANY whatever the payment method, because this case is checked first.
                isSeller -> MapItemsUseCase.COD.ANY
                paymentMethod == PaymentMethod.MARKETPAY -> MapItemsUseCase.COD.ANY
                else -> MapItemsUseCase.COD.TRUE
            }
            // Set when loading points of at least one operator failed
            var errorLoadingOperator = false
            // When an operator's request throws, it adds an empty list instead of cancelling the
            // load, so one failing operator does not hide the points of the others.
            val items = operators.flatMapConcurrently() {
                try {
                    useCase.execute(
                        MapItemsUseCase.Params(
                            open = !isSeller,
                            cod = cod,
                            operator = it
                        )
                    )
                } catch (e: Exception) {
                   errorLoadingOperator = true
                    listOf()
                }
            }
            when {
                // An empty merge posts Error, whether every operator failed or none had points,
                // and in that case singleOperatorError is not posted.
                items.isEmpty() -> {
                    points.postValue(Result.Error(java.lang.Exception()))
                }
                // On a partial failure, the points that did load are still shown, and the failure
                // is reported separately.
                errorLoadingOperator -> {
                    singleOperatorError.postValue(SingleOperatorException())
                    points.postValue(Result.Success(items.toList()))
                }
                else -> {
                    points.postValue(Result.Success(items.toList()))
                }
            }
        }
    }


}
