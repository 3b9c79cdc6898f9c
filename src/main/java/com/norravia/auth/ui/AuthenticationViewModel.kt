/*
 * Exchanges a login code for credentials and reports progress to the UI through a state flow.
 * loadCredentials runs on the IO dispatcher and emits Loading first. It then emits Loaded once the
 * credentials are fetched, checked and passed to LoginManager, or Error after the failure is
 * logged.
 */
package com.norravia.auth.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.auth.usecase.CiamCredentialsUseCase
import com.norravia.common.auth.LoginManager
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.ui.UiState
import com.norravia.common.util.BugTrackerInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCiamCredentialsUseCase: CiamCredentialsUseCase,
    private val loginManager: LoginManager,
    private val dispatchers: AppCoroutineDispatchers,
    private val bugTracker: BugTrackerInterface,
) : ViewModel() {
    /**
     * Null until loadCredentials emits its first state.
     */
    private val _uiState = MutableStateFlow<UiState?>(null)
    val uiState: StateFlow<UiState?> = _uiState

    /**
     * Kept in SavedStateHandle so the flag survives recreation of the view model. It reads false
     * when the key is missing or holds anything other than true.
     */
    var authorizationStarted: Boolean
        get() = savedStateHandle.get<Any>(KEY_AUTHORIZATION_STARTED) == true
        set(value) {
            savedStateHandle[KEY_AUTHORIZATION_STARTED] = value
        }

    fun loadCredentials(loginCode: String) {
        viewModelScope.launch(dispatchers.io) {
            _uiState.emit(UiState.Loading)
            // Any exception from fetching, checking or logging in ends in onFailure. There it is
            // wrapped in AuthenticationException for the bug tracker and emitted as Error.
            runCatching {
                val credentials = getCiamCredentialsUseCase.execute(loginCode)
                // Credentials that do not exist make check throw IllegalStateException here, so
                // login is skipped and the failure branch runs.
                check(credentials.exists()) { "Check failed." }
                loginManager.login(credentials)
                _uiState.emit(UiState.Loaded)
            }.onFailure { throwable ->
                bugTracker.log(AuthenticationException(throwable))
                _uiState.emit(UiState.Error(throwable as Exception))
            }
        }
    }
    
    class AuthenticationException(cause: Throwable) : IOException("Authentication error", cause)

    companion object {
        private const val KEY_AUTHORIZATION_STARTED = "authorization_started"
    }

}
