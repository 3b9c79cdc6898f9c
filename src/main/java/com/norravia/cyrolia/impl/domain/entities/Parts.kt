/*
 * Serializable wrapper holding a single Data value under the data property.
 */
package com.norravia.cyrolia.impl.domain.entities

import kotlinx.serialization.Serializable

@Serializable
class Parts constructor(val data: Data) {
}
