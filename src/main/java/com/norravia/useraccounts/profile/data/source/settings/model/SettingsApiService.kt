package com.norravia.useraccounts.profile.data.source.settings.model

import com.norravia.useraccounts.profile.data.source.settings.SettingsDefinitionResponse
import retrofit2.http.GET

/**
 * The account settings the settings screen shows.
 */
interface SettingsApiService {

    @GET("account/settings/")
    suspend fun settings(): SettingsDefinitionResponse
}
