/*
 * Loads delivery info for an ad, then picks a promo banner from its shipping methods, and exposes
 * both as read-only state flows. getAdDeliveryInfo runs both use cases in sequence on the IO
 * dispatcher and writes the results on the main dispatcher. The banner lookup starts only after
 * the delivery info has loaded successfully. Both flows start as null.
 */
package pl.velvolin.features.safedeal.domain.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.domain.AppCoroutineDispatchers

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.Banner
import pl.velvolin.features.safedeal.domain.usecase.LoadAdDeliveryInfoUseCase
import pl.velvolin.features.safedeal.domain.usecase.ShowPromoBannerUseCase

@HiltViewModel
class DeliveryViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val showPromoBannerUseCase: ShowPromoBannerUseCase,
    private val loadAdDeliveryInfoUseCase: LoadAdDeliveryInfoUseCase,
) : ViewModel() {

    private val _showPromoBanner: MutableStateFlow<Banner?> = MutableStateFlow(null)
    val showPromoBanner: StateFlow<Banner?> = _showPromoBanner.asStateFlow()

    private val _adDeliveryInfo: MutableStateFlow<AdDeliveryInfo?> = MutableStateFlow(null)
    val adDeliveryInfo: StateFlow<AdDeliveryInfo?> = _adDeliveryInfo.asStateFlow()

    /**
     * Each call launches a new coroutine in the view model scope, and the returned Job lets the
     * caller wait for it or cancel it.
     */
    fun getAdDeliveryInfo(adId: String, categoryId: String?): Job =
        viewModelScope.launch(dispatchers.main) {
            val result = withContext(dispatchers.io) {
                loadAdDeliveryInfoUseCase(adId)
            }

            // On failure the error is dropped, and both flows keep their previous values.
            if (result.isSuccess) {
                val adDeliveryInfo = result.getOrThrow()
                // Published before the banner lookup, so the UI can show delivery info without
                // waiting for the banner.
                _adDeliveryInfo.value = adDeliveryInfo

                val params = ShowPromoBannerUseCase.Params(
                    shippingMethods = adDeliveryInfo.delivery.shipping.shippingMethods.map { it.shippingId },
                    categoryId = categoryId,
                    block = ShowPromoBannerUseCase.Params.Block.AD
                )

                // A null result clears any banner shown earlier.
                _showPromoBanner.value = withContext(dispatchers.io) {
                    showPromoBannerUseCase(params)
                }
            }
        }
}
