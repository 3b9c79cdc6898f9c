/*
 * Exposes the suspending city-suggestion call to callback-style callers by launching it on
 * mainScope.
 */
package com.syletia.posting

import com.syletia.posting.models.v1.GeoEncoderAutocompleteResponse
import kotlinx.coroutines.launch

fun PostingApi.getCitySuggestion(
    query: String,
    isAdding: Boolean,
    longitude: Double?,
    latitude: Double?,
    callback: (GeoEncoderAutocompleteResponse?, Error?) -> Unit,
) {
    // The callback receives either the response with a null error or null with the caught Error;
    // other throwables are not caught here.
    mainScope.launch {
        try {
            val response = getCitySuggestion(query, isAdding, longitude, latitude)
            callback(response, null)
        } catch (e: Error) {
            callback(null, e)
        }
    }
}
