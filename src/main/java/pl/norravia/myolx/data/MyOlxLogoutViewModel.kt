/*
 * Logs the user out on a background dispatcher: a server logout call, chat teardown, then
 * main-thread tracking and clearing of local data. Progress is shown through isLoading, and the
 * outcome is delivered through a channel exposed as logoutSuccessEvent.
 */
package pl.norravia.myolx.data

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.syletia.chat.ChatHelper
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.helpers.storage.HistoryStorage
import pl.velvolin.logic.UserManager
import pl.velvolin.profile.LoginHelper
import pl.velvolin.settings.api.SettingsApiService

@HiltViewModel
class MyOlxLogoutViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val settingsApiService: Lazy<SettingsApiService>,
    private val userManager: Lazy<UserManager>,
    private val chatHelper: Lazy<ChatHelper>,
    private val loginHelper: Lazy<LoginHelper>,
    private val historyStorage: Lazy<HistoryStorage>,
    private val credentialsManager: Lazy<CredentialsManager>,
    private val tracker: Tracker,
    private val experimentHelper: ExperimentHelper,
) : ViewModel() {
    /**
     * Set to true when logout starts and back to false after the outcome has been sent.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector of
     * logoutSuccessEvent receives the value.
     */
    @VisibleForTesting
    val logoutSuccessChannel = Channel<Boolean>()
    val logoutSuccessEvent: Flow<Boolean> = logoutSuccessChannel.receiveAsFlow()

    /**
     * The && short-circuits, so the credentials are only fetched when the flag is on.
     */
    fun shouldUseCiamLogout(): Boolean {
        return experimentHelper.isFeatureFlagEnabled("AUT-389")
                && credentialsManager.get().credentials.isJwtAccessToken()
    }

    fun logout() {
        viewModelScope.launch(dispatchers.io) {
            _isLoading.emit(true)
            // Any exception stops the remaining steps; for example, if logOut throws, the chat
            // databases are not cleared and false is sent.
            val result = runCatching {
                settingsApiService.get()
                    .logOut(userManager.get().fcmRegId)

                chatHelper.get().apply {
                    clearDatabases()
                    closeWsConnection()
                }

                // Reached only after the server call and chat teardown succeed.
                withContext(dispatchers.main) {
                    tracker.event("logout")
                    loginHelper.get().clearUserData()
                    historyStorage.get().clearHistoryStorage()
                }
                logoutSuccessChannel.send(true)
            }

            // Success has already sent true inside the block, so only failure sends here.
            if (result.exceptionOrNull() != null) {
                logoutSuccessChannel.send(false)
            }
            _isLoading.emit(false)
        }
    }
}
