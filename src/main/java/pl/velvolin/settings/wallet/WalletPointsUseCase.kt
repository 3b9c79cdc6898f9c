/*
 * Loads the logged-in user's wallet summary and maps its data to a model, returning any failure
 * inside a Result.
 */
package pl.velvolin.settings.wallet

import com.norravia.common.core.helpers.UserSession
import javax.inject.Inject
import pl.velvolin.data.net.responses.mapToModel
import pl.velvolin.logic.connection.services.restapi.RestApiService

class WalletPointsUseCase @Inject constructor(
    private val restApiService: RestApiService,
    private val userSession: UserSession,
) {
    suspend fun execute() = runCatching {
        // A logged-out session fails with IllegalStateException before any network call.
        check(userSession.isUserLoggedIn)

        restApiService.userWalletSummary().data
            ?.mapToModel()
            ?: throw IllegalArgumentException("Required value was null.")
    }
}
