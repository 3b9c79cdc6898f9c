package app.main.network.services.api.profile

import pl.norravia.base.data.EmptyResponse

/** The account's profile calls of the REST API (synchronous; RestApiService implements them). */
interface ProfileApi {
    fun mergeProfileWithFacebook(accessToken: String): EmptyResponse
}
