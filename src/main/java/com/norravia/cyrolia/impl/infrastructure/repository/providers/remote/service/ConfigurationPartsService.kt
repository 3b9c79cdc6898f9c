package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service

import com.norravia.cyrolia.impl.domain.entities.Categories
import com.norravia.cyrolia.infrastructure.entities.UsersAndCategoriesToRedirect
import retrofit2.http.GET

/** The parts module's configuration files (base URL: EnvironmentUtils.getConfigurationBaseUrl()). */
interface ConfigurationPartsService {
    @GET("parts/categories.json")
    suspend fun getPartsCategories(): Categories

    @GET("parts/redirect.json")
    suspend fun getUsersAndCategoriesToRedirect(): UsersAndCategoriesToRedirect
}
