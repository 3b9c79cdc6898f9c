/*
 * Sends a username to the settings API to request a new password and reports the outcome through
 * two LiveData fields. The request runs on the IO dispatcher inside viewModelScope. The HTTP
 * response is first mapped to Result.Success, Result.Empty or a Result.Failure parsed from the
 * error body. Success with non-null data then goes to usernameLiveData, while failures and thrown
 * exceptions go to errorLiveData. Empty, and Success carrying null data, post nothing, so
 * observers get no update in those cases.
 */
package pl.velvolin.settings.profile.cognito.remind.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.BaseErrorResponse
import com.norravia.common.network.ErrorModel
import com.norravia.common.network.Result
import com.syletia.olx.monetization.data.repository.toNetworkError

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import pl.velvolin.settings.api.SettingsApiService
import pl.velvolin.settings.profile.cognito.models.dto.ForgottenPasswordUsernameModel
import pl.velvolin.settings.profile.cognito.models.dto.toModel
import pl.velvolin.settings.profile.cognito.models.dto.UsernameModel

@HiltViewModel
internal class ForgottenPasswordUsernameViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val settingsApiService: SettingsApiService
) : ViewModel() {

    val usernameLiveData = MutableLiveData<UsernameModel>()
    val errorLiveData = MutableLiveData<Result.Failure>()

    fun sendUsername(username: String) {
        // The work runs off the main thread, which is why both LiveData fields are updated with
        // postValue rather than setValue.
        viewModelScope.launch(dispatchers.io) {
            kotlin.runCatching {
                settingsApiService.sendUsernameForNewPassword(username)
                    .let {
                        if (it.isSuccessful) {
                            val body = it.body()
                            // A 204 response is treated as Empty even if Retrofit produced a
                            // non-null body.
                            if (body != null && it.code() != 204) {
                                // body.data may be null, giving Success(null), which the success
                                // branch below drops silently.
                                Result.Success(body.data?.toModel())
                            } else {
                                Result.Empty
                            }
                        } else {
                            // The error body can only be read once, so it is captured here and
                            // reused for both the emptiness check and the decoding.
                            val errorText = it.errorBody()?.string()
                            if (errorText.isNullOrEmpty()) {
                                // Used when the server sends no error body; a null HTTP message
                                // falls back to the fixed text.
                                Result.Failure.ErrorMessage(it.message() ?: "Unknown error")
                            } else {
                                // A malformed error body makes decodeFromString throw; runCatching
                                // catches it, and it is reported as ExceptionError through
                                // onFailure rather than as an Error.
                                Result.Failure.Error(
                                    Json { isLenient = true; ignoreUnknownKeys = true }
                                        .decodeFromString(BaseErrorResponse.serializer(), errorText)
                                        .let {
                                            ErrorModel(
                                                status = it.error.status,
                                                title = it.error.title,
                                                detail = it.error.detail,
                                                validation = it.error.validation?.map {
                                                    ErrorModel.Validation(
                                                        field = it.field,
                                                        title = it.title,
                                                        detail = it.detail
                                                    )
                                                }
                                            )
                                        }
                                )
                            }
                        }
                    }
            }.onSuccess {
                // Result.Empty falls through to the empty else branch, so nothing is posted.
                when (it) {
                    is Result.Success<*> -> {
                        // The cast relies on toModel returning ForgottenPasswordUsernameModel; a
                        // different type would throw a ClassCastException inside onSuccess,
                        // outside runCatching.
                        with(it.data as ForgottenPasswordUsernameModel?) {
                            if (this != null) {
                                // The destination falls back to the typed username when the API
                                // omits it, e.g. input "jan" with a null destination yields
                                // destination "jan".
                                usernameLiveData.postValue(
                                    UsernameModel(
                                        username = username,
                                        notificationChannel = notificationChannel,
                                        destination = destination ?: username,
                                    )
                                )
                            }
                        }
                    }

                    is Result.Failure -> {
                        errorLiveData.postValue(it)
                    }

                    else -> {

                    }
                }
            }.onFailure {
                // Catches exceptions from the network call, from reading the error body and from
                // JSON decoding, and converts them with toNetworkError.
                errorLiveData.postValue(
                    Result.Failure.ExceptionError(
                        it.toNetworkError()
                    )
                )
            }
        }
    }
}
