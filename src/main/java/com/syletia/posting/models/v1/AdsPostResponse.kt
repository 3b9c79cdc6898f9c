/*
 * Converts an AdsPostResponse into the i2 preview and add response shapes. Each converter first
 * copies the ad from data. If error is present, it then maps each validation field through
 * transformErrorKey into an errors map and sets status to "error" with errorKey "data"; otherwise
 * errorKey is cleared. The error block runs after the data block, so an error status overrides any
 * status taken from data.
 */
package com.syletia.posting.models.v1

import com.syletia.posting.AddAdResponse
import com.syletia.posting.AdsPostResponse
import com.syletia.posting.models.i2.PreviewAdResponse

/**
 * Any other code, including missing metadata or a missing activation result, yields "payment".
 */
private fun extractPaymentType(metadata: AdsPostResponse.Metadata?): String {
    val errorCode = metadata?.adActivationResult?.code
    return when (errorCode) {
        "error_payment_required" -> "limit"
        else -> "payment"
    }
}

fun AdsPostResponse.toI2(): PreviewAdResponse {
    val orig = this
    val adResponse = PreviewAdResponse();

    orig.data?.apply {
        adResponse.ad = this
        adResponse.adId = null
        adResponse.status = null
    }
    orig.error?.apply {
        this.validation
            .associate { transformErrorKey(it.field) to it.title }
            .let {
                adResponse.errors = HashMap(it)
            }
        adResponse.status = "error"
        adResponse.errorKey = "data"
    } ?: run {
        adResponse.errorKey = null
    }
    adResponse.isLogged = null
    return adResponse
}

fun AdsPostResponse.toI2AddResponse(): AddAdResponse {
    val orig = this
    val adResponse = AddAdResponse();

    orig.data?.apply {
        adResponse.isLogged = true
        adResponse.adId = this.id
        adResponse.ad = this
        adResponse.status = this.status
        // Null values are dropped, so a missing status or id leaves its key out of params.
        adResponse.params = mutableMapOf(
            "ad_status" to this.status,
            "id" to this.id,
            "is_logged" to true.toString(),
        ).mapNotNull { (k, v) -> v?.let { k to it } }.toMap().toMutableMap()

        orig.links?.let {
            val paymentType = extractPaymentType(orig.metadata)
            // The next link is stored under "limit" or "payment" (the keys that the posting result
            // reads), chosen from the activation result code.
            adResponse.links = mutableMapOf(
                "view" to it.self?.href,
                paymentType to it.next?.href
            ).mapNotNull { (k, v) -> v?.let { k to it } }.toMap().toMutableMap()
        }
    }
    orig.error?.apply {
        this.validation
            .associate { transformErrorKey(it.field) to it.title }
            .let {
                adResponse.errors = HashMap(it)
            }
        adResponse.status = "error"
        adResponse.errorKey = "data"
    } ?: run {
        adResponse.errorKey = null
    }

    return adResponse
}

/**
 * Removes every "parameters." occurrence, then merges salary and price variants; for example,
 * parameters.salary.to becomes salary.
 */
private fun transformErrorKey(errorKey: String) = errorKey
    .replace("parameters.", "")
    .run {
        when (this) {
            "salary.from", "salary.to" -> "salary"
            "price.price", "param_price" -> "price"
            else -> this
        }
    }
