/*
 * Implements PostingService over a Ktor HttpClient, sending requests to create, edit and preview
 * ads, to look up categories, locations, delivery and the current user, and to upload photos. Each
 * endpoint URL is built from the protocol, host, port and path parsed out of baseUrl, with the
 * endpoint suffix appended to that path. Responses are read as text and decoded with one shared
 * Json instance. The posting and location calls turn error bodies into their normal response types
 * instead of throwing. Photo uploads go to a separate host chosen by country code and carry a
 * bearer token that is cached between calls and refreshed when missing, expired or rejected.
 */
package com.syletia.posting

import com.syletia.olx.posting.OfferPosting
import com.syletia.olx.posting.models.DeliveryAvailableResponse
import com.syletia.posting.domain.ProgressByteArrayContent
import com.syletia.posting.models.i2.User
import com.syletia.posting.models.v1.AdsPostResponse
import com.syletia.posting.models.v1.ApolloTempFileResponse
import com.syletia.posting.models.v1.ApolloTokenResponse
import com.syletia.posting.models.v1.CategoryParameters
import com.syletia.posting.models.v1.CategorySuggestions
import com.syletia.posting.models.v1.GeoEncoderAutocompleteResponse
import com.syletia.posting.models.v1.UserResponse
import core.posting.network.ClientConfig
import core.posting.network.PostingService
import core.posting.network.upload.UploadProgressListener
import io.ktor.client.HttpClient
import io.ktor.client.features.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.content.TextContent
import io.ktor.http.encodeURLQueryComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * baseUrl must parse as a URL whose path ends with a slash, because suffixes such as "offers" are
 * appended directly: a path of "/api/" gives "/api/offers", while "/api" would give "/apioffers".
 */
class PostingApi(
    private val baseUrl: String,
    private var providedClient: HttpClient? = null,
    engineConfig: ClientConfig? = null
) : PostingService {

    private val engineClient by lazy { defaultClientCreator(engineConfig) }
    /**
     * engineClient is built from engineConfig and is created and used only when no client is
     * provided.
     */
    private val authenticatedClient = providedClient ?: engineClient
    /**
     * ignoreUnknownKeys lets responses carry fields the model classes do not declare; a missing
     * required field still makes decoding throw.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Each of these four getters parses baseUrl again on every access; none of them caches the
     * parsed URL.
     */
    private val host: String get() = Url(baseUrl).host
    private val basePath: String get() = Url(baseUrl).encodedPath
    private val port: Int get() = Url(baseUrl).port
    private val protocol: URLProtocol get() = Url(baseUrl).protocol

    /**
     * Upload token shared by all uploads on this instance; it starts null and is set or replaced
     * only on the photo upload path.
     */
    private var apolloToken: ApolloTokenResponse.ApolloToken? = null

    override suspend fun postAd(adId: String?, payload: Map<String, Any>): AdsPostResponse {
        val jsonObject = payload.toJsonObject()
        val theHost: String = host
        val path: String = basePath + "offers"
        // An existing ad id means the ad is edited (PUT), otherwise a new one is created (POST)
        val isEdit = adId?.isNotEmpty() == true
        var responseObject: AdsPostResponse

        try {
            // The method is overwritten inside the builder below, so despite the put call an edit
            // goes out as PUT and a new ad as POST.
            val result = authenticatedClient.put<String> {
                url {
                    port = this@PostingApi.port
                    protocol = this@PostingApi.protocol
                    host = theHost
                    this@put.method = if (isEdit) HttpMethod.Put else HttpMethod.Post
                    // The id is appended whenever it is non-null, so an empty id gives the path
                    // "offers/" sent with POST, while a null id gives "offers".
                    encodedPath = if (adId != null) "$path/$adId" else path
                    // The body is assigned to the request builder even though it sits inside the
                    // url block; the payload travels as a JSON string.
                    this@put.body = TextContent(jsonObject.toString(), ContentType.Application.Json)
                }
            }

            print("result: $result")
            responseObject = json.decodeFromString(AdsPostResponse.serializer(), result)
            return responseObject
        } catch (re: ResponseException) {
            val message = re.response.readText()
            print("errorMessage: $message")
            responseObject = json.decodeFromString(AdsPostResponse.serializer(), message)
            return responseObject
        } catch (e: Exception) {
            print("exception: $e")
            throw e
        }
    }

    /**
     * Matching is exact and case-sensitive: three codes share one host, one code maps to a second
     * host, and every other code, including "UA" in upper case, falls to the default.
     * uploadPhotoAttempt may replace the result with the base host.
     */
    override fun getApolloHost(countryCode: String): String {
        when (countryCode) {
            "ua" -> {
                return "ireland.apollo.olxcdn.com"
            }
            "pt" -> {
                return "ireland.apollo.olxcdn.com"
            }
            "uz" -> {
                return "apollo-olx.cdnvideo.ru"
            }
            "pl" -> {
                return "ireland.apollo.olxcdn.com"
            }
            else -> {
                return "frankfurt.apollo.olxcdn.com"
            }
        }
    }

    /**
     * Fetches the parameter definitions of one category; every failure, including error statuses,
     * is printed and rethrown to the caller.
     */
    override suspend fun getCategoryParameters(categoryId: String): CategoryParameters {
        try {
            val httpResponse = authenticatedClient.get<String> {
                url {
                    protocol = this@PostingApi.protocol
                    port = this@PostingApi.port
                    host = this@PostingApi.host
                    encodedPath = basePath + "categories/$categoryId/parameters/"
                }
            }

            val response = json.decodeFromString(CategoryParameters.serializer(), httpResponse)

            print(response)
            return response
        } catch (e: Exception) {
            print(e)
            throw e
        }
    }

    override suspend fun getCitySuggestion(query: String?, isAdding: Boolean, longitude: Double?, latitude: Double?): GeoEncoderAutocompleteResponse {
        try {
            val httpResponse = authenticatedClient.get<String> {
                url {
                    port = this@PostingApi.port
                    protocol = this@PostingApi.protocol
                    host = this@PostingApi.host
                    encodedPath = basePath + "geo-encoder/location-autocomplete/"
                    // Each optional value is added only when non-null. For example, query "Kra",
                    // longitude 21.0, latitude null and isAdding true give
                    // query=Kra&longitude=21.0&scope=posting.
                    query?.let { parameters.append("query", it) }
                    longitude?.let { parameters.append("longitude", it.toString()) }
                    latitude?.let { parameters.append("latitude", it.toString()) }
                    if (isAdding) {
                        parameters.append("scope", "posting")
                    }
                }
            }

            print("result: $httpResponse")

            val response = json.decodeFromString(GeoEncoderAutocompleteResponse.serializer(), httpResponse)

            return response
        } catch (re: ResponseException) {
            // Reads the whole error body.
            val message = re.response.readText()
            print("errorMessage: $message")

            val response = json.decodeFromString(GeoEncoderAutocompleteResponse.serializer(), message)

            return response
        } catch (e: Exception) {
            print("exception: $e")
            throw e
        }
    }

    /**
     * Loads an existing ad in the form the posting screens edit, decoded as OfferPosting.
     */
    override suspend fun getAd(offerId: String): OfferPosting {
        try {
            val httpResponse = authenticatedClient.get<String> {
                url {
                    port = this@PostingApi.port
                    protocol = this@PostingApi.protocol
                    host = this@PostingApi.host
                    encodedPath = basePath + "offers/$offerId/posting-view"
                    // Although written inside the url block, this adds the Version header to the
                    // request itself; it is the only call here that sends a version header.
                    this@get.header("Version", "v1.20")
                }
            }
            val response = json.decodeFromString(OfferPosting.serializer(), httpResponse)

            print(response)
            return response
        } catch (e: Exception) {
            print(e)
            throw e
        }
    }

    override suspend fun getCategorySuggestions(query: String): CategorySuggestions {
        try {
            val httpResponse = authenticatedClient.get<String> {
                url {
                    port = this@PostingApi.port
                    protocol = this@PostingApi.protocol
                    host = this@PostingApi.host
                    encodedPath = basePath + "categories/suggestion?q=${query.encodeURLQueryComponent()}"
                }
            }
            val response = json.decodeFromString(CategorySuggestions.serializer(), httpResponse)

            print(response)
            return response
        } catch (e: Exception) {
            print(e)
            throw e
        }
    }

    override suspend fun getUser(): User {
        try {
            val httpResponse = authenticatedClient.get<String> {
                url {
                    port = this@PostingApi.port
                    protocol = this@PostingApi.protocol
                    host = this@PostingApi.host
                    encodedPath = basePath + "users/me"
                }
            }
            // The response wraps the user, so only its user field is returned.
            val response = json.decodeFromString(UserResponse.serializer(), httpResponse)

            print(response)
            return response.user
        } catch (e: Exception) {
            print(e)
            throw e
        }
    }

    /**
     * Posts the payload to the preview endpoint and, like postAd, returns error bodies decoded as
     * AdsPostResponse.
     */
    override suspend fun postAdPreview(id: String, payload: Map<String, Any>): AdsPostResponse {
        val jsonObject = payload.toJsonObject()
        var responseObject: AdsPostResponse

        try {
            val result = authenticatedClient.post<String> {
                url {
                    port = this@PostingApi.port
                    protocol = this@PostingApi.protocol
                    host = this@PostingApi.host
                    encodedPath = basePath + "offers-preview"
                    this@post.body = TextContent(jsonObject.toString(), ContentType.Application.Json)
                }
            }

            print("result: $result")
            responseObject = json.decodeFromString(AdsPostResponse.serializer(), result)
            return responseObject
        } catch (re: ResponseException) {
            val message = re.response.readText()
            print("errorMessage: $message")
            responseObject = json.decodeFromString(AdsPostResponse.serializer(), message)
            return responseObject
        } catch (e: Exception) {
            print("exception: $e")
            throw e
        }
    }

    /**
     * Sends a POST with no body and returns only the token part of the response. Failures are
     * printed and rethrown, so they end the photo upload that asked for the token.
     */
    private suspend fun getApolloToken(): ApolloTokenResponse.ApolloToken {
        try {
            val httpResponse = authenticatedClient.post<String> {
                url {
                    port = this@PostingApi.port
                    protocol = this@PostingApi.protocol
                    host = this@PostingApi.host
                    encodedPath = basePath + "apollo/token"
                }
            }

            val response = json.decodeFromString(ApolloTokenResponse.serializer(), httpResponse)

            return response.token
        } catch (e: Exception) {
            print(e)
            throw e
        }
    }

    /**
     * Asks whether delivery can be offered for the given category; any failure is printed and
     * rethrown.
     */
    override suspend fun isDeliveryAvailable(categoryId: String): DeliveryAvailableResponse {
        try {
            val httpResponse = authenticatedClient.get<String> {
                url {
                    port = this@PostingApi.port
                    protocol = this@PostingApi.protocol
                    host = this@PostingApi.host
                    encodedPath = basePath + "delivery/availableforcategory/?cid=$categoryId"
                }
            }
            val response = json.decodeFromString(DeliveryAvailableResponse.serializer(), httpResponse)

            print(response)
            return response
        } catch (e: Exception) {
            print(e)
            throw e
        }
    }

    override suspend fun uploadPhoto(body: ByteArray, countryCode: String, callbacks: UploadProgressListener): ApolloTempFileResponse {
        // Wraps the bytes as JPEG content that reports progress to callbacks, then starts the
        // first attempt with a count of zero.
        return uploadPhotoAttempt(ProgressByteArrayContent(body, ContentType("image", "jpeg"), callbacks), countryCode, 0)
    }

    private suspend fun uploadPhotoAttempt(body: Any, countryCode: String, attemptCount: Int = 0): ApolloTempFileResponse {
        // Counts 0, 1 and 2 go ahead, so one upload sends at most three requests; the next retry
        // throws a plain Exception with no message.
        if (attemptCount >= 3) throw Exception()

        // The token is checked before every attempt, so a token that expires between retries is
        // renewed before the next request.
        if (apolloToken == null || apolloToken!!.isExpired()) { apolloToken = getApolloToken() }

        var apolloHost = getApolloHost(countryCode)
        // When the base host is localhost the upload goes to that host too, still using the
        // protocol and port of baseUrl.
        if (host == "localhost") { apolloHost = host }

        try {
            val httpResponse = authenticatedClient.post<String> {
                // The same content object is sent again on each retry.
                this.body = body
                // No path is set, so the upload targets the root path of the chosen host.
                url {
                    protocol = this@PostingApi.protocol
                    port = this@PostingApi.port
                    host = apolloHost
                }
                header("Authorization", "Bearer ${apolloToken!!.accessToken}")
            }

            return json.decodeFromString(ApolloTempFileResponse.serializer(), httpResponse)
        } catch (re: ResponseException) {
            print(re)
            // Server errors are retried; an unauthorized response refreshes the token first
            if (re.response.status.value / 100 == 5) return uploadPhotoAttempt(body, countryCode, attemptCount + 1)
            if (re.response.status == HttpStatusCode.Unauthorized) {
                apolloToken = getApolloToken()
                return uploadPhotoAttempt(body, countryCode, attemptCount + 1)
            }
            // Any other error status, such as 400 or 404, is rethrown without retry. A 503 gives
            // 503 / 100 = 5 and is retried above.
            throw re
        } catch (e: Exception) {
            print(e)
            throw e
        }
    }

    /**
     * Converts the payload recursively into a JSON object. Maps become objects and strings,
     * numbers and booleans become primitives.
     */
    private fun Map<String, Any>.toJsonObject(): JsonObject {
        // For example, mapOf("a" to mapOf("b" to 2), "c" to listOf(1, null)) becomes
        // {"a":{"b":2},"c":[1,""]}; mutableMapOf keeps the keys in their insertion order.
        val map: MutableMap<String, JsonElement> = mutableMapOf()
        for ((k, v) in this) {
            // List elements are converted by their own type. Any value that is not a map, list,
            // string, number or boolean is sent as an empty string.
            map[k] = when (v) {
                is Map<*, *> -> (v as Map<String, Any>).toJsonObject()
                is List<*> -> JsonArray(v.map { it.toJsonElement() })
                is String -> JsonPrimitive(v)
                is Number -> JsonPrimitive(v)
                is Boolean -> JsonPrimitive(v)
                else -> JsonPrimitive("")
            }
        }
        return JsonObject(map)
    }

    /**
     * Converts a single list element. Unlike the map version it accepts null, which falls to the
     * else branch and becomes an empty string. A nested map is cast to string keys and converted
     * with toJsonObject.
     */
    private fun Any?.toJsonElement(): JsonElement = when (this) {
        is Map<*, *> -> (this as Map<String, Any>).toJsonObject()
        is List<*> -> JsonArray(this.map { it.toJsonElement() })
        is String -> JsonPrimitive(this)
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        else -> JsonPrimitive("")
    }

    companion object
}
