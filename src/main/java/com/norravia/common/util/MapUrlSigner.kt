package com.norravia.common.util

import android.util.Base64
import java.net.URL
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a static map's address with the maps account's URL-safe base64 secret: the HMAC-SHA1 of the
 * address's path and query, URL-safe base64, appended as its `signature` parameter.
 */
object MapUrlSigner {

    fun signRequest(url: String, secret: String): String {
        val address = URL(url)
        val resource = address.path + "?" + address.query
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(Base64.decode(secret, Base64.URL_SAFE), "HmacSHA1"))
        val signature = Base64.encodeToString(mac.doFinal(resource.toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP)
        return "$url&signature=$signature"
    }
}
