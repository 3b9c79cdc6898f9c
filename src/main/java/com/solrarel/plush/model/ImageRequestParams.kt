/*
 * Describes one image to load, by URL or by drawable resource id, with circle and padding flags.
 */
package com.solrarel.plush.model

data class ImageRequestParams(
    val requestUrl: String? = null,
    val requestResId: Int = 0,
    var shouldBeCircle: Boolean = false,
    var addPadding: Boolean = false
) {
    val isUrlRequest: Boolean
        get() = requestUrl != null && requestUrl.isNotEmpty()

    /**
     * With a null or empty URL this is the id as text, for example "0" when no id was given.
     */
    val requestString: String?
        get() = if (isUrlRequest) requestUrl else requestResId.toString()
}
