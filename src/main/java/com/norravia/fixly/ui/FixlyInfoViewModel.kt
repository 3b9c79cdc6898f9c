/*
 * Decides where the Fixly info screen sends the user, and delivers that choice as one-shot UI
 * events. Each public entry point first logs tracker events. navigateToFixly then branches on
 * registration and whether the package is enabled. Unregistered users with the app go through a
 * uid lookup and a sign-on status check before getting the app or a signup URL.
 */
package com.norravia.fixly.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.fixly.FixlyServicesProvider
import com.norravia.fixly.usecase.FixlySignOnStatusUseCase
import com.norravia.fixly.usecase.GetFixlyAppUidUseCase
import com.norravia.fixly.usecase.GetFixlySignupUrlUseCase
import com.norravia.fixly.usecase.IsFixlyPackageEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class FixlyInfoViewModel @Inject constructor(
    private val isPackageEnabledUseCase: IsFixlyPackageEnabledUseCase,
    private val getFixlyAppUidUseCase: GetFixlyAppUidUseCase,
    private val tracker: Tracker,
    private val dispatchers: AppCoroutineDispatchers,
    private val fixlySignOnStatus: FixlySignOnStatusUseCase,
    private val fixlyServicesProvider: FixlyServicesProvider,
    private val getFixlySignupUrlUseCase: GetFixlySignupUrlUseCase
) : ViewModel() {
    /**
     * Buffered, so senders rarely suspend while no one collects. receiveAsFlow hands each event to
     * a single collector, so events are consumed once and not replayed.
     */
    private val _uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    private fun checkForFixlyAppUid(touchPoint: String?) {
        getFixlyAppUidUseCase.execute {
            handleUidRedirections(touchPoint, it)
        }
    }

    private fun fetchSignOnStatus(touchPoint: String?, ssoId: String) {
        // Runs the status check on the io dispatcher. True refreshes provider info and opens the
        // app; false falls back to the signup URL.
        viewModelScope.launch(dispatchers.io) {
            if (fixlySignOnStatus.execute(ssoId)) {
                fixlyServicesProvider.freshProviderInfoRequired()
                _uiEvents.send(UiEvent.NavigateToFixlyApp)
            } else {
                navigateToFixlySignupUrl(touchPoint)
            }
        }
    }

    /**
     * A null uid means no sign-on identity, so only the signup URL is offered.
     */
    private fun handleUidRedirections(touchPoint: String?, ssoId: String?) {
        if (ssoId == null) {
            navigateToFixlySignupUrl(touchPoint)
        } else {
            fetchSignOnStatus(touchPoint, ssoId)
        }
    }

    private fun navigateToFixlySignupUrl(touchPoint: String?) {
        // The refresh is flagged synchronously, before the coroutine resolves the URL.
        fixlyServicesProvider.freshProviderInfoRequired()
        viewModelScope.launch {
            _uiEvents.send(UiEvent.NavigateToUrl(getFixlySignupUrlUseCase.execute(touchPoint)))
        }
    }

    private fun sendDismiss() {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.Dismiss)
        }
    }

    fun navigateToFixly(touchPoint: String?, isFixlyProviderUserRegistered: Boolean) {
        tracker.event("fixly_get_job_sso_submit") {
            touchPointButton(touchPoint)
        }
        viewModelScope.launch {
            // The package check runs only when a branch needs it
            val isFixlyInstalled by lazy {
                isPackageEnabledUseCase.execute()
            }
            // Unregistered with the app enabled goes to the uid lookup, and unregistered without
            // it gets the signup URL. Registered with the app opens it, and registered without it
            // gets a fixed partner signup address.
            if (!isFixlyProviderUserRegistered && isFixlyInstalled) {
                checkForFixlyAppUid(touchPoint)
            } else if (!isFixlyProviderUserRegistered) {
                navigateToFixlySignupUrl(touchPoint)
            } else if (isFixlyInstalled) {
                _uiEvents.send(UiEvent.NavigateToFixlyApp)
            } else {
                _uiEvents.send(UiEvent.NavigateToUrl("https://provider-app.example/partner-signup"))
            }
        }
    }

    fun onCancelClicked(touchPoint: String?) {
        tracker.event("fixly_get_job_sso_cancel") {
            touchPointButton(touchPoint)
        }
        sendDismiss()
    }

    fun onOpen(touchPoint: String?) {
        // Opening records both a click and a show event, each tagged with the touch point.
        tracker.event("fixly_get_job_sso_click") {
            touchPointButton(touchPoint)
        }
        tracker.event("fixly_get_job_sso_show") {
            touchPointButton(touchPoint)
        }
    }

    sealed class UiEvent {
        data object Dismiss: UiEvent()
        data object NavigateToFixlyApp: UiEvent()
        data class NavigateToUrl(val url: String): UiEvent()
    }
}
