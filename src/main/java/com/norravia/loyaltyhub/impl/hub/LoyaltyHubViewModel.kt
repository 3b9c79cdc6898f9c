/*
 * Drives the loyalty hub screen. On creation it fetches the opt-in status, then either loads every
 * registered section in parallel or sends a navigation event to the login screen. loadData reads
 * whatever section list setSectionVMs last stored, so it loads nothing if that has not been called
 * yet. Both loading paths retry themselves every DELAY_REQUEST_MS after a failure, and isLoading
 * is cleared only once an opt-in status arrives and, for opted-in users, the sections have loaded.
 * The companion object holds helpers for terms links, price formatting and a December date check.
 */
package com.norravia.loyaltyhub.impl.hub

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.loyaltyhub.contract.LoyaltyHubContract
import com.norravia.loyaltyhub.impl.SharedViewModel
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.TrackingHelper
import com.norravia.loyaltyhub.impl.hub.section.Section
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.OptInStatusValue
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import java.time.Instant
import java.time.Month
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoyaltyHubViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loyaltyHubService: LoyaltyHubService,
    private val loyaltyHubServicePublic: LoyaltyHubServicePublic,
    val trackingHelper: TrackingHelper,
    @Named("CURRENCY_MAP") val currencyMap: Map<String, String>,
    val locale: Locale
) : ViewModel(), HasLoadingState, SharedViewModel {

    /**
     * Can be written only through parcelableSelected, which replaces any earlier selection.
     */
    override var selectedParcelable: Parcelable? = null
        private set

    override fun parcelableSelected(it: Parcelable) {
        selectedParcelable = it
    }

    /**
     * checkNotNull throws IllegalStateException when the saved state has no payload under this
     * key, so the view model cannot be built without it.
     */
    val deepLinkingPayload: LoyaltyHubContract.DeepLinkingPayload = checkNotNull(
        savedStateHandle.get<LoyaltyHubContract.DeepLinkingPayload>("deplinking_payload_key")
    )

    private var sections: List<Section> = emptyList()

    override val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * With a BUFFERED channel, send suspends only when the buffer is full. receiveAsFlow hands
     * each event to a single collector, so an event is consumed once.
     */
    private val _events = Channel<Event>(Channel.Factory.BUFFERED)
    val events: Flow<Event> = _events.receiveAsFlow()

    /**
     * Loads all sections concurrently inside one coroutineScope. If any section fails, its
     * siblings are cancelled and the whole batch is retried, with no retry limit. logVisit runs
     * only after every section succeeds, and its own failure is ignored.
     */
    private suspend fun loadData() {
        runCatching {
            coroutineScope {
                sections.map { async { it.loadData() } }.awaitAll()
            }
        }.onSuccess {
            runCatching {
                loyaltyHubService.logVisit()
            }
        }
        .onFailure { e ->
            // Retry after a pause until the sections load
            delay(DELAY_REQUEST_MS)
            loadData()
        }
    }

    /**
     * When opted in, this coroutine suspends in loadData. Variant, metadata and the cleared
     * loading flag therefore appear only after the sections finish loading. Any other status sends
     * NavToLoginScreen and still emits the variant and metadata.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            isLoading.value = true
            runCatching {
                loyaltyHubServicePublic.getOptInStatus().data
            }
            .onSuccess { optInStatus ->
                when(optInStatus.status) {
                    OptInStatusValue.OPTED_IN -> loadData()
                    else -> _events.send(Event.NavToLoginScreen)
                }
                _variant.emit(optInStatus.variant)
                _metadata.emit(optInStatus.metadata)
                isLoading.value = false
            }
            .onFailure {
                // Retry after a pause until the opt-in status is known
                delay(DELAY_REQUEST_MS)
                loadInitialData()
            }
        }
    }

    /**
     * Stays null until the first successful opt-in status fetch.
     */
    private val _variant: MutableStateFlow<OptInStatus.Variant?> = MutableStateFlow(null)
    val variant: StateFlow<OptInStatus.Variant?>
        get() = _variant.asStateFlow()

    private val _metadata: MutableStateFlow<OptInStatus.Metadata?> = MutableStateFlow(null)
    val metadata: StateFlow<OptInStatus.Metadata?>
        get() = _metadata.asStateFlow()

    /**
     * Comes after every property the launched coroutine uses, because Kotlin runs initializers and
     * init blocks in declaration order.
     */
    init {
        loadInitialData()
    }

    override fun onCleared() {
        super.onCleared()
        trackingHelper.onCleared()
    }

    /**
     * Only records the click event; no opt-out request is made here.
     */
    fun onOptOutPressed() {
        viewModelScope.launch {
            trackingHelper.handleTrackingEvent(TrackingEvent(TrackingEventType.Click.REWARDS_QUIT))
        }
    }

    /**
     * Sets isLoading to true again and repeats the whole opt-in check and section load.
     */
    fun refreshOptInStatus() {
        loadInitialData()
    }

    fun onRedeemItem() {
        viewModelScope.launch {
            // ResetScroll is queued before the reload starts.
            _events.send(Event.ResetScroll)
            loadData()
        }
    }

    /**
     * Replaces the list without starting a load; the next loadData call uses it.
     */
    fun setSectionVMs(sectionVMs: List<Section>) {
        sections = sectionVMs
    }

    sealed interface Event {
        data object ResetScroll : Event
        data object NavToLoginScreen : Event
    }

    companion object {
        const val TRANSACTION_DATE_PATTERN_DISPLAY = "d MMMM yyyy"
        const val REDEEM_BY_PATTERN_DISPLAY = "d MMMM yyyy',' HH:mm"
        const val DELAY_REQUEST_MS = 2000L

        private const val VARIANT_A_DETAILED_T_AND_C_URL =
            "https://help.example/articles/test-group-a-terms"
        private const val VARIANT_B_DETAILED_T_AND_C_URL =
            "https://help.example/articles/test-group-b-terms"
        private const val VARIANT_D_DETAILED_T_AND_C_URL =
            "https://help.example/articles/test-group-d-terms"
        private const val VARIANT_E_DETAILED_T_AND_C_URL =
            "https://help.example/articles/test-group-e-terms"

        private const val T_AND_C_URL =
            "https://help.example/articles/loyalty-program-terms"

        /**
         * The general string always maps to the general terms link. The variant string gets an
         * entry only for A, B, D or E, so any other id yields a one-entry map. If both strings are
         * equal, the variant link overwrites the general one.
         */
        fun prepareTermsAndConditionsClickableItemsMap(
            generalString: String,
            variantString: String,
            variantId: VariantIdValue
        ): Map<String, String> {
            val map = mutableMapOf<String, String>(generalString to T_AND_C_URL)

            when(variantId) {
                VariantIdValue.A -> map[variantString] = VARIANT_A_DETAILED_T_AND_C_URL
                VariantIdValue.B -> map[variantString] = VARIANT_B_DETAILED_T_AND_C_URL
                VariantIdValue.D -> map[variantString] = VARIANT_D_DETAILED_T_AND_C_URL
                VariantIdValue.E -> map[variantString] = VARIANT_E_DETAILED_T_AND_C_URL
                else -> {}
            }

            return map
        }

        /**
         * Treats the Int as minor units. For example, 1999 becomes 19.99 before it is formatted.
         */
        fun Int.toPriceValue(numberFormat: NumberFormat): String = numberFormat.format(this.toFloat() / CENTS_IN_CURRENCY_AMOUNT)

        /**
         * Both instants are converted to local dates in the device time zone, so the result can
         * change with that zone. Creation and expiry both in December of the same year give true;
         * December of different years gives false. Instant.parse throws on input that is not
         * ISO-8601.
         */
        fun transactionDatesAreTheSameDecember(creationDate: String, expirationDate: String): Boolean {
            val creationLocalDate = Instant.parse(creationDate).atZone(ZoneId.systemDefault()).toLocalDate()
            val creationYear = creationLocalDate.year

            val expirationLocalDate = Instant.parse(expirationDate).atZone(ZoneId.systemDefault()).toLocalDate()
            val expirationYear = expirationLocalDate.year

            return creationLocalDate.month == Month.DECEMBER
                    && expirationLocalDate.month == Month.DECEMBER
                    && creationYear == expirationYear
        }

        /**
         * Divisor used by toPriceValue.
         */
        private const val CENTS_IN_CURRENCY_AMOUNT = 100
    }
}
