/*
 * Drives a delivery opt-in form for one ad: it reads the ad id, an optional offer id and flags
 * from saved state, and holds the operator choices, package size and weight as LiveData. When an
 * offer id is present, init loads that offer and fills the form from it. Mapping the size or
 * weight to its disabled flag also unticks one operator as a side effect. optIn validates the
 * form, then sends it through the use case into offerState, while optOut deletes the offer into
 * optOutResult, with loading raised around each call.
 */
package com.norravia.delivery.pl.impl.ui.seller.optin

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.coroutines.Dispatchers
import app.base.core.tracking.Tracker
import app.base.features.delivery.impl.result.Either
import app.base.features.delivery.impl.result.network.errors.ApiError
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.Offer
import com.norravia.delivery.pl.impl.domain.models.OfferPackage
import com.norravia.delivery.pl.impl.domain.models.Size
import com.norravia.delivery.pl.impl.domain.usecases.v2.CreateMarketPayOfferUseCase
import com.norravia.delivery.pl.impl.domain.usecases.v2.CreateMarketPayOfferUseCase.CreateOfferParams
import com.norravia.delivery.pl.impl.widgets.PackageSize
import kotlinx.coroutines.launch

class DeliveryOptInViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val marketPayUseCase: CreateMarketPayOfferUseCase,
    private val api: DeliveryApi,
    private val dispatchers: Dispatchers,
    private val tracker: Tracker,
) : ViewModel() {
    /**
     * A missing ad id makes construction throw IllegalStateException.
     */
    val adId = savedStateHandle.get<String>("delivery.optin.adId") ?: error("Ad Id is null")
    val adIsNew = savedStateHandle.get<Boolean>("delivery.optin.adIsNew") ?: false
    /**
     * A null offer id means no existing offer: nothing is loaded in init, optOut does nothing, and
     * the use case gets null.
     */
    val offerId: String? = savedStateHandle.get<String>("delivery.optin.offerId")
    val trackAddDelivery = savedStateHandle.get<Boolean>("delivery.optin.trackAddDelivery") ?: false
    val trackEditDelivery = savedStateHandle.get<Boolean>("delivery.optin.trackEditDelivery") ?: false

    val offerState = MutableLiveData<Either<ApiError, Offer>>()
    val pocztaSelected = MutableLiveData(true)
    val inPostSelected = MutableLiveData(true)

    val loading = ObservableBoolean(false)
    val showValidationError = MutableLiveData<Boolean>()
    val selectedSize = MutableLiveData(PackageSize.M)
    val selectedWeight = MutableLiveData(PackageWeight.FIVE_TWENTY)

    // Selecting the XXL size deselects InPost and disables it
    val inPostDisabled: LiveData<Boolean> = Transformations.map(selectedSize) {
        when (it) {
            PackageSize.XXL -> {
                inPostSelected.postValue(false)
                true
            }
            else -> {
                false
            }
        }
    }

    // Selecting the heaviest weight deselects Poczta and disables it
    val pocztaDisabled: LiveData<Boolean> = Transformations.map(selectedWeight) {
        when (it) {
            PackageWeight.TWENTY_TWENTY_FIVE -> {
                // Posted rather than set, so the untick reaches observers asynchronously, after
                // this mapping returns.
                pocztaSelected.postValue(false)
                true
            }
            else -> false
        }
    }

    val optOutResult = MutableLiveData<Boolean>()

    init {
        if (offerId != null) fetchOfferDetails(offerId)
    }

    fun fetchOfferDetails(offerId: String) {
        viewModelScope.launch(dispatchers.io()) {
            loading.set(true)
            // On failure the form is cleared so it cannot be saved as the offer; the spinner still clears.
            kotlin.runCatching { api.getOffer(id = offerId) }.onSuccess {
                it.data.apply {
                    // Providers are compared with the operator value exactly as stored, while
                    // optIn sends the uppercased form.
                    pocztaSelected.postValue(shipmentMethods.any { method -> method.provider == DeliveryOperator.POCZTA.value })
                    inPostSelected.postValue(shipmentMethods.any { method -> method.provider == DeliveryOperator.INPOST.value })
                    // Only the length is compared, so the first PackageSize with a matching length
                    // wins; no match posts null, which makes isFormValid false.
                    selectedSize.postValue(PackageSize.values().firstOrNull { size -> size.length == packageInfo.size.length })
                    // Weights outside every bucket, such as 0.0 or 30.0, post null and leave the
                    // form invalid until the user picks a weight.
                    selectedWeight.postValue(PackageWeight.fromWeight(weight = packageInfo.weight))
                }
            }.onFailure {
                pocztaSelected.postValue(false)
                inPostSelected.postValue(false)
                selectedSize.postValue(null)
                selectedWeight.postValue(null)
            }
            loading.set(false)
        }
    }

    fun optIn() {
        when (isFormValid()) {
            false -> showValidationError.postValue(true)
            true -> {
                val selectedOperators = arrayListOf<String>()
                // The request carries uppercased operator names, and the tracking event below
                // lowercases them again.
                if (pocztaSelected.value == true) selectedOperators.add(DeliveryOperator.POCZTA.value.uppercase())
                if (inPostSelected.value == true) selectedOperators.add(DeliveryOperator.INPOST.value.uppercase())

                // The weight sent is the upper bound of the chosen bucket, for example FIVE_TWENTY
                // gives 20.0; the checkNotNull calls hold because isFormValid passed.
                val packageDetail = OfferPackage(
                    weight = checkNotNull(selectedWeight.value?.maxValue),
                    size = checkNotNull(selectedSize.value).let { Size(it.length, width = it.width, height = it.height) }
                )
                // Raised on the calling thread before the coroutine starts, and cleared in it
                // after the use case returns.
                loading.set(true)
                viewModelScope.launch(dispatchers.io()) {
                    val result = marketPayUseCase.run(
                        CreateOfferParams(
                            adId = adId,
                            operators = selectedOperators,
                            packageInfo = packageDetail,
                            offerId = offerId
                        )
                    )
                    loading.set(false)
                    offerState.postValue(result)
                }

                // These events fire right after the launch, without waiting for the result, so
                // they are sent even when the request fails.
                tracker.track("delivery_package_size_select", mapOf("selected_size" to selectedSize.value?.label, "ad_id" to adId))
                tracker.track("delivery_package_weight_select", mapOf("selected_weight" to selectedWeight.value?.label, "ad_id" to adId))
                tracker.track("delivery_provider_select", mapOf("shipment_provider_name" to selectedOperators.joinToString(",") { it.lowercase() }, "ad_id" to adId))
            }
        }
    }

    fun optOut() {
        viewModelScope.launch(dispatchers.io()) {
            // Without an offer id the coroutine ends before touching loading or optOutResult.
            val offerId = offerId ?: return@launch
            loading.set(true)
            runCatching { api.deleteOffer(id = offerId) }
                .fold(onSuccess = { optOutResult.postValue(true) }, onFailure = { optOutResult.postValue(false) })
            loading.set(false)
        }
    }

    fun isFormValid(): Boolean {
        // A null operator value is not false, so it counts as selected; for example, both false
        // fails, and Poczta false with InPost true passes.
        return !(pocztaSelected.value == false && inPostSelected.value == false)
            && selectedSize.value != null
            && selectedWeight.value != null
    }

    companion object
}
