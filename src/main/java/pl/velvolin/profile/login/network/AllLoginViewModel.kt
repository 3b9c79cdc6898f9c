/*
 * Keeps one login result per login type and hands it to the UI, with one LiveData per key in
 * loginLiveDataMap. Each login method picks a key and credential params. loadCredentialsAndProfile
 * then fetches credentials on the io dispatcher and, on success, loads the user profile, posting a
 * Loaded state to that key's LiveData. Screens watch a key through observeLoginResult, mark it
 * Loading with setBusy and clear it with setLoginHandled once they have used the result. They can
 * also push errors through the error overloads, and isBusy tells whether any key is still Loading.
 */
package pl.velvolin.profile.login.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.domain.AppCoroutineDispatchers

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.velvolin.data.net.responses.UserCountersAndObserved
import pl.velvolin.domain.Result
import pl.velvolin.domain.ViewState
import pl.velvolin.helpers.Log
import pl.velvolin.profile.login.network.usecase.CredentialParams
import pl.velvolin.profile.login.network.usecase.GetCredentialsUseCase
import pl.velvolin.profile.login.network.usecase.UserDataProfileUseCase

@HiltViewModel
class AllLoginViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val getCredentialsUseCase: GetCredentialsUseCase,
    private val userDataProfileUseCase: UserDataProfileUseCase
) : ViewModel() {

    /**
     * These keys are the only loginType strings the class accepts. An unknown key is ignored:
     * setBusy, setLoginHandled and loadCredentialsAndProfile log a warning, while
     * observeLoginResult and error just return null.
     */
    val loginLiveDataMap: HashMap<String, MutableLiveData<ViewState<UserCountersAndObserved>>> = hashMapOf(
        "logged_password" to MutableLiveData(),
        "logged_fb" to MutableLiveData(),
        "logged_google" to MutableLiveData(),
        "unlogged" to MutableLiveData()
    )

    fun observeLoginResult(loginType: String, lifecycleOwner: LifecycleOwner, action: (ViewState<UserCountersAndObserved>) -> Unit) =
        loginLiveDataMap[loginType]?.observe(lifecycleOwner, action)

    fun loginWithPassword(email: String, password: String, reCaptchaToken: String) =
        loadCredentialsAndProfile("logged_password", CredentialParams.EmailParams(email, password, reCaptchaToken))

    fun loginWithFacebook(token: String) = loadCredentialsAndProfile("logged_fb", CredentialParams.FacebookParams(token))

    fun loginWithGoogle(token: String) = loadCredentialsAndProfile("logged_google", CredentialParams.GoogleParams(token))

    /**
     * True when at least one type, unlogged included, holds Loading. Types that hold null or a
     * Loaded state do not count.
     */
    fun isBusy() = loginLiveDataMap.any {
        it.value.value is ViewState.Loading<UserCountersAndObserved>
    }

    /**
     * Uses setValue, so it must run on the main thread. It is the only place here that sets
     * Loading, since loadCredentialsAndProfile posts only Loaded states.
     */
    fun setBusy(loginType: String) {
        loginLiveDataMap[loginType]?.let { it.value = ViewState.Loading() }
            ?: Log.w(TAG, "Illegal loginType argument")
    }

    /**
     * LiveData hands its last value to new observers, so after this they get null instead of the
     * old result.
     */
    fun setLoginHandled(loginType: String) {
        loginLiveDataMap[loginType]?.let { it.value = null }
            ?: Log.w(TAG, "Illegal loginType argument")
    }

    /**
     * postValue lets these be called from any thread, and the state reaches observers later on the
     * main thread.
     */
    fun error(loginType: String, exception: Exception) =
        loginLiveDataMap[loginType]?.postValue(ViewState.Loaded(Result.Error(exception)))

    fun error(loginType: String, infoMessage: String) =
        loginLiveDataMap[loginType]?.postValue(ViewState.Loaded(Result.Error(infoMessage)))

    private fun loadCredentialsAndProfile(loginType: String, params: CredentialParams) {
        viewModelScope.launch(dispatchers.io) {
            // The let block yields Unit, so the warning fires only when the key is missing. The
            // profile is loaded only after credentials succeed; a credentials failure is posted as
            // an error without calling userDataProfileUseCase.
            loginLiveDataMap[loginType]?.let { loginLiveData ->
                getCredentialsUseCase.execute(params).fold(
                    onSuccess = { credentials -> loginLiveData.postValue(ViewState.Loaded(userDataProfileUseCase.execute(credentials))) },
                    onFailure = { exception: Throwable -> loginLiveData.postValue(ViewState.Loaded(Result.Error(exception as Exception))) }
                )
            } ?: Log.w(TAG, "Illegal loginType argument")
        }
    }

    companion object {
        const val TAG = "AllLoginViewModel"
    }
}
