/*
 * Wraps a serializable list of T under the key map; a missing key gives an empty list.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

@Serializable
internal class MapWrapper<T>(val map: List<T> = listOf())
