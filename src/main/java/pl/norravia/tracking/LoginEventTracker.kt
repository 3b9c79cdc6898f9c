/*
 * Tracks the password login screen: when one is passed in, it sends a login page view, keeps the
 * screen's view model and observes up to four login-state LiveData entries from its map. Each
 * state change goes to handleLoginResult, which reacts only to finished requests. On success it
 * saves the login data and then reports completion, both on the IO dispatcher. On error it logs
 * either a password-reset event or the injected LoginErrorEvent.
 */
package pl.norravia.tracking

import androidx.lifecycle.MutableLiveData
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.common.util.CommonService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.velvolin.data.net.responses.UserCountersAndObserved
import pl.velvolin.domain.RequestState
import pl.velvolin.domain.Result
import pl.velvolin.logic.connection.services.oauth.OAuthErrorUtils
import pl.velvolin.profile.LoginHelper
import pl.velvolin.profile.login.network.AllLoginViewModel
import pl.velvolin.profile.login.steps.PasswordLoginActivity
import pl.velvolin.tracker2.event.login.LoginErrorEvent
import pl.velvolin.tracker2.pageview.Pageview

class LoginEventTracker(
    private val loginHelper: LoginHelper,
    private val dispatchers: DispatcherProvider
) : Tracker, KoinComponent {

    private val analyticsTracker: CommonService by inject()
    private val pageviewTracker: LoginErrorEvent by inject()
    /**
     * Set from the activity in track; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allLoginViewModel: AllLoginViewModel

    override fun track(trackable: Trackable) {
        // Any other Trackable type is ignored.
        when (trackable) {
            is PasswordLoginActivity -> {
                Pageview("login_page").track(trackable)
                allLoginViewModel = trackable.allLoginViewModel

                (allLoginViewModel.loginStates["logged_password"] as MutableLiveData<RequestState<UserCountersAndObserved>>?)?.observe(trackable) {
                        // The observer is bound to the activity's lifecycle, and a key missing
                        // from loginStates yields null, so no observer is added for it.
                        handleLoginResult(trackable, "logged_password", it)
                    }

                (allLoginViewModel.loginStates["logged_fb"] as MutableLiveData<RequestState<UserCountersAndObserved>>?)?.observe(trackable) {
                        handleLoginResult(trackable, "logged_fb", it)
                    }

                (allLoginViewModel.loginStates["logged_google"] as MutableLiveData<RequestState<UserCountersAndObserved>>?)?.observe(trackable) {
                        handleLoginResult(trackable, "logged_google", it)
                    }

                (allLoginViewModel.loginStates["logged_vkontakte"] as MutableLiveData<RequestState<UserCountersAndObserved>>?)?.observe(trackable) {
                        handleLoginResult(trackable, "logged_vkontakte", it)
                    }
            }
        }
    }

    private fun handleLoginResult(activity: PasswordLoginActivity, loginType: String, state: RequestState<UserCountersAndObserved>) {
        // Non-finished states fall through without any action.
        when (state) {
            is RequestState.Finished -> {
                when (state.result) {
                    is Result.Success -> {
                        // A fresh scope per success, not tied to the activity; saveLoginData
                        // completes before onLoginFinished runs, and both run on the IO
                        // dispatcher.
                        CoroutineScope(dispatchers.io).launch {
                            withContext(dispatchers.io) {
                                loginHelper.saveLoginData(
                                    loginType, (state.result as Result.Success).data as UserCountersAndObserved)
                            }
                            loginHelper.onLoginFinished(activity, loginType)
                        }
                    }
                    is Result.Error -> {
                        // Password-reset errors get their own analytics event; every other error
                        // goes to the LoginErrorEvent tracker with the activity.
                        if (OAuthErrorUtils.isPasswordResetRequired((state.result as Result.Error).error)) {
                            analyticsTracker.trackEvent("login_password_reset_required")
                        } else {
                            pageviewTracker.track(activity)
                        }
                    }
                }
            }
        }
    }
}
