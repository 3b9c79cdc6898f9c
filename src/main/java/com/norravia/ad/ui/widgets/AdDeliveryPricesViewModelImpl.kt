/*
 * Loads formatted delivery costs for one ad into a StateFlow. The state moves from Uninitialized
 * to Loading, then to Success or Failure once the coroutine finishes. Without an injected use case
 * it stays where it was.
 */
package com.norravia.ad.ui.widgets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.getOrNull
import com.norravia.delivery.checkout.FormattedAdCostsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdDeliveryPricesViewModelImpl @Inject constructor(
    private val formattedAdCostsUseCaseOptional: Optional<FormattedAdCostsUseCase>
) : ViewModel(), AdDeliveryPricesViewModel {

    override val formattedCostsState =
        MutableStateFlow<FormattedCostsState>(FormattedCostsState.Uninitialized)

    override fun loadPrices(adId: String) {
        // With no use case, nothing is loaded and the state is left unchanged.
        val formattedAdCostsUseCase = formattedAdCostsUseCaseOptional.getOrNull() ?: return

        formattedCostsState.value = FormattedCostsState.Loading

        viewModelScope.launch {
            formattedCostsState.value = try {
                // A non-numeric id makes toInt throw, and the catch turns that into Failure, as it
                // does with any error from the use case.
                val adCosts = formattedAdCostsUseCase.assertAvailableThenFetchAndFormatAdCosts(
                    adId = adId.toInt()
                )
                FormattedCostsState.Success(formattedAdCosts = adCosts)
            } catch (_: Throwable) {
                FormattedCostsState.Failure
            }
        }
    }
}
