/*
 * Fetches a user profile from the REST service and maps it to the domain model, returning any
 * thrown exception as a failed Result instead of throwing it.
 */
package pl.velvolin.app.userads.domain

import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.logic.connection.services.restapi.RestApiService

@Mockable
open class UserProfileUseCase @Inject constructor(
    private val restApiService: RestApiService
) {

    // Without a user id the profile of the signed-in user is loaded.
    suspend operator fun invoke(userId: String? = null): Result<UserProfile> {
        return runCatching {
            // An empty id is treated the same as null, so it also falls back to getMyUserProfile.
            if (userId.isNullOrEmpty()) {
                restApiService.getMyUserProfile()
            } else {
                restApiService.getUserProfile(userId)
            }.data.mapToModel()
        }
    }
}
