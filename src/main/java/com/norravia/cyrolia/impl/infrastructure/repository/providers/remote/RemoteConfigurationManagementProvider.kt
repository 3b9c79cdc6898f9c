/*
 * Fetches configuration data for parts: the parts categories and the users and categories to
 * redirect. It builds a Retrofit instance on the configuration base URL from EnvironmentUtils,
 * using lenient JSON that ignores unknown keys. Unlike the compatibility provider, there is no
 * HTTP cache and OkHttp's default timeouts apply. Full body logging is enabled only in debuggable
 * builds. The service proxy is created once in init, and both public methods forward to it without
 * changing anything.
 */
package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote

import android.content.Context
import android.content.pm.ApplicationInfo
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.cyrolia.impl.domain.entities.Categories
import com.norravia.cyrolia.impl.infrastructure.repository.providers.ConfigurationManagementProvider
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service.ConfigurationPartsService
import com.norravia.cyrolia.impl.infrastructure.repository.utils.EnvironmentUtils
import com.norravia.cyrolia.infrastructure.entities.UsersAndCategoriesToRedirect
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal class RemoteConfigurationManagementProvider(val context: Context) :
    ConfigurationManagementProvider {

    /**
     * This field is assigned inside createRetrofit and again by init with the same returned
     * instance.
     */
    private lateinit var retrofit: Retrofit
    private val service: ConfigurationPartsService

    init {
        retrofit = createRetrofit()
        service = retrofit.create(ConfigurationPartsService::class.java)
    }

    private fun createRetrofit(): Retrofit {
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val logging = HttpLoggingInterceptor().apply {
            level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()

        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }

        retrofit = Retrofit.Builder().baseUrl(EnvironmentUtils.getConfigurationBaseUrl())
            .addConverterFactory(
                json.asConverterFactory("application/json".toMediaType())
            )
            .client(okHttpClient)
            .build()
        return retrofit
    }

    override suspend fun getPartsCategories(): Categories {
        // Suspends until the request finishes. HTTP and parsing errors propagate to the caller
        // unchanged.
        return service.getPartsCategories()
    }

    override suspend fun getUsersAndCategoriesToRedirect(): UsersAndCategoriesToRedirect {
        return service.getUsersAndCategoriesToRedirect()
    }
}
