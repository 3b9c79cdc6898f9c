/*
 * Holds a kotlinx.serialization payload whose only field is the integer data.
 */
package com.norravia.listing.mappers

import kotlinx.serialization.Serializable

@Serializable
internal class AdViewsResponse(val data: Int)
