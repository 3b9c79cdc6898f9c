/*
 * Fetches a user's extended profile from the settings API and maps it to a model, returning every
 * failure inside a Result rather than throwing.
 */
package pl.velvolin.settings.wallet

import javax.inject.Inject
import pl.velvolin.settings.api.SettingsApiService
import pl.velvolin.settings.models.mapToModel

class ExtendedProfileUseCase @Inject constructor(
    val restApi: SettingsApiService
) {
    class Params(val userId: String?) {}

    suspend fun execute(params: Params?) = runCatching {
        // Null params, a null id or an empty id all fail here.
        val userId = params?.userId.takeUnless { it.isNullOrEmpty() }
            ?: throw IllegalArgumentException("User id cannot be empty.")

        val response = restApi.getExtendedProfile(userId)
        response.mapToModel()
    }
}
