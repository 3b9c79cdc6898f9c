/*
 * Drives a shop profile screen for the owner id taken from saved state. A load runs the profile
 * fetch and the observed-status lookup in parallel and publishes Loading, Loaded or Error through
 * one state flow. Toggling observation flips the flag at once and asks the observed-searches
 * manager to add or remove; the manager's update and error streams then correct the flag, send
 * one-shot messages over the event channel and record tracking events. Call button visibility
 * combines the selected tab's setting with whether the loaded profile has phones.
 */
package com.norravia.listing.shops.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.parameter.ParamFieldUtils
import com.norravia.common.parameter.toStringMap
import com.norravia.common.util.Tracker
import com.norravia.listing.observed.ObservedSearchesManager
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.repository.ShopRepository
import com.norravia.listing.shops.ui.tabs.ShopTabItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ShopViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val shopRepository: ShopRepository,
    private val observedSearchesManager: ObservedSearchesManager,
    private val userSession: UserSession,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Id needed to remove the observation. It is set by the ads count response or by update
     * events, and cleared when an update reports not observed.
     */
    private var observedSearchId: String? = null

    /**
     * Throws when the key is absent. The profile fetch reads it inside the load coroutine, so a
     * missing id ends as UiState.Error.
     */
    private val ownerId: String by lazy { requireNotNull(savedStateHandle.get<String>(USER_ID_KEY)) }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Default rendezvous channel: each send suspends until the UI receives, and each event reaches
     * only one collector.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    private val _isShopObserved: MutableState<Boolean> = mutableStateOf(false)
    val isShopObserved: State<Boolean> = _isShopObserved

    /**
     * Loading and Error states are filtered out, so the combine keeps the last phone list it saw.
     * Until the first Loaded state it emits nothing, and visibility stays at its initial false.
     */
    private val phonesFlow: Flow<List<String>> = uiState.map { state ->
        if (state is UiState.Loaded) state.model.phones else null
    }.filterNotNull()

    private val showCallButtonForSelectedTabStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    /**
     * Example: a tab with showCallButton true and an empty phone list gives false.
     */
    val isCallButtonVisibleStateFlow: StateFlow<Boolean> = combine(
        showCallButtonForSelectedTabStateFlow,
        phonesFlow
    ) { showCallButtonForSelectedTab, phones ->
        showCallButtonForSelectedTab && phones.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    init {
        launchLoadProfile()
        collectObservedSearchesEvents()
        collectObservedSearchesErrorEvents()
    }

    private fun collectObservedSearchesErrorEvents() {
        viewModelScope.launch {
            observedSearchesManager.onErrorEvent.collectLatest {
                // Any error resets the optimistic flag to false, whatever it was before.
                _isShopObserved.value = false

                showObservedMessage(ObservedEvent.Error.Generic(it))
            }
        }
    }

    private fun collectObservedSearchesEvents() {
        viewModelScope.launch {
            observedSearchesManager.onUpdateEvent.collectLatest {
                observedSearchId = if (it.observed) it.searchId else null

                _isShopObserved.value = !observedSearchId.isNullOrEmpty()

                // The message is LoginWall whenever no user is logged in, even when the update
                // itself reports success.
                showObservedMessage(getObservedEvent(_isShopObserved.value))

                trackObservedEvent(_isShopObserved.value)
            }
        }
    }

    // Failures are ignored; the observed state is only updated when the count request succeeds.
    private suspend fun fetchFavouriteStatus() {
        // Any failure becomes null, so a failed count lookup never fails the profile load.
        val adsCounts = runCatching {
            val params = ParamFieldUtils.generateUserIdParametersMap(ownerId)
            shopRepository.getAdsCount(params.toStringMap())
        }.getOrNull()

        adsCounts?.let {
            observedSearchId = it.observedSearchId

            _isShopObserved.value = !observedSearchId.isNullOrEmpty()
        }
    }

    private fun getObservedEvent(isObserved: Boolean): ObservedEvent =
        if (isUserLoggedOutAfterObserveAction()) ObservedEvent.Error.LoginWall else ObservedEvent.Success(isObserved)

    private fun getShopModel() = uiState.value.let { if (it is UiState.Loaded) it.model else null }

    private fun isUserLoggedOutAfterObserveAction() = userSession.isUserLoggedIn().not()

    /**
     * Runs after observeAction has flipped the flag, so true means the user just asked to observe.
     * If no search id is known yet, removal does nothing.
     */
    private fun observeShop() {
        viewModelScope.launch {
            if (_isShopObserved.value) {
                val params = ParamFieldUtils.generateUserIdParametersMap(ownerId).toStringMap()

                observedSearchesManager.add(params)
            } else {
                observedSearchId?.let {
                    observedSearchesManager.remove(it)
                }
            }
        }
    }

    private fun trackObservedEvent(isObserved: Boolean) {
        tracker.event(
            if (isObserved) "seller_listing_save"
            else "seller_listing_deleted"
        ) {
            withShopData(getShopModel())
            touchPointButton("single")
        }
    }

    private fun trackShareClick() {
        tracker.event("share_user_button") {
            withShopData(getShopModel())
        }
    }

    fun launchLoadProfile() {
        // Reset first so a retry from the Error state shows loading again.
        _uiState.value = UiState.Loading

        // Catches a failure of either child. A failed profile fetch also cancels the sibling
        // lookup.
        val errorHandler = CoroutineExceptionHandler { _, exception -> _uiState.value = UiState.Error(exception) }
        viewModelScope.launch(errorHandler) {
            val observedDeferred = async { fetchFavouriteStatus() }
            val shopModelDeferred = async { shopRepository.getShopProfileModel(ownerId) }

            // Waiting for both means the observed flag is already set when Loaded is published.
            awaitAll(observedDeferred, shopModelDeferred)

            // Already complete, so await only reads the result.
            val shopModel = shopModelDeferred.await()

            _uiState.value = UiState.Loaded(shopModel)
        }
    }

    fun observeAction() {
        // Optimistic flip. Manager events later confirm or reset it.
        _isShopObserved.value = !_isShopObserved.value

        observeShop()
    }

    fun onTabSet(tab: ShopTabItem) {
        // Feeds the combine that drives call button visibility.
        showCallButtonForSelectedTabStateFlow.value = tab.showCallButton
    }

    fun shareAction() {
        viewModelScope.launch {
            // Does nothing unless a profile is loaded and has a domain URL. Tracking fires only
            // when a share event is actually sent.
            getShopModel()?.let { shop ->
                shop.domainUrl?.let { shopUrl ->
                    trackShareClick()

                    _uiEvents.send(UiEvent.Share(shop.name, shopUrl))
                }
            }
        }
    }

    fun showObservedMessage(observedEvent: ObservedEvent) {
        // Launched because the channel send suspends until the UI receives it.
        viewModelScope.launch {
            _uiEvents.send(UiEvent.ShowObservedMessage(observedEvent))
        }
    }

    sealed class UiState {
        data object Loading : UiState()

        data class Loaded(val model: ShopProfileModel) : UiState()

        data class Error(val throwable: Throwable? = null) : UiState()

        val isLoading: Boolean get() = this is Loading
    }

    sealed class UiEvent {
        data class Share(val name: String, val url: String) : UiEvent()

        data class ShowObservedMessage(val observedEvent: ObservedEvent) : UiEvent()
    }

    companion object {
        const val USER_ID_KEY = "userId"
    }
}
