/*
 * On login, fetches the user's profile and passes it to UserNameProvider, Laquesis and the Braze
 * tracker. On logout, clears the provider and logs out of Laquesis.
 */
package com.norravia.auth.login

import com.norravia.common.auth.LoginInitializer
import com.norravia.tracker.BrazeTracker
import com.syletia.laquesis.main.Laquesis
import javax.inject.Inject
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.logic.connection.services.restapi.RestApiService

class UserInfoLaquesisLoginInitializer @Inject constructor(
    private val restApiService: RestApiService,
    private val userNameProvider: UserNameProvider,
    private val brazeTracker: BrazeTracker
) : LoginInitializer {
    override suspend fun onLogin() {
        // If the request or the mapping throws, the failure is dropped and none of the updates
        // below run.
        runCatching {
            restApiService.getMyUserProfile().data.mapToModel()
        }.onSuccess { userProfile ->
            userNameProvider.setNumericUserId(userProfile.id)
            userNameProvider.updateUserProfile(userProfile)
            userNameProvider.updateBusinessUser(userProfile)

            // Laquesis is used only when it is already initialized, here and on logout.
            if (Laquesis.isInitialized()) {
                Laquesis.setUserId(userProfile.id)
            }
            brazeTracker.identifyUser()
        }
    }

    override suspend fun onLogout() {
        userNameProvider.clearUserNameManager()

        if (Laquesis.isInitialized()) {
            Laquesis.logOut()
        }
    }
}
