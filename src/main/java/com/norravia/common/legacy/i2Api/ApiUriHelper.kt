package com.norravia.common.legacy.i2Api

import android.net.Uri
import com.norravia.common.auth.CredentialsManager
import javax.inject.Inject
import javax.inject.Named

/** Turns a site link into the site API's uri: the API's version, and the answer's form. */
class ApiUriHelper @Inject constructor(
    @Named("api_version") private val apiVersion: String,
    @Named("AUTHENTICATED_HOSTS") private val authenticatedHosts: List<String>
) {

    /** The link with `version` after its own query. */
    fun buildUrlAppendingApiVersion(url: String): String = withVersion(url).build().toString()

    /** The Authorization header of the stored access token, for a link to one of the app's own hosts; else empty. */
    fun getAccessTokenHeaderMap(credentialsManager: CredentialsManager, url: String): Map<String, String> {
        if (Uri.parse(url).host !in authenticatedHosts) return emptyMap()
        val header = credentialsManager.credentials.authorizationHeader ?: return emptyMap()
        return mapOf("Authorization" to header)
    }

    /** The link with `version` and `nativeMode=1` after its own query. */
    fun buildApiUriUponApiWithNativeMode(url: String): String =
        withVersion(url).appendQueryParameter("nativeMode", "1").build().toString()

    /** The link with `version` and `json=1` after its own query. */
    fun appendApiVersionAndJson1(url: String): String =
        withVersion(url).appendQueryParameter("json", "1").build().toString()

    private fun withVersion(url: String): Uri.Builder =
        Uri.parse(url).buildUpon().appendQueryParameter("version", apiVersion)
}
