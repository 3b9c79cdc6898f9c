package com.norravia.common.legacy.i2Api

import android.net.Uri
import javax.inject.Inject
import javax.inject.Named

/** Turns a site link into the site API's uri: the API's version, and the answer's form. */
class ApiUriHelper @Inject constructor(@Named("api_version") private val apiVersion: String) {

    /** The link with `version` and `nativeMode=1` after its own query. */
    fun buildApiUriUponApiWithNativeMode(url: String): String =
        withVersion(url).appendQueryParameter("nativeMode", "1").build().toString()

    /** The link with `version` and `json=1` after its own query. */
    fun appendApiVersionAndJson1(url: String): String =
        withVersion(url).appendQueryParameter("json", "1").build().toString()

    private fun withVersion(url: String): Uri.Builder =
        Uri.parse(url).buildUpon().appendQueryParameter("version", apiVersion)
}
