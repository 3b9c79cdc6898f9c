/*
 * Exposes a continue signal for the startup screen. The first read of onContinue calls the
 * tracker's identifyUserIfLoggedIn and sets the flow to true, so collectors see true at once and
 * it never goes back to false.
 */
package pl.velvolin.app.startup.activity

import androidx.lifecycle.ViewModel
import com.norravia.tracker.BrazeTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class StartupViewModel @Inject constructor(
    private val brazeTracker: BrazeTracker,
) : ViewModel() {

    private val _onContinue = MutableStateFlow(false)
    val onContinue: StateFlow<Boolean> by lazy {
        handleLoginState()
        return@lazy _onContinue
    }

    private fun handleLoginState() {
        brazeTracker.identifyUserIfLoggedIn()
        _onContinue.value = true
    }
}
