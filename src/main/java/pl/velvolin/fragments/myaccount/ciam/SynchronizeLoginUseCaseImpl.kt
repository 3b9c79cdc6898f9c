/*
 * Completes a login by fetching profile and observed data for the given credentials, passing it to
 * LoginHelper, then opening the chat websocket and starting FCM registration. A non-success result
 * is rethrown as its own exception, or as a generic Exception when it is not an error.
 */
package pl.velvolin.fragments.myaccount.ciam

import android.content.Context

import com.norravia.auth.usecase.SynchronizeLoginUseCase
import com.norravia.common.auth.Credentials
import com.syletia.chat.ChatHelper

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import pl.velvolin.data.net.responses.UserCountersAndObserved
import pl.velvolin.domain.Result
import pl.velvolin.fcm.FcmRegisterWorker
import pl.velvolin.profile.LoginHelper
import pl.velvolin.profile.login.network.usecase.UserDataProfileUseCase

class SynchronizeLoginUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userDataProfileUseCase: UserDataProfileUseCase,
    private val chatHelper: ChatHelper,
    private val loginHelper: LoginHelper
) : SynchronizeLoginUseCase {

    override suspend fun login(credentials: Credentials) {
        val result = userDataProfileUseCase.execute(credentials)
        when (result) {
            is Result.Success -> {
                // synchronizeLoginData marks the user logged in and publishes the login event
                // before returning, though list updates it launches may finish later.
                loginHelper.synchronizeLoginData(
                    loginType = "logged_ciam",
                    userCountersAndObserved = result.data as UserCountersAndObserved
                )
                chatHelper.openWsConnection()
                FcmRegisterWorker.start(context)
            }

            else -> throw (result as? Result.Error)?.exception ?: Exception("Login error")
        }
    }
}
