package com.norravia.myolx.impl.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.myolx.MainModuleUseCasesProvider
import com.norravia.myolx.impl.domain.model.MyOlxInfoModel
import com.norravia.myolx.impl.domain.usecase.GetMyOlxInfoUseCase
import com.norravia.tracker.BrazeTracker
import com.syletia.chat.ChatHelper
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The My OLX screen's state: the signed-in or signed-out menu, loaded on every resume, and the
 * logout that the menu's last row starts.
 */
@HiltViewModel
internal class MyOlxViewModel @Inject constructor(
    private val getMyOlxInfoUseCase: GetMyOlxInfoUseCase,
    private val useCases: MainModuleUseCasesProvider,
    private val credentialsManager: Lazy<CredentialsManager>,
    private val dispatchers: AppCoroutineDispatchers,
    private val country: Country,
    val tracker: Tracker,
    private val experimentHelper: ExperimentHelper,
    val brazeTracker: BrazeTracker,
    private val chatHelper: ChatHelper,
) : ViewModel() {

    /**
     * isLoading is true only until the first menu arrives; later fetches replace the menu in place.
     */
    data class State(
        val isLoading: Boolean = true,
        val info: MyOlxInfoModel = MyOlxInfoModel.LoggedOut(emptyList()),
    )

    sealed interface Event {
        data object LogOutSuccess : Event
        data object LogOutFailure : Event
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val event: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * The user profile opens in its new form in the countries whose profile section is always
     * shown, elsewhere behind the same flag as that section.
     */
    val newUserProfileEnabled: Boolean
        get() = country == Country.Poland || country == Country.Romania ||
            experimentHelper.isFeatureFlagEnabled("UP-991")

    private var fetchJob: Job? = null

    /**
     * A fetch already running is kept unless forced; a forced fetch (after login, logout or a
     * profile change) replaces it. A failed fetch keeps the menu shown so far.
     */
    fun fetchData(force: Boolean = false) {
        if (!force && fetchJob?.isActive == true) return
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(dispatchers.io) {
            runCatching { getMyOlxInfoUseCase() }
                .onSuccess { info -> _state.update { State(isLoading = false, info = info) } }
                .onFailure { e ->
                    if (e is CancellationException) throw e
                    _state.update { it.copy(isLoading = false) }
                }
        }
    }

    /**
     * CIAM logout (the sign-in provider's own screen) only when the flag is on and the stored
     * access token is a JWT.
     */
    fun shouldUseCiamLogout(): Boolean =
        experimentHelper.isFeatureFlagEnabled("AUT-389") &&
            credentialsManager.get().credentials.isJwtAccessToken()

    /**
     * Logs out on the server and locally, then closes the chat session; the screen hears the
     * outcome as an event.
     */
    fun logout() {
        viewModelScope.launch(dispatchers.io) {
            val result = useCases.getLogOutUserUseCase().invoke()
            if (result.isSuccess) {
                runCatching { chatHelper.onLogout() }
                tracker.event("logout")
                eventChannel.send(Event.LogOutSuccess)
            } else {
                eventChannel.send(Event.LogOutFailure)
            }
        }
    }
}
