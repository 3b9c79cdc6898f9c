/*
 * Serves part lists and part searches from a remote HTTP API through a Retrofit PartsService. The
 * companion object builds one Retrofit instance, with an OkHttp client and a lenient JSON
 * converter, and every provider instance shares it. getConverter also uses it to parse error
 * bodies. Each instance creates its PartsService from that shared Retrofit when it is constructed.
 */
package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote

import androidx.compose.runtime.internal.StabilityInferred

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.cyrolia.domain.entities.ErrorResponse
import com.norravia.cyrolia.impl.domain.entities.Part
import com.norravia.cyrolia.impl.domain.entities.Parts
import com.norravia.cyrolia.impl.infrastructure.repository.providers.PartProvider
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service.PartsService
import com.norravia.cyrolia.impl.infrastructure.repository.utils.EnvironmentUtils

import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit

@StabilityInferred(parameters = 0)
internal class RemotePartsProvider : PartProvider {

    companion object {

        /**
         * This is set when the companion is first initialised, before any instance field below
         * reads it; createRetrofit also assigns the field itself, so both assignments store the
         * same object.
         */
        private var retrofit: Retrofit = createRetrofit()
        private fun createRetrofit(): Retrofit {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                // BODY level logs complete request and response bodies for every call, in every
                // build.
                level = HttpLoggingInterceptor.Level.BODY
            }

            // Connects time out after 10 seconds, and each read or write after 15 seconds; this
            // client has no HTTP cache.
            val client: OkHttpClient = OkHttpClient.Builder()
                .addNetworkInterceptor(httpLoggingInterceptor)
                .connectTimeout(timeout = 10, TimeUnit.SECONDS)
                .readTimeout(timeout = 15, TimeUnit.SECONDS)
                .writeTimeout(timeout = 15, TimeUnit.SECONDS)
                .build()

            // Create a Json instance using the Json {} builder function.
            val json = Json {
                // isLenient accepts relaxed JSON syntax, and ignoreUnknownKeys skips fields the
                // model classes don't declare, so extra server fields don't fail decoding.
                isLenient = true
                ignoreUnknownKeys = true
            }

            // The base URL comes from EnvironmentUtils.getCompatibilityBaseUrl(), the same source
            // RemoteAdCompatibilityProvider uses.
            retrofit = Retrofit.Builder()
                .baseUrl(EnvironmentUtils.getCompatibilityBaseUrl())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .client(client)
                .build()
            return retrofit
        }

        fun getConverter(): Converter<ResponseBody, ErrorResponse> {
            // The empty array passes no annotations, so Retrofit picks the converter by type
            // alone, which here is the kotlinx.serialization factory registered above.
            return retrofit.responseBodyConverter(ErrorResponse::class.java, arrayOf())
        }
    }


    private var partsService: PartsService = retrofit.create(PartsService::class.java)

    override suspend fun getAllParts(rowsOfPage: Int, page: Int): List<Part> {
        return partsService.getAllParts()
    }

    override suspend fun getInitialMessage(): String {
        return "Hello first fragment Alex!"
    }

    override suspend fun searchParts(query: String): Parts {
        return partsService.searchParts(query)
    }
}
