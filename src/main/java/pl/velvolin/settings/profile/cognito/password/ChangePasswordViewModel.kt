/*
 * Changes the user's password through the change-password use case, then signs the user out and
 * publishes new credentials for the UI to observe. On success the view model either posts an empty
 * Credentials value, when rememberCredentials is set, or fetches anonymous credentials, saves them
 * and posts them. A failed change is posted to a separate error stream. Work starts on the main
 * dispatcher, and logout runs on the IO dispatcher.
 */
package pl.velvolin.settings.profile.cognito.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import shared.kit.core.coroutines.AppDispatchers
import shared.kit.core.result.DataResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.auth.credentials.CredentialsManager
import app.settings.profile.cognito.credentials.usecase.CredentialsType
import app.settings.profile.cognito.credentials.usecase.CredentialsUseCase

import pl.norravia.oauth.Credentials
import pl.velvolin.profile.LoginHelper

class ChangePasswordViewModel(
    private val dispatchers: AppDispatchers,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val credentialsUseCase: CredentialsUseCase,
    private val rememberCredentials: Boolean,
    private val loginHelper: LoginHelper,
    private val credentialsManager: CredentialsManager
) : ViewModel() {

    private val credentialsLiveData: MutableLiveData<Credentials> = MutableLiveData()
    private val passwordChangeErrorLiveData = MutableLiveData<DataResult.Error>()

    fun observePasswordChangeError(): LiveData<DataResult.Error> = passwordChangeErrorLiveData

    fun observeCredentials(): LiveData<Credentials> = credentialsLiveData

    /**
     * A Success result logs out and then emits credentials, and an Error result is posted
     * unchanged. Any other result, such as an empty one, ends the coroutine without posting
     * anything.
     */
    fun changePassword(password: String, proposedPassword: String) {
        viewModelScope.launch(dispatchers.main) {
            when (val result =
                changePasswordUseCase(ChangePasswordUseCase.PasswordChangeParams(password, proposedPassword))) {
                is DataResult.Success -> {
                    withContext(dispatchers.io) { loginHelper.logout() }
                    // With rememberCredentials true, observers get an empty Credentials() instead
                    // of a new anonymous session.
                    if (rememberCredentials) {
                        credentialsLiveData.postValue(Credentials())
                    } else {
                        anonymousLogin()
                    }
                }
                is DataResult.Error -> passwordChangeErrorLiveData.postValue(result)
                else -> return@launch
            }
        }
    }

    /**
     * Anonymous credentials are posted only when the use case returns
     * pl.velvolin.domain.Result.Success with non-null data. Any other outcome leaves both LiveData
     * untouched and reports no error.
     */
    private suspend fun anonymousLogin() {
        withContext(dispatchers.io) { loginHelper.logout() }
        credentialsUseCase.invoke(CredentialsType.Anonymous).let { result ->
            if (result is pl.velvolin.domain.Result.Success) {
                result.data?.let {
                    // The credentials are saved through the credentials manager before they are
                    // posted.
                    credentialsManager.save(it)
                    credentialsLiveData.postValue(it)
                }
            }
        }
    }
}
