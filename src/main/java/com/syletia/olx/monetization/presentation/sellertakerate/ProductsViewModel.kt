/*
 * Loads seller take-rate products for the ad id in saved state and exposes them as a flow that
 * emits one list. Each collection calls the API, stores the response's ad metadata for tracking,
 * and then emits the items. On any failure it emits an empty list instead.
 */
package com.syletia.olx.monetization.presentation.sellertakerate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Product
import com.syletia.olx.monetization.domain.model.toAdMetadataTrackingModel
import com.syletia.olx.monetization.domain.usecase.safeIOCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class ProductsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val api: MonetizationApi,
    private val trackingHelperParameters: TrackingHelperParameters,
) : ViewModel() {

    /**
     * Read again on every access; a missing "ad_id" yields 0, and that 0 is still sent to the API.
     */
    val adId: Int
        get() = savedStateHandle.get<Int>("ad_id") ?: 0

    /**
     * Cold flow that calls the API again for each collector. Any failure while loading the
     * items makes it emit an empty list and complete.
     */
    val products: Flow<List<Product>> = flow {
        val items = runCatching {
            // getOrThrow turns a failed call into an exception, which getOrElse below handles.
            val response = safeIOCall { api.getProducts(listOf(SELLER_TAKE_RATE_TYPE), adId = adId) }.getOrThrow()
            // A null adMetadata clears any earlier tracking value.
            trackingHelperParameters.adMetadata = response.adMetadata?.toAdMetadataTrackingModel()
            response.items
        }.getOrElse {
            // runCatching also catches cancellation, so it is rethrown to stop the collector
            // rather than becoming an empty list.
            if (it is CancellationException) throw it
            emptyList()
        }
        emit(items)
    }

    private companion object {
        const val SELLER_TAKE_RATE_TYPE = "take_rate"
    }
}
