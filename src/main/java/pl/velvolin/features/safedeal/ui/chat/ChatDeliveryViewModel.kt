/*
 * Loads an ad and its delivery info for a chat screen, turns them into one of three delivery
 * states and sends delivery-button analytics. loadLoadAdDeliveryState runs both requests on the io
 * dispatcher, joins them and publishes the result through adDeliveryState. The tracking methods do
 * not read or change that state and only send events through tracker.
 */
package pl.velvolin.features.safedeal.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.Ad
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.listing.mappers.mapToModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.norravia.data.ads.api.OffersRestService
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.usecase.LoadAdDeliveryInfoUseCase
import pl.velvolin.features.safedeal.tracking.returningBuyer

@HiltViewModel
class ChatDeliveryViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val offersRestService: OffersRestService,
    private val loadAdDeliveryInfoUseCase: LoadAdDeliveryInfoUseCase,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Holds SuccessNoDelivery until a load finishes, so observers see no delivery until then; each
     * finished load replaces the value.
     */
    private val _loadAdDeliveryState = MutableStateFlow<AdDeliveryState>(AdDeliveryState.SuccessNoDelivery)
    val adDeliveryState = _loadAdDeliveryState.asStateFlow()

    /**
     * Each call launches its own coroutine and emits when it ends, so with overlapping calls the
     * one that finishes last sets the state.
     */
    fun loadLoadAdDeliveryState(adId: String) = viewModelScope.launch(dispatchers.io) {
        // Ad details and delivery info are fetched in parallel; any failure maps to the error state
        val infoResult = kotlin.runCatching {
            val adReq = async(dispatchers.io) {
                // Catching here keeps a failed getAd as a Result; getOrThrow below rethrows it
                // into the outer runCatching, which leads to Error.
                kotlin.runCatching { offersRestService.getAd(adId) }
            }

            val adInfoReq = async(dispatchers.io) {
                // The use case result is unwrapped with getOrThrow below, so its failure also ends
                // in Error.
                loadAdDeliveryInfoUseCase.invoke(adId)
            }

            // The ad is awaited first, so if it failed the delivery info result is never read.
            val adResult = adReq.await().getOrThrow()
            val adInfoResult = adInfoReq.await().getOrThrow()

            return@runCatching requireNotNull(adResult.data) to adInfoResult
        }

        val exception = infoResult.exceptionOrNull()
        val nextState = when {
            exception == null -> {
                val (adReq, deliveryInfo) = infoResult.getOrThrow()
                // A response without data already failed inside the runCatching block above, so it
                // is turned into the Error state.
                val ad = adReq.mapToModel()
                // The mapped ad gets its weight and allowed quantity from the delivery info, so
                // SuccessWithDelivery carries them on the ad itself.
                ad.weight = deliveryInfo.product.weight
                ad.allowedQuantity = deliveryInfo.delivery.allowedQuantity

                when {
                    // Delivery is offered only when it is enabled, the ad is not the viewer's own
                    // and the buyer is not blocked; every other case falls back to no
                    // delivery.
                    deliveryInfo.delivery.enabled && (!deliveryInfo.isOwnAd() && !deliveryInfo.buyer.blocked) -> {
                        AdDeliveryState.SuccessWithDelivery(ad, deliveryInfo)
                    }

                    else -> AdDeliveryState.SuccessNoDelivery
                }
            }

            else -> AdDeliveryState.Error
        }

        // StateFlow skips values equal to the current one, so emitting the same singleton state
        // twice notifies collectors only once.
        _loadAdDeliveryState.emit(nextState)
    }

    fun trackDeliveryBtnClick(adId: String, isReturningBuyer: Boolean) {
        tracker.event("delivery_click") {
            adId(adId)
            orderType()
            userInfo()
            returningBuyer(isReturningBuyer)
            touchPointButton("delivery_chat")
        }
    }

    /**
     * The load pageview is always sent; a second pageview is added only when quantityAllowed
     * returns false.
     */
    fun trackDeliveryBtnLoad(adInfo: AdDeliveryInfo) {
        tracker.pageview("delivery_button_chat_load") {
            adId(adInfo.id)
            userInfo()
        }

        if (adInfo.quantityAllowed().not()) {
            tracker.pageview("delivery_button_chat_load_single_item") {
                adId(adInfo.id)
                userInfo()
            }
        }
    }

    /**
     * SuccessNoDelivery and Error are singletons; only SuccessWithDelivery carries the ad and its
     * delivery info.
     */
    sealed class AdDeliveryState {
        object SuccessNoDelivery : AdDeliveryState()
        class SuccessWithDelivery(val ad: Ad, val adInfo: AdDeliveryInfo) : AdDeliveryState()
        object Error : AdDeliveryState()
    }
}
