/*
 * Error body shape, where a missing detail key decodes as an empty string.
 */
package com.norravia.listing.favorites

import kotlinx.serialization.Serializable

@Serializable
public class ObservedAdErrorResponse(
    public val error: Error
) {
    @Serializable
    public class Error(public val detail: String? = "")
}
